/*
 * Drives the Find WiFi map in Robolectric against the base class's test server. Each test signs
 * users in, shares hotspots, opens MainActivity and reads the GoogleMap that the map fragment
 * hands back. findWifiMap builds the common setup and stores the launched activity in main, which
 * later menu clicks and results go through. Markers are matched to SSIDs by title, and scan
 * results are set on the shadow WifiManager before the map opens so the fragment sees them when it
 * draws. In the first test the order of steps matters, because each connect check reads the
 * network the shadow enabled last.
 */
package com.lanlara.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lanlara.app.R;
import com.lanlara.app.ServerTest;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.activity.HotspotListActivity;
import com.lanlara.app.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Find WiFi map of shared hotspots, its refetches, its menu and connecting. */
public class FindWifiFragmentTest extends ServerTest {

    /**
     * Set by findWifiMap and null until it runs, so a test must call that helper before using
     * main.
     */
    private Activity main;

    /** Ann, verified and sharing her Home, opens Main at 51.50,-0.12; the Find WiFi map. */
    private GoogleMap findWifiMap() throws Exception {
        signedIn("ann@example.com", true);
        share("Home", 51.499, -0.119, "password1", false);
        logIn(context, "ann@example.com", "secret12");
        // Set before the launch so the location is already in SessionData when MainActivity
        // starts.
        SessionData.getInstance().setLocation(location(51.50, -0.12));
        main = launch(MainActivity.getStartIntent(context));
        Fragment home = ((MainActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.container);
        FindWifiFragment find = null;
        // The Home page holds its tabs as child fragments, and the loop keeps the last
        // FindWifiFragment among them; if there is none, find stays null and the next line throws
        // NullPointerException.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof FindWifiFragment) {
                find = (FindWifiFragment) page;
            }
        }
        // A one-element array lets the lambda passed to getMapAsync store the map, since a lambda
        // can only capture effectively final locals.
        final GoogleMap[] map = new GoogleMap[1];
        Fragment mapFragment = find.getChildFragmentManager().findFragmentById(R.id.map_find_wifi);
        ((SupportMapFragment) mapFragment).getMapAsync(m -> map[0] = m);
        // getMapAsync may deliver the map later, so the helper returns only after the callback has
        // stored it.
        await(() -> map[0] != null);
        return map[0];
    }

    /**
     * Returns the first marker whose title equals the SSID, or null when none does; tests use null
     * to check that a hotspot is not drawn.
     */
    private static Marker marker(GoogleMap map, String ssid) {
        for (Marker marker : map.getMarkers()) {
            if (ssid.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException when no marker has this title, so it is called only after
     * waiting for that marker.
     */
    private static int icon(GoogleMap map, String ssid) {
        return marker(map, ssid).getIcon().getResourceId();
    }

    /**
     * A fake scan entry with a fixed level of -50 whose BSSID ends in the SSID's length, so "Cafe"
     * gets aa:bb:cc:00:00:4 and "Office" gets aa:bb:cc:00:00:6.
     */
    private static ScanResult scan(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "aa:bb:cc:00:00:" + ssid.length();
        result.capabilities = capabilities;
        result.level = -50;
        return result;
    }

    @Test public void markersShowTheNearHotspotsAndOneInRangeConnects() throws Exception {
        signedIn("olga@example.com", true);
        share("Cafe", 51.501, -0.121, null, true);
        share("Library", 51.502, -0.122, null, false);
        share("Office", 51.503, -0.123, "password2", false);
        connectWifi("Home", "aa:bb:cc:00:00:04");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Cafe and Office are in the scan, Library is not, and Home is the connected network, so
        // the markers cover the four states checked below.
        shadowOf(wifi).setScanResults(
                Arrays.asList(scan("Cafe", "[ESS]"), scan("Office", "[WPA2-PSK-CCMP][ESS]")));
        GoogleMap map = findWifiMap();
        // Four markers in all: Ann's Home plus Olga's Cafe, Library and Office.
        await(() -> map.getMarkers().size() == 4);

        assertEquals(R.mipmap.ic_connected, icon(map, "Home"));
        assertEquals("Connected", marker(map, "Home").getSnippet());
        assertEquals(R.mipmap.ic_open_captive, icon(map, "Cafe"));
        assertEquals("Tap to connect", marker(map, "Cafe").getSnippet());
        assertEquals(R.mipmap.ic_open_non_captive, icon(map, "Library"));
        assertEquals("Not in range", marker(map, "Library").getSnippet());
        assertEquals(R.mipmap.ic_pal_wifi_token, icon(map, "Office"));

        map.clickMarker(marker(map, "Cafe"));
        ViewGroup window = (ViewGroup) marker(map, "Cafe").getInfoWindow();
        assertNotNull(find(window, "Cafe"));
        // The same info window layout puts the action line third for Cafe but puts the
        // not-in-range line second for Library.
        assertSame("not the not-in-range line", window.getChildAt(2), find(window, "Tap to connect"));
        map.clickMarker(marker(map, "Library"));
        window = (ViewGroup) marker(map, "Library").getInfoWindow();
        assertNotNull(find(window, "Library"));
        assertSame(window.getChildAt(1), find(window, "Not in range"));

        // Clicking Office's info window asks before connecting; OK adds a network with the shared
        // password, which the shadow records as the last enabled network.
        map.clickInfoWindow(marker(map, "Office"));
        pressOk();
        WifiConfiguration added =
                shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first);
        // SSID and key are stored inside double quotes, as WifiConfiguration expects for text
        // values.
        assertEquals("\"Office\"", added.SSID);
        assertEquals("\"password2\"", added.preSharedKey);
        passwordRefused();
        assertEquals("Sorry, could not connect to Office", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Library is out of range, so its click shows a dialog carrying the not_in_range text
        // instead of connecting.
        map.clickInfoWindow(marker(map, "Library"));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                context.getString(R.string.not_in_range)));

        // A refetch redraws the markers while Cafe's connect dialog is open.
        Marker cafe = marker(map, "Cafe");
        map.clickInfoWindow(cafe);
        // Moving the camera refetches, and the await needs a new Cafe marker object, which shows
        // the markers were redrawn while the dialog stayed open.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(51.44, -0.12)));
        await(() -> marker(map, "Cafe") != null && marker(map, "Cafe") != cafe);
        // OK on the dialog opened for the old marker must still connect to Cafe, as an open
        // network with key management NONE.
        pressOk();
        added = shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first);
        assertEquals("\"Cafe\"", added.SSID);
        assertTrue("open", added.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
    }

    /** A device that writes decimals with a comma still asks for the hotspots where it is. */
    @Test public void aDecimalCommaLocaleFindsTheNearHotspots() throws Exception {
        // The default locale is saved and restored in finally so GERMANY, which writes 51.5 as
        // 51,5, does not leak into later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            GoogleMap map = findWifiMap();
            // Passes once Home, shared at 51.499,-0.119, is drawn from a fetch made under this
            // locale.
            await(() -> marker(map, "Home") != null);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test public void aCameraMoveAndASearchedCityFetchAgainAndTheListMenuOpensTheList()
            throws Exception {
        signedIn("olga@example.com", true);
        share("Barnet", 51.651, -0.121, null, false);
        share("Louvre", 48.861, 2.336, null, false);
        GoogleMap map = findWifiMap();
        await(() -> marker(map, "Home") != null);
        // Barnet lies about 0.15 degrees of latitude north of the start, and the first fetch does
        // not draw it.
        assertNull(marker(map, "Barnet"));

        // Moving the camera beside Barnet refetches; Home then drops off the map.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(51.65, -0.12)));
        await(() -> marker(map, "Barnet") != null);
        assertNull(marker(map, "Home"));

        shadowOf(main).clickMenuItem(R.id.action_search);
        // The search item starts Places autocomplete for a result, and receiveResult hands back
        // Paris as if the user had picked it.
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PlaceAutocomplete.ACTION_PICK_PLACE, search.getAction());
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_NAME, "Paris")
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LATITUDE, 48.8566)
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LONGITUDE, 2.3522));
        await(() -> marker(map, "Louvre") != null);
        // The camera moves to the picked place; 48.8566 is within the 0.01 tolerance of 48.86.
        assertEquals(48.86, map.getCameraPosition().target.latitude, 0.01);

        shadowOf(main).clickMenuItem(R.id.action_show_list);
        assertTrue(next() instanceof HotspotListActivity);
    }
}
