package fontresult;

import android.graphics.Typeface;

// The outcome of a font request: result code 0 with the typeface, or the failure code.
public final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
