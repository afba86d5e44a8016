/*
 * Shows a fullscreen page that keeps the screen on, listing signs that a date should be ended, in
 * Spanish or English, with looping background music and a click sound on the back button. onCreate
 * hides the bars, starts the music, prepares a click player and fills a title, two subtitles and
 * one body TextView chosen by MainActivity.idiomaCastellano. The two MediaPlayer fields carry
 * state across the lifecycle. onPause and onResume pause and restart the music, pulsarAtras
 * replaces the click player before finishing, and onDestroy stops and releases both.
 */
package com.lanvatro.aprenderaligar;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MainActivity7 extends AppCompatActivity
{
    // MediaPlayers (MUSICA Y SONIDO)
    private MediaPlayer mediaPlayer;
    /**
     * The music player is assigned only in onCreate, so every later lifecycle call works on that
     * same instance.
     */
    private MediaPlayer mediaPlayerMusica;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, which return null while no
        // layout is set.
        setContentView(R.layout.activity_main7);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //ESCONDER BARRA SUPERIOR
        if(getSupportActionBar() != null)
        {
            // The support action bar is tried first; the framework getActionBar is only checked
            // when the support one is null.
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
        // Looping keeps the track repeating until onPause pauses it or onDestroy stops it.
        mediaPlayerMusica.setLooping(true); //que se repita indefinidamente
        if(mediaPlayerMusica != null)
        {
            // onResume follows onCreate on first launch and calls start again; a player that is
            // already started keeps playing.
            mediaPlayerMusica.start();
        }

        //INICIAR SONIDO BOTON:
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);

        // The static flag is read once per creation: true gives the Spanish texts, false the
        // English ones.
        if(MainActivity.idiomaCastellano)
        {
            TextView t = findViewById(R.id.textViewTitulo);
            t.setText("Señales de retirada");

            TextView tS = findViewById(R.id.textViewSubtitulo);
            tS.setText("Mientras estamos en una cita hay una serie de señales que indican que debemos abandonar.");

            TextView tS2 = findViewById(R.id.textViewSubtitulo_2);
            tS2.setText("Es mejor terminar la cita amablemente si ocurren 2 o mas de los siguientes puntos:");

            // The six points go into a single TextView; every point after the first is preceded by
            // "\n\n", so a blank line separates them, and the subtitle above sets 2 or more
            // matching points as the threshold.
            TextView tT = findViewById(R.id.textViewTexto);
            tT.setText("- La chica parece aburrida o cansada.\n\n- Atiende al movil mientras habla contigo y esta preocupada por su imagen en exceso.\n\n" +
                    "- Habla poco y sus respuestas son muy escuetas."+
                    "\n\n-Tiene una actitud chulesca y usa comentarios burlescos en varias ocasiones."+
                    "\n\n- Esta muy seria y parece tener prisa por irse continuamente." +
                    "\n\n- Si le ha molestado algun comentario tuyo, te lo indica continuamente y su actitud se vuelve mas arisca.");
        }
        else
        {
            //INGLES
            TextView t = findViewById(R.id.textViewTitulo);
            t.setText("Signals of withdrawal");

            TextView tS = findViewById(R.id.textViewSubtitulo);
            tS.setText("While we are on a date there are a series of signs that indicate that we should leave.");

            TextView tS2 = findViewById(R.id.textViewSubtitulo_2);
            tS2.setText("It is best to end the appointment nicely if 2 or more of the following points occur:");

            TextView tT = findViewById(R.id.textViewTexto);
            tT.setText("- The girl looks bored or tired.\n\n- Attend the phone while talking to you and is worried about your image in excess.\n\n" +
                    "- He speaks little and his answers are very short."+
                    "\n\n-He has a cocky attitude and uses burlesque comments on several occasions."+
                    "\n\n- She is very serious and seems to be in a hurry to leave continuously." +
                    "\n\n- If you have been bothered by any of your comments, it indicates it continuously and your attitude becomes more unruly.");
        }
    }

    /**
     * Plays the click on a new player, dims the pressed view to half opacity, closes the screen
     * and sets a fade for that closing.
     */
    public void pulsarAtras(View v)
    {
        //SONIDO BOTON AL PULSAR "ATRAS":
        if(mediaPlayer != null)
        {
            // The previous player, still playing or not, is released here, before a new one
            // replaces the field.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        //INICIAR SONIDO(recursos en raw, necesario poner el contexto
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
        // The new player is left running; finish() leads to onDestroy, which stops and releases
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
        // pause keeps the position, so onResume continues the music where it left off.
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
        // stop then release frees each player; the fields are not reset, so they keep the released
        // references.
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
