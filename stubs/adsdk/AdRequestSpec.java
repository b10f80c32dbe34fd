// Stand-in for the Play services ads request that a banner loads.
package adsdk;

import adsupport.AdRequestBuilder;

public final class AdRequestSpec {
    public AdRequestSpec(AdRequestBuilder builder) {
    }
}
