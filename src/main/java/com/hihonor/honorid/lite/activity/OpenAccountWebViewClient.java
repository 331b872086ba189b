package com.hihonor.honorid.lite.activity;

import android.os.Handler;

import com.hihonor.honorid.lite.AuthWebViewClient;

/**
 * Account management page client: load errors and the redirect reported as AuthWebViewClient
 * does; the page's own outcome arrives through WebAuthBridge.
 */
class OpenAccountWebViewClient extends AuthWebViewClient
{
    OpenAccountWebViewClient(Handler handler)
    {
        super(handler);
    }
}
