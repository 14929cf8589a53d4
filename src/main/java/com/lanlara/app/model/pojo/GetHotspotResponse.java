/*
 * Extends BaseResponse so Gson parses the JSON object under the data key into HotSpotData, which
 * getData returns.
 */
package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHotspotResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private HotSpotData data;

    public HotSpotData getData() {
        return data;
    }

    public void setData(HotSpotData data) {
        this.data = data;
    }

}
