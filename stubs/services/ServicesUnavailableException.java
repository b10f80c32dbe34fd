// Stand-in for the Google Play services "not available" failure.
package services;

public final class ServicesUnavailableException extends Exception {
    public ServicesUnavailableException() {
        super("Google Play services not available");
    }
}
