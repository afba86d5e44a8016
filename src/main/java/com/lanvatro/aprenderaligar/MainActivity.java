/*
 * Runs the app's main menu screen, which loops background music and offers a help button, a
 * language flag and six section buttons. Each press first passes through multiplePulsacion, which
 * drops presses less than 200 ms after the last accepted one. An accepted press plays a fresh
 * click sound, dims the pressed view and opens the matching screen with a fade. The flag swaps
 * every label between Spanish and English and records the choice in the static idiomaCastellano,
 * which MainActivity2 and MainActivity3 read when they are created. onResume undims the buttons
 * and resumes the music, onPause pauses it, and onDestroy releases both players.
 */
package com.lanvatro.aprenderaligar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared language state read by other screens: true selects Spanish. Every onCreate of this
     * activity sets it back to true, and only pulsarBandera flips it.
     */
    public static boolean idiomaCastellano;

    /**
     * Player for the click sound, replaced by a new one on each accepted press and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Looping music player that lives as long as the activity: paused in onPause, restarted in
     * onResume, released in onDestroy.
     */
    private MediaPlayer mediaPlayerMusica;

    /**
     * elapsedRealtime of the last accepted press. It starts at 0, so the first press is accepted
     * once more than 200 ms have passed since boot.
     */
    private long tiempoUltimoClick;
    /**
     * Debounce window in milliseconds; a gap equal to it still counts as a repeat.
     */
    private static final long tiempoEntreClicks = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Goes full screen and hides whichever action bar exists, checking the support one first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        else if (getActionBar() != null)
            getActionBar().hide();
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Starts each new menu instance in Spanish, so screens opened afterwards show Spanish
        // until the flag is pressed.
        MainActivity.idiomaCastellano = true;

        // Background drum loop, started here and in onResume as well.
        mediaPlayerMusica = MediaPlayer.create(getBaseContext(), R.raw.musica_ambiente_tambores);
        mediaPlayerMusica.setLooping(true);
        if (mediaPlayerMusica != null)
            mediaPlayerMusica.start();

        // Pre-built click player so a non-null player exists before any press; the first accepted
        // press releases it and builds another.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);


    }

    /**
     * Language toggle; the clicked view must be an ImageView because its picture is swapped to the
     * flag of the language not shown.
     */
    public void pulsarBandera(View view) {
        if (!multiplePulsacion()) {
            // Stops and frees the previous click player, played or not, so a new press restarts
            // the sound from the beginning and no player is left unreleased.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
            // Plays from the start on the newly created player.
            mediaPlayer.start();

            // Toggles between Spanish and English
            if (!idiomaCastellano) {
                ((ImageView) view).setImageResource(R.drawable.bandera_spain);

                ((TextView) findViewById(R.id.textViewTitulo)).setText("Aprender a ligar");
                ((TextView) findViewById(R.id.textViewConsejosIniciales)).setText("Consejos iniciales");
                ((TextView) findViewById(R.id.textViewHabilidades)).setText("Habilidades previas");
                ((TextView) findViewById(R.id.textViewIniciarCortejo)).setText("Iniciar cortejo");
                ((TextView) findViewById(R.id.textViewEjemplosPracticos)).setText("Ejemplos Practicos");
                ((TextView) findViewById(R.id.textViewSeñalesRetirada)).setText("Señales de retirada");
                ((TextView) findViewById(R.id.textViewTodoFalla)).setText("Cuando todo falla...");
                // Set after the labels change, so the next press takes the other branch.
                idiomaCastellano = true;

            } else {
                ((ImageView) view).setImageResource(R.drawable.bandera_reino_unido);

                ((TextView) findViewById(R.id.textViewTitulo)).setText("Learning to flirt");
                ((TextView) findViewById(R.id.textViewConsejosIniciales)).setText("Initial advices");
                ((TextView) findViewById(R.id.textViewHabilidades)).setText("Previous skills");
                ((TextView) findViewById(R.id.textViewIniciarCortejo)).setText("Start courtship");
                ((TextView) findViewById(R.id.textViewEjemplosPracticos)).setText("Practical Examples");
                ((TextView) findViewById(R.id.textViewSeñalesRetirada)).setText("Signals of withdrawal");
                ((TextView) findViewById(R.id.textViewTodoFalla)).setText("When eveything fails...");
                // Screens opened after this press show English, because they read the flag when
                // they are created.
                idiomaCastellano = false;
            }

            // Turns on bitmap filtering for the backgrounds of the three rows and six section
            // labels after each toggle; each of these views needs a background, because
            // getBackground is called on it directly.
            findViewById(R.id.linearLayout_1).getBackground().setFilterBitmap(true);
            findViewById(R.id.textViewConsejosIniciales).getBackground().setFilterBitmap(true);
            findViewById(R.id.textViewHabilidades).getBackground().setFilterBitmap(true);
            findViewById(R.id.linearLayout_2).getBackground().setFilterBitmap(true);
            findViewById(R.id.textViewIniciarCortejo).getBackground().setFilterBitmap(true);
            findViewById(R.id.textViewEjemplosPracticos).getBackground().setFilterBitmap(true);
            findViewById(R.id.linearLayout_3).getBackground().setFilterBitmap(true);
            findViewById(R.id.textViewSeñalesRetirada).getBackground().setFilterBitmap(true);
            findViewById(R.id.textViewTodoFalla).getBackground().setFilterBitmap(true);
        }
    }

    /**
     * Help button: click sound, dimmed to half opacity as press feedback, then the help screen.
     */
    public void pulsarAyuda(View view) {
        if (!multiplePulsacion()) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
            mediaPlayer.start();

            // Stays dimmed until onResume sets opacity back to 1 when this screen returns to the
            // front.
            view.setAlpha(0.5f);

            iniciarAyuda();
        }
    }

    public void iniciarAyuda() {
        // Opens MainActivity2; all seven launches in this class use request code 1.
        Intent i = new Intent(getBaseContext(), MainActivity2.class);
        startActivityForResult(i, 1);
        // Called right after starting so the fade animations replace the default transition.
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    /**
     * Same pattern as pulsarAyuda, leading to MainActivity3.
     */
    public void pulsarConsejosIniciales(View view) {
        if (!multiplePulsacion()) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
            mediaPlayer.start();

            view.setAlpha(0.5f);

            iniciarConsejosIniciales();
        }
    }

    public void iniciarConsejosIniciales() {
        Intent i = new Intent(getBaseContext(), MainActivity3.class);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    /**
     * Same pattern, leading to MainActivity4.
     */
    public void pulsarHabilidadesPrevias(View view) {
        if (!multiplePulsacion()) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
            mediaPlayer.start();

            view.setAlpha(0.5f);

            iniciarHabilidadesPrevias();
        }
    }

    public void iniciarHabilidadesPrevias() {
        Intent i = new Intent(getBaseContext(), MainActivity4.class);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    /**
     * Same pattern, leading to MainActivity5.
     */
    public void pulsarIniciarCortejo(View view) {
        if (!multiplePulsacion()) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
            mediaPlayer.start();

            view.setAlpha(0.5f);

            iniciarIniciarCortejo();
        }
    }

    public void iniciarIniciarCortejo() {
        Intent i = new Intent(getBaseContext(), MainActivity5.class);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    /**
     * Same pattern, leading to MainActivity6.
     */
    public void pulsarEjemplosPracticos(View view) {
        if (!multiplePulsacion()) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
            mediaPlayer.start();

            view.setAlpha(0.5f);

            iniciarEjemplosPracticos();
        }
    }

    public void iniciarEjemplosPracticos() {
        Intent i = new Intent(getBaseContext(), MainActivity6.class);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    /**
     * Same pattern, leading to MainActivity7.
     */
    public void pulsarSeñalesRetirada(View view) {
        if (!multiplePulsacion()) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
            mediaPlayer.start();

            view.setAlpha(0.5f);

            iniciarSeñalesRetirada();
        }
    }

    public void iniciarSeñalesRetirada() {
        Intent i = new Intent(getBaseContext(), MainActivity7.class);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    /**
     * Same pattern, leading to MainActivity8.
     */
    public void pulsarTodoFalla(View view) {
        if (!multiplePulsacion()) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
            mediaPlayer.start();

            view.setAlpha(0.5f);

            iniciarTodoFalla();
        }
    }

    public void iniciarTodoFalla() {
        Intent i = new Intent(getBaseContext(), MainActivity8.class);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }

    /**
     * pause keeps the playback position, so onResume continues the loop rather than restarting it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayerMusica != null)
            mediaPlayerMusica.pause();
    }

    /**
     * Also runs right after onCreate, so start is called on music that is already playing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayerMusica != null)
            mediaPlayerMusica.start();
        // Undims every view the press handlers dimmed; the row layouts and the flag are never
        // dimmed, so they are not reset.
        findViewById(R.id.imageViewAyuda).setAlpha(1f);
        findViewById(R.id.textViewConsejosIniciales).setAlpha(1f);
        findViewById(R.id.textViewHabilidades).setAlpha(1f);
        findViewById(R.id.textViewIniciarCortejo).setAlpha(1f);
        findViewById(R.id.textViewEjemplosPracticos).setAlpha(1f);
        findViewById(R.id.textViewSeñalesRetirada).setAlpha(1f);
        findViewById(R.id.textViewTodoFalla).setAlpha(1f);
    }

    /**
     * Releases both players; the fields are not cleared because the activity is being destroyed.
     */
    @Override
    protected void onDestroy() {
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

    // Returns true when a click comes within tiempoEntreClicks ms of the last accepted one
    public boolean multiplePulsacion() {
        // Example: last accepted press at 1000 ms and a press at 1150 gives a gap of 150, which is
        // at most 200, so it returns true and leaves the timestamp unchanged. A press at 1250
        // gives 250, so it returns false and records 1250. Rejected presses never move the window.
        boolean valor = false;
        long tiempoActualClick = SystemClock.elapsedRealtime();
        if (tiempoActualClick - tiempoUltimoClick <= tiempoEntreClicks)
            valor = true;
        else
            tiempoUltimoClick = tiempoActualClick;
        return valor;
    }

}
