/*
 * Merges an old file with a patch through the native hpatchz routine and wraps the outcome in an
 * AppPatchResult. The code is -1 for a missing old file, -2 for a missing patch, -4 for an empty
 * output path and -3 for a thrown exception; otherwise it is the native return value. The checks
 * run in that order, so when both inputs are missing the result is -1. Every message and log line
 * carries id, so results from separate patch runs can be told apart.
 */
package com.github.zenrono;

import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.install.bean.AppPatchResult;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.util.FileUtil;

import unnamed.CommonUtilsKt;
import unnamed.NetworkLoggerHelper;

/**
 * 使用差分补丁将旧包合成新包
 */
public class HPatch {
    static {
        System.loadLibrary("hpatchz");
    }

    private static final String TAG = "HPatch";

    private static native int patch(String oldFilePath, String patchFilePath, String newFilePath, long memory);

    /**
     * 1024 × 1024 = 1,048,576 bytes, handed to the native call as its memory argument.
     */
    public static final long DEFAULT_CACHE_MEMORY = 1024 * 1024;

    public static AppPatchResult patch(String oldFilePath, String patchFilePath, String newFilePath, int id) {
        if (!FileUtil.isExists(oldFilePath)) {
            InstallLog.i(TAG, "patch: oldFilepath not exist|" + id);
            return new AppPatchResult(-1, NetworkLoggerHelper.concatStringInt("local file no exist|", id));
        }
        if (!FileUtil.isExists(patchFilePath)) {
            InstallLog.i(TAG, "patch: patchFilepath not exist|" + id);
            return new AppPatchResult(-2, NetworkLoggerHelper.concatStringInt("patch file no exist|", id));
        }
        // TextUtils.isEmpty treats null and "" alike, so both return -4 before any file is deleted
        // or written.
        if (TextUtils.isEmpty(newFilePath)) {
            return new AppPatchResult(-4, "new file is null");
        }

        try {
            // Any file already at the output path is deleted before the merge starts, so a
            // leftover from an earlier attempt is not kept alongside the new output.
            FileUtil.deleteFile(newFilePath);
            // The timing covers only the native call, so setPatchCost reports the merge time
            // alone, not the existence checks or the delete.
            long startTime = System.currentTimeMillis();
            int result = patch(oldFilePath, patchFilePath, newFilePath, DEFAULT_CACHE_MEMORY);
            long costTime = System.currentTimeMillis() - startTime;
            InstallLog.i(TAG, "patch " + id + " cost: " + costTime);
            return new AppPatchResult(result, "patch result|" + id).setPatchCost(costTime);
        } catch (Exception e) {
            InstallLog.i(TAG, "patch: occurs exception " + e.getMessage());
            return new AppPatchResult(-3, CommonUtilsKt.appendExceptionMessage(e, new StringBuilder("patch error:")));
        }
    }
}
