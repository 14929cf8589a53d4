package com.lanlara.app.model.service;

import com.google.android.gms.maps.model.LatLng;
import com.lanlara.app.ServerTest;
import com.lanlara.app.model.pojo.DeleteResponse;
import com.lanlara.app.model.pojo.GetHotspotResponse;
import com.lanlara.app.model.pojo.HotSpotRequest;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.service.impl.HotspotServiceImpl;
import com.lanlara.app.util.SessionData;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sharing, listing, finding, updating and deleting hotspots through HotspotServiceImpl. */
public class HotspotServiceTest extends ServerTest {

    private final HotspotServiceImpl service = HotspotServiceImpl.getInstance();

    @Before public void logIn() throws Exception {
        AccountServiceTest.signUp(context, "sam@example.com", "secret12");
        AccountServiceTest.logIn(context, "sam@example.com", "secret12");
    }

    private List<Hotspot> myHotspots() throws Exception {
        Reply reply = new Reply();
        service.executeGetMyHotspotsRequest(context, reply, reply);
        return ((GetHotspotResponse) reply.await().response).getData().getHostspots();
    }

    @Test public void sharedHotspotsAreMineAndSetTheSharingStatus() throws Exception {
        Hotspot shared = share("Home", 51.50, -0.12, "password1", false);
        assertEquals("Home", shared.getSsid());

        assertEquals(1, myHotspots().size());
        assertEquals("Home", SessionData.getInstance().getMyHotSpotsMap().get("Home").getSsid());
        assertTrue(SessionData.getInstance().getMyHotSpots().getSharingStatus());
    }

    @Test public void hotspotsByLocationHoldTheNearOnesOnly() throws Exception {
        share("Near", 51.501, -0.121, "password1", false);
        share("Far", 48.85, 2.35, "password1", false);
        Reply reply = new Reply();
        service.executeGetHotspotForLocationRequest(context, new LatLng(51.50, -0.12), reply, reply);
        reply.await();

        assertTrue(SessionData.getInstance().getHotSpotMap().containsKey("Near"));
        assertFalse(SessionData.getInstance().getHotSpotMap().containsKey("Far"));
    }

    @Test public void updateChangesTheSharedHotspot() throws Exception {
        Hotspot shared = share("Cafe", 51.50, -0.12, "password1", false);
        HotSpotRequest edit = new HotSpotRequest();
        edit.setSsid("Cafe");
        edit.setHotspotBSSID(shared.getHotspotBSSID());
        edit.setLanlaraKey("newpassword");
        Reply reply = new Reply();
        service.executeUpdateHotspotRequest(context, shared.getHsId(), edit, reply, reply);
        assertNotNull(reply.await().response);

        assertEquals("newpassword", myHotspots().get(0).getLanlaraKey());
    }

    @Test public void deleteRemovesTheHotspotAndUnknownOnesAreRefused() throws Exception {
        Hotspot shared = share("Office", 51.50, -0.12, "password1", false);
        Reply reply = new Reply();
        service.executeDeleteHotspotRequest(context, shared, reply, reply);
        assertTrue(reply.await().response instanceof DeleteResponse);
        assertFalse(SessionData.getInstance().getMyHotSpots() != null && !myHotspots().isEmpty());

        Reply again = new Reply();
        service.executeDeleteHotspotRequest(context, shared, again, again);
        assertNotNull(again.await().error);
    }

    @Test public void callsWithoutASessionAreRefused() throws Exception {
        SessionData.getInstance().resetUserData();
        Reply reply = new Reply();
        service.executeGetMyHotspotsRequest(context, reply, reply);
        assertNull(reply.await().response);
        assertTrue(reply.error.getMessage().toLowerCase().contains("token"));
    }
}
