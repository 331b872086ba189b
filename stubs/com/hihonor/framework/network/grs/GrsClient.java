/* Stand-in for the route lookup client (com.hihonor.framework GRS), which no registry serves: the
 * route service is not rebuilt; a service's route is the app's own server setting (string base_url,
 * this machine's stand-in server, see stubs/com/hihonor/gamecenter/testserver/LocalServer.java), given
 * as the service gives a route: the server's address without a closing slash;
 * the issue country comes from the locale. */
package com.hihonor.framework.network.grs;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class GrsClient {
    /** Reported to callbacks: no route is known for the service. */
    public static final int ERROR_NO_ROUTE = -1;

    private final Context context;

    public GrsClient(Context context, GrsBaseInfo baseInfo) {
        this.context = context;
    }

    public String synGetGrsUrl(String serviceName, String key) {
        int id = context.getResources().getIdentifier("base_url", "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id).replaceFirst("/$", "");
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
