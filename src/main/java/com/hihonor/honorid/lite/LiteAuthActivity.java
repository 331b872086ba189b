/*
 * Hosts a web sign-in page whose outcome comes back as Handler messages. onCreate reads the
 * configuration shared via LiteAuthManager and closes at once when there is none. Otherwise it
 * creates a WebView through the manager, loads the URL plus query and attaches a client holding
 * AuthResultHandler. The handler picks the result class from the configuration type, fills it from
 * the message and passes it to the configuration's callback before closing the activity; onDestroy
 * detaches and destroys the WebView.
 */
package com.hihonor.honorid.lite;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.hihonor.honorid.lite.config.AuthConfiguration;
import com.hihonor.honorid.lite.result.ChkUserPasswordResult;
import com.hihonor.honorid.lite.result.Result;
import com.hihonor.honorid.lite.result.SignInResult;
import com.hihonor.honorid.lite.result.SignOutResult;
import com.dorbebex.openSdk.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

@NBSInstrumented
public class LiteAuthActivity extends Activity
{

    private AuthConfiguration configuration;

    private Handler handler;

    private AuthWebViewClient webViewClient;

    private LinearLayout webContainer;

    private WebView webView;

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin_layout);

        // Created before the configuration check and the try, so the catch block always has a
        // handler to post to.
        handler = new AuthResultHandler();

        configuration = LiteAuthManager.getInstance().getConfiguration();
        if (configuration == null)
        {
            finish();
            return;
        }

        try
        {
            webContainer = (LinearLayout) findViewById(R.id.layout_web);
            webViewClient = new AuthWebViewClient(handler);
            webView =
                LiteAuthManager.getInstance().createWebView(this, configuration.getType());
            // -1 for both sizes is MATCH_PARENT, so the page fills the container.
            webContainer.addView(webView, -1, -1);
            Log.e("LiteAuthActivity",configuration.getUrl() + configuration.getQuery());
            webView.loadUrl(configuration.getUrl() + configuration.getQuery());
            Log.e("LiteAuthActivity","url = " + configuration.getUrl() + configuration.getQuery());
            // The client gets the handler created above and is attached through the
            // instrumentation helper after loading has started.
            NBSWebLoadInstrument.setWebViewClient(webView,webViewClient);
        }
        catch (Exception e)
        {
            Log.e("LiteAuthActivity", "initWebView : Exception " + e.toString());
            // Reported as message -1; no "error" int is put, so getInt returns 0 and the callback
            // sees statusCode 0 with the exception text. The message is handled after onCreate
            // returns.
            Message msg = handler.obtainMessage(-1);
            msg.getData().putString("errorDescription", e.getMessage());
            handler.sendMessage(msg);
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        // The view is removed from its parent before being destroyed, and the field is cleared so
        // the destroyed view is not touched again.
        if (webView != null)
        {
            if (webContainer != null)
            {
                webContainer.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Non-static inner class: it reads the activity's configuration field and calls finish on the
     * activity.
     */
    @NBSInstrumented
    private class AuthResultHandler extends Handler
    {
        private AuthResultHandler()
        {
        }

        @Override
        public void handleMessage(Message msg)
        {
            Log.e("LiteAuthActivity","handleMessage ");
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // SignOutResult is the default; the type strings below swap in another class, e.g.
            // "SignInConfiguration" gives a SignInResult.
            Result result = new SignOutResult();
            if (TextUtils.equals(configuration.getType(), "SignInConfiguration"))
            {
                result = new SignInResult();
            }
            if(TextUtils.equals(configuration.getType(), "ChkUserPwdConfiguration"))
            {
                result = new ChkUserPasswordResult();
            }
            switch (msg.what)
            {
                // Failure: statusCode comes from the int "error" and statusMessage from
                // "errorDescription".
                case -1:
                    int errorCode = data.getInt("error");
                    String errorDescription = data.getString("errorDescription");
                    result.successFlag = false;
                    result.statusCode = errorCode;
                    result.statusMessage = errorDescription;
                    Log.e("LiteAuthActivity","result "+result.toString());
                    configuration.getCallback().onResult(result);
                    Log.e("LiteAuthActivity",
                        "errorCode " + errorCode + " errorDescription = " + errorDescription);
                    finish();
                    break;
                // Success carrying the auth code in "code"; the result is cast to SignInResult to
                // hold it and gets status 200.
                case 0:
                    String code = data.getString("code");
                    result.successFlag = true;
                    ((SignInResult) result).setAuthCode(code);
                    result.statusCode = 200;
                    Log.e("LiteAuthActivity","result "+result.toString());
                    configuration.getCallback().onResult(result);
                    finish();
                    break;
                // Success without a payload, reported with status 200.
                case 2:
                    result.successFlag = true;
                    result.statusCode = 200;
                    Log.e("LiteAuthActivity","result "+result.toString());
                    configuration.getCallback().onResult(result);
                    finish();
                    break;
                // Any other message code is ignored and the activity stays open.
                default:
                    break;
            }
        }
    }
}
