/*
 * Retry action built from a categories error listener; running it reloads the categories on that
 * listener's activity.
 */
package com.sytelor.app.soorin.activity;

class RetryRunnable implements Runnable
{
    final CategoriesErrorListener listener;

    RetryRunnable(CategoriesErrorListener errorlistener)
    {
        listener = errorlistener;
    }

    @Override
    public void run()
    {
        listener.activity.loadCategories();
    }
}
