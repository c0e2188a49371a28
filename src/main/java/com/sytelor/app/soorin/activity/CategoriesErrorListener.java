/*
 * Volley error callback for the categories request. Any failure, whatever its cause, puts up the
 * activity's error view with a RetryRunnable built on this listener.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed categories load shows the error panel, whose retry loads again.
 */
class CategoriesErrorListener implements Response.ErrorListener
{
    final ActivitySelectCategories activity;

    CategoriesErrorListener(ActivitySelectCategories activityselectcategories)
    {
        activity = activityselectcategories;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.showErrorWithRetry(new RetryRunnable(this));
    }
}
