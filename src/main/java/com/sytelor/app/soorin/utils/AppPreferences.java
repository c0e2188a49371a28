/*
 * Every getter goes through get, where a value in the settings store beats the shipped JSON, which
 * beats an empty string. The first instance parses the shipped defaults into a static field that
 * all later instances share, so getInstance can cheaply build a new wrapper on every call. Only
 * the user number and name are written here, and logout removes them so they fall back to the
 * shipped values.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ir.rivasmarket.sr.android.R;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's settings: one SharedPreferences store, whose missing keys fall back to the shipped
 * res/raw/settings.json.
 */
public class AppPreferences
{
    final SharedPreferences preferences;

    /** The shipped settings, read once. */
    static JSONObject defaults;

    AppPreferences(Context context)
    {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (defaults != null)
            return;
        InputStream inputStream = context.getResources().openRawResource(R.raw.settings);
        try
        {
            // The \\A delimiter matches only at the start of input, so next returns the whole file
            // as one token.
            defaults = new JSONObject(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next());
        }
        catch (JSONException exception)
        {
            // A broken shipped file makes construction fail instead of leaving defaults null.
            throw new RuntimeException(exception);
        }
    }

    public static AppPreferences getInstance(Context context)
    {
        // Using the application context means the wrapper never holds an activity.
        return new AppPreferences(context.getApplicationContext());
    }

    String get(String key)
    {
        // For example, with api_url not in the store the shipped value is returned; after a
        // putString of api_url, the stored value wins.
        return preferences.getString(key, defaults.optString(key));
    }

    public String getApiUrl() { return get("api_url"); }
    public String getToolbarType() { return get("toolbar_type"); }
    public String getToolbarSubtitle() { return get("toolbar_subtitle"); }
    public String getToolbarBackgroundColor() { return get("toolbar_background_color"); }
    public String getToolbarIconColor() { return get("toolbar_icon_color"); }
    public String getToolbarLogo() { return get("toolbar_logo"); }
    public String getPrimaryColor() { return get("primary_color"); }
    public String getDrawerBackground() { return get("drawer_background"); }
    public String getWelcomeText() { return get("welcome_text"); }
    /**
     * parseBoolean returns true only for true in any letter case; a missing key, yes and 1 all
     * give false.
     */
    public boolean isShopEnabled() { return Boolean.parseBoolean(get("shop_enabled")); }
    public String getShopStatus() { return get("shop_status"); }
    public String getShopTitle() { return get("shop_title"); }
    public String getCartStatus() { return get("cart_status"); }
    public String getCartContent() { return get("cart_content"); }
    public String getWalletStatus() { return get("wallet_status"); }
    public String getBlogStatus() { return get("blog_status"); }
    public String getBlogTitle() { return get("blog_title"); }
    public String getSearchStatus() { return get("search_status"); }
    public String getAboutUs() { return get("about_us"); }
    public String getRules() { return get("rules"); }
    public String getSupportInfo() { return get("support_info"); }
    /**
     * A missing key yields an empty string, which JSONArray rejects with JSONException, so callers
     * have to handle it.
     */
    public JSONArray getCustomMenuItems() throws JSONException { return new JSONArray(get("custom_menu_items")); }
    public String getInstagram() { return get("instagram"); }
    public String getTelegram() { return get("telegram"); }
    public String getWhatsapp() { return get("whatsapp"); }
    public String getAparat() { return get("aparat"); }
    public String getYoutube() { return get("youtube"); }
    public String getTwitter() { return get("twitter"); }
    public String getFacebook() { return get("facebook"); }
    public String getLinkedin() { return get("linkedin"); }
    public String getShopLink() { return get("shop_link"); }
    public String getBlogLink() { return get("blog_link"); }
    public String getOrdersLink() { return get("orders_link"); }
    public String getProfileLink() { return get("profile_link"); }
    public String getWalletLink() { return get("wallet_link"); }
    public String getCartLink() { return get("cart_link"); }
    public String getSearchLink() { return get("search_link"); }
    public String getUserNumber() { return get("user_number"); }
    public String getUserName() { return get("user_name"); }
    /**
     * Logged in means a non-empty number. After logout, the shipped user_number, or else an empty
     * string, decides.
     */
    public boolean isLoggedIn() { return getUserNumber().length() > 0; }

    public void setUserName(String name)
    {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putString("user_name", name).apply();
    }

    public void login(String number)
    {
        preferences.edit().putString("user_number", number).apply();
    }

    public void logout()
    {
        // Both keys are removed in one edit, so no reader sees the number gone while the name
        // remains.
        preferences.edit().remove("user_number").remove("user_name").apply();
    }
}
