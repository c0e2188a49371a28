package com.sytelor.app.soorin.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the shop categories for the activity's post type and taxonomy.
 */
class CategoriesRequest extends StringRequest
{
    final ActivitySelectCategories categories;

    CategoriesRequest(ActivitySelectCategories activityselectcategories, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener)
    {
        super(i, s, listener, errorlistener);
        categories = activityselectcategories;
    }

    /**
     * Read at send time, so postType and taxonomy are whatever the activity holds when Volley
     * builds the body.
     */
    @Override
    protected Map<String, String> getParams()
        throws AuthFailureError
    {
        HashMap hashmap = new HashMap();
        hashmap.put("action", "getShopCategories");
        hashmap.put("post_type", categories.postType);
        hashmap.put("taxonomy", categories.taxonomy);
        return hashmap;
    }
}
