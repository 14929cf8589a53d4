/*
 * Tests the My WiFi tab, which lists the user's shared hotspots and offers Edit and Delete from a
 * menu on each row. myWifiList signs Ann in, shares Home, opens MainActivity, switches to the My
 * WiFi tab and returns once Home's row shows, keeping the activity in main for intent checks.
 * openMenu reaches a row through one of its texts, clicks the row's menu icon and picks the item
 * by title. The two tests cover deletion with and without a session location.
 */
package com.lanlara.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlara.app.ServerTest;
import com.lanlara.app.model.pojo.GetHotspotResponse;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.activity.MainActivity;
import com.lanlara.app.view.activity.ShareWifiPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My hotspots listed, edited and deleted through the row's context menu. */
public class MyWifiFragmentTest extends ServerTest {

    /**
     * Set by myWifiList and read for started activities and results.
     */
    private Activity main;

    /** Opens the context menu of the row showing the text by its menu icon and chooses the item. */
    private static void openMenu(View list, String rowText, String item) {
        // The text's grandparent is taken as the row and the row's second child as the menu icon,
        // so a changed row layout breaks this.
        ViewGroup row = (ViewGroup) find(list, rowText).getParent().getParent();
        row.getChildAt(1).performClick();
        // The menu shows as a framework AlertDialog whose list items are MenuItem objects.
        ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Every item whose title matches is clicked, with null for the item view.
            if (item.equals(((MenuItem) items.getItemAtPosition(i)).getTitle().toString())) {
                items.performItemClick(null, i, i);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Ann shares Home and opens the My WiFi tab of Main; the list, once Home shows. */
    private View myWifiList() throws Exception {
        signedIn("ann@example.com", true);
        share("Home", 51.50, -0.12, "password1", false);
        main = launch(MainActivity.getStartIntent(context));
        ((View) find(main.getWindow().getDecorView(), "My WiFi").getParent()).performClick();
        HomeFragment home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager()
                .getFragments().get(0);
        View list = home.getCurrentFragment().getView();
        await(() -> find(list, "SSID: Home") != null);
        return list;
    }

    @Test public void myHotspotsAreListedEditedAndDeleted() throws Exception {
        SessionData.getInstance().setLocation(location(51.50, -0.12));
        View list = myWifiList();
        assertNotNull(find(list, "BSSID: aa:bb:cc:00:00:4"));
        // Before anyone has connected, the row shows the nobody-connected line.
        assertNotNull(find(list, "Nobody connected to this network yet"));

        openMenu(list, "SSID: Home", "Edit");
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareWifiPasswordActivity.class.getName(), edit.getComponent().getClassName());
        // The Edit extra marks edit mode, and the HOTSPOT extra carries the hotspot as a
        // Parcelable.
        assertTrue(edit.getBooleanExtra("Edit", false));
        Hotspot home = edit.getParcelableExtra("HOTSPOT");
        assertEquals("Home", home.getSsid());
        // A reply without one of the flags still goes into the Intent's parcel.
        JsonObject reply = new Gson().toJsonTree(home).getAsJsonObject();
        // Without hotspotUsesOTP in the JSON, Gson leaves that field at Hotspot's default, and the
        // parcel round trip must still read it back as false.
        reply.remove("hotspotUsesOTP");
        Parcel parcel = Parcel.obtain();
        new Gson().fromJson(reply, Hotspot.class).writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start.
        parcel.setDataPosition(0);
        assertFalse(Hotspot.CREATOR.createFromParcel(parcel).getHotspotUsesOTP());
        // Result code 111 for the Edit intent makes the fragment show the update toast.
        shadowOf(main).receiveResult(edit, 111, null);
        assertEquals("Successfully updated your WiFi Hotspot.", ShadowToast.getTextOfLatestToast());

        openMenu(list, "SSID: Home", "Delete");
        pressOk();
        // After the row disappears, a fresh fetch through the service checks that the server holds
        // none of Ann's hotspots.
        await(() -> find(list, "SSID: Home") == null);
        Reply mine = new Reply();
        HotspotServiceImpl.getInstance().executeGetMyHotspotsRequest(context, mine, mine);
        assertTrue(((GetHotspotResponse) mine.await().response).getData().getHostspots().isEmpty());
    }

    @Test public void withoutALocationMyHotspotsAreListedAndDeleted() throws Exception {
        View list = myWifiList();
        openMenu(list, "SSID: Home", "Delete");
        pressOk();
        await(() -> find(list, "SSID: Home") == null);
        // Without a location, the delete path must still hide its progress dialog.
        assertFalse("progress hidden", ShadowDialog.getLatestDialog().isShowing());
    }
}
