// Stand-in for Google Play services com.google.android.gms.location.places.ui.PlaceSelectionListener
// (not served).
package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

/**
 * Told the place the user picked, or why none was.
 */
public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
