/*
 * Handles the categories response for ActivitySelectCategories. It hides the loading panel, reads
 * the "categories" array, sets up the activity's full list only while that list is still null, and
 * then shows the array. Malformed JSON or a missing key shows the error panel with a retry that
 * reloads the categories.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoriesListener implements Response.Listener<String>
{
    final ActivitySelectCategories activity;

    CategoriesListener(ActivitySelectCategories activityselectcategories)
    {
        activity = activityselectcategories;
    }

    @Override
    public void onResponse(String response)
    {
        activity.hideLoadingState();
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("categories");
            if (activity.allCategories == null)
                activity.initCategories(jsonArray);
            activity.showCategories(jsonArray);
        }
        catch (Exception exception)
        {
            activity.showErrorWithRetry(new CategoriesRetryTask(this));
        }
    }
}
