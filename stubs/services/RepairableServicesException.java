// Stand-in for the Google Play services "repairable" failure, carrying its status code.
package services;

public final class RepairableServicesException extends Exception {
    public final int statusCode;

    public RepairableServicesException(int statusCode) {
        super("Google Play services repairable, status " + statusCode);
        this.statusCode = statusCode;
    }
}
