/*
 * Drives the list of the user's own WiFi hotspots. Construction sends a request for them, and
 * whether it succeeds or fails, the sharing status is written to the session user and
 * fetchHotspots runs. fetchHotspots requests hotspots near the session location, and initView then
 * rebuilds the list from SessionData. The class also implements the adapter's interaction
 * callbacks: it forwards screen actions to the data listener and asks for confirmation before a
 * delete. A context menu on a list item records the tapped hotspot so that the Edit or Delete
 * choice acts on it.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.DeleteResponse;
import com.lanlara.app.model.pojo.GetHotspotResponse;
import com.lanlara.app.model.pojo.HotSpotData;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.view.activity.ShareWifiPasswordActivity;
import com.lanlara.app.view.adapter.MyWifiAdapter;

public class MyWifiViewModel extends BaseViewModel implements MyWifiAdapter.OnAdapterInteraction {

    private MyWifiDataListener dataListener;
    /**
     * The adapter and layout manager stay null until initView finds hotspots in the session.
     */
    private ObservableField<MyWifiAdapter> myWifiAdapter = new ObservableField<>();
    private ObservableField<LinearLayoutManager> layoutManager = new ObservableField<>();
    /**
     * Both start GONE; initView shows the list, and a failed owned-hotspot fetch shows the
     * message.
     */
    private ObservableField<Integer> noHotSpotVisibility = new ObservableField<>(View.GONE);
    private ObservableField<Integer> myWifiVisibility = new ObservableField<>(View.GONE);
    private ObservableField<String> noHotSpotText = new ObservableField<>();
    /**
     * Guards fetchHotspots so a call made while a location request is in flight sends nothing;
     * both callbacks clear it.
     */
    private boolean isFetchingHotSpots;
    /**
     * Set by onCreateContextMenu and read when a menu item is chosen, so it refers to the last
     * item whose menu opened.
     */
    private Hotspot selectedHotspot;

    public MyWifiViewModel(Context context, MyWifiDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
        fetchMyWifi();
    }

    /**
     * Reads the hotspots from SessionData rather than from any response; with none stored,
     * visibility and adapter are left as they were. A new adapter is created on each call.
     */
    private void initView() {
        HotSpotData hotSpotData = SessionData.getInstance().getMyHotSpots();
        if (hotSpotData != null) {
            noHotSpotVisibility.set(View.GONE);
            myWifiVisibility.set(View.VISIBLE);
            myWifiAdapter.set(new MyWifiAdapter(context, hotSpotData.getHostspots(), this));
            layoutManager.set(new LinearLayoutManager(context));
            myWifiAdapter.get().notifyDataSetChanged();
        }
    }

    private void fetchMyWifi() {
        HotspotServiceImpl.getInstance().executeGetMyHotspotsRequest(context,
                new Response.Listener<GetHotspotResponse>() {
                    @Override
                    public void onResponse(GetHotspotResponse response) {
                        // The sharing status from the response is stored on the session user
                        // before the nearby fetch starts.
                        SessionData.getInstance().getUserData().setSharingStatus(response.getData().getSharingStatus());
                        fetchHotspots();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the message view shows the error text and sharing is treated
                        // as off. The nearby fetch still runs, and initView may then show the list
                        // again if the session holds hotspots.
                        noHotSpotVisibility.set(View.VISIBLE);
                        myWifiVisibility.set(View.GONE);
                        noHotSpotText.set(error.getMessage());
                        SessionData.getInstance().getUserData().setSharingStatus(false);
                        fetchHotspots();
                    }
                });
    }

    private void fetchHotspots() {
        // Without a location fix nothing is fetched; the progress shown earlier is hidden and my
        // hotspots are listed from the session.
        if (SessionData.getInstance().getLocation() == null) {
            dataListener.hideProgress();
            initView();
            return;
        }
        LatLng currentLatLng =
                new LatLng(SessionData.getInstance().getLocation().getLatitude(),
                        SessionData.getInstance().getLocation().getLongitude());
        // A call made while busy returns without hiding progress; the running request's callbacks
        // hide it.
        if(!isFetchingHotSpots) {
            isFetchingHotSpots = true;
            HotspotServiceImpl.getInstance().executeGetHotspotForLocationRequest(context, currentLatLng,
                    new Response.Listener<GetHotspotResponse>() {
                        @Override
                        public void onResponse(GetHotspotResponse response) {
                            dataListener.hideProgress();
                            initView();
                            isFetchingHotSpots = false;
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On error the list is not rebuilt, so it keeps its previous state.
                            dataListener.hideProgress();
                            isFetchingHotSpots = false;
                        }
                    });
        }
    }

    private void deleteWifi(Hotspot hotspot) {
        // Progress stays on after a successful delete, because fetchMyWifi leads to fetchHotspots,
        // which hides it.
        dataListener.showProgress();
        HotspotServiceImpl.getInstance().executeDeleteHotspotRequest(context, hotspot,
                new Response.Listener<DeleteResponse>() {
                    @Override
                    public void onResponse(DeleteResponse response) {
                        // Only a "0" status refreshes the list; any other code shows the server's
                        // message.
                        if (response.getStatusCode().equalsIgnoreCase("0")) {
                            // Refreshing restarts the same owned-hotspot request chain that the
                            // constructor runs.
                            fetchMyWifi();
                        } else {
                            dataListener.hideProgress();
                            showAlertDialog("Error", response.getStatusMsg(), true,
                                    context.getString(R.string.ok_txt), null, new AlertDialogHandler() {
                                        @Override
                                        public void onPositiveButtonClicked() {
                                        }
                                    });
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dataListener.hideProgress();
                        showAlertDialog("Error", error.getMessage(), true,
                                context.getString(R.string.ok_txt), null, new AlertDialogHandler() {
                                    @Override
                                    public void onPositiveButtonClicked() {
                                    }
                                });
                    }
                });

    }

    /**
     * This and the callbacks below forward unchanged to the data listener, so the adapter acts
     * through the hosting screen.
     */
    @Override
    public FragmentActivity getActivity() {
        return dataListener.getActivity();
    }

    @Override
    public void startActivityForResult(Intent startIntent, int requestCode) {
        dataListener.startActivityForResult(startIntent, requestCode);
    }

    @Override
    public void setTitle(String title) {
        dataListener.setTitle(title);
    }

    @Override
    public void finish() {
        dataListener.finish();
    }

    @Override
    public void showAlertDialog(String title, String message, boolean cancelable,
                                String positiveButton, String negativeButton,
                                final AlertDialogHandler alertDialogHandler) {
        dataListener.showAlertDialog(title, message, cancelable, positiveButton, negativeButton,
                alertDialogHandler);
    }

    @Override
    public void startActivityForResult(Intent startIntent, int requestCode, Bundle bundle) {
        dataListener.startActivityForResult(startIntent, requestCode, bundle);
    }

    @Override
    public void startActivity(Intent startIntent) {
        dataListener.startActivity(startIntent);
    }

    @Override
    public void hideProgress() {
        dataListener.hideProgress();
    }

    @Override
    public void showProgress() {
        dataListener.showProgress();
    }

    @Override
    public void setResult(int resultCode) {
        dataListener.setResult(resultCode);
    }

    @Override
    public void deleteHotspot(final Hotspot hotspot) {
        // Only OK on this confirmation calls deleteWifi; cancel does nothing.
        showAlertDialog("Delete Hotspot!", "Are you sure you want to delete the WiFi "
                + hotspot.getSsid() + "?", true,
                context.getString(R.string.ok_txt), context.getString(R.string.cancel),
                new AlertDialogHandler() {
                    @Override
                    public void onPositiveButtonClicked() {
                        deleteWifi(hotspot);
                    }
                });
    }

    @Override
    public void showToast(String msg) {
        dataListener.showToast(msg);
    }

    @Override
    public void hideKeyBoard() {
        dataListener.hideKeyBoard();
    }

    public ObservableField<MyWifiAdapter> getMyWifiAdapter() {
        return myWifiAdapter;
    }

    public ObservableField<LinearLayoutManager> getLayoutManager() {
        return layoutManager;
    }

    public ObservableField<Integer> getNoHotSpotVisibility() {
        return noHotSpotVisibility;
    }

    /**
     * Replaces the field object itself, not the value it holds.
     */
    public void setNoHotSpotVisibility(ObservableField<Integer> noHotSpotVisibility) {
        this.noHotSpotVisibility = noHotSpotVisibility;
    }

    public ObservableField<String> getNoHotSpotText() {
        return noHotSpotText;
    }

    public void setNoHotSpotText(ObservableField<String> noHotSpotText) {
        this.noHotSpotText = noHotSpotText;
    }

    public ObservableField<Integer> getMyWifiVisibility() {
        return myWifiVisibility;
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The tapped view's tag must hold the Hotspot it shows; the titles added here are the
        // strings onContextItemSelected matches.
        selectedHotspot = (Hotspot)v.getTag();
        menu.setHeaderTitle("Select");
        menu.add("Edit");
        menu.add("Delete");
    }

    public void onContextItemSelected(MenuItem item) {
        // Titles are matched exactly, so renaming a menu entry needs the same change here; other
        // titles are ignored.
        switch (item.getTitle().toString()) {
            case "Edit":
                editHotspot(selectedHotspot);
                break;
            case "Delete":
                deleteHotspot(selectedHotspot);
                break;
        }
    }

    private void editHotspot(Hotspot selectedHotspot) {
        // Opens the share screen in edit mode with the hotspot as extra "HOTSPOT" and the flag
        // "Edit", using request code 111.
        Intent shareIntent = ShareWifiPasswordActivity.getStartIntent(context);
        shareIntent.putExtra("HOTSPOT", selectedHotspot);
        shareIntent.putExtra("Edit", true);
        dataListener.startActivityForResult(shareIntent, 111);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the result code, not the request code: a result of 111 shows the success
        // toast, and any other result is ignored.
        switch (resultCode) {
            case 111 :
                dataListener.showToast("Successfully updated your WiFi Hotspot.");
                break;
        }
    }

    public interface MyWifiDataListener extends BaseViewModel.DataListener {

    }

    /**
     * Rebuilds the list from the hotspots currently in SessionData without any network request.
     */
    public void updateMyWifiList() {
        initView();
    }
}
