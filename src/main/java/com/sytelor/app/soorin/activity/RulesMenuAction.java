/*
 * The about-us dialog reused for the rules text, titled with the rules_and_reg string.
 */
package com.sytelor.app.soorin.activity;

import ir.rivasmarket.sr.android.R;

class RulesMenuAction extends AboutUsMenuAction
{
    RulesMenuAction(BaseDrawerActivity basedraweractivity)
    {
        super(basedraweractivity, R.string.rules_and_reg, basedraweractivity.settings.getRules());
    }
}
