/*
 * Base for objects exposed to page scripts, holding the context and IWebView only through weak
 * references so a bridge object does not keep a destroyed page alive. setIWebView must run before
 * the getters, since they dereference those references. Permission requests are tagged with the
 * subclass's request code so replies can be routed back through interceptPermissionsResult.
 */
package com.hihonor.hm.h5.container.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.hihonor.hm.h5.container.H5Logger;
import com.hihonor.hm.h5.container.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public abstract class BaseJsObject {

    protected WeakReference<Context> context;
    protected WeakReference<IWebView> iWebView;

    protected boolean checkPermissions(@NonNull String[] permissions) {
        return AppUtils.checkPermissions(context.get(), permissions);
    }

    public void setIWebView(IWebView webView) {
        context = new WeakReference<>(webView.getContext());
        iWebView = new WeakReference<>(webView);
    }

    public IJsApiProxy getIJsApiProxy() {
        if (iWebView.get() == null) {
            return null;
        }
        return iWebView.get().getIJsApiProxy();
    }

    public IWebView getIWebView() {
        return iWebView.get();
    }

    public Activity getActivity() {
        if (iWebView.get() == null) {
            return null;
        }
        return iWebView.get().getActivity();
    }

    @NonNull
    public Context getContext() {
        // An activity is preferred when the IWebView has one; the context saved in setIWebView is
        // the fallback.
        Context activity = getActivity();
        if (activity != null) {
            return activity;
        }
        return context.get();
    }

    public abstract String getJsName();

    public abstract void afterPermissionsGranted();

    public abstract int getRequestCode();

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    public void onDestroy() {
    }

    public boolean interceptPermissionsResult(int requestCode) {
        // Only the request code is compared; grant results are not consulted here, so
        // afterPermissionsGranted runs for any reply to this request.
        if (requestCode == getRequestCode()) {
            afterPermissionsGranted();
            return true;
        }
        return false;
    }

    protected void requestSysPermissions(String[] permissions) {
        // Needs a live activity from the IWebView; getRequestCode tags the request so
        // interceptPermissionsResult can recognize the reply.
        ActivityCompat.requestPermissions(getActivity(), permissions, getRequestCode());
        H5Logger.printPermissions(getActivity(), "BaseJsObject", "requestPermissions|请求权限.."
                + Arrays.asList(permissions));
    }

    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
