/*
 * Builds the content view of a map marker's info window. It inflates a data-bound layout and gives
 * it a view model made from the marker's title and snippet. Returning null from getInfoWindow
 * keeps the map's default frame, so getInfoContents supplies only the inner view.
 */
package com.lanlara.app.view.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.lanlara.app.R;
import com.lanlara.app.databinding.CustomInfoWindowBinding;
import com.lanlara.app.viewmodel.CustomInfoAdapterViewmodel;

/**
 * Info window content adapter for the google map.
 */
public class CustomInfoAdapter implements GoogleMap.InfoWindowAdapter {

    private final Activity activity;

    public CustomInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null tells the map to draw its default window frame around the view from getInfoContents.
     */
    @Override public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override public View getInfoContents(Marker marker) {

        CustomInfoWindowBinding layoutInfoWindowBinding =
                DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.custom_info_window,
                        null, false);

        // Each marker must carry a snippet, since equals is called on it directly. The match is
        // exact text against the localized error string; only then is the view model's flag true.
        if (marker.getSnippet()
                .equals(activity.getString(R.string.error_not_in_range))) {
            layoutInfoWindowBinding.setViewModel(
                    new CustomInfoAdapterViewmodel(marker.getTitle(), marker.getSnippet(), true));
        } else {
            layoutInfoWindowBinding.setViewModel(
                    new CustomInfoAdapterViewmodel(marker.getTitle(), marker.getSnippet(), false));
        }

        // The map draws the view at once and never attaches it, so the bindings run here.
        layoutInfoWindowBinding.executePendingBindings();
        return layoutInfoWindowBinding.getRoot();
    }
}
