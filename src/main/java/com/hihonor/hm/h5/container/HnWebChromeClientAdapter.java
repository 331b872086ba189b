/*
 * Adapts a system WebChromeClient so it can be installed on the Hn WebView as an
 * HnWebChromeClient. Callbacks that carry an IHnWebView are forwarded after unwrapping it with
 * getView() and casting to android.webkit.WebView, so they rely on that view being a system
 * WebView. Several callbacks are answered here and never reach the system client: console
 * messages, JavaScript dialogs, permission and geolocation prompts, quota calls and the file
 * chooser. When the wrapped client is null, each forwarding method does nothing and returns null
 * or false.
 */
package com.hihonor.hm.h5.container;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorbebex.explore.webview.ConsoleMessage;
import com.dorbebex.explore.webview.GeolocationPermissions;
import com.dorbebex.explore.webview.JsPromptResult;
import com.dorbebex.explore.webview.JsResult;
import com.dorbebex.explore.webview.PermissionRequest;
import com.dorbebex.explore.webview.ValueCallback;
import com.dorbebex.explore.webview.internal.HnWebChromeClient;
import com.dorbebex.explore.webview.internal.HnWebStorage;
import com.dorbebex.explore.webview.internal.IHnWebView;

public class HnWebChromeClientAdapter extends HnWebChromeClient {

    /**
     * May be null, because HonorWebViewEngine wraps whatever client it is given.
     */
    private final WebChromeClient mSystemClient;

    public HnWebChromeClientAdapter(WebChromeClient systemClient) {
        this.mSystemClient = systemClient;
    }

    @Override
    public com.dorbebex.explore.webview.WebChromeClient getHnWebChromeClient() {
        // Returns null: the adapter exposes no Hn-side WebChromeClient of its own.
        return null;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Both console-message forms stop here, so console output is never reported to the system
        // client.
        return false;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // Do nothing
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (mSystemClient != null) {
            return mSystemClient.getDefaultVideoPoster();
        }
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mSystemClient != null) {
            return mSystemClient.getVideoLoadingProgressView();
        }
        return null;
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        // Do nothing
    }

    @Override
    public void onCloseWindow(IHnWebView hnWebView) {
        if (mSystemClient != null) {
            // The Hn view is unwrapped through getView() and cast. Every view-carrying callback
            // below uses the same cast.
            mSystemClient.onCloseWindow((WebView)hnWebView.getView());
        }
    }

    @Override
    public boolean onCreateWindow(IHnWebView hnWebView, boolean isDialog, boolean isUserGesture, Message message) {
        if (mSystemClient != null) {
            // The system client's answer is returned unchanged; without a client the answer is
            // false.
            return mSystemClient.onCreateWindow((WebView)hnWebView.getView(), isDialog, isUserGesture, message);
        }
        return false;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, HnWebStorage.QuotaUpdater quotaUpdater) {
        // Do nothing
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (mSystemClient != null) {
            mSystemClient.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * The prompt callback is never invoked and the system client is not asked. By contrast, the
     * hide call just above is forwarded.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Do nothing
    }

    @Override
    public void onHideCustomView() {
        if (mSystemClient != null) {
            mSystemClient.onHideCustomView();
        }
    }

    @Override
    public boolean onJsAlert(IHnWebView hnWebView, String url, String message, JsResult jsResult) {
        // Returns false without consulting the system client. The same holds for the beforeunload,
        // confirm, prompt and timeout callbacks below.
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(IHnWebView hnWebView, String url, String message, JsResult jsResult) {
        return false;
    }

    @Override
    public boolean onJsConfirm(IHnWebView hnWebView, String url, String message, JsResult jsResult) {
        return false;
    }

    @Override
    public boolean onJsPrompt(IHnWebView hnWebView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        return false;
    }

    @Override
    public boolean onJsTimeout() {
        return false;
    }

    /**
     * Permission requests are neither granted, denied nor forwarded. Their cancellation below is
     * ignored too.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // Do nothing
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        // Do nothing
    }

    @Override
    public void onProgressChanged(IHnWebView hnWebView, int newProgress) {
        // The progress value is passed through unchanged to the system client.
        if (mSystemClient != null) {
            mSystemClient.onProgressChanged((WebView)hnWebView.getView(), newProgress);
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, HnWebStorage.QuotaUpdater quotaUpdater) {
        // Do nothing
    }

    @Override
    public void onReceivedIcon(IHnWebView hnWebView, Bitmap bitmap) {
        if (mSystemClient != null) {
            mSystemClient.onReceivedIcon((WebView)hnWebView.getView(), bitmap);
        }
    }

    @Override
    public void onReceivedTitle(IHnWebView hnWebView, String title) {
        if (mSystemClient != null) {
            mSystemClient.onReceivedTitle((WebView)hnWebView.getView(), title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(IHnWebView hnWebView, String url, boolean precomposed) {
        if (mSystemClient != null) {
            mSystemClient.onReceivedTouchIconUrl((WebView)hnWebView.getView(), url, precomposed);
        }
    }

    @Override
    public void onRequestFocus(IHnWebView hnWebView) {
        if (mSystemClient != null) {
            mSystemClient.onRequestFocus((WebView)hnWebView.getView());
        }
    }

    @Override
    public void onShowCustomView(View view, HnWebChromeClient.CustomViewCallback hnCallback) {
        if (mSystemClient != null) {
            mSystemClient.onShowCustomView(view, (WebChromeClient.CustomViewCallback)hnCallback);
        }
    }

    /**
     * The form with a requested orientation is not forwarded, unlike the two-argument form above.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, HnWebChromeClient.CustomViewCallback hnCallback) {
        // Do nothing
    }

    @Override
    public boolean onShowFileChooser(IHnWebView hnWebView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // Returns false without forwarding, so the system client never sees file-chooser requests.
        // The older openFileChooser form below is ignored too.
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // Do nothing
    }

}
