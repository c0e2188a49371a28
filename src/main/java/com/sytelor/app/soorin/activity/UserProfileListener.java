/*
 * Volley success callback for the profile request, whose reply it reads as a JSON object string.
 */
package com.sytelor.app.soorin.activity;

import android.widget.TextView;

import com.android.volley.Response;

import ir.rivasmarket.sr.android.R;

import org.json.JSONObject;

/**
 * Stores the profile's name and shows it in the drawer. A reply without a name keeps what is shown.
 */
class UserProfileListener implements Response.Listener<String>
{
    final BaseDrawerActivity activity;

    UserProfileListener(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            // getString throws JSONException when the reply is not a JSON object or has no name,
            // and the catch then leaves the stored name and the label as they were.
            String name = new JSONObject(response).getString("name");
            // Stored before the label is updated, so the name is still kept if the drawer label
            // cannot be found.
            activity.settings.setUserName(name);
            ((TextView)activity.findViewById(R.id.username_drawer_tv)).setText(name);
        }
        catch (Exception exception)
        {
        }
    }
}
