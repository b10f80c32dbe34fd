package fontui;

import android.graphics.Typeface;

// Told the outcome of a font request, on the thread its handler runs.
public interface TypefaceCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
