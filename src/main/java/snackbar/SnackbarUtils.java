package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    /** A short snackbar with this text resource, shown near the view. */
    public static Snackbar make(View view, int textId) {
        return Snackbar.make(view, textId, Snackbar.LENGTH_SHORT);
    }

    public static Snackbar make(View view, CharSequence text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
    }
}
