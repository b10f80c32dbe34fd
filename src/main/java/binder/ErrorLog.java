package binder;

import android.util.Log;

// Logs the failures of binder calls.
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("ErrorLog", message, error);
    }
}
