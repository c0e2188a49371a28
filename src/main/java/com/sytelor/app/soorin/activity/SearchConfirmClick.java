/*
 * Checks the term typed in the search dialog, then opens the search as a link through
 * CustomMenuAction.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import ir.rivasmarket.sr.android.R;

/**
 * Opens the settings' search link with the term and the post type: "product" when the shop radio
 * is checked, else "post". An empty term is refused with a toast and the dialog stays.
 */
class SearchConfirmClick implements View.OnClickListener
{
    final BaseDrawerActivity activity;

    final Dialog dialog;

    final TextView termText;

    SearchConfirmClick(BaseDrawerActivity basedraweractivity, Dialog dialog, TextView textview)
    {
        activity = basedraweractivity;
        this.dialog = dialog;
        termText = textview;
    }

    @Override
    public void onClick(View v)
    {
        // Trimmed first, so a term of only spaces counts as empty.
        String term = termText.getText().toString().trim();
        if (term.length() == 0)
        {
            Toast.makeText(activity, activity.getString(R.string.search_term_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the shop radio button is read. Whenever it is unchecked, including when neither
        // button is checked, the search covers posts.
        RadioButton radiobutton = (RadioButton)dialog.findViewById(R.id.shop_rb);
        String postType = radiobutton.isChecked() ? "product" : "post";
        // buildUpon keeps the search link's own path and query and appends to them. For the term
        // red shoes with shop checked, it adds s=red%20shoes&post_type=product, encoding the
        // space.
        Uri uri = Uri.parse(activity.settings.getSearchLink()).buildUpon().appendQueryParameter("s", term).appendQueryParameter("post_type", postType).build();
        // Closed before the link opens, but only on the valid path; an empty term leaves the
        // dialog open.
        dialog.dismiss();
        new CustomMenuAction(activity, uri.toString()).run();
    }
}
