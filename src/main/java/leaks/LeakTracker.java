package leaks;

/* Where leaked references would be tracked; this build tracks none, so it has no members */
public final class LeakTracker {
}
