package com.lanlara.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lanlara.app.model.pojo.HotSpotRequest;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.pojo.LoginModel;
import com.lanlara.app.model.pojo.ShareHotSpotResponse;
import com.lanlara.app.model.pojo.SignupRequest;
import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.model.service.impl.LoginServiceImpl;
import com.lanlara.app.model.service.impl.UserServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.activity.AuthenticationActivity;
import com.lanlara.stub.ApiServer;
import com.lanlara.stub.BranchServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.branch.referral.Branch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Base of the tests: a fresh stub API server per test, the app pointed at it, an empty session, a
 * device with its permissions granted, location on and Wi-Fi on, and ways to follow the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ApiServer server;
    protected Context context;

    @Before public void startServer() {
        // Each test gets its own stub server on its own port.
        server = ApiServer.start();
        // Points the app at this test's stub server.
        System.setProperty("api.origin", "http://127.0.0.1:" + server.getPort());
        context = RuntimeEnvironment.getApplication();
        // SessionData is a single instance that outlives each test, so the user and location left
        // by an earlier test are cleared.
        SessionData.getInstance().resetUserData();
        SessionData.getInstance().setLocation(null);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so location, network and Wi-Fi code runs without permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fixed last-known fix, so location reads have a value from the start.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(51.50, -0.12));
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        // Scans find no networks unless a test sets some.
        shadowOf(wifiManager).setScanResults(new ArrayList<ScanResult>());
        // Branch calls go to the stub instead of the network.
        Branch.getInstance().setBranchRemoteInterface(new BranchServer());
    }

    @After public void stopServer() {
        // Stopped after every test, so the next one starts against a fresh server.
        server.stop();
    }

    public static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time rather than left at zero.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public static Reply signUp(Context context, String user, String password) throws Exception {
        SignupRequest request = new SignupRequest();
        request.setUserName(user);
        request.setPassword(password);
        Reply reply = new Reply();
        // Reply serves as both listeners; await waits until one of them is called.
        LoginServiceImpl.getInstance().executeSignupRequest(context, request, reply, reply);
        return reply.await();
    }

    public static Reply logIn(Context context, String user, String password) throws Exception {
        LoginModel model = new LoginModel();
        model.setUserName(user);
        model.setPassword(password);
        Reply reply = new Reply();
        LoginServiceImpl.getInstance().executeLoginRequest(context, model, reply, reply);
        return reply.await();
    }

    /**
     * Signs a user up and logs in through the app's services (the stored-user path of the start),
     * age-verified through a profile update when asked; the session user is then set.
     */
    protected UserData signedIn(String userName, boolean ageVerified) throws Exception {
        // The replies are not inspected; callers look at the session user returned.
        signUp(context, userName, "secret12");
        logIn(context, userName, "secret12");
        if (ageVerified) {
            UserData update = SessionData.getInstance().getUserData();
            update.setAgeVerified(true);
            Reply reply = new Reply();
            UserServiceImpl.getInstance().executeUpdateUserRequest(context, update, reply, reply);
            reply.await();
        }
        return SessionData.getInstance().getUserData();
    }

    /**
     * Shares a hotspot as the session user through the app's service; its BSSID is
     * "aa:bb:cc:00:00:" followed by the length of the SSID.
     */
    public static Hotspot share(String ssid, double latitude, double longitude, String key,
            boolean captive) throws Exception {
        HotSpotRequest request = new HotSpotRequest();
        request.setSsid(ssid);
        // The length suffix gives "Cafe" the BSSID "aa:bb:cc:00:00:4"; SSIDs of equal length get
        // the same BSSID.
        request.setHotspotBSSID("aa:bb:cc:00:00:" + ssid.length());
        request.setLanlaraKey(key);
        request.setHotspotIsCaptive(captive);
        // Sent as strings: 51.5 becomes "51.5".
        request.setHotspotLatitude(latitude + "");
        request.setHotspotLongitude(longitude + "");
        Reply reply = new Reply();
        HotspotServiceImpl.getInstance().executeShareMyHotspotRequest(
                RuntimeEnvironment.getApplication(), request, reply, reply);
        // Expects a success reply; an error leaves response null.
        return ((ShareHotSpotResponse) reply.await().response).getData();
    }

    /** Connects the device to a Wi-Fi network, as the app reads it back. */
    public static void connectWifi(String ssid, String bssid) {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Marked as a connected Wi-Fi network and set both as the Wi-Fi network and as the active
        // one, so either lookup finds it.
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    /** Tells the app that the network refused the password, as Android does. */
    public static void passwordRefused() {
        // A disconnect carrying an authentication error is how Android reports a refused password.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                        .putExtra(WifiManager.EXTRA_NEW_STATE, (Parcelable) SupplicantState.DISCONNECTED)
                        .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        // Runs the main looper so registered receivers handle the broadcast before this returns.
        shadowOf(getMainLooper()).idle();
    }

    /** A user as the app stores it after log-in, so that Splash routes to Main. */
    protected UserData storeUser(String userName, boolean ageVerified, boolean sharing) {
        UserData user = new UserData();
        user.setUserName(userName);
        user.setEmail(userName);
        user.setFirstName("Test");
        user.setAgeVerified(ageVerified);
        user.setAccountStatus(true);
        user.setSharingStatus(sharing);
        // commit rather than apply, so the user is written before the activity launched next reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("USER_DATA", new Gson().toJson(user)).commit();
        return user;
    }

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        // The intent must name an explicit component; its class is loaded by name.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Waits for the next activity the app starts and launches it. */
    public static Activity next() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue; the array lets the lambda keep
        // it.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return launch(started[0]);
    }

    /** The shown view under root whose text is the given one, or null. */
    public static View find(View root, String text) {
        // Only VISIBLE counts; an INVISIBLE or GONE view hides its whole subtree.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly, case included.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth first; the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view under root described by the text (its content description). */
    public static View described(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches content descriptions containing the text, ignoring case; the first is returned,
        // and none found throws.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** The screen the authentication activity shows. */
    public static Object shown(Activity authentication) {
        // Only for the authentication activity; its container holds the current screen.
        return ((AuthenticationActivity) authentication).getSupportFragmentManager()
                .findFragmentById(R.id.container);
    }

    /** Takes the view model off the binding of the screen's root view, as a binding allows, and binds. */
    public static void unbind(View root) {
        ViewDataBinding binding = DataBindingUtil.getBinding(root);
        // Applied at once instead of on the next frame.
        binding.setVariable(BR.viewModel, null);
        binding.executePendingBindings();
    }

    /** Presses OK on the latest dialog, as a person would. */
    public static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        // Lets what the click posted run before the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks what shows the text on the activity's screen, as a person would. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Fails when the text is not shown or its view is disabled, rather than clicking nothing.
        assertTrue("no \"" + text + "\" shown", view != null && view.isEnabled());
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for 10 s at most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // A 10 s deadline in wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round moves the looper's clock 50 ms so delayed posts run; the sleep gives real
            // time to work on other threads.
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Both listeners of a service call; holds what arrived. */
    @SuppressWarnings("rawtypes")
    public static class Reply implements Response.Listener, Response.ErrorListener {
        public Object response;
        public VolleyError error;

        @Override public void onResponse(Object response) {
            // A later call replaces the earlier value.
            this.response = response;
        }

        @Override public void onErrorResponse(VolleyError error) {
            this.error = error;
        }

        public Reply await() throws Exception {
            // Returns when either has arrived; the caller checks which.
            ServerTest.await(() -> response != null || error != null);
            return this;
        }
    }
}
