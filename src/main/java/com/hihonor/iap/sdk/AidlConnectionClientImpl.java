/*
 * Links the SDK to a remote service over AIDL and tracks that link with the small integer state in
 * state. connect() checks that the package named by HonorApiAvailability is installed, enabled and
 * has a version code of at least 1. It then creates an AidlServiceConnection and binds; that
 * connection's callbacks reach back through BindListenerImpl to set state, store invoke and call
 * the listener. Failures found before binding go straight to notifyFailed, while
 * resolvePackageName separately picks and caches a target package.
 */
package com.hihonor.iap.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hihonor.iap.framework.aidl.IapInvoke;
import com.hihonor.iap.framework.utils.DeviceUtilForIapSdk;
import com.hihonor.iap.framework.utils.logger.LogUtils;
import com.hihonor.iap.sdk.ipc.AIDLConnectionClient;
import com.hihonor.iap.sdk.ipc.HonorApiAvailability;
import com.hihonor.iap.sdk.ipc.bean.RemoteServiceBean;
import com.hihonor.iap.sdk.utils.ConfigUtil;
import com.hihonor.iap.sdk.utils.IapUtil;

import java.util.concurrent.atomic.AtomicInteger;

public final class AidlConnectionClientImpl implements AIDLConnectionClient {
    private static final String LOG_TAG = "AIDLConnection";

    /**
     * 外部传入的Context
     */
    public final Context context;

    public AidlServiceConnection serviceConnection;

    /**
     * Core AIDL通道建立及结果监听
     */
    public final ConnectionStateListener listener;

    /**
     * Written by the binding callback in AidlServiceConnection and read through getInvoke from
     * other threads, hence volatile.
     */
    public volatile IapInvoke invoke;

    /**
     * Shared by all instances; only resolvePackageName writes it, and only in its inside-core and
     * outside-core branches.
     */
    public static String cachedPackageName = null;

    // 1 disconnected, 2 timed out, 3 connected, 4 disconnecting, 5 connecting
    public final AtomicInteger state = new AtomicInteger(1);

    public AidlConnectionClientImpl(Context context, ConnectionStateListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * The listener is cast to TaskDispatcher.ConnectionCallback, so it must be one; with a null
     * listener only the log line happens.
     */
    public void notifyFailed(int result, String msg) {
        LogUtils.i(LOG_TAG, "notifyFailed result: " + result);
        if (listener != null) {
            ((TaskDispatcher.ConnectionCallback) listener).onConnectionFailed(result, msg);
        }
    }

    @Override
    public void connect() {
        int state = this.state.get();
        // Only the disconnected (1) and timed-out (2) states may start a new attempt; a pending,
        // live or closing binding is left alone.
        if (state == 3 || state == 5 || state == 4) {
            return;
        }
        final Context mContext = this.context;
        // Stays 0 only when every check passes; otherwise it holds the code sent to the listener.
        int result = 0;
        if (mContext == null) {
            result = 80101;
        } else {
            RemoteServiceBean remoteServiceBean = HonorApiAvailability.getRemoteServiceBean(mContext);
            String honorServicePackage = remoteServiceBean.getPackageName();
            LogUtils.i("HonorApiAvailability", "service package name is " + honorServicePackage);
            HonorApiAvailability.PackageStates honorServiceState;
            if (TextUtils.isEmpty(honorServicePackage)) {
                honorServiceState = HonorApiAvailability.PackageStates.NOT_INSTALLED;
            } else {
                try {
                    if (mContext.getPackageManager().getApplicationInfo(honorServicePackage, 0).enabled) {
                        honorServiceState = HonorApiAvailability.PackageStates.ENABLED;
                    } else {
                        honorServiceState = HonorApiAvailability.PackageStates.DISABLED;
                    }
                } catch (PackageManager.NameNotFoundException exception) {
                    honorServiceState = HonorApiAvailability.PackageStates.NOT_INSTALLED;
                }
            }
            // Not installed and disabled yield the same code, so the listener cannot tell them
            // apart.
            if (HonorApiAvailability.PackageStates.NOT_INSTALLED.equals(honorServiceState)) {
                LogUtils.i("HonorApiAvailability", "iap service is not installed");
                result = 80003;
            } else if (HonorApiAvailability.PackageStates.DISABLED.equals(honorServiceState)) {
                LogUtils.i("HonorApiAvailability", "iap service is disabled");
                result = 80003;
            } else {
                PackageInfo honorServicePackageInfo = IapUtil.getPackageInfo(mContext, honorServicePackage);
                // A missing PackageInfo or a version code of 0 or below counts as unusable.
                if (honorServicePackageInfo == null || honorServicePackageInfo.versionCode < 1) {
                    result = 80004;
                }
            }
        }
        if (result == 0) {
            // Moving to connecting before bind() makes a concurrent connect() return early and
            // lets disconnect() mark the attempt as state 4.
            this.state.set(5);
            // if service found, bind it.
            RemoteServiceBean remoteServiceBean = HonorApiAvailability.getRemoteServiceBean(this.context);
            serviceConnection = new AidlServiceConnection(this.context, remoteServiceBean);
            serviceConnection.listener = new BindListenerImpl(AidlConnectionClientImpl.this);
            try {
                serviceConnection.bind();
            } catch (Exception exception) {
                String msg = "bind core service Exception: " + exception.getMessage();
                LogUtils.e("AIDLServiceConnection", msg);
                // Routed through the connection so the state drops back to 1 before the listener
                // hears of the failure.
                serviceConnection.notifyFailure(80101, msg);
            }
        } else {
            String msg;
            if (result == 80101) {
                msg = "context is null, bind core service fail.";
            } else {
                // Only the null-context failure carries a message; the install and version
                // failures send an empty string.
                msg = "";
            }
            notifyFailed(result, msg);
        }

    }

    @Override
    public void disconnect() {
        // From connected it unbinds at once and returns to 1; from connecting it only records
        // state 4 without unbinding; other states do nothing.
        int state = this.state.get();
        if (state == 3) {
            if (serviceConnection != null) {
                serviceConnection.unbind();
            }
            this.state.set(1);
        } else if (state == 5) {
            this.state.set(4);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public IapInvoke getInvoke() {
        return invoke;
    }

    @Override
    public boolean isConnected() {
        // Both connected (3) and disconnecting (4) report true.
        return state.get() == 3 || state.get() == 4;
    }

    @Override
    public boolean isConnecting() {
        return state.get() == 5;
    }


    @NonNull
    public static String resolvePackageName(Context context) {
        if (cachedPackageName != null) {
            return cachedPackageName;
        }

        final boolean phoneFlag = DeviceUtilForIapSdk.isHonorNewPhone();
        LogUtils.i(LOG_TAG, "isHonorPhone = " + phoneFlag);
        // Cases: a new phone with the inside core caches the fixed id; a new phone without it, or
        // an older phone lacking the outside core, gets the fixed id uncached so later calls check
        // again; an older phone with the outside core caches the caller's own package name.
        if (phoneFlag && ConfigUtil.isInsideCoreExist(context)) {
            LogUtils.i(LOG_TAG, "inside core pay");
            cachedPackageName = "com.hihonor.id";
        } else if (phoneFlag || !ConfigUtil.isOutsideCoreExist(context)) {
            LogUtils.i(LOG_TAG, "other pay");
            // fallback package, not cached
            return "com.hihonor.id";
        } else {
            LogUtils.i(LOG_TAG, "outside core pay");
            cachedPackageName = context.getPackageName();
        }
        return cachedPackageName;
    }

}
