/*
 * Client side of an agreement service hosted in another package. It locates that service through a
 * content provider call, caches the returned Binder interface, and forwards queries, settings
 * changes, stop requests and listener registration to it. init must run first, and most public
 * operations throw InitializeException until a Context is stored. At init, the other package's
 * meta-data decides the event path. With version 1 or higher, events arrive through a settings
 * observer and fan out to local listeners via agreeServiceListener. Otherwise, listeners are
 * registered directly on the remote service and re-registered whenever a new binder is obtained.
 * Remote failures are logged and turned into fixed fallback results.
 */
package com.hihonor.gameassistant.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.BundleCompat;

import com.hihonor.gameassistant.agreement.aidl.IAgreeServiceListener;
import com.hihonor.gameassistant.agreement.aidl.IStopServiceCallback;
import com.hihonor.gameassistant.sdk.api.IAgreeClientApi;

import gameassist.sdk.internal.agreement.aidl.IAgreeService;
import gameassist.sdk.internal.util.settings.AgreeUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client Implement of Agreement SDK.
 */
public class AgreeClient implements IAgreeClientApi {
    private final String GAMEASSISTANT_PACKAGENAME = "com.hihonor.gameassistant";
    private final String URI = "content://com.hihonor.gameassistant.agreement.aidl.provider";

    private final String KEY_BINDER = "binder";
    private final String METHOD_GET_SERVICE = "getService";
    private final String METHOD_SET_SHOW_NOTIFICATIONS = "setShowNotifications";
    private final String METHOD_GET_SHOW_NOTIFICATIONS = "getShowNotifications";
    private final String CALL_RESULT = "result";
    private final String IS_SHOW_NOTIFICATIONS = "is_show_notifications";
    private final String GAME_SUPPORT_NEW_AGREEMENT = "game_agreement_support_version";
    /**
     * Minimum versionCode of the other package for isSupportAgree: an installed 160003999 reports
     * false, and 160004000 reports true.
     */
    private final int GAMEASSISTANT_SUPPORT_VERSION = 160004000;
    /**
     * These are meta-data thresholds. At least 1 switches events to the observer path, and at
     * least 2 also enables stopServiceWithoutClearServerData. An absent key reads as 0 and enables
     * neither.
     */
    private final int GAME_SUPPORT_AGREEMENT_VERSION = 1;
    private final int GAME_SUPPORT_CLEAR_AGREEMENT_VERSION = 2;
    private Context mContext;
    /**
     * Cached remote interface. It is null before the first successful provider lookup and again
     * after the binder dies, which makes the next getIService call look it up anew.
     */
    private IAgreeService agreeService;
    private String id = "";
    private final String TAG = "AgreeService";
    /**
     * Decided once per init from the other package's meta-data, so it fixes the event path until
     * init runs again.
     */
    private boolean isSupportWatchingSettingValueChange = false;
    private final CopyOnWriteArrayList<IAgreeServiceListener> mAgreeServiceListeners
            = new CopyOnWriteArrayList<>();

    private static volatile IAgreeClientApi instance;

    // forwards events to all registered listeners
    private IAgreeServiceListener agreeServiceListener = new IAgreeServiceListener() {

        @Override
        public void onStopService(int code) throws RemoteException {
            // Only init hands this object to AgreeUtil, so these loops run only on the observer
            // path.
            try {
                for (int i = 0; i < mAgreeServiceListeners.size(); i++) {
                    mAgreeServiceListeners.get(i).onStopService(code);
                }
            } catch (RemoteException e) {
                Log.e(TAG, "agreeServiceListener: onStopService error: "
                        + e.getMessage());
            }
        }

        @Override
        public void onSignUdid() throws RemoteException {
            try {
                for (int i = 0; i < mAgreeServiceListeners.size(); i++) {
                    mAgreeServiceListeners.get(i).onSignUdid();
                }
            } catch (RemoteException e) {
                Log.e(TAG, "agreeServiceListener: onSignUdid error: "
                        + e.getMessage());
            }
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    /**
     * Death recipient registered in ensureIService. It drops the cached interface. On the
     * direct-registration path, it reconnects at once so listeners are re-registered. On the
     * observer path, the next call reconnects lazily.
     */
    private void binderDied() {
        Log.e(TAG, "ensureIServiceManager binderDied");
        agreeService = null;
        if (!isSupportWatchingSettingValueChange) {
            ensureIService();
        }
    }

    public AgreeClient() {
    }

    /**
     * Lazy singleton with double-checked locking over the volatile field. The public constructor
     * still allows separate instances that share no state with this one.
     */
    public static IAgreeClientApi getInstance() {
        if (instance == null) {
            synchronized (AgreeClient.class) {
                if (instance == null) {
                    instance = new AgreeClient();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void init(Context context, String udid) {
        Log.i(TAG, "init");
        mContext = context.getApplicationContext();
        id = udid;
        isSupportWatchingSettingValueChange = getSupportWatchingSettingValueChange();
        getIService();
        if (isSupportWatchingSettingValueChange) {
            AgreeUtil.getInstance()
                    .registerAgreementObserver(mContext, agreeServiceListener);
        }
    }

    /**
     * Returns at once when an interface is cached or init has not run. Otherwise it asks the
     * provider for a Bundle holding the binder under KEY_BINDER. A null Bundle or binder, or any
     * exception, leaves agreeService null. Callers then hit a NullPointerException inside their
     * try blocks and return their fallback values.
     */
    private void ensureIService() {
        if (agreeService != null) {
            return;
        }

        if (!isInitialized()) {
            Log.e(TAG, "sdk is Uninitialized!!!!");
            return;
        }

        try {
            Bundle data = mContext.getContentResolver().call(Uri.parse(URI), METHOD_GET_SERVICE, id, new Bundle());
            if (data == null) {
                Log.e(TAG, "Service Manager is null [Bundle].");
                return;
            }
            IBinder binder = BundleCompat.getBinder(data, KEY_BINDER);
            if (binder == null) {
                Log.e(TAG, "Service Manager is null [getBinder].");
                return;
            }
            // linkToDeath throws if the binder has already died, and the catch then leaves nothing
            // cached.
            binder.linkToDeath(this::binderDied, 0);
            agreeService = IAgreeService.Stub.asInterface(binder);

            // agreeService is already set at this point, so the getIService calls inside the retry
            // return the new interface instead of starting another lookup.
            if (!isSupportWatchingSettingValueChange) {
                retryAddAgreeServiceListener();
            }

        } catch (Exception e) {
            Log.e(TAG, "ensureIServiceManager: linkToDeath " + e.getMessage());
        }
    }

    private IAgreeService getIService() {
        ensureIService();
        return agreeService;
    }

    @Override
    public synchronized boolean isInitialized() {
        return mContext != null;
    }

    @Override
    public boolean isSupportAgree(Context context) {
        if (TextUtils.isEmpty(GAMEASSISTANT_PACKAGENAME) || context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        boolean isInstall = false;
        try {
            PackageInfo pi = pm.getPackageInfo(GAMEASSISTANT_PACKAGENAME, 0);
            if (pi.versionCode >= GAMEASSISTANT_SUPPORT_VERSION) {
                isInstall = true;
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            isInstall = false;
        }
        return isInstall;
    }

    @Override
    public void addAgreeServiceListener(IAgreeServiceListener listener)
            throws InitializeException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        // The lock keeps the duplicate check, the add and the remote registration from
        // interleaving with retryAddAgreeServiceListener. If registration fails, the listener
        // stays in the list and is registered again on the next reconnect.
        synchronized (mAgreeServiceListeners) {
            if (mAgreeServiceListeners.contains(listener)) {
                return;
            }
            mAgreeServiceListeners.add(listener);
            if (!isSupportWatchingSettingValueChange) {
                try {
                    getIService().registerListener(listener);
                } catch (Exception e) {
                    Log.e(TAG, "addAgreeServiceListener->error:"
                            + e.getMessage());

                }
            }
        }
    }

    /**
     * Re-registers each known listener on a newly obtained interface. A failure for one listener
     * is swallowed, so the rest are still tried.
     */
    private void retryAddAgreeServiceListener() {
        Log.i(TAG, "retryAddAgreeServiceListener");
        synchronized (mAgreeServiceListeners) {
            for (IAgreeServiceListener listener : mAgreeServiceListeners) {
                try {
                    getIService().registerListener(listener);
                } catch (Exception ignored) {
                    // ignore
                }
            }
        }
    }

    @Override
    public void removeAgreeServiceListener(IAgreeServiceListener listener)
            throws InitializeException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        synchronized (mAgreeServiceListeners) {
            // The listener is removed locally before the remote call, so it is no longer
            // re-registered even if unregistering on the service fails.
            mAgreeServiceListeners.remove(listener);
            if (!isInitialized()) {
                return;
            }
            if (!isSupportWatchingSettingValueChange) {
                try {
                    getIService().unregisterListener(listener);
                } catch (Exception e) {
                    Log.e(TAG, "removeAgreeServiceListener->error:"
                            + e.getMessage());
                }
            }
        }
    }

    @Override
    public boolean getShowNotifications()
            throws InitializeException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        try {
            return getIService().getShowNotifications();
        } catch (Exception e) {
            Log.e(TAG, "getShowNotifications->error:" + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean isGamePersonaliseRecommend()
            throws InitializeException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        try {
            return getIService().isGamePersonaliseRecommend();
        } catch (Exception e) {
            Log.e(TAG, "isGamePersonaliseRecommend->error:"
                    + e.getMessage());
            // On failure this getter reports true, unlike the other boolean getters and setters
            // here, which report false.
            return true;
        }
    }

    @Override
    public int getSignUdidState() throws InitializeException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        try {
            return getIService().getSignUdidState();
        } catch (Exception e) {
            Log.e(TAG, "getSignUdidState->error:" + e.getMessage());
            // 4 is returned whenever the call throws, including when no interface could be
            // obtained.
            return 4;
        }
    }

    @Override
    public void gotoGameServiceControl(Context context) {
        final String className =
                "com.hihonor.gameassistant.box.GameServiceControlActivity";
        Bundle bundle = new Bundle();
        bundle.putString("source", context.getPackageName());
        try {
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName("com.hihonor.gameassistant", className));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public boolean signUdid()
            throws InitializeException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        try {
            return getIService().signUdid();
        } catch (Exception e) {
            Log.e(TAG, "signUdid->error:" + e.getMessage());
            return false;
        }
    }

    @Override
    public void stopService(int limitTime, IStopServiceCallback callBack)
            throws InitializeException, RemoteException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        // If the remote call fails, the callback is invoked here with false so the caller still
        // receives a result. A RemoteException from that callback propagates to the caller.
        try {
            getIService().stopService(limitTime, callBack);
        } catch (Exception e) {
            Log.e(TAG, "stopService->error:" + e.getMessage());
            if (callBack != null) {
                Log.e(TAG, "stopService->error: callBack");
                callBack.onResult(false);
            }
        }
    }

    @Override
    public void stopServiceWithoutClearServerData(int limitTime, IStopServiceCallback callBack)
            throws InitializeException, RemoteException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        try {
            getIService().stopServiceWithoutClearServerData(limitTime, callBack);
        } catch (Exception e) {
            Log.e(TAG, "stopServiceWithoutClearServerData->error:"
                    + e.getMessage());
            if (callBack != null) {
                callBack.onResult(false);
            }
        }
    }

    @Override
    public boolean isSupportStopServiceWithoutClearServerData() throws InitializeException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        boolean isSupport = false;
        try {
            int version = getGameSupportAgreementVersion();
            isSupport = version >= GAME_SUPPORT_CLEAR_AGREEMENT_VERSION;
        } catch (Exception e) {
            Log.e(TAG, "isSupportStopServiceWithoutClearServerData->error:" + e.getMessage());
        }
        return isSupport;
    }

    @Override
    public boolean setShowNotifications(boolean isShow)
            throws InitializeException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        try {
            return getIService().setShowNotifications(isShow);
        } catch (Exception e) {
            Log.e(TAG, "setShowNotifications->error:" + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean setGamePersonaliseRecommend(boolean isRecommend)
            throws InitializeException {
        if (!isInitialized()) {
            throw new InitializeException();
        }
        try {
            return getIService().setGamePersonaliseRecommend(isRecommend);
        } catch (Exception e) {
            Log.e(TAG, "setGamePersonaliseRecommend->error:"
                    + e.getMessage());
            return false;
        }
    }

    /**
     * Reads an int from the other package's application meta-data and returns 0 when the key is
     * absent. A missing package throws NameNotFoundException, and missing meta-data throws a
     * NullPointerException. Callers catch both.
     */
    private int getGameSupportAgreementVersion() throws PackageManager.NameNotFoundException {
        return mContext.getPackageManager()
                .getApplicationInfo(GAMEASSISTANT_PACKAGENAME, PackageManager.GET_META_DATA)
                .metaData
                .getInt(GAME_SUPPORT_NEW_AGREEMENT, 0);
    }

    private Boolean getSupportWatchingSettingValueChange() {
        boolean isSupport = false;
        try {
            int version = getGameSupportAgreementVersion();
            isSupport = version >= GAME_SUPPORT_AGREEMENT_VERSION;
            Log.i(TAG, "getSupportWatchingSetting version:"
                    + version + " isSupport:" + isSupport);
        } catch (Exception e) {
            Log.e(TAG, "getSupportWatchingSetting error:"
                    + e.getMessage());
        }
        return isSupport;
    }
}
