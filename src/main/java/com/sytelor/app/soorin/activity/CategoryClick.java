/*
 * Opens the link of the tapped category, taking the list position as the index into the JSON array
 * that filled the list.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;

class CategoryClick implements AdapterView.OnItemClickListener
{
    final ActivitySelectCategories activity;

    final JSONArray categories;

    CategoryClick(ActivitySelectCategories activityselectcategories, JSONArray jsonarray)
    {
        activity = activityselectcategories;
        categories = jsonarray;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            // A category without a link throws JSONException, which is swallowed, so that tap does
            // nothing.
            new CustomMenuAction(activity, categories.getJSONObject(position).getString("link")).run();
        }
        catch (JSONException exception)
        {
        }
    }
}
