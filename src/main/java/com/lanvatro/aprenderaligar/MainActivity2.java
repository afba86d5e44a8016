/*
 * Shows the help screen, whose title and text are chosen once in onCreate from
 * MainActivity.idiomaCastellano, so the screen keeps its language until it is recreated. Like the
 * menu, it loops its own copy of the drum music, pausing it in onPause and resuming it in
 * onResume. It also keeps a click player. The back button plays the click, dims itself and
 * finishes with the same fade used to open the screen, and onDestroy releases both players.
 */
package com.lanvatro.aprenderaligar;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MainActivity2 extends AppCompatActivity {

    /**
     * Click player, replaced when the back button is pressed and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * This screen's own looping music, separate from the menu's player, which the menu pauses in
     * its onPause.
     */
    private MediaPlayer mediaPlayerMusica;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Same full-screen setup as the menu: hide whichever action bar exists and keep the
        // display on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        else if (getActionBar() != null)
            getActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Starts the drum loop from the beginning for this screen.
        mediaPlayerMusica = MediaPlayer.create(getBaseContext(), R.raw.musica_ambiente_tambores);
        mediaPlayerMusica.setLooping(true);
        if (mediaPlayerMusica != null)
            mediaPlayerMusica.start();

        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);

        // Read only here, so the text matches the language selected on the menu when this screen
        // was opened.
        if (MainActivity.idiomaCastellano) {
            ((TextView) findViewById(R.id.textViewTitulo)).setText("AYUDA");
            ((TextView) findViewById(R.id.textViewTexto)).setText("Para aprender a ligar se deben de seguir las secciones en orden de arriba a abajo.\n\n" +
                    "Las secciones 1 y 2 empiezan explicando los pasos previos necesarios para poder empezar a conocer chicas con unas minimas garantias.\n\n" +
                    "Las secciones 3 y 4 hablan de como ligar con pautas basicas y algun caso practico.\n\n" +
                    "Por ultimo, las ultimas secciones intentan aclarar como saber cuando la situacion no esta fluyendo en la direccion correcta y saber cuando retirarse. Ademas, se tratara de saber encajar los rechazos recibidos de manera amable y con naturalidad.\n\n" +
                    "Esperamos que os sirva de ayuda !!");
        } else {
            ((TextView) findViewById(R.id.textViewTitulo)).setText("HELP");
            ((TextView) findViewById(R.id.textViewTexto)).setText("To learn how to flirt you should follow the sections in order from top to bottom.\n\n" +
                    "The sections 1 and 2 begin by explaining the necessary steps in order to begin to meet girls with minimal guarantees.\n\n" +
                    "The sections 3 and 4 discuss how to link with basic guidelines and some practical cases.\n\n" +
                    "Finally, the last sections try to clarify how to know when the situation is not flowing in the right direction and know when to leave. In addition, it was about knowing how to fit the rejections received in a friendly and natural way.\n\n" +
                    "We hope you help !!");

        }
    }

    /**
     * Back button; unlike the menu it has no repeat-press check, so each tap replays the click
     * before finishing.
     */
    public void pulsarAtras(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
        mediaPlayer.start();

        // The dim is never undone because the screen is finishing.
        view.setAlpha(0.5f);
        finish();
        // Placed after finish so the fade replaces the default closing animation.
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayerMusica != null)
            mediaPlayerMusica.pause();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, calling start on music already playing.
        super.onResume();
        if (mediaPlayerMusica != null)
            mediaPlayerMusica.start();
    }

    @Override
    protected void onDestroy() {
        // Releases both players as the screen closes after finish.
        super.onDestroy();
        if (mediaPlayerMusica != null) {
            mediaPlayerMusica.stop();
            mediaPlayerMusica.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
