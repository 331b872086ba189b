/* Stand-in for the security helper SDK (com.hihonor.secure), which no registry serves: the
 * members the code calls, doing their work through the Android platform. */
package com.hihonor.secure.android.common.webview;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public class UriUtil {
    public static String getHostByURI(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            String host = Uri.parse(url).getHost();
            return host == null ? "" : host;
        } catch (Exception e) {
            return "";
        }
    }

    /** True when the url's host is a listed domain or a subdomain of one. */
    public static boolean isUrlHostInWhitelist(String url, String[] whitelist) {
        String host = getHostByURI(url).toLowerCase(Locale.ROOT);
        if (host.isEmpty() || whitelist == null) {
            return false;
        }
        for (String entry : whitelist) {
            if (TextUtils.isEmpty(entry)) {
                continue;
            }
            String domain = entry.toLowerCase(Locale.ROOT);
            if (domain.startsWith(".")) {
                domain = domain.substring(1);
            }
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
