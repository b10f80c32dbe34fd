// Stand-in for the ad service's callback of an ad's lifecycle (ads can't be had here).
package adevents;

public interface AdCallback {
}
