// Stand-in for Google Play services com.google.android.gms.location.places.Place (not served).
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place picked by the user.
 */
public interface Place {
    LatLng getLatLng();

    CharSequence getName();
}
