/*
 * Gson model for a delete result's payload, holding the one string the server sends under the key
 * deletedHotspot.
 */
package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteData {

    @SerializedName("deletedHotspot")
    @Expose
    private String deletedHotspot;

    public String getDeletedHotspot() {
        return deletedHotspot;
    }

    public void setDeletedHotspot(String deletedHotspot) {
        this.deletedHotspot = deletedHotspot;
    }

}
