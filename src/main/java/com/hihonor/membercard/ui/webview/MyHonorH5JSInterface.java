/*
 * Bridge object whose @JavascriptInterface methods page JavaScript calls inside
 * McCommonWebActivity. It holds the activity weakly, and most methods fetch it again on each call,
 * returning early or an empty string when it is gone, finishing or destroyed. Calls that navigate,
 * dial or return device or order data first pass isValidOrig, which checks the host of the
 * activity's loadURL against the WebView whitelist. The serial number getters also require
 * WhiteListSingle.isTokenAccess on mUrl. WebView invokes bridge methods on a background thread, so
 * window and navigation work runs directly only on the main looper and is otherwise posted to the
 * activity's mHandler. Several methods only set activity flags (isUpdateTitle,
 * isIsCurrentPageRefresh, isIsRefreshData) that the activity reads later.
 */
package com.hihonor.membercard.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.callback.McWebCall;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.internal.JumpSingle;
import com.hihonor.membercard.internal.WhiteListSingle;
import com.hihonor.membercard.location.util.PermissionUtil;
import com.hihonor.membercard.utils.AppUtil;
import com.hihonor.membercard.utils.McLogUtils;
import com.hihonor.membercard.utils.ToolsUtil;
import com.hihonor.secure.android.common.webview.UriUtil;

import java.lang.ref.WeakReference;

/**
 * myhonor h5 js usage
 */
public final class MyHonorH5JSInterface {
    private static final String TAG = "MyHonorH5JSInterface";
    /**
     * Weak, so an object retained by the WebView does not keep a closed activity alive. Callers
     * must handle a null result.
     */
    private final WeakReference<McCommonWebActivity> context;

    public MyHonorH5JSInterface(McCommonWebActivity activity) {
        context = new WeakReference<>(activity);
    }

    @Nullable
    private McCommonWebActivity getContext() {
        return context.get();
    }

    @JavascriptInterface
    public void close() {
        McLogUtils.i("close()");
        Activity mContext = getContext();
        // Skipping finish() on a finishing or destroyed activity avoids ending it twice.
        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
            mContext.finish();
        }
    }

    private static void addDisableScreenshotFlag(McCommonWebActivity mContext) {
        // FLAG_SECURE stops screenshots and screen recording of this window until enableScreenshot
        // clears it.
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @JavascriptInterface
    public void disableScreenshot() {
        McLogUtils.d("disableScreenshot");
        McCommonWebActivity mContext = getContext();
        if (mContext == null) {
            return;
        }
        // Window flags must change on the UI thread. The bridge call normally arrives on a WebView
        // thread, so the change is posted to mHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addDisableScreenshotFlag(mContext);
        } else {
            // The lambda holds a strong reference to the activity until the posted runnable runs.
            mContext.mHandler.post(() -> addDisableScreenshotFlag(mContext));
        }
    }

    private static void clearDisableScreenshotFlag(McCommonWebActivity mContext) {
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @JavascriptInterface
    public void enableScreenshot() {
        McLogUtils.d("enableScreenshot");
        McCommonWebActivity mContext = getContext();
        if (mContext == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            clearDisableScreenshotFlag(mContext);
        } else {
            mContext.mHandler.post(() -> clearDisableScreenshotFlag(mContext));
        }
    }

    @JavascriptInterface
    public void jumpServiceProgress() {
        if (!isValidOrig()) {
            return;
        }
        jumpServiceProgressPage(true);
    }

    @JavascriptInterface
    public void jumpServiceProgressNoFilter() {
        if (!isValidOrig()) {
            return;
        }
        jumpServiceProgressPage(false);
    }

    private void jumpServiceProgressPage(boolean isOriginalDevice) {
    }

    @JavascriptInterface
    public void getServiceToken() {}

    @JavascriptInterface
    public String getBindDeviceSN() {
        McLogUtils.d("getBindDeviceSN");
        if (!isValidOrig()) {
            return "";
        }
        McCommonWebActivity mContext = getContext();
        // Second gate after the origin check: the current mUrl must also be allowed token access,
        // or an empty string is returned.
        if (mContext != null && !WhiteListSingle.isTokenAccess(mContext.mUrl)) {
            return "";
        }
        McLogUtils.i("getBindDeviceSN()");
        if (mContext.isFinishing() || mContext.isDestroyed()) {
            return "";
        }
        return mContext.getBindDeviceSn(mContext);
    }

    @JavascriptInterface
    public String getSiteInfo() {
        McLogUtils.i("getSiteInfo()");
        McCommonWebActivity mContext = getContext();
        // Returns an empty string rather than null when no live activity is available.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return "";

        }
        return mContext.getSiteInfo();
    }

    @JavascriptInterface
    public String getDeviceSN() {
        McLogUtils.d("getDeviceSN");
        if (!isValidOrig()) {
            return "";
        }

        McCommonWebActivity contextInfo = getContext();
        // Same two gates as getBindDeviceSN, but the serial comes from ToolsUtil and no lifecycle
        // check is made.
        if (contextInfo != null && !WhiteListSingle.isTokenAccess(contextInfo.mUrl)) {
            return "";
        }
        return ToolsUtil.getSN();
    }

    @JavascriptInterface
    public void getLoginInfo() {
        if (!isValidOrig()) {
            return;
        }
        McLogUtils.d("====getLoginInfo===============");
      McCommonWebActivity.loginInfo(getContext(), false);
    }

    @JavascriptInterface
    public String getOrderGuideInfo() {
        if (!isValidOrig()) {
            return "";
        }
        return orderData();
    }

    @JavascriptInterface
    public String getReserveActivityInfo() {
        if (!isValidOrig()) {
            return "";
        }
        return orderData();
    }

    private boolean isValidOrig() {
        if (getContext() != null) {
            // Uses loadURL, not mUrl, for the origin check. With no activity the result is false,
            // so every gated method becomes a no-op.
            return UriUtil.isUrlHostInWhitelist(getContext().loadURL, WhiteListSingle.getWebViewWhiteList());
        }
        return false;
    }

    private String orderData() {
        return "";
    }

    @JavascriptInterface
    public String getExternalInfo(String params) {
        McLogUtils.d("getExternalInfo:" + params);
        if (!isValidOrig()) {
            return "";
        }
        return "";
    }

    @JavascriptInterface
    public void setTitle(String title) {
        McLogUtils.d("setTitle");
        if (getContext() == null) {
            return;
        }
        getContext().isUpdateTitle = true;
    }

    @JavascriptInterface
    public void setShowDefaultColorVisble(boolean data) {

    }

    @JavascriptInterface
    public boolean isSupportLocation() {
        McLogUtils.d("isSupportLocation start");
        // Read from the global config, so it answers even after the activity is gone.
        return McSingle.config().getEnableLocation();
    }

    @JavascriptInterface
    public boolean checkLocationState() {
        McLogUtils.d("checkLocationState start");
        McCommonWebActivity mContext = getContext();
        // True only when all four hold, evaluated in order: the activity is alive, system location
        // is available, and the location permission is granted. The permission check never runs
        // once an earlier condition fails.
        return mContext != null
                && !mContext.isFinishing()
                && !mContext.isDestroyed()
                && AppUtil.isSystemLocationAvailable(mContext)
                && mContext.checkPermissionsState(PermissionUtil.LOCATION_PERMISSION);
    }

    @JavascriptInterface
    public void openLocation() {
        McLogUtils.d("openLocation start");
        McCommonWebActivity mContext = getContext();
        if (mContext != null
                && !mContext.isFinishing()
                && !mContext.isDestroyed()) {
            mContext.checkPermission(PermissionUtil.LOCATION_PERMISSION);
        }
    }

    @JavascriptInterface
    public void startLocation(boolean isRetry) {
        McLogUtils.d("startLocation needGeoInfo:%s", isRetry);
        McCommonWebActivity mContext = getContext();
        if (mContext != null
                && !mContext.isFinishing()
                && !mContext.isDestroyed()) {
            mContext.startLocation(isRetry);
        }
    }

    @JavascriptInterface
    public int getPrivacyPermissionsState() {
        // Result codes: 1 when the location permission is granted, 0 when it is not granted but
        // isShowUi is true, and -1 otherwise. For example, denied with isShow false gives -1.
        boolean isGranted = PermissionUtil.isPermissionGranted(McSingle.getApplication(),
            PermissionUtil.LOCATION_PERMISSION);
        boolean isShow = PermissionUtil.isShowUi(getContext(), PermissionUtil.LOCATION_PERMISSION);
        if (isGranted) {
            return 1;
        }
        if (isShow) {
            return 0;
        }
        return -1;
    }

    @JavascriptInterface
    public String getDataTime(String dateFormat) {
        return null;
    }

    @JavascriptInterface
    public String dateFormatDefault(String dateFormat) {
        return null;
    }

    @JavascriptInterface
    public String getCustomerGuid() {
        return "";
    }

    @JavascriptInterface
    public void backToRetailStorePage(String retailPageUrl) {}

    @JavascriptInterface
    public void backToRetailStoresPage() {
    }

    /**
     * myhonor h5 open new web activity
     * a new web activity will be start in myhonor products
     * @param url url
     */
    @JavascriptInterface
    public void openNewWebActivity(String url) {
        McLogUtils.d("openNewWebActivity");
        if (!isValidOrig()) {
            return;
        }
        BaseWebActivity mContext = getContext();
        if (mContext == null) {
            return;
        }
        // Navigation starts an activity, so it runs on the main looper directly or is posted
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runOpenNewWebActivity(url);
        } else {
            mContext.mHandler.post(() -> runOpenNewWebActivity(url));
        }
    }

    private void runOpenNewWebActivity(String url) {
        jumpToNewWebActivity(url);
    }

    private void jumpToNewWebActivity(String url) {
        McCommonWebActivity mContext = getContext();
        // A null or empty URL opens nothing.
        if(mContext == null || TextUtils.isEmpty(url)){
            return;
        }
        JumpSingle.INSTANCE.jumpInternalWebPage(mContext,url);
    }

    /**
     * myhonor h5 open url through the configured web call when running in myhonor,
     * otherwise in an internal web page
     * @param url url
     */
    @JavascriptInterface
    public void openWithMyhonor(String url) {
        McLogUtils.d("openWithMyhonor");
        if (!isValidOrig()) {
            return;
        }
        BaseWebActivity mContext = getContext();
        McWebCall mWebCall = McSingle.config().getWebCall();
        // Without a configured web call the request is dropped here. The internal fallback in
        // jumpToNewWebActivity(url, boolean) therefore runs only when isMyHonor is false, or when
        // the web call is gone by the time the posted task reads it again.
        if (mContext == null || mWebCall == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runOpenWithMyhonor(url);
        } else {
            mContext.mHandler.post(() -> runOpenWithMyhonor(url));
        }
    }

    @JavascriptInterface
    public void setRefreshPage(boolean refresh) {
        McLogUtils.d("setRefreshPage:" + refresh);
        if (getContext() == null || getContext().isFinishing() || getContext().isDestroyed()) {
            return;
        }
        // Read and cleared by McCommonWebMemberGroupAcitivity.jump on the next intercepted link.
        getContext().isIsCurrentPageRefresh = refresh;
    }

    @JavascriptInterface
    public void setIsRefreshData(boolean refresh) {
        McLogUtils.d("setIsRefreshData:" + refresh);
        if (getContext() == null || getContext().isFinishing() || getContext().isDestroyed()) {
            return;
        }
        // Read and cleared by McCommonWebMemberGroupAcitivity.onResume, which then reloads the
        // WebView once.
        getContext().isIsRefreshData =refresh;

    }

    @JavascriptInterface
    public void immersiveStatusBar() {
        McLogUtils.d("immersiveStatusBar");
        if (getContext() == null) {
            return;
        }
        getContext().immersiveStatusBar();
    }

    private void runOpenWithMyhonor(String url) {
        // CacheSingle.isMyHonor() decides whether the configured web call or the internal web page
        // handles the URL.
        jumpToNewWebActivity(url, CacheSingle.isMyHonor());
    }

    @JavascriptInterface
    public void jumpDial(String number) {
        if (!isValidOrig()) {
            return;
        }
        McCommonWebActivity mContext = getContext();
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        Intent intent = new Intent();
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Failures such as having no dialer app are logged rather than thrown.
            intent.setData(Uri.parse("tel:" + number));
            intent.setAction(Intent.ACTION_DIAL);
            mContext.startActivity(intent);
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }

    @JavascriptInterface
    public boolean jumpOtherModule(int type) {
        McLogUtils.d("jumpOtherModule:" + type);
        McCommonWebActivity mContext = getContext();
        if (mContext != null) {
            McCommonWebActivity.jumpOtherModule(mContext, type);
        }
        // Returns true whether or not an activity was available to handle the jump.
        return true;
    }

    private void jumpToNewWebActivity(String url, boolean reserve) {
        McCommonWebActivity mContext = getContext();
        if (mContext == null || TextUtils.isEmpty(url)) {
            return;
        }
        McWebCall mWebCall = McSingle.config().getWebCall();
        // Example: with reserve true and a web call configured, the URL goes to openWebPage. With
        // reserve false, or with no web call, it opens as an internal web page.
        if (reserve && mWebCall != null) {
            mWebCall.openWebPage(mContext, url);
        } else {
            JumpSingle.INSTANCE.jumpInternalWebPage(mContext,url);
        }
    }

}
