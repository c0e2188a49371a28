/*
 * Makes any editor action in the term field, whatever its actionId or key event, run the same
 * check and search as the confirm button. The field that fired is used as the term source, and
 * returning true consumes the action.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    final BaseDrawerActivity activity;

    final Dialog dialog;

    SearchEditorActionListener(BaseDrawerActivity basedraweractivity, Dialog dialog)
    {
        activity = basedraweractivity;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent)
    {
        new SearchConfirmClick(activity, dialog, textview).onClick(textview);
        return true;
    }
}
