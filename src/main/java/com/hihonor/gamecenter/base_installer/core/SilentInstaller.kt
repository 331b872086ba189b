/*
 * Installs one or more APK files silently through the platform PackageInstaller and turns each
 * outcome into a numeric ResultInfo code. install checks permission and input, then runs
 * doInstall, which creates a session id, opens the session, streams the APKs into it unless a
 * share directory supplies them, and commits with a broadcast PendingIntent. Every helper writes
 * failure text into the shared mErrorMsg, and the failure mappers choose result codes by matching
 * substrings of that text. If the first attempt reports the rename-failed code, install retries
 * exactly once with an empty share path.
 */
package com.hihonor.gamecenter.base_installer.core

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.base_installer.bean.ResultInfo
import com.hihonor.gamecenter.base_installer.listener.Iinstaller
import com.hihonor.gamecenter.base_installer.utils.InstallErrorCode
import com.hihonor.gamecenter.base_installer.utils.haveSilentInstallPermission
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileUtil
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.sharedir.ShareDirManager
import com.hihonor.gamecneter.base_installer.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import unnamed.LogRegistryHelper

class SilentInstaller : Iinstaller {
    companion object {
        const val TAG = "SilentInstaller"
    }

    /**
     * Cleared at the start of each install attempt and assigned on failures; the result codes
     * are chosen by matching substrings of it.
     */
    private var mErrorMsg = ""

    /**
     * Returns 0 without the silent-install permission and 3 when there are no APK paths. The same
     * SessionParams object is built once and passed to both the first attempt and the retry.
     */
    override fun install(context: Context, installInfo: InstallInfo?): ResultInfo {
        if (!haveSilentInstallPermission()) {
            GCLog.e(TAG, "NO INSTALL_PACKAGES permission so return!")
            return ResultInfo(0)
        }
        if (installInfo?.apkPaths.isNullOrEmpty()) {
            GCLog.e(TAG, "apkPaths isNullOrEmpty!")
            return ResultInfo(3)
        }
        // The share path is resolved from the APK paths; a null result becomes an empty string
        // before it reaches doInstall.
        val sharePath = ShareDirManager.getInstallSharePath(context, installInfo?.apkPaths)
        val pkgName = installInfo?.pkgName.orEmpty()
        val shareDir = sharePath.orEmpty()
        val sessionParams = getSessionParams(pkgName)
        val packageInstaller = context.packageManager.packageInstaller
        val result = doInstall(context, installInfo, packageInstaller, sessionParams, shareDir)
        // Retry without the share directory when the install path could not be renamed
        if (result.errorCode == InstallErrorCode.INSTALL_BEFORE_SHARE_DIR_RENAME_FAILED_EXCEPTION) {
            // This second attempt's result is returned as is, so a repeated rename failure is not
            // retried again.
            return doInstall(context, installInfo, packageInstaller, sessionParams, "")
        }
        return result
    }

    private fun getSessionParams(pkgName: String?): PackageInstaller.SessionParams {
        val sessionParams = PackageInstaller.SessionParams(
            PackageInstaller.SessionParams.MODE_FULL_INSTALL
        )
        sessionParams.setAppPackageName(pkgName)
        return sessionParams
    }

    private fun doInstall(
        context: Context,
        installInfo: InstallInfo?,
        packageInstaller: PackageInstaller?,
        sessionParams: PackageInstaller.SessionParams,
        sharePath: String?,
    ): ResultInfo {
        GCLog.i(TAG, "doInstall start")
        // Reset so that the substring checks below only see messages produced by this attempt.
        mErrorMsg = ""
        // A non-empty value from setSharePath means the session reads the APKs from the share
        // directory, so the stream copy below is skipped.
        val isShareDir: Boolean = !ShareDirManager.setSharePath(sessionParams, sharePath).isNullOrEmpty()
        // Pruning runs before any session exists; with an empty ignore list, every file not named
        // in an APK path is a candidate for deletion.
        deleteOtherFile(sharePath, installInfo?.apkPaths, ArrayList())
        val installId = getSessionId(sessionParams, packageInstaller)
        // -1 is getSessionId's sentinel for a null installer or a thrown exception; there is no
        // session to abandon, so code 7 is returned directly.
        if (installId == -1) {
            return ResultInfo(7, mErrorMsg)
        }

        try {
            val apkFile = installInfo?.apkFile
                ?: return createSessionFailed(installInfo).also { packageInstaller?.abandonSession(installId) }
            val session = createSession(sessionParams, packageInstaller, installId, apkFile)
                ?: return createSessionFailed(installInfo).also { packageInstaller?.abandonSession(installId) }
            GCLog.i(TAG, "doInstall by shareDir $isShareDir")
            // The copy stops at the first APK that fails; its IOException text then decides
            // between code 2 and code 18 in copySessionFailed.
            if (isShareDir.not() && copyToSession(session, installInfo!!).not()) {
                return copySessionFailed(installInfo?.apkFile?.length() ?: 0L)
                    .also { packageInstaller?.abandonSession(installId) }
            }
            GCLog.i(TAG, "doInstall pkgName are: ${context.packageName}, ${installInfo!!.pkgName}")
            // When the package being installed is this app itself, a toast is shown before the
            // commit.
            if (context.packageName == installInfo.pkgName) {
                XToast.showShortToast(com.hihonor.gamecneter.base_installer.R.string.install_new_version_tips)
            }
            // A true commit maps to code 1; false goes through installResult's message matching.
            return installResult(install(context, session, installInfo?.pkgName), packageInstaller, installId)
        } catch (throwable: Throwable) {
            val e = Result.failure<Unit>(throwable).exceptionOrNull()
            if (e != null) {
                // Any throwable from the steps above is recorded and mapped like a failed commit,
                // so a rename-failure message still triggers the retry in install.
                mErrorMsg = e.message ?: ""
                return installResult(false, packageInstaller, installId)
            }
            return ResultInfo(19, mErrorMsg)
        }
    }

    private fun createSession(
        sessionParams: PackageInstaller.SessionParams,
        packageInstaller: PackageInstaller?,
        installId: Int,
        apkFile: File?,
    ): PackageInstaller.Session? {
        // The expected size comes from the first APK file's length only, not from the sum of all
        // split paths.
        apkFile?.let { sessionParams.setSize(it.length()) }
        return try {
            GCLog.i(TAG, "create InstallId is: $installId")
            // Opening can throw; the exception text is kept so createSessionFailed can check it
            // for "not enough space".
            packageInstaller?.openSession(installId)
        } catch (e: Exception) {
            GCLog.e(TAG, "createSession exception:" + e.message)
            mErrorMsg = e.toString()
            null
        }
    }

    private fun createSessionFailed(installInfo: InstallInfo?): ResultInfo {
        GCLog.e(TAG, "Silent Installer apkFile failed create or open session failed!")
        // For example, an open failure whose message contains "not enough space" yields code 2,
        // and the message gets "_fileSize = " plus the formatted APK size appended; any other
        // message yields code 7.
        return if (mErrorMsg.contains("not enough space")) {
            val fileSize = SdCardHelper.getFileSizeFormat(
                AppContext.appContext,
                installInfo?.apkFile?.length() ?: 0
            )
            mErrorMsg += "_fileSize = $fileSize"
            ResultInfo(2, mErrorMsg)
        } else {
            ResultInfo(7, mErrorMsg)
        }
    }

    private fun getSessionId(
        sessionParams: PackageInstaller.SessionParams,
        packageInstaller: PackageInstaller?,
    ): Int {
        return try {
            // A null installer and a thrown exception both yield -1, and only the exception case
            // sets mErrorMsg.
            packageInstaller?.createSession(sessionParams) ?: -1
        } catch (throwable: Throwable) {
            if (throwable is SecurityException) {
                GCLog.e(TAG, "Install getInstallId session unavailable exception: 326")
            } else if (throwable is IllegalArgumentException
            ) {
                GCLog.e(TAG, "Install getInstallId param invalid exception: 327")
            } else {
                GCLog.e(TAG, "Install getInstallId session unavailable exception: ${throwable.message}")
            }
            mErrorMsg = throwable.message ?: ""
            -1
        }
    }

    private fun copyToSession(session: PackageInstaller.Session, installInfo: InstallInfo): Boolean {
        // Null paths copy nothing and count as success; an empty array behaves the same way.
        val paths = installInfo.apkPaths
        if (paths != null) {
            for (path in paths) {
                val apkFile = File(path)
                if (!addApkFileToSession(session, apkFile)) {
                    return false
                }
            }
        }
        return true
    }

    private fun addApkFileToSession(session: PackageInstaller.Session, apkFile: File?): Boolean {
        var succ = false
        try {
            session.let { sessionHasClose ->
                apkFile?.let { apk ->
                    val name = apk.name
                    // Each APK is written under its own file name, from offset 0, with its full
                    // length declared up front.
                    sessionHasClose.openWrite(name, 0, apk.length()).use { out ->
                        FileInputStream(apk).use { input ->
                            val buffer = ByteArray(64 * 1024)
                            var c: Int
                            // The file is read in 64 KiB chunks; only the bytes read in each pass
                            // are written, so the last partial chunk is not padded.
                            while (input.read(buffer).also { c = it } != -1) {
                                out.write(buffer, 0, c)
                            }
                            // The success flag is set only after fsync, so true means the data was
                            // synced to the session. Only IOException is caught here; other
                            // exceptions reach doInstall's catch.
                            sessionHasClose.fsync(out)
                            succ = true
                        }
                    }
                }
            }
        } catch (e: IOException) {
            mErrorMsg = e.toString()
        }
        return succ
    }

    @SuppressLint("WrongConstant")
    private fun install(
        context: Context?,
        session: PackageInstaller.Session,
        installingPkgName: String?,
    ): Boolean {
        try {
            GCLog.i(TAG, "slinece install start!")
            // use closes the session when the block ends, including when commit throws.
            session.use {
                val intent = Intent("com.hihonor.gamecenter.install.action.PACKAGE_INSTALLER_COMPLETE")
                intent.setPackage(context?.packageName)
                intent.putExtra("installing_pkg_name", installingPkgName)
                // The request code follows the package name, so installs of different packages
                // keep separate PendingIntents and their own installing_pkg_name. On Android 12+ a mutability
                // flag is required. FLAG_MUTABLE lets the system add the install status to the
                // broadcast.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    installingPkgName.hashCode(),
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                // Commit hands the session to the system and returns; the real install outcome
                // arrives later as the broadcast, so true here only means the commit was
                // submitted. For a null package name, hashCode gives 0 as the request code.
                session.commit(pendingIntent.intentSender)
                session.close()
            }
            GCLog.i(TAG, "slinece install end!")
            return true
        } catch (e: IOException) {
            GCLog.e(TAG, "install IOException is: ${e.message}")
            mErrorMsg = e.toString()
            return false
        }
    }

    private fun copySessionFailed(fileLength: Long): ResultInfo {
        GCLog.e(TAG, "install copy failed is: $mErrorMsg")
        // Allocation failures map to code 2 with the file size appended; every other copy failure
        // maps to 18.
        return if (mErrorMsg.contains("Failed to allocate")) {
            val fileSize = SdCardHelper.getFileSizeFormat(AppContext.appContext, fileLength)
            mErrorMsg += "_fileSize = $fileSize"
            ResultInfo(2, mErrorMsg)
        } else {
            ResultInfo(18, mErrorMsg)
        }
    }

    private fun installResult(
        isReady: Boolean,
        packageInstaller: PackageInstaller?,
        sessionId: Int,
    ): ResultInfo {
        return if (isReady) {
            GCLog.i(TAG, "install Ready Success")
            ResultInfo(1)
        } else {
            GCLog.i(TAG, "install Ready failed by $mErrorMsg ")
            // Only the rename failure abandons the session here and returns the code that install
            // retries on; other failures return 19.
            if (mErrorMsg.contains("Failed to renameAppInstallPath")) {
                packageInstaller?.abandonSession(sessionId)
                ResultInfo(InstallErrorCode.INSTALL_BEFORE_SHARE_DIR_RENAME_FAILED_EXCEPTION, mErrorMsg)
            } else {
                ResultInfo(19, mErrorMsg)
            }
        }
    }

    /**
     * Deletes entries in the share directory that no APK path refers to. It returns early unless
     * the directory is a non-empty recognised share directory and APK paths exist.
     */
    private fun deleteOtherFile(shareDir: String?, apkPath: Array<String>?, ignores: List<String>) {
        if (shareDir.isNullOrEmpty() || !ShareDirManager.isShareDir(shareDir) || apkPath.isNullOrEmpty()) {
            GCLog.i(TAG, "deleteOtherFile: shareDir is null or apkPath is null")
            return
        }
        val shareDirFile = File(shareDir)
        if (shareDirFile.isFile) {
            GCLog.i(TAG, "deleteOtherFile: is file")
            return
        }
        val files = shareDirFile.listFiles()
        if (files == null) {
            GCLog.i(TAG, "deleteOtherFile: files is null")
            return
        }
        for (file in files) {
            val fileName = file.name
            if (ignores.contains(fileName)) {
                LogRegistryHelper.logDebug("deleteOtherFile, ignore, fileName is ", fileName, TAG)
                continue
            }
            var hasValid = false
            for (path in apkPath) {
                // The match is a substring test on the whole path: with apkPaths ["/s/base.apk"],
                // a file "base.apk" is kept and "old.apk" is deleted.
                if (path.contains(fileName)) {
                    hasValid = true
                    break
                }
            }
            if (!hasValid) {
                val isSuccess = FileUtil.deleteFile(file)
                GCLog.d(TAG, "deleteOtherFile: fileName is $fileName,isSuccess is $isSuccess")
            }
        }
    }
}
