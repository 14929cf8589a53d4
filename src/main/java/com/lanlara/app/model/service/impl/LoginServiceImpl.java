/*
 * Handles account requests. Sign-up, login and password reset are posted as JSON bodies through
 * VolleyService with no header map, while logout never goes to the network. Sign-up and login hand
 * their parsed result to ServiceUtils.handleSignupResponse, which stores the user data in
 * SessionData when the status code is "0" and otherwise reports the server message. Password reset
 * passes the caller's listeners straight into the request. None of these methods catch exceptions,
 * so a failure while building the request reaches the caller.
 */
package com.lanlara.app.model.service.impl;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.lanlara.app.model.pojo.BaseResponse;
import com.lanlara.app.model.pojo.LoginModel;
import com.lanlara.app.model.pojo.LogoutRequest;
import com.lanlara.app.model.pojo.LogoutResponse;
import com.lanlara.app.model.pojo.ResetPasswordRequest;
import com.lanlara.app.model.pojo.SignupRequest;
import com.lanlara.app.model.pojo.SignupResponse;
import com.lanlara.app.model.service.GsonRequest;
import com.lanlara.app.model.service.LoginService;
import com.lanlara.app.model.service.ServiceUtils;
import com.lanlara.app.model.service.VolleyService;
import com.lanlara.app.util.SessionData;

public class LoginServiceImpl implements LoginService {

    /**
     * Created on the first getInstance call and reused afterwards; it is typed as the interface,
     * so callers only see LoginService methods.
     */
    private static LoginService loginService;
    private Gson gson;

    private LoginServiceImpl() {
        gson = new Gson();
    }

    public static LoginService getInstance() {
        if (loginService == null) {
            loginService = new LoginServiceImpl();
        }
        return loginService;
    }

    @Override
    public void executeSignupRequest(Context context, SignupRequest signupRequest, final Response.Listener<SignupResponse> listener,
                                     final Response.ErrorListener errorListener) {

        // No header map is passed, so no session token is sent with sign-up.
        GsonRequest<SignupResponse> gsonRequest = new GsonRequest<SignupResponse>
                (
                        Request.Method.POST,
                        "https://api.hotspot-service.example/b2pulseapp/services/users/v1/signup",
                        SignupResponse.class,
                        gson.toJson(signupRequest, SignupRequest.class),
                        null,
                        new Response.Listener<SignupResponse>() {
                            @Override
                            public void onResponse(SignupResponse response) {
                                // Wrapping the caller's listener lets the shared helper decide
                                // success by status code and save the new user's data before the
                                // caller sees the response.
                                ServiceUtils.handleSignupResponse(response, listener, errorListener);
                            }
                        },
                        errorListener
                );

        VolleyService.getInstance(context).addToRequestQueue(gsonRequest);

    }

    @Override
    public void executeLoginRequest(Context context, LoginModel loginRequest, final Response.Listener<SignupResponse> listener,
                                    final Response.ErrorListener errorListener) {
        GsonRequest<SignupResponse> gsonRequest = new GsonRequest<SignupResponse>
                (
                        Request.Method.POST,
                        "https://api.hotspot-service.example/b2pulseapp/services/auth/v1/login",
                        SignupResponse.class,
                        gson.toJson(loginRequest, LoginModel.class),
                        null,
                        new Response.Listener<SignupResponse>() {
                            @Override
                            public void onResponse(SignupResponse response) {

                                // Login gets the same SignupResponse shape as sign-up, so the same
                                // helper stores the logged-in user's data on status "0".
                                ServiceUtils.handleSignupResponse(response, listener, errorListener);
                            }
                        },
                        errorListener
                );

        VolleyService.getInstance(context).addToRequestQueue(gsonRequest);
    }

    @Override
    public void executeLogoutRequest(Context context, LogoutRequest logoutRequest, Response.Listener<LogoutResponse> listener, Response.ErrorListener errorListener) {

        // logout is handled locally: clear the session and stored preferences
        SessionData.getInstance().resetUserData();
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // every key in the default preferences file is removed, not only those for login.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        // The listener runs before this method returns, with a locally built status "0" response;
        // the error listener is never called on this path.
        listener.onResponse(new LogoutResponse("0", "success"));

    }

    @Override
    public void executePasswordResetRequest(Context context, ResetPasswordRequest resetPasswordRequest,
                                            final Response.Listener<BaseResponse> listener, final Response.ErrorListener errorListener) {

        // The BaseResponse goes straight to the caller's listener with no status-code check, and
        // no session data is changed.
        GsonRequest<BaseResponse> gsonRequest = new GsonRequest<BaseResponse>
                (
                        Request.Method.POST, "https://api.hotspot-service.example/b2pulseapp/services/users/v1/requestPasswordReset",
                        BaseResponse.class,
                        gson.toJson(resetPasswordRequest, ResetPasswordRequest.class),
                        null,
                        listener,
                        errorListener
                );

        VolleyService.getInstance(context).addToRequestQueue(gsonRequest);

    }
}
