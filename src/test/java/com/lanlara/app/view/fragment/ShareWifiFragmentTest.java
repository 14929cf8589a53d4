/*
 * Tests the Share WiFi tab's panel, whose text and buttons depend on whether WiFi is connected and
 * whether that network is one the user shares. Tests change this state through the shadow services
 * and then call networkChanged, which sends CONNECTIVITY_ACTION so the panel redraws. shareHome
 * also fetches my hotspots through the app's service, so the app knows Home is shared. shareTab
 * takes the first fragment as HomeFragment and reads the view of its current page.
 */
package com.lanlara.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanlara.app.ServerTest;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.activity.HotspotListActivity;
import com.lanlara.app.view.activity.HowToShareActivity;
import com.lanlara.app.view.activity.MainActivity;
import com.lanlara.app.view.activity.ShareWifiPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Share WiFi tab's panel by connection and sharing state, and its buttons. */
public class ShareWifiFragmentTest extends ServerTest {

    /** Tells the app the network changed, as Android does. */
    private void networkChanged() {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast before the caller reads the panel.
        shadowOf(getMainLooper()).idle();
    }

    /** The page the Home tabs show, on which a user who does not share yet starts. */
    private static View shareTab(Activity main) {
        HomeFragment home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager()
                .getFragments().get(0);
        return home.getCurrentFragment().getView();
    }

    /** Shares "Home" through the app's service and fetches my hotspots, as the app does. */
    private void shareHome() throws Exception {
        share("Home", 51.50, -0.12, "password1", false);
        Reply mine = new Reply();
        HotspotServiceImpl.getInstance().executeGetMyHotspotsRequest(context, mine, mine);
        // Setup goes on only once the fetch has answered.
        mine.await();
    }

    @Test public void thePanelFollowsTheConnectionAndSharingState() throws Exception {
        signedIn("ann@example.com", true);
        SessionData.getInstance().setLocation(location(51.50, -0.12));
        Activity main = launch(MainActivity.getStartIntent(context));
        View screen = shareTab(main);
        assertNotNull(find(screen, "You are not connected to a WiFi network."));
        // With no connection, both buttons lead away from the tab: one to the hotspot list, the
        // other to the sharing guide.
        find(screen, "Tap to connect").performClick();
        assertEquals(HotspotListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        find(screen, "How to share").performClick();
        assertEquals(HowToShareActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The SSID is passed quoted, as WifiInfo reports it; the panel shows Home without quotes
        // and passes the bare name as the SSID extra.
        connectWifi("\"Home\"", "aa:bb:cc:00:00:01");
        networkChanged();
        assertNotNull(find(screen, "You are connected to"));
        assertNotNull(find(screen, "Home"));
        assertNull(find(screen, "Tap to connect"));
        find(screen, "Share WiFi").performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareWifiPasswordActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Home", share.getStringExtra("SSID"));

        shareHome();
        networkChanged();
        // Sharing the connected network swaps in the sharing text and hides the Share WiFi button.
        assertNotNull(find(screen, "You are connected to and sharing"));
        assertNull(find(screen, "Share WiFi"));
        unbind(screen); // binds with no view model
    }

    @Test public void leavingASharedNetworkShowsHowToShareAgain() throws Exception {
        signedIn("ann@example.com", true);
        shareHome();
        connectWifi("\"Home\"", "aa:bb:cc:00:00:01");
        // Sharing and connecting happen before the launch here, so the first draw already shows
        // the sharing state.
        Activity main = launch(MainActivity.getStartIntent(context));
        View screen = shareTab(main);
        assertNotNull(find(screen, "You are connected to and sharing"));

        // A DISCONNECTED NetworkInfo reported for TYPE_WIFI makes the panel fall back to the
        // not-connected text and the How to share button.
        NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, off);
        networkChanged();
        assertNotNull(find(screen, "You are not connected to a WiFi network."));
        assertNotNull(find(screen, "How to share"));
    }
}
