/* Stand-in for the route lookup client (com.hihonor.framework GRS), which no registry serves: the
 * route service is not rebuilt, so no route is known; the issue country comes from the locale. */
package com.hihonor.framework.network.grs;

import android.content.Context;

public class GrsBaseInfo {
    private final Context context;
    private String appName;
    private String serCountry;

    public GrsBaseInfo() {
        this(null);
    }

    public GrsBaseInfo(Context context) {
        this.context = context;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }

    public String getIssueCountry() {
        return GrsApp.getInstance().getIssueCountryCode(context);
    }
}
