// Stand-in for the ad service's mediation adapter of banner views (ads can't be had here).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
