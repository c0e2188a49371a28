/*
 * Drawer action that only delegates to the activity's showSearchDialog.
 */
package com.sytelor.app.soorin.activity;

class SearchMenuAction implements Runnable
{
    final BaseDrawerActivity activity;

    SearchMenuAction(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void run()
    {
        activity.showSearchDialog();
    }
}
