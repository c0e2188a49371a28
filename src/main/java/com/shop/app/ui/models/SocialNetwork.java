/*
 * Immutable pair of a drawable resource id and the link a tap opens.
 */
package com.shop.app.ui.models;

public class SocialNetwork
{
    public final int icon;

    public final String link;

    public SocialNetwork(int icon, String link)
    {
        this.icon = icon;
        this.link = link;
    }
}
