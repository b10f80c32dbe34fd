// Stand-in for the Play services ads personalization state.
package adsdk;

public enum PrivacyState {
    DEFAULT
}
