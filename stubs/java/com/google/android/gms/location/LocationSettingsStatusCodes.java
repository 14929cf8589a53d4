// Stand-in for Google Play services com.google.android.gms.location.LocationSettingsStatusCodes
// (not served).
package com.google.android.gms.location;

/**
 * Status codes of a location settings check.
 */
public final class LocationSettingsStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8050;

    private LocationSettingsStatusCodes() {
    }
}
