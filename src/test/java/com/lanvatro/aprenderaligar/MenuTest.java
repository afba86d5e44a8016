/*
 * Checks the menu screen. The launcher opens MainActivity full-screen, in Spanish, with looping
 * music. The flag toggles every text between English and Spanish. Each of the seven menu views
 * opens its own screen with a fade, dimming the tapped view and showing that screen's texts in the
 * chosen language. Going back restores the buttons and the music. A second tap within 200 ms of an
 * accepted one is ignored. The menu's music pauses while another screen covers it, and it is
 * released together with the click player when the menu is destroyed.
 */
package com.lanvatro.aprenderaligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class MenuTest extends DesdeElMenu {

    /**
     * Returns the drawable resource that the flag's image was created from, which Robolectric's
     * shadow records, so it can be compared with R.drawable ids.
     */
    private int bandera() {
        return shadowOf(((ImageView) menu.get().findViewById(R.id.imageViewBandera)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void elLanzadorAbreElMenuEnCastellanoConSuMusica() {
        assertTrue(menu.get() instanceof MainActivity);
        // Both the full-screen and keep-screen-on bits must be set in the window flags.
        int flags = menu.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(((AppCompatActivity) menu.get()).getSupportActionBar().isShowing());
        assertEquals("Aprender a ligar", texto(menu.get(), R.id.textViewTitulo));
        assertEquals("Consejos iniciales", texto(menu.get(), R.id.textViewConsejosIniciales));
        assertEquals("Cuando todo falla...", texto(menu.get(), R.id.textViewTodoFalla));
        assertEquals(R.drawable.bandera_spain, bandera());
        // The menu's music is already playing when the launch ends, and it is set to loop.
        assertTrue(reproductor(menu.get(), "mediaPlayerMusica").isPlaying());
        assertTrue(reproductor(menu.get(), "mediaPlayerMusica").isLooping());
    }

    /**
     * The order here matches the columns of each language row in the next test.
     */
    private static final int[] TEXTOS = {R.id.textViewTitulo, R.id.textViewConsejosIniciales,
            R.id.textViewHabilidades, R.id.textViewIniciarCortejo, R.id.textViewEjemplosPracticos,
            R.id.textViewSeñalesRetirada, R.id.textViewTodoFalla};

    @Test
    public void laBanderaCambiaElMenuAlInglesYVuelveAlCastellano() {
        // English is the first row because the first flag tap switches away from Spanish; the
        // second tap brings Spanish back.
        String[][] idiomas = {
                {"Learning to flirt", "Initial advices", "Previous skills", "Start courtship",
                        "Practical Examples", "Signals of withdrawal", "When eveything fails..."},
                {"Aprender a ligar", "Consejos iniciales", "Habilidades previas", "Iniciar cortejo",
                        "Ejemplos Practicos", "Señales de retirada", "Cuando todo falla..."}};
        int[] banderas = {R.drawable.bandera_reino_unido, R.drawable.bandera_spain};
        // i indexes both the text row and the expected flag after each tap.
        for (int i = 0; i < 2; i++) {
            cambiarIdioma();
            for (int t = 0; t < TEXTOS.length; t++)
                assertEquals(idiomas[i][t], texto(menu.get(), TEXTOS[t]));
            assertEquals(banderas[i], bandera());
        }
    }

    @Test
    public void cadaBotonAbreSuSeccionConFundidoEnElIdiomaElegido() throws Exception {
        // menu view, its screen, then two views of the screen with the start of their Spanish
        // and English texts
        Object[][] secciones = {
                {R.id.imageViewAyuda, MainActivity2.class, R.id.textViewTitulo, "AYUDA", "HELP",
                        R.id.textViewTexto, "Para aprender a ligar", "To learn how to flirt"},
                {R.id.textViewConsejosIniciales, MainActivity3.class, R.id.textViewTitulo, "Consejos iniciales", "Initial advices",
                        R.id.textViewConsejosNoHacer, " 1. Parecer inseguro", " 1. Seeming insecure"},
                {R.id.textViewHabilidades, MainActivity4.class, R.id.textViewTitulo, "Habilidades previas", "Previous skills",
                        R.id.buttonConsulta, "Consulta", "Query"},
                {R.id.textViewIniciarCortejo, MainActivity5.class, R.id.textViewTitulo, "Iniciar cortejo", "Start courtship",
                        R.id.textViewPunto4, "4) Si va bien", "4) If it goes well"},
                {R.id.textViewEjemplosPracticos, MainActivity6.class, R.id.textViewTitulo, "Ejemplos Practicos", "Practical examples",
                        R.id.textViewTexto_9, "No parece estar interesada", "She does not seem to be interested"},
                {R.id.textViewSeñalesRetirada, MainActivity7.class, R.id.textViewSubtitulo_2, "Es mejor terminar", "It is best to end",
                        R.id.textViewTexto, "- La chica parece aburrida", "- The girl looks bored"},
                {R.id.textViewTodoFalla, MainActivity8.class, R.id.textViewTitulo, "Cuando todo falla...", "When everything fails ...",
                        R.id.textViewTexto_4, "> En algunos casos", "> In some cases"}};
        for (int idioma = 0; idioma < 2; idioma++) {
            for (Object[] s : secciones) {
                ActivityController<? extends Activity> seccion = pulsar((int) s[0]);
                // The tapped view stays dimmed to half alpha while its screen covers the menu.
                assertEquals(0.5f, menu.get().findViewById((int) s[0]).getAlpha(), 0);
                assertTrue(reproductor(menu.get(), "mediaPlayer").isPlaying());
                // The fade transitions are set on the menu, which starts the section.
                assertEquals(R.anim.alpha_animation_in, shadowOf(menu.get()).getPendingTransitionEnterAnimationResourceId());
                assertEquals(R.anim.alpha_animation_out, shadowOf(menu.get()).getPendingTransitionExitAnimationResourceId());
                assertEquals(s[1], seccion.get().getClass());
                // v takes only the values 2 and 5, the two checked views. s[v + 1 + idioma] picks
                // that view's Spanish or English start; for example, v = 5 with idioma = 1 gives
                // s[7].
                for (int v = 2; v < 8; v += 3) {
                    String mostrado = texto(seccion.get(), (int) s[v]);
                    assertTrue(mostrado, mostrado.startsWith((String) s[v + 1 + idioma]));
                }
                // atras also waits one second, which clears the 200 ms guard before the next tap.
                atras(seccion);
            }
            // The language changes only after all seven sections have been checked in Spanish.
            cambiarIdioma();
        }
    }

    @Test
    public void atrasDevuelveElMenuConSusBotonesEnterosYSuMusica() throws Exception {
        // Every button, including the one dimmed when the section opened, must be back at full
        // alpha.
        atras(pulsar(R.id.textViewEjemplosPracticos));
        int[] botones = {R.id.imageViewAyuda, R.id.textViewConsejosIniciales, R.id.textViewHabilidades,
                R.id.textViewIniciarCortejo, R.id.textViewEjemplosPracticos, R.id.textViewSeñalesRetirada, R.id.textViewTodoFalla};
        for (int boton : botones)
            assertEquals(1f, menu.get().findViewById(boton).getAlpha(), 0);
        assertTrue(reproductor(menu.get(), "mediaPlayerMusica").isPlaying());
    }

    @Test
    public void unaSegundaPulsacionHasta200msDespuesNoAbreNada() {
        // The second tap is timed from the moment the first was accepted. For example, if that is
        // 1100 ms, the clock is moved to exactly 1300 ms.
        long aceptada = SystemClock.elapsedRealtime();
        menu.get().findViewById(R.id.textViewHabilidades).performClick();
        // getNextStartedActivity also removes the Intent from the queue, so the later checks see
        // only new starts.
        assertNotNull(shadowOf(menu.get()).getNextStartedActivity());
        esperar(aceptada + 200 - SystemClock.elapsedRealtime());
        menu.get().findViewById(R.id.imageViewAyuda).performClick();
        assertNull(shadowOf(menu.get()).getNextStartedActivity());
        // One more millisecond puts the tap at 201 ms after the accepted one, and this tap opens a
        // screen.
        esperar(1);
        menu.get().findViewById(R.id.imageViewAyuda).performClick();
        assertNotNull(shadowOf(menu.get()).getNextStartedActivity());
    }

    @Test
    public void laMusicaSePausaMientrasLaPantallaEstaCubiertaYSeLiberaAlTerminar() throws Exception {
        MediaPlayer musicaMenu = reproductor(menu.get(), "mediaPlayerMusica");
        ActivityController<? extends Activity> seccion = pulsar(R.id.textViewConsejosIniciales);
        // pulsar stops the menu, and its music pauses with it.
        assertFalse(musicaMenu.isPlaying());
        MediaPlayer musica = reproductor(seccion.get(), "mediaPlayerMusica");
        assertTrue(musica.isPlaying() && musica.isLooping());
        // The section's own music follows its pause and resume.
        seccion.pause();
        assertFalse(musica.isPlaying());
        seccion.resume();
        assertTrue(musica.isPlaying());
        atras(seccion);
        assertTrue(musicaMenu.isPlaying());
        // This is the click player left by the tap that opened the section; destroying the menu
        // must release it along with the music.
        MediaPlayer clic = reproductor(menu.get(), "mediaPlayer");
        menu.pause().stop().destroy();
        liberados(musicaMenu, clic);
    }
}
