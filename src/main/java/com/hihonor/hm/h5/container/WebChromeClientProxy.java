/*
 * Sits between the WebView and an optional host WebChromeClient. Every overridden callback goes to
 * the delegate when one is set and to the framework default otherwise. File choosing differs. If
 * the delegate does not claim it, the proxy keeps the page's ValueCallback and opens a chooser,
 * either through the ActivityResultLauncher with one MIME type or through startActivityForResult
 * on the WebView's Activity. It completes the callback later in fileChooserResult. At most one
 * chooser callback is held at a time, and a new request answers the previous one with null before
 * replacing it.
 */
package com.hihonor.hm.h5.container;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

/**
 * WebChromeClient代理，主要作用：
 * 1、处理页面的文件选择，结果经 fileChooserResult 交回页面。
 * 2、将其余回调转发给业务设置的WebChromeClient，未设置时使用默认实现。
 */
class WebChromeClientProxy extends WebChromeClient {
    private static final String TAG = "WebChromeClientProxy";

    /**
     * The request code WebViewWrapper.onActivityResult hands back to fileChooserResult.
     */
    static final int FILE_CHOOSER_REQUEST_CODE = 255160665;

    @Nullable
    private WebChromeClient mDelegate;
    @Nullable
    private ActivityResultLauncher<String> mFileChooserLauncher;
    /**
     * The page's pending file callback. onShowFileChooser sets it, and it is cleared as soon as it
     * is answered, so this class gives each callback at most one value.
     */
    @Nullable
    private ValueCallback<Uri[]> mFilePathCallback;

    public WebChromeClientProxy(@Nullable WebChromeClient delegate) {
        this.mDelegate = delegate;
    }

    public void setDelegate(WebChromeClient delegate) {
        mDelegate = delegate;
    }

    public void setFileChooserLauncher(ActivityResultLauncher<String> launcher) {
        mFileChooserLauncher = launcher;
    }

    /**
     * Hands the chosen files to the pending chooser; a null entry (nothing chosen) cancels it.
     */
    public void fileChooserResult(Uri[] uris) {
        // Without a pending chooser the result is dropped, for example a repeated result after the
        // callback was already answered.
        if (mFilePathCallback == null) {
            return;
        }
        // A non-empty array with a first entry is passed through. null, an empty array, or an
        // array whose first entry is null all send null, which the WebView takes as a cancelled
        // choice.
        mFilePathCallback.onReceiveValue(uris == null || uris.length == 0 || uris[0] == null ? null : uris);
        // Cleared so a second result cannot answer the same callback again.
        mFilePathCallback = null;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // A delegate that returns true takes over filePathCallback, and the proxy keeps no
        // reference to it.
        if (mDelegate != null && mDelegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
            return true;
        }
        // An earlier callback still pending is answered with null before it is replaced, so the
        // page is not left waiting on it.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        String type = acceptTypes != null && acceptTypes.length > 0 && !acceptTypes[0].isEmpty()
                ? acceptTypes[0] : "*/*";
        // Only ActivityNotFoundException is caught, which is thrown when no app can handle the
        // chooser. It is logged, and the method falls through to the cleanup below.
        try {
            if (mFileChooserLauncher != null) {
                mFileChooserLauncher.launch(type);
                return true;
            }
            // This fallback needs both an Activity context and params to build the intent. The
            // result has to be routed back to fileChooserResult under FILE_CHOOSER_REQUEST_CODE.
            if (webView.getContext() instanceof Activity && fileChooserParams != null) {
                ((Activity) webView.getContext()).startActivityForResult(fileChooserParams.createIntent(),
                        FILE_CHOOSER_REQUEST_CODE);
                return true;
            }
        } catch (ActivityNotFoundException e) {
            H5Logger.e(TAG, "onShowFileChooser error:" + e.getMessage());
        }
        // Reached when no chooser could be opened. The callback is forgotten, and false tells the
        // WebView this client will not call it.
        mFilePathCallback = null;
        return false;
    }

    /**
     * The remaining overrides follow one rule: use the delegate if set, otherwise super. For the
     * boolean callbacks, the returned value decides whether the WebView falls back to its own
     * dialog or console handling.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mDelegate != null) {
            mDelegate.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mDelegate != null) {
            mDelegate.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (mDelegate != null) {
            mDelegate.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return mDelegate != null ? mDelegate.onJsAlert(view, url, message, result)
                : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return mDelegate != null ? mDelegate.onJsConfirm(view, url, message, result)
                : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        return mDelegate != null ? mDelegate.onJsPrompt(view, url, message, defaultValue, result)
                : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (mDelegate != null) {
            mDelegate.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (mDelegate != null) {
            mDelegate.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (mDelegate != null) {
            mDelegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (mDelegate != null) {
            mDelegate.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return mDelegate != null ? mDelegate.onConsoleMessage(consoleMessage)
                : super.onConsoleMessage(consoleMessage);
    }
}
