/*
 * Home screen: it adds no content layout of its own, only the toolbar titled with the app name and
 * the drawer menu.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;

import ir.rivasmarket.sr.android.R;

public class MainActivity extends BaseDrawerActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setupToolbar(this, getString(R.string.app_name));
        setupDrawerMenu();
    }
}
