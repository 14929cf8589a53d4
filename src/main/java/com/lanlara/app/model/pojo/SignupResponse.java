package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to signup, login and user update: fields from BaseResponse plus the user under "data";
 * data stays null when the reply has no "data".
 */
public class SignupResponse extends BaseResponse {

    /**
     * Filled by field name. Keys inside "data" that UserData lacks are ignored by Gson.
     */
    @SerializedName("data")
    @Expose
    private UserData data;

    public UserData getData() {
        return data;
    }

}
