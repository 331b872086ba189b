/*
 * Checks the inputs, clears the output path, then merges the old file with the patch through
 * sfpatcher.patch. The native return code, elapsed time and id are wrapped in an AppPatchResult.
 * Before the merge, -1 means the old file is missing, -2 the patch is missing and -4 the output
 * path is empty; -3 means an exception was thrown. The first use of sfpatcher runs its static
 * initializer, which loads the native library.
 */
package com.github.zenrono;

import android.os.Handler;
import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.install.bean.AppPatchResult;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.util.FileUtil;

import unnamed.CommonUtilsKt;
import unnamed.NetworkLoggerHelper;

/**
 * 使用差分补丁将旧包合成新包
 */
public class SfPatch {
    private static final String TAG = "SfPatch";
    public static Handler handler;

    public static final long DEFAULT_CACHE_MEMORY = 1024 * 1024;

    /**
     * 合包
     *
     * @param oldFilePath 旧包文件路径
     * @param patchFilePath   patch文件路径
     * @param newFilePath 合包后的文件路径
     * @param id       标识，附加在日志和结果信息中
     */
    public static AppPatchResult patch(String oldFilePath, String patchFilePath, String newFilePath, int id) {
        if (!FileUtil.isExists(oldFilePath)) {
            InstallLog.i(TAG, "SfPatch: oldFilepath not exist|" + id);
            return new AppPatchResult(-1, NetworkLoggerHelper.concatStringInt("local file no exist|", id));
        }
        if (!FileUtil.isExists(patchFilePath)) {
            InstallLog.i(TAG, "SfPatch: patchFilepath not exist|" + id);
            return new AppPatchResult(-2, NetworkLoggerHelper.concatStringInt("SfPatch file no exist|", id));
        }
        if (TextUtils.isEmpty(newFilePath)) {
            return new AppPatchResult(-4, "SfPatch new file is null");
        }

        try {
            FileUtil.deleteFile(newFilePath);
            long startTime = System.currentTimeMillis();
            // Checksum checking is off and six threads are requested. A null vranges makes patchBy
            // use the shared empty ranges object. This overload also installs the listener that
            // sets the memory limit from limit_mem_decoded_size.
            int result = sfpatcher.patch(oldFilePath, patchFilePath, newFilePath, false, 6, null);
            long costTime = System.currentTimeMillis() - startTime;
            InstallLog.i(TAG, "SfPatch " + id + " cost: " + costTime);
            return new AppPatchResult(result, "SfPatch result|" + id).setPatchCost(costTime);
        } catch (Exception e) {
            // Only Exception is caught, so native-layer errors such as UnsatisfiedLinkError pass
            // through to the caller. The log line keeps only getMessage(), while the -3 result
            // builds its text on the "SfPatch error:" prefix.
            InstallLog.i(TAG, "SfPatch: occurs exception " + e.getMessage());
            return new AppPatchResult(-3, CommonUtilsKt.appendExceptionMessage(e, new StringBuilder("SfPatch error:")));
        }
    }
}
