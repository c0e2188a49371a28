package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    final BaseDrawerActivity activity;

    final Dialog dialog;

    SearchEditorActionListener(BaseDrawerActivity basedraweractivity, Dialog dialog1)
    {
        activity = basedraweractivity;
        dialog = dialog1;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        new SearchConfirmClick(activity, dialog, textview).onClick(textview);
        return true;
    }
}
