// Stand-in for the ad service's callback of ad events (ads can't be had here): an event notifies
// the callback's target.
package adevents;

public interface AdEventCallback {
    void notifyTarget();
}
