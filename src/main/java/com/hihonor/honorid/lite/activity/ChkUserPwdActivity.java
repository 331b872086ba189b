/*
 * Shows a password-check web page and itself reports only failures. onCreate blocks screenshots
 * unless DeviceUtils allows them, styles the window, then reads the configuration shared via
 * LiteAuthManager. When one exists it creates the WebView through the manager, binds the
 * configuration to the base class with a SignOutResult, attaches a client holding PwdResultHandler
 * and loads the URL plus query. PwdResultHandler turns message -1 into a failed result for the
 * callback and closes the activity; the webView field comes from the base class.
 */
package com.hihonor.honorid.lite.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.hihonor.honorid.lite.LiteAuthManager;
import com.hihonor.honorid.lite.config.AuthConfiguration;
import com.hihonor.honorid.lite.result.Result;
import com.hihonor.honorid.lite.result.ResultCallback;
import com.hihonor.honorid.lite.result.SignOutResult;
import com.hihonor.honorid.lite.utils.DeviceUtils;
import com.hihonor.honorid.lite.utils.UiUtils;
import com.hihonor.honorid.lite.utils.log.Logger;
import com.dorbebex.openSdk.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.lang.ref.WeakReference;

/**
 * 校验用户密码界面
 */
@NBSInstrumented
public class ChkUserPwdActivity extends BaseAuthActivity
{
    private static final String TAG = "ChkUserPwdActivity";

    private AuthConfiguration configuration;

    private Handler handler;

    private PwdWebViewClient webViewClient;

    private LinearLayout webContainer;

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate");

        setContentView(R.layout.signin_layout);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        if (!DeviceUtils.isScreenshotAllowed(this))
        {
            Logger.info(TAG, "SECURE");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        UiUtils.setupWindow(getWindow());
        UiUtils.adaptRootView(this, findViewById(R.id.root_view));
        ActivityStyler.apply(this, true);

        configuration = LiteAuthManager.getInstance().getConfiguration();
        if (configuration == null)
        {
            // With no configuration the activity closes without notifying any callback, but
            // onCreateFinished below still runs.
            finish();
        }
        else
        {
            try
            {
                // Built first inside the try, so the catch path can always post to it.
                handler = new PwdResultHandler(configuration, this);
                webContainer = (LinearLayout) findViewById(R.id.layout_web);
                webViewClient = new PwdWebViewClient(handler);
                webView =
                    LiteAuthManager.getInstance().createWebView(this,
                        configuration.getType());
                webContainer.addView(webView, -1, -1);
                bindConfiguration(configuration, new SignOutResult());

                // The client is attached before loadUrl, so it is in place for the first page
                // load.
                NBSWebLoadInstrument.setWebViewClient(webView,webViewClient);
                String url = configuration.getUrl() + configuration.getQuery();
                Logger.debug(TAG, "load url=" + url);
                webView.loadUrl(url);
            }
            catch (Exception e)
            {
                Log.e(TAG, "initWebView : Exception " + e.toString());
                // No "error" int is put, so the handler reports statusCode 0 with the exception
                // text, after onCreate has returned.
                Message msg = handler.obtainMessage(-1);
                msg.getData().putString("errorDescription", e.getMessage());
                handler.sendMessage(msg);
                finish();
            }
        }

        onCreateFinished();
    }

    @Override
    protected final void onDestroy()
    {
        Log.i(TAG, "SignInActivity onDestroy");

        // The container stays null when onCreate ended early for lack of a configuration.
        if (webContainer != null)
        {
            webContainer.removeView(webView);
        }

        WebView webView = this.webView;
        // Destruction is left to the manager that created the view.
        LiteAuthManager.getInstance().destroyWebView(webView);
        
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first steps through the page history; only when there is none does the key go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Static, with a weak activity reference, so a message still queued after the activity is gone
     * neither keeps it alive nor calls finish on it.
     */
    @NBSInstrumented
    private static class PwdResultHandler extends Handler
    {
        private AuthConfiguration configuration;

        private WeakReference<Activity> activityRef;

        public PwdResultHandler(AuthConfiguration configuration, ChkUserPwdActivity activity)
        {
            this.activityRef = new WeakReference<Activity>(activity);
            this.configuration = configuration;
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
                    // The callback may be null, in which case the result is dropped.
                    ResultCallback callback = configuration.getCallback();
                    if (callback != null)
                    {
                        callback.onResult(result);
                    }
                    Log.i(TAG, "errorCode " + errorCode + " errorDescription = " + errorDescription);
                    if (activityRef.get() != null)
                    {
                        activityRef.get().finish();
                    }
                    break;
                // Any other message code is ignored.
                default:
                    break;
            }
        }
    }
}
