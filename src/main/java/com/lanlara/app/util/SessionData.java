/*
 * Keeps one shared holder, created on the first getInstance call and kept for the life of the
 * process, whose plain fields any screen can read or replace. Fetched hotspots are kept twice, as
 * a HotSpotData object and as a map of Hotspot by string key, for both the nearby set and the
 * user's own set. resetUserData clears everything tied to the signed-in user.
 */
package com.lanlara.app.util;

import android.location.Location;

import com.lanlara.app.model.pojo.HotSpotData;
import com.lanlara.app.model.pojo.Hotspot;
import com.lanlara.app.model.pojo.UserData;

import java.util.Map;

/**
 * In-memory state of the running app: the signed-in user, the last fetched hotspots (near a
 * location and the user's own), the last location and the selected home tab.
 */
public class SessionData {

    /**
     * Made on the first getInstance call, with no locking.
     */
    private static SessionData instance;

    private UserData userData;
    private HotSpotData hotspotData;
    /**
     * Set apart from hotspotData; nothing here keeps the two in step, so each caller must set
     * both.
     */
    private Map<String, Hotspot> hotSpotMap;
    private HotSpotData myHotSpots;
    private Map<String, Hotspot> myHotSpotsMap;
    private Location location;
    /**
     * Cleared by resetUserData along with the user.
     */
    private boolean googleLogin;
    /**
     * Write-only here and not touched by resetUserData, so the tab survives a reset.
     */
    private int currentTab;

    private SessionData() {
    }

    public static SessionData getInstance() {
        // Lazy creation: the first caller makes the instance and later callers share it.
        if (instance == null) {
            instance = new SessionData();
        }
        return instance;
    }

    /**
     * Clears the user, the Google sign-in flag and all hotspot data; the location is kept.
     */
    public void resetUserData() {
        userData = null;
        googleLogin = false;
        // The lists and their maps are cleared together, so after a reset every hotspot getter
        // returns null, not an empty collection.
        hotspotData = null;
        hotSpotMap = null;
        myHotSpots = null;
        myHotSpotsMap = null;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public HotSpotData getHotspotData() {
        return hotspotData;
    }

    public void setHotspotData(HotSpotData hotspotData) {
        this.hotspotData = hotspotData;
    }

    public Map<String, Hotspot> getHotSpotMap() {
        return hotSpotMap;
    }

    public void setHotSpotMap(Map<String, Hotspot> hotSpotMap) {
        this.hotSpotMap = hotSpotMap;
    }

    public HotSpotData getMyHotSpots() {
        return myHotSpots;
    }

    public void setMyHotSpots(HotSpotData myHotSpots) {
        this.myHotSpots = myHotSpots;
    }

    public Map<String, Hotspot> getMyHotSpotsMap() {
        return myHotSpotsMap;
    }

    public void setMyHotSpotsMap(Map<String, Hotspot> myHotSpotsMap) {
        this.myHotSpotsMap = myHotSpotsMap;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Kept across resetUserData, so a location fetched before a sign-out is still there
     * afterwards.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean isGoogleLogin() {
        return googleLogin;
    }

    public void setGoogleLogin(boolean googleLogin) {
        this.googleLogin = googleLogin;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

}
