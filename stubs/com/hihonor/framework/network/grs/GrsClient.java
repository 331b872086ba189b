/* Stand-in for the route lookup client (com.hihonor.framework GRS), which no registry serves: the
 * route service is not rebuilt, so no route is known; the issue country comes from the locale. */
package com.hihonor.framework.network.grs;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class GrsClient {
    /** Reported to callbacks: no route is known for the service. */
    public static final int ERROR_NO_ROUTE = -1;

    public GrsClient(Context context, GrsBaseInfo baseInfo) {
    }

    public String synGetGrsUrl(String serviceName, String key) {
        return "";
    }

    public Map<String, String> synGetGrsUrls(String serviceName) {
        return Collections.emptyMap();
    }

    public void ayncGetGrsUrl(String serviceName, String key, IQueryUrlCallBack callBack) {
        callBack.onCallBackFail(ERROR_NO_ROUTE);
    }

    public void forceExpire() {
    }
}
