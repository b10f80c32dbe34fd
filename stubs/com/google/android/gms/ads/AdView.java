// Stand-in for the Google Mobile Ads banner view (Play services ads, not to be had here).
package com.google.android.gms.ads;

import adsdk.AdViewBase;
import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends AdViewBase {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
