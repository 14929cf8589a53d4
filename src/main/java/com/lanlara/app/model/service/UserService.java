/*
 * Declares the profile-update call, which sends the user's data and reports a SignupResponse or an
 * error through Volley listeners.
 */
package com.lanlara.app.model.service;

import android.content.Context;

import com.android.volley.Response;
import com.lanlara.app.model.pojo.SignupResponse;
import com.lanlara.app.model.pojo.UserData;

public interface UserService {
    void executeUpdateUserRequest(Context context, UserData userData,
                                                  Response.Listener<SignupResponse> listener, Response.ErrorListener errorListener);

}
