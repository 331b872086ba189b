/*
 * Resolves the base server address for a service. It first asks the GRS provider, and only if that
 * yields nothing does it fall back, in China mode, to a local server-address table keyed by server
 * name, reporting whether that fallback found an entry. The result is then given a scheme if it
 * lacks one. GRSIntercept treats an empty return as failure.
 */
package com.hihonor.appmarket.network.xhttp.util;

import android.text.TextUtils;

import com.hihonor.appmarket.network.xhttp.api.IGRSCommonProvider;
import com.hihonor.appmarket.network.xhttp.api.IServerAddConfigProvider;
import com.hihonor.appmarket.network.xhttp.bean.ServerAddReport;

import java.util.Map;

import kotlin.Pair;

public class GrsUtil {
    private final static String TAG = "GrsUtil";

    public static String getBaseUrl(String bizName, String grsServerName,
                                    String grsKey, IGRSCommonProvider configProvider,
                                    IServerAddConfigProvider serverAddConfigProvider) {
        // The pair's first element is the issuing country and its second is the address.
        // configProvider is dereferenced here without a check.
        Pair<String, String> grsUrlPair = configProvider.synGetGrsUrl(bizName, grsServerName, grsKey);
        String issueCountry = grsUrlPair.getFirst();
        String baseUrl = grsUrlPair.getSecond();
        LogUtil.d(TAG, "issueCountry=" + issueCountry);
        LogUtil.d(TAG, "grsClient.synGetGrsUrl baseUrl: " + baseUrl);
        if (TextUtils.isEmpty(baseUrl)) {
            LogUtil.e(TAG, "getBaseUrl, baseUrl is empty,  ,grsServer is empty: " + TextUtils.isEmpty(grsServerName) + " ,grsKey is empty: " + TextUtils.isEmpty(grsKey));
            // The fallback runs only when the provider exists and reports China mode; otherwise an
            // empty baseUrl is returned as it is.
            if (serverAddConfigProvider != null) {
                if (serverAddConfigProvider.isCountryCn()) {
                    ServerAddReport serverAddReport = new ServerAddReport(bizName, grsServerName, grsKey, issueCountry);
                    Map<String, String> serverAddConfig = serverAddConfigProvider.getServerAddConfig();
                    // The lookup uses grsServerName alone, and bizName and grsKey only go into the
                    // report. A key mapped to an empty value still counts as found but leaves
                    // baseUrl empty.
                    if (serverAddConfig.containsKey(grsServerName)) {
                        LogUtil.e(TAG, "getServerAddConfig  serverAddConfig containsKey");
                        baseUrl = serverAddConfig.get(grsServerName);
                        serverAddReport.setServerAddress(baseUrl);
                        //拉取配置表成功，设置服务地址及获取结果类型（找到老灾备表服务器）
                        serverAddReport.setResultTypeStr("found_tout_grs");
                    } else {
                        LogUtil.e(TAG, "getServerAddConfig serverAddConfig not containsKey");
                        //拉取配置表成功，设置获取结果类型（未找到老灾备表服务器）
                        serverAddReport.setResultTypeStr("not_found_tout_grs");
                    }
                    LogUtil.d(TAG, "getServerAddConfig grsServer：" + grsServerName + " serverAddConfig: " + serverAddConfig);
                    //老灾备表兜底地址获取上报
                    serverAddConfigProvider.reportPullServerAddConfig(serverAddReport);

                } else {
                    LogUtil.e(TAG, "getServerAddConfig is foreign mode");
                }
            } else {
                LogUtil.e(TAG, "getServerAddConfig configProvider==null");
            }
        }
        if (!TextUtils.isEmpty(baseUrl) && !baseUrl.startsWith("http")) {
            baseUrl = "http://" + baseUrl;
        }

        return baseUrl;
    }
}
