// Stand-in for the Google Play services availability checker: with no Play services here there is
// no resolution to offer and no notification to show.
package services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class ServicesAvailability {
    public static final ServicesAvailability instance = new ServicesAvailability();

    public Intent getErrorResolutionIntent(int statusCode, Context context, String trackingSource) {
        return null;
    }

    public void showErrorNotification(Context context, int statusCode, PendingIntent resolution) {
    }
}
