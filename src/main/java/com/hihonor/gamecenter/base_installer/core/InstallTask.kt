/*
 * Runs one install request. It skips APKs that are already installed, rebuilds the APK from a
 * patch for diff updates, checks the package name and signature, and then tries a silent install
 * with a normal-install fallback. Failures go to InstallCallback.onFail as numeric codes, and the
 * run stops at the first one. The NBS pre and post hooks bracket run, so every early return calls
 * sufRunMethod before returning.
 */
package com.hihonor.gamecenter.base_installer.core

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.github.zenrono.HPatch
import com.github.zenrono.SfPatch
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.distribute.pm.install.bean.AppPatchResult
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.base_installer.listener.InstallCallback
import com.hihonor.gamecenter.com_utils.utils.ApkSignHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.com_utils.utils.InstallHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import kotlin.jvm.Transient
import unnamed.NetworkLoggerHelper

/**
 * 安装单个任务
 */
@NBSInstrumented
class InstallTask(private val mInstallInfo: InstallInfo, private val mInstallCallback: InstallCallback?) : Runnable {
    @JvmField
    @Transient
    var nbsHandler = NBSRunnableInspect()
    companion object {
        private const val TAG = "InstallTask"
        // Returned by checkApkSignInfo on success. Any other value is an error code that run
        // passes directly to onFail.
        private const val CHECK_APK_INFO_SUCCESS = 200
    }

    /**
     * comInstaller is used only as the fallback inside doSilentInstall.
     */
    private val silentInstaller = SilentInstaller()
    private val comInstaller = ComInstaller()

    /**
     * 安全校验，校验安装包包名及signInfo
     */
    private fun checkApkSignInfo(pkgName: String?, sha256: String?, apkFilePaths: Array<String>?): Int {
        // Returns 4 when no path is given. Returns 6 (or 14 for a diff update) when no path parses
        // or the signature check fails. Returns 17 on a package-name mismatch, and 200 otherwise.
        if (apkFilePaths.isNullOrEmpty()) {
            GCLog.e(TAG, "apk source path is empty")
            return 4
        }
        var apkPath: String = ""
        var pkgInfo: PackageInfo? = null
        // Takes the first path whose archive parses, and apkPath is left on that path, so the
        // signature check reads the same file that produced pkgInfo. A path that throws is logged
        // and the next one is tried.
        for (item in apkFilePaths) {
            apkPath = item
            try {
                pkgInfo = AppContext.appContext.packageManager.getPackageArchiveInfo(
                    apkPath,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            } catch (e: Exception) {
                GCLog.e(TAG,"getPackageArchiveInfo Exception:$e")
            }
            if (pkgInfo != null) {
                break
            }
        }
        if (pkgInfo == null) {
            GCLog.e(TAG, "apk package info unavailable")
            return if (mInstallInfo.isDiff) 14 else 6
        }

        // A null or empty expected name skips the package check, so only the signature is
        // verified.
        if (!pkgName.isNullOrEmpty()) {
            if (pkgName != pkgInfo.packageName) {
                GCLog.e(TAG, "apk packagename not match")
                return 17
            }
        }
        return if (ApkSignHelper.checkApkSign(sha256, pkgInfo, apkPath)) {
            CHECK_APK_INFO_SUCCESS
        } else {
            if (mInstallInfo.isDiff) 14 else 6
        }
    }

    private fun doSilentInstall() {
        val appCtx = AppContext.appContext
        val info = silentInstaller.install(appCtx, mInstallInfo)
        // Silent-install code 0 is handled as missing permission. It is reported first, and then a
        // normal install may be tried, whose result is reported separately unless it is 1.
        if (info.errorCode == 0) {
            mInstallCallback?.onFail(info.errorCode, info.errorMsg)
            // 静默安装无权限，降级一次正常安装
            val mdpApkPaths = mInstallInfo.apkPaths
            // The fallback runs only for exactly one APK path, yet ComInstaller installs apkFile
            // rather than that path.
            if (mdpApkPaths != null && mdpApkPaths.size == 1) {
                comInstaller.install(AppContext.appContext, mInstallInfo).takeIf { it.errorCode != 1 }?.apply {
                    mInstallCallback?.onFail(errorCode, errorMsg)
                }
            }
            GCLog.e(TAG, "${mInstallInfo.pkgName } install SILENT_NOT_HAS_PERMISSION, to install normal")
        } else if (info.errorCode != 1) {
            mInstallCallback?.onFail(info.errorCode, info.errorMsg)
        }
    }

    private fun patchMerge(): Boolean {
        GCLog.d(TAG, "diff patchMerge start")
        // Collects diagnostics as key=value pairs. Its text at the moment of failure becomes the
        // onFail message, so later steps keep appending to it.
        val paramsBuilder = StringBuilder()
        paramsBuilder.append("local_package_version=" + PackageHelper.getInstalledApkVersionCode(mInstallInfo.pkgName))
        paramsBuilder.append(" local_package_name=" + mInstallInfo.pkgName)
        paramsBuilder.append(" local_patch_file=" + mInstallInfo.patchFile?.path)
        paramsBuilder.append(" request_file_size=" + mInstallInfo.diffSize)
        paramsBuilder.append(" request_sha256=" + mInstallInfo.diffSha256)
        // A patch checksum mismatch fails with 9 before any file is deleted or written.
        if (!FileHelper.checkFileSha256(mInstallInfo.patchFile?.path, mInstallInfo.diffSha256, paramsBuilder)) {
            mInstallCallback?.onFail(9, paramsBuilder.toString())
            return false
        }
        GCLog.d(TAG, ".patch+local.apk merge start")
        val newApkPath: String?
        val localApkPath = FileHelper.getInstalledAppSourceFilepath(mInstallInfo.pkgName) // 当前应用安装路径
        val patchPath = mInstallInfo.patchFile?.path
        newApkPath = mInstallInfo.apkFile?.path
        paramsBuilder.append(" local_old_install_path=" + localApkPath)
        // Stale output at the target path is removed first, so the existence check after merging
        // only sees a file written by this patch.
        FileHelper.deleteFile(newApkPath)

        if (localApkPath.isNullOrEmpty()) {
            GCLog.e(TAG, "local.apk not file so return!")
            mInstallCallback?.onFail(11, paramsBuilder.toString())
            return false
        }

        if (patchPath.isNullOrEmpty()) {
            GCLog.e(TAG, ".patch not file so return!")
            mInstallCallback?.onFail(10, paramsBuilder.toString())
            return false
        }

        // diffx patch方式
        val patchResult: AppPatchResult = if (patchPath.endsWith("diffx.patch")) {
            paramsBuilder.append(" patch_type = SF_PATCH")
            SfPatch.patch(localApkPath, patchPath, newApkPath, mInstallInfo.versionCode ?: 0)
        } else {
            paramsBuilder.append(" patch_type = H_PATCH")
            HPatch.patch(localApkPath, patchPath, newApkPath, mInstallInfo.versionCode ?: 0)
        }
        val code = patchResult.code
        paramsBuilder.append(" merge_patch_code=$code")
        paramsBuilder.append(" msg = ${patchResult.msg}")
        // Any nonzero merge code fails with 12. A zero code still needs the merged file to exist,
        // or the merge fails with 13.
        if (code != 0) {
            NetworkLoggerHelper.logErrorInt("patch: patch fail, ret=", code, TAG)
            mInstallCallback?.onFail(12, paramsBuilder.toString())
            return false
        }

        paramsBuilder.append(" merge_patch_file=$newApkPath")
        if (!FileHelper.isExist(newApkPath)) {
            paramsBuilder.append(" merge_patch_file_exit=false")
            GCLog.e(TAG, "patch: new file doesn't exist")
            mInstallCallback?.onFail(13, paramsBuilder.toString())
            return false
        }
        // 删除patch文件节约空间
        FileHelper.deleteFile(patchPath)

        GCLog.d(TAG, "diff patchMerge success")
        return true
    }

    override fun run() {
        NBSRunnableInstrumentation.preRunMethod(this)
        // The installed checks apply only to full APKs with apkFile set. A diff update skips them
        // and goes straight to the merge.
        if (!mInstallInfo.isDiff) {  // 非增量包检查是否已安装
            mInstallInfo.apkFile?.run {
                // For a replace update, only the case without a target package is checked, and it
                // fails with 23. A replace with a target package skips the check.
                if (mInstallInfo.isReplacedUp == true) {
                    // 同版本替换更新检查是否已安装
                    if (mInstallInfo.replaceTargetPackageName.isEmpty() &&
                        InstallHelper.isSamePkgNameReplacedUpInstalled(AppContext.appContext, this)) {
                        mInstallCallback?.onFail(23)
                        // Inside run on apkFile, this refers to the File, so the task has to be
                        // named explicitly for the post hook.
                        NBSRunnableInstrumentation.sufRunMethod(this@InstallTask)
                        return
                    }
                } else {
                    // For an ordinary install, an APK that is already installed fails with 5.
                    if (InstallHelper.isApkInstalled(AppContext.appContext, this)) {
                        GCLog.e(TAG, "apk has installed so return!")
                        mInstallCallback?.onFail(5)
                        NBSRunnableInstrumentation.sufRunMethod(this@InstallTask)
                        return
                    }
                }
            }
        }
        if (mInstallInfo.isDiff) {
            // patchMerge has already reported its own error code, so this branch only removes the
            // patch and exits.
            if (!patchMerge()) {
                // patch合并失败后清除patch文件
                GCLog.e(TAG, "patchMerge fail!")
                FileHelper.deleteFile(mInstallInfo.patchFile?.path)
                NBSRunnableInstrumentation.sufRunMethod(this)
                return
            }
        }
        // Checks the expected package name and sha256 against apkPaths. Inside this block, this is
        // the Int result, so the task is named explicitly in the post hook.
        checkApkSignInfo(mInstallInfo.pkgName, mInstallInfo.sha256, mInstallInfo.apkPaths).run {
            if (this != CHECK_APK_INFO_SUCCESS) {
                //  出现不一致时回调给外层
                mInstallCallback?.onFail(this)
                NBSRunnableInstrumentation.sufRunMethod(this@InstallTask)
                return
            }
        }
        // Reached only after every check has passed. doSilentInstall reports its own failures.
        doSilentInstall()
        NBSRunnableInstrumentation.sufRunMethod(this)
    }
}
