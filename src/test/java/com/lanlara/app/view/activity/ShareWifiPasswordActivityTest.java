/*
 * Tests sharing the connected wifi network from ShareWifiPasswordActivity, with a signed-in
 * session and a fixed location set before each test. The share helper types a password, waits in
 * add mode until the view model holds an address, taps Share, confirms the dialog and waits for
 * the screen to finish. Results are read from the session's list of my hotspots, which fetchMine
 * refreshes through HotspotServiceImpl. The tests cover a password share started from the home
 * tab, an open network with the captive-portal switch, and edit mode with the Edit and HOTSPOT
 * extras.
 */
package com.lanlara.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.google.gson.Gson;
import com.lanlara.app.R;
import com.lanlara.app.ServerTest;
import com.lanlara.app.databinding.ActivityShareWifiPasswordBinding;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.fragment.HomeFragment;
import com.lanlara.app.viewmodel.ShareWifiPasswordViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing the connected network with a password or as an open network, and editing. */
public class ShareWifiPasswordActivityTest extends ServerTest {

    @Before public void signIn() throws Exception {
        signedIn("ann@example.com", true);
        // The shared hotspot's latitude and longitude are later checked against this location.
        SessionData.getInstance().setLocation(location(51.50, -0.12));
    }

    /** Types the password, waits for the address lookup the screen started, shares and confirms. */
    private void share(Activity screen, String password) throws Exception {
        if (password != null) {
            type(screen, password);
        }
        // The screen gets the same Edit extra. The address lookup is awaited only when the flag is
        // absent, since only add mode starts it.
        if (!screen.getIntent().getBooleanExtra("Edit", false)) {
            awaitAddress(screen);
        }
        click(screen, "Share");
        pressOk();
        await(screen::isFinishing);
    }

    /** Waits for the address lookup the screen starts, as a person filling in the form would. */
    private static void awaitAddress(Activity screen) throws Exception {
        // The binding is found from the password layout's view, and the private hotspotAddress
        // field of its view model is read by reflection. The field name must match, or
        // getDeclaredField throws.
        ActivityShareWifiPasswordBinding binding = DataBindingUtil.findBinding(passwordLayout(screen));
        Field address = ShareWifiPasswordViewModel.class.getDeclaredField("hotspotAddress");
        address.setAccessible(true);
        // A non-null value means the lookup has stored its result, even when that result is an
        // empty string.
        await(() -> address.get(binding.getViewModel()) != null);
    }

    private static void type(Activity screen, String password) {
        passwordLayout(screen).getEditText().setText(password);
        shadowOf(getMainLooper()).idle();
    }

    private static TextInputLayout passwordLayout(Activity screen) {
        return (TextInputLayout) screen.findViewById(R.id.til_pswd);
    }

    /** The first of my hotspots as the session holds them. */
    private Hotspot mine() {
        // Expects the session to hold a my-hotspots list with at least one entry; get(0) throws
        // otherwise.
        return SessionData.getInstance().getMyHotSpots().getHostspots().get(0);
    }

    /** The first of my hotspots as the server holds them, fetched through the app's service. */
    private Hotspot fetchMine() throws Exception {
        // One Reply object serves as both callbacks, and await blocks until one of them is called.
        // The request is expected to refresh the session's list, which mine then reads.
        Reply reply = new Reply();
        HotspotServiceImpl.getInstance().executeGetMyHotspotsRequest(context, reply, reply);
        reply.await();
        return mine();
    }

    @Test public void aValidPasswordConfirmedSharesTheNetworkAndThanksTheUser() throws Exception {
        connectWifi("\"Home\"", "aa:bb:cc:00:00:01");
        Activity main = launch(MainActivity.getStartIntent(context));
        // The first fragment in the manager is taken to be HomeFragment, and the view of its
        // current tab holds the Share WiFi button.
        HomeFragment home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager()
                .getFragments().get(0);
        View tab = home.getCurrentFragment().getView();
        find(tab, "Share WiFi").performClick();
        // Robolectric records the start without creating the activity, so the recorded intent is
        // launched by hand and kept for the result later.
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity screen = launch(started);

        // A five-character password makes the layout show the password_error text.
        type(screen, "short");
        click(screen, "Share");
        assertEquals(context.getString(R.string.password_error), passwordLayout(screen).getError());

        share(screen, "password1");
        // A finished share leaves result code 111, and the same code is fed back to MainActivity
        // below.
        assertEquals(111, shadowOf(screen).getResultCode());
        Hotspot shared = mine();
        assertEquals("Home", shared.getSsid());
        assertEquals("aa:bb:cc:00:00:01", shared.getHotspotBSSID());
        assertEquals("password1", shared.getLanlaraKey());
        assertEquals(51.50, shared.getHotspotLatitude(), 0.001);
        assertEquals(-0.12, shared.getHotspotLongitude(), 0.001);
        // Robolectric's geocoder knows no address lines, so the address found is empty.
        assertEquals("", shared.getHotspotAddress());
        // The stored USER_DATA JSON must now mark the user as sharing, so the status is kept in
        // preferences as well as in memory.
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("USER_DATA", null);
        assertTrue(new Gson().fromJson(stored, UserData.class).getSharingStatus());

        // Delivering code 111 to the main activity brings up the thank-you toast, and after idling
        // the tab shows the connected-and-sharing text.
        shadowOf(main).receiveResult(started, 111, null);
        assertEquals("Hotspot added to Pal WiFi network. Thanks for sharing.",
                ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        assertNotNull(find(tab, "You are connected to and sharing"));
    }

    @Test public void anOpenNetworkIsSharedWithTheCaptiveSwitchValue() throws Exception {
        connectWifi("\"Cafe\"", "aa:bb:cc:00:00:02");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The scan result's capabilities list no WEP or WPA entry, so the network is treated as
        // open and the password layout is gone.
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Cafe", "aa:bb:cc:00:00:02", "[ESS]", -50, 2412)));
        Activity screen = launch(ShareWifiPasswordActivity.getStartIntent(context));
        assertEquals(View.GONE, passwordLayout(screen).getVisibility());

        click(screen, "Network has a sign-in page (captive portal)");
        // A null password skips typing, because there is no visible field.
        share(screen, null);
        assertEquals("Cafe", mine().getSsid());
        assertTrue(mine().getHotspotIsCaptive());
        assertNull(mine().getLanlaraKey());
    }

    @Test public void editModeUpdatesTheHotspot() throws Exception {
        // A hotspot is shared first through the five-argument share helper, so that fetchMine has
        // one to pass in for editing.
        share("Home", 51.50, -0.12, "password1", false);

        Activity screen = launch(ShareWifiPasswordActivity.getStartIntent(context)
                .putExtra("Edit", true).putExtra("HOTSPOT", fetchMine()));
        share(screen, "newpassword");
        assertEquals(111, shadowOf(screen).getResultCode());
        // Fetching again confirms that the new key reached the server, not only the session.
        assertEquals("newpassword", fetchMine().getLanlaraKey());
    }
}
