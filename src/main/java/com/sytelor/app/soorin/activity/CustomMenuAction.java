/*
 * Runnable that hands its value to Android as an ACTION_VIEW URI, so the system chooses the app
 * that opens it.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link with ACTION_VIEW: custom drawer items and the settings' shop, blog, orders,
 * profile, wallet, cart and search links.
 */
class CustomMenuAction implements Runnable
{
    final BaseDrawerActivity activity;

    final String value;

    CustomMenuAction(BaseDrawerActivity basedraweractivity, String value)
    {
        activity = basedraweractivity;
        this.value = value;
    }

    @Override
    public void run()
    {
        // The value is parsed on each run, not when the action is built.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
    }
}
