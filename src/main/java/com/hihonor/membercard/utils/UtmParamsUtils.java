/*
 * Rewrites a URL before a WebView loads it. URLs whose host is one of the two hosts from
 * BaseWebActivityUtil get the utm_source=myhonor and utm_medium=honorapp parameters.
 * Knowledge-article URLs then get a fixed channel parameter. The two load methods apply both steps
 * in that order and only then hand the result to the WebView.
 */
package com.hihonor.membercard.utils;

import android.text.TextUtils;
import android.webkit.WebView;

import com.hihonor.secure.android.common.webview.UriUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtmParamsUtils {
    public static final String UTM_SOURCE = "utm_source";
    public static final String MYHONOR = "myhonor";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String HONOR_APP = "honorapp";
    private static List<String> shareValueList;
    /**
     * 为文档页面url添加渠道号
     *
     * @param jumpUrl 帮助的网页跳转url
     */
    public static String addKnowledgeChannel(String jumpUrl) {
        McLogUtils.d("addKnowledgeChannel");
        if (!TextUtils.isEmpty(jumpUrl)) {
            McLogUtils.d("url:".concat(jumpUrl));
        } else {
            McLogUtils.d("url = null");
        }

        // The channel is added only to URLs containing the knowledge servlet path that do not
        // already carry it, so calling this twice leaves one copy. For example,
        // ".../knowContextServlet?id=1" becomes ".../knowContextServlet?id=1&channel=10038".
        if (!TextUtils.isEmpty(jumpUrl) && jumpUrl.contains("/weknow/servlet/show/knowContextServlet")
                && !jumpUrl.contains("channel=10038")) {
            jumpUrl = jumpUrl.concat("&channel=10038");
            McLogUtils.d("addChannel");
        }
        McLogUtils.d("afterAddKnowledgeChannel:" + jumpUrl);
        return jumpUrl;
    }

    public static String addParamsUTM(String url) {
        McLogUtils.d("addParamsUTM url original:" + url);
        String host = UriUtil.getHostByURI(url);
        String hiouhost = BaseWebActivityUtil.getHihonorHost();
        String hmHost = BaseWebActivityUtil.getHonorHost();
        // UTM parameters are appended only when the URL passes isUrl and its host equals exactly
        // one of the two configured hosts; any other URL is returned unchanged.
        if (BaseWebActivityUtil.isUrl(url)
                && (TextUtils.equals(hmHost, host) || TextUtils.equals(hiouhost, host))) {
            Map<String, String> utmMap = new HashMap<>();
            utmMap.put(UTM_SOURCE, MYHONOR);
            utmMap.put(UTM_MEDIUM, HONOR_APP);
            url = AppUtil.appendParams(url, utmMap);
            McLogUtils.d("addParamsUTM url UTM_PARAMS:" + url);

        }
        return url;
    }

    public static void loadUrlByUtm(WebView webView, String url) {
        // The UTM step runs before the channel step, so the channel is appended after any UTM
        // parameters.
        url = UtmParamsUtils.addParamsUTM(url);
        url = UtmParamsUtils.addKnowledgeChannel(url);
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public static void loadUrlHeadersByUtm(WebView webView, String url, Map<String, String> map) {
        url = UtmParamsUtils.addParamsUTM(url);
        url = UtmParamsUtils.addKnowledgeChannel(url);
        // The headers map goes to the WebView unchanged; only the URL is rewritten.
        if (webView != null) {
            webView.loadUrl(url, map);
        }
    }
}
