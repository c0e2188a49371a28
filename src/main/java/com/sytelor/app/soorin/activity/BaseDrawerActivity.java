/*
 * Base activity for screens built around a start-side navigation drawer. onCreate picks an RTL or
 * LTR theme and locale from the LANG string, sets a black status bar, inflates the shared drawer
 * layout and locks portrait orientation; callers then add their own screen content into
 * containerLayout. setupToolbar builds one of two toolbar layouts from stored preferences and
 * keeps a reference to its cart badge, which onResume refreshes. setupDrawerMenu fills the drawer
 * list, header and social links from the same AppPreferences instance. Both setup methods and the
 * loading and error helpers need onCreate to have set settings and looked up the shared views
 * first.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.shop.app.ui.adapters.DrawerAdapter;
import com.shop.app.ui.adapters.SocialNetworksAdapter;
import com.shop.app.ui.models.DrawerItem;
import com.shop.app.ui.models.SocialNetwork;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;
import com.wang.avi.AVLoadingIndicatorView;

import ir.rivasmarket.sr.android.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared base for drawer screens; the helpers below read settings and views that onCreate sets up.
 */
public class BaseDrawerActivity extends AppCompatActivity
{
    /**
     * Cart badge inside the current toolbar. It stays null until setupToolbar runs with a
     * recognised toolbar type, which is why onResume checks it before refreshing.
     */
    ImageView cartDot;

    /**
     * Content area looked up in onCreate. Both add methods insert at index 0, so the most recently
     * added layout appears above earlier ones.
     */
    public LinearLayout containerLayout;

    /**
     * Null until onCreate finds it. onBackPressed and closeDrawer check for that; openDrawer
     * assumes it is set.
     */
    public DrawerLayout drawerLayout;

    /**
     * Assigned in setupDrawerMenu, not in onCreate.
     */
    public RecyclerView drawerRecycler;

    /**
     * Preferences singleton fetched in onCreate. Every toolbar, drawer, search and cart decision
     * reads from it, so those methods must run after onCreate.
     */
    public AppPreferences settings;

    /**
     * Holds the most recently inflated toolbar; each setupToolbar call replaces it and the
     * holder's child.
     */
    View toolbarView;

    public void addLayoutMatchParent(int layoutId)
    {
        // The view is inflated without a parent, so the layout's root size attributes are dropped.
        // MATCH_PARENT is set in both directions instead. Index 0 places it before existing
        // children.
        View view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        containerLayout.addView(view, 0);
    }

    /**
     * Unlike addLayoutMatchParent, no layout params are set here. The root's own size attributes
     * are dropped by the parentless inflate, so the container's default params apply.
     */
    public void addLayoutToContainer(int layoutId)
    {
        View view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null, false);
        containerLayout.addView(view, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Back first closes an open start drawer. The default back handling runs only when there is no
     * drawer or it is already closed.
     */
    @Override
    public void onBackPressed()
    {
        if (drawerLayout == null || !drawerLayout.isDrawerOpen(Gravity.START))
            super.onBackPressed();
        else
            drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * The order matters: theme and locale are applied before setContentView so the inflated layout
     * uses them. settings and the drawer views are looked up last, because the layout must exist
     * first.
     */
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // From API 17 the theme follows the LANG resource string: "fa" in any case selects the RTL
        // theme and the Persian locale and direction. Any other value selects the LTR theme and
        // English.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            if (getString(R.string.LANG).equalsIgnoreCase("fa"))
            {
                setTheme(R.style.AppThemeRTL);
                Locale locale = new Locale("fa");
                Configuration configuration = getResources().getConfiguration();
                configuration.setLayoutDirection(locale);
                configuration.setLocale(locale);
                createConfigurationContext(configuration);
                // Updating the resources' configuration in place makes later string and layout
                // lookups in this activity use the chosen locale and direction.
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            } else
            {
                setTheme(R.style.AppThemeLTR);
                Configuration configuration = getResources().getConfiguration();
                configuration.setLayoutDirection(Locale.ENGLISH);
                configuration.setLocale(Locale.ENGLISH);
                createConfigurationContext(configuration);
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            }
        }
        Window window = getWindow();
        // The status bar color takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucency cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        // Inflated after setTheme so its styled attributes resolve against the chosen theme.
        setContentView(R.layout.base_drawer_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every setup and helper method below depends on this field.
        settings = AppPreferences.getInstance(this);
        // These ids belong to base_drawer_activity, so they can only be found after
        // setContentView.
        drawerLayout = (DrawerLayout)findViewById(R.id.drawerLayout);
        containerLayout = (LinearLayout)findViewById(R.id.containerMain);
    }

    /**
     * Brings the badge back in line with the stored cart content each time the screen resumes. Any
     * error from updateCartDot is swallowed.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            if (cartDot != null)
                updateCartDot(cartDot);
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Closes without animation because of the false argument, unlike onBackPressed. It does
     * nothing when the drawer is missing or already closed.
     */
    public void closeDrawer()
    {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START, false);
    }

    /**
     * Posts a profile request to General's API URL through its shared request queue.
     * UserProfileListener and UserProfileErrorListener, both bound to this activity, handle the
     * outcome. setupDrawerMenu calls this only for logged-in users.
     */
    void fetchUserProfile()
    {
        UserProfileRequest request = new UserProfileRequest(this, Request.Method.POST, General.getInstance().getApiUrl(), new UserProfileListener(this), new UserProfileErrorListener(this));
        General.getInstance().addToRequestQueue(request);
    }

    public void hideLoadingState()
    {
        // Screens lacking these views throw here. The exception is swallowed, so the call does
        // nothing.
        try
        {
            findViewById(R.id.error_ll).setVisibility(View.GONE);
            findViewById(R.id.loading_ll).setVisibility(View.GONE);
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Returns the runtime subclass's fully qualified name. setupDrawerMenu uses it to omit the
     * Home entry on any class whose name contains MainActivity.
     */
    public final String getClassName()
    {
        return getClass().getName();
    }

    /**
     * Opens with animation and assumes onCreate has already set drawerLayout.
     */
    public void openDrawer()
    {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Rebuilds the drawer in a fixed order. It starts with Home (except on MainActivity screens)
     * and Search, then adds Logout, Profile and Wallet or else Login. Shop entries, blog entries,
     * About, Rules and Support follow, and the server-provided custom items come last. It also
     * fills the header texts, the background and the social links, and starts a profile fetch for
     * logged-in users. Calling it again replaces the whole list.
     */
    public void setupDrawerMenu()
    {
        ArrayList items = new ArrayList();
        if (!getClassName().contains("MainActivity"))
            items.add(new DrawerItem(getString(R.string.home), R.drawable.ic_home, new HomeMenuAction(this)));
        // The header shows the stored user name when logged in, and the guest string otherwise.
        TextView usernameView = (TextView)findViewById(R.id.username_drawer_tv);
        if (settings.isLoggedIn())
            usernameView.setText(settings.getUserName());
        else
            usernameView.setText(getString(R.string.guest_user));
        items.add(new DrawerItem(getString(R.string.search), R.drawable.ic_search, new SearchMenuAction(this)));
        if (settings.isLoggedIn())
        {
            items.add(new DrawerItem(getString(R.string.logout), R.drawable.ic_log_out, new LogoutMenuAction(this)));
            items.add(new DrawerItem(getString(R.string.profile), R.drawable.profile_ic, new CustomMenuAction(this, settings.getProfileLink())));
            // Wallet needs the shop enabled and a wallet status of "true" in any case.
            if (settings.isShopEnabled() && settings.getWalletStatus().equalsIgnoreCase("true"))
                items.add(new DrawerItem(getString(R.string.wallet), R.drawable.wallet_ic, new CustomMenuAction(this, settings.getWalletLink())));
        } else
        {
            items.add(new DrawerItem(getString(R.string.login), R.drawable.ic_login, new LoginMenuAction(this)));
        }
        // Shop entries appear unless the shop status is "disable" in any case. The categories
        // label takes the categories_shop template and replaces each "xxxx" with the shop title.
        if (settings.isShopEnabled() && !settings.getShopStatus().equalsIgnoreCase("disable"))
        {
            items.add(new DrawerItem(settings.getShopTitle(), R.drawable.ic_shopping_basket, new CustomMenuAction(this, settings.getShopLink())));
            items.add(new DrawerItem(getString(R.string.categories_shop).replace("xxxx", settings.getShopTitle()), R.drawable.filter_ic, new ShopCategoriesMenuAction(this)));
            if (settings.isLoggedIn())
                items.add(new DrawerItem(getString(R.string.last_orders), R.drawable.last_orders_ic, new CustomMenuAction(this, settings.getOrdersLink())));
        }
        // The blog check uses equals, so only a lowercase "disable" hides the blog entries. Their
        // categories label reuses the same categories_shop template with the blog title.
        if (!settings.getBlogStatus().equals("disable"))
        {
            items.add(new DrawerItem(settings.getBlogTitle(), R.drawable.blog_ic, new CustomMenuAction(this, settings.getBlogLink())));
            items.add(new DrawerItem(getString(R.string.categories_shop).replace("xxxx", settings.getBlogTitle()), R.drawable.blog_categories_ic, new BlogCategoriesMenuAction(this)));
        }
        // About and Rules appear only when their stored text is non-empty, and Support only when
        // its info string has characters.
        if (!settings.getAboutUs().equalsIgnoreCase(""))
            items.add(new DrawerItem(getString(R.string.about_us), R.drawable.about_ic, new AboutUsMenuAction(this)));
        if (!settings.getRules().equalsIgnoreCase(""))
            items.add(new DrawerItem(getString(R.string.rules_and_reg), R.drawable.rules_ic, new RulesMenuAction(this)));
        if (settings.getSupportInfo().length() > 0)
            items.add(new DrawerItem(getString(R.string.support), R.drawable.support_ic, new SupportMenuAction(this)));
        // Custom items come from a JSON array of objects with image, title and value keys; the
        // image is passed as a string, not as a drawable id. A JSON error ends the loop, so items
        // parsed before it are kept and the rest are skipped.
        try
        {
            JSONArray jsonarray = settings.getCustomMenuItems();
            for (int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                String image = jsonobject.get("image").toString();
                String title = jsonobject.get("title").toString();
                String value = jsonobject.get("value").toString();
                items.add(new DrawerItem(title, image, new CustomMenuAction(this, value)));
            }

        }
        catch (Exception exception) { }
        drawerRecycler = (RecyclerView)findViewById(R.id.drawerRecycler);
        // Clearing the adapter and layout manager first lets repeated calls rebuild the list from
        // scratch.
        drawerRecycler.setAdapter(null);
        drawerRecycler.setLayoutManager(null);
        drawerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        drawerRecycler.setAdapter(new DrawerAdapter(this, items));
        // Falls back to the bundled welcome string when no custom welcome text is stored.
        TextView welcomeView = (TextView)findViewById(R.id.welcome);
        if (settings.getWelcomeText().length() > 0)
            welcomeView.setText(settings.getWelcomeText());
        else
            welcomeView.setText(getString(R.string.welcome));
        // The frame may be missing, so the background is set only when it is found. The stored
        // color has no "#", which is added here: for example "ff0000" becomes "#ff0000".
        FrameLayout framelayout = (FrameLayout)findViewById(R.id.drawer_frame);
        if (framelayout != null)
            framelayout.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        String drawerBackground = settings.getDrawerBackground();
        // Glide loads the drawer background asynchronously and hands the result to
        // DrawerBackgroundTarget together with the frame.
        Glide.with(this).load(drawerBackground).into(new DrawerBackgroundTarget(this, framelayout));
        // Each non-empty link adds one icon, in the fixed order below. With no links the recycler
        // is hidden instead of being left empty.
        RecyclerView socialRecycler = (RecyclerView)findViewById(R.id.social_networks_recycler);
        ArrayList socialNetworks = new ArrayList();
        if (settings.getInstagram().length() > 0)
            socialNetworks.add(new SocialNetwork(R.drawable.insta_ic, settings.getInstagram()));
        if (settings.getTelegram().length() > 0)
            socialNetworks.add(new SocialNetwork(R.drawable.telegram_ic, settings.getTelegram()));
        if (settings.getWhatsapp().length() > 0)
            socialNetworks.add(new SocialNetwork(R.drawable.whats_ic, settings.getWhatsapp()));
        if (settings.getAparat().length() > 0)
            socialNetworks.add(new SocialNetwork(R.drawable.aparat_logo, settings.getAparat()));
        if (settings.getYoutube().length() > 0)
            socialNetworks.add(new SocialNetwork(R.drawable.youtube_icon, settings.getYoutube()));
        if (settings.getTwitter().length() > 0)
            socialNetworks.add(new SocialNetwork(R.drawable.twitter_ic, settings.getTwitter()));
        if (settings.getFacebook().length() > 0)
            socialNetworks.add(new SocialNetwork(R.drawable.facebook_ic, settings.getFacebook()));
        if (settings.getLinkedin().length() > 0)
            socialNetworks.add(new SocialNetwork(R.drawable.linkedin_ic, settings.getLinkedin()));
        if (socialNetworks.size() > 0)
        {
            SocialNetworksAdapter adapter = new SocialNetworksAdapter(this, socialNetworks);
            // Uses four columns, so for example five links fill one row of four and a second row
            // of one.
            socialRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
            socialRecycler.setAdapter(adapter);
        } else
        {
            socialRecycler.setVisibility(View.GONE);
        }
        // The profile fetch is the last step, after the drawer is built.
        if (settings.isLoggedIn())
            fetchUserProfile();
    }

    /**
     * Inflates the layout chosen by the toolbar type setting: "first_type" must match exactly,
     * while "second_type" is compared ignoring case. Any other value leaves the current toolbar as
     * it is. Both branches tint icons with the toolbar icon color and show the logo only for a
     * non-empty value other than "false". They show cart and badge only when the shop is enabled
     * and cart status is not "disable", and hide search when its status is "disable". The title
     * block is skipped when title is null; the second type also sets the stored subtitle inside
     * it.
     */
    public void setupToolbar(Context context, String title)
    {
        if (settings.getToolbarType().equals("first_type"))
        {
            toolbarView = LayoutInflater.from(context).inflate(R.layout.material_toolbar, null, false);
            if (title != null)
            {
                TextView titleView = (TextView)toolbarView.findViewById(R.id.title_tv);
                titleView.setText(title);
                // An unparsable icon color makes the title fall back to colorPrimary.
                try
                {
                    titleView.setTextColor(Color.parseColor("#" + settings.getToolbarIconColor()));
                }
                catch (Exception exception)
                {
                    titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
            LinearLayout toolbarMain = (LinearLayout)toolbarView.findViewById(R.id.toolbar_main);
            // An unparsable background color falls back to white.
            try
            {
                toolbarMain.setBackgroundColor(Color.parseColor("#" + settings.getToolbarBackgroundColor()));
            }
            catch (Exception exception)
            {
                toolbarMain.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            ImageView backIcon = (ImageView)toolbarView.findViewById(R.id.back_iv);
            backIcon.setColorFilter(Color.parseColor("#" + settings.getToolbarIconColor()));
            backIcon.setOnClickListener(new ToolbarBackClick(this));
            ImageView logo = (ImageView)toolbarView.findViewById(R.id.logo_toolbar);
            // The logo is hidden when the stored value is empty or "false" in any case.
            if (settings.getToolbarLogo().length() == 0 || settings.getToolbarLogo().equalsIgnoreCase("false"))
                logo.setVisibility(View.GONE);
            else
                logo.setVisibility(View.VISIBLE);
            // Loads the logo into the view at 100 by 100 pixels, whatever its visibility.
            RequestBuilder<Drawable> requestbuilder = Glide.with(this).load(settings.getToolbarLogo());
            requestbuilder.apply(new RequestOptions().override(100, 100));
            requestbuilder.into(logo);
            ImageView drawerIcon = (ImageView)toolbarView.findViewById(R.id.drawer_iv);
            drawerIcon.setColorFilter(Color.parseColor("#" + settings.getToolbarIconColor()));
            ImageView cartIcon = (ImageView)toolbarView.findViewById(R.id.cart_iv);
            // Reassigning the badge here makes onResume and updateCartDot act on the badge in this
            // new toolbar.
            cartDot = (ImageView)toolbarView.findViewById(R.id.dot_shopping_cart);
            cartIcon.setColorFilter(Color.parseColor("#" + settings.getToolbarIconColor()));
            if (settings.isShopEnabled())
            {
                if (settings.getCartStatus().equalsIgnoreCase("disable"))
                {
                    cartIcon.setVisibility(View.GONE);
                    cartDot.setVisibility(View.GONE);
                } else
                {
                    cartIcon.setVisibility(View.VISIBLE);
                    cartIcon.setOnClickListener(new ToolbarCartClick(this));
                    updateCartDot(cartDot);
                }
            } else
            {
                cartIcon.setVisibility(View.GONE);
                cartDot.setVisibility(View.GONE);
            }
            ImageView searchIcon = (ImageView)toolbarView.findViewById(R.id.search_header_iv);
            searchIcon.setColorFilter(Color.parseColor("#" + settings.getToolbarIconColor()));
            if (settings.getSearchStatus().equalsIgnoreCase("disable"))
            {
                searchIcon.setVisibility(View.GONE);
            } else
            {
                searchIcon.setVisibility(View.VISIBLE);
                searchIcon.setOnClickListener(new SearchClick(this));
            }
            drawerIcon.setOnClickListener(new DrawerOpenClick(this));
            LinearLayout toolbarHolder = (LinearLayout)findViewById(R.id.toolbar_ll);
            // Clearing the holder first keeps a single toolbar in it when setupToolbar is called
            // again.
            if (toolbarHolder.getChildCount() > 0)
                toolbarHolder.removeAllViews();
            toolbarHolder.addView(toolbarView, 0);
        } else
        if (settings.getToolbarType().equalsIgnoreCase("second_type"))
        {
            // Same steps as the first type, with a different layout and an added subtitle.
            toolbarView = LayoutInflater.from(context).inflate(R.layout.secont_type_toolbar, null, false);
            if (title != null)
            {
                TextView titleView = (TextView)toolbarView.findViewById(R.id.title_tv);
                titleView.setText(title);
                try
                {
                    titleView.setTextColor(Color.parseColor("#" + settings.getToolbarIconColor()));
                }
                catch (Exception exception)
                {
                    titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                // The subtitle is set only inside the title block, so it stays unset when title is
                // null.
                TextView subtitleView = (TextView)toolbarView.findViewById(R.id.subtitle_tv);
                subtitleView.setText(settings.getToolbarSubtitle());
                try
                {
                    subtitleView.setTextColor(Color.parseColor("#" + settings.getToolbarIconColor()));
                }
                catch (Exception exception)
                {
                    subtitleView.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
            LinearLayout toolbarMain = (LinearLayout)toolbarView.findViewById(R.id.toolbar_main);
            try
            {
                toolbarMain.setBackgroundColor(Color.parseColor("#" + settings.getToolbarBackgroundColor()));
            }
            catch (Exception exception)
            {
                toolbarMain.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            ImageView backIcon = (ImageView)toolbarView.findViewById(R.id.back_iv);
            backIcon.setColorFilter(Color.parseColor("#" + settings.getToolbarIconColor()));
            ImageView cartIcon = (ImageView)toolbarView.findViewById(R.id.cart_iv);
            cartDot = (ImageView)toolbarView.findViewById(R.id.dot_shopping_cart);
            cartIcon.setColorFilter(Color.parseColor("#" + settings.getToolbarIconColor()));
            if (settings.isShopEnabled())
            {
                if (settings.getCartStatus().equalsIgnoreCase("disable"))
                {
                    cartIcon.setVisibility(View.GONE);
                    cartDot.setVisibility(View.GONE);
                } else
                {
                    cartIcon.setVisibility(View.VISIBLE);
                    cartIcon.setOnClickListener(new ToolbarCartClick(this));
                    updateCartDot(cartDot);
                }
            } else
            {
                cartIcon.setVisibility(View.GONE);
                cartDot.setVisibility(View.GONE);
            }
            backIcon.setOnClickListener(new ToolbarBackClick(this));
            ImageView logo = (ImageView)toolbarView.findViewById(R.id.logo_toolbar);
            if (settings.getToolbarLogo().length() == 0 || settings.getToolbarLogo().equalsIgnoreCase("false"))
                logo.setVisibility(View.GONE);
            else
                logo.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestbuilder = Glide.with(this).load(settings.getToolbarLogo());
            requestbuilder.apply(new RequestOptions().override(100, 100));
            requestbuilder.into(logo);
            ImageView drawerIcon = (ImageView)toolbarView.findViewById(R.id.drawer_iv);
            drawerIcon.setColorFilter(Color.parseColor("#" + settings.getToolbarIconColor()));
            drawerIcon.setOnClickListener(new DrawerOpenClick(this));
            ImageView searchIcon = (ImageView)toolbarView.findViewById(R.id.search_header_iv);
            searchIcon.setColorFilter(Color.parseColor("#" + settings.getToolbarIconColor()));
            if (settings.getSearchStatus().equalsIgnoreCase("disable"))
            {
                searchIcon.setVisibility(View.GONE);
            } else
            {
                searchIcon.setVisibility(View.VISIBLE);
                searchIcon.setOnClickListener(new SearchClick(this));
            }
            LinearLayout toolbarHolder = (LinearLayout)findViewById(R.id.toolbar_ll);
            if (toolbarHolder.getChildCount() > 0)
                toolbarHolder.removeAllViews();
            toolbarHolder.addView(toolbarView, 0);
            return;
        }
    }

    /**
     * Shows the error panel, hides the loading panel and tints the retry card with the primary
     * color. Retry goes to RetryClick with the runnable to run again. Screens without these views
     * throw, and the swallowed exception skips the remaining steps.
     */
    public void showErrorWithRetry(Runnable runnable)
    {
        try
        {
            findViewById(R.id.error_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.loading_ll).setVisibility(View.GONE);
            ((CardView)findViewById(R.id.retry)).setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
            findViewById(R.id.retry).setOnClickListener(new RetryClick(this, runnable));
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * The indicator tint runs outside the try block, so this requires the avi view; only the panel
     * toggling is guarded. It then calls General.init with this activity.
     */
    public void showLoading()
    {
        ((AVLoadingIndicatorView)findViewById(R.id.avi)).setIndicatorColor(Color.parseColor("#" + settings.getPrimaryColor()));
        try
        {
            findViewById(R.id.error_ll).setVisibility(View.GONE);
            findViewById(R.id.loading_ll).setVisibility(View.VISIBLE);
        }
        catch (Exception exception) { }
        General.init(this);
    }

    /**
     * Builds a new dialog on every call. The blog/shop radio group is shown only when the shop is
     * enabled and shop and cart status are not both "disable". Each radio's listener receives the
     * other button. Confirm and the keyboard action go to SearchConfirmClick and
     * SearchEditorActionListener, which get the dialog.
     */
    public void showSearchDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_search);
        EditText edittext = (EditText)dialog.findViewById(R.id.term_text_et);
        View radios = dialog.findViewById(R.id.ll_radios);
        if (settings.isShopEnabled())
        {
            if (settings.getShopStatus().equalsIgnoreCase("disable") && settings.getCartStatus().equalsIgnoreCase("disable"))
            {
                radios.setVisibility(View.GONE);
            } else
            {
                radios.setVisibility(View.VISIBLE);
                RadioButton blogRadio = (RadioButton)dialog.findViewById(R.id.blog_rb);
                blogRadio.setText(settings.getBlogTitle());
                RadioButton shopRadio = (RadioButton)dialog.findViewById(R.id.shop_rb);
                shopRadio.setText(settings.getShopTitle());
                blogRadio.setOnCheckedChangeListener(new BlogRadioCheckedListener(this, shopRadio));
                shopRadio.setOnCheckedChangeListener(new ShopRadioCheckedListener(this, blogRadio));
            }
        } else
        {
            radios.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.yes_card).setOnClickListener(new SearchConfirmClick(this, dialog, edittext));
        edittext.setOnEditorActionListener(new SearchEditorActionListener(this, dialog));
        // Transparent, so the dialog window draws no default background behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * With the shop enabled, the badge is VISIBLE when cart content is non-empty and INVISIBLE
     * otherwise, which keeps its space. With the shop disabled it is GONE. An error while reading
     * the cart leaves its visibility unchanged.
     */
    public void updateCartDot(ImageView imageview)
    {
        if (settings.isShopEnabled())
        {
            try
            {
                if (settings.getCartContent().length() > 0)
                    imageview.setVisibility(View.VISIBLE);
                else
                    imageview.setVisibility(View.INVISIBLE);
            }
            catch (Exception exception) { }
            return;
        } else
        {
            imageview.setVisibility(View.GONE);
            return;
        }
    }
}
