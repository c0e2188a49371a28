package com.sytelor.app.soorin.activity;

import android.view.View;

class RetryClick implements View.OnClickListener
{
    final BaseDrawerActivity activity;

    final Runnable runnable;

    RetryClick(BaseDrawerActivity basedraweractivity, Runnable runnable1)
    {
        activity = basedraweractivity;
        runnable = runnable1;
    }

    @Override
    public void onClick(View v)
    {
        runnable.run();
    }
}
