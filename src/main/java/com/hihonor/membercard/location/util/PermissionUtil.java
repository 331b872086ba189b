/*
 * Static helpers for runtime permissions: checking grants, checking whether the app's manifest
 * declares permissions, and reading shouldShowRequestPermissionRationale across a set of
 * permissions. No state is shared; each method queries ContextCompat, ActivityCompat or the
 * package manager directly.
 */
package com.hihonor.membercard.location.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hihonor.membercard.utils.McLogUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 权限校验
 */
public class PermissionUtil {

    /**
     * 定位权限
     */
    public static final String[] LOCATION_PERMISSION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * 检查是否有某个权限
     *
     * @param context    context
     * @param permission permission
     * @return 是否已授予
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查是否有权限
     */
    public static boolean isPermissionGranted(Context context, String[] permissions) {
        // A null or empty array counts as granted. Otherwise the first permission that is not
        // granted ends the loop with false.
        boolean hasPermission = true;
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                }
            }
        }
        return hasPermission;
    }

    /**
     * 判断应用的AndroidManifest文件中是否已经注册了permission这个权限
     */
    public static boolean isAppHasPermission(Application application, String[] permissions) {
        // Checks the manifest's requested permissions, not runtime grants. An empty request counts
        // as declared, and a failed package lookup counts as not declared.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        boolean flag = true;
        try {
            PackageInfo pif = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS);
            List<String> requestedPermissionList = Arrays.asList(pif.requestedPermissions);
            for (String permission : permissions) {
                if (!requestedPermissionList.contains(permission)) {
                    flag = false;
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            McLogUtils.e("PermissionUtil", e, "PackageManager.NameNotFoundException");
            return false;
        }
        return flag;
    }

    /**
     * 禁止提示权限
     */
    public static boolean isForbiddenPermission(Activity context, String[] request) {
        if (context == null) {
            return false;
        }
        // Returns true as soon as one permission has no rationale to show. For example, with
        // {coarse, fine} where only fine returns false, the result is true. An empty request gives
        // false. shouldShowRequestPermissionRationale is also false for a permission never
        // requested, so true alone does not mean the user blocked the prompt.
        boolean preShare = false;
        for (String permission : request) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                preShare = false;
            } else {
                preShare = true;
                break;
            }
        }
        return preShare;
    }

    /**
     * 检查是否包含定位权限
     */
    public static boolean isLocationPermission(String[] permission) {
        // True if any element is one of the two LOCATION_PERMISSION entries. An empty array gives
        // false.
        boolean flag = false;
        List<String> locationPermissions = Arrays.asList(PermissionUtil.LOCATION_PERMISSION);
        for (String item : permission) {
            if (locationPermissions.contains(item)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 是否展示请求权限ui
     */
    public static boolean isShowUi(Activity activity, String[] request) {
        if (activity == null) {
            return false;
        }
        // True only when every permission has a rationale to show, and the first one without a
        // rationale returns false. An empty request gives true here, while isForbiddenPermission
        // gives false for the same input.
        boolean preShare = true;
        for (String permission : request) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                preShare = false;
                return preShare;
            }
        }
        return preShare;
    }
}
