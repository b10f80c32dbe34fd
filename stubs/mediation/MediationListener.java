// Stand-in for the ad service's mediation listener (ads can't be had here).
package mediation;

public interface MediationListener {
}
