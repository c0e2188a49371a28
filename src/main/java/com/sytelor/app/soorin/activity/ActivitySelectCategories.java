/*
 * Category picker screen. onCreate reads the post_type and taxonomy extras and queues one POST to
 * the API URL, with CategoriesListener and CategoriesErrorListener as its callbacks.
 * showCategories fills a plain list with each category's name in JSON order and gives
 * CategoryClick the same array, so a list position is also the JSON index.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.sytelor.app.soorin.utils.General;

import ir.rivasmarket.sr.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the categories of the post type and taxonomy given as the Intent's extras. A tap opens the
 * category's link.
 */
public class ActivitySelectCategories extends BaseDrawerActivity
{
    String postType;

    String taxonomy;

    JSONArray allCategories;

    ListView categoriesList;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        addLayoutMatchParent(R.layout.activity_select_categories);
        setupToolbar(this, getString(R.string.categories));
        setupDrawerMenu();
        // Looked up before loadCategories, so showCategories always has a list to fill.
        categoriesList = (ListView)findViewById(R.id.categories_lv);
        postType = getIntent().getStringExtra("post_type");
        taxonomy = getIntent().getStringExtra("taxonomy");
        loadCategories();
    }

    void loadCategories()
    {
        // Shown before the request is queued, so it is already up when any callback runs.
        showLoading();
        CategoriesRequest request = new CategoriesRequest(this, Request.Method.POST, General.getInstance().getApiUrl(), new CategoriesListener(this), new CategoriesErrorListener(this));
        General.getInstance().addToRequestQueue(request);
    }

    void initCategories(JSONArray jsonarray)
    {
        allCategories = jsonarray;
    }

    void showCategories(JSONArray jsonarray) throws JSONException
    {
        ArrayList<String> names = new ArrayList<String>();
        // A category without a string name throws JSONException here, and then no adapter or click
        // listener is set.
        for (int i = 0; i < jsonarray.length(); i++)
            names.add(jsonarray.getJSONObject(i).getString("name"));
        categoriesList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        categoriesList.setOnItemClickListener(new CategoryClick(this, jsonarray));
    }
}
