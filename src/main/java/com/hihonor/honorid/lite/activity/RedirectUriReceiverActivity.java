/*
 * Receives a redirect URI intent and turns its query into a SignInResult for the callback of the
 * configuration shared via LiteAuthManager. A URI without an error parameter is reported as
 * success with the code and status 200; otherwise the numeric error and its description are
 * reported as failure. The activity finishes on every path.
 */
package com.hihonor.honorid.lite.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.hihonor.honorid.lite.LiteAuthManager;
import com.hihonor.honorid.lite.config.AuthConfiguration;
import com.hihonor.honorid.lite.result.SignInResult;
import com.hihonor.honorid.lite.utils.log.Logger;

/**
 * 接收 redirect uri 回调的 activity
 */
public class RedirectUriReceiverActivity extends Activity
{
    private AuthConfiguration configuration;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            Uri data = getIntent().getData();
            configuration = LiteAuthManager.getInstance().getConfiguration();

            if (TextUtils.isEmpty(data.getQueryParameter("error")))
            {
                handleAuthCode(data);
            }
            else
            {
                showError(data);
            }
        }
        catch (Exception e)
        {
            // A missing URI, missing configuration or callback, or a non-numeric error ends up
            // here; the failure is only logged and no callback runs.
            Logger.error("RedirectUriReceiverActivity", "exception from external data");
        }
        finally
        {
            finish();
        }
    }

    private void handleAuthCode(Uri data)
    {
        SignInResult signInResult = new SignInResult();
        // An absent code parameter still reports success, with a null auth code.
        String authCode = data.getQueryParameter("code");
        signInResult.setAuthCode(authCode);
        signInResult.statusCode = 200;
        signInResult.successFlag = true;
        configuration.getCallback().onResult(signInResult);
    }

    private void showError(Uri data)
    {
        SignInResult signInResult = new SignInResult();
        // error must parse as an integer, e.g. error=42 gives statusCode 42.
        int error = Integer.parseInt(data.getQueryParameter("error"));
        String errorDes = data.getQueryParameter("error_description");
        signInResult.statusCode = error;
        signInResult.statusMessage = errorDes;
        signInResult.successFlag = false;
        configuration.getCallback().onResult(signInResult);
    }
}
