/*
 * Shows a fullscreen page that keeps the screen on, with advice for when attempts to get a date
 * fail, in Spanish or English, plus looping background music and a click sound on the back button.
 * onCreate hides the bars, starts the music, prepares a click player and fills a title, a subtitle
 * and four numbered TextViews according to MainActivity.idiomaCastellano. The two MediaPlayer
 * fields are shared by the lifecycle methods. onPause and onResume pause and restart the music,
 * pulsarAtras replaces the click player before closing the screen, and onDestroy stops and
 * releases both players.
 */
package com.lanvatro.aprenderaligar;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MainActivity8 extends AppCompatActivity
{
    // MediaPlayers (MUSICA Y SONIDO)
    private MediaPlayer mediaPlayer;
    /**
     * Assigned only in onCreate, so onPause, onResume and onDestroy all reach the same music
     * player.
     */
    private MediaPlayer mediaPlayerMusica;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById lookups below; without it they return
        // null and setText would throw.
        setContentView(R.layout.activity_main8);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //ESCONDER BARRA SUPERIOR
        if(getSupportActionBar() != null)
        {
            // When the theme gives no support action bar, the framework action bar is tried; if
            // both are null nothing is hidden.
            getSupportActionBar().hide();
        }
        else if(getActionBar() != null)
        {
            //Si falla aquel:
            getActionBar().hide();
        }
        //MANTENER ENCENDIDA LA PANTALLA MIENTRAS ESTA ACTIVA:
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //INICIAR MUSICA
        mediaPlayerMusica = MediaPlayer.create(getBaseContext(), R.raw.musica_ambiente_tambores);
        // Looping makes the track restart at its end until onPause or onDestroy interrupts it.
        mediaPlayerMusica.setLooping(true); //que se repita indefinidamente
        if(mediaPlayerMusica != null)
        {
            // onResume runs right after onCreate on first launch and calls start again on this
            // already started player, which keeps playing.
            mediaPlayerMusica.start();
        }

        //INICIAR SONIDO BOTON:
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);

        //ESTABLECER TEXTOS SEGUN IDIOMA:
        if(MainActivity.idiomaCastellano)
        {
            // The static flag is read once when the screen is created: true selects Spanish, false
            // English.
            TextView t = findViewById(R.id.textViewTitulo);
            t.setText("Cuando todo falla...");

            TextView tS = findViewById(R.id.textViewSubtitulo);
            tS.setText("Aunque no consigamos ligar, aqui explicamos cual es la mejor actitud para no dejarlo por imposible.");

            TextView tT_1 = findViewById(R.id.textViewTexto_1);
            // The long advice text is split into two literals joined with +; each of the four
            // blocks begins with "> " to mark it as a separate point.
            tT_1.setText("> Si te has comportado con respeto pero no ha habido feeling, debes saber que le pasa a todo el mundo en algun momento: " +
                    "intentalo otro dia (hoy no es tu momento)");

            TextView tT_2 = findViewById(R.id.textViewTexto_2);
            tT_2.setText("> Si te han rechazado, posiblemente te sentiras frustrado: no debes culparte (la chica no es para ti).");

            TextView tT_3 = findViewById(R.id.textViewTexto_3);
            tT_3.setText("> Si siempre te rechazan y eres algo exigente: quiza deberias centrarte en chicas mas asequibles con las que sientas feeling al hablar con " +
                    "ellas (es importante no tener miedo al rechazo o a que no te gusten)");

            TextView tT_4 = findViewById(R.id.textViewTexto_4);
            tT_4.setText("> En algunos casos es recomendable buscar alternativas: ayudarse de terapeutas sexuales, apuntarse a cursos online(o presenciales) de seduccion...");
        }
        else
        {
            //INGLES
            TextView t = findViewById(R.id.textViewTitulo);
            // The English branch fills the same title, subtitle and four text ids as the Spanish
            // branch, so every layout slot gets text for either value of the flag.
            t.setText("When everything fails ...");

            TextView tS = findViewById(R.id.textViewSubtitulo);
            tS.setText("Although we can not connect, here we explain what is the best attitude to not leave it impossible.");

            TextView tT_1 = findViewById(R.id.textViewTexto_1);
            tT_1.setText("> If you have behaved with respect but there has been no feeling, you should know what happens to everyone at some time: " +
                    "try another day (today is not your time)");

            TextView tT_2 = findViewById(R.id.textViewTexto_2);
            tT_2.setText("> If you have been rejected, you may feel frustrated: you should not blame yourself (the girl is not for you).");

            TextView tT_3 = findViewById(R.id.textViewTexto_3);
            tT_3.setText("> If they always reject you and you are somewhat demanding: maybe you should focus on more affordable girls with whom you feel feeling when talking with " +
                    "them (it is important not to be afraid of rejection or of not liking them)");

            TextView tT_4 = findViewById(R.id.textViewTexto_4);
            tT_4.setText("> In some cases it is advisable to look for alternatives: help yourself from sexual therapists, sign up for online (or face-to-face) seduction courses ...");
        }
    }


    /**
     * Plays the click on a new player, dims the pressed view to half opacity, closes the screen
     * and applies the fade animations to that closing.
     */
    public void pulsarAtras(View v)
    {
        //SONIDO BOTON AL PULSAR "ATRAS":
        if(mediaPlayer != null)
        {
            // The player of an earlier click, still sounding or not, is stopped and released
            // before being replaced.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        //INICIAR SONIDO(recursos en raw, necesario poner el contexto
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
        // This player is not stopped here; finish() leads to onDestroy, which stops and releases
        // it.
        mediaPlayer.start(); //Inicio sonido
        //FIN SONIDO AL PULSAR BOTON

        //ANIMACION ALPHA BUTTON:
        v.setAlpha(0.50f);
        //FINALIZAR ACTIVITY:
        finish();

        //ANIMACION ALPHA ACTIVITY:
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    @Override
    protected void onPause()
    {
        //Pausa la musica de fondo mientras esta pausada la activity:
        super.onPause();
        // pause keeps the playback position, so the track continues from the same point in
        // onResume.
        if (mediaPlayerMusica != null) {
            mediaPlayerMusica.pause();
        }
    }

    @Override
    protected void onResume()
    {
        //Reanuda la musica de fondo
        super.onResume();
        if (mediaPlayerMusica != null) {
            mediaPlayerMusica.start();
        }
    }

    @Override
    protected void onDestroy()
    {
        //Libera recursos para limpiar memoria cuando se cierre la activity
        super.onDestroy();
        // Each player is stopped before release; the fields still hold the released players
        // afterwards.
        if (mediaPlayerMusica != null) {
            mediaPlayerMusica.stop();
            mediaPlayerMusica.release();
        }

        // This is the click player from onCreate, or the one from the last pulsarAtras call if
        // back was pressed.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
