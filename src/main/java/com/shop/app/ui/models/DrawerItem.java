/*
 * Immutable drawer entry: a title, either a drawable resource id or an image URL, and the Runnable
 * run when the entry is tapped.
 */
package com.shop.app.ui.models;

public class DrawerItem
{
    public final String title;

    public final int icon;

    public final String imageUrl;

    public final Runnable action;

    public DrawerItem(String title, int icon, Runnable action)
    {
        this.title = title;
        this.icon = icon;
        // Leaving this null is what makes DrawerAdapter show icon instead of loading a URL.
        this.imageUrl = null;
        this.action = action;
    }

    public DrawerItem(String title, String imageUrl, Runnable action)
    {
        this.title = title;
        this.icon = 0;
        this.imageUrl = imageUrl;
        this.action = action;
    }
}
