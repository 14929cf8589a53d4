/*
 * Extends BaseResponse so Gson parses the JSON object under data into a single Hotspot.
 */
package com.lanlara.app.model.pojo;

import com.google.gson.annotations.SerializedName;

public class ShareHotSpotResponse extends BaseResponse {

    @SerializedName("data")
    private Hotspot data;

    public Hotspot getData() {
        return data;
    }

    public void setData(Hotspot data) {
        this.data = data;
    }

}
