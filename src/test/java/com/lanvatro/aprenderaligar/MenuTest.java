package com.lanvatro.aprenderaligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class MenuTest extends DesdeElMenu {

    private String texto(int id) {
        return ((TextView) menu.get().findViewById(id)).getText().toString();
    }

    private int bandera() {
        return shadowOf(((ImageView) menu.get().findViewById(R.id.imageViewBandera)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void elLanzadorAbreElMenuEnCastellanoConSuMusica() {
        assertTrue(menu.get() instanceof MainActivity);
        int flags = menu.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(((AppCompatActivity) menu.get()).getSupportActionBar().isShowing());
        assertEquals("Aprender a ligar", texto(R.id.textViewTitulo));
        assertEquals("Consejos iniciales", texto(R.id.textViewConsejosIniciales));
        assertEquals("Cuando todo falla...", texto(R.id.textViewTodoFalla));
        assertEquals(R.drawable.bandera_spain, bandera());
        assertTrue(reproductor(menu.get(), "mediaPlayerMusica").isPlaying());
        assertTrue(reproductor(menu.get(), "mediaPlayerMusica").isLooping());
    }
}
