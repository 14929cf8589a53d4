/*
 * Drives the main screen after login: on construction it saves the session's user data to
 * preferences, prompts to turn Wi-Fi on if it is off, and starts an asynchronous request for a
 * short share link. Navigation drawer selections either produce a fragment that the
 * MainDataListener swaps in, or trigger sharing or logout, with the title and checked state
 * updated to match. Logout signs out of Google when the session came from Google, then calls the
 * logout service and returns to the tutorial whether that call succeeds or fails.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.LogoutRequest;
import com.lanlara.app.model.pojo.LogoutResponse;
import com.lanlara.app.model.service.impl.LoginServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.view.activity.TutorialActivity;
import com.lanlara.app.view.fragment.HomeFragment;
import com.lanlara.app.view.fragment.MyProfileFragment;
import com.lanlara.app.view.fragment.WebViewFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

/**
 * A {@link BaseViewModel} class responsible for the main screen: navigation, sharing, Wi-Fi check and logout
 */

public class MainViewModel extends BaseViewModel implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Must be assigned before checkWifiStatus runs in the constructor, which reads it straight
     * away.
     */
    WifiManager wifiManager;
    private MainDataListener dataListener;
    private GoogleApiClient mGoogleApiClient;
    private boolean isFetchingHotSpots;
    private BranchUniversalObject branchUniversalObject;
    /**
     * Stays null until the asynchronous link callback succeeds; showShareDialog depends on that
     * null check.
     */
    private String shareUrl;

    /**
     * Order matters: wifiManager is set before the Wi-Fi check, and the link request is started
     * last so its callback can fill shareUrl later.
     */
    public MainViewModel(Context context, MainDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        saveSessionDataToPreferences();
        checkWifiStatus();
        setupBranchIO();
    }

    /**
     * Describes the shared content as publicly indexable and asks for a short URL with default
     * link properties.
     */
    private void setupBranchIO() {
        branchUniversalObject = new BranchUniversalObject()
                .setCanonicalIdentifier("item/12345")
                .setTitle(context.getString(R.string.share_title))
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

         branchUniversalObject.generateShortUrl(context, new LinkProperties(), new Branch.BranchLinkCreateListener() {
             @Override
             public void onLinkCreate(String url, BranchError error) {
                // On failure shareUrl is left null, so "tell a friend" shows a try-again toast
                // instead of a share sheet.
                if (error == null) {
                    shareUrl = url;
                }
             }
         });
    }

    /**
     * Offers a dialog only when Wi-Fi is off; choosing OK turns it on through WifiManager, and
     * cancel leaves it off.
     */
    private void checkWifiStatus() {
        if (!wifiManager.isWifiEnabled())
            dataListener.showAlertDialog(context.getString(R.string.enable_wifi),
                    context.getString(R.string.enable_wifi_msg),
                    true,
                    context.getString(R.string.ok_txt),
                    context.getString(R.string.cancel),
                    new AlertDialogHandler() {
                        @Override
                        public void onPositiveButtonClicked() {
                            wifiManager.setWifiEnabled(true);
                        }
                    });

    }

    /**
     * Serialises the current session user with Gson and stores it under "USER_DATA"; apply writes
     * asynchronously without blocking the constructor.
     */
    private void saveSessionDataToPreferences() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("USER_DATA", new Gson().toJson(SessionData.getInstance().getUserData())).apply();
    }





    public void fetchHotspots(LatLng latLng) {
        dataListener.fetchHotspots(latLng);
    }


    /**
     * Returns true for every item, so the selection is always treated as handled.
     */
    public boolean onNavigationItemSelected(MenuItem item) {

        Fragment fragment = null;
        String title = "";
        switch (item.getItemId()) {
            case R.id.home:
                fragment = HomeFragment.newInstance();
                title = context.getString(R.string.app_name);
                break;
            case R.id.my_profile:
                title = item.getTitle().toString();
                fragment = MyProfileFragment.newInstance();
                break;
            case R.id.tell_a_friend:
                showShareDialog();
                break;
            case R.id.terms_of_service:
                fragment = WebViewFragment.newInstance();
                Bundle bundleTOS = new Bundle();
                bundleTOS.putString("URL", "https://www.hotspotapp.example/terms-of-use/");
                fragment.setArguments(bundleTOS);
                title = item.getTitle().toString();
                break;

            case R.id.privacy_policy:
                fragment = WebViewFragment.newInstance();
                Bundle bundlePP = new Bundle();
                bundlePP.putString("URL", "https://www.hotspotapp.example/privacy-policy/");
                fragment.setArguments(bundlePP);
                title = item.getTitle().toString();
                break;

            case R.id.logout:
                title = context.getString(R.string.app_name);
                logout();
                break;

            default:
                title = context.getString(R.string.app_name);
                break;
        }
        // Only "tell a friend" leaves the title empty, so sharing does not change the toolbar
        // title.
        if (!title.equals(""))
            dataListener.setTitle(title);
        dataListener.closeNavigationDrawer();
        // Only items that produce a fragment stay checked; share and logout produce none and are
        // unchecked.
        if (fragment != null) {
            item.setChecked(true);
            dataListener.replaceFragment(fragment);
        } else {
            item.setChecked(false);
        }
        dataListener.hideKeyBoard();
        return true;
    }

    /**
     * Adds the link after the localized share text and wraps the send intent in a chooser titled
     * with share_via.
     */
    private void showShareDialog() {
        if (shareUrl != null) {
            String shareText = context.getString(R.string.share_text) + " " + shareUrl;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.setType("text/plain");
            dataListener.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_via)));
        } else {
            Toast.makeText(context, context.getString(R.string.try_again_later), Toast.LENGTH_LONG).show();
        }


    }

    /**
     * The Google sign-out is started first and not awaited, so the logout request runs alongside
     * it.
     */
    private void logout() {
        if (SessionData.getInstance().isGoogleLogin()) {
            logoutGoogle();
        }
        LoginServiceImpl.getInstance()
                .executeLogoutRequest(context, new LogoutRequest(), new Response.Listener<LogoutResponse>() {
                    @Override
                    public void onResponse(LogoutResponse response) {
                        // Both callbacks finish this screen and open the tutorial, so logout
                        // always leaves the main screen even if the server call fails.
                        dataListener.finish();
                        dataListener.startActivity(TutorialActivity.getStartIntent(context));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dataListener.finish();
                        dataListener.startActivity(TutorialActivity.getStartIntent(context));
                    }
                });
    }

    /**
     * Builds a client requesting email scope only so that sign-out can be issued for the current
     * Google account.
     */
    private void logoutGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to the listener's activity lifecycle and
        // reports failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage(dataListener.getActivity(), this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
            }
        });

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Adds drawer control, fragment replacement and hotspot fetching to the shared listener;
     * fetchHotspots in this class only forwards to it.
     */
    public interface MainDataListener extends DataListener {

        void closeNavigationDrawer();

        void replaceFragment(Fragment fragment);

        void fetchHotspots(LatLng latLng);
    }
}
