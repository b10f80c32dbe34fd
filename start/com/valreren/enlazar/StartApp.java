package com.valreren.enlazar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import linkservice.LinkServiceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test; run by the README's start command): starts the stand-in link service,
 * launches MainActivity in its host, Robolectric, or with -Dstart.url delivers that text to
 * RecibirLink as a shared text, then prints the texts that the screen shows and writes a picture
 * of the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        LinkServiceServer.start();
        Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> !shown.getSharedPreferences("recd", 0).getString("idusuario", "0").equals("0"));
        String url = System.getProperty("start.url", "");
        Activity screen = shown;
        if (!url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
            RecibirLink received = Robolectric.buildActivity(RecibirLink.class, intent).setup().get();
            settle(() -> !"2d".equals(received.linkCode));
            SimpleDraweeView qr = received.findViewById(R.id.imageView3);
            settle(() -> qr.getHierarchy().hasImage());
            screen = received;
        }
        View window = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        printTexts(window);
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture)); // the first frame starts the fade-in of images
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        window.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture of the window: target/screen.png");
        LinkServiceServer.stop();
    }

    /** Lets the main thread run until the condition holds (or about ten seconds pass). */
    private static void settle(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // lets fades and animations end
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
