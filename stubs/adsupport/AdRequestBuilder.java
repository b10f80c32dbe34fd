// Stand-in for the Play services ads request builder.
package adsupport;

public final class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
