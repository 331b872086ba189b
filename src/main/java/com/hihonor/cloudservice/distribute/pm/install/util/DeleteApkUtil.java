/*
 * Decides whether a finished task's files may be removed, and removes the APK files of install
 * requests. For each APK of an InstallRequest, a path inside the shared install directory causes
 * its whole parent directory to be deleted, while any other path is deleted on its own. Tasks of
 * other types are left untouched.
 */
package com.hihonor.cloudservice.distribute.pm.install.util;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallApk;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 文件删除相关工具类
 */
public class DeleteApkUtil {
    private static final String TAG = "DeleteApkUtil";

    /**
     * 判断code为1001时，不需要删除
     *
     * @param finishCode 结果码
     * @return boolean 是否删除
     */
    public static boolean canDelete(int finishCode) {
        // Returns false only for 1001, so every other code, including 0 and negatives, allows
        // deletion.
        return finishCode != 1001;
    }

    /**
     * 删除apk
     *
     * @param task task任务
     */
    public static void deleteApk(PackageTask task) {
        // Only InstallRequest carries APK entries, so every other PackageTask passes through
        // without changes.
        if (task instanceof InstallRequest) {
            List<InstallApk> appInfos = ((InstallRequest) task).getAppInfos();
            for (InstallApk appInfo : appInfos) {
                String filePath = appInfo.file;
                // 共享文件夹路径下的apk，需要删除整个目录
                if (filePath != null && filePath.contains(ShareDirManager.getShareInstallPath())) {
                    deleteApksWithShareDir(filePath);
                } else {
                    FileUtil.deletePath(filePath);
                }
            }
        }
    }

    /**
     * The parent directory is resolved with getCanonicalPath before deletion; an IOException from
     * that call is logged and nothing is deleted, and a missing parent is skipped.
     */
    private static void deleteApksWithShareDir(String filePath) {
        try {
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null && parentFile.exists()) {
                FileUtil.deletePath(parentFile.getCanonicalPath());
            }
        } catch (IOException e) {
            InstallLog.e(TAG, "deleteApksWithShareDir: e is " + e.getMessage());
        }
    }
}
