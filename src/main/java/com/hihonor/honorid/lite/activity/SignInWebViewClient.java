package com.hihonor.honorid.lite.activity;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.hihonor.honorid.lite.AuthWebViewClient;

/**
 * Sign-in page client: the redirect as AuthWebViewClient reports it, and message 4 when a page has
 * loaded so the activity can repaint its background.
 */
class SignInWebViewClient extends AuthWebViewClient
{
    private final Handler handler;

    SignInWebViewClient(Activity activity, Handler handler)
    {
        super(handler);
        this.handler = handler;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        handler.sendEmptyMessage(4);
    }
}
