/*
 * Opens the screens that MainActivity leads to and checks them against StubServer replies or
 * against a port where nothing listens. Screens are built from the very intent MainActivity
 * started, so they receive the same extras as in the app. Each network test starts a server, waits
 * with until for the screen to react, then stops the server. Retry tests start StubServer on the
 * same port whose earlier requests failed.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.activity.Harness.settings;
import static com.sytelor.app.soorin.activity.Harness.tap;
import static com.sytelor.app.soorin.activity.Harness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import ir.rivasmarket.sr.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
    /**
     * Builds the target screen from the intent that the drawer entry started, so extras such as
     * the taxonomy reach it. The MainActivity stays alive alongside it.
     */
    static <T extends BaseDrawerActivity> T openFromDrawer(Class<T> screen, String entry)
    {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, entry);
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    static boolean shown(BaseDrawerActivity activity, int id)
    {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void blogCategoriesEntryListsTheBlogsCategoriesAndATapOpensOne() throws Exception
    {
        HttpServer server = Harness.startServer();
        // StubServer answers the blog's post/category key with two names, News and Guides.
        ActivitySelectCategories activity = openFromDrawer(ActivitySelectCategories.class, "Blog categories");
        ListView list = activity.categoriesList;
        until(() -> list.getAdapter() != null);
        server.stop(0);
        assertFalse(shown(activity, R.id.loading_ll));
        assertEquals(2, list.getCount());
        assertEquals("News", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        assertEquals("/category/guides", shadowOf(activity).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void badReplyAndDeadServerShowTheErrorPanelWhoseRetryLoadsAgain() throws Exception
    {
        HttpServer server = Harness.startServer();
        // The taxonomy unknown has no entry in CATEGORIES, so StubServer returns its error JSON
        // and the screen shows the error panel.
        Intent intent = new Intent().putExtra("post_type", "product").putExtra("taxonomy", "unknown");
        ActivitySelectCategories activity = Robolectric.buildActivity(ActivitySelectCategories.class, intent).setup().get();
        until(() -> shown(activity, R.id.error_ll));
        server.stop(0);
        // From here, requests go to a free port where nothing listens. The returned port is kept
        // so that StubServer can be started on it later.
        int port = Harness.pointApiAtFreePort();
        // Setting the field directly makes the following retries ask for a known taxonomy.
        activity.taxonomy = "product_cat";
        activity.findViewById(R.id.retry).performClick();
        // Retry swaps the error panel for the loading panel at once, before the request returns.
        assertTrue(shown(activity, R.id.loading_ll) && !shown(activity, R.id.error_ll));
        until(() -> shown(activity, R.id.error_ll));
        // With StubServer now on the dead port, the same retry succeeds with the three product
        // categories: Phones, Laptops and Cameras.
        server = StubServer.start(port);
        activity.findViewById(R.id.retry).performClick();
        until(() -> activity.categoriesList.getCount() == 3);
        server.stop(0);
        assertFalse(shown(activity, R.id.error_ll));
    }

    /**
     * Fills in the number and code, presses confirm and returns the activity so that a test can
     * chain on it.
     */
    static VerifySms send(VerifySms activity, String number, String code)
    {
        activity.numberField.setText(number);
        activity.codeField.setText(code);
        activity.findViewById(R.id.confirm_btn).performClick();
        return activity;
    }

    @Test
    public void rightCodeSignsInAndGoesHome() throws Exception
    {
        HttpServer server = Harness.startServer();
        // 1234 is the code USERS holds for 09120000001, so checkTokenValidation replies with
        // status true.
        VerifySms activity = send(openFromDrawer(VerifySms.class, "Sign in"), "09120000001", "1234");
        until(activity::isFinishing);
        server.stop(0);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.settings.isLoggedIn());
    }

    @Test
    public void wrongCodeShowsAToastAndKeepsAGuest() throws Exception
    {
        HttpServer server = Harness.startServer();
        // 9999 does not match the stored code, so the reply's status is false.
        VerifySms activity = send(openFromDrawer(VerifySms.class, "Sign in"), "09120000001", "9999");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        server.stop(0);
        assertEquals("The code is not valid", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing() || activity.settings.isLoggedIn());
    }

    @Test
    public void deadServerShowsTheRetryPanelAndTheRetrySignsIn() throws Exception
    {
        int port = Harness.pointApiAtFreePort();
        // VerifySms is built here without an intent, so signing in needs no extras.
        VerifySms activity = send(Robolectric.setupActivity(VerifySms.class), "09120000002", "5678");
        until(() -> shown(activity, R.id.error_ll));
        HttpServer server = StubServer.start(port);
        activity.findViewById(R.id.retry).performClick();
        until(activity::isFinishing);
        server.stop(0);
        // After the retry, the stored number is the one typed before the failure.
        assertEquals("09120000002", activity.settings.getUserNumber());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageViewerScalesToTheScreenWidthAndWrapsAround() throws Exception
    {
        // Writes three PNGs, each 240 pixels wide, with heights 60, 120 and 240, and passes them
        // to the viewer as file URIs.
        ArrayList<String> images = new ArrayList<>();
        for (int height : new int[] { 60, 120, 240 })
        {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), height + ".png");
            try (FileOutputStream out = new FileOutputStream(file))
            {
                Bitmap.createBitmap(240, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add("file://" + file.getPath());
        }
        Intent intent = new Intent().putStringArrayListExtra("images", images).putExtra("position", 0);
        PinchZoom zoom = Robolectric.buildActivity(PinchZoom.class, intent).setup().get();
        int[] heights = new int[3];
        // Step 0 shows the first image. Then next is pressed three times and previous once, so the
        // position goes 0, 1, 2, wraps to 0, then wraps back to 2.
        for (int step : new int[] { 0, R.id.next_btn, R.id.next_btn, R.id.next_btn, R.id.previous_btn })
        {
            if (step != 0)
            {
                // Clearing the drawable first makes until wait for the new image instead of
                // finding the old one.
                zoom.imageView.setImageDrawable(null);
                zoom.findViewById(step).performClick();
            }
            until(() -> zoom.imageView.getDrawable() != null);
            Bitmap shown = ((BitmapDrawable)zoom.imageView.getDrawable()).getBitmap();
            // Each image is shown 480 wide, twice its 240, so its height doubles: 60 becomes 120,
            // 120 becomes 240 and 240 becomes 480.
            assertEquals(480, shown.getWidth());
            // Positions 0 and 2 are each reached twice, and only the later heights remain for the
            // final check.
            heights[zoom.position] = shown.getHeight();
        }
        assertEquals(2, zoom.position);
        assertEquals(120 + "," + 240 + "," + 480, heights[0] + "," + heights[1] + "," + heights[2]);
    }
}
