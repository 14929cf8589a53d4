/*
 * Backs the share-Wi-Fi fragment: it centres the map on the session location, asks for nearby
 * hotspots, and sets the bound status, Wi-Fi name and share button. initView picks one of three
 * states: not connected, connected to a network already in the user's hotspot map, or connected to
 * an unshared network. The share button routes by its label either to the password screen or to
 * the how-to screen, and result 111 refreshes the view. The listener is static so the static
 * WifiReceiver can re-run initView on broadcasts.
 */
package com.lanlara.app.viewmodel;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.GetHotspotResponse;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.activity.HotspotListActivity;
import com.lanlara.app.view.activity.HowToShareActivity;
import com.lanlara.app.view.activity.ShareWifiPasswordActivity;
import com.lanlara.app.view.fragment.ShareWifiFragment;

public class ShareWifiViewModel extends BaseViewModel implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener {
    private static final String TAG = ShareWifiViewModel.class.getSimpleName();
    /**
     * Replaced by a new instance each time a view model is constructed.
     */
    public static WifiReceiver wifiReceiver;
    /**
     * Static so WifiReceiver can reach it; each construction overwrites it, so broadcasts go to
     * the latest listener.
     */
    private static ShareWifiDataListener dataListener;
    private GoogleMap googleMap;
    private ObservableField<String> connectionStatus = new ObservableField<>("");
    private ObservableField<Integer> tapToConnectVisibility = new ObservableField<>(View.VISIBLE);
    private ObservableField<String> wifiName = new ObservableField<>("");
    private ObservableField<Integer> shareBtnVisibility = new ObservableField<>(View.VISIBLE);
    private ObservableField<Integer> wifiNameVisibility = new ObservableField<>(View.GONE);
    private ObservableField<Drawable> shareBtnDrawable = new ObservableField<>();
    private ObservableField<String> shareBtnText = new ObservableField<>("");
    private ObservableField<Boolean> isShareBtnWhite = new ObservableField<>(false);
    /**
     * Lets only one nearby-hotspot request run at a time; both callbacks clear it.
     */
    private boolean isFetchingHotSpots;

    /**
     * The listener must be a ShareWifiFragment for the cast to work. getMapAsync reports later, so
     * this first initView runs with googleMap still null and skips the camera move.
     */
    public ShareWifiViewModel(Context context, ShareWifiDataListener dataListener) {
        super(context);
        ShareWifiViewModel.dataListener = dataListener;
        SupportMapFragment mapFragment = (SupportMapFragment)
                ((ShareWifiFragment) dataListener).getChildFragmentManager().findFragmentById(R.id.map_share_wifi);
        mapFragment.getMapAsync(this);
        wifiReceiver = new WifiReceiver();
        initView();
    }

    /**
     * Switches on the result code, not the request code; only 111 refreshes the view and thanks
     * the user.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 111:
                initView();
                dataListener.showToast("Hotspot added to Pal WiFi network. Thanks for sharing.");
                break;
        }
    }

    /**
     * The hotspot map is keyed by the unquoted SSID, so quotes are stripped before the lookup and
     * for the displayed name.
     */
    public void initView() {
        if (googleMap != null) {
            onMyLocationButtonClick();
        }
        WifiInfo wiFiInfo = HotspotServiceImpl.getWiFiInfo(context);
        if (wiFiInfo == null) {
            connectionStatus.set(context.getString(R.string.not_connected_msg));
            wifiNameVisibility.set(View.GONE);
            tapToConnectVisibility.set(View.VISIBLE);
            shareBtnText.set(context.getString(R.string.how_to_share));
            shareBtnDrawable.set(ContextCompat.getDrawable(context, R.drawable.button_with_border));
            shareBtnVisibility.set(View.VISIBLE);
            isShareBtnWhite.set(false);
        } else if (wiFiInfo != null && SessionData.getInstance().getMyHotSpotsMap() != null && SessionData.getInstance().getMyHotSpotsMap().get(wiFiInfo.getSSID().replaceAll("\"", "")) != null) {
            connectionStatus.set(context.getString(R.string.connected_sharing_msg));
            wifiNameVisibility.set(View.VISIBLE);
            wifiName.set(wiFiInfo.getSSID().replaceAll("\"", ""));
            tapToConnectVisibility.set(View.GONE);
            shareBtnText.set(context.getString(R.string.share_wifi));
            shareBtnDrawable.set(ContextCompat.getDrawable(context, R.drawable.button_selector));
            isShareBtnWhite.set(true);
            shareBtnVisibility.set(View.GONE);
        } else {
            connectionStatus.set(context.getString(R.string.connected_msg));
            wifiNameVisibility.set(View.VISIBLE);
            wifiName.set(wiFiInfo.getSSID().replaceAll("\"", ""));
            tapToConnectVisibility.set(View.GONE);
            shareBtnText.set(context.getString(R.string.share_wifi));
            shareBtnDrawable.set(ContextCompat.getDrawable(context, R.drawable.button_selector));
            shareBtnVisibility.set(View.VISIBLE);
            isShareBtnWhite.set(true);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Either fine or coarse location permission is enough. Without one, the map gets no
        // location layer, camera move or hotspot fetch.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setOnMyLocationButtonClickListener(this);
            onMyLocationButtonClick();
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        if (SessionData.getInstance().getLocation() != null && googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    SessionData.getInstance().getLocation().getLatitude(), SessionData.getInstance().getLocation().getLongitude()), 13));
            fetchHotspots();
        }
        return false;
    }

    /**
     * The location is read before the guard, so callers must check it is non-null first, as
     * onMyLocationButtonClick does.
     */
    private void fetchHotspots() {
        final LatLng myLocation = new LatLng(
                SessionData.getInstance().getLocation().getLatitude(), SessionData.getInstance().getLocation().getLongitude());

        if (!isFetchingHotSpots) {
            isFetchingHotSpots = true;
            Response.Listener<GetHotspotResponse> getNearMeHotspotResponseListener = new Response.Listener<GetHotspotResponse>() {
                @Override
                public void onResponse(GetHotspotResponse response) {
                    // The response content is not used; the view is rebuilt instead. initView
                    // calls back into fetchHotspots while the flag is still true, so that nested
                    // call does nothing and no loop starts.
                    initView();
                    isFetchingHotSpots = false;
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isFetchingHotSpots = false;
                }
            };

            HotspotServiceImpl.getInstance().executeGetHotspotForLocationRequest(
                    context, myLocation, getNearMeHotspotResponseListener, errorListener);
        }
    }

    public View.OnClickListener onShareBtnClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is compared case-insensitively with the share_wifi string, and any
                // other text, including the how-to label, opens the how-to screen.
                String label = ((TextView) v).getText().toString();
                if (context.getString(R.string.share_wifi).equalsIgnoreCase(label)) {
                    shareWiFiClicked();
                } else
                    howToShareWiFiClicked();
            }
        };
    }

    public View.OnClickListener onTapToConnectClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataListener.startActivity(HotspotListActivity.getStartIntent(context, true));
            }
        };
    }

    private void howToShareWiFiClicked() {
        dataListener.startActivity(HowToShareActivity.getStartIntent(context));
    }

    /**
     * The SSID extra is unquoted and Edit is false, so the password screen starts in create mode;
     * request code 111 pairs with the result handled in onActivityResult.
     */
    private void shareWiFiClicked() {
        Intent intent = ShareWifiPasswordActivity.getStartIntent(context);
        intent.putExtra("SSID", HotspotServiceImpl.getWiFiInfo(context).getSSID().replaceAll("\"", ""));
        intent.putExtra("Edit", false);
        dataListener.startActivityForResult(intent, 111);
    }

    public ObservableField<String> getShareBtnText() {
        return shareBtnText;
    }

    public ObservableField<Drawable> getShareBtnDrawable() {
        return shareBtnDrawable;
    }

    public ObservableField<Integer> getWifiNameVisibility() {
        return wifiNameVisibility;
    }

    public ObservableField<String> getWifiName() {
        return wifiName;
    }

    public ObservableField<Integer> getTapToConnectVisibility() {
        return tapToConnectVisibility;
    }

    public ObservableField<String> getConnectionStatus() {
        return connectionStatus;
    }

    public ObservableField<Boolean> getIsShareBtnWhite() {
        return isShareBtnWhite;
    }

    public ObservableField<Integer> getShareBtnVisibility() {
        return shareBtnVisibility;
    }


    /**
     * The intent's content is ignored; any delivered broadcast rebuilds the view through the
     * static listener, and nothing happens before a view model has set it.
     */
    public static class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (dataListener != null) {
                dataListener.initView();
            }
        }

    }

    /**
     * Lets the receiver route a refresh through the view instead of holding a view model instance.
     */
    public interface ShareWifiDataListener extends BaseViewModel.DataListener {
        public void initView();
    }
}
