package com.facebook.imagepipeline.nativecode;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The app's request hash and a platform version test. */
public final class b_2 {

    private b_2() {
    }

    /** The request hash sent with each call to the link service: SHA-256 of the text, in lower-case hex. */
    public static String k0(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether this is Android 13 or newer. */
    public static boolean J() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
