package com.hihonor.honorid.lite.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hihonor.honorid.lite.config.AuthConfiguration;
import com.hihonor.honorid.lite.result.PermissionStateResult;
import com.hihonor.honorid.lite.result.ResultCallback;
import com.hihonor.honorid.lite.result.SignInResult;
import com.hihonor.honorid.lite.result.SignOutResult;

/**
 * Base of the auth pages: the web view showing the page, the request it serves, background and
 * layout refresh, and permission results handed to the request's permission callback.
 */
public abstract class BaseAuthActivity extends Activity
{
    protected WebView webView;

    private AuthConfiguration boundConfiguration;

    /**
     * Receives the outcome of permission requests the page makes; null when nobody listens.
     */
    protected ResultCallback<PermissionStateResult> getResultCallback()
    {
        return null;
    }

    protected void setBackgroundColorRes(int colorRes)
    {
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(colorRes, getTheme()));
    }

    protected void refreshLayout()
    {
        View content = findViewById(android.R.id.content);
        if (content != null)
        {
            content.requestLayout();
        }
    }

    /**
     * The sign-in request this page serves.
     */
    protected void attachConfiguration(AuthConfiguration configuration, SignInResult result)
    {
        boundConfiguration = configuration;
    }

    /**
     * The request this page serves.
     */
    protected void bindConfiguration(AuthConfiguration configuration, SignOutResult result)
    {
        boundConfiguration = configuration;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebView()
    {
        if (webView == null)
        {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
    }

    protected void onCreateFinished()
    {
        refreshLayout();
    }

    /**
     * The page's outcome listener; null when the page reports through redirects only.
     */
    protected WebAuthBridge.Listener getBridgeListener()
    {
        return null;
    }

    /**
     * Once the page is loading, exposes the WebAuthBridge to it when there is a listener.
     */
    @SuppressLint("JavascriptInterface")
    protected void onWebViewReady()
    {
        WebAuthBridge.Listener listener = getBridgeListener();
        if (webView != null && listener != null)
        {
            webView.addJavascriptInterface(new WebAuthBridge(listener), WebAuthBridge.NAME);
        }
    }

    /**
     * Hands the outcome to the permission callback, flagged with the request type.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultCallback<PermissionStateResult> callback = getResultCallback();
        if (callback == null)
        {
            return;
        }
        PermissionStateResult result = new PermissionStateResult();
        result.setStateFlag(boundConfiguration == null ? "" : boundConfiguration.getType());
        result.setPermissions(permissions);
        result.setGrantResults(grantResults);
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults)
        {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        result.successFlag = granted;
        callback.onResult(result);
    }
}
