/*
 * Singleton that starts NBSAppAgent once with a redirect host. init picks where the host comes
 * from: a string resource when setEnvironmentConfig sets the test flag, or else an asynchronous
 * GrsClient lookup. A non-empty lookup result is cached in private SharedPreferences, and an empty
 * result or a failed lookup falls back to that cached value. Every path ends in initNBSAppAgent.
 * mHost and mTestNBS are volatile because init and the lookup callback both read and write them.
 */
package com.hihonor.gamecenter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hihonor.base_logger.GCLog;
import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.framework.network.grs.GrsClient;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;
import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig;
import com.hihonor.gamecenter.compat.HonorDeviceUtils;
import com.networkbench.agent.impl.NBSAppAgent;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.NetworkLoggerHelper;

public class NBSHelper {
    private static final String TAG = "NBSUtils";
    private static final boolean NBS_ENABLE = true;

    /**
     * compareAndSet lets only the first caller with a usable host start the agent. The flag is
     * never reset, so a second init is a no-op for startup.
     */
    private final AtomicBoolean mInitNBSAppAgent = new AtomicBoolean(false);
    private final String GRS_APP_NAME = "GameCenter";
    private final String GRS_SERVER_NAME = "com.hihonor.ty.host";
    private final String GRS_KEY = "HOST";

    private final String SP_NAME = "ty_sp_name";
    private final String SP_KEY_TY_HOST = "sp_key_ty_host";

    private volatile String mHost;
    private volatile boolean mTestNBS;

    private NBSHelper() {
    }

    public static NBSHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE when getInstance first touches Holder, which gives lazy,
     * thread-safe creation without locking.
     */
    private static class Holder {
        public static NBSHelper INSTANCE = new NBSHelper();
    }

    /**
     * 初始化NBS相关配置,内部异步获取地址
     */
    public void init(Context context) {
        if (!NBS_ENABLE) {
            return;
        }
        // Catching Throwable means a setup failure is only logged and never reaches the caller.
        try {
            Context applicationContext = context.getApplicationContext();
            setEnvironmentConfig(applicationContext);
            // This relies on setEnvironmentConfig having just refreshed the flag.
            if (mTestNBS) {
                mHost = applicationContext.getString(R.string.ty_host_test);
                initNBSAppAgent(applicationContext);
            } else {
                getGrsInfo(applicationContext);
            }
        } catch (Throwable tr) {
            GCLog.e(TAG, tr);
        }
    }

    private String getHost() {
        GCLog.d(TAG, "getHost");
        return mHost;
    }

    private void initNBSAppAgent(Context context) {
        try {
            String host = getHost();
            // The host is empty when the lookup gave nothing and no value was cached. The flag
            // stays false, so a later call that has a host can still start the agent.
            if (TextUtils.isEmpty(host)) {
                GCLog.d(TAG, "initNBSAppAgent host is null");
                return;
            }
            if (mInitNBSAppAgent.compareAndSet(false, true)) {
                GCLog.d(TAG, "initNBSAppAgent host=" + host);
                // The license key comes from resources and the host comes from mHost. The agent is
                // started against the application context passed in by init.
                NBSAppAgent.setLicenseKey(context.getString(R.string.ty_ak))
                        .setRedirectHost(host)
                        .isHookWebChromeClient(true)
                        .setHttpEnabled(false)
                        .startInApplication(context);
                NBSAppAgent.setUserCrashMessage("commit_id", "f94d01a6ca");
                NBSAppAgent.setUserCrashMessage("flavor", AppBuildConfig.FLAVOR);
            }
        } catch (Exception e) {
            GCLog.e(TAG, e);
        }
    }

    private void setEnvironmentConfig(Context context) {
        mTestNBS = HonorDeviceUtils.INSTANCE.isMonkeyRunning();
    }

    private void  getGrsInfo(Context context) {
        GrsBaseInfo grsBaseInfo = new GrsBaseInfo(context);
        grsBaseInfo.setAppName(GRS_APP_NAME);
        // The service country is taken from the issue country before the client is built.
        grsBaseInfo.setSerCountry(grsBaseInfo.getIssueCountry());
        GCLog.d(TAG, "getSerCountry=" + grsBaseInfo.getSerCountry());
        GrsClient grsClient = new GrsClient(context, grsBaseInfo);
        grsClient.ayncGetGrsUrl(GRS_SERVER_NAME, GRS_KEY, new IQueryUrlCallBack() {
            @Override
            public void onCallBackSuccess(String grsUrl) {
                GCLog.d(TAG, "getGrsUrl onCallBackSuccess:" + grsUrl);
                // A good URL is cached before startup so that later runs without a lookup result
                // can reuse it.
                if (!TextUtils.isEmpty(grsUrl)) {
                    setTyHost(context, grsUrl);
                    initNBSAppAgent(context);
                } else {
                    // An empty URL is treated the same as a failed lookup.
                    initTingYunSDK(context);
                }
            }

            @Override
            public void onCallBackFail(int errorCode) {
                initTingYunSDK(context);
                NetworkLoggerHelper.logErrorInt("getGrsUrl fail:", errorCode, TAG);
            }
        });
    }

    private void setTyHost(Context context, String host) {
        mHost = host;
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // apply() writes in the background, but mHost is already set in memory, so the
        // initNBSAppAgent call that follows sees the new host.
        sharedPreferences.edit().putString(SP_KEY_TY_HOST, mHost).apply();
        GCLog.d(TAG, "setTyHost host=" + mHost);
    }

    private void initTingYunSDK(Context context) {
        initTyHost(context);
        initNBSAppAgent(context);
    }

    private void initTyHost(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The default is an empty string when nothing was saved, which makes initNBSAppAgent
        // return early.
        mHost = sharedPreferences.getString(SP_KEY_TY_HOST, "");
        GCLog.d(TAG, "initTyHost host=" + mHost);
    }
}
