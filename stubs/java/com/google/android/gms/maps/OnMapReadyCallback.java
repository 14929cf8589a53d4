// Stand-in for Google Play services maps com.google.android.gms.maps.OnMapReadyCallback (not
// served for the support library).
package com.google.android.gms.maps;

/**
 * Told once the map of a SupportMapFragment can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
