/*
 * Process-wide singleton that gathers report entries. Providers register once, and each report
 * pulls their maps merged together. The caller can also add the app's package name and version.
 * Providers are kept in a copy-on-write list, so registering during a merge is allowed and that
 * merge sees the list as it was.
 */
package com.hihonor.hm.networkkit.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects what the client and its strategies register about themselves, and adds it with the
 * app's own data to each report.
 */
public final class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();
    private final List<IReportInfo> mProviders = new CopyOnWriteArrayList<>();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void addReportInfoProvider(@NonNull IReportInfo provider) {
        mProviders.add(provider);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Map<String, Object> getStrategyReportInfoMap() {
        // ConcurrentHashMap rejects null keys and values, so provider maps must not hold nulls or
        // putAll throws NullPointerException. When keys clash, the later-registered provider's
        // value wins.
        Map<String, Object> map = new ConcurrentHashMap<>();
        for (IReportInfo provider : mProviders) {
            Map info = provider.getReportInfo();
            if (info != null) {
                map.putAll(info);
            }
        }
        return map;
    }

    public void putCommonInfo(@NonNull Map<String, Object> info) {
        // Merges into the caller's map, overwriting any keys it already holds.
        info.putAll(getStrategyReportInfoMap());
    }

    public void putContextInfo(@NonNull Context context, @NonNull Map<String, Object> info) {
        info.put("package_name", context.getPackageName());
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("app_version", packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
            // the own package is always installed
        }
    }
}
