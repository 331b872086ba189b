/*
 * Adds WebView page helpers to BaseWebActivityUtil. isRedirect matches a URL against a
 * comma-separated list of prefixes read from CacheSingle. onReceivedSslError aborts the page load
 * on any SSL error. setScreenOrientation locks phones to their current orientation but leaves pads
 * free to rotate.
 */
package com.hihonor.membercard.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.hihonor.membercard.internal.CacheSingle;

public class WebActivityUtil extends BaseWebActivityUtil {

    public static final String IS_SHOW_SHARE = "isShowShare";

    public static final String TPYE_OF_SERVICE_TOKEN = "st";

    public static final String TYPE_OF_ACCESS_TOKEN = "at";

    public static final String INTENT_GROWTH_URL = "growthUrl";

    /**
     * method for checking and jump
     *
     * @param url url
     * @return flag whether redirect for url
     */
    public static boolean isRedirect(String url) {
        // The inherited prefix list is read from the cache lazily and kept once set. If the cache
        // returns null, the read is retried on the next call.
        if (mRedirectUrl == null) {
            mRedirectUrl = CacheSingle.getCache().getRedirectUrl();
        }
        McLogUtils.d("重定向页面配置 url:", mRedirectUrl, url);
        if (TextUtils.isEmpty(mRedirectUrl) || TextUtils.isEmpty(url)) {
            return false;
        }
        String[] mRedirectUrlArray = mRedirectUrl.split(",");
        for (String urlPrefix : mRedirectUrlArray) {
            if (url.startsWith(urlPrefix)) {
                return true;
            }
        }
        return false;
    }

    public static void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling the handler stops the load for every SslError, whatever its type.
        handler.cancel();
    }

    public static void setScreenOrientation(Activity activity, WebView view) {
        if (activity == null) {
            return;
        }
        // On phones, the orientation the activity currently has is locked. On devices that
        // isPadOrTahiti accepts, the system chooses the orientation.
        if (!AndroidUtil.isPadOrTahiti(activity)) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
