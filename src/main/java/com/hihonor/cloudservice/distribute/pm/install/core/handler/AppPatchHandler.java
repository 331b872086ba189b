/*
 * Turns a differential (patch) install request into a full-APK request before installation. For a
 * single-APK diff request it checks the patch file's SHA-256 and the installed copy of the package
 * against the expected old-file hash. It then applies the patch with SfPatch or HPatch into a new
 * APK path, checks the result's SHA-256, and points the request's only InstallApk at the rebuilt
 * file. A failed step reports a 300x state code through sendStateMessage and returns without
 * calling chain.proceed. Requests that are not single-APK diffs pass through unchanged.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.handler;

import android.content.Context;
import android.text.TextUtils;

import com.github.zenrono.HPatch;
import com.github.zenrono.SfPatch;
import com.hihonor.cloudservice.distribute.pm.install.bean.AppPatchResult;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallApk;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.bean.LocalAppInfo;
import com.hihonor.cloudservice.distribute.pm.install.core.FilterChain;
import com.hihonor.cloudservice.distribute.pm.install.core.call.BaseChainCall;
import com.hihonor.cloudservice.distribute.pm.install.util.AppInstallerUtil;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.util.FileUtil;
import com.hihonor.cloudservice.distribute.pm.util.InstallLibUtil;

/**
 * app 增量更新
 */
public class AppPatchHandler extends BaseChainCall.NoCancelFilter<InstallRequest> {
    
    private static final String TAG = "AppPatchHandler";
    
    /**
     * Patch paths ending in this suffix are applied with SfPatch and every other path goes to
     * HPatch, e.g. "/d/app.diffx.patch" uses SfPatch while "/d/app.patch" uses HPatch.
     */
    private static final String SFPATCH_FILE_SUFFIX = "diffx.patch";
    
    public AppPatchHandler(Context context) {
        super(context);
    }
    
    @Override
    public void filter(FilterChain<InstallRequest> chain) {
        InstallRequest installReq = chain.getInput();
        InstallLog.i(TAG, "start app Patch, request is " + installReq);
                
        if (isDiff(installReq)) {
            InstallApk appInfos = installReq.getAppInfos().get(0);
            // Null becomes "" so the later endsWith call on this path cannot throw.
            String patchFilepath = TextUtils.isEmpty(appInfos.file) ? "" : appInfos.file;
            
            // 检查补丁包是否合法
            AppPatchResult patchFileRet = AppInstallerUtil.getFileSha256Result(patchFilepath,
                installReq.getDiffFileSha256());
            if (patchFileRet.code != 0) {
                InstallLog.e(TAG, "patch: invalid patch file, code is " + patchFileRet.code + ","
                    + "msg is " + patchFileRet.msg);
                sendStateMessage(installReq, 3002,
                    "invalid patch file, msg=" + patchFileRet.msg, patchFileRet.code);
                return;
            }   
            
            // 获取当前已安装apk的source dir
            LocalAppInfo localAppInfo = AppInstallerUtil.getInstalledAppSourceFilepath(mContext,
                installReq.packageName);
            
            // 获取当前已安装apk的sha256，并比较
            AppPatchResult oldFileRet = AppInstallerUtil.getFileSha256Result(localAppInfo.sourceDir,
                installReq.getRequestFileSha256(), localAppInfo.versionCode);
            // The installed APK is the base the patch is applied to, so its hash is compared with
            // the request's expected old-file hash before any patching. Its versionCode is passed
            // along, and a non-zero code stops the request here with 3008.
            if (oldFileRet.code != 0) {
                InstallLog.e(TAG, "sha256 error, code is " + oldFileRet.code + "," + "msg"
                    + " is " + oldFileRet.msg);
                sendStateMessage(installReq, 3008,
                    "sha256 error, msg=" + oldFileRet.msg, oldFileRet.code);
                return;
            }
            
            // 更新出的新包存放路径
            String newApkFilepath = AppInstallerUtil.getNewApkPath(patchFilepath, installReq.packageName,
                installReq.versionCode);
            
            AppPatchResult patchRet;
            if (patchFilepath.endsWith(SFPATCH_FILE_SUFFIX)) {
                patchRet = SfPatch.patch(localAppInfo.sourceDir, patchFilepath, newApkFilepath,
                    localAppInfo.versionCode);
            } else {
                patchRet = HPatch.patch(localAppInfo.sourceDir, patchFilepath, newApkFilepath,
                    localAppInfo.versionCode);
            }
            // The patch cost is stored under the task id before the result code is checked, so
            // failed patches are timed too.
            InstallLibUtil.putPatchTime(installReq.taskId,  patchRet.patchCost);
                                            
            if (patchRet.code != 0) {
                InstallLog.e(TAG, "patch: patch fail, code is " + patchRet.code + "," + "msg is "
                    + patchRet.msg);
                sendStateMessage(installReq, 3003,
                    "patch fail, msg=" + patchRet.msg, patchRet.code);
                return;
            }
            
            // A zero result code alone is not enough: the output file must also exist, otherwise
            // 3004 is reported.
            if (!FileUtil.isExists(newApkFilepath)) {
                InstallLog.e(TAG, "patch: new file doesn't exist");
                sendStateMessage(installReq, 3004, "new file doesn't exist");
                return;
            }
            
            // sha256 check for new file
            AppPatchResult newFileRet = AppInstallerUtil.getFileSha256Result(newApkFilepath,
                installReq.getNewFileSha256());
            if (newFileRet.code != 0) {
                InstallLog.e(TAG, "patch: invalid new file, code is " + newFileRet.code + "," + "msg"
                    + " is " + newFileRet.msg);
                sendStateMessage(installReq, 3005,
                    "invalid new file, msg=" + newFileRet.msg, newFileRet.code);
                return;
            }

            // The InstallApk is changed in place, so the request handed on below refers to the
            // rebuilt full APK instead of the patch file.
            appInfos.file = newApkFilepath;
        }     
        
        InstallLog.i(TAG, "end app Patch, installReq is " + installReq);
        chain.proceed(installReq);
    }
    
    /**
     * True only when the request is flagged diff and holds exactly one non-null InstallApk. A diff
     * request with several APKs skips patching and is passed on as is.
     */
    private boolean isDiff(InstallRequest installReq) {
        return installReq.isDiff() && installReq.getAppInfos().size() == 1
            && installReq.getAppInfos().get(0) != null;
    }
}
