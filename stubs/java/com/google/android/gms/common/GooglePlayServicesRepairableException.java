// Stand-in for Google Play services
// com.google.android.gms.common.GooglePlayServicesRepairableException (not served).
package com.google.android.gms.common;

/**
 * Play services are missing or outdated, and the user can fix it.
 */
public class GooglePlayServicesRepairableException extends Exception {

    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
