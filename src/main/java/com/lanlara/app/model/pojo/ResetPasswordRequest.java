package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the password reset request: the account's "userName" (its e-mail).
 */
public class ResetPasswordRequest {

    /**
     * The key is "userName" even though it holds the e-mail address.
     */
    @SerializedName("userName")
    @Expose
    private String userName;

    /**
     * If this is never set, a default Gson writes the body as {}.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

}
