/*
 * Extends BaseResponse with a typed data field, so Gson fills a DeleteData object from the JSON
 * object under the data key.
 */
package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private DeleteData data;

    public DeleteData getData() {
        return data;
    }

    public void setData(DeleteData data) {
        this.data = data;
    }

}
