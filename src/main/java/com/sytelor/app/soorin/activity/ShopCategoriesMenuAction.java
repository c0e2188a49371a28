/*
 * Opens ActivitySelectCategories for a post type and taxonomy, by default product and product_cat.
 * BlogCategoriesMenuAction reuses it with other values.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;

class ShopCategoriesMenuAction implements Runnable
{
    final BaseDrawerActivity activity;

    final String postType;

    final String taxonomy;

    ShopCategoriesMenuAction(BaseDrawerActivity basedraweractivity)
    {
        this(basedraweractivity, "product", "product_cat");
    }

    ShopCategoriesMenuAction(BaseDrawerActivity basedraweractivity, String postType, String taxonomy)
    {
        activity = basedraweractivity;
        this.postType = postType;
        this.taxonomy = taxonomy;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(activity, ActivitySelectCategories.class);
        // These extra keys must match the ones ActivitySelectCategories.onCreate reads, or it gets
        // null for both.
        intent.putExtra("post_type", postType);
        intent.putExtra("taxonomy", taxonomy);
        activity.startActivity(intent);
    }
}
