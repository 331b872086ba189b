/*
 * Binds to the service described by a RemoteServiceBean and turns the Android binding callbacks
 * into state changes and listener calls on the owning AidlConnectionClientImpl, reached through
 * the BindListenerImpl in listener. bind() starts the binding and, if the system accepts it, arms
 * a 5-second timeout on the main looper. A connect, a null binding or the timeout itself ends the
 * wait. The static lock holds bind() and removeTimeout() apart, so a connect callback on another
 * thread cannot clear the timeout before bind() has armed it.
 */
package com.hihonor.iap.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hihonor.iap.framework.aidl.IapInvoke;
import com.hihonor.iap.framework.utils.DeviceUtilForIapSdk;
import com.hihonor.iap.framework.utils.logger.LogUtils;
import com.hihonor.iap.sdk.ipc.bean.RemoteServiceBean;

public final class AidlServiceConnection implements android.content.ServiceConnection {
    /**
     * Milliseconds, used with message code 1001.
     */
    private static final int DELAY_BIND = 5000;

    private static final String LOG_TAG = "AIDLServiceConnection";
    public final Context context;
    public final RemoteServiceBean serviceBean;
    public Handler timeoutHandler = null;
    /**
     * Every callback casts this to BindListenerImpl; while it is null all notifications are
     * skipped.
     */
    public BindListener listener;

    public AidlServiceConnection(Context context, RemoteServiceBean remoteService) {
        this.context = context;
        this.serviceBean = remoteService;
    }


    /**
     * Code 80103 puts the owner in the timed-out state (2); any other code returns it to
     * disconnected (1), and the owner's listener is told afterwards.
     */
    public void notifyFailure(int errorCode, String errorMsg) {
        if (listener != null) {
            ((BindListenerImpl) (listener)).owner.state.set(errorCode == 80103 ? 2 : 1);
            ((BindListenerImpl) (listener)).owner.notifyFailed(errorCode, errorMsg);
        }
    }

    /**
     * Static, so every connection instance shares it.
     */
    public final static Object lock = new Object();

    public void bind() {
        // An absent bean or one failing its own check is reported with 80104 and no bind is tried.
        if (serviceBean == null || !serviceBean.checkServiceInfo()) {
            String msg = "bind core : " + serviceBean;
            LogUtils.e(LOG_TAG, msg);
            notifyFailure(80104, msg);
            return;
        }
        Intent intent = new Intent();
        String packageName = serviceBean.getPackageName();
        String packageAction = serviceBean.getPackageAction();
        String packageServiceName = serviceBean.getPackageServiceName();
        LogUtils.i(LOG_TAG, "packageName = " + packageName + " packageAction = " + packageAction + " packageServiceName = " + packageServiceName);
        // A service class name makes the intent explicit; without one only the package limits
        // which service may match.
        if (!TextUtils.isEmpty(packageServiceName)) {
            intent.setComponent(new ComponentName(packageName, packageServiceName));
        } else {
            intent.setPackage(packageName);
        }
        if (!TextUtils.isEmpty(packageAction)) {
            intent.setAction(packageAction);
        }
        synchronized (lock) {
            LogUtils.i(LOG_TAG, "startService");
            // BIND_AUTO_CREATE plus flag 0x200
            boolean bindServiceStatus = context.bindService(intent, this, 513);
            LogUtils.i(LOG_TAG, "bindServiceStatus = " + bindServiceStatus);
            // When the system refuses the bind no timeout is armed, since no callback will follow.
            if (!bindServiceStatus) {
                String msg = "bindServiceStatus fail" + " isHonorNewPhone = " + DeviceUtilForIapSdk.isHonorNewPhone() + " isMagicUI6AndAbove = " + DeviceUtilForIapSdk.isMagicUI6AndAbove();
                LogUtils.e(LOG_TAG, msg);
                notifyFailure(80101, "bind core service Exception: " + msg);
            } else {
                startTimeout();
            }
        }
    }

    public void startTimeout() {
        // Re-arming first removes any queued 1001, so at most one timeout message is pending.
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(1001);
        } else {
            timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    // Fires 5000 ms after the last arm unless removeTimeout or a re-arm removed
                    // it.
                    if (msg != null && msg.what == 1001) {
                        LogUtils.e(LOG_TAG, "bind core service time out");
                        notifyFailure(80103, "bind core service time out");
                        return true;
                    }
                    return false;
                }
            });
        }
        timeoutHandler.sendEmptyMessageDelayed(1001, DELAY_BIND);
    }


    public void removeTimeout() {
        synchronized (lock) {
            // Nulling the handler makes the next startTimeout create a fresh one.
            Handler handler = timeoutHandler;
            if (handler != null) {
                handler.removeMessages(1001);
                timeoutHandler = null;
            }
        }
    }

    public void unbind() {
        try {
            LogUtils.i(LOG_TAG, "trying to unbind service from " + this);
            // Any exception is logged and swallowed, so a repeated unbind does not reach the
            // caller.
            context.unbindService(this);
        } catch (Exception exception) {
            LogUtils.e(LOG_TAG, "on unBind service exception:" + exception.getMessage());
        }
    }

    @Override
    public void onNullBinding(ComponentName name) {
        LogUtils.e(LOG_TAG, "enter onNullBinding, than unBind.");
        unbind();
        removeTimeout();
        if (listener != null) {
            ((BindListenerImpl) (listener)).owner.state.set(1);
            ((BindListenerImpl) (listener)).owner.notifyFailed(80105, "Service binding...");
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtils.i(LOG_TAG, "enter onServiceConnected.");
        removeTimeout();
        if (listener != null) {
            ((BindListenerImpl) (listener)).owner.invoke = IapInvoke.Stub.asInterface(service);
            if (((BindListenerImpl) (listener)).owner.invoke == null) {
                LogUtils.e("AIDLConnection", "failed to get service as interface, trying to unbind.");

                ((BindListenerImpl) (listener)).owner.serviceConnection.unbind();
                ((BindListenerImpl) (listener)).owner.state.set(1);
                ((BindListenerImpl) (listener)).owner.notifyFailed(80101, "failed to get service as interface, trying to unbind.");
            } else {
                ((BindListenerImpl) (listener)).owner.state.set(3);
                if (((BindListenerImpl) (listener)).owner.listener != null) {
                    ((TaskDispatcher.ConnectionCallback) ((BindListenerImpl) (listener)).owner.listener).onConnected();
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils.i(LOG_TAG, "enter onServiceDisconnected.");
        if (listener != null) {
            ((BindListenerImpl) (listener)).owner.state.set(1);
            ((BindListenerImpl) (listener)).owner.notifyFailed(80102, "The service is disconnected.");
        }
        // Clearing listener turns a still-queued timeout message into a no-op, since notifyFailure
        // checks it, and later callbacks on this object no longer reach the owner.
        timeoutHandler = null;
        listener = null;
    }

    /**
     * Empty marker type; callers cast it to BindListenerImpl to reach the owning client.
     */
    public interface BindListener {

    }

}
