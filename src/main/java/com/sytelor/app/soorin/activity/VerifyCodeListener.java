/*
 * Handles the code-check response for VerifySms. After hiding the loading panel it reads "status":
 * if the value equals "true" in any case, the phone number and code go to onCodeVerified;
 * otherwise an invalid-code toast appears. A parse failure or a missing status shows the error
 * panel with a retry task built from this listener.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import com.android.volley.Response;

import ir.rivasmarket.sr.android.R;

import org.json.JSONObject;

class VerifyCodeListener implements Response.Listener<String>
{
    final VerifySms sms;

    final String code;

    VerifyCodeListener(VerifySms verifysms, String code)
    {
        sms = verifysms;
        this.code = code;
    }

    @Override
    public void onResponse(String response)
    {
        sms.hideLoadingState();
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.get("status").toString();

            if (status.equalsIgnoreCase("true"))
                sms.onCodeVerified(sms.phoneNumber, code);
            else
                Toast.makeText(sms, sms.getString(R.string.invalid_code_entered), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            sms.showErrorWithRetry(new VerifyCodeRetryTask(this));
        }
    }
}
