/*
 * Retry action from the categories response handler; running it reloads the categories on that
 * handler's activity.
 */
package com.sytelor.app.soorin.activity;

class CategoriesRetryTask implements Runnable
{
    final CategoriesListener listener;

    CategoriesRetryTask(CategoriesListener categorieslistener)
    {
        listener = categorieslistener;
    }

    @Override
    public void run()
    {
        listener.activity.loadCategories();
    }
}
