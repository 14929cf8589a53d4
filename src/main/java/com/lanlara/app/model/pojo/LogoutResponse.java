/*
 * Adds no fields; its constructor passes a code and message straight to BaseResponse.
 */
package com.lanlara.app.model.pojo;

public class LogoutResponse extends BaseResponse{
    public LogoutResponse(String code, String message) {
        super(code, message);
    }
}
