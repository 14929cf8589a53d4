package com.lanlara.app.model.service;

import android.content.Context;

import com.android.volley.Response;
import com.lanlara.app.model.pojo.BaseResponse;
import com.lanlara.app.model.pojo.LoginModel;
import com.lanlara.app.model.pojo.LogoutRequest;
import com.lanlara.app.model.pojo.LogoutResponse;
import com.lanlara.app.model.pojo.ResetPasswordRequest;
import com.lanlara.app.model.pojo.SignupRequest;
import com.lanlara.app.model.pojo.SignupResponse;

/**
 * Contract for the account calls. Login, signup and password reset send no session header, while
 * logout is answered locally without any network call.
 */
public interface LoginService {
    /**
     * Performs the Signup requests and passes the SignupResponse to the listener.
     * @param context
     * @param signupRequest
     * @param listener
     * @param errorListener
     */
    void executeSignupRequest(Context context, SignupRequest signupRequest, Response.Listener<SignupResponse> listener, Response.ErrorListener errorListener);

    /**
     * Performs the login request and the response will be send to the listener.
     * @param context
     * @param loginRequest
     * @param listener
     * @param errorListener
     */
    void executeLoginRequest(Context context, LoginModel loginRequest, Response.Listener<SignupResponse> listener, Response.ErrorListener errorListener);

    /**
     * Logs the user out and the response will be send to the listener.
     * @param context
     * @param logoutRequest
     * @param listener
     * @param errorListener
     */
    void executeLogoutRequest(Context context, LogoutRequest logoutRequest, Response.Listener<LogoutResponse> listener, Response.ErrorListener errorListener);

    /**
     * Performs the Password Reset request and the response will be send to the listener.
     *
     * @param context
     * @param resetRequest
     * @param listener
     * @param errorListener
     */
    void executePasswordResetRequest(Context context, ResetPasswordRequest resetRequest, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener);
}
