/*
 * Backs the screen where a user shares a new Wi-Fi hotspot or edits one already shared. The
 * constructor decides whether the network is open, either from the edited hotspot or from the
 * current connection. An open network shows the captive-portal switch, and a secured one shows the
 * password field. Typing a password enables the share button; a click validates, then asks for
 * confirmation. Confirming sends either an update for the edited hotspot, or an address check and
 * share request. A successful share refetches the user's hotspots, saves the sharing status to
 * SessionData and SharedPreferences, and finishes with result 111.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.location.Address;
import android.location.Geocoder;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.GetHotspotResponse;
import com.lanlara.app.model.pojo.HotSpotRequest;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.pojo.ShareHotSpotResponse;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.util.Constants;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.util.SimpleTextWatcher;
import com.lanlara.app.util.Utility;
import com.lanlara.app.util.handler.AlertDialogHandler;

import java.io.IOException;
import java.util.List;

public class ShareWifiPasswordViewModel extends BaseViewModel {
    private static final String TAG = ShareWifiPasswordViewModel.class.getSimpleName();
    private ShareWifiPasswordDataListener dataListener;
    /**
     * Starts false so a secured network needs a password first; both open-network branches of the
     * constructor set it true at once.
     */
    private ObservableField<Boolean> isShareEnabled = new ObservableField<>(false);
    private ObservableField<String> password = new ObservableField<>("");
    private ObservableField<Integer> captivePortalVisibility = new ObservableField<>(View.GONE);
    private ObservableField<Integer> passwordVisibility = new ObservableField<>(View.GONE);
    private ObservableField<Boolean> isCaptive = new ObservableField<>(false);
    /**
     * Set only in edit mode and sent as the target id of the update request.
     */
    private int hsId;
    /**
     * Filled on the main thread by the background geocoder lookup; stays null until it returns,
     * when no location was known, or when the lookup throws, and checkShareWifiData then refuses
     * to share.
     */
    private String hotspotAddress;
    private boolean isEditing;
    private final boolean isOpenNetwork;
    /**
     * Set only when creating; getHotspot reads it only while isEditing is false.
     */
    private WifiInfo wifiInfo;
    private Hotspot editedHotspot;

    /**
     * Edit mode takes everything from the given hotspot and never reads the live connection.
     * Create mode reads the current connection, checks the scan results for security and starts
     * the address lookup.
     */
    public ShareWifiPasswordViewModel(Context context, boolean isEdit, Hotspot hotspot, ShareWifiPasswordDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
        if (isEdit) {
            isEditing = true;
            editedHotspot = hotspot;
            hsId = hotspot.getHsId();
            // An edited hotspot counts as open exactly when it has no stored key, and its saved
            // captive flag seeds the switch.
            isOpenNetwork = hotspot.getLanlaraKey() == null;
            if (isOpenNetwork) {
                captivePortalVisibility.set(View.VISIBLE);
                isShareEnabled.set(true);
                isCaptive.set(hotspot.getHotspotIsCaptive());
            } else {
                passwordVisibility.set(View.VISIBLE);
            }
        } else {
            wifiInfo = HotspotServiceImpl.getWiFiInfo(context);
            isOpenNetwork = isOpenNetwork(wifiInfo);
            if (isOpenNetwork) {
                captivePortalVisibility.set(View.VISIBLE);
                isShareEnabled.set(true);
            } else {
                passwordVisibility.set(View.VISIBLE);
            }
            isEditing = false;
            // Without a session location no lookup runs, so hotspotAddress stays null and a later
            // share shows the address error.
            if (SessionData.getInstance().getLocation() != null) {
                getUserAddress(SessionData.getInstance().getLocation().getLatitude(), SessionData.getInstance().getLocation().getLongitude());
            }
        }
    }

    public ObservableField<Integer> getCaptivePortalVisibility() {
        return captivePortalVisibility;
    }

    public ObservableField<Integer> getPasswordVisibility() {
        return passwordVisibility;
    }

    /**
     * Non-empty text is stored and enables sharing. Empty text only disables the button and leaves
     * password at its last non-empty value.
     */
    public TextWatcher onPasswordChanged() {
        return new SimpleTextWatcher() {
            @Override
            protected void onValueChanged(String newValue) {
                if (!newValue.isEmpty()) {
                    password.set(newValue);
                    isShareEnabled.set(true);
                } else {
                    isShareEnabled.set(false);
                }
            }
        };
    }

    /**
     * Open networks go straight to confirmation. Otherwise the old error is cleared and the
     * trimmed password needs at least 8 characters: " abc1234 " trims to 7 and shows the error,
     * while "abc12345" passes.
     */
    public View.OnClickListener onShareClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenNetwork) {
                    showShareWifiConfirmation();
                } else {
                    dataListener.getPasswordTextInputLayout().setError(null);
                    if (password.get().trim().length() >= 8) {
                        showShareWifiConfirmation();
                    } else dataListener.getPasswordTextInputLayout().setError(
                            context.getString(R.string.password_error));
                }
            }
        };
    }

    /**
     * The confirm button picks the path: editHotspot when editing, otherwise checkShareWifiData,
     * which may still stop on a missing address.
     */
    void showShareWifiConfirmation() {
        dataListener.showAlertDialog(context.getString(R.string.share),
                context.getString(R.string.share_permission), false,
                context.getString(R.string.confirm), context.getString(R.string.cancel),
                new AlertDialogHandler() {
                    @Override
                    public void onPositiveButtonClicked() {
                        if (isEditing) {
                            editHotspot();
                        } else checkShareWifiData();
                    }
                });
    }

    /**
     * Address, latitude and longitude are only set in create mode, so all three must be non-null
     * before the share request. The error dialog's OK does nothing, so the screen stays open for
     * another try.
     */
    private void checkShareWifiData() {
        HotSpotRequest hotSpotRequest = getHotspot();
        if (hotSpotRequest.getHotspotAddress() != null
                && hotSpotRequest.getHotspotLatitude() != null
                && hotSpotRequest.getHotspotLongitude() != null) {
            shareWifi(hotSpotRequest);
        } else {
            dataListener.showAlertDialog("Error",
                    "Unable to fetch hotspot address.", true,
                    context.getString(R.string.ok_txt), null,
                    new AlertDialogHandler() {
                        @Override
                        public void onPositiveButtonClicked() {
                        }
                    });

        }
    }

    /**
     * Progress is shown until either callback hides it. Status "0" sets result 111 and closes the
     * screen. Any other status, or a network error, shows an alert whose OK also closes it.
     */
    private void editHotspot() {
        dataListener.showProgress();
        Response.Listener<ShareHotSpotResponse> shareHotspotResponseListener = new Response.Listener<ShareHotSpotResponse>() {
            @Override
            public void onResponse(ShareHotSpotResponse response) {
                dataListener.hideProgress();
                // The status code is compared as the string "0", not as a number.
                if (response.getStatusCode().equals("0")) {
                    dataListener.setResult(111);
                    dataListener.finish();
                } else {
                    showErrorAlert(response.getStatusMsg());
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataListener.hideProgress();
                showErrorAlert("Sorry, unable to update your HotSpot.");
            }
        };
        // In edit mode getHotspot takes the SSID and BSSID from the edited hotspot.
        HotspotServiceImpl.getInstance().executeUpdateHotspotRequest(
                context, hsId, getHotspot(), shareHotspotResponseListener, errorListener);
    }

    /**
     * Unlike the edit path, success does not finish here; it chains into fetchMyWiFi, which
     * refreshes the sharing status first.
     */
    private void shareWifi(HotSpotRequest hotSpotRequest) {
        dataListener.showProgress();
        Response.Listener<ShareHotSpotResponse> shareHotspotResponseListener = new Response.Listener<ShareHotSpotResponse>() {
            @Override
            public void onResponse(ShareHotSpotResponse response) {
                dataListener.hideProgress();
                if (response.getStatusCode().equals("0")) {
                    fetchMyWiFi();
                } else {
                    showErrorAlert(response.getStatusMsg());
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataListener.hideProgress();
                // A network failure marks the session user as not sharing and sets result 222
                // before the alert closes the screen.
                SessionData.getInstance().getUserData().setSharingStatus(false);
                dataListener.setResult(222);
                showErrorAlert("Sorry, your wifi could not be shared.");
            }
        };
        HotspotServiceImpl.getInstance().executeShareMyHotspotRequest(
                context, hotSpotRequest, shareHotspotResponseListener, errorListener);
    }

    /**
     * Each alert shown through here finishes the screen when its OK is pressed, whatever the
     * message.
     */
    private void showErrorAlert(String message) {
        dataListener.showAlertDialog(context.getString(R.string.error),
                message, true, "OK", null, new AlertDialogHandler() {
                    @Override
                    public void onPositiveButtonClicked() {
                        dataListener.finish();
                    }
                });
    }

    /**
     * Success copies the server's sharing status into the session user, persists it, sets result
     * 111 and finishes. A failure is only logged, so the screen stays open with no result set
     * here.
     */
    public void fetchMyWiFi() {
        dataListener.showProgress();
        Response.Listener<GetHotspotResponse> getHotspotResponseListener = new Response.Listener<GetHotspotResponse>() {
            @Override
            public void onResponse(GetHotspotResponse response) {
                dataListener.hideProgress();
                SessionData.getInstance().getUserData().setSharingStatus(response.getData().getSharingStatus());
                saveSessionDataToPreferences();
                dataListener.setResult(111);
                dataListener.finish();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataListener.hideProgress();
                Log.e(TAG, error.toString());
            }
        };
        HotspotServiceImpl.getInstance().executeGetMyHotspotsRequest(context, getHotspotResponseListener, errorListener);
    }

    /**
     * Create mode adds coordinates as decimal strings, e.g. latitude 12.5 + "" gives "12.5", plus
     * the geocoded address. An open network sends the captive switch state; a secured one sends
     * the trimmed password.
     */
    private HotSpotRequest getHotspot() {
        final HotSpotRequest hotSpotRequest = new HotSpotRequest();
        if (!isEditing) {
            // Without a location fix the coordinates stay null and the caller reports the missing address
            if (SessionData.getInstance().getLocation() != null) {
                hotSpotRequest.setHotspotLatitude(SessionData.getInstance().getLocation().getLatitude() + "");
                hotSpotRequest.setHotspotLongitude(SessionData.getInstance().getLocation().getLongitude() + "");
            }
            hotSpotRequest.setHotspotAddress(hotspotAddress);
        }
        // An edit sends the edited hotspot's own SSID and BSSID, not the current network's.
        hotSpotRequest.setHotspotBSSID(isEditing ? editedHotspot.getHotspotBSSID() : wifiInfo.getBSSID());
        // WifiInfo.getSSID wraps a UTF-8 SSID in double quotes, so "\"Home\"" becomes Home before
        // it is sent.
        hotSpotRequest.setSsid(isEditing ? editedHotspot.getSsid() : wifiInfo.getSSID().replaceAll("\"", ""));
        if (isOpenNetwork) {
            // The captive flag is read from the switch through the listener, not from the
            // isCaptive field.
            hotSpotRequest.setHotspotIsCaptive(dataListener.getCaptiveSwitch().isChecked());
        } else {
            hotSpotRequest.setLanlaraKey(password.get().trim());
        }
        return hotSpotRequest;
    }


    /**
     * Geocoder.getFromLocation blocks, so it runs on a new thread, and only the final string is
     * handed back through the main looper.
     */
    private void getUserAddress(final double latitude, final double longitude) {
        final Geocoder geocoder = new Geocoder(context);
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    String addressFinal = "";
                    if (addresses != null && !addresses.isEmpty()) {
                        Address returnedAddress = addresses.get(0);
                        StringBuilder stringBuilder = new StringBuilder();
                        int maxAddressLine = returnedAddress.getMaxAddressLineIndex();
                        for (int i = 0; i <= maxAddressLine; i++) {
                            stringBuilder.append(returnedAddress.getAddressLine(i));
                            if (i < maxAddressLine) {
                                stringBuilder.append(", ");
                            }
                        }
                        addressFinal = stringBuilder.toString();
                    }
                    final String finalAddressStr = addressFinal;
                    // Posting to the main looper keeps the write on the thread whose click
                    // handlers later read hotspotAddress.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setHotspotAddress(finalAddressStr);

                        }
                    });
                } catch (IOException e) {
                    // On IOException nothing is posted, so hotspotAddress keeps its previous
                    // value.
                    e.printStackTrace();
                }


            }
        }).start();

    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public ObservableField<Boolean> getIsShareEnabled() {
        return isShareEnabled;
    }

    /**
     * The whole session user object is stored as JSON under "USER_DATA"; apply writes it in the
     * background without blocking the caller.
     */
    private void saveSessionDataToPreferences() {
        SharedPreferences prefsSettings = PreferenceManager.getDefaultSharedPreferences(context);
        prefsSettings.edit().putString(
                "USER_DATA", new Gson().toJson(SessionData.getInstance().getUserData())).apply();
    }

    // Looks up the first scan result with the connected SSID and checks whether it has no security
    private boolean isOpenNetwork(WifiInfo wiFiInfo) {
        // Stays false when there are no scan results, no result matches the SSID, or the match has
        // any security, so those cases are treated as secured.
        boolean isOpen = false;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResultList = wifiManager.getScanResults();
        ScanResult scanResult = null;
        String ssid = wiFiInfo.getSSID().replace("\"", "");
        if (scanResultList != null) {
            for (ScanResult scanResultItem : scanResultList) {
                // The first access point with that SSID decides; others with the same name are not
                // checked.
                if (ssid.equals(scanResultItem.SSID)) {
                    scanResult = scanResultItem;
                    break;
                }
            }
            if (scanResult != null) {
                if (Utility.getSecurity(scanResult) == Constants.WifiSecurity.SECURITY_NONE) {
                    isOpen = true;
                }
            }
        }
        return isOpen;
    }

    public void setHotspotAddress(String hotspotAddress) {
        this.hotspotAddress = hotspotAddress;
    }

    public ObservableField<Boolean> getIsCaptive() {
        return isCaptive;
    }

    public void setIsCaptive(ObservableField<Boolean> isCaptive) {
        this.isCaptive = isCaptive;
    }

    /**
     * Gives the view model the two widgets it reads directly: the password layout for the length
     * error and the captive-portal switch for the request.
     */
    public interface ShareWifiPasswordDataListener extends BaseViewModel.DataListener {
        public TextInputLayout getPasswordTextInputLayout();

        public SwitchCompat getCaptiveSwitch();
    }
}
