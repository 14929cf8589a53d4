/*
 * Runs the splash screen. It checks the device's location settings against a high-accuracy request
 * and connects a Google API client to read the last known location. When the check is satisfied,
 * or the user accepts the settings dialog (reported through onActivityResult), it waits one second
 * and opens the main screen if stored user data has a user name, otherwise the tutorial. Settings
 * that cannot be fixed, or that the user refuses, lead to the try-again screen. The constructor
 * starts the settings check; the host must call onStart to connect the client.
 */
package com.lanlara.app.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.activity.MainActivity;
import com.lanlara.app.view.activity.TryAgainActivity;
import com.lanlara.app.view.activity.TutorialActivity;

/**
 * The class registers itself as the settings-result callback and as the client's connection
 * listeners.
 */
public class SplashViewModel extends BaseViewModel   implements ResultCallback<LocationSettingsResult>,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public interface SplashDataListener extends BaseViewModel.DataListener {

    }

    private static final String TAG = SplashViewModel.class.getSimpleName();
    /**
     * Passed to startResolutionForResult and matched in onActivityResult, so the host activity
     * must forward its results here.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SplashDataListener dataListener;
    /**
     * Used for permission requests and error dialogs; the settings resolution dialog uses
     * dataListener.getActivity() instead.
     */
    private final Activity activity;

    public SplashViewModel(Context context, SplashDataListener dataListener, Activity splashActivity) {
        super(context);
        this.dataListener = dataListener;
        // Order matters: checkLocationSettings reads the client, request and settings request
        // built by the three calls before it.
        buildGoogleApiClient();
        createLocationRequest();
        buildLocationSettingsRequest();
        checkLocationSettings();
        this.activity = splashActivity;
    }





    protected void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // The settings check asks for whatever this high-accuracy priority needs.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
    protected void checkLocationSettings() {
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(
                mGoogleApiClient,
                mLocationSettingsRequest
        );
        // The outcome is delivered to onResult.
        result.setResultCallback(this);
    }
    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

    }

    /**
     * Waits 1000 ms on a Handler bound to the calling thread's looper, then picks the next screen.
     */
    public void finishOnUiThread() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // A missing USER_DATA key, a JSON value that parses to null, or a user whose user
                // name is empty all lead to the tutorial.
                if (prefs.contains("USER_DATA")) {
                    String val = prefs.getString("USER_DATA", "");
                    Gson gson = new Gson();
                    UserData user = gson.fromJson(val, UserData.class);
                    if (user != null && !TextUtils.isEmpty(user.getUserName())) {
                        // The session is restored before the main screen starts.
                        SessionData.getInstance().setUserData(user);
                        intent = MainActivity.getStartIntent(context);
                    } else {
                        intent = TutorialActivity.getStartIntent(context);
                    }
                } else {
                    intent = TutorialActivity.getStartIntent(context);
                }
                // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP removes any
                // activities above an existing instance. finish then takes the splash screen off
                // the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                dataListener.startActivity(intent);
                dataListener.finish();
            }
        }, 1000);
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Status codes other than these three cases fall through and do nothing.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                Log.i(TAG, "All location settings are satisfied.");
                finishOnUiThread();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to" +
                        "upgrade location settings ");

                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().

                    status.startResolutionForResult(dataListener.getActivity(), REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // If the dialog cannot be launched, this is only logged and the splash screen
                    // stays open.
                    Log.i(TAG, "PendingIntent unable to execute request.");
                }
                break;
            // Settings that cannot be fixed here lead to the try-again screen, as refused ones do.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Log.i(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                dataListener.startActivity(TryAgainActivity.getStartIntent(context));
                dataListener.finish();
                break;
        }
    }

    public void onStart() {
        // Connecting is asynchronous; onConnected or onConnectionFailed follows.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without the permission, a request is made only when no rationale should be shown. No
        // location is read in this call.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1234);
            }
        } else {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            // The last location can be null, for example when the device has no fix yet; the
            // session value is then left unchanged.
            if (lastLocation != null) {
                SessionData.getInstance().setLocation(lastLocation);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, connectionResult.toString());
        // Only the service-update error shows a dialog. Other failures are only logged.
        if (connectionResult.getErrorCode() == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            GoogleApiAvailability.getInstance().getErrorDialog(activity, connectionResult.getErrorCode(), 25).show();
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and so are result codes other than OK and CANCELED.
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i(TAG, "User agreed to make required location settings changes.");
                        finishOnUiThread();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i(TAG, "User chose not to make required location settings changes.");
                        dataListener.startActivity(TryAgainActivity.getStartIntent(context));
                        dataListener.finish();
                        break;
                }
                break;
        }
    }

}
