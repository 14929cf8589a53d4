// Stand-in for Google Play services com.google.android.gms.location.LocationRequest (not served).
package com.google.android.gms.location;

/**
 * The kind of location updates wanted.
 */
public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * The priority is ignored here.
     */
    public LocationRequest setPriority(int priority) {
        return this;
    }
}
