package com.lanlara.app.model.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlara.app.model.pojo.SignupResponse;
import com.lanlara.app.util.SessionData;

/**
 * Shared handling for responses that carry user data, used by signup, login and user update.
 */
public class ServiceUtils {

    /**
     * A status code of exactly "0" is success and anything else goes to errorListener with the
     * server message. A null response, from an empty body, goes there too, with no message.
     */
    public static void handleSignupResponse(SignupResponse response, Response.Listener<SignupResponse> listener, Response.ErrorListener errorListener) {
        if (response != null && "0".equals(response.getStatusCode())) {
            if (response.getData()!=null) {
                // User data is stored in the session before the listener runs, so the listener can
                // already read it.
                SessionData.getInstance().setUserData(response.getData());
            }
            listener.onResponse(response);
        } else {
            errorListener.onErrorResponse(new VolleyError(response != null ? response.getStatusMsg() : null));
        }
    }
}
