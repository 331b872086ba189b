/*
 * Makes the GRS client's cached addresses expire once per process after the app's version code
 * changes, comparing it with the code stored at the last expiry.
 */
package com.hihonor.appmarket.utils;

import android.content.Context;

import com.hihonor.appmarket.network.xhttp.util.CacheUtil;
import com.hihonor.appmarket.network.xhttp.util.PackageUtil;
import com.hihonor.appmarket.network.xhttp.util.SafeUtil;
import com.hihonor.framework.network.grs.GrsClient;

public class GrsToolUtil {

    private static final String TAG = "GrsToolUtil";

    private static final String KEY_APP_VERSION = "key_app_version";

    private static volatile boolean hasCheckExpire = false;

    /**
     * 版本更新时清除grs缓存
     * 调用grs的forceExpire接口使缓存立即过期
     */
    public static void checkUrlExpire(Context context, GrsClient grsClient) {
        if (hasCheckExpire) {
            return;
        }
        CacheUtil cacheUtil = SafeUtil.getCache();
        if (cacheUtil == null) {
            return;
        }
        int currentVersionCode = PackageUtil.getVersionCode(context);
        int cacheVersionCode = cacheUtil.getInt(KEY_APP_VERSION, -1);
        // A first run reads -1 and so expires. For example, cached 100 and current 101 expire the
        // cache and store 101.
        if (currentVersionCode > 0 && currentVersionCode != cacheVersionCode) {
            grsClient.forceExpire();
            cacheUtil.putInt(KEY_APP_VERSION, currentVersionCode);
        }
        // This is not reached when no cache exists, so a later call tries again.
        hasCheckExpire = true;
    }
}
