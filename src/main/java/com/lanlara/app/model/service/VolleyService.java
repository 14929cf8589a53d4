package com.lanlara.app.model.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's single Volley queue. When the system property "api.origin" is set and not
 * empty, each request URL starting with the API origin is sent to that origin instead (e.g.
 * http://127.0.0.1:8765); the property is read per request.
 */
public class VolleyService {

    private static final String API_ORIGIN = "https://api.hotspot-service.example";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static VolleyService instance;
    private final RequestQueue requestQueue;

    private VolleyService(Context context) {
        // Keeps the application context, so the queue does not hold an activity alive.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                String origin = System.getProperty("api.origin");
                if (origin != null && !origin.isEmpty() && originalUrl.startsWith(API_ORIGIN)) {
                    return origin + originalUrl.substring(API_ORIGIN.length());
                }
                return originalUrl;
            }
        }));
    }

    public static VolleyService getInstance(Context context) {
        if (instance == null) {
            // The context is used only on the first call; later calls ignore it.
            instance = new VolleyService(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

}
