package com.sytelor.app.soorin.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UserProfileRequest extends StringRequest
{
    final BaseDrawerActivity activity;

    UserProfileRequest(BaseDrawerActivity basedraweractivity, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener)
    {
        super(i, s, listener, errorlistener);
        activity = basedraweractivity;
    }

    @Override
    protected Map<String, String> getParams()
        throws AuthFailureError
    {
        HashMap hashmap = new HashMap();
        hashmap.put("action", "getUserProfile");
        hashmap.put("number", activity.settings.getUserNumber());
        return hashmap;
    }
}
