// Stand-in for Google Play services maps com.google.android.gms.maps.model.Marker (not served for
// the support library): a marker on the map, kept as data; showing its info window asks the map's
// adapter for the window's view, as a real map does, and keeps it without drawing it.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

/**
 * A marker made by GoogleMap.addMarker. Equality is identity, as each addMarker makes a new one.
 */
public final class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final GoogleMap map;
    private View infoWindow;

    public Marker(MarkerOptions options, GoogleMap map) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** The adapter's whole window, or its contents when it gives none. */
    public void showInfoWindow() {
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
    }

    /** Not in the real class: the view of the info window last shown, for a test to read. */
    public View getInfoWindow() {
        return infoWindow;
    }
}
