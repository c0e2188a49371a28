/*
 * FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing MainActivity in the task. If
 * there is none, a new MainActivity simply starts on top.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;

/**
 * Goes to MainActivity, clearing the screens above it.
 */
class HomeMenuAction implements Runnable
{
    final BaseDrawerActivity activity;

    HomeMenuAction(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void run()
    {
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
