/*
 * Robolectric tests of RecibirLink, the screen that takes text sent with ACTION_SEND, pulls a URL
 * out of it, gets a short code from the link service and shows the short link with its QR image
 * and buttons to share, open and copy. Each test builds the screen through share or by hand, waits
 * with AppTestSupport for the asynchronous work, then checks activity fields, started intents, the
 * clipboard or toasts.
 */
package com.valreren.enlazar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.view.SimpleDraweeView;

import java.time.Duration;

import linkservice.LinkServiceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: a text shared from another app becomes a short link with its QR image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR image is decoded for real
public class RecibirLinkTest {

    /**
     * Registers the app on a started MainActivity first; without that step the screen finishes at
     * once and sets no sharedUrl, as anAppNotYetRegisteredSendsNothing shows. setup() runs the
     * screen through create, start and resume.
     */
    static RecibirLink share(String text) throws Exception {
        CreateLinkTest.registeredApp(AppTestSupport.startApp().get());
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Robolectric.buildActivity(RecibirLink.class, intent).setup().get();
    }

    @Test
    public void aSharedTextWithALinkInsideBecomesAShortLink() throws Exception {
        // Granted up front so the screen does not stop to ask for storage, which leads to a
        // request with code 123 (see the last test).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecibirLink activity = share("mira esto https://example.org/compartido");
        // Only the URL is kept; the words "mira esto " before it are dropped.
        assertEquals("https://example.org/compartido", activity.sharedUrl);
        // linkCode holds "2d" until the service returns a code, so waiting for any other value
        // waits for the upload.
        AppTestSupport.waitFor(() -> !"2d".equals(activity.linkCode));
        assertEquals("http://shortlinks.example/" + activity.linkCode, activity.linkButton.getText().toString());
        assertTrue(activity.uri.toString().startsWith("https://shortlinks.example/1/qrimagen.php?enlazart=" + activity.linkCode + "&"));

        activity.findViewById(R.id.compartirboton).performClick();
        assertTrue(ScreensTest.nextStarted().getStringExtra(Intent.EXTRA_TEXT).contains("http://shortlinks.example/" + activity.linkCode));
        // The button's text is the short link, but a click opens the long URL that was shared.
        activity.linkButton.performClick();
        assertEquals("https://example.org/compartido", ScreensTest.nextStarted().getDataString());
        activity.findViewById(R.id.copiarEnlaceBoton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://shortlinks.example/" + activity.linkCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppTestSupport.waitFor(() -> ((SimpleDraweeView) activity.findViewById(R.id.imageView3)).getHierarchy().hasImage());
        DeviceMediaStore store = DeviceMediaStore.install();
        store.full = true; // the QR image, decoded already, can't be saved to share
        activity.findViewById(R.id.compartirimagen).performClick();
        // With the store full, saving fails and no share intent is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        store.full = false;
        activity.findViewById(R.id.compartirimagen).performClick();
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent image = ScreensTest.nextStarted();
        assertEquals(image.toString(), "image/*", image.getType());
    }

    @Test
    public void textWithoutAValidLinkIsNotSent() throws Exception {
        RecibirLink noLink = share("hola");
        // Lets pending main-thread work run, so a linkCode still at "2d" means no upload started.
        AppTestSupport.idle();
        assertEquals("2d", noLink.linkCode);
        assertTrue(noLink.isFinishing());
        // A scheme with no host gives the toast instead of a link.
        RecibirLink badLink = share("ver http://");
        assertTrue(ShadowToast.showedToast(badLink.getString(R.string.noesurlvalida)));
        assertTrue(badLink.isFinishing());
    }

    @Test
    public void anAppNotYetRegisteredSendsNothing() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.org/x");
        RecibirLink activity = Robolectric.buildActivity(RecibirLink.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(activity.sharedUrl);
    }

    @Test
    public void aLinkThatNoAppOpensIsReported() throws Exception {
        RecibirLink activity = share("example.org/sin-esquema");
        AppTestSupport.waitFor(() -> !"2d".equals(activity.linkCode));
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException; the screen answers that with the same toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.linkButton.performClick();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.noesurlvalida)));
    }

    @Test
    public void aFailedUploadEndsTheScreen() throws Exception {
        CreateLinkTest.registeredApp(AppTestSupport.startApp().get());
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.org/x");
        // The link service is stopped so the upload fails; finally restarts it for the tests that
        // follow.
        LinkServiceServer.stop();
        try {
            RecibirLink activity = Robolectric.buildActivity(RecibirLink.class, intent).setup().get();
            activity.linkButton.performClick(); // nothing to open before the link exists
            // Polls at most 500 times, each time sleeping 20 ms and advancing the main looper one
            // second, so about ten seconds of real time pass before the assertion.
            for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertTrue(activity.isFinishing());
        } finally {
            LinkServiceServer.start();
        }
    }

    @Test
    public void theStoragePermissionIsAskedWithItsReason() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecibirLink first = share("https://example.org/p");
        // With no rationale to show, the permission is asked for at once with request code 123.
        assertEquals(123, shadowOf(first).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        RecibirLink second = share("https://example.org/q");
        // With a rationale due, a dialog comes first and no request is made until its positive
        // button is pressed.
        assertNull(shadowOf(second).getLastRequestedPermission());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertEquals(123, shadowOf(second).getLastRequestedPermission().requestCode);
        // Accepting the rationale leaves the screen open.
        assertFalse(second.isFinishing());
    }
}
