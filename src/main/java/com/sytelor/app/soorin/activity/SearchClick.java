package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Search icon handler for both toolbar types. Opens the search dialog.
 */
class SearchClick implements View.OnClickListener
{
    final BaseDrawerActivity activity;

    SearchClick(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.showSearchDialog();
    }
}
