/*
 * Builds a list of PackageInfo for installed apps. It asks the package manager for every activity
 * that handles ACTION_MAIN and keeps the distinct package names. It then adds a fixed list of
 * names and looks up each name's PackageInfo with the same flags. Names that are not installed or
 * fail the lookup are logged and left out, and any other failure yields an empty list.
 */
package com.hihonor.appmarket.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class InstalledPackageKit {
    private static final String TAG = "InstalledPackageKit";

    @SuppressLint("QueryPermissionsNeeded")
    public static List<PackageInfo> queryFromIntent(Context context, int packageFlag) {
        try {
            // No category is set, so matches are not limited to launcher entries.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, packageFlag);
            // The set removes duplicates where one package has several matching activities, and
            // its iteration order, which sets the order of the result, is undefined.
            HashSet<String> hashSet = new HashSet<>();
            int size = resolveInfoList == null ? 0 : resolveInfoList.size();
            for (int i = 0; i < size; i++) {
                ResolveInfo resolveInfo = resolveInfoList.get(i);
                if (resolveInfo != null && resolveInfo.activityInfo != null) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    String packageName = activityInfo.packageName;
                    if (TextUtils.isEmpty(packageName)) {
                        continue;
                    }
                    hashSet.add(packageName);
                }
            }
            // These are added whether or not the query found them; any that are not installed are
            // dropped by the lookup below.
            hashSet.addAll(NO_MAIN_ACTIVITY_APP_LIST);
            List<PackageInfo> packageInfoList = new ArrayList<>(hashSet.size());
            for (String packageName : hashSet) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, packageFlag);
                    packageInfoList.add(packageInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    MarketLog.e(TAG, "package info not found for name: ".concat(packageName));
                } catch (Exception ex) {
                    MarketLog.e(TAG, "queryFromIntent error: " + ex.getMessage());
                }
            }
            return packageInfoList;
        } catch (Exception ex) {
            return new ArrayList<>();
        }
    }

    /**
     * This is read only when the method runs, so declaring it after the method does not affect
     * static initialisation.
     */
    private static final List<String> NO_MAIN_ACTIVITY_APP_LIST = Arrays.asList(
            "com.hihonor.search",
            "com.hihonor.id",
            "com.hihonor.android.pushagent",
            "com.hihonor.hiboard",
            "com.hihonor.detectrepair",
            "com.hihonor.quickengine",
            "com.hihonor.intelligentmessage",
            "com.hihonor.hncloud",
            "com.hihonor.servicecenter");
}
