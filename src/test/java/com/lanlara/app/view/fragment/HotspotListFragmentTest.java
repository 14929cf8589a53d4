/*
 * Checks the hotspot list screen, which merges networks from the faked WiFi scan with hotspots
 * known from a server fetch. The @Before step shares four hotspots as Olga, then as Ann runs the
 * same location fetch the map makes, and connects the shadow WiFi to Home. Each test sets scan
 * results, launches HotspotListActivity and reads the ListView inside the swipe layout. Taps idle
 * the main looper so dialogs and connects have happened before the assertions run.
 */
package com.lanlara.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.lanlara.app.R;
import com.lanlara.app.ServerTest;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.activity.HotspotListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hotspot list of scan results and known hotspots; connecting and refreshing. */
@Config(qualifiers = "h1000dp")
public class HotspotListFragmentTest extends ServerTest {

    /**
     * The shadowed WifiManager, set in knownHotspots and read by both tests for scans and enabled
     * networks.
     */
    private WifiManager wifi;

    /**
     * Olga shares hotspots near 51.50,-0.12 (Cafe and Office about 0.1 and 0.3 km away, Museum
     * 2.2 km, Park 5.6 km); Ann, connected to Home, knows them from a fetch as Find WiFi makes it.
     */
    @Before public void knownHotspots() throws Exception {
        signedIn("olga@example.com", true);
        share("Cafe", 51.501, -0.121, null, false);
        share("Office", 51.502, -0.122, "password2", false);
        share("Park", 51.55, -0.12, null, false);
        share("Museum", 51.52, -0.12, null, false);
        signedIn("ann@example.com", true);
        SessionData.getInstance().setLocation(location(51.50, -0.12));
        // The same Reply is passed as both callbacks, and setup goes on only once it holds an
        // answer.
        Reply reply = new Reply();
        HotspotServiceImpl.getInstance().executeGetHotspotForLocationRequest(context,
                new LatLng(51.50, -0.12), reply, reply);
        reply.await();
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectWifi("Home", "aa:bb:cc:00:01:04");
    }

    /**
     * Like the map test's helper, but with its own BSSID prefix and a chosen signal level, which
     * decides the order of scanned rows.
     */
    private static ScanResult scan(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "aa:bb:cc:00:01:" + ssid.length();
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /**
     * Idles the main looper first so pending layout is done, then returns the first ListView child
     * of the swipe layout.
     */
    private static ListView list(Activity activity) {
        shadowOf(getMainLooper()).idle();
        ViewGroup swipe = (ViewGroup) activity.findViewById(R.id.swiperefresh);
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof ListView) {
                return (ListView) swipe.getChildAt(i);
            }
        }
    }

    /** The rows shown, top to bottom, are the given SSIDs. */
    private static void assertRows(ListView list, String... ssids) {
        // getCount checks the adapter's size, while getChildAt sees only laid-out rows; the
        // h1000dp qualifier keeps the screen tall enough for every row to be laid out.
        assertEquals(ssids.length, list.getCount());
        for (int i = 0; i < ssids.length; i++) {
            assertNotNull(ssids[i] + " at " + i, find(list.getChildAt(i), ssids[i]));
        }
    }

    private static void tap(ListView list, int position) {
        // The position is passed as the row id too.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
    }

    private WifiConfiguration lastEnabled() {
        // The configuration the shadow enabled last, where each connect below leaves its result.
        return shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first);
    }

    @Test public void scanAndKnownHotspotsAreMergedInOrderAndTapsConnect() throws Exception {
        String wpa2 = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Cafe", "[ESS]", -60),
                scan("Neighbour", wpa2, -40), scan("Home", wpa2, -55), scan("Office", wpa2, -70),
                scan("Guest", "[ESS]", -80)));
        ListView list = list(launch(HotspotListActivity.getStartIntent(context, false)));
        // Connected Home comes first, then scanned networks from strongest signal down (Neighbour
        // -40, Cafe -60, Office -70, Guest -80), then known hotspots out of range, Museum at 2.2
        // km before Park at 5.6 km.
        assertRows(list, "Home", "Neighbour", "Cafe", "Office", "Guest", "Museum", "Park");
        assertNotNull(find(list.getChildAt(0), "Connected"));
        assertNotNull(find(list.getChildAt(5), "2.22 KM"));

        // Guest is open and not known, so a tap connects at once with key management NONE.
        tap(list, 4);
        assertEquals("\"Guest\"", lastEnabled().SSID);
        assertTrue(lastEnabled().allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        // Office is a known hotspot, so its shared password2 is used without asking.
        tap(list, 3);
        assertEquals("\"password2\"", lastEnabled().preSharedKey);
        // Neighbour is secured and not known, so the tap asks for a password in a masked field
        // inside the dialog's custom frame.
        tap(list, 1);
        ViewGroup custom = (ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.support.v7.appcompat.R.id.custom);
        EditText password = (EditText) custom.getChildAt(0);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        password.setText("neighbour1");
        pressOk();
        assertEquals("\"Neighbour\"", lastEnabled().SSID);
        assertEquals("\"neighbour1\"", lastEnabled().preSharedKey);
        passwordRefused();
        assertEquals("Sorry, could not connect to Neighbour", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With WiFi off, tapping Guest shows a dialog first, and OK turns WiFi back on.
        wifi.setWifiEnabled(false);
        tap(list, 4);
        pressOk();
        assertTrue(wifi.isWifiEnabled());
    }

    /** The connected entry belongs to the scan it was found in, not to a later one. */
    @Test public void pullToRefreshRebuildsTheListFromTheNewScan() throws Exception {
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Home", "[ESS]", -55)));
        Activity activity = launch(HotspotListActivity.getStartIntent(context, false));
        assertRows(list(activity), "Home", "Cafe", "Office", "Museum", "Park");

        // A blank WifiInfo drops the connection, and the new scan adds Cafe at -65.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        shadowOf(wifi).setScanResults(
                Arrays.asList(scan("Home", "[ESS]", -55), scan("Cafe", "[ESS]", -65)));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swiperefresh);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener")
                .onRefresh();
        ListView list = list(activity);
        assertRows(list, "Home", "Cafe", "Office", "Museum", "Park");
        // No row says Connected, because the connection was cleared before this scan.
        assertNull(find(list, "Connected"));
    }
}
