/*
 * Formats with Locale.ROOT, so numbers print alike whatever the device locale.
 */
package logging;

import android.util.Log;

import java.util.Locale;

/* Formatted log messages */
public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(Locale.ROOT, format, args));
    }
}
