package com.lanlara.app.model.service;

import android.content.Context;

import com.android.volley.Response;
import com.google.android.gms.maps.model.LatLng;
import com.lanlara.app.model.pojo.DeleteResponse;
import com.lanlara.app.model.pojo.GetHotspotResponse;
import com.lanlara.app.model.pojo.HotSpotRequest;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.pojo.ShareHotSpotResponse;

/**
 * This interface represents all the hotspot service call out methods.
 *
 */
public interface HotspotService {
    /**
     * <p>This method makes rest call out to get list of hotspots</p>
     * @param context
     * @param coordinate
     * @param listener successful response listener
     * @param errorListener
     */
    void executeGetHotspotForLocationRequest(Context context, LatLng coordinate,
                                                  Response.Listener<GetHotspotResponse> listener, Response.ErrorListener errorListener);

    /**
     * <p>This method makes rest call out to get list of my hotspots</p>
     * @param context
     * @param listener successful response listener
     * @param errorListener
     */
    void executeGetMyHotspotsRequest(Context context, Response.Listener<GetHotspotResponse> listener, Response.ErrorListener errorListener);

    /**
     * <p>This method makes rest call out to share my hotspot</p>
     * @param context
     * @param hotspot
     * @param listener
     * @param errorListener
     */
    void executeShareMyHotspotRequest(Context context, HotSpotRequest hotspot, Response.Listener<ShareHotSpotResponse> listener, Response.ErrorListener errorListener);

    /**
     * <p>This method makes rest call out delete hotspot</p>
     * @param context
     * @param hotspot
     * @param listener
     * @param errorListener
     */
    void executeDeleteHotspotRequest(Context context, Hotspot hotspot, Response.Listener<DeleteResponse> listener, Response.ErrorListener errorListener);

    /**
     * <p>This method makes rest call out update hotspot</p>
     * @param context
     * @param hsid
     * @param hotspot
     * @param listener
     * @param errorListener
     */
    void executeUpdateHotspotRequest(Context context, int hsid, HotSpotRequest hotspot, Response.Listener<ShareHotSpotResponse> listener, Response.ErrorListener errorListener);

}
