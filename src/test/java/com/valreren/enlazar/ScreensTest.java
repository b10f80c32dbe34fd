/*
 * Robolectric tests of the screens in MainActivity's navigation: the QR screen, the list of stored
 * links with its refresh from the service, a link's details with its log and buttons, and the
 * about screen. Shared helpers seed the local LinkDatabase with two rows, navigate to a
 * destination and read the shown fragment's view, and take the next started intent out of any
 * chooser. Tests reach into fragment fields such as request, binding and dia to check state.
 */
package com.valreren.enlazar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import android.graphics.Bitmap;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.SimpleDataSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.valreren.enlazar.ui.home.HomeFragment;
import com.valreren.enlazar.ui.qr.QRFragment;

import enlazar.links.LinkDatabase;
import enlazar.links.ShareBitmapCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 4 to 7: the QR screen, the list of links, a link's details and the about screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR image is decoded for real
public class ScreensTest {

    /**
     * Takes, and so removes, the next started intent; a chooser is unwrapped to the intent it
     * offers, so callers can check type, text or data directly.
     */
    static Intent nextStarted() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(chooser.getAction()) ? chooser.getParcelableExtra(Intent.EXTRA_INTENT) : chooser;
    }

    /**
     * Seeds two rows besides registering the app; the sixth values, 4 and 5, are click counts:
     * details show 4 for 9001 and the list's total of 9 is 4 + 5.
     */
    static MainActivity appWithLinks() throws Exception {
        MainActivity activity = AppTestSupport.startApp().get();
        CreateLinkTest.registeredApp(activity);
        LinkDatabase db = new LinkDatabase(activity);
        db.insertLink("9001", "https://example.org/uno", "abc123", "2026-12-01", "1", "4", "2026-12-02", "primero");
        db.insertLink("9002", "https://example.org/dos", "def456", "2026-12-03", "0", "5", "-", "segundo");
        return activity;
    }

    /**
     * Idling after navigate lets the fragment be created, so the returned view is the new
     * destination's.
     */
    static View open(MainActivity activity, int destination, Bundle args) {
        AppTestSupport.nav(activity).navigate(destination, args);
        AppTestSupport.idle();
        return CreateLinkTest.screen(activity).getView();
    }

    @Test
    public void theQrScreenShowsTheShortLinkAndAsksForItsImage() throws Exception {
        MainActivity activity = AppTestSupport.startApp().get();
        Bundle args = new Bundle();
        args.putString("enlacecorto", "abc123");
        args.putString("enlacelargo", "https://example.org/a b");
        View qr = open(activity, R.id.nav_qrfragment, args);
        // The shown link uses http, while the image is fetched over https.
        assertEquals("http://shortlinks.example/abc123", ((TextView) qr.findViewById(R.id.text_qrfragment)).getText().toString());
        assertEquals("https://shortlinks.example/1/qrimagen.php?enlazart=abc123&enlazarurl=https%3A%2F%2Fexample.org%2Fa+b",
                ((QRFragment) CreateLinkTest.screen(activity)).request.getSourceUri().toString());

        // The image must be decoded before it can be saved for sharing.
        AppTestSupport.waitFor(() -> ((SimpleDraweeView) qr.findViewById(R.id.imageView3)).getHierarchy().hasImage());
        DeviceMediaStore store = DeviceMediaStore.install();
        store.full = true; // the QR image, decoded already, can't be saved to share
        qr.findViewById(R.id.compartirimagen).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        store.full = false;
        qr.findViewById(R.id.compartirimagen).performClick();
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = nextStarted();
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void myLinksListsTheStoredLinksWithTotalsAndMovesOn() throws Exception {
        MainActivity activity = appWithLinks();
        // A third link made through the form adds nothing to the total: 4 + 5 + 0 = 9.
        CreateLinkTest.createLink(activity, "https://example.org/tres");
        View home = open(activity, R.id.nav_home, null);
        GridView list = home.findViewById(R.id.lista);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("3", ((TextView) home.findViewById(R.id.cuantosregistros)).getText().toString());
        assertEquals("9", ((TextView) home.findViewById(R.id.totales)).getText().toString());
        View row = list.getAdapter().getView(2, null, list);
        // List rows show the short link without the scheme.
        assertEquals("shortlinks.example/def456", ((TextView) row.findViewById(R.id.enlacecorto)).getText().toString());

        // A row click opens the details screen with that row's id, 9002, as enlaceacortadito.
        list.performItemClick(row, 2, 2);
        AppTestSupport.idle();
        assertEquals(R.id.nav_slideshow, AppTestSupport.nav(activity).getCurrentDestination().getId());
        assertEquals("9002", CreateLinkTest.screen(activity).getArguments().getString("enlaceacortadito"));

        AppTestSupport.nav(activity).popBackStack();
        AppTestSupport.idle();
        HomeFragment fragment = (HomeFragment) CreateLinkTest.screen(activity);
        // The refresh button is disabled while the refresh runs, so waiting for it to be enabled
        // waits for the refresh to end.
        fragment.binding.refrescarboton.performClick();
        AppTestSupport.waitFor(() -> fragment.binding.refrescarboton.isEnabled());
        // the service knows only the link made through the form: the table now holds just that one
        assertEquals("1", fragment.binding.cuantosregistros.getText().toString());
        GridView refreshed = fragment.getView().findViewById(R.id.lista);
        View only = refreshed.getAdapter().getView(0, null, refreshed);
        assertEquals("https://example.org/tres", ((TextView) only.findViewById(R.id.uriCompleta)).getText().toString());

        // The add button leads to the form for a new link.
        fragment.binding.botonsumaenlace.performClick();
        AppTestSupport.idle();
        assertEquals(R.id.nav_ingresaurl, AppTestSupport.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void theListIsRefreshedFromTheServiceOnceADay() throws Exception {
        MainActivity activity = appWithLinks();
        CreateLinkTest.createLink(activity, "https://example.org/diario");
        // A stored day unlike the fragment's dia makes opening the list fetch from the service
        // without any button.
        activity.getSharedPreferences("recd", 0).edit().putString("ultimodia", "ayer").commit();
        open(activity, R.id.nav_home, null);
        HomeFragment fragment = (HomeFragment) CreateLinkTest.screen(activity);
        AppTestSupport.waitFor(() -> fragment.binding.refrescarboton.isEnabled());
        assertEquals("1", fragment.binding.cuantosregistros.getText().toString());
        // After the refresh the fragment's day is stored, so reopening the list the same day does
        // not fetch again.
        assertEquals(fragment.dia, activity.getSharedPreferences("recd", 0).getString("ultimodia", null));
    }

    @Test
    public void detailsShowTheLinkItsLogAndItsFourButtons() throws Exception {
        MainActivity activity = appWithLinks();
        Bundle args = new Bundle();
        args.putString("enlaceacortadito", "9999"); // a link no longer in the table
        // A link missing from the table still gives a view instead of failing.
        assertNotNull(open(activity, R.id.nav_slideshow, args));
        AppTestSupport.nav(activity).popBackStack();
        args.putString("enlaceacortadito", "9001");
        // IdUsuario reaches the log URL as idu=3, next to the link id and lengua=es.
        args.putString("IdUsuario", "3");
        View details = open(activity, R.id.nav_slideshow, args);
        assertEquals("http://shortlinks.example/abc123", ((TextView) details.findViewById(R.id.text_slideshow)).getText().toString());
        assertEquals("4", ((TextView) details.findViewById(R.id.clickes)).getText().toString());
        assertEquals("primero", ((TextView) details.findViewById(R.id.textdescripcion)).getText().toString());
        String log = shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(log, log.startsWith("https://shortlinks.example/1/admin/apiapp/panel/logsapi.php?id=9001&lengua=es&idu=3&"));

        details.findViewById(R.id.compartirboton).performClick();
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT).contains("http://shortlinks.example/abc123"));
        details.findViewById(R.id.copiarenlaceboton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://shortlinks.example/abc123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the shown link opens the short link, while the QR button below passes the long
        // URL to the QR screen.
        details.findViewById(R.id.text_slideshow).performClick();
        assertEquals("http://shortlinks.example/abc123", nextStarted().getDataString());
        details.findViewById(R.id.qrbutton).performClick();
        AppTestSupport.idle();
        assertEquals(R.id.nav_qrfragment, AppTestSupport.nav(activity).getCurrentDestination().getId());
        assertEquals("https://example.org/uno", CreateLinkTest.screen(activity).getArguments().getString("enlacelargo"));
    }

    @Test
    public void aboutShowsTheVersionAndItsButtonsWork() throws Exception {
        MainActivity activity = AppTestSupport.startApp().get();
        View about = open(activity, R.id.nav_acerca, null);
        assertEquals("V9.23", ((TextView) about.findViewById(R.id.textView3)).getText().toString());
        // The ad slot's first child is the placeholder text that AdViewBase.load adds.
        assertEquals("Anuncio", ((TextView) ((android.view.ViewGroup) about.findViewById(R.id.anuncio2)).getChildAt(0)).getText().toString());
        about.findViewById(R.id.compartiraplicacion).performClick();
        assertEquals(Intent.ACTION_SEND, nextStarted().getAction());
        about.findViewById(R.id.imageView6).performClick();
        // The image opens the site, and the licences button opens a dialog.
        assertEquals("https://links.example", nextStarted().getDataString());
        about.findViewById(R.id.botonlicencias).performClick();
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        about.findViewById(R.id.botonsumaenlaceacerca).performClick();
        AppTestSupport.idle();
        assertEquals(R.id.nav_ingresaurl, AppTestSupport.nav(activity).getCurrentDestination().getId());
    }
}
