/*
 * Reads both fields trimmed and stores the number on the activity before the check starts; empty
 * values are passed on as they are.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class VerifyConfirmClick implements View.OnClickListener
{
    final VerifySms sms;

    VerifyConfirmClick(VerifySms verifysms)
    {
        sms = verifysms;
    }

    @Override
    public void onClick(View v)
    {
        sms.phoneNumber = sms.numberField.getText().toString().trim();
        sms.verifyCode(sms.codeField.getText().toString().trim());
    }
}
