package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Drawer icon handler for both toolbar types. Opens the start-side drawer.
 */
class DrawerOpenClick implements View.OnClickListener
{
    final BaseDrawerActivity activity;

    DrawerOpenClick(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openDrawer();
    }
}
