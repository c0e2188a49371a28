/*
 * onCreate builds the form and attaches VerifyConfirmClick. verifyCode shows the loading state and
 * queues a TokenValidationRequest with a fresh VerifyCodeListener for each attempt, and its error
 * path can retry through verifyCode. onCodeVerified stores the number as the login and leaves for
 * the home screen.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.android.volley.Request;
import com.sytelor.app.soorin.utils.General;

import ir.rivasmarket.sr.android.R;

/**
 * Sign-in by SMS code: the server checks the number and the code.
 */
public class VerifySms extends BaseDrawerActivity
{
    /**
     * Set by VerifyConfirmClick from the number field before each check.
     */
    String phoneNumber;

    EditText numberField;

    EditText codeField;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        addLayoutMatchParent(R.layout.activity_verify_sms);
        setupToolbar(this, getString(R.string.login));
        setupDrawerMenu();
        numberField = (EditText)findViewById(R.id.number_et);
        codeField = (EditText)findViewById(R.id.code_et);
        findViewById(R.id.confirm_btn).setOnClickListener(new VerifyConfirmClick(this));
    }

    void verifyCode(String code)
    {
        showLoading();
        VerifyCodeListener listener = new VerifyCodeListener(this, code);
        TokenValidationRequest request = new TokenValidationRequest(this, Request.Method.POST, General.getInstance().getApiUrl(), listener, new VerifyCodeErrorListener(listener), code);
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * Signs the user in and goes home.
     */
    void onCodeVerified(String number, String code)
    {
        settings.login(number);
        new HomeMenuAction(this).run();
        // Finishing also removes this screen when no MainActivity was below it for CLEAR_TOP to
        // clear.
        finish();
    }
}
