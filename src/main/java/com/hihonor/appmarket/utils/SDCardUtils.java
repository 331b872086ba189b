package com.hihonor.appmarket.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.hihonor.appmarket.base.BaseApplication;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Storage size helpers. The size methods return 0 when external storage is not mounted or any
 * error occurs.
 */
public class SDCardUtils {
    private static final long DEFAULT_THRESHOLD_MAX_BYTES = 1073741824;
    private static final String METHOD_GET_STORAGE_LOW_BYTES = "getStorageLowBytes";
    private static final String TAG = "SDCardUtils";
    private static volatile long sFilesDirSize = 0;
    private static volatile long sSdcardAvailableSize = 0;
    private static volatile Map<String, Long> sDataDirSizeDetail = new HashMap();
    private static volatile long SCacheDirSize = 0;
    /**
     * 0 means not fetched yet. It is filled once from StorageManager, capped at 1 GiB, and shared
     * by every path.
     */
    public static volatile long sStorageLowBytes = 0;

    public static class SdcardState {
        public static final int STATE_INSUFFICIENT = 2;
        public static final int STATE_LOSE = 0;
        public static final int STATE_OK = 1;
    }

    public static int checkSdcardIsAvailable(long j, String str) {
        return checkSdcardIsAvailable(j, str, "");
    }

    /**
     * Returns an SdcardState value. It is 0 when storage is not mounted, str is null or StatFs
     * fails. It is 2 when free bytes < j + reserve, e.g. 500 MB free, j 200 MB and a 400 MB
     * reserve give 2. Otherwise it is 1. str2 is only logged.
     */
    public static int checkSdcardIsAvailable(long j, String str, String str2) {
        try {
            if (!isSdcardAvailable() || str == null) {
                return 0;
            }
            StatFs statFs = new StatFs(str);
            long availableBlocksLong = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            if (sStorageLowBytes == 0) {
                sStorageLowBytes = getStorageLowBytes(BaseApplication.mApplicationContext, str);
            }
            MarketLog.i(TAG, "checkSdcardIsAvailable: availableSize is " + availableBlocksLong + ",miniSize is " + j + ",sStorageLowBytes is " + sStorageLowBytes + ",from is " + str2);
            return availableBlocksLong < j + sStorageLowBytes ? 2 : 1;
        } catch (Exception unused) {
            return 0;
        }
    }

    public static long getCacheDirSize(Context context) {
        try {
            if (!isSdcardAvailable()) {
                return 0;
            }
            // A positive cached size is returned instead of walking the folder.
            if (SCacheDirSize > 0) {
                return SCacheDirSize;
            }
            return getFolderSize(context.getCacheDir().getCanonicalPath());
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Fills map with byte totals: the external files root under its own name, then each direct
     * subfolder under its own name. The return value is 0 on every path. The scan is skipped while
     * sDataDirSizeDetail holds entries, and a null external files dir ends up in the catch.
     */
    public static long getExtDataDirSizeDetail(Context context, Map<String, Long> map) {
        int j = 0;
        try {
            if (!isSdcardAvailable()) {
                return 0;
            }
            if (!sDataDirSizeDetail.isEmpty()) {
                return 0;
            }
            String canonicalPath = context.getExternalFilesDir(null).getCanonicalPath();
            File file = new File(canonicalPath);
            getFolderSizeMap(canonicalPath, map, file.getName());
            if (!file.isDirectory()) {
                return 0;
            }
            File[] listFiles = file.listFiles();
            // A child that is a plain file is skipped, so every subfolder is measured.
            while (listFiles != null && j < listFiles.length) {
                if (listFiles[j].isDirectory()) {
                    getFolderSizeMap(listFiles[j].getCanonicalPath(), map, listFiles[j].getName());
                }
                j++;
            }
            return 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    public static long getFilesDirSize(Context context) {
        try {
            if (!isSdcardAvailable()) {
                return 0;
            }
            if (sFilesDirSize > 0) {
                return sFilesDirSize;
            }
            return getFolderSize(context.getFilesDir().getCanonicalPath());
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Recursively sums file lengths. It throws IllegalArgumentException when str is not a
     * directory or a subfolder's canonical path fails. A folder whose listFiles returns null adds
     * 0.
     */
    public static long getFolderSize(String str) {
        int j = 0;
        File file = new File(str);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            long j2 = 0;
            while (listFiles != null && j < listFiles.length) {
                if (listFiles[j].isFile()) {
                    j2 += listFiles[j].length();
                } else if (listFiles[j].isDirectory()) {
                    try {
                        j2 += getFolderSize(listFiles[j].getCanonicalPath());
                    } catch (Exception e) {
                        MarketLog.e(TAG, "getFolderSize error:" + e.getMessage());
                        throw new IllegalArgumentException("getCanonicalPath error.");
                    }
                }
                j++;
            }
            return j2;
        }
        throw new IllegalArgumentException("The path is not a directory.");
    }

    /**
     * Adds this folder's total to any value already under str2, so repeated calls with the same
     * key accumulate. Nested folder sizes are included in the str2 total.
     */
    public static long getFolderSizeMap(String str, Map<String, Long> map, String str2) {
        int j = 0;
        File file = new File(str);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            long j2 = 0;
            while (listFiles != null && j < listFiles.length) {
                if (listFiles[j].isFile()) {
                    j2 += listFiles[j].length();
                } else if (listFiles[j].isDirectory()) {
                    try {
                        j2 += getFolderSize(listFiles[j].getCanonicalPath());
                    } catch (Exception e) {
                        MarketLog.e(TAG, "getFolderSizeMap error:" + e.getMessage());
                        throw new IllegalArgumentException("getCanonicalPath error.");
                    }
                }
                j++;
            }
            long j3 = j2;
            map.put(str2, Long.valueOf(map.getOrDefault(str2, 0L).longValue() + j2));
            return j3;
        }
        throw new IllegalArgumentException("The path is not a directory.");
    }

    public static long getSdcardAvailableSize() {
        try {
            if (!isSdcardAvailable()) {
                return 0;
            }
            // A positive cached value is returned as is. Otherwise the primary external storage
            // root is measured.
            if (sSdcardAvailableSize > 0) {
                return sSdcardAvailableSize;
            }
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getCanonicalPath());
            long availableBlocksLong = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            MarketLog.i(TAG, "checkSdcardIsAvailable availableSize is " + availableBlocksLong);
            return availableBlocksLong;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Reads the platform low-storage reserve by reflection. It returns 0 for a null context, an
     * empty path, a null result or any error. Values above 1073741824 bytes (1 GiB) are capped.
     */
    private static long getStorageLowBytes(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return 0;
        }
        File file = new File(str);
        StorageManager storageManager = (StorageManager) context.getSystemService("storage");
        try {
            Method method = StorageManager.class.getMethod(METHOD_GET_STORAGE_LOW_BYTES, File.class);
            method.setAccessible(true);
            Long l = (Long) method.invoke(storageManager, file);
            MarketLog.i(TAG, "getStorageLowBytes: size is " + l);
            if (l == null) {
                return 0;
            }
            return l.longValue() > DEFAULT_THRESHOLD_MAX_BYTES ? DEFAULT_THRESHOLD_MAX_BYTES : l.longValue();
        } catch (Throwable th) {
            MarketLog.e(TAG, "getStorageLowBytes: e is " + th.getMessage());
            return 0;
        }
    }

    public static boolean isSdcardAvailable() {
        // Only MEDIA_MOUNTED counts as available, so a read-only mount returns false.
        return Environment.getExternalStorageState().equals("mounted");
    }
}
