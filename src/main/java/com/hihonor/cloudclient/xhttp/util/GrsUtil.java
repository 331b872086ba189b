package com.hihonor.cloudclient.xhttp.util;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.cloudclient.xhttp.api.IGRSConfigProvider;
import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.framework.network.grs.GrsClient;

public class GrsUtil {
    private static final String TAG = "GrsUtil";

    /**
     * The provider's custom url wins; otherwise the route service is asked for the server of the
     * provider's country. A host without scheme gets "http://".
     */
    public static String getBaseUrl(Context context, String bizName, String grsServerName,
                                    String grsKey, IGRSConfigProvider configProvider) {
        String baseUrl = configProvider.customUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            GrsBaseInfo baseInfo = new GrsBaseInfo(context);
            baseInfo.setAppName(bizName);
            baseInfo.setSerCountry(configProvider.country());
            baseUrl = new GrsClient(context, baseInfo).synGetGrsUrl(grsServerName, grsKey);
        }
        LogUtil.d(TAG, "getBaseUrl, baseUrl is empty: " + TextUtils.isEmpty(baseUrl));
        if (!TextUtils.isEmpty(baseUrl) && !baseUrl.startsWith("http")) {
            baseUrl = "http://" + baseUrl;
        }
        return baseUrl;
    }
}
