/*
 * Measures storage: free space on the external volume, recursive byte totals of app directories,
 * and whether a path has room for a size once the system's low-storage reserve is added. That
 * reserve comes from StorageManager by reflection, is capped at 1 GiB and is cached in
 * sStorageLowBytes on the first check. The public getters first require external storage to be
 * mounted and turn failures into 0 or STATE_LOSE, while the folder scanners they call throw
 * IllegalArgumentException for non-directories.
 */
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

public class SDCardUtils {
    /**
     * 1073741824 bytes is 1 GiB, the upper bound applied to the reserve.
     */
    private static final long DEFAULT_THRESHOLD_MAX_BYTES = 1073741824;
    private static final String METHOD_GET_STORAGE_LOW_BYTES = "getStorageLowBytes";
    private static final String TAG = "SDCardUtils";
    /**
     * Each size cache here is used only while positive; 0 means compute afresh.
     */
    private static volatile long sFilesDirSize = 0;
    private static volatile long sSdcardAvailableSize = 0;
    /**
     * getExtDataDirSizeDetail skips its scan while this map holds any entry.
     */
    private static volatile Map<String, Long> sDataDirSizeDetail = new HashMap();
    private static volatile long SCacheDirSize = 0;
    /**
     * 0 means not yet loaded, so a reserve that really is 0 is looked up again on every check.
     */
    public static volatile long sStorageLowBytes = 0;

    /**
     * Result codes of checkSdcardIsAvailable.
     */
    public static class SdcardState {
        public static final int STATE_INSUFFICIENT = 2;
        public static final int STATE_LOSE = 0;
        public static final int STATE_OK = 1;
    }

    public static int checkSdcardIsAvailable(long minSize, String path) {
        // Same check with an empty from tag in the log.
        return checkSdcardIsAvailable(minSize, path, "");
    }

    /**
     * Returns an SdcardState value. It is 0 when storage is not mounted, path is null or StatFs
     * fails. It is 2 when free bytes < minSize + reserve, e.g. 500 MB free, minSize 200 MB and a
     * 400 MB reserve give 2. Otherwise it is 1. from is only logged.
     */
    public static int checkSdcardIsAvailable(long minSize, String path, String from) {
        try {
            if (!isSdcardAvailable() || path == null) {
                return SdcardState.STATE_LOSE;
            }
            StatFs statFs = new StatFs(path);
            // Free blocks times block size, e.g. 1000 blocks of 4096 bytes give 4096000 bytes.
            long availableBlocksLong = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            if (sStorageLowBytes == 0) {
                // The reserve is computed for the first path checked and then reused for every
                // later path.
                sStorageLowBytes = getStorageLowBytes(BaseApplication.mApplicationContext, path);
            }
            MarketLog.i(TAG, "checkSdcardIsAvailable: availableSize is " + availableBlocksLong + ",miniSize is " + minSize + ",sStorageLowBytes is " + sStorageLowBytes + ",from is " + from);
            return availableBlocksLong < minSize + sStorageLowBytes ? SdcardState.STATE_INSUFFICIENT : SdcardState.STATE_OK;
        } catch (Exception unused) {
            return SdcardState.STATE_LOSE;
        }
    }

    /**
     * Returns SCacheDirSize when positive, else a fresh recursive total of the cache dir;
     * unmounted external storage or any scan error gives 0.
     */
    public static long getCacheDirSize(Context context) {
        try {
            if (!isSdcardAvailable()) {
                return 0;
            }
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
        int index = 0;
        try {
            if (!isSdcardAvailable()) {
                return 0;
            }
            if (!sDataDirSizeDetail.isEmpty()) {
                return 0;
            }
            String canonicalPath = context.getExternalFilesDir(null).getCanonicalPath();
            File file = new File(canonicalPath);
            // The root total includes every subfolder, so subfolder bytes are counted under both
            // their own key and the root's, e.g. 10 bytes in the root plus 30 in sub "a" give root
            // 40 and "a" 30.
            getFolderSizeMap(canonicalPath, map, file.getName());
            if (!file.isDirectory()) {
                return 0;
            }
            File[] listFiles = file.listFiles();
            // A child that is a plain file is skipped, so every subfolder is measured.
            while (listFiles != null && index < listFiles.length) {
                if (listFiles[index].isDirectory()) {
                    getFolderSizeMap(listFiles[index].getCanonicalPath(), map, listFiles[index].getName());
                }
                index++;
            }
            return 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Same as getCacheDirSize, but for the files dir, with sFilesDirSize as the cache.
     */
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
     * Recursively sums file lengths. It throws IllegalArgumentException when path is not a
     * directory or a subfolder's canonical path fails. A folder whose listFiles returns null adds
     * 0.
     */
    public static long getFolderSize(String path) {
        int index = 0;
        File file = new File(path);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            long size = 0;
            while (listFiles != null && index < listFiles.length) {
                if (listFiles[index].isFile()) {
                    size += listFiles[index].length();
                } else if (listFiles[index].isDirectory()) {
                    try {
                        // Recursion goes through each subfolder's canonical path, one level per
                        // nesting depth.
                        size += getFolderSize(listFiles[index].getCanonicalPath());
                    } catch (Exception e) {
                        MarketLog.e(TAG, "getFolderSize error:" + e.getMessage());
                        // Only the original exception's message is logged; callers see a new
                        // IllegalArgumentException.
                        throw new IllegalArgumentException("getCanonicalPath error.");
                    }
                }
                index++;
            }
            return size;
        }
        throw new IllegalArgumentException("The path is not a directory.");
    }

    /**
     * Adds this folder's total to any value already under key, so repeated calls with the same
     * key accumulate. Nested folder sizes are included in the key total.
     */
    public static long getFolderSizeMap(String path, Map<String, Long> map, String key) {
        int index = 0;
        File file = new File(path);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            long size = 0;
            while (listFiles != null && index < listFiles.length) {
                if (listFiles[index].isFile()) {
                    size += listFiles[index].length();
                } else if (listFiles[index].isDirectory()) {
                    try {
                        // Children are summed with getFolderSize, so this call writes only its own
                        // key to the map.
                        size += getFolderSize(listFiles[index].getCanonicalPath());
                    } catch (Exception e) {
                        MarketLog.e(TAG, "getFolderSizeMap error:" + e.getMessage());
                        throw new IllegalArgumentException("getCanonicalPath error.");
                    }
                }
                index++;
            }
            // The map is written only after the whole scan succeeds, so a thrown exception leaves
            // it unchanged.
            map.put(key, Long.valueOf(map.getOrDefault(key, 0L).longValue() + size));
            return size;
        }
        throw new IllegalArgumentException("The path is not a directory.");
    }

    /**
     * Free bytes on the external storage root, or the cached figure when positive; 0 when
     * unmounted or on error.
     */
    public static long getSdcardAvailableSize() {
        try {
            if (!isSdcardAvailable()) {
                return 0;
            }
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
     * Looks up StorageManager.getStorageLowBytes(File) by reflection and caps it at 1 GiB, e.g. 2
     * GiB reported gives 1073741824. A null context, an empty path, a null result or any
     * reflective failure gives 0.
     */
    private static long getStorageLowBytes(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        StorageManager storageManager = (StorageManager) context.getSystemService("storage");
        try {
            Method method = StorageManager.class.getMethod(METHOD_GET_STORAGE_LOW_BYTES, File.class);
            method.setAccessible(true);
            Long lowBytes = (Long) method.invoke(storageManager, file);
            MarketLog.i(TAG, "getStorageLowBytes: size is " + lowBytes);
            if (lowBytes == null) {
                return 0;
            }
            return lowBytes.longValue() > DEFAULT_THRESHOLD_MAX_BYTES ? DEFAULT_THRESHOLD_MAX_BYTES : lowBytes.longValue();
        } catch (Throwable th) {
            MarketLog.e(TAG, "getStorageLowBytes: e is " + th.getMessage());
            return 0;
        }
    }

    public static boolean isSdcardAvailable() {
        // Only the exact "mounted" state counts, so read-only media ("mounted_ro") are reported
        // unavailable.
        return Environment.getExternalStorageState().equals("mounted");
    }
}
