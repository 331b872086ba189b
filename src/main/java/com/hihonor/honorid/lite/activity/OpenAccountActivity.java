/*
 * Hosts an account web page and reports its outcome to the configuration shared via
 * LiteAuthManager. The listener returned by getBridgeListener handles outcomes: success wipes the
 * configuration, the WebView's stored data and all cookies and reports a SignOutResult with status
 * 200, while errors map the page's code to a status. onCreate uses GET with an extra header for
 * QR-code configurations and POST otherwise; setup failures go through OpenAccountResultHandler as
 * message -1. The back key is restricted on the user-center index page.
 */
package com.hihonor.honorid.lite.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.hihonor.honorid.lite.LiteAuthManager;
import com.hihonor.honorid.lite.config.AuthConfiguration;
import com.hihonor.honorid.lite.result.PermissionStateResult;
import com.hihonor.honorid.lite.result.Result;
import com.hihonor.honorid.lite.result.ResultCallback;
import com.hihonor.honorid.lite.result.SignOutResult;
import com.hihonor.honorid.lite.utils.DeviceUtils;
import com.hihonor.honorid.lite.utils.UiUtils;
import com.hihonor.honorid.lite.utils.log.Logger;
import com.dorbebex.openSdk.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.util.HashMap;

/**
 * 开户入口activity
 */
@NBSInstrumented
public class OpenAccountActivity extends BaseAuthActivity
{
    private static final String TAG = "OpenAccountActivity";

    private AuthConfiguration configuration;

    private Handler handler;

    private OpenAccountWebViewClient webViewClient;

    private LinearLayout webContainer;

    /**
     * Handed out through getBridgeListener; both callbacks close the activity.
     */
    WebAuthBridge.Listener listener = new WebAuthBridge.Listener()
    {
        @Override
        public void onSuccess()
        {
            if (configuration != null)
            {
                configuration.clear();
            }
            if (webView != null)
            {
                webView.clearHistory();
                webView.clearFormData();
                webView.clearCache(true);
                // CookieManager is process-wide, so these removals affect every WebView in the
                // app, not only this one.
                CookieSyncManager.createInstance(webView.getContext());
                CookieManager cm = CookieManager.getInstance();
                cm.setAcceptCookie(true);
                cm.removeSessionCookie();
                cm.removeAllCookie();
            }

            // Success is always reported as a SignOutResult with status 200.
            SignOutResult ret = new SignOutResult();
            ret.successFlag = true;
            ret.statusCode = 200;
            configuration.getCallback().onResult(ret);
            finish();
        }

        @Override
        public void onError(String code, String errMsg)
        {
            Logger.info(TAG, "onError : " + code + ", errMsg : " + errMsg);
            SignOutResult ret = new SignOutResult();
            ret.successFlag = false;
            // -100 stays when code is empty or not an integer; otherwise the parsed value is used
            // unless one of three exact codes below overrides it. Examples: "abc" gives -100,
            // "500" gives 500, "70001401" gives 203.
            int errorCode = -100;
            try
            {
                if (!TextUtils.isEmpty(code))
                {
                    errorCode = Integer.parseInt(code);
                }
            }
            catch (Exception e)
            {
                Logger.info(TAG, "onError parseInt exception");
            }
            // Exact string matches replace the parsed number with 202, 203 or 204.
            if (TextUtils.equals(code, "10001401"))
            {
                errorCode = 202;
            }
            else if (TextUtils.equals(code, "70001401"))
            {
                errorCode = 203;
            }
            else if (TextUtils.equals(code, "10000001"))
            {
                errorCode = 204;
            }
            ret.statusCode = errorCode;
            ret.statusMessage = errMsg;

            // Unlike onSuccess, this path tolerates a missing configuration or callback.
            if (configuration != null && configuration.getCallback() != null)
            {
                configuration.getCallback().onResult(ret);
            }
            finish();
        }
    };

    @Override
    protected final WebAuthBridge.Listener getBridgeListener()
    {
        return listener;
    }

    @Override
    protected final ResultCallback<PermissionStateResult> getResultCallback()
    {
        // Supplies the configuration's permission-state callback, or null when no configuration
        // was loaded.
        return configuration != null ? configuration.getPermissionCallback() : null;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate");

        setContentView(R.layout.open_account_layout);
        if (!DeviceUtils.isScreenshotAllowed(this))
        {
            Logger.info(TAG, "SECURE");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        UiUtils.setupWindow(getWindow());
        UiUtils.adaptRootView(this, findViewById(R.id.root_view));
        ActivityStyler.apply(this, true);

        // Created before the try so the catch block can always post to it, even when reading the
        // configuration fails.
        handler = new OpenAccountResultHandler();
        try
        {
            configuration = LiteAuthManager.getInstance().getConfiguration();
            if (configuration == null)
            {
                Logger.info(TAG, "configuration is null");
                finish();
            }
            else
            {
                webViewClient = new OpenAccountWebViewClient(handler);
                webContainer = (LinearLayout) findViewById(R.id.layout_web);
                webView
                    = LiteAuthManager.getInstance().createWebView(this, configuration.getType());
                webContainer.addView(webView, -1, -1);
                // QR-code configurations load with GET and send the configuration's client info in
                // an extra request header; every other type posts the query string as the UTF-8
                // request body.
                if (configuration.getType().equals("QrCodeConfiguration"))
                {
                    HashMap webExtHeaderStrs = new HashMap();
                    webExtHeaderStrs.put("X-HONOR-Ext-Client-Info", configuration.getClientInfo());
                    webView.loadUrl(configuration.getUrl() + configuration.getQuery(), webExtHeaderStrs);
                }
                else
                {
                    // getBytes with a charset name can throw UnsupportedEncodingException, which
                    // the catch below handles like any other setup failure.
                    webView.postUrl(configuration.getUrl(), configuration.getQuery().getBytes("UTF-8"));
                }

                Logger.debug(TAG, "url : " + configuration.getUrl());

                bindConfiguration(configuration, new SignOutResult());

                // The client holds the handler and is attached after the load has started.
                NBSWebLoadInstrument.setWebViewClient(webView,webViewClient);

                onWebViewReady();
            }
        }
        catch (Exception e)
        {
            Logger.error(TAG, e.getMessage());
            // No "error" int is put, so the handler reports statusCode 0 with the exception
            // message.
            Message msg = handler.obtainMessage(-1);
            msg.getData().putString("errorDescription", e.getMessage());
            handler.sendMessage(msg);
            finish();
        }
        // Runs on every path, including the null-configuration and exception cases.
        onCreateFinished();
    }

    @Override
    protected final void onDestroy()
    {
        Logger.info(TAG, "OpenAccountActivity onDestroy");

        // Null when onCreate ended before reaching the web setup.
        if (webContainer != null)
        {
            webContainer.removeView(webView);
        }

        WebView webView = this.webView;
        LiteAuthManager.getInstance().destroyWebView(webView);
        
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back navigates inside the page except on the user-center index page, where it only steps
        // back from the #operateAccount view. Example: on .../userCenter/index.html the key falls
        // through to the default handling; on .../userCenter/index.html#operateAccount the page
        // goes back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
        {
            String url = webView.getUrl();
            if (!url.contains("/AMW/portal/userCenter/index.html"))
            {
                webView.goBack();
                return true;
            }
            else if (url.contains("#operateAccount"))
            {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner class that reads the activity's configuration and finishes it; only message -1
     * produces a result.
     */
    @NBSInstrumented
    private class OpenAccountResultHandler extends Handler
    {
        private OpenAccountResultHandler()
        {
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            Result result = new SignOutResult();
            switch (msg.what)
            {
                case -1:
                    int errorCode = data.getInt("error");
                    String errorDescription = data.getString("errorDescription");
                    result.successFlag = false;
                    result.statusCode = errorCode;
                    result.statusMessage = errorDescription;
                    configuration.getCallback().onResult(result);
                    Logger.info(TAG,
                        "errorCode " + errorCode + " errorDescription = " + errorDescription);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
