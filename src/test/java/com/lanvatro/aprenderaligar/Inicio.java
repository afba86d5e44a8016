package com.lanvatro.aprenderaligar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start. No device runs here, so Robolectric is the host: like a phone's launcher, it
 * asks the package manager for the manifest's MAIN/LAUNCHER activity, starts it and prints each
 * text that the screen shows. Run by `mvn -B -q test-compile exec:java` (see README.md); surefire
 * doesn't take it for a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Inicio {

    /** Starts the launcher activity the way a phone's launcher does, and returns it resumed. */
    static ActivityController<? extends Activity> lanzar() throws ClassNotFoundException {
        // The host's part, as a device decoding the placeholder sounds: MediaPlayer.create gives
        // a player of one second for each of them.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context contexto = RuntimeEnvironment.getApplication();
        return iniciar(contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName()));
    }

    /** Starts the activity that an Intent names, as Android does, and returns it resumed. */
    static ActivityController<? extends Activity> iniciar(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(clase, intent).setup();
    }

    @Test
    public void arrancar() throws ClassNotFoundException {
        imprimir(lanzar().get().getWindow().getDecorView());
    }

    private static void imprimir(View vista) {
        if (vista instanceof TextView && vista.isShown())
            System.out.println(((TextView) vista).getText());
        if (vista instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++)
                imprimir(((ViewGroup) vista).getChildAt(i));
    }
}
