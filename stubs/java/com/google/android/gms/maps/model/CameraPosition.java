// Stand-in for Google Play services maps com.google.android.gms.maps.model.CameraPosition (not
// served for the support library): where the camera points.
package com.google.android.gms.maps.model;

/**
 * The camera's target and zoom level.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
