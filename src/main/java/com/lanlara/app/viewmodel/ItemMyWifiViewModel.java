/*
 * Formats one saved hotspot for a row in the user's Wi-Fi list and forwards the row's menu tap to
 * the listener for deletion. The labels are computed once in the constructor from the hotspot
 * passed in. setHotspot later changes only which hotspot the tap reports; the text already shown
 * stays the same.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.lanlara.app.R;
import com.lanlara.app.model.pojo.Hotspot;

public class ItemMyWifiViewModel extends BaseViewModel {
    private ItemMyWifiDataListener dataListener;

    private ObservableField<String> ssid = new ObservableField<>("");
    private ObservableField<String> bssid = new ObservableField<>("");
    private ObservableField<String> connectedUserStatus = new ObservableField<>("");
    private View view;
    private Hotspot hotspot;

    public interface ItemMyWifiDataListener extends BaseViewModel.DataListener {
        void deleteHotspot(Hotspot hotspot, View view);
    }

    public ItemMyWifiViewModel(Context context, View view, Hotspot hotspot, ItemMyWifiDataListener dataListener) {
        super(context);
        this.hotspot = hotspot;
        this.view = view;
        this.dataListener = dataListener;
        initView();
    }

    private void initView() {
        ssid.set("SSID: " + hotspot.getSsid());
        bssid.set("BSSID: " + hotspot.getHotspotBSSID());
        String status;
        // When both counts are zero a fixed message is used. Otherwise the resource is filled with
        // the user count, then the connection count, as strings, so 3 users and 7 connections pass
        // "3" and "7".
        if(hotspot.getUserCount() == 0 && hotspot.getConnectionCount() == 0){
            status = "Nobody connected to this network yet";
        }else{
            status = context.getString(R.string.mul_user_mul_conn, String.valueOf(hotspot.getUserCount()), String.valueOf(hotspot.getConnectionCount()));
        }
        connectedUserStatus.set(status);
    }

    public void setHotspot(Hotspot hotspot) {
        this.hotspot = hotspot;
    }

    public ObservableField<String> getSsid() {
        return ssid;
    }

    public ObservableField<String> getBssid() {
        return bssid;
    }

    public ObservableField<String> getConnectedUserStatus() {
        return connectedUserStatus;
    }

    public View.OnClickListener onContextMenuClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view passed on is the tapped one, not the view given to the constructor.
                dataListener.deleteHotspot(hotspot, view);
            }
        };
    }

}
