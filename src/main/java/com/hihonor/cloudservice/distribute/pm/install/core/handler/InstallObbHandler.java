/*
 * Separates OBB expansion files from the APKs of an install request, moves the OBB files into the
 * target package's obb directory, and hands on a rebuilt request listing only the remaining
 * entries. An entry whose type is "OBB" in any letter case counts as an OBB file. Moving needs
 * write access to external storage; without it, the original OBB paths are just deleted. OBB
 * problems are only logged and never stop the chain.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.handler;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.hihonor.cloudservice.distribute.pm.install.InstallCapabilityDetector;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallApk;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.core.FilterChain;
import com.hihonor.cloudservice.distribute.pm.install.core.call.BaseChainCall;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * install obb.
 * 1.Split the obb files from the normal apk files.
 * 2.Move obb files to the app's obb dir, then delete the temp obb files.
 */
public class InstallObbHandler extends BaseChainCall.NoCancelFilter<InstallRequest> {
    private static final String TAG = "InstallObbHandler";

    public InstallObbHandler(Context context) {
        super(context);
    }

    @Override
    public void filter(FilterChain<InstallRequest> chain) {
        InstallRequest installReq = chain.getInput();
        InstallLog.i(TAG, "start install obb, request is " + installReq);

        Pair<List<InstallApk>, List<InstallApk>> pair = getNormalAndObbFilepathList(installReq.getAppInfos());
        List<InstallApk> obbFilepathList = pair.second;
        // getNormalAndObbFilepathList always returns two fresh lists, so this branch runs on every
        // request. The forwarded request is therefore always rebuilt with just the non-OBB
        // entries, even when there were no OBB files.
        if (obbFilepathList != null) {            
            // build normal request
            installReq = installReq.newBuilder().setApkInfos(pair.first).build();
            installObbFiles(installReq.packageName, obbFilepathList);
        }
        InstallLog.i(TAG, "end install obb, request is " + installReq);
        chain.proceed(installReq);
    }

    private Pair<List<InstallApk>, List<InstallApk>> getNormalAndObbFilepathList(List<InstallApk> appInfos) {
        List<InstallApk> normalList = new ArrayList<>();
        List<InstallApk> obbList = new ArrayList<>();
        for (InstallApk info : appInfos) {
            if ("OBB".equalsIgnoreCase(info.type)) {
                obbList.add(info);
            } else {
                normalList.add(info);
            }
        }

        return new Pair<>(normalList, obbList);
    }

    // install obb file. And delete temp file.
    private void installObbFiles(String packageName, List<InstallApk> apks) {
        // An empty OBB list returns here with only a warning, so nothing is moved or deleted.
        if (TextUtils.isEmpty(packageName) || apks == null || apks.size() == 0) {
            InstallLog.w(TAG,  "installObbFiles: apks is null, packageName=" + packageName);
            return;
        }
        if (!InstallCapabilityDetector.isWriteExternalStorage(mContext)) { // permission reject
            InstallLog.w(TAG,  "installObbFiles: no write external storage permission, packageName="
                + packageName);
            deleteObbFile(apks);
            return;
        }
        try {
            // The target directory is derived from this app's own obb dir by replacing this app's
            // package name with the target's, e.g. ".../Android/obb/com.example.store" becomes
            // ".../Android/obb/com.example.game". String.replace swaps every occurrence of the
            // name in the path.
            String obbDirPath = mContext.getObbDir().getCanonicalPath().replace(mContext.getPackageName(),
                packageName);
            File obbDir = new File(obbDirPath);
            if (!obbDir.exists()) {
                InstallLog.i(TAG,  "installObbFiles: obb dir doesn't exist, packageName="
                    + packageName);

                // A failed mkdirs is only logged, and the moves are still attempted.
                if (!obbDir.mkdirs()) {
                    InstallLog.w(TAG,  "installObbFiles: file mkdirs fail, packageName="
                        + packageName);
                }
            }
            for (InstallApk installApk : apks) {
                if (TextUtils.isEmpty(installApk.file)) {
                    continue;
                }
                installObbFile(obbDir, installApk.file);
            }
        } catch (IOException e) {
            InstallLog.e(TAG,  "installObbFiles: IOException is " + e.getMessage());
        }
        // Runs after the moves and also after an IOException, calling FileUtil.deleteFile on every
        // original path. A path that was renamed away no longer holds the file.
        deleteObbFile(apks);
    }

    /**
     * Moves one file into obbDir under its own name with File.renameTo, first deleting any file of
     * that name already there, and skips a missing source. renameTo reports failure by returning
     * false, which is only logged.
     */
    private void installObbFile(File obbDir, String oldFilepath) {
        File oldFile = new File(oldFilepath);
        if (!oldFile.exists()) {
            return;
        }
        File newFile = new File(obbDir, oldFile.getName());
        if (newFile.exists()) {
            InstallLog.i(TAG,  "installObbFile: file exist, filename=" + newFile.getName());

            if (!newFile.delete()) {
                InstallLog.w(TAG,  "installObbFile: file delete fail, filename="
                    + newFile.getName());
            }
        }
        if (!oldFile.renameTo(newFile)) {
            InstallLog.w(TAG,  "installObbFile: file rename fail, filename=" + oldFile.getName());
        }
    }

    private void deleteObbFile(List<InstallApk> apks) {
        for (InstallApk apk : apks) {
            FileUtil.deleteFile(apk.file);
        }
    }
}
