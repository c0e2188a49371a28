/*
 * Drawer action that starts the VerifySms screen, leaving the current screen on the back stack
 * beneath it.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;

class LoginMenuAction implements Runnable
{
    final BaseDrawerActivity activity;

    LoginMenuAction(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void run()
    {
        activity.startActivity(new Intent(activity, VerifySms.class));
    }
}
