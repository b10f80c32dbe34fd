// Stand-in for the ad service's mediation adapter of banner views (ads can't be had here).
package com.google.ads.mediation;

import signals.SignalTarget;

public abstract class AbstractAdViewAdapter implements SignalTarget {
    // A signal sent through the adapter's holder; the stand-in has nothing to do with it.
    @Override
    public void signal() {
    }
}
