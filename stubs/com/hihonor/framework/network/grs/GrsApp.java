/* Stand-in for the route lookup client (com.hihonor.framework GRS), which no registry serves: the
 * route service is not rebuilt, so no route is known; the issue country comes from the locale. */
package com.hihonor.framework.network.grs;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The country of the device's default locale, upper case, or "UNKNOWN". */
    public String getIssueCountryCode(Context context) {
        String country = Locale.getDefault().getCountry();
        return TextUtils.isEmpty(country) ? "UNKNOWN" : country.toUpperCase(Locale.ROOT);
    }
}
