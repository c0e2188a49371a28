/*
 * Robolectric test helpers. They write the settings store directly, point the API at a local stub
 * server, run the main looper until a condition holds, and read or tap drawer entries by title.
 */
package com.sytelor.app.soorin.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.shop.app.ui.adapters.DrawerAdapter;
import com.shop.app.ui.models.DrawerItem;
import com.sun.net.httpserver.HttpServer;

import ir.rivasmarket.sr.android.R;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Shared steps of the tests: the settings store, the stub server, waiting, the drawer. */
final class Harness
{
    static SharedPreferences.Editor settings()
    {
        // Same store name and mode as AppPreferences, so values written here win over the shipped
        // defaults.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
    }

    static int pointApiAtFreePort() throws Exception
    {
        // Port 0 lets the OS choose a free port. The socket closes when the try ends, which frees
        // the port for the stub server to bind.
        try (ServerSocket socket = new ServerSocket(0))
        {
            // commit writes synchronously, so the URL is in place before any request reads it.
            settings().putString("api_url", "http://127.0.0.1:" + socket.getLocalPort() + "/").commit();
            return socket.getLocalPort();
        }
    }

    static HttpServer startServer() throws Exception
    {
        return StubServer.start(pointApiAtFreePort());
    }

    /** Runs the main looper, its clock going on, until the condition holds, for ten seconds at most. */
    static void until(BooleanSupplier condition) throws Exception
    {
        // Each pass advances the looper's clock by 20 ms with idleFor, and the real sleep gives
        // background threads, such as Volley's, time to deliver.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20))
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static String text(View root, int id)
    {
        return ((TextView)root.findViewById(id)).getText().toString();
    }

    static List<String> entries(BaseDrawerActivity activity)
    {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's list, so entries that are not laid out on screen are included too.
        for (DrawerItem item : ((DrawerAdapter)activity.drawerRecycler.getAdapter()).items)
            titles.add(item.title);
        return titles;
    }

    static void tap(BaseDrawerActivity activity, String title)
    {
        // Idling first lets pending layout and binding finish so the rows exist. Only attached
        // children are searched, and every row with that title is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < activity.drawerRecycler.getChildCount(); i++)
            if (text(activity.drawerRecycler.getChildAt(i), R.id.title_tv).equals(title))
                activity.drawerRecycler.getChildAt(i).performClick();
        // Runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
