package checks;

import android.os.Build;

/* A platform version test. */
public final class VersionChecks {
    private VersionChecks() {
    }

    /** Whether this is Android 13 or newer. */
    public static boolean isAndroid13OrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
