/*
 * Ignores every failure of the profile request: it shows no error view and offers no retry, unlike
 * the categories and code-check paths.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed profile fetch keeps the name the drawer shows.
 */
class UserProfileErrorListener implements Response.ErrorListener
{
    final BaseDrawerActivity activity;

    UserProfileErrorListener(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
    }
}
