// Stand-in for the Google Play services security provider installer: there are no Play services
// on this machine, so install always reports them unavailable.
package security;

import android.content.Context;
import services.RepairableServicesException;
import services.ServicesUnavailableException;

public final class ProviderSetup {
    public static void install(Context context) throws RepairableServicesException, ServicesUnavailableException {
        throw new ServicesUnavailableException();
    }
}
