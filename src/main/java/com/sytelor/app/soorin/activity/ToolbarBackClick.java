/*
 * Toolbar back handler that acts like the system back key by calling the activity's onBackPressed.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ToolbarBackClick implements View.OnClickListener
{
    final BaseDrawerActivity activity;

    ToolbarBackClick(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
