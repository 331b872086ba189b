/*
 * Merges an old package with a patch file through the native hpatchz routine. It first checks that
 * both input files exist, then returns the native int code. It returns -1 when an input is missing
 * or the call throws, and on some failures it appends details to the caller's StringBuilder.
 */
package com.github.zenrono;

import com.hihonor.base_logger.GCLog;
import com.hihonor.gamecenter.com_utils.utils.FileHelper;

/**
 * 使用差分补丁将旧包合成新包
 */
public class GHPatch {

    static {
        // Loading the library in the static initializer guarantees it is present before any native
        // patch call; if the library is missing, class initialization fails instead.
        System.loadLibrary("hpatchz");
    }

    /**
     * One mebibyte (1024 × 1024 = 1,048,576 bytes), passed to the native routine as its memory
     * argument.
     */
    public static final long DEFAULT_CACHE_MEMORY = 1024 * 1024;

    private static native int patch(String oldFilePath, String patchFilePath, String newFilePath, long memory);

    /**
     * 差分合包
     *
     * @param oldFilePath        旧包文件路径
     * @param patchFilepathPatch patch文件路径
     * @param mergeSuccessApkPth 合包后的文件路径
     * @param cleanupRequest     用来追加报错信息
     */
    public static int patch(String oldFilePath, String patchFilepathPatch, String mergeSuccessApkPth,
                            StringBuilder cleanupRequest) {
        GCLog.i("patch: patch patch patch");

        // Only a missing old file is recorded in cleanupRequest. A missing patch file also returns
        // -1 but appends nothing, so the return code alone cannot tell the two cases apart.
        if (!FileHelper.INSTANCE.isExist(oldFilePath)) {
            GCLog.i( "patch: oldFilepath not exist");
            cleanupRequest.append(" local_old_install_path_exit=false");
            return -1;
        }
        if (!FileHelper.INSTANCE.isExist(patchFilepathPatch)) {
            GCLog.i( "patch: patchFilepath not exist");
            return -1;
        }
        // Only Exception is caught, so a native failure that surfaces as an Error, such as
        // UnsatisfiedLinkError, reaches the caller.
        try{
            return patch(oldFilePath, patchFilepathPatch, mergeSuccessApkPth, DEFAULT_CACHE_MEMORY);
        }catch (Exception e){
            GCLog.i( "patch: occurs exception " + e.getMessage());
            cleanupRequest.append(" merge_patch_msg=" + e.getMessage());
            return -1;
        }
    }
}
