/*
 * Click listener that runs the given Runnable, so a retry action can be attached to a button; each
 * click runs it again.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class RetryClick implements View.OnClickListener
{
    final BaseDrawerActivity activity;

    final Runnable runnable;

    RetryClick(BaseDrawerActivity basedraweractivity, Runnable runnable)
    {
        activity = basedraweractivity;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v)
    {
        runnable.run();
    }
}
