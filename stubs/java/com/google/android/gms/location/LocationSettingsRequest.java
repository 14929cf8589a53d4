// Stand-in for Google Play services com.google.android.gms.location.LocationSettingsRequest (not
// served).
package com.google.android.gms.location;

/**
 * The location requests whose settings are to be checked.
 */
public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {
        /**
         * Requests are not kept, so every check gives the same answer.
         */
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
