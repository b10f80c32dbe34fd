package fontresult;

import android.graphics.Typeface;

import fontui.TypefaceCallback;

// Delivers a retrieved typeface to its callback when run.
public final class TypefaceRunnable implements Runnable {
    private final TypefaceCallback callback;
    private final Typeface typeface;

    // source and kind tell who posted it; kind 0 is the only one.
    public TypefaceRunnable(Object source, TypefaceCallback callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
