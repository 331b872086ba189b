/*
 * Binds this app to the quick game platform's service over AIDL and forwards SDK requests to it,
 * delivering each result to the caller's callback on the main thread. Callers use the lazily
 * created singleton and call execute(context, request, callback, timeout). The call is posted to a
 * private background HandlerThread, where the request is checked and saved with its callback. It
 * is then either queued until binding completes or sent at once. On connection, a registerClient
 * request first registers an IGameClient stub, and then the queued requests are sent. Replies come
 * back through that stub and are posted to the background thread, which hands them to
 * executeCallback; timeouts are delayed messages keyed by request id, and disconnect clears all
 * saved state and unbinds. The static helpers read the platform package's version info and launch
 * its game center.
 */
package com.hihonor.gameengine.sdk;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.gameengine.sdk.aidl.IGameClient;
import com.hihonor.gameengine.sdk.aidl.IGameServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;


/**
 * 游戏引擎核心类
 */
class QuickGameManager {
    /**
     * Prefix checked by isQuickGameDeepLink; startQuickGameCenter builds its fallback URI from the
     * same literal text.
     */
    private static final String DEEPLINK_QUICK_GAME = "minigame://app/";
    private static final String TAG = "MiniGameSDK.QuickGameManager";
    /**
     * Prefix for the client key when no Context has been kept yet.
     */
    private static String CLIENT_NAME = "QuickGameClient";

    private static final String SERVER_ACTION = "com.hihonor.gameengine.sdk.ACTION_BIND";
    private static final String SERVER_PKG = "com.hihonor.quickgame";
    private static final String INTENT_CLIENT_KEY = "client_key";
    private static final String METADATA_PLATFORM_VERSION = "platformVersion";
    private static final String METADATA_PLATFORM_VERSION_NAME = "platformVersionName";
    /**
     * mBindStatus moves UNBIND to BINDING in connectToServer and BINDING to BOUND in
     * onServiceConnected. It returns to UNBIND on bind failure, bind timeout, service
     * disconnection or disconnect().
     */
    private static final int STATUS_UNBIND = 0;
    private static final int STATUS_BINDING = 1;
    private static final int STATUS_BOUND = 2;
    /**
     * Milliseconds (3000) the bind may stay in BINDING before the pending requests are failed.
     */
    private static final int TIME_OUT_CONNECTION = 3 * 1_000;

    /**
     * Requests in flight, used to reject a repeat with ERR_CHECK_REPEAT; a request leaves this set
     * when a non-sticky result is delivered for it.
     */
    private Set<SdkRequest> mSdkRequests = new HashSet<>();
    /**
     * Callback per saved request; it is kept for STICKY_UPDATE results and removed on any other
     * result code.
     */
    private Map<SdkRequest, QuickGame.AbsCallback> mCallbacks = new HashMap<>();
    /**
     * Requests saved while not bound; they are sent in insertion order once connected, or all
     * failed together by serviceBindFailed.
     */
    private List<SdkRequest> mPendingSdkRequests = new ArrayList<>();
    private Map<String, QuickGame.AbsCallback> mPendingCallbacks = new HashMap<>();

    private Context mContext;
    /**
     * Generated once by getClientKey and then reused for the bind intent, registration and every
     * remote call; disconnect does not reset it.
     */
    private String mClientKey;
    private int mBindStatus = STATUS_UNBIND;
    private IGameServer mQuickGameServer;
    private ServiceConnection mServiceConnection;
    /**
     * mAsyncHandler runs on the private thread and serializes request handling, service events and
     * timeouts; mMainHandler is created in init and posts user callbacks to the main looper.
     */
    private Handler mAsyncHandler;
    private Handler mMainHandler;

    private static QuickGameManager sQuickGameManager = null;


    /**
     * Private; getInstance creates the single instance lazily under the class lock, so the
     * background thread is started once per process.
     */
    private QuickGameManager() {
        HandlerThread handlerThread = new HandlerThread("QuickGameSDK_Thread");
        handlerThread.start();
        mAsyncHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 请求超时
                Object object = msg.obj;
                // Timeout messages carry the request as obj (see sendTimeoutMsg), and other
                // messages are ignored. Delivering ERR_CALLBACK_TIMEOUT unregisters the request
                // and its callback, so a later server reply for it finds no callback.
                if (object instanceof SdkRequest) {
                    SdkRequest sdkRequest = (SdkRequest) object;
                    executeCallback(sdkRequest, QuickGame.ERR_CALLBACK_TIMEOUT, null, null);
                }
            }
        };
    }

    static synchronized QuickGameManager getInstance() {
        if (sQuickGameManager == null) {
            sQuickGameManager = new QuickGameManager();
        }
        return sQuickGameManager;
    }

    static String getQuickGamePackageName() {
        return "com.hihonor.quickgame";
    }

    /**
     * Returns a new info object; if PackageManager is null or the package is missing, the codes
     * stay 0 and the names null, which isQuickGameInstalled relies on.
     */
    static QuickGamePlatformInfo getQuickGamePlatformInfo(Context context) {
        QuickGamePlatformInfo quickGamePlatformInfo = new QuickGamePlatformInfo();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = null;
        if (packageManager != null) {
            try {
                info = packageManager.getPackageInfo(getQuickGamePackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG,"getQuickGamePlatformInfo: NameNotFoundException: ", e);
            } catch (RuntimeException e) {
                Log.e(TAG,"getQuickGamePlatformInfo: RuntimeException: ", e);
            }
        } else {
            Log.e(TAG, "Null of PackageManager.");
        }
        if (info != null) {
            quickGamePlatformInfo.setPkgVersionName(info.versionName);
            quickGamePlatformInfo.setPkgVersionCode(info.versionCode);
            // Metadata values may be of any type; toString plus Integer.valueOf parses the
            // platform version, so a non-numeric value throws NumberFormatException out of this
            // method.
            Bundle metaData = info.applicationInfo.metaData;
            if (metaData != null) {
                Object versionCode = metaData.get(METADATA_PLATFORM_VERSION);
                Object versionName = metaData.get(METADATA_PLATFORM_VERSION_NAME);
                if (versionCode != null) {
                    quickGamePlatformInfo.setPlatformVersionCode(Integer.valueOf(versionCode.toString()));
                }
                if (versionName != null) {
                    quickGamePlatformInfo.setPlatformVersionName(versionName.toString());
                }
            }
        } else {
            Log.e(TAG, "Null of PackageInfo.");
        }
        return quickGamePlatformInfo;
    }

    static boolean isQuickGameDeepLink(String url) {
        return (url != null && url.startsWith(DEEPLINK_QUICK_GAME));
    }

    /**
     * A version code above 0 counts as installed because getQuickGamePlatformInfo leaves it at 0
     * when the package is not found.
     */
    static boolean isQuickGameInstalled(Context context) {
        QuickGamePlatformInfo info = getQuickGamePlatformInfo(context);
        return (info.getPkgVersionCode() > 0);
    }

    static boolean isSupportQuickGameCenter(Context context) {
        QuickGamePlatformInfo info = getQuickGamePlatformInfo(context);
        return (info.getPkgVersionCode() >= 160011301);
    }


    static boolean startQuickGameCenter(Context context) {
        QuickGamePlatformInfo info = getQuickGamePlatformInfo(context);
        if (info.getPkgVersionCode() >= 160015000) {
            try {
                Intent intent = new Intent("com.hihonor.quickgame.action.LAUNCH_QUICK_GAME_CENTER");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(QuickGameManager.getQuickGamePackageName());
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "intent activity not found error:" + e.getMessage());
                return false;
            }
            return true;
        }
        if (info.getPkgVersionCode() >= 160011301) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage(QuickGameManager.getQuickGamePackageName());
                intent.setData(Uri.parse("minigame://app/" + QuickGameManager.getQuickGamePackageName() + "/gamecenter"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "intent activity not found error:" + e.getMessage());
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 将结果回调给请求对应的回调
     * @param requestJson 请求
     * @param resultCode 错误码
     * @param resultJson 返回
     * @param resultData 返回数据
     */
    final void executeCallback(SdkRequest requestJson,
                               int resultCode, String resultJson, Bundle resultData) {
        QuickGame.AbsCallback callback;
        // STICKY_UPDATE keeps the request and callback registered so more updates can follow; any
        // other code is final and unregisters both. Lookup uses the collections' key equality, so
        // a request parsed back from JSON matches only as far as SdkRequest's equality allows.
        if (resultCode == QuickGame.STICKY_UPDATE) {
            callback = mCallbacks.get(requestJson);
        } else {
            callback = mCallbacks.remove(requestJson);
            mSdkRequests.remove(requestJson);
        }
        Log.i(TAG, "executeCallback, request = " + requestJson
                + ", responseCode = " + resultCode + ", callback = " + callback);
        // A request saved without a callback, or already completed, is only logged.
        if (callback != null) {
            callback(callback, resultCode, resultJson, resultData);
        }
    }

    /**
     * Posted to the background thread, so it runs after any execute calls posted before it.
     * clear() drops saved requests and callbacks without invoking them, and cancels pending
     * timeouts and main-thread deliveries. The given context is used only when none is kept, so
     * unbinding still works. mContext is nulled in finally, which makes a late onServiceConnected
     * reset the status and return.
     */
    void disconnect(Context context) {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    clear();
                    if (mContext == null && context != null) {
                        mContext = context.getApplicationContext();
                        if (mContext == null) {
                            mContext = context;
                        }
                    }
                    if (mContext != null && mServiceConnection != null) {
                        Log.d(TAG, "unbind service");
                        mContext.unbindService(mServiceConnection);
                        mServiceConnection = null;
                        mBindStatus = STATUS_UNBIND;
                        mQuickGameServer = null;
                    } else {
                        Log.w(TAG, "null of mContext or mServiceConnection");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "execute of disconnect", e);
                } finally {
                    mContext = null;
                }
            }
        });

    }

    void execute(final Context context, final SdkRequest sdkRequest,
                 final QuickGame.AbsCallback callback, final long timeout) {
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checks run in order: null context, then a missing request or empty key, then a
                // request already in flight. The failure goes through callback(), which needs
                // mMainHandler from an earlier init, so on a first call it is only logged.
                int resultCode = 0;
                if (context == null) {
                    resultCode = QuickGame.ERR_CHECK_CONTEXT;
                } else if (sdkRequest == null || TextUtils.isEmpty(sdkRequest.getRequestKey())) {
                    resultCode = QuickGame.ERR_CHECK_REQUEST;
                } else if (mSdkRequests.contains(sdkRequest)) {
                    resultCode = QuickGame.ERR_CHECK_REPEAT;
                }
                if (resultCode != 0) {
                    Log.e(TAG, "execute check failed! resultCode: " + resultCode);
                    callback(callback, resultCode, null, null);
                    return;
                }
                // init must run before saveRequests, which reads mContext's package name.
                init(context);
                saveRequests(sdkRequest, callback, timeout);
                // While BINDING, connectToServer does not bind again, so the request only waits in
                // the pending list.
                if (mBindStatus != STATUS_BOUND) {
                    mPendingSdkRequests.add(sdkRequest);
                    connectToServer();
                } else {
                    execute(sdkRequest);
                }
            }
        });
    }

    /**
     * A nonzero code here is reported at once as a final result. For registerClient, which was
     * never saved, executeCallback finds no callback and only logs.
     */
    private void execute(SdkRequest sdkRequest) {
        Log.i(TAG, "execute request = " + sdkRequest);
        int resultCode = 0;
        if (mQuickGameServer == null) {
            Log.e(TAG, "execute request failed! mQuickGameServer = " + mQuickGameServer);
            resultCode = QuickGame.ERR_EXECUTE;
        } else {
            resultCode = executeRemote(sdkRequest);
        }
        if (resultCode != 0) {
            executeCallback(sdkRequest, resultCode, null, null);
        }
    }

    /**
     * 连接到服务端
     */
    private void connectToServer() {
        // The connection object is created once and reused for later binds until disconnect nulls
        // it.
        if (mServiceConnection == null) {
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    mAsyncHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null mContext means disconnect ran while the bind was in progress,
                            // so the connection is not used.
                            if (mContext == null) {
                                mBindStatus = STATUS_UNBIND;
                                Log.d(TAG, "onServiceConnected fial,has disconnect");
                                return;
                            }
                            mBindStatus = STATUS_BOUND;
                            mQuickGameServer = IGameServer.Stub.asInterface(iBinder);
                            Log.i(TAG, "onServiceConnected: " + mQuickGameServer);
                            // Registration goes first so that the IGameClient stub is known to the
                            // server before the queued requests, whose replies arrive through that
                            // stub.
                            SdkRequest sdkRequest = new SdkRequest("registerClient");
                            sdkRequest.setClientPkg(mContext.getPackageName());
                            execute(sdkRequest);
                            int count = mPendingSdkRequests.size();
                            for (int i = 0; i < count; i++) {
                                sdkRequest = mPendingSdkRequests.get(i);
                                execute(sdkRequest);
                            }
                            mPendingSdkRequests.clear();
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    mAsyncHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "onServiceDisconnected");
                            // Only the binder and the status are reset; saved requests keep their
                            // callbacks and timeouts, and the next execute binds again.
                            mQuickGameServer = null;
                            mBindStatus = STATUS_UNBIND;
                        }
                    });
                }
            };
        }
        Log.i(TAG,"connectToServer.mBindStatus: " + mBindStatus);
        if (mBindStatus == STATUS_UNBIND) {
            mBindStatus = STATUS_BINDING;
            Intent intent = new Intent(SERVER_ACTION);
            try {
                intent.setPackage(SERVER_PKG);
            } catch (IllegalArgumentException e) {
                Log.e(TAG,"connectToServer Failed to setPackage", e);
                return;
            }
            // The server gets the same key here as in registerClient and execute.
            intent.putExtra(INTENT_CLIENT_KEY, getClientKey());

            boolean result = false;
            try {
                Log.i(TAG,"connectToServer.bindService");
                result = mContext.bindService(intent, mServiceConnection,
                        Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
            } catch(Exception e) {
                Log.e(TAG, "bindService Failed: ", e);
            }
            // A false return or an exception from bindService fails every pending request
            // immediately.
            if (!result) {
                mBindStatus = STATUS_UNBIND;
                serviceBindFailed();
                return;
            }
            // 绑定超时
            mAsyncHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBindStatus == STATUS_BINDING) {
                        mBindStatus = STATUS_UNBIND;
                        serviceBindFailed();
                    }
                }
            }, TIME_OUT_CONNECTION);
        }
    }

    /**
     * registerClient takes its own path with no timeout. Other requests arm their timeout before
     * the remote call; a RemoteException cancels it and returns ERR_EXECUTE_REMOTE, which execute
     * turns into a final callback.
     */
    private int executeRemote(SdkRequest sdkRequest) {
        Log.d(TAG, "executeRemote()");
        if ("registerClient".equals(sdkRequest.getRequestKey())) {
            return registerClient();
        } else {
            Log.d(TAG, "normal request");
            sendTimeoutMsg(sdkRequest);
            try {
                mQuickGameServer.execute(getClientKey(), sdkRequest.toJsonString());
            } catch (RemoteException e) {
                Log.e(TAG, "executeRemote exception: ", e);
                removeTimeoutMsg(sdkRequest);
                return QuickGame.ERR_EXECUTE_REMOTE;
            }
            return 0;
        }
    }

    private int registerClient() {
        try {
            // Stub methods run on a binder thread. Each one cancels the request's timeout there,
            // then posts delivery to the background thread so shared state is touched on that one
            // thread.
            mQuickGameServer.registerClient(getClientKey(), new IGameClient.Stub() {
                @Override
                public void callback(String requestJson, int responseCode, String responseJson) throws RemoteException {
                    SdkRequest sdkRequest = SdkRequest.fromJsonString(requestJson);
                    if (sdkRequest == null) {
                        Log.e(TAG, "callback data exception, requestJson is null");
                        return;
                    }
                    removeTimeoutMsg(sdkRequest);
                    mAsyncHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            executeCallback(sdkRequest, responseCode, responseJson, null);
                        }
                    });
                }

                @Override
                public void callbacks(String requestJson, int responseCode, Bundle resultData) throws RemoteException {
                    SdkRequest sdkRequest = SdkRequest.fromJsonString(requestJson);
                    if (sdkRequest == null) {
                        Log.e(TAG, "callback data exception, requestJson is null");
                        return;
                    }
                    removeTimeoutMsg(sdkRequest);
                    mAsyncHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            executeCallback(sdkRequest, responseCode, null, resultData);
                        }
                    });
                }
            }, 10002301);
        } catch (RemoteException e) {
            Log.e(TAG, "executeRemote exception: ", e);
            return QuickGame.ERR_EXECUTE_REMOTE;
        }
        return 0;
    }

    /**
     * Posts to the main looper; only QuickGame.Callback instances are invoked, with the code and
     * JSON, so resultData is not passed on here.
     */
    private void callback(QuickGame.AbsCallback callback, int responseCode, String responseJson,  Bundle resultData) {
        if (mMainHandler != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        if (callback instanceof QuickGame.Callback) {
                            ((QuickGame.Callback) callback).callback(responseCode, responseJson);
                        }
                    } else {
                        Log.w(TAG, "Callback is null.");
                    }
                }
            });
        } else {
            Log.e(TAG, "main thread has not init");
        }
    }

    /**
     * Creates the main-thread handler once per kept context; after disconnect nulls mContext, the
     * next execute runs this again.
     */
    private void init(Context context) {
        if (mContext == null) {
            mContext = getContext(context);
            mMainHandler = new Handler(mContext.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            };
        }
    }

    /**
     * removeCallbacksAndMessages(null) on the async handler also drops the bind-timeout runnable,
     * timeout messages and posted reply deliveries.
     */
    private void clear() {
        if (mSdkRequests != null) {
            mSdkRequests.clear();
        }
        if (mPendingSdkRequests != null) {
            mPendingSdkRequests.clear();
        }
        if (mPendingCallbacks != null) {
            mPendingCallbacks.clear();
        }
        if (mCallbacks != null) {
            mCallbacks.clear();
        }
        if (mAsyncHandler != null) {
            mAsyncHandler.removeCallbacksAndMessages(null);
        }
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * For example, the key is the app's package name, then "@", then a random UUID; CLIENT_NAME
     * replaces the package name when no context is kept.
     */
    private String getClientKey() {
        if (!TextUtils.isEmpty(mClientKey)) {
            return mClientKey;
        }

        if (mContext != null) {
            mClientKey = mContext.getPackageName() + "@" + UUID.randomUUID().toString();
        } else {
            mClientKey = CLIENT_NAME + "@" + UUID.randomUUID().toString();
        }
        Log.i(TAG, "getClientKey");
        return mClientKey;
    }

    /**
     * Prefers the application context and falls back to the given one; a null argument gives null.
     */
    private Context getContext(Context context) {
        if (null != context) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                return applicationContext;
            }
        }
        return context;
    }

    /**
     * Stamps the caller's package and the timeout onto the request before it is tracked, so the
     * server sees both.
     */
    private void saveRequests(SdkRequest sdkRequest,
                              QuickGame.AbsCallback callback, long timeout) {
        sdkRequest.setClientPkg(mContext.getPackageName());
        sdkRequest.setTimeout(timeout);
        mSdkRequests.add(sdkRequest);
        if (callback != null) {
            Log.d(TAG, "saveRequests request key=" + sdkRequest.getRequestKey());
            mCallbacks.put(sdkRequest, callback);
        } else {
            Log.d(TAG, "saveRequests callback is null.");
        }
    }

    /**
     * The message's what is the request id, so removeTimeoutMsg cancels by id and requests sharing
     * an id share a timeout slot. The delay is the execute timeout in milliseconds.
     */
    private void sendTimeoutMsg(SdkRequest sdkRequest) {
        Message message = mAsyncHandler.obtainMessage(sdkRequest.getId());
        message.obj = sdkRequest;
        mAsyncHandler.sendMessageDelayed(message, sdkRequest.getTimeout());
    }

    private void removeTimeoutMsg(SdkRequest request) {
        mAsyncHandler.removeMessages(request.getId());
    }

    /**
     * Tells a missing platform (version code 0) from a failed bind; each pending request gets that
     * final error and the queue is emptied.
     */
    private void serviceBindFailed() {
        int errorCode;
        Log.e(TAG, "Bind service failed.");
        QuickGamePlatformInfo info = getQuickGamePlatformInfo(mContext);
        if (info.getPkgVersionCode() > 0) {
            errorCode = QuickGame.ERR_BIND_SERVICE;
        } else {
            errorCode = QuickGame.ERR_PLATFORM_NOT_INSTALLED;
        }
        int count = mPendingSdkRequests.size();
        for (int i = 0; i < count; i++) {
            SdkRequest sdkRequest = mPendingSdkRequests.get(i);
            executeCallback(sdkRequest, errorCode, null, null);
        }
        mPendingSdkRequests.clear();
    }
}
