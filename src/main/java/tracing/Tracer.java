package tracing;

import android.os.Build;
import android.os.Trace;

/* Whether system tracing is on */
public final class Tracer {
    private Tracer() {
    }

    public static boolean isTracing() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
