/*
 * Clears the stored user first and then rebuilds the drawer menu, so the rebuild runs against the
 * logged-out settings.
 */
package com.sytelor.app.soorin.activity;

class LogoutMenuAction implements Runnable
{
    final BaseDrawerActivity activity;

    LogoutMenuAction(BaseDrawerActivity basedraweractivity)
    {
        activity = basedraweractivity;
    }

    @Override
    public void run()
    {
        activity.settings.logout();
        activity.setupDrawerMenu();
    }
}
