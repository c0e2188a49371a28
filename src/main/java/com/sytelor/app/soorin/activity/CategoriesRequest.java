/*
 * Volley string request for categories. Its form parameters are a fixed action of
 * getShopCategories plus post_type and taxonomy. The last two are read from the activity when
 * Volley builds the body, not when the request is constructed.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CategoriesRequest extends StringRequest
{
    final ActivitySelectCategories activity;

    CategoriesRequest(ActivitySelectCategories activityselectcategories, int method, String url, Response.Listener listener, Response.ErrorListener errorlistener)
    {
        super(method, url, listener, errorlistener);
        activity = activityselectcategories;
    }

    @Override
    protected Map<String, String> getParams()
        throws AuthFailureError
    {
        HashMap hashmap = new HashMap();
        hashmap.put("action", "getShopCategories");
        hashmap.put("post_type", activity.postType);
        hashmap.put("taxonomy", activity.taxonomy);
        return hashmap;
    }
}
