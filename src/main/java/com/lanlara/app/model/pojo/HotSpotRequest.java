/*
 * Gson request body describing one network: SSID, BSSID, the lanlaraKey value, coordinates and
 * address as text, and a captive flag. Each field is written under the JSON key given in its
 * SerializedName, and the object is filled only through its setters.
 */
package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotSpotRequest {

    @SerializedName("ssid")
    @Expose
    private String ssid;
    @SerializedName("hotspotBSSID")
    @Expose
    private String hotspotBSSID;
    @SerializedName("lanlaraKey")
    @Expose
    private String lanlaraKey;
    /**
     * Coordinates are held as strings here, unlike the Double fields of Hotspot, so a caller
     * converts numbers to text before setting them.
     */
    @SerializedName("hotspotLatitude")
    @Expose
    private String hotspotLatitude;
    @SerializedName("hotspotLongitude")
    @Expose
    private String hotspotLongitude;
    @SerializedName("hotspotAddress")
    @Expose
    private String hotspotAddress;
    /**
     * A primitive boolean, so an unset request still sends false rather than omitting the key, as
     * Gson does for null fields by default.
     */
    @SerializedName("hotspotIsCaptive")
    @Expose
    private boolean hotspotIsCaptive;


    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getHotspotBSSID() {
        return hotspotBSSID;
    }

    public void setHotspotBSSID(String hotspotBSSID) {
        this.hotspotBSSID = hotspotBSSID;
    }

    public String getLanlaraKey() {
        return lanlaraKey;
    }

    public void setLanlaraKey(String lanlaraKey) {
        this.lanlaraKey = lanlaraKey;
    }

    public String getHotspotLatitude() {
        return hotspotLatitude;
    }

    public void setHotspotLatitude(String hotspotLatitude) {
        this.hotspotLatitude = hotspotLatitude;
    }

    public String getHotspotLongitude() {
        return hotspotLongitude;
    }

    public void setHotspotLongitude(String hotspotLongitude) {
        this.hotspotLongitude = hotspotLongitude;
    }

    public String getHotspotAddress() {
        return hotspotAddress;
    }

    public void setHotspotAddress(String hotspotAddress) {
        this.hotspotAddress = hotspotAddress;
    }

    public boolean isHotspotIsCaptive() {
        return hotspotIsCaptive;
    }

    public void setHotspotIsCaptive(boolean hotspotIsCaptive) {
        this.hotspotIsCaptive = hotspotIsCaptive;
    }
}
