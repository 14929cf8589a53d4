/*
 * Builds the Wi-Fi list for a swipe-to-refresh screen by merging the device's latest scan results
 * with the saved hotspots held in SessionData, and connects to an entry when it is tapped.
 * getScanResultsAndSetAdapter turns scan results into item view models and publishes a new
 * HotSpotAdapter through an observable field. Rows are ordered with the current network first,
 * then the others by signal strength, then saved hotspots that are out of range. A tap connects
 * directly with a stored key or no key, asks for a password, or offers to turn Wi-Fi on.
 * connectToWifi records the target SSID and sets isConnecting, which the supplicant-state receiver
 * reads to report the outcome, so setupReceiver must run before an attempt and before
 * unregisterReceiver.
 */
package com.lanlara.app.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.lanlara.app.R;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.util.Constants;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.util.Utility;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.view.adapter.HotSpotAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotspotListFragmentViewmodel extends BaseViewModel {

    /**
     * Set to a new adapter on every rescan; setting the field lets data binding swap the list's
     * adapter.
     */
    private ObservableField<HotSpotAdapter> adapter = new ObservableField<>();
    private ObservableField<SwipeRefreshLayout.OnRefreshListener> refreshListener = new ObservableField<>();
    private HotspotDataListener dataListener;
    WifiManager wifiManager;
    /**
     * Same order as the adapter's rows, so onItemClick indexes it by the tapped position;
     * replaced, not mutated, on each rescan.
     */
    private List<HotspotListItemViewModel> hotspotList;
    /**
     * Entry whose SSID matches the current network in the latest scan, or null; reset at the start
     * of each rebuild.
     */
    private HotspotListItemViewModel connectedHotSpot;
    /**
     * Set only after addNetwork succeeds and cleared by the receiver on COMPLETED or on an
     * authentication error, so state broadcasts outside an attempt are ignored.
     */
    private boolean isConnecting;
    /**
     * Kept without quotes, to match the connected SSID after its quotes are stripped.
     */
    private String connectingSSID;


    /**
     * Lets layouts bind a refresh listener to a SwipeRefreshLayout with app:onRefresh.
     */
    @BindingAdapter("app:onRefresh")
    public static void setOnRefreshListener(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener listener) {
        view.setOnRefreshListener(listener);
    }

    public HotspotListFragmentViewmodel(Context context, HotspotDataListener dataListener, boolean showHelperText) {
        super(context);
        this.dataListener = dataListener;
        // Rescans and stops the spinner straight away, since getScanResultsAndSetAdapter runs
        // synchronously.
        refreshListener.set(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getScanResultsAndSetAdapter();
                dataListener.setRefreshing(false);
            }
        });
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Fills the list once at construction so hotspotList is set before any tap.
        getScanResultsAndSetAdapter();
    }

    public void setupReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // Must be paired with unregisterReceiver; hideProgress is called only from this receiver,
        // so without registration no result is reported for a connection attempt.
        context.registerReceiver(wifiStateReceiver, filter);
    }

    BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                if (SupplicantState.isValidState(state)) {
                    // The connected SSID is read 4000 ms later rather than now, and compared to
                    // connectingSSID with quotes removed, so a reported "Cafe" matches Cafe.
                    if (state == SupplicantState.COMPLETED && isConnecting) {
                        isConnecting = false;
                        // Registered receivers run on the main thread, so this Handler posts to
                        // the main looper and the toast and adapter update happen on the UI
                        // thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                dataListener.hideProgress();
                                if(wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "").equals(connectingSSID)) {
                                    Toast.makeText(context, "Successfully connected to " + connectingSSID, Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    Toast.makeText(context, "Sorry, could not connect to " + connectingSSID, Toast.LENGTH_SHORT).show();
                                }
                                // Rescans so the connected marker moves to the newly joined
                                // network.
                                getScanResultsAndSetAdapter();
                            }
                        }, 4000);
                    } else if (isConnecting && intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0)
                            == WifiManager.ERROR_AUTHENTICATING) {
                        // A refused password ends the attempt, since COMPLETED will not come.
                        isConnecting = false;
                        dataListener.hideProgress();
                        Toast.makeText(context, "Sorry, could not connect to " + connectingSSID, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };



    public ObservableField<HotSpotAdapter> getAdapter() {
        return adapter;
    }

    public ObservableField<SwipeRefreshLayout.OnRefreshListener> getRefreshListener() {
        return refreshListener;
    }

    /**
     * Bound to the list's item click; position indexes hotspotList, which matches the adapter's
     * rows. Tapping the entry already marked connected does nothing.
     */
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        if(wifiManager.isWifiEnabled()) {
            if (hotspotList.get(position).getConnectedVisibility() != View.VISIBLE) {
                // Saved hotspots use their stored key without a prompt. Their out-of-range rows
                // have no security value, so they must stay in this branch and never reach the
                // security check below.
                if(hotspotList.get(position).getLabelVisibility() == View.VISIBLE){
                        // -999 marks a known hotspot that is not in range
                        if (hotspotList.get(position).getSignalStrength() != -999) {
                            connectToWifi(hotspotList.get(position), hotspotList.get(position).getPasswd());
                        }
                }
                else
                    if (hotspotList.get(position).getSecurity().equals(Constants.WifiSecurity.SECURITY_NONE)) {
                        connectToWifi(hotspotList.get(position), null);
                    } else {
                        final HotspotListItemViewModel hotspot = hotspotList.get(position);
                        AlertDialog.Builder alert = new AlertDialog.Builder(context);
                        final EditText edittext = new EditText(context);
                        edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        alert.setTitle("Enter Password");
                        alert.setView(edittext);
                        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The entry tapped, even if a refresh rebuilt the list meanwhile.
                                connectToWifi(hotspot, edittext.getText().toString());
                            }
                        });
                        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {}
                        });
                        alert.show();

                    }
            }
        }
        else{
            // Only turns Wi-Fi on; no connection is started, so the user has to tap the row again.
            dataListener.showAlertDialog(context.getString(R.string.enable_wifi), context.getString(R.string.enable_wifi_msg), true, context.getString(R.string.ok_txt), context.getString(R.string.cancel), new AlertDialogHandler() {
                @Override
                public void onPositiveButtonClicked() {
                    wifiManager.setWifiEnabled(true);
                }
            });
        }
    }
    /**
     * Adds a network profile for the hotspot and starts joining it; the outcome comes later from
     * wifiStateReceiver. networkPass is null only for open networks; for WEP and WPA it is wrapped
     * in quotes, which the platform reads as a plain-text key.
     */
    private void connectToWifi(HotspotListItemViewModel hotspot, String networkPass) {
        WifiConfiguration conf = new WifiConfiguration();
        // WifiConfiguration expects a plain-text SSID inside double quotes.
        conf.SSID = "\"" + hotspot.getSsId() + "\"";
        switch (hotspot.getSecurity()) {
            case SECURITY_NONE:
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;

            case SECURITY_WEP:
                // Only key slot 0 is filled, and it is made the transmit key.
                conf.wepKeys[0] = String.format("\"%s\"", networkPass);
                conf.wepTxKeyIndex = 0;
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                break;

            case SECURITY_WPA:
            case SECURITY_WPA2:
                conf.preSharedKey = String.format("\"%s\"", networkPass);
                break;
            // Any other security value is configured as an open network.
            default:
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // addNetwork returns -1 when the profile is rejected; in that case the attempt ends here
        // and no progress is shown.
        int id = wifiManager.addNetwork(conf);
        if (id != -1) {
            // Passing true disables the other configured networks so the device joins this one.
            wifiManager.enableNetwork(id, true);
            connectingSSID = hotspot.getSsId();
            isConnecting = true;
            dataListener.showProgress();
        }
        else{
            Toast.makeText(context, "Sorry, could not connect to "+ hotspot.getSsId(), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isHexString(String s) {
        boolean isHex = false;
        try {
            Long.parseLong(s, 16);
            isHex = true;
        } catch (NumberFormatException ignore) {
        }
        return isHex;

    }

    /**
     * Reads the results of the last system scan (no new scan is started here), rebuilds
     * hotspotList and publishes a fresh adapter.
     */
    public void getScanResultsAndSetAdapter() {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifiManager.getScanResults();
        hotspotList = getHotSpotsFromScanResults(scanResults);

        adapter.set(new HotSpotAdapter(context, hotspotList));
    }

    /**
     * Scan entries are keyed by SSID, so a repeated SSID keeps its last scan result. Example with
     * strengths -40 and -70 plus connected network C: the ascending sort gives [-70, -40],
     * appending C gives [-70, -40, C], and reversing gives [C, -40, -70]. Saved hotspots neither
     * scanned nor current are then appended in their own sort order with strength -999.
     */
    private List<HotspotListItemViewModel> getHotSpotsFromScanResults(List<ScanResult> scanResults) {
        List<HotspotListItemViewModel> hotSpotList = new ArrayList<>();
        Map<String, Hotspot> hotspotMap = new HashMap<>();
        if(SessionData.getInstance().getHotSpotMap() != null)
        hotspotMap = SessionData.getInstance().getHotSpotMap();
        // Writes distances onto the shared Hotspot objects before they are formatted below.
        calculateDistanceFromCurrentLocation(hotspotMap);
        Map<String, HotspotListItemViewModel> hotspotViewModelMap = new HashMap<>();
        String currentSsid = Utility.getCurrentSsid(context);
        connectedHotSpot = null;
        for(ScanResult scanResult : scanResults){
            // Hidden networks report an empty SSID and are skipped.
            if(!TextUtils.isEmpty(scanResult.SSID)){
                HotspotListItemViewModel viewModel = new HotspotListItemViewModel();
                viewModel.setSsId(scanResult.SSID);
                // Security is set before strength because setSignalStrength picks the open or
                // locked icon from it.
                viewModel.setSecurity(Utility.getSecurity(scanResult));
                viewModel.setSignalStrength(scanResult.level);
                if(hotspotMap.containsKey(scanResult.SSID)) {
                    viewModel.setLabelVisibility(View.VISIBLE);
                    viewModel.setDistance(String.format("%.2f", hotspotMap.get(scanResult.SSID).getDistance()) + " KM");
                    viewModel.setPasswd(hotspotMap.get(scanResult.SSID).getLanlaraKey());
                }
                if (scanResult.SSID.equals(currentSsid)) {
                    viewModel.setConnectedVisibility(View.VISIBLE);
                    connectedHotSpot = viewModel;
                } else {
                    // The connected entry stays out of this map so it is not sorted with the rest.
                    hotspotViewModelMap.put(viewModel.getSsId(), viewModel);
                }
            }
        }
        hotSpotList.addAll(hotspotViewModelMap.values());
        Collections.sort(hotSpotList);
        if (connectedHotSpot != null)
            hotSpotList.add(connectedHotSpot);
        Collections.reverse(hotSpotList);
        List<Hotspot> hotspots = new ArrayList<>(hotspotMap.values());
        Collections.sort(hotspots);

        List<HotspotListItemViewModel> tempHotspots = new ArrayList<>();
        for(Hotspot hotspot : hotspots){
            if(!hotspotViewModelMap.containsKey(hotspot.getSsid()) && !hotspot.getSsid().equals(currentSsid)){
                HotspotListItemViewModel viewmodel = new HotspotListItemViewModel();
                viewmodel.setSsId(hotspot.getSsid());
                viewmodel.setLabelVisibility(View.VISIBLE);
                viewmodel.setDistance(String.format("%.2f", hotspot.getDistance()) + " KM");
                viewmodel.setPasswd(hotspot.getLanlaraKey());
                // -999 selects the off icon and makes a tap on this row do nothing.
                viewmodel.setSignalStrength(-999);
                hotspotViewModelMap.put(hotspot.getSsid(), viewmodel);
                tempHotspots.add(viewmodel);
            }
        }
        hotSpotList.addAll(tempHotspots);
        return hotSpotList;
    }

    /**
     * Without a stored location every distance becomes 100; otherwise the result of
     * Utility.distance is divided by 1000 and later shown with a KM suffix.
     */
    private void calculateDistanceFromCurrentLocation(Map<String, Hotspot> hotspotMap) {
        Location location = SessionData.getInstance().getLocation();
        for(Hotspot hotspot : hotspotMap.values()){
            double distance;
            if(location != null){
                distance = Utility.distance(location.getLatitude(), hotspot.getHotspotLatitude(), location.getLongitude(), hotspot.getHotspotLongitude(),0, 0.0);
                distance = distance /1000;
                hotspot.setDistance(distance);
            }
            else hotspot.setDistance(100);
        }
    }

    /**
     * Throws IllegalArgumentException if setupReceiver was not called first.
     */
    public void unregisterReceiver() {
        context.unregisterReceiver(wifiStateReceiver);
    }

    /**
     * Adds control of the swipe spinner to the base callbacks used here, such as progress and
     * alert dialogs.
     */
    public interface HotspotDataListener extends DataListener {
        void setRefreshing(boolean refreshing);

    }
}
