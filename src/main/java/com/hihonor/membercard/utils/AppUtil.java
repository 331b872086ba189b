/*
 * Shared helpers for the member card SDK: they build the common request header map, edit and read
 * URL query parameters, read the app's and MyHonor's package versions, identify the current
 * process and check location availability. getHeadMap combines language, the cached app version,
 * the SDK version, device serial and model, the account id from CacheSingle and the persisted tid
 * from getTid. The app's own version is looked up once and kept in static fields, while the
 * MyHonor version is read again on every call. isSuitMyHonorVersion chains an install check, a
 * version threshold and a scheme resolution, and each step runs only if the previous one passed.
 * appendParams edits many keys as plain strings, while changParamForKey and appendParameter split
 * the URL into java.net.URI parts and rebuild it.
 */
package com.hihonor.membercard.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.internal.McStore;
import com.hihonor.membercard.location.util.PermissionUtil;
import com.hihonor.secure.android.common.encrypt.hash.SHA;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CommonUtilsKt;
import unnamed.MiscHelperUtils;
import com.hihonor.mh.webview.cache.utils.NetUtils;

import unnamed.NetworkLoggerHelper;

/**
 * 应用相关工具类
 */
public final class AppUtil {
    public static final String MYHONOR_APP_NAME = "com.hihonor.phoneservice";

    /**
     * Taken from the default locale when the class loads; later system locale changes are not
     * reflected unless the field is reassigned.
     */
    public static Locale CHARACTER_LOCALE_CODE = Locale.getDefault();

    private static final String TAG = "AppUtil";

    /**
     * sAppVersionCode and sAppVersionName are filled together by updateVersionInfo, and a non-null
     * name marks both as loaded.
     */
    private static int sAppVersionCode;

    private static String sAppVersionName;

    /**
     * Overwritten on each getMyHonorVersionCode or getMyHonorVersionName call; set to 0 and ""
     * when the package is absent.
     */
    private static int sMyHonorVersionCode;

    private static String sMyHonorVersionName;

    private static Boolean needVerifyUrlDomain;

    private static String domain_pattern = "^[A-Za-z0-9.-]+$";

    private static List<String> subDomainMatchList = new ArrayList<>(Arrays.asList("hihonor.com"));

    /**
     * Same as getHeadMap(false), so the canary header is left out.
     */
    public static Map<String, String> getHeadMap() {
        return getHeadMap(false);
    }

    /**
     * 获取设备标识，不存在时生成并保存
     *
     * @return String
     */
    public static String getTid() {
        // The id is persisted through McStore, so after the first generation later calls return
        // the stored value. A new id is built only when the stored value is empty.
        String id = McStore.getUuid("recommend_randomUUID_forYou", "");
        if (TextUtils.isEmpty(id)) {
            try {
                // The result has the form "myhonor" followed by a random UUID string.
                id = String.format("myhonor%s", UUID.randomUUID().toString());
            } catch (Exception e) {
                McLogUtils.e(e);
            }
            McStore.setUuid("recommend_randomUUID_forYou", id);
        }
        return id;
    }

    /**
     * @param context Context
     * @return int
     */
    public static int getUid(Context context) {
        // Returns -1 when the app's own package cannot be found.
        int uid = -1;
        try {
            uid = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).uid;
        } catch (PackageManager.NameNotFoundException e) {
            McLogUtils.e("PackageManager.NameNotFoundException");
        }
        return uid;
    }

    /**
     * @param context Context
     * @return boolean
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            McLogUtils.i("isMainProcess, context is null");
            return false;
        }
        // The main process carries the package name, so equality with it identifies that process.
        // When the pid is not listed, getProcessName returns null and the result is false.
        String currentProcessName = getProcessName(context, android.os.Process.myPid());
        McLogUtils.i(String.format("MainProcessName:%s, currentProcessName:%s", context.getPackageName(),
                currentProcessName));
        return TextUtils.equals(context.getPackageName(), currentProcessName);
    }

    /**
     * @param context Context
     * @param name    process name
     * @return boolean
     */
    public static boolean isSubProcess(Context context, String name) {
        if (context == null) {
            McLogUtils.i("isSubProcess, context is null");
            return false;
        }
        String currentProcessName = getProcessName(context, android.os.Process.myPid());
        McLogUtils.i(String.format("SubProcessName:%s, currentProcessName:%s", name,
                currentProcessName));
        // Compared against the full process name given, not against a suffix.
        return TextUtils.equals(name, currentProcessName);
    }

    /**
     * 拼接URL参数
     *
     * @param sourceUrl  sourceUrl
     * @param headParams headParams
     * @return String
     */
    public static String appendParams(String sourceUrl, Map<String, String> headParams) {
        // A null URL gives an empty string, and a null or empty map gives the trimmed URL
        // unchanged.
        if (sourceUrl == null) {
            return "";
        }
        if (headParams == null || headParams.isEmpty()) {
            return sourceUrl.trim();
        }
        // Collects only keys not already in the URL, each as "key=value&"; the trailing '&' is
        // removed after the loop.
        StringBuffer paramsBuilder = new StringBuffer("");
        // Values are inserted as given, without URL encoding, and Matcher.quoteReplacement keeps
        // any '$' or '\' in a value literal during replacement.
        for (String key : headParams.keySet()) {
            // The key counts as present only as a parameter name (after '?' or '&'). Its value is
            // then rewritten, and the key is not appended again.
            if (Pattern.compile(CommonUtilsKt.concatThree("[?&]", key, "=")).matcher(sourceUrl).find()) {
                //替换参数
                sourceUrl = sourceUrl.replaceAll(CommonUtilsKt.concatThree("(?<=[?&])(", key, "=[^&]*)"), Matcher.quoteReplacement(NetworkLoggerHelper.newBuilderTwo(key, "=").append(headParams.get(key)).toString()));
            } else {
                //设置参数
                paramsBuilder.append(key);
                paramsBuilder.append("=");
                paramsBuilder.append(headParams.get(key));
                paramsBuilder.append("&");
            }
        }
        if (paramsBuilder.length() > 0) {
            paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
        }
        // Replacements above run on the untrimmed URL; trimming happens only here, before the
        // separator is chosen.
        String source = sourceUrl.trim();
        int length = source.length();
        int separatorIndex = source.indexOf("?");
        if (!TextUtils.isEmpty(paramsBuilder.toString())) {
            if (separatorIndex > -1) {
                //表示地址中已经带了参数
                length = length - 1;
                if (length == separatorIndex) {
                    //表示问号在最后一位，那么就不需要拼接&符号
                    source = new StringBuilder(source).append(paramsBuilder.toString()).toString();
                } else {
                    source = NetworkLoggerHelper.newBuilderTwo(source, "&").append(paramsBuilder.toString()).toString();
                }
            } else {
                source = NetworkLoggerHelper.newBuilderTwo(source, "?").append(paramsBuilder.toString()).toString();
            }
        }
        return source;
    }

    /**
     * 修改URL参数
     *
     * @param sourceUrl sourceUrl
     * @param key       key
     * @param value     value
     * @return String
     */
    public static String changParamForKey(String sourceUrl, String key, String value) {
        // An empty URL or key returns the input as it is.
        if (TextUtils.isEmpty(sourceUrl) || TextUtils.isEmpty(key)) {
            return sourceUrl;
        }
        try {
            // The URL is split into its components and rebuilt with the multi-argument URI
            // constructor, which quotes characters that are not legal in a URI.
            URI uri = new URI(sourceUrl);
            String scheme = uri.getScheme();
            String auth = uri.getUserInfo();
            String host = uri.getHost();
            int port = uri.getPort();
            String path = uri.getPath();
            String query = uri.getQuery();
            String ref = uri.getFragment();
            if (!TextUtils.isEmpty(query)) {
                // The lookbehind (?<![^&]) matches only at the start of the query or after '&', so
                // with key "a" and value "9", "a=1&ba=2" becomes "a=9&ba=2". A missing key leaves
                // the query as it was; no new parameter is added.
                query = query.replaceAll("(?<![^&])(" + key + "=[^&]*)", Matcher.quoteReplacement(key + "=" + value));
            }
            return new URI(scheme, auth, host, port, path, query, ref).toString();

        } catch (URISyntaxException e) {
            // A URL that fails to parse or rebuild is logged, and the original string is returned.
            McLogUtils.e("url changParameter err " + e);
        }
        return sourceUrl;
    }

    /**
     * 获取URL参数
     *
     * @param sourceUrl sourceUrl
     * @param key       key
     * @return String
     */
    public static String loadParamForKey(String sourceUrl, String key) {
        try {
            if (TextUtils.isEmpty(sourceUrl) || TextUtils.isEmpty(key)) {
                return "";
            }
            // Uri.getQueryParameter returns the decoded value. A missing or empty parameter, or
            // any exception, results in "".
            Uri uri = Uri.parse(sourceUrl);
            String result = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }
        return "";
    }

    /**
     * @param text      String
     * @param maxLength max length
     * @return String
     */
    public static String filterKeyWordsMaxLength(String text, int maxLength) {
        String resultStr = text;
        // text must not be null. Strings longer than maxLength are cut through substringAppend with
        // a "..." suffix.
        if (text.length() > maxLength) {
            resultStr = NetworkLoggerHelper.substringAppend(text, 0, maxLength , new StringBuilder(), "...");
        }
        // Strings of at most maxLength characters are returned as the same instance.
        return resultStr;
    }

    /**
     * @param context Context
     * @return int
     */
    public static int getVersionCode(Context context) {
        // The version is read from the package manager on the first successful lookup and then
        // served from the static cache.
        updateVersionInfo(context);
        return sAppVersionCode;
    }

    /**
     * @param context Context
     * @return String
     */
    public static String getVersion(Context context) {
        updateVersionInfo(context);
        return sAppVersionName;
    }

    private static void updateVersionInfo(Context context) {
        // A non-null name marks the cache as filled, and a failed lookup stores "" and 0, so it is
        // not retried. A null versionName from the package manager leaves the cache unfilled and
        // causes another lookup on the next call.
        if (sAppVersionName != null) {
            return;
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            sAppVersionName = packageInfo.versionName;
            sAppVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            sAppVersionName = "";
            sAppVersionCode = 0;

            McLogUtils.e("Failed to obtain app version info");
        }
    }

    /**
     * isConnectionAvailable
     *
     * @return boolean
     */
    public static boolean isConnectionAvailable(Context context) {
        // The status is logged on every call, and the Boolean from NetUtils is unboxed on return.
        Boolean status = NetUtils.isConnected(context);
        McLogUtils.e("network status:" + status);
        return status;
    }

    /**
     * @param context Context
     * @param pid     Integer
     * @return String
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns the name of the running process whose pid matches, or null if the list is null,
        // empty or has no match.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * CheckNotNull
     *
     * @param reference reference
     * @param t         t
     * @param <T>       <T>
     * @return T
     */
    public static <T> T checkNotNull(T reference, @Nullable Object t) {
        if (reference == null) {
            // The message is String.valueOf(t), so a null t produces the message "null".
            throw new NullPointerException(String.valueOf(t));
        }
        return reference;
    }

    /**
     * @param name String
     * @return boolean
     */
    public static boolean isAppInstalled(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            // Any exception, including NameNotFoundException for a missing package, is reported as
            // not installed.
            return context.getPackageManager().getPackageInfo(name, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否有应用可以处理该scheme
     *
     * @return boolean
     */
    private static boolean checkScheme(Context context, String scheme) {
        try {
            // True when at least one activity resolves an ACTION_VIEW intent with the default
            // category for the URI; parse or lookup errors are logged and give false.
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addCategory(Intent.CATEGORY_DEFAULT);
            mIntent.setData(Uri.parse(scheme));
            return !context.getPackageManager().queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        } catch (Exception e) {
            McLogUtils.e(e);
            return false;
        }
    }

    /**
     * isSuitMyHonorVersion
     *
     * @return boolean
     */
    public static boolean isSuitMyHonorVersion(Context context) {
        if (context == null) {
            return false;
        }

        // Inside the MyHonor app itself the install check is skipped, so the result there is
        // false.
        boolean isNotMyHonor = !TextUtils.equals(context.getPackageName(), AppUtil.MYHONOR_APP_NAME);
        boolean isInstallMyHonor = false;
        if (isNotMyHonor) {
            isInstallMyHonor = AppUtil.isAppInstalled(context, AppUtil.MYHONOR_APP_NAME);
        }

        boolean isSuitVersion = false;
        if (isInstallMyHonor) {
            // Only a version code strictly above this fixed value passes, and
            // getMyHonorVersionCode reads the package again each time.
            isSuitVersion = AppUtil.getMyHonorVersionCode(context) > 110000257;
        }

        boolean isScheme = false;
        if (isSuitVersion) {
            // Last gate: some activity must handle this MyHonor dispatch scheme.
            isScheme = checkScheme(context, "honorphoneservice://dispatchapp/openMemberSdk");
        }

        McLogUtils.d(String.format("isNotMyHonor:%s, isInstallMyHonor:%s, isSuitVersion:%s, isScheme:%s", isNotMyHonor, isInstallMyHonor, isSuitVersion, isScheme));
        // Each flag can be true only when the one before it is, so the conjunction equals
        // isScheme.
        return isInstallMyHonor && isSuitVersion && isScheme;
    }

    /**
     * 系统定位是否可用且已授予定位权限
     *
     * @return boolean
     */
    public static boolean hasPermission() {
        // Both checks use the application from McSingle: system location must be switched on and
        // the location permission from PermissionUtil granted.
        return isSystemLocationAvailable(McSingle.getApplication())
                && PermissionUtil.isPermissionGranted(McSingle.getApplication(), PermissionUtil.LOCATION_PERMISSION);
    }

    /**
     * GPS或网络定位是否开启
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isSystemLocationAvailable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        // Either provider being enabled is enough, and a missing LocationManager gives false.
        if (locationManager != null) {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return gpsEnabled || networkEnabled;
    }

    /**
     * @return int
     */
    public static int getMyHonorVersionCode(Context context) {
        updateMyHonorVersionCode(context);
        return sMyHonorVersionCode;
    }

    /**
     * @param context Context
     * @return String
     */
    public static String getMyHonorVersionName(Context context) {
        updateMyHonorVersionCode(context);
        return sMyHonorVersionName;
    }

    private static void updateMyHonorVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // There is no caching here: every call queries the package manager, and a missing
            // MyHonor package resets the fields to 0 and "".
            PackageInfo packageInfo = pm.getPackageInfo(MYHONOR_APP_NAME, 0);
            sMyHonorVersionCode = packageInfo.versionCode;
            sMyHonorVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            sMyHonorVersionCode = 0;
            sMyHonorVersionName = "";
        }
    }

    public static Map<String, String> getHeadMap(boolean isGray) {
        // Any exception stops the filling: headers added before it stay in the map, later ones are
        // missing, and the partial map is returned.
        Map<String, String> headers = new HashMap<>();
        try {
            headers.put("lang", LanguageUtils.getSystemLanguage());
            headers.put("country", LanguageUtils.getSystemCountry());
            headers.put("appVersionCode", String.valueOf(getVersionCode(McSingle.getApplication())));
            headers.put("appVersionName", getVersion(McSingle.getApplication()));
            headers.put("AppId", ToolsUtil.getPackageName(McSingle.getApplication()));
            headers.put("Brand", "HONOR");
            headers.put("MemberSdkVersion", McSingle.getInstance().getSdkVersion());
            String accountId = CacheSingle.getCache().getUserId();
            // The serial number and the account id are each sent twice, once as a SHA-256 hash and
            // once as read.
            headers.put("HonorSN", SHA.sha256Encrypt(ToolsUtil.getSN()));
            headers.put("HonorSNVisual", ToolsUtil.getSN());
            headers.put("HonorModel", ToolsUtil.getModel());
            headers.put("HonorUserID", SHA.sha256Encrypt(accountId));
            headers.put("HonorUid", accountId);
            headers.put("HonorTdid", getTid());
            headers.put("gradeVersion", "V2");
            // Only the gray variant adds the canary header.
            if (isGray) {
                headers.put("x-honor-canary", "gray");
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }
        return headers;
    }

    public static String appendParameter(String baseUrl, String key, String value) {
        // An empty key or URL returns the URL unchanged. Otherwise "key=value" is built first and
        // becomes the whole query when the URL has none.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        String currentParam = MiscHelperUtils.concatThree(key, "=", value);
        try {
            URI uri = new URI(baseUrl);
            String scheme = uri.getScheme();
            String auth = uri.getUserInfo();
            String host = uri.getHost();
            int port = uri.getPort();
            String path = uri.getPath();
            String query = uri.getQuery();
            String ref = uri.getFragment();
            String currentQuery;
            if (!TextUtils.isEmpty(query)) {
                // key "b", value "2": an empty query gives "b=2", "a=1" gives "a=1&b=2", "b="
                // gives "b=2", and "b=5" stays unchanged. The key must be a whole parameter name:
                // "ab=1" gives "ab=1&b=2".
                if (!Pattern.compile("(?<![^&])" + key + "=").matcher(query).find()) {
                    currentParam = query + "&" + currentParam;
                } else {
                    // The existing value is read with android.net.Uri from the full URL, while the
                    // query text itself comes from java.net.URI.
                    String oldValue = Uri.parse(baseUrl).getQueryParameter(key);
                    if (TextUtils.isEmpty(oldValue)) {
                        //参数值为空时，替换为新值
                        currentParam = query.replaceAll("(?<![^&])(" + key + "=[^&]*)", Matcher.quoteReplacement(key + "=" + value));
                    } else {
                        //参数已有值时，原样返回
                        currentParam = query;
                    }
                }
            }
            currentQuery = currentParam;
            // The URL is rebuilt from its parts with the new query; any exception is logged and
            // the original baseUrl returned.
            return new URI(scheme, auth, host, port, path, currentQuery, ref).toString();
        } catch (Exception e) {
            McLogUtils.e("url appendParameter err " + e);
        }
        return baseUrl;
    }
}
