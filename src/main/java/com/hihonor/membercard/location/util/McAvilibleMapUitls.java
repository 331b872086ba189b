/*
 * Builds a fixed list of three map apps, each pairing a localized display name with a package
 * name, and narrows it to those the package manager reports as installed. getMapAppList calls
 * mapsList and then isAppExist for each entry, keeping the list order. If anything throws during
 * that pass, the exception is logged and the method returns whatever entries it had already
 * collected, which may be none.
 */
package com.hihonor.membercard.location.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.hihonor.membercard.R;
import com.hihonor.membercard.entity.McMapEntity;
import com.hihonor.membercard.utils.McLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 判断应用是否存在
 */
public class McAvilibleMapUitls {
    /**
     * Log tag used only when isAppExist reports a package lookup failure.
     */
    private static final String TAG = "isAvilibleUitls";

    /**
     * 百度地图包名
     */
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * 高德地图包名
     */
    private static final String GAODE_MAP = "com.autonavi.minimap";
    /**
     * 腾讯地图包名
     */
    public static final String TENGXUN_MAP = "com.tencent.map";

    /**
     * 已安装地图列表
     *
     * @param context 上下文
     * @return maps
     */
    public static List<McMapEntity> getMapAppList(Context context) {
        // Created before the try block so callers always get a list, empty or partial, and never
        // null.
        List<McMapEntity> maps = new ArrayList<>();
        try {
            List<McMapEntity> mapList = mapsList(context);
            for (int i = 0; i < mapList.size(); i++) {
                if (isAppExist(context, mapList.get(i).getPackageName())) {
                    maps.add(mapList.get(i));
                }
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }
        return maps;
    }

    /**
     * Returns true only when getApplicationInfo finds the package. A missing package throws
     * NameNotFoundException, which is logged and becomes false, so each absent map app adds one
     * error log line. A null context or package manager also gives false.
     */
    public static boolean isAppExist(@NonNull Context context, @NonNull String packageName) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager;
        ApplicationInfo applicationInfo;
        try {
            packageManager = context.getPackageManager();
            if (packageManager != null) {
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                if (applicationInfo != null) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            McLogUtils.e(TAG, e, "PackageManager.NameNotFoundException");
        }
        return false;
    }

    /**
     * 所有地图列表
     *
     * @param context context
     * @return 地图列表
     */
    public static List<McMapEntity> mapsList(Context context) {
        List<McMapEntity> maps = new ArrayList<>();
        // The order added here is the order getMapAppList returns: TENGXUN_MAP first, then the
        // other two.
        maps.add(new McMapEntity(context.getResources().getString(R.string.map_tencent),
                TENGXUN_MAP));
        maps.add(new McMapEntity(context.getResources().getString(R.string.map_baidu), BAIDU_MAP));
        maps.add(new McMapEntity(context.getResources().getString(R.string.map_autonavi),
                GAODE_MAP));
        return maps;
    }
}
