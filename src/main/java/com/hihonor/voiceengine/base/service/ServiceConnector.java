/*
 * Binds to a fixed remote service component and relays the connection to one ServiceCallback. The
 * framework delivers ServiceConnection callbacks on an executor thread; each is reposted to a
 * QueueWorker handler and handled by the *InThread methods. mBindState prevents a second bind
 * while bound and makes unbinding happen once. unbindService also drops the callback and any
 * queued connection events.
 */
package com.hihonor.voiceengine.base.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.hihonor.voiceengine.base.utils.LogUtil;
import com.hihonor.voiceengine.base.utils.QueueWorker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Service connector
 *
 */
public class ServiceConnector {
    private static final String TAG = "ServiceConnector";
    /**
     * These are the values held by mBindState; only STATE_BIND lets unbindService actually unbind.
     */
    private static final int STATE_UNBIND = 0;
    private static final int STATE_BIND = 1;

    /**
     * Volatile so that the value set by bindService and cleared by unbindService is seen by the
     * queued connection tasks.
     */
    private volatile ServiceCallback mCallback;
    private final AtomicInteger mBindState;
    private final ServiceConnection mConn;
    private final Context mAppContext;
    private final QueueWorker.QueueHandler mQueueHandler;
    private ExecutorService executor;

    private void onServiceConnectedInThread(ComponentName name, IBinder service) {
        LogUtil.info(TAG, "service connected ");
        // Read once into a local so a concurrent unbindService that nulls the field cannot change
        // it mid-method.
        ServiceCallback callback = mCallback;
        if (callback == null) {
            LogUtil.warning(TAG, "service connected, but callback has dead");
            // A connection with no callback to receive it is released right away, so the binding
            // is not left open.
            unbindService();
            return;
        }
        if (service != null) {
            callback.onServiceConnected(name, service);
        } else {
            // A null binder is reported as error 1001 instead of being passed on.
            callback.onServiceError(1001,
                "voice engine service is null");
        }
    }

    private void onServiceDisconnectedInThread(ComponentName name) {
        LogUtil.info(TAG, "service disconnected");
        // Captured before unbindService, which sets mCallback to null; reading it afterwards would
        // always miss the callback.
        ServiceConnection callback = mCallback;
        unbindService();
        if (callback == null) {
            LogUtil.warning(TAG, "service disconnected, but callback has dead");
            return;
        }
        callback.onServiceDisconnected(name);
    }

    /**
     * ServiceConnector
     *
     * @param context context
     */
    public ServiceConnector(Context context) {
        mAppContext = context.getApplicationContext();
        mBindState = new AtomicInteger(STATE_UNBIND);
        mQueueHandler = QueueWorker.newHandler(TAG);
        mConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Hands off to the queue handler so the callback work does not run on the binding
                // executor thread.
                mQueueHandler.post(
                    new QueueWorker.QueueRunnable("onServiceConnected") {
                        @Override
                        public void run() {
                            onServiceConnectedInThread(name, service);
                        }
                    });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mQueueHandler.post(
                    new QueueWorker.QueueRunnable("onServiceDisconnected") {
                        @Override
                        public void run() {
                            onServiceDisconnectedInThread(name);
                        }
                    });
            }
        };
    }

    /**
     * bindService
     *
     * @param callback ServiceCallback
     */
    public void bindService(ServiceCallback callback) {
        if (callback == null) {
            LogUtil.warning(TAG, "bind callback is null");
            return;
        }
        // While bound, a repeat call returns without replacing mCallback or binding again.
        if (mBindState.get() == STATE_BIND) {
            LogUtil.warning(TAG, "bind service not repeat call");
            return;
        }
        mCallback = callback;

        final Intent intent = new Intent();
        intent.setComponent(
                new ComponentName("com.hihonor.voiceengine",
                        "com.hihonor.voiceengine.service.AiCapabilityEngineService"));
         // The executor is created lazily and recreated after unbindService shuts it down; the
         // framework runs mConn's methods on it.
         if (executor == null) {
                 executor = Executors.newCachedThreadPool();
            }
        try {
            if (!mAppContext.bindService(intent, Context.BIND_AUTO_CREATE
                    | Context.BIND_IMPORTANT, executor, mConn)) {
                // On failure the state stays STATE_UNBIND, so a later call can try again.
                LogUtil.warning(TAG, "bind service fail");
                callback.onServiceError(1001,
                    "bind service fail");
            } else {
                LogUtil.info(TAG, "bind service succ");
                mBindState.set(STATE_BIND);
            }
        } catch (SecurityException exception) {
            LogUtil.error(TAG, "no permission to bind service");
            callback.onServiceError(1001,
                "no permission");
        }
    }

    /**
     * unbindService
     *
     */
    public void unbindService() {
        // compareAndSet lets only one caller move the state from bound to unbound, so the context
        // unbind runs at most once per successful bind.
        if (mBindState.compareAndSet(STATE_BIND, STATE_UNBIND)) {
            try {
                mAppContext.unbindService(mConn);
                if (executor != null) {
                    executor.shutdown();
                    executor = null;
                }
                LogUtil.info(TAG, "unbind service succ");
            } catch (SecurityException | IllegalArgumentException exception) {
                LogUtil.warning(TAG, "unbind service error", exception);
            }
        }
        // Runs even when not bound, so the callback and any queued connection events are always
        // dropped.
        mCallback = null;
        mQueueHandler.removeCallbacksAndMessages();
    }

    /**
     * ServiceCallback
     *
     */
    public interface ServiceCallback extends ServiceConnection {
        /**
         * onServiceError
         *
         * @param errorCode errorCode
         * @param msg msg
         */
        void onServiceError(int errorCode, String msg);
    }
}
