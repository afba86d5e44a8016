package com.lanvatro.aprenderaligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Starts the app from its launcher and goes through it as a user does, with the screens' lifecycle
 * driven as Android drives it when one screen covers another.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DesdeElMenu {

    ActivityController<? extends Activity> menu;

    @Before
    public void arrancar() throws Exception {
        menu = Inicio.lanzar();
        // Robolectric's clock starts 100 ms after boot; a phone has been on for longer.
        esperar(1000);
    }

    static void esperar(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a view of the menu, which releases the click player that it held before. */
    void tocar(int id) {
        MediaPlayer anterior = reproductor(menu.get(), "mediaPlayer");
        menu.get().findViewById(id).performClick();
        liberados(anterior);
    }

    /** Taps a view of the menu; the screen that it starts covers the menu and is returned. */
    ActivityController<? extends Activity> pulsar(int id) throws Exception {
        tocar(id);
        Intent intent = shadowOf(menu.get()).getNextStartedActivity();
        menu.pause().stop();
        return Inicio.iniciar(intent);
    }

    /**
     * Taps the section's back button: with its click sound, the section closes with the fade, the
     * menu comes back, and the section's players, the earlier click's among them, are released.
     */
    void atras(ActivityController<? extends Activity> seccion) {
        Activity pantalla = seccion.get();
        MediaPlayer anterior = reproductor(pantalla, "mediaPlayer");
        pantalla.findViewById(R.id.buttonAtras).performClick();
        assertTrue(reproductor(pantalla, "mediaPlayer").isPlaying());
        assertTrue(pantalla.isFinishing());
        assertEquals(R.anim.alpha_animation_in, shadowOf(pantalla).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.alpha_animation_out, shadowOf(pantalla).getPendingTransitionExitAnimationResourceId());
        MediaPlayer[] reproductores = {anterior, reproductor(pantalla, "mediaPlayer"), reproductor(pantalla, "mediaPlayerMusica")};
        seccion.pause();
        menu.restart().resume();
        seccion.stop().destroy();
        liberados(reproductores);
        esperar(1000);
    }

    /** Taps the flag, and lets the time between presses pass. */
    void cambiarIdioma() {
        tocar(R.id.imageViewBandera);
        esperar(1000);
    }

    static String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    static void liberados(MediaPlayer... reproductores) {
        for (MediaPlayer reproductor : reproductores)
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(reproductor).getState());
    }

    static MediaPlayer reproductor(Activity pantalla, String campo) {
        return ReflectionHelpers.getField(pantalla, campo);
    }
}
