/*
 * Keeps a pair of radio buttons exclusive without a RadioGroup.
 */
package com.sytelor.app.soorin.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Unchecks the other radio button when this one is checked.
 */
class BlogRadioCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final BaseDrawerActivity activity;

    final RadioButton other;

    BlogRadioCheckedListener(BaseDrawerActivity basedraweractivity, RadioButton radiobutton)
    {
        activity = basedraweractivity;
        other = radiobutton;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked)
    {
        // Only a check acts. The uncheck it causes reaches the other button's listener with false
        // and does nothing, so the two listeners never loop.
        if (checked)
            other.setChecked(false);
    }
}
