/*
 * Gson model for a hotspot listing payload: an account flag, a sharing flag and a list of Hotspot
 * entries read from the key hostspots. It implements Parcelable through the protected Parcel
 * constructor, CREATOR and writeToParcel. The two flag getters turn a missing value into false.
 */
package com.lanlara.app.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotSpotData implements Parcelable{

    @SerializedName("accountStatus")
    @Expose
    private Boolean accountStatus;
    @SerializedName("sharingStatus")
    @Expose
    private Boolean sharingStatus;
    /**
     * The list's JSON key is spelled hostspots, and the field name matches it; changing the key
     * breaks parsing of the list.
     */
    @SerializedName("hostspots")
    @Expose
    private List<Hotspot> hostspots = new ArrayList<Hotspot>();

    protected HotSpotData(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<HotSpotData> CREATOR = new Creator<HotSpotData>() {
        @Override
        public HotSpotData createFromParcel(Parcel in) {
            return new HotSpotData(in);
        }

        @Override
        public HotSpotData[] newArray(int size) {
            return new HotSpotData[size];
        }
    };

    /**
     * A payload without accountStatus leaves the field null, and this returns false instead, so a
     * caller that unboxes the result gets no null.
     */
    public Boolean getAccountStatus() {
        return accountStatus == null ? false : accountStatus;
    }

    public void setAccountStatus(Boolean accountStatus) {
        this.accountStatus = accountStatus;
    }

    public Boolean getSharingStatus() {
        return sharingStatus == null ? false : sharingStatus;
    }

    public void setSharingStatus(Boolean sharingStatus) {
        this.sharingStatus = sharingStatus;
    }

    public List<Hotspot> getHostspots() {
        return hostspots;
    }

    public void setHostspots(List<Hotspot> hostspots) {
        this.hostspots = hostspots;
    }

}
