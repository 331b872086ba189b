/*
 * Only URLs starting with the configured redirect URI are intercepted and consumed. Any other URL,
 * or any URL while no configuration is set, returns false so the WebView loads it normally. The
 * outcome reaches whoever owns the handler as a message code plus a Bundle.
 */
package com.hihonor.honorid.lite;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hihonor.honorid.lite.config.AuthConfiguration;
import com.hihonor.honorid.lite.utils.log.Logger;

/**
 * Watches the auth page for its redirect and turns it into a handler message: -1 with "error" and
 * "errorDescription", 0 with the authorization "code" (and "regionCode", "securityLevel"), or 2 when
 * the page finished without a code.
 * A failed main page load is reported as -1 too.
 */
public class AuthWebViewClient extends WebViewClient
{
    private static final String TAG = "AuthWebViewClient";

    private final Handler handler;

    public AuthWebViewClient(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // Both overloads share handleUrl, so newer and older platform callbacks behave the same.
        return handleUrl(request.getUrl().toString());
    }

    @Override
    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return handleUrl(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
        // Failures of subresources such as images or scripts are ignored; only a failed main
        // document ends the flow.
        if (request.isForMainFrame())
        {
            sendError(error.getErrorCode(), String.valueOf(error.getDescription()));
        }
    }

    private boolean handleUrl(String url)
    {
        AuthConfiguration configuration = LiteAuthManager.getConfiguration();
        String redirectUri = configuration == null ? null : configuration.getRedirectUri();
        // A prefix match, so the redirect URI with a query appended, for example "?code=...",
        // matches.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(redirectUri) || !url.startsWith(redirectUri))
        {
            return false;
        }
        Uri uri = Uri.parse(url);
        String error = uri.getQueryParameter("error");
        if (!TextUtils.isEmpty(error))
        {
            int errorCode;
            try
            {
                // For example, error=1101 gives 1101, while a non-numeric value such as
                // access_denied becomes -1.
                errorCode = Integer.parseInt(error);
            }
            catch (NumberFormatException e)
            {
                errorCode = -1;
            }
            sendError(errorCode, uri.getQueryParameter("error_description"));
            return true;
        }
        String code = uri.getQueryParameter("code");
        // Code 2 when the code is missing or empty; the Bundle is still built and carries null for
        // absent parameters.
        Message msg = handler.obtainMessage(TextUtils.isEmpty(code) ? 2 : 0);
        Bundle data = new Bundle();
        data.putString("code", code);
        data.putString("regionCode", uri.getQueryParameter("regionCode"));
        data.putString("securityLevel", uri.getQueryParameter("securityLevel"));
        msg.setData(data);
        handler.sendMessage(msg);
        return true;
    }

    private void sendError(int errorCode, String description)
    {
        Logger.error(TAG, "auth error " + errorCode);
        Message msg = handler.obtainMessage(-1);
        Bundle data = new Bundle();
        // The error goes in as an int and the description as a string that may be null.
        data.putInt("error", errorCode);
        data.putString("errorDescription", description);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
