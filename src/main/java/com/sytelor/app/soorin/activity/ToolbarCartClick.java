/*
 * The cart link is read from the settings on each click, so a changed link takes effect without
 * rebuilding the toolbar.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Cart icon handler for both toolbar types. Opens the settings' cart link.
 */
class ToolbarCartClick implements View.OnClickListener
{
    final BaseDrawerActivity activity;

    ToolbarCartClick(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void onClick(View v)
    {
        new CustomMenuAction(activity, activity.settings.getCartLink()).run();
    }
}
