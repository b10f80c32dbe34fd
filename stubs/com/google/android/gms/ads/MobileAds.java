// Stand-in for the Google Mobile Ads entry point (Play services ads): nothing to set up here.
package com.google.android.gms.ads;

import adsdk.AdRequestSettings;
import android.content.Context;

public final class MobileAds {
    public static void setRequestConfiguration(AdRequestSettings settings) {
    }

    public static void initialize(Context context) {
    }
}
