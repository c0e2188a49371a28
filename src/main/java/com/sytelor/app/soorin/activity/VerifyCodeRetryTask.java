/*
 * Sends again the code captured for the failed attempt, not whatever the code field holds now.
 */
package com.sytelor.app.soorin.activity;

class VerifyCodeRetryTask implements Runnable
{
    final VerifyCodeListener listener;

    VerifyCodeRetryTask(VerifyCodeListener verifycodelistener)
    {
        listener = verifycodelistener;
    }

    @Override
    public void run()
    {
        listener.sms.verifyCode(listener.code);
    }
}
