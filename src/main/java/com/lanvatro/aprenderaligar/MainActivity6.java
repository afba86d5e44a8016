/*
 * Shows a fullscreen page that keeps the screen on, with two step-by-step pickup scenarios in
 * Spanish or English, looping background music and a click sound on the back button. onCreate
 * hides the bars, starts the music, prepares a click player and fills a title, a subtitle and nine
 * numbered TextViews according to MainActivity.idiomaCastellano. The two MediaPlayer fields carry
 * state across the lifecycle. onPause and onResume pause and restart the music, pulsarAtras swaps
 * the click player for a new one before finishing, and onDestroy stops and releases whatever
 * players the fields hold then.
 */
package com.lanvatro.aprenderaligar;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MainActivity6 extends AppCompatActivity
{
    // MediaPlayers (MUSICA Y SONIDO)
    private MediaPlayer mediaPlayer;
    /**
     * Holds the looping background track, assigned only in onCreate, so onPause, onResume and
     * onDestroy all act on that same player.
     */
    private MediaPlayer mediaPlayerMusica;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must run before every findViewById below; before a layout is set those
        // lookups return null and the setText calls would throw.
        setContentView(R.layout.activity_main6);
        // FLAG_FULLSCREEN hides the status bar only; the action bar is a separate view, hidden
        // just below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //ESCONDER BARRA SUPERIOR
        if(getSupportActionBar() != null)
        {
            // getSupportActionBar is null when the theme has no support action bar, so the
            // framework getActionBar is tried next, and nothing is hidden when both are null.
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
        // Looping makes the track start over at its end, so it keeps sounding until onPause pauses
        // it or onDestroy stops it.
        mediaPlayerMusica.setLooping(true); //que se repita indefinidamente
        if(mediaPlayerMusica != null)
        {
            // onResume also runs right after onCreate on first launch and calls start again; a
            // player that is already started just keeps playing.
            mediaPlayerMusica.start();
        }

        //INICIAR SONIDO BOTON:
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);

        //ESTABLECER TEXTOS SEGUN IDIOMA:
        if(MainActivity.idiomaCastellano)
        {
            // idiomaCastellano is a static field of MainActivity, read once per creation: true
            // fills the Spanish texts, false the English ones, and a later change shows only when
            // this screen is created again.
            TextView t = findViewById(R.id.textViewTitulo);
            t.setText("Ejemplos Practicos");

            TextView tS = findViewById(R.id.textViewSubtitulo);
            tS.setText("Dos ejemplos guionizados paso a paso para saber que decir en cada momento.");

            TextView tT_1 = findViewById(R.id.textViewTexto_1);
            // The "\n" puts the case header on its own line above the scene text inside the same
            // TextView.
            tT_1.setText("*** CASO 1 ***\nEstas en una discoteca con un amigo y hay 2 chicas solas bailando a unos metros de distancia");

            TextView tT_2 = findViewById(R.id.textViewTexto_2);
            tT_2.setText("Bebo alcohol para desinhibirme y la hago comentarios obscenos");

            TextView tT_3 = findViewById(R.id.textViewTexto_3);
            tT_3.setText("Intentas cruzar miradas con la chica que te gusta");

            TextView tT_4 = findViewById(R.id.textViewTexto_4);
            tT_4.setText("La chica parece sonreir y estar interesada en que la prestes atencion");

            TextView tT_5 = findViewById(R.id.textViewTexto_5);
            tT_5.setText("Te acercas a ella y alabas sutilmente su aspecto o su forma de vestir");

            TextView tT_6 = findViewById(R.id.textViewTexto_6);
            tT_6.setText("Le dices que te encanta su culo y que esta muy buena...");

            TextView tT_7 = findViewById(R.id.textViewTexto_7);
            tT_7.setText("Ella no me habla mucho pero si con su amiga: la propongo bailar y no parece colaborar.");

            TextView tT_8 = findViewById(R.id.textViewTexto_8);
            tT_8.setText("Me molesta su actitud e insisto en que baile conmigo: si no, lo intento con su amiga");

            TextView tT_9 = findViewById(R.id.textViewTexto_9);
            tT_9.setText("No parece estar interesada: te despides amablemente alegando que vuelves con tus amigos.");
        }
        else
        {
            //INGLES
            TextView t = findViewById(R.id.textViewTitulo);
            // The English branch fills the same title, subtitle and nine text ids as the Spanish
            // one, so every slot in the layout gets text whichever value the flag has.
            t.setText("Practical examples");

            TextView tS = findViewById(R.id.textViewSubtitulo);
            tS.setText("Two examples scripted step by step to know what to say in each moment.");

            TextView tT_1 = findViewById(R.id.textViewTexto_1);
            tT_1.setText("*** CASE 1 ***\nYou are in a disco with a friend and there are 2 girls alone dancing a few meters away");

            TextView tT_2 = findViewById(R.id.textViewTexto_2);
            tT_2.setText("I drink alcohol to disinhibit myself and I make obscene comments");

            TextView tT_3 = findViewById(R.id.textViewTexto_3);
            tT_3.setText("You try to cross looks with the girl you like");

            TextView tT_4 = findViewById(R.id.textViewTexto_4);
            tT_4.setText("The girl seems to smile and be interested in you paying attention");

            TextView tT_5 = findViewById(R.id.textViewTexto_5);
            tT_5.setText("You approach her and subtly praise her appearance or her dress");

            TextView tT_6 = findViewById(R.id.textViewTexto_6);
            tT_6.setText("You tell her that you love her ass and that she is very good ...");

            TextView tT_7 = findViewById(R.id.textViewTexto_7);
            tT_7.setText("She does not talk to me much but if with her friend: I propose her to dance and she does not seem to collaborate.");

            TextView tT_8 = findViewById(R.id.textViewTexto_8);
            tT_8.setText("I resent her attitude and insist that she dance with me: if not, I try with her friend");

            TextView tT_9 = findViewById(R.id.textViewTexto_9);
            tT_9.setText("She does not seem to be interested: you dismiss her kindly claiming you're coming back with your friends.");
        }
    }


    /**
     * Plays the click on a new player, dims the pressed view v to half opacity and closes the
     * screen; overridePendingTransition comes right after finish() so that the fade animations
     * apply to this closing.
     */
    public void pulsarAtras(View v)
    {
        //SONIDO BOTON AL PULSAR "ATRAS":
        if(mediaPlayer != null)
        {
            // The previous clip, still playing or not, is stopped and released before the field
            // takes a new player.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        //INICIAR SONIDO(recursos en raw, necesario poner el contexto
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
        // This new player is left running; finish() leads to onDestroy, which stops and releases
        // it together with the music.
        mediaPlayer.start(); //Inicio sonido
        //FIN SONIDO AL PULSAR BOTON

        //ANIMACION ALPHA BUTTON:
        v.setAlpha(0.50f);
        //FINALIZAR ACTIVITY:
        finish();

        //ANIMACION ALPHA ACTIVITY:
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    /**
     * pause keeps the playback position, so onResume continues the track from where it stopped
     * instead of starting it over.
     */
    @Override
    protected void onPause()
    {
        //Pausa la musica de fondo mientras esta pausada la activity:
        super.onPause();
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

    /**
     * Each player is stopped and then released; the fields are not cleared, so they still hold the
     * released players afterwards.
     */
    @Override
    protected void onDestroy()
    {
        //Libera recursos para limpiar memoria cuando se cierre la activity
        super.onDestroy();
        if (mediaPlayerMusica != null) {
            mediaPlayerMusica.stop();
            mediaPlayerMusica.release();
        }

        // Holds the click player from onCreate if back was never pressed, otherwise the one
        // created by the last pulsarAtras call.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
