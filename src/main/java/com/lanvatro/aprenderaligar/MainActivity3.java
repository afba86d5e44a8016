/*
 * Shows the initial-advice screen, which has a title and two headed lists: what to do and what not
 * to do. The language of every text is chosen once in onCreate from MainActivity.idiomaCastellano.
 * The same lifecycle pattern as the help screen manages a private looping music player and a click
 * player. The back button plays the click, dims itself and closes the screen with a fade. The
 * lists are built as single strings, with numbered items starting with a space and separated by a
 * blank line.
 */
package com.lanvatro.aprenderaligar;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MainActivity3 extends AppCompatActivity {

    /**
     * Click player, recreated each time the back button is pressed and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Looping drum music owned by this screen alone; the menu's player is separate.
     */
    private MediaPlayer mediaPlayerMusica;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // Full screen with the action bar hidden; the next flag keeps the display awake while
        // advice is read.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        else if (getActionBar() != null)
            getActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Music for this screen starts from the beginning each time the screen is created.
        mediaPlayerMusica = MediaPlayer.create(getBaseContext(), R.raw.musica_ambiente_tambores);
        mediaPlayerMusica.setLooping(true);
        if (mediaPlayerMusica != null)
            mediaPlayerMusica.start();

        // Created up front so the back handler always has a player to stop and release.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);

        // Chooses both headings and both lists together, so the four texts always share one
        // language.
        if (MainActivity.idiomaCastellano) {
            ((TextView) findViewById(R.id.textViewTitulo)).setText("Consejos iniciales");

            ((TextView) findViewById(R.id.textViewHacer)).setText("QUE HACER");
            ((TextView) findViewById(R.id.textViewNoHacer)).setText("QUE NO HACER");

            ((TextView) findViewById(R.id.textViewConsejosHacer)).setText(" 1. Ser tu mismo y estar seguro de ti mismo.\n\n" +
                    " 2. Mirarla a los ojos y mantener una conversacion agradable con tono amable.\n\n" +
                    " 3. Preocuparse por ella con detalles que capten su interes.\n\n" + " 4. Sacar temas de conversacion variados pero dejar que ella hable mas que tu.\n\n"
                    + " 5. Hacerla sonreir con algun piropo suave o un comentario divertido.\n\n" +
                    " 6. Ir a lugares donde creamos que ella estara comoda y que no este ni vacio ni lleno de gente.\n\n" +
                    " 7. Ir vestido con algo elegante dentro de nuestro estilo (que no resulte incomodo) y prestar especial atencion a la higiene corporal.\n\n" +
                    " 8. Ser sincero y destacar tus virtudes pero sin exagerar o pareceras presuntuoso.\n\n" +
                    " 9. Proponer distintos lugares para quedar y actividades comunes a realizar juntos en proximos encuentros.");

            ((TextView) findViewById(R.id.textViewConsejosNoHacer)).setText(" 1. Parecer inseguro y miedoso.\n\n" +
                    " 2. Hablar muy poco o hablar demasiado de ti mismo.\n\n" +
                    " 3. Usar lenguaje malsonante o un tono exagerado (ten en cuenta que no es un colega).\n\n" +
                    " 4. Tener actitud triste o apagada ya que puede dar la impresion de que no eres interesante o no tienes interes en ella.\n\n" +
                    " 5. Ser demasiado explicito al mostrar interes de intimar con ella, puedes usar comentarios picaros o tocar sus manos.\n\n" +
                    " 6. Estar muy serio, nervioso o incomodo.\n\n" +
                    " 7. Tener una actitud desatendida con ella o no poner atencion a lo que te dice.\n\n" +
                    " 8. Mentir para agradar o adularla en exceso ya que pareceras muy superficial.");
        } else {
            ((TextView) findViewById(R.id.textViewTitulo)).setText("Initial advices");

            ((TextView) findViewById(R.id.textViewHacer)).setText("WHAT TO DO");
            ((TextView) findViewById(R.id.textViewNoHacer)).setText("WHAT NOT TO DO");

            ((TextView) findViewById(R.id.textViewConsejosHacer)).setText(" 1. Be yourself and be sure of yourself.\n\n" +
                    " 2. Look her in the eyes and maintain a pleasant conversation with a gentle tone.\n\n" +
                    " 3. Worry about her with details that capture her interest.\n\n" + " 4. Take out varied conversation topics but let her speak more than you.\n\n"
                    + " 5. Make her smile with a gentle compliment or a funny comment.\n\n" +
                    " 6. Go to places where we think she will be comfortable and that is neither empty nor crowded.\n\n" +
                    " 7. Go dressed with something elegant within our style (that is not uncomfortable) and pay special attention to body hygiene.\n\n" +
                    " 8. Be honest and highlight your virtues but without exaggerating or you will seem presumptuous.\n\n" +
                    " 9. Propose different places to stay and common activities to be done together in upcoming meetings.");

            ((TextView) findViewById(R.id.textViewConsejosNoHacer)).setText(" 1. Seeming insecure and fearful.\n\n" +
                    " 2. Talk too little or talk too much about yourself.\n\n" +
                    " 3. Use bad language or an exaggerated tone (keep in mind that it is not a colleague).\n\n" +
                    " 4. Have a sad or dull attitude as it may give the impression that you are not interesting or have no interest in it.\n\n" +
                    " 5. Be too explicit in showing interest in intimacy with her, you can use rogue comments or touch her hands.\n\n" +
                    " 6. Being very serious, nervous or uncomfortable.\n\n" +
                    " 7. Have an unattended attitude with her or do not pay attention to what she tells you.\n\n" +
                    " 8. Lying to please or flatter her excessively since you would seem very superficial.");
        }
    }

    /**
     * Back button: a fresh click player is made and started, the button is dimmed, and the screen
     * finishes with no repeat-press check.
     */
    public void pulsarAtras(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
        mediaPlayer.start();

        view.setAlpha(0.5f);
        // After finish, the transition override swaps in the fade used when the menu opened this
        // screen.
        finish();
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    @Override
    protected void onPause() {
        // pause keeps the playback position, so returning resumes the loop where it stopped.
        super.onPause();
        if (mediaPlayerMusica != null)
            mediaPlayerMusica.pause();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate too, calling start on music that is already playing.
        super.onResume();
        if (mediaPlayerMusica != null)
            mediaPlayerMusica.start();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases both players when the screen is destroyed; the fields are left as
        // they are.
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
