/*
 * Model of one hotspot as the server returns it: flags, network identity, coordinates, counters
 * and a timestamp, plus a local distance value. Gson fills it by the SerializedName keys. Android
 * passes it on through writeToParcel and the Parcel constructor, which must stay in step field by
 * field. Sorting uses compareTo, which orders by distance, while equals and hashCode go by BSSID
 * alone, so two entries with the same BSSID but different distances are equal yet may sort apart.
 */
package com.lanlara.app.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hotspot implements Parcelable, Comparable<Hotspot> {

    /**
     * The four flags are boxed, so a JSON key that is absent leaves them null, and their getters
     * return that null unchanged.
     */
    @SerializedName("hotspotStatus")
    @Expose
    private Boolean hotspotStatus;

    @SerializedName("hotspotIsCaptive")
    @Expose
    private Boolean hotspotIsCaptive;

    @SerializedName("hotspotUsesOTP")
    @Expose
    private Boolean hotspotUsesOTP;

    @SerializedName("annotatable")
    @Expose
    private Boolean annotatable;

    @SerializedName("hotspotBSSID")
    @Expose
    private String hotspotBSSID;
    @SerializedName("hotspotLongitude")
    @Expose
    private Double hotspotLongitude;
    @SerializedName("hotspotLatitude")
    @Expose
    private Double hotspotLatitude;
    @SerializedName("hotspotHint")
    @Expose
    private String hotspotHint;
    @SerializedName("lanlaraKey")
    @Expose
    private String lanlaraKey;
    @SerializedName("hotspotAddress")
    @Expose
    private String hotspotAddress;
    @SerializedName("ssid")
    @Expose
    private String ssid;
    /**
     * Has no JSON key of its own; it is filled through setDistance, carried through the parcel and
     * used by compareTo for ordering.
     */
    private double distance;
    @SerializedName("hsId")
    @Expose
    private Integer hsId;
    @SerializedName("userCount")
    @Expose
    private Integer userCount;
    @SerializedName("connectionCount")
    @Expose
    private Integer connectionCount;
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;

    /**
     * Reads fields in exactly the order writeToParcel writes them; connectionCount comes before
     * userCount on both sides, so swapping one side mixes the two counters. Each flag is read back
     * with parseBoolean, which yields true only for the text true in any case, so a written null
     * becomes false.
     */
    protected Hotspot(Parcel in) {
        hotspotStatus = Boolean.parseBoolean(in.readString());
        hotspotIsCaptive = Boolean.parseBoolean(in.readString());
        hotspotUsesOTP = Boolean.parseBoolean(in.readString());
        annotatable = Boolean.parseBoolean(in.readString());
        hotspotBSSID = in.readString();
        // readDouble and readInt return primitives that are boxed into the Double and Integer
        // fields, so these fields are never null after unparcelling.
        hotspotLongitude = in.readDouble();
        hotspotLatitude = in.readDouble();
        hotspotHint = in.readString();
        lanlaraKey = in.readString();
        hotspotAddress = in.readString();
        ssid = in.readString();
        distance = in.readDouble();
        hsId = in.readInt();
        connectionCount = in.readInt();
        userCount = in.readInt();
        updatedAt = in.readLong();
    }

    /**
     * Android calls createFromParcel to rebuild a Hotspot from its parcel and newArray to make a
     * typed array of the given size.
     */
    public static final Creator<Hotspot> CREATOR = new Creator<Hotspot>() {
        @Override
        public Hotspot createFromParcel(Parcel in) {
            return new Hotspot(in);
        }

        @Override
        public Hotspot[] newArray(int size) {
            return new Hotspot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flag the server left out is written as "null", which reads back as false.
        dest.writeString(String.valueOf(hotspotStatus));
        dest.writeString(String.valueOf(hotspotIsCaptive));
        dest.writeString(String.valueOf(hotspotUsesOTP));
        dest.writeString(String.valueOf(annotatable));
        dest.writeString(hotspotBSSID);
        dest.writeDouble(hotspotLongitude);
        dest.writeDouble(hotspotLatitude);
        dest.writeString(hotspotHint);
        dest.writeString(lanlaraKey);
        dest.writeString(hotspotAddress);
        dest.writeString(ssid);
        // Distance is parcelled too, so a computed value is kept when the object is passed on.
        dest.writeDouble(distance);
        dest.writeInt(hsId);
        dest.writeInt(connectionCount);
        dest.writeInt(userCount);
        dest.writeLong(updatedAt);
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public Boolean getHotspotStatus() {
        return hotspotStatus;
    }

    public void setHotspotStatus(Boolean hotspotStatus) {
        this.hotspotStatus = hotspotStatus;
    }

    public String getHotspotBSSID() {
        return hotspotBSSID;
    }

    public void setHotspotBSSID(String hotspotBSSID) {
        this.hotspotBSSID = hotspotBSSID;
    }

    public Double getHotspotLongitude() {
        return hotspotLongitude;
    }

    public void setHotspotLongitude(Double hotspotLongitude) {
        this.hotspotLongitude = hotspotLongitude;
    }

    public Boolean getHotspotIsCaptive() {
        return hotspotIsCaptive;
    }

    public void setHotspotIsCaptive(Boolean hotspotIsCaptive) {
        this.hotspotIsCaptive = hotspotIsCaptive;
    }

    public String getHotspotHint() {
        return hotspotHint;
    }

    public void setHotspotHint(String hotspotHint) {
        this.hotspotHint = hotspotHint;
    }

    public String getLanlaraKey() {
        return lanlaraKey;
    }

    public void setLanlaraKey(String lanlaraKey) {
        this.lanlaraKey = lanlaraKey;
    }

    public Boolean getHotspotUsesOTP() {
        return hotspotUsesOTP;
    }

    public void setHotspotUsesOTP(Boolean hotspotUsesOTP) {
        this.hotspotUsesOTP = hotspotUsesOTP;
    }

    public String getHotspotAddress() {
        return hotspotAddress;
    }

    public void setHotspotAddress(String hotspotAddress) {
        this.hotspotAddress = hotspotAddress;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Double getHotspotLatitude() {
        return hotspotLatitude;
    }

    public void setHotspotLatitude(Double hotspotLatitude) {
        this.hotspotLatitude = hotspotLatitude;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Integer getHsId() {
        return hsId;
    }

    public void setHsId(Integer hsId) {
        this.hsId = hsId;
    }

    public Boolean getAnnotatable() {
        return annotatable;
    }

    public void setAnnotatable(Boolean annotatable) {
        this.annotatable = annotatable;
    }

    public int getConnectionCount() {
        return connectionCount;
    }

    public void setConnectionCount(int connectionCount) {
        this.connectionCount = connectionCount;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    /**
     * Orders by ascending distance: 120.0 against 300.5 returns -1, and equal distances return 0.
     * If either value is NaN, both tests fail and the result is 1.
     */
    @Override
    public int compareTo(Hotspot hotspot) {
        return distance < hotspot.distance ? -1 : distance == hotspot.distance ? 0 : 1;
    }

    /**
     * Compares BSSIDs only; null and any other type are not equal. A null own BSSID throws.
     */
    @Override
    public boolean equals(Object o) {
        // Anything that is not a Hotspot, including null, is unequal; instanceof also admits
        // subclasses.
        if (!(o instanceof Hotspot)) {
            return false;
        }
        Hotspot hotspot = (Hotspot) o;
        // An argument whose BSSID is null yields false, since String.equals returns false for
        // null.
        return this.getHotspotBSSID().equals(hotspot.getHotspotBSSID());
    }

    /**
     * Matches equals: the BSSID's hash.
     */
    @Override
    public int hashCode() {
        return hotspotBSSID == null ? 0 : hotspotBSSID.hashCode();
    }
}
