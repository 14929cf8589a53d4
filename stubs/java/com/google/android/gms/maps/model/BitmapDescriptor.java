// Stand-in for Google Play services maps com.google.android.gms.maps.model.BitmapDescriptor (not
// served for the support library): it keeps the resource id of a marker icon; nothing is drawn.
package com.google.android.gms.maps.model;

/**
 * A marker icon, named by its drawable or mipmap resource id.
 */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
