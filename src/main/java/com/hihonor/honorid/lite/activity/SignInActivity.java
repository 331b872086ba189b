/*
 * Runs the sign-in step, either inside an embedded WebView or by handing the login URL to an
 * installed browser as a Custom Tab. onCreate reads the shared AuthConfiguration from
 * LiteAuthManager and picks the path from the auth mode and the configured country code. On the
 * WebView path, SignInWebViewClient posts messages to SignInHandler, which turns each message code
 * into a SignInResult and delivers it through the configuration's callback. The Custom Tab path
 * finishes the activity right after launching the browser and never creates the handler or the
 * WebView. onDestroy returns any WebView to LiteAuthManager.
 */
package com.hihonor.honorid.lite.activity;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.hihonor.honorid.lite.HonorIdAuthService;
import com.hihonor.honorid.lite.LiteAuthManager;
import com.hihonor.honorid.lite.config.AuthConfiguration;
import com.hihonor.honorid.lite.result.PermissionStateResult;
import com.hihonor.honorid.lite.result.ResultCallback;
import com.hihonor.honorid.lite.result.SignInResult;
import com.hihonor.honorid.lite.utils.BrowserUtils;
import com.hihonor.honorid.lite.utils.DeviceUtils;
import com.hihonor.honorid.lite.utils.UiUtils;
import com.hihonor.honorid.lite.utils.log.Logger;
import com.dorbebex.openSdk.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.util.ArrayList;

@NBSInstrumented
public class SignInActivity extends BaseAuthActivity {
    /**
     * Created only in initWebView, so it stays null on the Custom Tab path.
     */
    private Handler handler;
    /**
     * Read once in onCreate; when it is null the activity finishes before any other method here
     * uses it.
     */
    private AuthConfiguration config;
    /**
     * Hosts the WebView; onDestroy detaches the WebView from it after releasing it.
     */
    private LinearLayout webContainer;
    private SignInWebViewClient webClient;

    /**
     * Built in initWebView, which runs from onCreate, so it handles messages on the thread that
     * created the activity's views.
     */
    @NBSInstrumented
    private class SignInHandler extends Handler
    {
        public transient NBSRunnableInspect nbsHandler;

        private SignInHandler()
        {
            nbsHandler = new NBSRunnableInspect();
        }

        /**
         * Each message gets a fresh SignInResult, and the NBS pre and suf calls bracket the work
         * for the instrumentation agent.
         */
        @Override
        public void handleMessage(Message msg)
        {
            NBSRunnableInstrumentation.preRunMethod(this);
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            SignInResult result = new SignInResult();
            Logger.debug("SignInActivity", (new StringBuilder("SigInHandler what : ")).append(msg.what).toString());
            switch(msg.what)
            {
            case -1: // authorization failed
                // getInt returns 0 when the key is absent, so the failure posted from initWebView,
                // which sets only errorDescription, arrives with statusCode 0.
                int errorCode = bundle.getInt("error");
                String errorDescription = bundle.getString("errorDescription");
                result.successFlag = false;
                result.statusCode = errorCode;
                result.statusMessage = errorDescription;
                Logger.debug("SignInActivity", "handle MSG_OAUTH_FAIL");
                // The result is reported before finish(), so the callback runs while the activity
                // is still alive.
                config.getCallback().onResult(result);
                Logger.debug("SignInActivity", (new StringBuilder("errorCode ")).append(errorCode).append(" errorDescription = ").append(errorDescription).toString());
                finish();
                break;

            case 0: // authorization succeeded
                String authCode = bundle.getString("code");
                String regionCode = bundle.getString("regionCode");
                result.successFlag = true;
                result.setAuthCode(authCode);
                result.setRegionCode(regionCode);
                result.setSecurityLevel(bundle.getString("securityLevel"));
                // Success always carries statusCode 200; authCode, regionCode and securityLevel
                // come straight from the bundle and are null if the sender left them out.
                result.statusCode = 200;
                Logger.debug("SignInActivity", "handle MSG_OAUTH_SUCCESS");
                config.getCallback().onResult(result);
                finish();
                break;

            case 3: // canceled by the user
                // Unlike the failure and success cases this one does not call finish(); onKeyDown
                // passes the back key on to the superclass after posting it.
                result.statusCode = -100;
                result.successFlag = false;
                result.statusMessage = "operation canceled";
                config.getCallback().onResult(result);
                Logger.debug("SignInActivity", "errorCode = -100 operation canceled ");
                break;

            // Reports no result; it only changes the background colour and refreshes the layout,
            // leaving the activity open.
            case 4:
                setBackgroundColorRes(R.color.magic_color_bg_webview_signin);
                refreshLayout();
                break;

            default:
                break;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }

    }

    /**
     * Opens the login URL in an installed browser as a Custom Tab, falling back to the embedded
     * WebView when getInstalledBrowsers returns an empty list.
     */
    private void launchCustomTab()
    {
        ArrayList customTabPackages = BrowserUtils.getInstalledBrowsers(this);
        // With no browser the method returns before finish(), so the activity stays open to host
        // the WebView.
        if(customTabPackages.size() == 0)
        {
            initWebView();
            return;
        }
        try
        {
            androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            // SHARE_STATE_OFF hides the share action in the tab.
            builder.setShareState(androidx.browser.customtabs.CustomTabsIntent.SHARE_STATE_OFF);
            androidx.browser.customtabs.CustomTabsIntent intent = builder.build();
            // The two parts are joined with no separator added, so any '?' or '&' has to come from
            // getLoginUrl or getQueryString themselves.
            String url = (new StringBuilder()).append(config.getLoginUrl()).append(config.getQueryString()).toString();
            // The tab runs in its own task, separate from this activity, which finishes right
            // after the launch.
            intent.intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            // Chrome is used when it is in the list; otherwise the first entry wins, e.g. a list
            // [A, B] without Chrome targets A.
            if(customTabPackages.contains("com.android.chrome"))
                intent.intent.setPackage("com.android.chrome");
            else
                intent.intent.setPackage((String)customTabPackages.get(0));
            intent.launchUrl(this, Uri.parse(url));
        }
        catch(ActivityNotFoundException e) {
            // The exception is only logged; no SignInResult reaches the callback, and the activity
            // still finishes below.
            Logger.error("SignInActivity", "activity not found! ");
        }
        // Runs after both a successful and a failed launch, so this activity never stays behind
        // the Custom Tab.
        finish();
    }

    /**
     * Builds the embedded WebView sign-in page. Any exception here reports a failed result to the
     * callback and finishes the activity.
     */
    private void initWebView()
    {
        setContentView(R.layout.signin_layout);
        // FLAG_SECURE is added only when DeviceUtils.isSecureDevice returns false.
        if(!DeviceUtils.isSecureDevice(this))
        {
            Logger.debug("SignInActivity", "SECURE");
            // FLAG_SECURE
            getWindow().addFlags(8192);
        }
        UiUtils.setTransparentStatusBar(getWindow());
        ActivityStyler.apply(this, false);
        // Created before the try block so the catch below can post a failure through it.
        handler = new SignInHandler();
        try
        {
            webContainer = (LinearLayout)findViewById(R.id.layout_web);
            UiUtils.setupWebContainer(this, webContainer);
            webClient = new SignInWebViewClient(this, handler);
            webView = LiteAuthManager.getInstance().createWebView(this, "SignInConfiguration");
            // -1 is MATCH_PARENT for width and height, so the WebView fills the container.
            webContainer.addView(webView, -1, -1);
            String url = (new StringBuilder()).append(config.getLoginUrl()).append(config.getQueryString()).toString();
            webView.loadUrl(url);
            Logger.info("SignInActivity", (new StringBuilder("sigin url ")).append(url).toString());
            attachConfiguration(config, new SignInResult());
            NBSWebLoadInstrument.setWebViewClient(webView, webClient);
            configureWebView();
            Logger.debug("SignInActivity", "start complete!");
        }
        catch(Exception e)
        {
            Logger.error("SignInActivity", (new StringBuilder("initWebView Exception : ")).append(e.getMessage()).toString());
            // Message -1 routes to the failure case; with no "error" int put, the reported
            // statusCode is 0 and statusMessage is the exception message, which may be null.
            Message msg = handler.obtainMessage(-1);
            msg.getData().putString("errorDescription", e.getMessage());
            handler.sendMessage(msg);
            finish();
        }
    }

    @Override
    protected final ResultCallback<PermissionStateResult> getResultCallback()
    {
        // Returns null instead of throwing when onCreate found no configuration and finished
        // early.
        return config == null ? null : config.getPermissionCallback();
    }

    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Logger.debug("SignInActivity", "SignInActivity onCreate");
        LiteAuthManager.getInstance();
        config = LiteAuthManager.getConfiguration();
        if(config == null)
        {
            Logger.error("SignInActivity", "configuration is null");
            finish();
            return;
        }
        Logger.debug("SignInActivity", (new StringBuilder("selectLoginType \uFF1A ")).append(HonorIdAuthService.getAuthMode()).toString());
        // Mode 2 always uses the WebView and mode 1 always uses a Custom Tab; any other mode
        // decides by country code.
        switch(HonorIdAuthService.getAuthMode())
        {
        default:
            String countryCode = config.getConfigValue("countryCode");
            // The value is lower-cased first, so "CN" or "cn" selects the WebView, while "DE",
            // null or "" go to a Custom Tab, which itself falls back to the WebView when no
            // browser is installed.
            if(!TextUtils.isEmpty(countryCode) && TextUtils.equals(countryCode.toLowerCase(), "cn"))
                initWebView();
            else
                launchCustomTab();
            break;

        case 2: // '\002'
            initWebView();
            break;

        case 1: // '\001'
            launchCustomTab();
            break;
        }
        // Runs on both paths, including after launchCustomTab has already called finish().
        refreshLayout();
    }

    protected final void onDestroy()
    {
        Logger.debug("SignInActivity", "SignInActivity onDestroy");
        // This class assigns webView only in initWebView, so on the Custom Tab path there is
        // nothing to release or remove.
        if(webView != null)
        {
            // The WebView goes back to LiteAuthManager before it is detached from the layout.
            LiteAuthManager.getInstance().releaseWebView(webView);
            if(webContainer != null)
                webContainer.removeView(webView);
        }
        super.onDestroy();
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 4 is KeyEvent.KEYCODE_BACK; back first walks the WebView's history and only at its first
        // page posts the cancel message 3 and lets the superclass handle the key.
        if(keyCode == 4)
        {
            if(webView.canGoBack())
            {
                webView.goBack();
                return true;
            }
            handler.sendEmptyMessage(3);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The pause, resume and stop callbacks only log before delegating to the superclass.
     */
    protected final void onPause()
    {
        Logger.debug("SignInActivity", "SignInActivity onPause");
        super.onPause();
    }

    protected final void onResume()
    {
        Logger.debug("SignInActivity", "SignInActivity onResume");
        super.onResume();
    }

    protected final void onStop()
    {
        Logger.debug("SignInActivity", "SignInActivity onStop");
        super.onStop();
    }


}
