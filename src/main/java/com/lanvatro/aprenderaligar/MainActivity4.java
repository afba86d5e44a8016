/*
 * Shows six self-assessment items on a fullscreen screen that keeps the display on, with Spanish
 * or English texts chosen by the static flag MainActivity.idiomaCastellano, and lets the user mark
 * or unmark each item. pulsarHabilidad receives the tapped row's view, restyles that row, flips
 * its slot in a six-entry boolean array and updates a running count shown as "n / 6".
 * pulsarConsulta reads only that count to pick one of three toast messages. A looping background
 * track is created in onCreate, paused and restarted by onPause and onResume, and released
 * together with the click-sound player in onDestroy. All three click handlers replace the
 * click-sound player before playing it.
 */
package com.lanvatro.aprenderaligar;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Marks and count live only in instance fields with initializers, so each new instance of the
 * activity starts with no row marked and a count of zero.
 */
public class MainActivity4 extends AppCompatActivity {

    // VARIABLES
    private boolean[] arrayHabilidadesMarcadas={false,false,false,false,false,false};
    /**
     * Number of true entries in arrayHabilidadesMarcadas, so it stays between 0 and 6.
     * pulsarHabilidad keeps it in step with the array, and pulsarConsulta and the "n / 6" label
     * read it instead of recounting the array.
     */
    private int numHabilidadesMarcadas=0;
    /**
     * Looping ambient track owned by this activity. It is created and started in onCreate, paused
     * in onPause, started again in onResume and released in onDestroy.
     */
    private MediaPlayer mediaPlayerMusica;
    /**
     * Short click sound. Each handler releases the current instance and creates a fresh one, so at
     * most one click player is held at a time.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they find no views
        // to cast and fill.
        setContentView(R.layout.activity_main4);


        // OCULTAR STATUS BAR
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // OCULTAR ACTION BAR
        if (getSupportActionBar() != null) {
            // The support action bar is tried first because this class extends AppCompatActivity.
            // The framework bar is only the fallback when no support bar exists.
            getSupportActionBar().hide();
        } else if (getActionBar() != null) {
            getActionBar().hide();
        }

        // EVITAR QUE SE APAGUE LA PANTALLA
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // MUSICA AMBIENTE DE FONDO
        mediaPlayerMusica = MediaPlayer.create(getBaseContext(), R.raw.musica_ambiente_tambores);
        // MediaPlayer.create returns null when the resource can't be prepared, so looping and
        // start are only applied when a player exists.
        if (mediaPlayerMusica != null) {
            mediaPlayerMusica.setLooping(true);  // repetir la musica en bucle
            mediaPlayerMusica.start();
        }

        // SONIDO BOTON
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);


        // IDIOMA CASTELLANO
        if (MainActivity.idiomaCastellano) {

            ((TextView) findViewById(R.id.textViewTitulo)).setText("Habilidades previas");
            ((TextView) findViewById(R.id.textViewSubtitulo)).setText("Es importante POTENCIAR las siguientes 6 habilidades en la medida de lo posible. PULSA para marcar las que crees cumplir.");
            ((TextView) findViewById(R.id.textViewTexto_1)).setText("- DON DE GENTES: seguridad al dialogar, tono firme, variedad de conversacion...");
            ((TextView) findViewById(R.id.textViewTexto_2)).setText("- BUEN ASPECTO: higiene personal cuidada, vestimenta favorecedora acorde a tu estilo...");
            ((TextView) findViewById(R.id.textViewTexto_3)).setText("- ACTITUD CORRECTA: actitud positiva y optimista, estar alegre y divertido...");
            ((TextView) findViewById(R.id.textViewTexto_4)).setText("- ACTIVIDAD FISICA/OCIO: realizar variedad de actividades como deportes, viajar, bailar...");
            ((TextView) findViewById(R.id.textViewTexto_5)).setText("- OCUPACION ACADEMICA O LABORAL: estar estudiando un curso de cocina o ingles, estar trabajando o desarrollando un proyecto propio...");
            ((TextView) findViewById(R.id.textViewTexto_6)).setText("- CURIOSIDAD POR LA CULTURA: leer libros, participar y estar informado de eventos locales, relacionarse con gente o visitar lugares de otras culturas...");
            ((Button) findViewById(R.id.buttonConsulta)).setText("Consulta");


            // IDIOMA INGLES
        } else {

            ((TextView) findViewById(R.id.textViewTitulo)).setText("Previous skills");
            ((TextView) findViewById(R.id.textViewSubtitulo)).setText("It is important to POTENTIATE the following 6 skills as much as possible. PRESS to mark the ones you think you can fulfill.");
            ((TextView) findViewById(R.id.textViewTexto_1)).setText("- PEOPLE SKILLS: security in dialogue, firm tone, variety of conversation ...");
            ((TextView) findViewById(R.id.textViewTexto_2)).setText("- GOOD APPEARANCE: personal care hygiene, flattering clothes according to your style ...");
            ((TextView) findViewById(R.id.textViewTexto_3)).setText("- CORRECT ATTITUDE: positive and optimistic attitude, to be happy and fun ...");
            ((TextView) findViewById(R.id.textViewTexto_4)).setText("- PHYSICAL ACTIVITY / LEISURE: perform a variety of activities such as sports, traveling, dancing ...");
            ((TextView) findViewById(R.id.textViewTexto_5)).setText("- ACADEMIC OR WORK OCCUPATION: studying a cooking or English course, working or developing a project of your own ...");
            ((TextView) findViewById(R.id.textViewTexto_6)).setText("- CURIOSITY FOR CULTURE: read books, participate and be informed of local events, interact with people or visit places of other cultures ...");
            ((Button) findViewById(R.id.buttonConsulta)).setText("Query");

        }

    }


    // CADA VEZ QUE SE PULSA UNA HABILIDAD (SE CAMBIA SU TRANSPARENCIA, SE PONE O QUITA EL ICONO Y SE ACTUALIZA EL CONTADOR TOTAL)
    public void pulsarHabilidad(View v) {

        // SONIDO BOTON
        if (mediaPlayer != null) {
            // The previous click, still playing or not, is stopped and released before a new
            // player is created, so fast repeated taps restart the sound instead of stacking
            // players.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A new player is created after the old one is released. The field then holds the only
        // reference to it, and the next click or onDestroy releases it.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
        mediaPlayer.start();

        // Starts at 1 so the array index below stays within 0 to 5 for any view passed in. Each
        // branch sets it to the row number, 1 to 6, of the tapped layout.
        int auxNumHabilidadPulsada=1;



        // CAMBIO TRANSPARENCIA RELATIVELAYOUT Y MUESTRO ICONO SEGÚN ESTA PULSADO O NO
        if (v.getId()== R.id.relativeLayout_1) {
            // Row number 1 maps to array slot 0. The same minus-one mapping is used by the toggle
            // after the branches.
            auxNumHabilidadPulsada=1;

            // The look is chosen from the flag before it is flipped further down. An unmarked row
            // turns white at alpha 0x88 in the #AARRGGBB form, with black text and the check icon.
            if (arrayHabilidadesMarcadas[0]==false) {
                findViewById(R.id.relativeLayout_1).setBackgroundColor(Color.parseColor("#88ffffff"));
                ((TextView) findViewById(R.id.textViewTexto_1)).setTextColor(Color.parseColor("#000000"));
                ((ImageView) findViewById(R.id.imageViewIcono_1)).setImageResource(R.drawable.icono_correcto);

            } else {
                // An already marked row goes back to the same alpha over black, with white text.
                // Resource id 0 clears the icon.
                findViewById(R.id.relativeLayout_1).setBackgroundColor(Color.parseColor("#88000000"));
                ((TextView) findViewById(R.id.textViewTexto_1)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView) findViewById(R.id.imageViewIcono_1)).setImageResource(0);
            }

        } else if (v.getId()== R.id.relativeLayout_2) {
            // Same pattern as row 1, using slot 1 and the views ending in _2.
            auxNumHabilidadPulsada=2;

            if (arrayHabilidadesMarcadas[1]==false) {
                findViewById(R.id.relativeLayout_2).setBackgroundColor(Color.parseColor("#88ffffff"));
                ((TextView) findViewById(R.id.textViewTexto_2)).setTextColor(Color.parseColor("#000000"));
                ((ImageView) findViewById(R.id.imageViewIcono_2)).setImageResource(R.drawable.icono_correcto);

            } else {
                findViewById(R.id.relativeLayout_2).setBackgroundColor(Color.parseColor("#88000000"));
                ((TextView) findViewById(R.id.textViewTexto_2)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView) findViewById(R.id.imageViewIcono_2)).setImageResource(0);
            }

        } else if (v.getId()== R.id.relativeLayout_3) {
            auxNumHabilidadPulsada=3;

            if (arrayHabilidadesMarcadas[2]==false) {
                findViewById(R.id.relativeLayout_3).setBackgroundColor(Color.parseColor("#88ffffff"));
                ((TextView) findViewById(R.id.textViewTexto_3)).setTextColor(Color.parseColor("#000000"));
                ((ImageView) findViewById(R.id.imageViewIcono_3)).setImageResource(R.drawable.icono_correcto);

            } else {
                findViewById(R.id.relativeLayout_3).setBackgroundColor(Color.parseColor("#88000000"));
                ((TextView) findViewById(R.id.textViewTexto_3)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView) findViewById(R.id.imageViewIcono_3)).setImageResource(0);
            }

        } else if (v.getId()== R.id.relativeLayout_4) {
            // Same pattern for row 4, using slot 3 and the views ending in _4.
            auxNumHabilidadPulsada=4;

            if (arrayHabilidadesMarcadas[3]==false) {
                findViewById(R.id.relativeLayout_4).setBackgroundColor(Color.parseColor("#88ffffff"));
                ((TextView) findViewById(R.id.textViewTexto_4)).setTextColor(Color.parseColor("#000000"));
                ((ImageView) findViewById(R.id.imageViewIcono_4)).setImageResource(R.drawable.icono_correcto);

            } else {
                findViewById(R.id.relativeLayout_4).setBackgroundColor(Color.parseColor("#88000000"));
                ((TextView) findViewById(R.id.textViewTexto_4)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView) findViewById(R.id.imageViewIcono_4)).setImageResource(0);
            }

        } else if (v.getId()== R.id.relativeLayout_5) {
            auxNumHabilidadPulsada=5;

            if (arrayHabilidadesMarcadas[4]==false) {
                findViewById(R.id.relativeLayout_5).setBackgroundColor(Color.parseColor("#88ffffff"));
                ((TextView) findViewById(R.id.textViewTexto_5)).setTextColor(Color.parseColor("#000000"));
                ((ImageView) findViewById(R.id.imageViewIcono_5)).setImageResource(R.drawable.icono_correcto);

            } else {
                findViewById(R.id.relativeLayout_5).setBackgroundColor(Color.parseColor("#88000000"));
                ((TextView) findViewById(R.id.textViewTexto_5)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView) findViewById(R.id.imageViewIcono_5)).setImageResource(0);
            }

        } else if (v.getId()== R.id.relativeLayout_6) {
            // Last row: slot 5 and the views ending in _6. Any other view id leaves the views
            // untouched and keeps the default row number 1.
            auxNumHabilidadPulsada=6;

            if (arrayHabilidadesMarcadas[5]==false) {
                findViewById(R.id.relativeLayout_6).setBackgroundColor(Color.parseColor("#88ffffff"));
                ((TextView) findViewById(R.id.textViewTexto_6)).setTextColor(Color.parseColor("#000000"));
                ((ImageView) findViewById(R.id.imageViewIcono_6)).setImageResource(R.drawable.icono_correcto);

            } else {
                findViewById(R.id.relativeLayout_6).setBackgroundColor(Color.parseColor("#88000000"));
                ((TextView) findViewById(R.id.textViewTexto_6)).setTextColor(Color.parseColor("#ffffff"));
                ((ImageView) findViewById(R.id.imageViewIcono_6)).setImageResource(0);
            }
        }


        // SI NO ESTABA MARCADA LA MARCO Y SUMO, SI LO ESTABA LA DESMARCO Y RESTO
        if (arrayHabilidadesMarcadas[auxNumHabilidadPulsada-1]==false) {
            // The toggle comes after the styling so both use the same old state. For example,
            // tapping row 3 twice first sets slot 2 true and raises the count from 0 to 1, then
            // sets it false and lowers it back to 0, leaving the label at "0 / 6".
            numHabilidadesMarcadas++;
            arrayHabilidadesMarcadas[auxNumHabilidadPulsada-1]=true;

        } else {
            // Decrementing only happens for a slot that was true, so the count can't drop below
            // zero.
            numHabilidadesMarcadas--;
            arrayHabilidadesMarcadas[auxNumHabilidadPulsada-1]=false;
        }


        // ACTUALIZO EL X/6 (MAX HABILIDADES)
        ((TextView) findViewById(R.id.textViewNumHabilidades)).setText(String.valueOf(numHabilidadesMarcadas)+" / 6");
    }




    /**
     * Rates the current count in three bands: 0 to 2 marks give the "work on your qualities"
     * toast, 3 to 4 the "right track" toast, and 5 to 6 the "qualified" toast. For example, four
     * marked rows fail the first test (4<3) and pass the second (4<5). The language flag only
     * picks the text within each band.
     */
    public void pulsarConsulta(View v){

        // SONIDO BOTON
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
        // The click sound plays before the toast, so both happen on the same tap.
        mediaPlayer.start();


        // COMPRUEBO HABILIDADES Y LANZO MENSAJE TOAST INFORMACION
        if (numHabilidadesMarcadas<3) {
            // IDIOMA CASTELLANO
            if (MainActivity.idiomaCastellano) {
                Toast.makeText(getBaseContext(), "Tienes que intentar trabajar tus cualidades ...", Toast.LENGTH_SHORT).show();
                // IDIOMA INGLES
            } else {
                Toast.makeText(getBaseContext(), "You have to try to work your qualities ...", Toast.LENGTH_SHORT).show();
            }
        } else if (numHabilidadesMarcadas<5) {
            // IDIOMA CASTELLANO
            if (MainActivity.idiomaCastellano) {
                Toast.makeText(getBaseContext(), "Puedes mejorar pero estas en el buen camino !", Toast.LENGTH_SHORT).show();
                // IDIOMA INGLES
            } else {
                Toast.makeText(getBaseContext(), "You can improve but you are on the right track !", Toast.LENGTH_SHORT).show();
            }
        } else {
            // IDIOMA CASTELLANO
            if (MainActivity.idiomaCastellano) {
                Toast.makeText(getBaseContext(), "Estas cualificado !! Puedes continuar con la siguiente seccion.", Toast.LENGTH_SHORT).show();
                // IDIOMA INGLES
            } else {
                Toast.makeText(getBaseContext(), "You are qualified! You can continue with the next section.", Toast.LENGTH_SHORT).show();
            }
        }
    }





    /**
     * Plays the click sound, dims the pressed button to half opacity and finishes this activity.
     * The overridePendingTransition call right after finish swaps the default exit animation for
     * the fade pair.
     */
    public void pulsarAtras(View v){

        // SONIDO BOTON
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
        // This player stays in the field, where onDestroy stops and releases it once the finish
        // below takes effect.
        mediaPlayer.start();

        // ANIMACION BOTON
        v.setAlpha(0.5f);

        // FINALIZO ACTIVITY
        finish();
        // ANIMACIÓN TRANSICIÓN DISOLUCIÓN (fade) DE LA NUEVA ACTIVITY
        overridePendingTransition(R.anim.alpha_animation_in, R.anim.alpha_animation_out);
    }



    // PARAR O ARRANCAR MUSICA AMBIENTE
    @Override
    protected void onPause() {
        // Pausing instead of stopping keeps the track prepared, so onResume can call start and
        // continue from where it paused.
        super.onPause();
        if (mediaPlayerMusica != null) {
            mediaPlayerMusica.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when the track is already playing. So start is
        // called on a playing player as well as on a paused one.
        if (mediaPlayerMusica != null) {
            mediaPlayerMusica.start();
        }
    }



    // LIBERAR RECURSOS DE LA MUSICA Y SONIDOS
    @Override
    protected void onDestroy() {
        // Both players are stopped and released so their native resources go with the activity.
        // The click player here is whichever one the last handler created, or the one from
        // onCreate if no handler ran.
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
