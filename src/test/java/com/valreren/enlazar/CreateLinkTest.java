/*
 * Runs the app under Robolectric against the link service that AppTestSupport starts, and checks
 * that the first run registers an account stored in the "recd" preferences, that the form saves a
 * link to the database and opens the QR screen, and how the submit button reports errors. The
 * static helpers find the screen currently shown, wait for registration, and fill and send the
 * form.
 */
package com.valreren.enlazar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valreren.enlazar.ui.creaenlace.CrearEnlaceFragmento;
import com.valreren.enlazar.ui.home.HomeFragment;

import enlazar.links.LinkDatabase;

import java.time.Duration;

import linkservice.LinkServiceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 and 3: the first run registers an account, and the form turns a long URL into a short link. */
@RunWith(RobolectricTestRunner.class)
public class CreateLinkTest {

    /**
     * The screen shown is the primary navigation fragment in the nav host's child manager, not a
     * fragment in the activity's own manager.
     */
    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Registration counts as done once "idusuario" no longer reads as the default "0".
     */
    static SharedPreferences registeredApp(MainActivity activity) throws Exception {
        SharedPreferences prefs = activity.getSharedPreferences("recd", 0);
        AppTestSupport.waitFor(() -> !prefs.getString("idusuario", "0").equals("0"));
        return prefs;
    }

    /** Types a URL into the form and sends it; the app then shows the QR screen of the new link. */
    static Bundle createLink(MainActivity activity, String url) throws Exception {
        // The field values are typed into the current screen's view, so the form must be the
        // screen being shown.
        View form = screen(activity).getView();
        ((TextInputEditText) form.findViewById(R.id.urlparaacortar)).setText(url);
        ((TextInputEditText) form.findViewById(R.id.descripcioninput)).setText("mi enlace");
        form.findViewById(R.id.buttonenlazar).performClick();
        // Sending is asynchronous, so this waits until navigation reaches the QR destination;
        // those arguments are then the new link's data.
        AppTestSupport.waitFor(() -> AppTestSupport.nav(activity).getCurrentDestination().getId() == R.id.nav_qrfragment);
        return screen(activity).getArguments();
    }

    @Test
    public void bothScreensRegisterAnAccountOnTheFirstRun() throws Exception {
        MainActivity activity = AppTestSupport.startApp().get();
        SharedPreferences prefs = registeredApp(activity);
        CrearEnlaceFragmento form = (CrearEnlaceFragmento) screen(activity);
        // The form keeps the same user id and password that were stored in the preferences.
        assertEquals(prefs.getString("idusuario", null), form.userId);
        assertEquals(form.password, prefs.getString("contrasena", null));
        assertTrue(prefs.getString("email", "").contains("@"));
        String firstAccount = form.userId;

        // Removing the id makes the next screen treat the app as not yet registered.
        prefs.edit().remove("idusuario").commit();
        AppTestSupport.nav(activity).navigate(R.id.nav_home);
        AppTestSupport.idle();
        HomeFragment home = (HomeFragment) screen(activity);
        // HomeFragment registers on its own, and it is ready once its id is not "0" and the
        // refresh button is enabled again.
        AppTestSupport.waitFor(() -> !"0".equals(home.idUsuario) && home.binding.refrescarboton.isEnabled());
        assertEquals(home.idUsuario, prefs.getString("idusuario", null));
        // Registering again creates a different account rather than reusing the first one.
        assertNotEquals(firstAccount, home.idUsuario);
        assertEquals(View.VISIBLE, home.binding.refrescarboton.getVisibility());
    }

    @Test
    public void theFormStoresTheLinkAndShowsItsQrScreen() throws Exception {
        MainActivity activity = AppTestSupport.startApp().get();
        registeredApp(activity);
        View form = screen(activity).getView();
        MaterialButton submit = form.findViewById(R.id.buttonenlazar);

        submit.performClick();
        // Sending the empty form gives back a response error on the button label, and the button
        // is enabled again afterwards.
        AppTestSupport.waitFor(() -> submit.getText().toString().equals(activity.getString(R.string.errorderespuesta)));
        assertTrue(submit.isEnabled());

        Bundle args = createLink(activity, "https://example.org/a/very/long/path");
        assertEquals("https://example.org/a/very/long/path", args.getString("enlacelargo"));
        // The stored row is looked up by the short link that the QR screen received.
        try (Cursor row = new LinkDatabase(activity).getReadableDatabase()
                .rawQuery("SELECT uri, descripcion FROM enlaces WHERE uriconvertida = ?", new String[]{args.getString("enlacecorto")})) {
            assertTrue(row.moveToFirst());
            assertEquals("https://example.org/a/very/long/path", row.getString(0));
            assertEquals("mi enlace", row.getString(1));
        }
        // The QR screen's text is the service's base address followed by the short link.
        assertEquals("http://shortlinks.example/" + args.getString("enlacecorto"),
                ((TextView) screen(activity).getView().findViewById(R.id.text_qrfragment)).getText().toString());
    }

    @Test
    public void aNetworkFailureTurnsTheButtonRedThenGivesTheFormBack() throws Exception {
        MainActivity activity = AppTestSupport.startApp().get();
        registeredApp(activity);
        View form = screen(activity).getView();
        MaterialButton submit = form.findViewById(R.id.buttonenlazar);
        TextInputEditText url = form.findViewById(R.id.urlparaacortar);
        url.setText("https://example.org/");
        // With the server stopped, the request fails at the network level.
        LinkServiceServer.stop();
        try {
            submit.performClick();
            // Sending disables the fields straight away, before any answer arrives.
            assertTrue(!url.isEnabled());
            AppTestSupport.waitFor(() -> submit.getText().toString().equals(activity.getString(R.string.errordered)));
        } finally {
            // Restarting in finally keeps the server up even if the wait times out.
            LinkServiceServer.start();
        }
        // Moving the main looper's clock forward seven seconds runs the delayed reset of the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // After the reset, the button shows its normal label again and the fields are enabled.
        assertEquals(activity.getString(R.string.enlazar), submit.getText().toString());
        assertTrue(url.isEnabled() && submit.isEnabled());
    }
}
