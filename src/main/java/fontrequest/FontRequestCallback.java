package fontrequest;

import fontresult.TypefaceResult;

// Hands the result of a font request on to its callback.
public interface FontRequestCallback {
    void onFailure(TypefaceResult result);
}
