/*
 * Drives two sections reached from the menu, using the helpers of DesdeElMenu. In the skills
 * screen, tapping a numbered row toggles its mark, updates the "n / 6" count, and the query button
 * shows a toast chosen by how many rows are marked. In the courtship screen, each of four steps
 * opens a dialog that only its OK button closes. Each check runs once in Spanish and once in
 * English: the section is left with atras and the flag is tapped between rounds.
 */
package com.lanvatro.aprenderaligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HabilidadesYCortejoTest extends DesdeElMenu {

    /**
     * Looks up a view id by its resource name, so the rows "relativeLayout_1" to
     * "relativeLayout_6" can be reached from a loop; getIdentifier gives 0 when no such name
     * exists.
     */
    private static int id(Activity pantalla, String nombre) {
        return pantalla.getResources().getIdentifier(nombre, "id", pantalla.getPackageName());
    }

    /**
     * The tap goes to the row's layout, whose click toggles the row's mark.
     */
    private static void pulsarHabilidad(Activity pantalla, int n) {
        pantalla.findViewById(id(pantalla, "relativeLayout_" + n)).performClick();
    }

    /** Marked: light background, dark text and the tick; unmarked: dark background, white text, no icon. */
    private static void comprobarAspecto(Activity pantalla, int n, boolean marcada) {
        // The cast needs a plain colour background. 0x88 is the alpha, so a marked row is
        // half-transparent white and an unmarked one half-transparent black.
        ColorDrawable fondo = (ColorDrawable) pantalla.findViewById(id(pantalla, "relativeLayout_" + n)).getBackground();
        assertEquals(marcada ? 0x88ffffff : 0x88000000, fondo.getColor());
        TextView texto = pantalla.findViewById(id(pantalla, "textViewTexto_" + n));
        assertEquals(marcada ? Color.BLACK : Color.WHITE, texto.getCurrentTextColor());
        ImageView icono = pantalla.findViewById(id(pantalla, "imageViewIcono_" + n));
        if (marcada)
            assertEquals(R.drawable.icono_correcto, shadowOf(icono.getDrawable()).getCreatedFromResId());
        else
            assertNull(icono.getDrawable());
    }

    /**
     * Returns the text of the newest toast, which is null if none has been shown yet.
     */
    private static String consultar(Activity pantalla) {
        pantalla.findViewById(R.id.buttonConsulta).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pulsarUnaHabilidadLaMarcaYLaCuenta() throws Exception {
        Activity habilidades = pulsar(R.id.textViewHabilidades).get();
        comprobarAspecto(habilidades, 1, false);
        // This is the player that the screen holds before any tap.
        MediaPlayer sinUsar = reproductor(habilidades, "mediaPlayer");
        pulsarHabilidad(habilidades, 1);
        MediaPlayer clic = reproductor(habilidades, "mediaPlayer");
        assertTrue(clic.isPlaying());
        comprobarAspecto(habilidades, 1, true);
        assertEquals("1 / 6", texto(habilidades, R.id.textViewNumHabilidades));
        // Each sound lasts one second, by the media info that Inicio sets, so after this wait the
        // click has ended.
        esperar(1000);
        assertFalse(clic.isPlaying());
        assertEquals("Tienes que intentar trabajar tus cualidades ...", consultar(habilidades));
        assertTrue(reproductor(habilidades, "mediaPlayer").isPlaying());
        // each new click releases the one before, whether it was never played or has ended
        liberados(sinUsar, clic);
    }

    @Test
    public void laConsultaDependeDeCuantasHayMarcadasEnCadaIdioma() throws Exception {
        String[][] avisos = {
                {"Tienes que intentar trabajar tus cualidades ...", "Puedes mejorar pero estas en el buen camino !",
                        "Estas cualificado !! Puedes continuar con la siguiente seccion."},
                {"You have to try to work your qualities ...", "You can improve but you are on the right track !",
                        "You are qualified! You can continue with the next section."}};
        // Indexed by the number of marked rows: 0 to 2 give the first notice, 3 or 4 the second,
        // and 5 or 6 the third. For example, n = 4 gives index 1, "Puedes mejorar...".
        int[] avisoSegunMarcadas = {0, 0, 0, 1, 1, 2, 2};
        // Spanish comes first, since the menu starts in Spanish; the flag tap at the end of the
        // round switches to English.
        for (String[] aviso : avisos) {
            ActivityController<? extends Activity> seccion = pulsar(R.id.textViewHabilidades);
            Activity habilidades = seccion.get();
            for (int n = 1; n <= 6; n++) {
                pulsarHabilidad(habilidades, n);
                comprobarAspecto(habilidades, n, true);
                assertEquals(n + " / 6", texto(habilidades, R.id.textViewNumHabilidades));
                assertEquals(aviso[avisoSegunMarcadas[n]], consultar(habilidades));
            }
            // unmarking counts down, and the count goes back over the edge between 5 and 4
            pulsarHabilidad(habilidades, 3);
            // With six marked, unmarking row 3 leaves 5, still in the third notice's range.
            comprobarAspecto(habilidades, 3, false);
            assertEquals("5 / 6", texto(habilidades, R.id.textViewNumHabilidades));
            assertEquals(aviso[2], consultar(habilidades));
            // Unmarking row 6 leaves 4, which drops to the second notice.
            pulsarHabilidad(habilidades, 6);
            assertEquals(aviso[1], consultar(habilidades));
            // The flag is on the menu, so the section has to be closed first.
            atras(seccion);
            cambiarIdioma();
        }
    }

    @Test
    public void cadaPasoDelCortejoAbreSuDialogoQueSoloCierraOK() throws Exception {
        String[][] titulos = {
                {"1) FRASE INICIAL", "2) CONVERSACION", "3) SENTIDO DEL HUMOR", "4) CONTACTAR DE NUEVO"},
                {"1) INITIAL PHRASE", "2) CONVERSATION", "3) SENSE OF HUMOR", "4) CONTACT AGAIN"}};
        String[][] mensajes = {
                {"- ¿Eres de aqui?", "- Los primeros instantes", "- Es importante que observes", "- Si tras los 3 puntos"},
                {"- You are from here?", "- The first moments", "- It is important that you observe", "- If after the 3 previous points"}};
        int[] pasos = {R.id.textViewPunto1, R.id.textViewPunto2, R.id.textViewPunto3, R.id.textViewPunto4};
        // idioma selects the row of titulos and mensajes: 0 for Spanish, 1 for English.
        for (int idioma = 0; idioma < 2; idioma++) {
            ActivityController<? extends Activity> seccion = pulsar(R.id.textViewIniciarCortejo);
            MediaPlayer clic = reproductor(seccion.get(), "mediaPlayer");
            for (int i = 0; i < pasos.length; i++) {
                seccion.get().findViewById(pasos[i]).performClick();
                AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
                // The back press must leave the dialog open, which the next assertion checks.
                dialogo.onBackPressed();
                assertTrue(dialogo.isShowing());
                assertEquals(titulos[idioma][i], ((TextView) dialogo.findViewById(R.id.alertTitle)).getText().toString());
                String mensaje = ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
                assertTrue(mensaje, mensaje.startsWith(mensajes[idioma][i]));
                // OK is the dialog's neutral button.
                dialogo.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
                // Runs what the click left queued on the main looper, without moving the clock,
                // before the dialog is checked.
                esperar(0);
                assertFalse(dialogo.isShowing());
            }
            // the steps play no click
            assertSame(clic, reproductor(seccion.get(), "mediaPlayer"));
            assertFalse(clic.isPlaying());
            atras(seccion);
            cambiarIdioma();
        }
    }
}
