/*
 * Routes a link to an opener chosen by its type string and holds the URL checks that routing uses.
 * openWithWebActivity is the entry point. An intent URI is launched directly, an external link
 * goes to the system browser through startSystemWeb, and an in-app link goes to openWithWebView.
 * openWithWebView first offers the link to McNavigate and otherwise starts one of four web
 * activities, picked by the numeric flag, passing the url, title and tag extras. Within this
 * class, the two static mall fields are written only by parseUrlForMall.
 */
package com.hihonor.membercard.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.hihonor.membercard.internal.McStore;
import com.hihonor.membercard.loader.McLoader;
import com.hihonor.membercard.navigate.McNavigate;
import com.hihonor.membercard.ui.webview.CommonWebWenXinAcitivity;
import com.hihonor.membercard.ui.webview.McCommonWebActivity;
import com.hihonor.membercard.ui.webview.McCommonWebMemberAcitivity;
import com.hihonor.membercard.ui.webview.McCommonWebMemberGroupAcitivity;
import com.hihonor.secure.android.common.webview.UriUtil;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseWebActivityUtil {

    /**
     * Passed as the fallback to McStore.getMember in isH5InDarkModeList; each comma-separated
     * entry is matched as a substring of the URL.
     */
    public static final String PAGE_H5_ADAPTER_TO_DARK_MODE = "minisite,privacy,open_source_license";

    /**
     * Extra keys used by startActivity and initIntent for the URL, the title and the numeric flag;
     * the receiving activities must read the same keys.
     */
    public static final String INTENT_URL = "url";

    public static final String INTENT_TITLE = "title";

    public static final String INTENT_MODULE_TAG = "tag";

    /**
     * 隐私声明来源
     */
    public static final String INTENT_FROM_PRIVACY = "fromPrivacy";


    protected static final String URL_PATTEN =
            "((http|ftp|https)://)(([a-zA-Z0-9._-]+\\.[a-zA-Z]{2,6})"
                    + "|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))"
                    + "(:[0-9]{1,4})*([/\\?][\\s\\S]*)?";

    /**
     * Set by parseUrlForMall for flag 80: the mall URL cut before its cid parameter, and the
     * matching cid=value pair.
     */
    protected static String mHonorMallUrl = null;

    protected static String mCidHonorMallUrl = null;

    protected static String mRedirectUrl = null;

    protected static final Pattern pattern = Pattern.compile(URL_PATTEN, Pattern.CASE_INSENSITIVE);

    /**
     * 启动Activity
     *
     * @param context Context
     * @param title title
     * @param url url
     * @param type type
     * @return true - open success
     */
    public static boolean openWithWebActivity(Context context, @Nullable String title, String url, String type) {
        // Links that isHonorMall accepts get flag 73 and all others -100; both reach
        // McCommonWebActivity and are passed on as the tag extra.
        int openFlag = BaseWebActivityUtil.isHonorMall(url) ? 73 : -100;
        return openWithWebActivity(context, title, url, type, openFlag);
    }

    /**
     * 按打开类型处理链接
     *
     * @param context Context
     * @param title title
     * @param url url
     * @param type type
     * @param flaging flag
     * @return true - open success
     */
    public static boolean openWithWebActivity(Context context, @Nullable String title, String url, String type,
                                              int flaging) {
        // Rejecting an empty type also keeps a null String out of the switch, which would throw.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(url)) {
            return false;
        }
        switch (type) {
            case "APK":
                try {
                    // The URL is parsed as an intent URI. The component and selector are cleared
                    // and the browsable category is added, so the system resolves the launch among
                    // browsable activities instead of a target named in the URI. A parse error or
                    // a missing handler is logged and the method returns false.
                    Intent intent = Intent.parseUri(url, 0);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                    return true;
                } catch (Exception exception) {
                    McLogUtils.e(exception);
                }
                break;
            case "OUT":
                // OUT and IN links must pass isUrl; one that fails opens nothing and the method
                // returns false.
                if (isUrl(url)) {
                    return startSystemWeb(context, url);
                }
                break;
            case "IN":
            case "R_IN":
                if (isUrl(url)) {
                    openWithWebView(context, title, url, flaging);
                }
                break;

            default:
                break;
        }
        return false;
    }


    private static String convertToHiHonor(@Nullable String url) {
        return !TextUtils.isEmpty(url) ? url.replace(".brand.example", ".hibrand.example") : "";
    }


    /**
     * 销毁H5页面.
     *
     * @param webview .
     */
    public static void destroyWeb(WebView webview) {
        if (webview != null) {
            // The view is detached from its parent first, because destroy must only run on a
            // WebView outside the view hierarchy; JavaScript and loading are stopped before
            // teardown.
            ViewParent viewParent = webview.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(webview);
            }
            webview.getSettings().setJavaScriptEnabled(false);
            webview.stopLoading();
            webview.clearHistory();
            webview.removeAllViews();
            webview.destroy();
        }
    }

    /**
     * 转换后的域名
     *
     * @return url
     */
    public static String getHiHonorDomain() {
        return convertToHiHonor(getHonorDomain());
    }

    /**
     * 转换后的host
     *
     * @return string
     */
    public static String getHihonorHost() {
        return convertToHiHonor(getHonorHost());
    }

    /**
     * 配置的域名
     *
     * @return string
     */
    public static String getHonorDomain() {
        return McLoader.INSTANCE.getString("HONOR_DOMAIN_URL");
    }


    /**
     * 配置的host
     *
     * @return string
     */
    public static String getHonorHost() {
        return McLoader.INSTANCE.getString("HONOR_HOST");
    }

    /**
     * 根据指定key 获取cookie
     *
     * @param cookieStr cookie
     * @param key key
     * @return String
     */
    @Nullable
    public static String getSpecifiedCookie(String cookieStr, String key) {
        // Returns the trimmed text after the first = in the first ;-separated segment that
        // contains key anywhere, name or value included; for "a=1; token=xyz" and token this gives
        // xyz. Null input or no match gives null.
        if (cookieStr != null) {
            String[] cookieArr = cookieStr.split(";");
            for (String innerCookie : cookieArr) {
                int eqIndex = innerCookie.indexOf('=');
                if (innerCookie.contains(key) && eqIndex >= 0) {
                    return innerCookie.substring(eqIndex + 1).trim();
                }
            }
        }
        return null;
    }

    /**
     * 跳转外部浏览器打开网址
     *
     * @param activity Activity
     * @param url url
     */
    public static void gotoBrowser(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException warn) {
            McLogUtils.e(warn);
        }
    }

    private static void initIntent(@Nullable String title, String url, int flaging, Intent intent) {
        // Only flag 80 records the mall URL parts; setFlags replaces any flags the intent already
        // had with CLEAR_TOP.
        if (80 == flaging) {
            parseUrlForMall(url);
        }
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_MODULE_TAG, flaging);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * 判断url是否在深色页面H5的配置列表中
     *
     * @param context context
     * @param url url
     */
    public static boolean isH5InDarkModeList(Context context, String url) {
        // For example, a URL containing /privacy/ matches the default entry privacy; the first
        // matching entry ends the scan.
        String backWhiteListStr = McStore.getMember("mc_dark_mode_list", PAGE_H5_ADAPTER_TO_DARK_MODE);
        String[] whiteList = backWhiteListStr.split(",");
        for (String darkModeUrl : whiteList) {
            if (url.contains(darkModeUrl)) {
                McLogUtils.d("isH5InDarkModeList,success" + "=" + "true");
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为转换后的域名
     *
     * @param url url
     * @return boolean
     */
    public static boolean isHiHonorDomain(String url) {
        // The leading dot keeps the two suffix checks apart: host m.hibrand.example does not end
        // with .brand.example; an empty host gives false.
        String host = UriUtil.getHostByURI(url);
        return !TextUtils.isEmpty(host) && host.endsWith(".hibrand.example");
    }

    /**
     * 判断是否为原域名
     *
     * @param url String
     * @return boolean
     */
    public static boolean isHonorDomain(String url) {
        String host = UriUtil.getHostByURI(url);
        return !TextUtils.isEmpty(host) && host.endsWith(".brand.example");

    }

    /**
     * 是否商城
     *
     * @param url url
     * @return true - mall
     */
    public static boolean isHonorMall(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        String honorDomainUrl = BaseWebActivityUtil.getHonorDomain();
        List<String> list = Arrays.asList("/cn/m", "/cn/sale",
                "/cn/msale", "/cn/asale/",
                "/cn/shop");
        for (String url2 : list) {
            if (url.startsWith(honorDomainUrl + url2)) {
                return true;
            }
        }

        String hiHonorDomainUrl = BaseWebActivityUtil.getHiHonorDomain();
        for (String url2 : list) {
            if (url.startsWith(hiHonorDomainUrl + url2)) {
                return true;
            }
        }

        return false;
    }


    /**
     * 是否亲选链接
     *
     * @param url url
     * @return true - 是
     */
    public static boolean isQinXuan(String url) {
        // Same two-pass prefix test against HONOR_QINXUAN_URL and its rewrite; an empty config
        // fails both passes.
        String honorQinxuan = McLoader.INSTANCE.getString("HONOR_QINXUAN_URL");
        boolean isQinXuan = false;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(honorQinxuan) && url.startsWith(honorQinxuan)) {
            isQinXuan = true;
        }
        if (!isQinXuan) {
            String qinXuanUrlHiHonor = convertToHiHonor(honorQinxuan);
            isQinXuan = !TextUtils.isEmpty(url) && !TextUtils.isEmpty(qinXuanUrlHiHonor)
                    && url.startsWith(qinXuanUrlHiHonor);
        }
        return isQinXuan;
    }


    /**
     * 判断是否为URL
     *
     * @param url url
     * @return boolean
     */
    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }

    /**
     * 打开 Activity
     *
     * @param context context
     * @param title title
     * @param url url
     * @param flaging flag
     */
    public static void openWithWebView(Context context, @Nullable String title, String url, int flaging) {
        // When McNavigate reports the link handled, no web activity is started.
        if (McNavigate.navigate(context, url)) {
            return;
        }
        Intent intent = new Intent();
        initIntent(title, url, flaging, intent);
        // Only 70, 72 and 333 select dedicated activities; any other flag opens
        // McCommonWebActivity.
        switch (flaging) {
            case 70:
                startActivity(context, McCommonWebMemberAcitivity.class, title, url, flaging);
                break;
            case 72:
                startActivity(context, McCommonWebMemberGroupAcitivity.class, title, url, flaging);
                break;
            case 333:
                startActivity(context, CommonWebWenXinAcitivity.class, title, url, flaging);
                break;
            default:
                startActivity(context, McCommonWebActivity.class, title, url, flaging);
                break;
        }


    }

    /**
     * 非本地文件链接交给外部应用打开
     *
     * @param url url
     * @param activity activity
     * @return true - 已处理
     */
    public static boolean overrideUrlLoading(String url, Activity activity) {
        boolean result = false;
        url = UtmParamsUtils.addParamsUTM(url);
        if (url != null) {
            if (url.startsWith("mailto:")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException warn) {
                    McLogUtils.e(warn);
                }
                result = true;
            } else if (!url.startsWith("file:///")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException warn) {
                    McLogUtils.e(warn);
                }
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    private static void parseUrlForMall(String urlStr) {
        Uri uri = Uri.parse(urlStr);
        try {
            String tagUrl = "";
            if (!TextUtils.isEmpty(uri.getQueryParameter("cid"))) {
                tagUrl = "cid" + "="
                        + (!TextUtils.isEmpty(uri.getQueryParameter("cid")) ? uri
                        .getQueryParameter("cid") : "");
                mCidHonorMallUrl = tagUrl;
                // If neither ?cid= nor &cid= occurs literally, substring gets -1 and throws; the
                // catch then leaves mHonorMallUrl as it was, while mCidHonorMallUrl has already
                // been updated.
                int cidIndex = urlStr.indexOf("?cid=");
                if (cidIndex < 0) {
                    cidIndex = urlStr.indexOf("&cid=");
                }
                mHonorMallUrl = urlStr.substring(0, cidIndex);
                McLogUtils.i("mHonorMallUrl:" + mHonorMallUrl);
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }

    private static void startActivity(Context context, Class<?> activity, String title, String url,
                                      int flaging) {
        Intent intent = new Intent(context, activity);
        // A context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_URL, url);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_MODULE_TAG, flaging);
        context.startActivity(intent);
    }

    /**
     * 启动h5  原生浏览器
     *
     * @param context Context
     * @param url url
     * @return boolean
     */
    public static boolean startSystemWeb(Context context, String url) {
        // Returns false only when no app handles the VIEW intent; other exceptions propagate.
        String addParamsUtm = UtmParamsUtils.addParamsUTM(url);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(addParamsUtm));
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException warn) {
            McLogUtils.e(warn);
            return false;
        }
    }
}
