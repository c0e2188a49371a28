/*
 * Drives MainActivity under Robolectric and checks its toolbar, drawer and dialogs against the
 * values stored in the app settings. Each test writes those settings through Harness before it
 * builds the activity, because the activity reads them as it starts. The test then taps or
 * inspects the activity. Started intents are read back with getNextStartedActivity, which removes
 * each one from the queue, so every check consumes exactly one started screen, in order. Tests
 * that need replies start a local server and stop it once the awaited reply has shown up.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.activity.Harness.entries;
import static com.sytelor.app.soorin.activity.Harness.settings;
import static com.sytelor.app.soorin.activity.Harness.tap;
import static com.sytelor.app.soorin.activity.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import ir.rivasmarket.sr.android.R;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Tells whether the theme defines android:layoutDirection at all. resolveAttribute returns
     * true when the attribute is found, whatever its value, so only the right-to-left theme may
     * set it.
     */
    static boolean rightToLeftTheme(MainActivity activity)
    {
        return activity.getTheme().resolveAttribute(android.R.attr.layoutDirection, new TypedValue(), true);
    }

    /** Also the README's start: prints the drawer's entries and writes target/screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsWithToolbarAndDrawerInEnglish() throws Exception
    {
        // setupActivity runs create, start and resume and makes the window visible, so the drawer
        // and toolbar exist before they are read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Soorin", text(activity.drawerLayout, R.id.title_tv));
        assertEquals("Guest", text(activity.drawerLayout, R.id.username_drawer_tv));
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(rightToLeftTheme(activity));
        System.out.println("Drawer entries: " + entries(activity));
        // Opening without animation puts the drawer fully open at once, so no settle steps are
        // needed before drawing.
        activity.drawerLayout.openDrawer(Gravity.START, false);
        View screen = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exactly 480 by 800 so that it matches
        // the bitmap. The native graphics mode is what makes draw produce real pixels.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target folder must already exist, or
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png"))
        {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The fa qualifier selects a Persian locale, so resources resolve from the fa folders and the
     * configuration's layout direction becomes RTL.
     */
    @Test
    @Config(qualifiers = "fa")
    public void persianLanguagePicksTheRightToLeftTheme()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(rightToLeftTheme(activity));
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getResources().getConfiguration().getLayoutDirection());
    }

    @Test
    public void guestDrawerListsTheSettingsEntriesAndEachDoesItsAction()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With no user_number stored, the drawer is built for a guest: Sign in sits at index 1,
        // and Profile, Wallet and Last orders are absent.
        assertEquals(Arrays.asList("Search", "Sign in", "Shop", "Shop categories", "Blog", "Blog categories",
            "About us", "Rules and regulations", "Support"), entries(activity));
        tap(activity, "Sign in");
        // Because getNextStartedActivity removes the intent it returns, each later tap's check
        // sees only that tap's own intent.
        assertEquals(VerifySms.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, "Shop categories");
        assertEquals("product_cat", shadowOf(activity).getNextStartedActivity().getStringExtra("taxonomy"));
        tap(activity, "Rules and regulations");
        // Rules and regulations opens a dialog rather than a screen, and the dialog's message view
        // holds the rules text.
        assertEquals("Be kind.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        RecyclerView social = activity.findViewById(R.id.social_networks_recycler);
        // Index 1 is the second social network item, which opens the telegram address.
        social.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1:8080/telegram", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedInDrawerShowsTheProfileNameAndSignOutRebuildsItForAGuest() throws Exception
    {
        HttpServer server = Harness.startServer();
        // A stored user_number alone makes the drawer signed-in from the start, before any reply
        // has arrived.
        settings().putString("user_number", "09120000001").commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Arrays.asList("Search", "Sign out", "Profile", "Wallet", "Shop", "Shop categories", "Last orders",
            "Blog", "Blog categories", "About us", "Rules and regulations", "Support"), entries(activity));
        // Sara is the name that StubServer's USERS table holds for 09120000001, so this waits for
        // the profile reply to reach the drawer.
        Harness.until(() -> text(activity.drawerLayout, R.id.username_drawer_tv).equals("Sara"));
        // stop(0) closes the server without waiting for open exchanges. The sign-out that follows
        // works with no server running.
        server.stop(0);
        tap(activity, "Sign out");
        assertEquals("Guest", text(activity.drawerLayout, R.id.username_drawer_tv));
        assertEquals("Sign in", entries(activity).get(1));
    }

    @Test
    public void shopOffAndBlogDisabledLeaveOutTheirEntriesAndCustomItemsStopAtABadOne()
    {
        // Worked case: user_number 1 signs in. shop_enabled false drops Shop, Shop categories,
        // Wallet and Last orders. blog_status disable drops both blog entries, and the empty rules
        // and support_info drop their entries. That leaves Search, Sign out, Profile and About us.
        // The custom items add Map, then stop at the item that has no image or value, so After is
        // never added even though it is well-formed.
        settings().putString("shop_enabled", "false").putString("blog_status", "disable").putString("support_info", "")
            .putString("rules", "").putString("user_number", "1").putString("instagram", "").putString("telegram", "")
            .putString("custom_menu_items", "[{\"image\":\"\",\"title\":\"Map\",\"value\":\"geo:0,0\"},{\"title\":\"Bad\"},"
                + "{\"image\":\"\",\"title\":\"After\",\"value\":\"x\"}]").commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Arrays.asList("Search", "Sign out", "Profile", "About us", "Map"), entries(activity));
        // With both instagram and telegram empty, the social row is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.social_networks_recycler).getVisibility());
        tap(activity, "Map");
        // A custom item starts an intent whose data is the item's value.
        assertEquals("geo:0,0", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedProfileFetchKeepsTheStoredName() throws Exception
    {
        // Requests now go to a port where nothing listens, so the profile fetch fails.
        Harness.pointApiAtFreePort();
        settings().putString("user_number", "09120000001").putString("user_name", "Stored").commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The sleep gives the failing fetch time to complete before the name is read. The drawer
        // must still show the stored user_name.
        Thread.sleep(500);
        Harness.until(() -> true);
        assertEquals("Stored", text(activity.drawerLayout, R.id.username_drawer_tv));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() throws Exception
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The drawer icon opens the drawer with animation, so it is not open until the settle
        // steps have run.
        activity.findViewById(R.id.drawer_iv).performClick();
        // computeScroll stands in for the frames that move the drawer
        Harness.until(() -> { activity.drawerLayout.computeScroll(); return activity.drawerLayout.isDrawerOpen(Gravity.START); });
        // While the drawer is open, back only closes the drawer and the activity keeps running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Harness.until(() -> { activity.drawerLayout.computeScroll(); return !activity.drawerLayout.isDrawerOpen(Gravity.START); });
        // Once the drawer is closed, back reaches the activity and finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstTypeToolbarShowsCartDotAfterResumeAndOpensTheCart()
    {
        // setup() on the controller does what setupActivity does, but it keeps the controller so
        // the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_header_iv).getVisibility());
        // An empty cart leaves the dot INVISIBLE rather than GONE, so the dot keeps its space in
        // the toolbar.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.dot_shopping_cart).getVisibility());
        settings().putString("cart_content", "[{\"id\":1}]").commit();
        // The dot is checked again after a pause and resume, which is when the newly stored
        // cart_content reaches it.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dot_shopping_cart).getVisibility());
        activity.findViewById(R.id.cart_iv).performClick();
        assertEquals("http://127.0.0.1:8080/cart", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void secondTypeToolbarHasTheSubtitleAndHidesWhatIsDisabled()
    {
        // Second_Type selects the toolbar with a subtitle. search_status disable and shop_enabled
        // false hide the search icon, the cart and its dot with GONE.
        settings().putString("toolbar_type", "Second_Type").putString("toolbar_subtitle", "Sub").putString("search_status", "disable")
            .putString("shop_enabled", "false").commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Sub", text(activity.drawerLayout, R.id.subtitle_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.search_header_iv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cart_iv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dot_shopping_cart).getVisibility());
    }

    @Test
    public void searchDialogRefusesAnEmptyTermAndSearchesWithTheChosenPostType()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.search_header_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioButton blog = dialog.findViewById(R.id.blog_rb);
        ((RadioButton)dialog.findViewById(R.id.shop_rb)).setChecked(true);
        assertFalse(blog.isChecked());
        // Confirming with an empty term only shows a toast, and the dialog stays open.
        dialog.findViewById(R.id.yes_card).performClick();
        assertEquals("Enter a search term", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        EditText term = dialog.findViewById(R.id.term_text_et);
        term.setText("red phone");
        dialog.findViewById(R.id.yes_card).performClick();
        assertFalse(dialog.isShowing());
        // The space in the term is encoded as %20, and the shop choice maps to post_type=product.
        assertEquals("http://127.0.0.1:8080/?s=red%20phone&post_type=product", shadowOf(activity).getNextStartedActivity().getDataString());
        blog.setChecked(true);
        // The keyboard's search action submits just as the confirm card does, now with
        // post_type=post for the blog choice.
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("http://127.0.0.1:8080/?s=red%20phone&post_type=post", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
