/*
 * Shows a fullscreen, keep-awake screen of four numbered steps, with texts chosen by the static
 * flag MainActivity.idiomaCastellano, and opens a detail dialog for each step. The four
 * pulsarPunto handlers build the same non-cancelable AlertDialog, with a language-dependent title
 * and message and one OK button that dismisses it. They play no sound. pulsarAtras plays the click
 * sound, dims its button and finishes with a fade. Background music follows the lifecycle: started
 * looping in onCreate, paused in onPause, restarted in onResume, and released with the click
 * player in onDestroy.
 */
package com.lanvatro.aprenderaligar;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class MainActivity5 extends AppCompatActivity {

    // VARIABLES
    private MediaPlayer mediaPlayer;
    /**
     * Looping ambient track. The click-sound field above is created in onCreate but only replaced
     * and played by pulsarAtras.
     */
    private MediaPlayer mediaPlayerMusica;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below can find the title and
        // step views.
        setContentView(R.layout.activity_main5);


        // OCULTAR STATUS BAR
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // OCULTAR ACTION BAR
        if (getSupportActionBar() != null) {
            // The support action bar is tried first because this class extends AppCompatActivity.
            // The framework bar is the fallback.
            getSupportActionBar().hide();
        } else if (getActionBar() != null) {
            getActionBar().hide();
        }

        // EVITAR QUE SE APAGUE LA PANTALLA
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // MUSICA AMBIENTE DE FONDO
        mediaPlayerMusica = MediaPlayer.create(getBaseContext(), R.raw.musica_ambiente_tambores);
        // MediaPlayer.create returns null when the resource can't be prepared, so looping and
        // start only run when a player exists.
        if (mediaPlayerMusica != null) {
            mediaPlayerMusica.setLooping(true);  // repetir la musica en bucle
            mediaPlayerMusica.start();
        }

        // SONIDO BOTON
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);


        // IDIOMA CASTELLANO
        if (MainActivity.idiomaCastellano) {
            ((TextView) findViewById(R.id.textViewTitulo)).setText("Iniciar cortejo");
            ((TextView) findViewById(R.id.textViewSubtitulo)).setText("Has visto una chica interesante pero no sabes como empezar una CONVERSACION.");
            ((TextView) findViewById(R.id.textViewPunto1)).setText("1) Piensa en alguna FRASE para romper el hielo");
            ((TextView) findViewById(R.id.textViewPunto2)).setText("2) Si te responde: busca una CONVERSACION de 5-10 min que ella siga");
            ((TextView) findViewById(R.id.textViewPunto3)).setText("3) Hazla SONREIR: usa algun comentario picaro o broma");
            ((TextView) findViewById(R.id.textViewPunto4)).setText("4) Si va bien: busca cambiar de sitio o como CONTACTAR por movil");


            // IDIOMA INGLES
        } else {
            ((TextView) findViewById(R.id.textViewTitulo)).setText("Start courtship");
            ((TextView) findViewById(R.id.textViewSubtitulo)).setText("You've seen an interesting girl but you do not know how to start a CONVERSATION.");
            ((TextView) findViewById(R.id.textViewPunto1)).setText("1) Think of some PHRASE to break the ice");
            ((TextView) findViewById(R.id.textViewPunto2)).setText("2) If you answer: look for a CONVERSATION of 5-10 min that she follows");
            ((TextView) findViewById(R.id.textViewPunto3)).setText("3) Make it SMILE: use some naughty comment or joke");
            ((TextView) findViewById(R.id.textViewPunto4)).setText("4) If it goes well: look for a change of site or how to CONTACT by mobile");
        }

    }



    /**
     * setCancelable(false) blocks closing by back press or outside touch, so the OK button's
     * listener is the only way to dismiss this dialog.
     */
    public void pulsarPunto1(View v){
        // CREO UN CONTENEDOR DE DIALOGO
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        // CONFIGURO SUS PROPIEDADES
        dialog.setCancelable(false);

        // IDIOMA CASTELLANO
        if (MainActivity.idiomaCastellano) {
            dialog.setTitle("1) FRASE INICIAL");
            // Each newline character in the message puts one suggestion on its own line.
            dialog.setMessage("- ¿Eres de aqui? o ¿Vienes mucho por aqui?\n- ¿Te conozco de algo?\n- ¿Me puedes hacer una foto con mis amigos?");
            // IDIOMA INGLES
        } else {
            dialog.setTitle("1) INITIAL PHRASE");
            dialog.setMessage("- You are from here? o Do you come a lot here?\n- Do I know you about something?\n- Can you take a picture with my friends?");
        }

        // A neutral button is the only button set, so the dialog shows a single OK. The listener's
        // dismiss closes the dialog that was clicked.
        dialog.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // METODO PARA CERRAR EL DIALOGO
                        dialog.dismiss();
                    }
                });

        // CREAR DIALOGO Y MOSTRARLO
        AlertDialog alert = dialog.create();
        // create builds the dialog from the builder's settings, and show attaches it to this
        // activity's window. The builder was given the activity itself, not the base context,
        // because a dialog needs an activity window.
        alert.show();

    }



    /**
     * Same dialog pattern as pulsarPunto1, with the step 2 title and message.
     */
    public void pulsarPunto2(View v){
        // CREO UN CONTENEDOR DE DIALOGO
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        // CONFIGURO SUS PROPIEDADES
        dialog.setCancelable(false);

        // IDIOMA CASTELLANO
        if (MainActivity.idiomaCastellano) {
            dialog.setTitle("2) CONVERSACION");
            // The message again uses newlines to give one tip per line.
            dialog.setMessage("- Los primeros instantes no te quedes callado.\n- Si estas nervioso, habla sobre cosas o situaciones banales que estes viendo.\n- EJEMPLO: Que dia mas frio!, Me encanta este local!\n- Es importante que te fijes en si esta incomoda o tiene prisa.");
            // IDIOMA INGLES
        } else {
            dialog.setTitle("2) CONVERSATION");
            dialog.setMessage("- The first moments do not stay silent.\n- If you are nervous, talk about things or banal situations that you are seeing.\n- EXAMPLE: What a cold day !, I love this place!\n- It is important that you notice if you are uncomfortable or in a hurry.");
        }

        dialog.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // METODO PARA CERRAR EL DIALOGO
                        dialog.dismiss();
                    }
                });

        // CREAR DIALOGO Y MOSTRARLO
        AlertDialog alert = dialog.create();
        alert.show();

    }



    /**
     * Same dialog pattern for step 3. Only the texts differ.
     */
    public void pulsarPunto3(View v){
        // CREO UN CONTENEDOR DE DIALOGO
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        // CONFIGURO SUS PROPIEDADES
        dialog.setCancelable(false);

        // IDIOMA CASTELLANO
        if (MainActivity.idiomaCastellano) {
            dialog.setTitle("3) SENTIDO DEL HUMOR");
            dialog.setMessage("- Es importante que observes su estado de animo en la conversacion.\n- Puedes hacer alguna pequeña broma sobre algo a tu alrededor sin burlarte o ser exagerado.\n- Si sonrie, puedes aprovechar para hacerle un comentario positivo sobre su vestimenta o su aspecto.\n- EJEMPLO: Me gustan tus zapatillas, me recuerdan a mi hermana... o Tienes una sonrisa muy bonita!");
            // IDIOMA INGLES
        } else {
            dialog.setTitle("3) SENSE OF HUMOR");
            dialog.setMessage("- It is important that you observe your mood in the conversation.\n- You can make some small joke about something around you without making fun or being exaggerated.\n- If you smile, you can take advantage to make a positive comment about his dress or his appearance.\n- EXAMPLE: I like your shoes, they remind me of my sister ... o You have a beautiful smile!");
        }

        dialog.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // METODO PARA CERRAR EL DIALOGO
                        dialog.dismiss();
                    }
                });

        // CREAR DIALOGO Y MOSTRARLO
        AlertDialog alert = dialog.create();
        alert.show();

    }



    /**
     * Same dialog pattern for step 4, which has the longest message. The dialog's standard message
     * area handles the scrolling.
     */
    public void pulsarPunto4(View v){
        // CREO UN CONTENEDOR DE DIALOGO
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        // CONFIGURO SUS PROPIEDADES
        dialog.setCancelable(false);

        // IDIOMA CASTELLANO
        if (MainActivity.idiomaCastellano) {
            dialog.setTitle("4) CONTACTAR DE NUEVO");
            dialog.setMessage("- Si tras los 3 puntos anteriores, la chica no te ha rechazado, es una buena oportunidad para obtener su movil o quedar.\n- Puedes usar una pequeña excusa para pedirla el movil o preguntarla cuando volverá al mismo sitio. \n- EJEMPLO: Usas whatsapp? Si quieres podemos estar en contacto. Me dices tu nº? o Me han dicho que en esa cafeteria ponen buen cafe, ¿te apetece quedar otro dia?\n- Consigas o no una cita/movil, se amable despidiendote: Espero verte otro dia! o Encantado! Pasalo bien!");
            // IDIOMA INGLES
        } else {
            dialog.setTitle("4) CONTACT AGAIN");
            dialog.setMessage("- If after the 3 previous points, the girl has not rejected you, it is a good opportunity to get your phone or stay.\n- You can use a small excuse to ask for the phone or ask it when you return to the same place.\n- EXAMPLE: Do you use whatsapp? If you want we can be in contact. You tell me your number? or I have been told that in that cafeteria they make good coffee, do you want to stay another day?\n- Get an appointment / cell phone or not, be kind by saying goodbye: I hope to see you another day! or Enchanted! Have a good time!");
        }

        // As in the other steps, OK is the only exit because setCancelable(false) was applied
        // above.
        dialog.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // METODO PARA CERRAR EL DIALOGO
                        dialog.dismiss();
                    }
                });

        // CREAR DIALOGO Y MOSTRARLO
        AlertDialog alert = dialog.create();
        alert.show();

    }




    /**
     * Plays the click sound, dims the pressed button to half opacity, and finishes this activity
     * with the fade pair of animations instead of the default exit.
     */
    public void pulsarAtras(View v){

        // SONIDO BOTON
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The previous click, still playing or not, is released above before this new player
        // replaces the field.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.sonido_boton);
        // This player stays in the field, where onDestroy stops and releases it after the finish
        // below.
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
        // Pausing keeps the track prepared, so onResume can continue it with start instead of
        // preparing it again.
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
        // The click player is the one from onCreate unless pulsarAtras replaced it.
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
