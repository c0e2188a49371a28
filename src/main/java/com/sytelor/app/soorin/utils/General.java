/*
 * Process-wide holder, created eagerly, that SoorinApplication fills through init. Activities then
 * queue requests through addToRequestQueue, which needs init to have run first.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the application context and the app's one Volley request queue.
 */
public class General
{
    static final General instance = new General();

    Context context;

    RequestQueue requestQueue;

    public static General getInstance()
    {
        return instance;
    }

    /**
     * Keeps the application context. The queue is made once for it.
     */
    public static void init(Context context)
    {
        Context application = context.getApplicationContext();
        // Compared by reference, so calling init again with the same application keeps the
        // existing queue and its pending requests.
        if (instance.context != application)
        {
            instance.context = application;
            instance.requestQueue = Volley.newRequestQueue(application);
        }
    }

    public String getApiUrl()
    {
        // Read from the settings on each call, so a changed api_url applies to the next request.
        return AppPreferences.getInstance(context).getApiUrl();
    }

    public void addToRequestQueue(Request request)
    {
        requestQueue.add(request);
    }
}
