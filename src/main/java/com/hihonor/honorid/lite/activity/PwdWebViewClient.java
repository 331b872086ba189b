package com.hihonor.honorid.lite.activity;

import android.os.Handler;

import com.hihonor.honorid.lite.AuthWebViewClient;

/**
 * Password check page client: the page's redirect and load errors reported as AuthWebViewClient
 * does.
 */
class PwdWebViewClient extends AuthWebViewClient
{
    PwdWebViewClient(Handler handler)
    {
        super(handler);
    }
}
