/*
 * Sends hotspot requests through Volley with the session token header, and keeps the session's
 * hotspot lists and SSID maps in step with the server's answers. Each execute method builds a
 * GsonRequest for a fixed endpoint, serialising request bodies with one shared Gson, and adds it
 * to VolleyService's queue, so results arrive later through the listeners. The two fetch methods
 * wrap the caller's callbacks. When data comes back they store the list in SessionData, rebuild
 * the matching SSID map, then call the caller's listener; otherwise they clear the stored list and
 * report a message. Share passes the caller's listeners through unchanged, while delete and update
 * only check for a non-null data field.
 */
package com.lanlara.app.model.service.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.DeleteResponse;
import com.lanlara.app.model.pojo.GetHotspotResponse;
import com.lanlara.app.model.pojo.HotSpotData;
import com.lanlara.app.model.pojo.HotSpotRequest;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.pojo.ShareHotSpotResponse;
import com.lanlara.app.model.service.GsonRequest;
import com.lanlara.app.model.service.HotspotService;
import com.lanlara.app.model.service.VolleyService;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.util.Utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class implements the HotspotService interface.
 *
 */
public class HotspotServiceImpl implements HotspotService {

    private static final String TAG = HotspotServiceImpl.class.getSimpleName();
    /**
     * Created on the first getInstance call and then shared by every later caller of getInstance,
     * along with its Gson.
     */
    private static HotspotServiceImpl hotspotService;
    /**
     * One Gson is reused to serialise request bodies and to write fetched lists to the debug log.
     */
    private Gson gson;

    /**
     * Private, so instances come only from getInstance.
     */
    private HotspotServiceImpl() {
        gson = new Gson();
    }

    public static HotspotServiceImpl getInstance() {
        if (hotspotService == null) {
            hotspotService = new HotspotServiceImpl();
        }
        return hotspotService;
    }

    /**
     * Returns null when Wi-Fi is not connected, or when the device reports no Wi-Fi network info.
     */
    public static WifiInfo getWiFiInfo(Context context) {

        // The Wi-Fi network state is checked first, so the WifiManager is asked for connection
        // details only while Wi-Fi is connected.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiInfo info=null;
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {

            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // The WifiInfo describes the current connection; it is the only non-null value this
            // method can return.
            info = wifiManager.getConnectionInfo();
        }
        return info;
    }

    @Override
    public void executeGetHotspotForLocationRequest(final Context context, LatLng coordinate,
                                                    final Response.Listener<GetHotspotResponse> responseListener, final Response.ErrorListener errorListener) {
        // Any exception thrown while building or queuing the request, for example a
        // NullPointerException from a null coordinate, is printed by the catch below and neither
        // listener is called.
        try {
            // Coordinates are sent with two decimals, for example 31.52341 becomes "31.52". A
            // value between -1 and 1 loses its leading zero, so 0.5 becomes ".50". The symbols
            // are fixed, so a locale that writes a decimal comma still sends a point.
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            String url = "https://api.hotspot-service.example/b2pulseapp/services/hspmgr/v1/getHotspotsByLocation?latitude=" + df.format(coordinate.latitude) + "&longitude=" + df.format(coordinate.longitude);

            // The header map from Utility.addSessionTokenToHeader is built fresh for each request
            // and attached to it; every method in this class does the same.
            Map<String, String> headers = Utility.addSessionTokenToHeader();
            Log.d(TAG, "*** URL *** : " + url);
            // GET with a null body argument; the anonymous listeners below wrap the caller's, so
            // session state is updated before the caller hears back.
            GsonRequest<GetHotspotResponse> gsonRequest = new GsonRequest<GetHotspotResponse>
                    (Request.Method.GET,
                            url,
                            GetHotspotResponse.class,
                            null,
                            headers,
                            new Response.Listener<GetHotspotResponse>() {
                                @Override
                                public void onResponse(GetHotspotResponse response) {

                                    // An empty body gives a null response, which is reported
                                    // like a failed request.
                                    if (response != null && response.getData() != null) {

                                        // The list is stored first, then the SSID map is rebuilt,
                                        // and only then is the caller's listener called, so a
                                        // listener reading SessionData sees both up to date.
                                        SessionData.getInstance().setHotspotData(response.getData());

                                        // populate data in hotspots hashmap
                                        createHotSpotMap(response.getData());

                                        // calling listener
                                        responseListener.onResponse(response);

                                        // Logged after the caller's listener has run; the data is
                                        // serialised as HotSpotData only for this debug line.
                                        Log.d(TAG, "*** STATUS_CODE *** : " + response.getStatusCode());
                                        Log.d(TAG, "*** HOTSPOTS LIST :*** " + gson.toJson(response.getData(), HotSpotData.class));

                                    } else {
                                        // Clears only the stored location list; the SSID map from
                                        // the last successful fetch is left as it was.
                                        SessionData.getInstance().setHotspotData(null);
                                        // A parsed response without data reports its own server
                                        // message, while a null response falls back to the
                                        // no-hotspots string.
                                        errorListener.onErrorResponse(new VolleyError(response != null ? response.getStatusMsg() : context.getString(R.string.no_hotspots_found_msg)));
                                    }

                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    SessionData.getInstance().setHotspotData(null);
                                    // The Volley error's own details are dropped, so the caller
                                    // sees the same no-hotspots message whatever the network
                                    // failure was.
                                    errorListener.onErrorResponse(new VolleyError(context.getString(R.string.no_hotspots_found_msg)));
                                }
                            }
                    );

            // Queuing returns at once; the listeners above run later, when Volley delivers the
            // result.
            VolleyService.getInstance(context).addToRequestQueue(gsonRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the location fetch, but for the user's own hotspots. These are stored as
     * myHotSpots with their own SSID map, so the two lists do not overwrite each other.
     */
    @Override
    public void executeGetMyHotspotsRequest(final Context context, final Response.Listener<GetHotspotResponse> responseListener, final Response.ErrorListener errorListener) {
        try {
            Map<String, String> headers = Utility.addSessionTokenToHeader();

            // The headers sit where the location request passes null followed by headers, so this
            // call uses a GsonRequest constructor that takes no body argument.
            GsonRequest<GetHotspotResponse> gsonRequest = new GsonRequest<GetHotspotResponse>
                    (Request.Method.GET,
                            "https://api.hotspot-service.example/b2pulseapp/services/hspmgr/v1/getMyHotspots",
                            GetHotspotResponse.class,
                            headers,
                            new Response.Listener<GetHotspotResponse>() {
                                @Override
                                public void onResponse(GetHotspotResponse response) {

                                    if (response != null && response.getData() != null) {

                                        SessionData.getInstance().setMyHotSpots(response.getData());

                                        // populate data in hotspots hashmap
                                        createMyHotSpotMap(response.getData());

                                        // calling listener
                                        responseListener.onResponse(response);
                                    } else {
                                        // Both the list and its map are cleared here, unlike the
                                        // location fetch, which leaves its map in place.
                                        SessionData.getInstance().setMyHotSpots(null);
                                        SessionData.getInstance().setMyHotSpotsMap(null);

                                        errorListener.onErrorResponse(new VolleyError(response != null ? response.getStatusMsg() : context.getString(R.string.no_hotspots_found_msg)));
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A transport failure only reports the fixed message; the
                                    // stored myHotSpots list and map keep their last values.
                                    errorListener.onErrorResponse(new VolleyError(context.getString(R.string.no_hotspots_found_msg)));
                                }
                            }
                    );

            VolleyService.getInstance(context).addToRequestQueue(gsonRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void executeShareMyHotspotRequest(Context context, HotSpotRequest hotspot, final Response.Listener<ShareHotSpotResponse> listener, final Response.ErrorListener errorListener) {
        try {
            Map<String, String> headers = Utility.addSessionTokenToHeader();

            // The whole HotSpotRequest is serialised to JSON as the body, and the debug log below
            // prints it in full.
            String requestString = gson.toJson(hotspot, HotSpotRequest.class);
            Log.d(TAG, "Share Wifi Body: " + requestString);

            // The caller's listeners go straight into the request, so any status checking is left
            // to them and SessionData is not touched.
            GsonRequest<ShareHotSpotResponse> gsonRequest = new GsonRequest<ShareHotSpotResponse>(
                    Request.Method.POST,
                    "https://api.hotspot-service.example/b2pulseapp/services/hspmgr/v1/shareHotspot",
                    ShareHotSpotResponse.class,
                    requestString,
                    headers,
                    listener,
                    errorListener
            );

            VolleyService.getInstance(context).addToRequestQueue(gsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void executeDeleteHotspotRequest(Context context, final Hotspot hotspot, final Response.Listener<DeleteResponse> listener, final Response.ErrorListener errorListener) {
        try {
            Map<String, String> headers = Utility.addSessionTokenToHeader();
            // The hotspot's id is appended as a path segment; for example, an id of 42 makes the
            // URL end in deleteHotspot/42.
            String url = "https://api.hotspot-service.example/b2pulseapp/services/hspmgr/v1/deleteHotspot/" + hotspot.getHsId();
            GsonRequest<DeleteResponse> gsonRequest = new GsonRequest<DeleteResponse>(Request.Method.DELETE,
                    url,
                    DeleteResponse.class,
                    null,
                    headers,
                    new Response.Listener<DeleteResponse>() {
                        @Override
                        public void onResponse(DeleteResponse response) {
                            // Success means a parsed body with non-null data; the status code is
                            // not checked.
                            if (response != null && response.getData() != null) {

                                listener.onResponse(response);
                            } else {
                                // Transport errors go straight to the caller's errorListener
                                // without being wrapped; an empty body has no message.
                                errorListener.onErrorResponse(new VolleyError(response != null ? response.getStatusMsg() : null));
                            }
                        }
                    },
                    errorListener
            );

            VolleyService.getInstance(context).addToRequestQueue(gsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void executeUpdateHotspotRequest(final Context context, final int hsid, final HotSpotRequest hotspot, final Response.Listener<ShareHotSpotResponse> listener, final Response.ErrorListener errorListener) {

        try {
            Map<String, String> headers = Utility.addSessionTokenToHeader();
            // The id comes as a separate argument rather than from the body and is appended to the
            // path; the update is still sent with POST.
            String url = "https://api.hotspot-service.example/b2pulseapp/services/hspmgr/v1/updateHotspot/" + hsid;
            String requestString = gson.toJson(hotspot, HotSpotRequest.class);

            GsonRequest<ShareHotSpotResponse> gsonRequest = new GsonRequest<ShareHotSpotResponse>(
                    Request.Method.POST,
                    url,
                    ShareHotSpotResponse.class,
                    requestString,
                    headers,
                    new Response.Listener<ShareHotSpotResponse>() {
                        @Override
                        public void onResponse(ShareHotSpotResponse response) {
                            // As with delete, a non-null data field counts as success and the
                            // status code is not consulted.
                            if (response != null && response.getData() != null) {

                                listener.onResponse(response);
                            } else {
                                errorListener.onErrorResponse(new VolleyError(response != null ? response.getStatusMsg() : null));
                            }
                        }
                    },
                    errorListener
            );

            VolleyService.getInstance(context).addToRequestQueue(gsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method creates a hashmap of the given hotspots keyed by SSID
     * and stores it in the session.
     *
     * @param data
     */
    private void createHotSpotMap(HotSpotData data) {
        // Each hotspot is keyed by its SSID. When two hotspots share an SSID, the later one in the
        // list replaces the earlier, so the map can hold fewer entries than the list.
        List<Hotspot> hotspotList = data.getHostspots();
        Map<String, Hotspot> hotspotsMap = new HashMap<String, Hotspot>();
        for (Hotspot hotspot : hotspotList) {
            hotspotsMap.put(hotspot.getSsid(), hotspot);
        }
        // A new map replaces the stored one on each successful location fetch; it is not merged
        // with the old one.
        SessionData.getInstance().setHotSpotMap(hotspotsMap);
    }

    /**
     * This method creates a hashmap of the user's own hotspots keyed by SSID
     * and stores it in the session.
     *
     * @param data
     */
    private void createMyHotSpotMap(HotSpotData data) {
        // Same SSID keying as the location map, so duplicate SSIDs in the user's own list also
        // collapse to the last one.
        List<Hotspot> hotspotList = data.getHostspots();
        Map<String, Hotspot> hotspotsMap = new HashMap<String, Hotspot>();
        for (Hotspot hotspot : hotspotList) {
            hotspotsMap.put(hotspot.getSsid(), hotspot);
        }
        // Stored under the separate my-hotspots map, leaving the location map from
        // createHotSpotMap untouched.
        SessionData.getInstance().setMyHotSpotsMap(hotspotsMap);
    }


}
