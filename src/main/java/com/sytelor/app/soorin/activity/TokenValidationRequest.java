/*
 * Volley string request that asks the API to check an entered code. Its form parameters are a
 * fixed action of checkTokenValidation, the screen's phoneNumber read when the body is built, and
 * the code captured at construction. Prefixing the code with an empty string turns a null code
 * into the text "null".
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class TokenValidationRequest extends StringRequest
{
    final VerifySms sms;

    final String code;

    TokenValidationRequest(VerifySms verifysms, int method, String url, Response.Listener listener, Response.ErrorListener errorlistener, String code)
    {
        super(method, url, listener, errorlistener);
        sms = verifysms;
        this.code = code;
    }

    @Override
    protected Map<String, String> getParams()
        throws AuthFailureError
    {
        HashMap hashmap = new HashMap();
        hashmap.put("action", "checkTokenValidation");
        hashmap.put("number", sms.phoneNumber);
        hashmap.put("code", "" + code);
        return hashmap;
    }
}
