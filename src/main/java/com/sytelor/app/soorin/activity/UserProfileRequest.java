/*
 * Volley string request that posts the action getUserProfile and the stored user number as form
 * fields.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UserProfileRequest extends StringRequest
{
    final BaseDrawerActivity activity;

    UserProfileRequest(BaseDrawerActivity basedraweractivity, int method, String url, Response.Listener listener, Response.ErrorListener errorlistener)
    {
        super(method, url, listener, errorlistener);
        activity = basedraweractivity;
    }

    @Override
    protected Map<String, String> getParams()
        throws AuthFailureError
    {
        // Volley calls this while building the body, so the number is read when the request is
        // sent, not when it is created.
        HashMap hashmap = new HashMap();
        hashmap.put("action", "getUserProfile");
        hashmap.put("number", activity.settings.getUserNumber());
        return hashmap;
    }
}
