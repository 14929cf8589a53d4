// Stand-in for Google Play services
// com.google.android.gms.common.GooglePlayServicesNotAvailableException (not served).
package com.google.android.gms.common;

/**
 * Play services cannot be used on this device.
 */
public class GooglePlayServicesNotAvailableException extends Exception {

    public GooglePlayServicesNotAvailableException(String message) {
        super(message);
    }
}
