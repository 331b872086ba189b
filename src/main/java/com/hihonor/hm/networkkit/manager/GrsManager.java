package com.hihonor.hm.networkkit.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hihonor.framework.network.grs.GrsApp;
import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.framework.network.grs.GrsClient;
import com.hihonor.framework.network.grs.IQueryUrlCallBack;
import com.hihonor.hm.networkkit.config.GrsConfig;

/**
 * Grs 管理类
 */
public class GrsManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile GrsManager instance = null;

    private GrsConfig config;

    private Context applicationContext;

    /**
     * A new client is built on every lookup. A binding's own GrsBaseInfo is used when it has one;
     * otherwise one is built from the app name and the binding's country code, falling back to the
     * issue country code when that code is empty.
     */
    private GrsClient getGrsClient(GrsConfig.BindingConfig config) {
        GrsBaseInfo baseInfo = config.getGrsBaseInfo();
        if (baseInfo == null) {
            baseInfo = new GrsBaseInfo(applicationContext);
            baseInfo.setAppName(this.config.getAppName());
            baseInfo.setSerCountry(TextUtils.isEmpty(config.getCountryCode()) ? GrsApp.getInstance().getIssueCountryCode(applicationContext) : config.getCountryCode());
        }
        return new GrsClient(applicationContext,
            baseInfo);
    }

    /**
     * get GrsManager instance
     */
    public static GrsManager getInstance() {
        if (instance == null) {
            synchronized (GrsManager.class) {
                if (instance == null) {
                    instance = new GrsManager();
                }
            }
        }
        return instance;
    }

    private GrsManager() {
    }

    /**
     * The first match wins, so a shorter prefix listed earlier hides a longer one listed after it;
     * the method returns null when nothing matches.
     */
    private GrsConfig.BindingConfig queryGrsConfig(@NonNull String url) {
        for (int i = 0; i < config.getBindingConfigs().size(); i++) {
            GrsConfig.BindingConfig bindingConfig = config.getBindingConfigs().get(i);
            if (url.startsWith(bindingConfig.getUrl())) {
                return bindingConfig;
            }
        }
        return null;
    }

    /**
     * 异步获取对应Grs的url
     *
     * @param url      原始的url
     * @param callBack 回调
     */
    public void asyncGetGrsUrl(@NonNull String url, @NonNull final IQueryUrlCallBack callBack) {
        final GrsConfig.BindingConfig config = queryGrsConfig(url);
        if (config == null) {
            callBack.onCallBackSuccess(url);
            return;
        }
        GrsClient grsClient = getGrsClient(config);
        grsClient.ayncGetGrsUrl(config.getServerName(),
            config.getKey(), new IQueryUrlCallBack() {
                @Override
                public void onCallBackSuccess(String grsUrl) {
                    String replaceUrl;
                    // The "http" prefix check also accepts "https" addresses unchanged.
                    if (!grsUrl.startsWith("http")) {
                        grsUrl = "https://" + grsUrl;
                    }
                    replaceUrl = grsUrl + url.substring(config.getUrl().length());
                    callBack.onCallBackSuccess(replaceUrl);
                }

                @Override
                public void onCallBackFail(int errorCode) {
                    // The async path passes the error code on and does not fall back to the
                    // original URL, unlike getGrsUrl.
                    callBack.onCallBackFail(errorCode);
                }
            });

    }

    /**
     * 同步获取Grs url
     * 注意避免阻塞主线程
     * @param url 原始的url
     * @return 查询成功则返回grs替换后的url，否则返回原始url
     */
    public String getGrsUrl(@NonNull String url) {
        GrsConfig.BindingConfig config = queryGrsConfig(url);
        if (config == null) {
            return url;
        }
        GrsClient grsClient = getGrsClient(config);
        String grsUrl = grsClient.synGetGrsUrl(config.getServerName(), config.getKey());
        // A null or empty GRS result falls back to the original URL.
        if (TextUtils.isEmpty(grsUrl)) {
            return url;
        }
        if (!grsUrl.startsWith("http")) {
            grsUrl = "https://" + grsUrl;
        }
        return grsUrl + url.substring(config.getUrl().length());
    }

    /**
     * 初始化
     * @param context context
     * @param config GrsConfig
     */
    public void init(@NonNull Context context, @NonNull GrsConfig config) {
        // Stores the application context, so no shorter-lived context passed in is kept.
        this.applicationContext = context.getApplicationContext();
        this.config = config;
    }
}
