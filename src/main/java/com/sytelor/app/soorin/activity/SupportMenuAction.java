/*
 * The about-us dialog reused for the support info text, titled with the support string.
 */
package com.sytelor.app.soorin.activity;

import ir.rivasmarket.sr.android.R;

class SupportMenuAction extends AboutUsMenuAction
{
    SupportMenuAction(BaseDrawerActivity basedraweractivity)
    {
        super(basedraweractivity, R.string.support, basedraweractivity.settings.getSupportInfo());
    }
}
