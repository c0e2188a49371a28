/*
 * Initialises General with the application at process start, before any activity can queue a
 * request.
 */
package com.sytelor.app.soorin;

import android.app.Application;

import com.sytelor.app.soorin.utils.General;

public class SoorinApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        General.init(this);
    }
}
