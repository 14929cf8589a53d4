/*
 * Sends the user's profile update as a JSON POST with the session token header. The reply goes
 * through ServiceUtils.handleSignupResponse, which replaces the session's user data on status "0"
 * and otherwise reports the server message.
 */
package com.lanlara.app.model.service.impl;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.lanlara.app.model.pojo.SignupResponse;
import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.model.service.GsonRequest;
import com.lanlara.app.model.service.ServiceUtils;
import com.lanlara.app.model.service.UserService;
import com.lanlara.app.model.service.VolleyService;
import com.lanlara.app.util.Utility;

import java.util.Map;

public class UserServiceImpl implements UserService {

    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    private static UserService userService;
    private final Gson gson = new Gson();

    public static UserService getInstance() {
        if (userService == null) {
            userService = new UserServiceImpl();
        }
        return userService;
    }

    @Override
    public void executeUpdateUserRequest(Context context, UserData userData,
                                         final Response.Listener<SignupResponse> listener,
                                         final Response.ErrorListener errorListener) {
        // An exception while building or queuing the request is printed by the catch below, and
        // neither listener hears of it.
        try {
            Map<String, String> headers = Utility.addSessionTokenToHeader();
            GsonRequest<SignupResponse> gsonRequest = new GsonRequest<SignupResponse>
                    (
                            Request.Method.POST,
                            "https://api.hotspot-service.example/b2pulseapp/services/users/v1/updateUser",
                            SignupResponse.class,
                            gson.toJson(userData, UserData.class),
                            headers,
                            new Response.Listener<SignupResponse>() {
                                @Override
                                public void onResponse(SignupResponse response) {
                                    // The update reply uses the SignupResponse shape, so the same
                                    // helper stores the returned user data in SessionData before
                                    // the caller's listener runs.
                                    ServiceUtils.handleSignupResponse(response, listener, errorListener);
                                }
                            },
                            errorListener
                    );

            VolleyService.getInstance(context).addToRequestQueue(gsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
