/*
 * Adds nothing to BlogRadioCheckedListener: checking one button unchecks the other.
 */
package com.sytelor.app.soorin.activity;

import android.widget.RadioButton;

class ShopRadioCheckedListener extends BlogRadioCheckedListener
{
    ShopRadioCheckedListener(BaseDrawerActivity basedraweractivity, RadioButton radiobutton)
    {
        super(basedraweractivity, radiobutton);
    }
}
