/*
 * Holds the status code and message that server replies carry, as strings that Gson fills through
 * the no-argument constructor. The two-argument constructor sets both fields directly in code.
 */
package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common reply fields: "statusCode" ("0" means success) and "statusMsg".
 */
public class BaseResponse {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("statusMsg")
    @Expose
    private String statusMsg;

    public BaseResponse() {
    }

    /**
     * Stores the code as a string, so callers compare it as text.
     */
    public BaseResponse(String code, String message) {
        this.statusCode = code;
        this.statusMsg = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

}
