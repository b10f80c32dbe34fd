// Stand-in for the Play services ads request configuration (child/underage tags, rating, test devices).
package adsdk;

import java.util.List;

public final class AdRequestSettings {
    public AdRequestSettings(int childDirected, int underAge, String maxContentRating,
                             List<String> testDeviceIds, PrivacyState privacyState) {
    }
}
