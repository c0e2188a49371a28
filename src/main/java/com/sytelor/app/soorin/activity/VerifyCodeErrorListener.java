/*
 * On any failure of the code check, puts up the error view on the listener's activity. Its
 * VerifyCodeRetryTask shares this listener, and with it the same code.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed check shows the error panel, whose retry sends the same code again.
 */
class VerifyCodeErrorListener implements Response.ErrorListener
{
    final VerifyCodeListener listener;

    VerifyCodeErrorListener(VerifyCodeListener verifycodelistener)
    {
        listener = verifycodelistener;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        listener.sms.showErrorWithRetry(new VerifyCodeRetryTask(listener));
    }
}
