/*
 * Opens the category picker for blog posts, with post type post and taxonomy category.
 */
package com.sytelor.app.soorin.activity;

class BlogCategoriesMenuAction extends ShopCategoriesMenuAction
{
    BlogCategoriesMenuAction(BaseDrawerActivity basedraweractivity)
    {
        super(basedraweractivity, "post", "category");
    }
}
