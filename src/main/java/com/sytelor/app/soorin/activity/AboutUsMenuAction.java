/*
 * Shows an OK-only AlertDialog built from a string-resource title and a text. Subclasses reuse it
 * for the rules and support texts by passing their own pair.
 */
package com.sytelor.app.soorin.activity;

import androidx.appcompat.app.AlertDialog;

import ir.rivasmarket.sr.android.R;

/**
 * Shows a dialog with the settings' about-us text.
 */
class AboutUsMenuAction implements Runnable
{
    final BaseDrawerActivity activity;

    final int title;

    final String text;

    AboutUsMenuAction(BaseDrawerActivity basedraweractivity)
    {
        // The text is read from the settings once, when the action is built, so a later change
        // shows only in a newly built action.
        this(basedraweractivity, R.string.about_us, basedraweractivity.settings.getAboutUs());
    }

    AboutUsMenuAction(BaseDrawerActivity basedraweractivity, int title, String text)
    {
        activity = basedraweractivity;
        this.title = title;
        this.text = text;
    }

    @Override
    public void run()
    {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
