/*
 * Runs the install step of a download-and-install chain. handle first applies test-build failure
 * codes, the version check and the registered interceptors, then builds an InstallRequest from the
 * event's download info and hands it to PackageInstallerManager with this object as listener.
 * Progress arrives in onInstallState, which records timings, reports an INSTALLING response and
 * cleans up profile and vdex files; a finished task either passes the event on through the chain's
 * process or fails the chain with a converted error code. When an update's signature differs from
 * the installed app, that app is uninstalled first, and the install request is issued only from
 * the uninstall callback after the uninstall succeeds. The callbacks reach the event through the
 * mChain field, so they depend on handle having run first.
 */
package com.hihonor.marketcore.handlers

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.coroutine.appMarketScope
import com.hihonor.appmarket.download.AppSignUtil
import com.hihonor.appmarket.download.bean.DlInstTaskInfo
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.utils.GRSCountryConfig
import com.hihonor.appmarket.utils.VersionResult
import com.hihonor.cloudservice.distribute.pm.PackageInstallerManager
import com.hihonor.cloudservice.distribute.pm.bean.PackageTask
import com.hihonor.cloudservice.distribute.pm.constant.TaskPriority
import com.hihonor.cloudservice.distribute.pm.install.IInstallListener
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallApk
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest
import com.hihonor.cloudservice.distribute.pm.util.InstallLibUtil
import com.hihonor.marketcore.appDataCheck
import com.hihonor.marketcore.core.DlInstEvent
import com.hihonor.marketcore.core.DlInstEvent.DlInstChain
import com.hihonor.marketcore.core.DlInstHandler
import com.hihonor.marketcore.core.DlInstHandlerInterceptor
import com.hihonor.marketcore.core.DlInstHandlerInterceptorManager
import com.hihonor.marketcore.core.DownloadEventContext
import com.hihonor.marketcore.core.getPowerKitHelper
import com.hihonor.marketcore.dispatcher.DownloadStrategyController
import com.hihonor.marketcore.install.UninstallingAppManager
import com.hihonor.marketcore.profile.ProfileManager
import com.hihonor.marketcore.util.DlInstLog
import com.hihonor.marketcore.util.DlInstUtil
import com.hihonor.marketcore.vdex.VDexFileManager
import java.io.File
import kotlinx.coroutines.launch

/**
 * Acts both as the chain step and as the listener passed with each install request below, so
 * callbacks for any task it starts come back to this same instance.
 */
class InstallHandler : DlInstHandler, IInstallListener {
    companion object {
        private const val TAG = "InstallHandler"
        const val ACTION_INSTALL_RESULT = "com.hihonor.market.ACTION_APPINSTALL_RESULT"
    }

    /**
     * Chain of the event most recently passed to handle. The callbacks have no other link to the
     * event. While it is null, each callback that reads it logs a warning and returns.
     */
    private var mChain: DlInstChain? = null

    /**
     * This value is also the key used in handle to fetch this step's interceptors from
     * DlInstHandlerInterceptorManager.
     */
    override val stepCode: Int
        get() {
            return 2
        }

    @SuppressLint("MissingPermission")
    override fun handle(chain: DlInstChain) {
        // The chain is stored before any check, so callbacks that arrive later can reach this
        // event.
        mChain = chain
        val event = chain.getEvent()
        val dlInstInfo = event.context.downloadEventInfo
        val response = event.response
        DlInstLog.i(TAG, "handle: info is $dlInstInfo")
        // In an auto-test build, a positive firstCode forces the step to fail with that code, and
        // secondCode is passed as an extra code unless it is -1. For example, firstCode 5 with
        // secondCode -1 fails with 5 and INSTALL_FAIL_AUTOTEST only. A firstCode of zero or below
        // falls through to the normal path.
        if (DlInstUtil.checkAutoTestInstallErrorEnvBuild()) {
            val firstCode: Int = DlInstUtil.firstCode
            val secondCode: Int = DlInstUtil.secondCode
            DlInstLog.i(TAG, "handle: firstCode:$firstCode, secondCode:$secondCode")
            if (firstCode > 0) {
                if (secondCode != -1) {
                    chain.fail(
                        firstCode,
                        "INSTALL_FAIL_AUTOTEST",
                        secondCode
                    )
                } else {
                    chain.fail(
                        firstCode,
                        "INSTALL_FAIL_AUTOTEST"
                    )
                }
                return
            }
        }
        // The response carries code 300 from here on. notifyStartInstall later sets the same code
        // with the INSTALLING message.
        response.setCode(300)
        val pkgName = dlInstInfo.pkgName
        val isSilentUpdate: Boolean = dlInstInfo.isSilentUpdate
        val result: VersionResult = appDataCheck.compareToVersion(dlInstInfo)
        // Only a NEW comparison result stops the step here. Every other result goes on to
        // startInstall, where OLD can trigger the uninstall-first path.
        if (result == VersionResult.NEW) {
            chain.fail(
                111,
                "LATEST_VERSION"
            )
            return
        }
        val needInstallExistApk: Boolean = dlInstInfo.isNeedInstallExistApk
        DlInstLog.i(
            TAG,
            ("handle: packageName is " + pkgName + ", result: " + result + ", silentUpdate:" + isSilentUpdate
                    + " isNeedInstallExistApk:" + needInstallExistApk)
        )
        // Interceptors run in list order. The first failed result ends the step with its response
        // code, message and code, and later interceptors are not called. An empty list goes
        // straight to startInstall.
        val list: List<DlInstHandlerInterceptor> =
            DlInstHandlerInterceptorManager.get(stepCode)
        for (interceptor in list) {
            val intercept: DlInstHandlerInterceptor.Result = interceptor.intercept(event)
            if (intercept.isFailed()) {
                DlInstLog.i(TAG, "handle: intercept install, $intercept")
                chain.fail(
                    intercept.responseCode, intercept.message, intercept
                        .code
                )
                return
            }
        }
        startInstall(dlInstInfo, chain, result)
    }

    /**
     * Picks the priority and decides whether an uninstall must come first, based on the
     * existing-APK flag and the version result.
     */
    private fun startInstall(
        dlInstInfo: DownloadEventInfo,
        chain: DlInstChain,
        result: VersionResult
    ) {
        val event = chain.getEvent()
        if (dlInstInfo.isNeedInstallExistApk) {
            // Installing an existing APK skips the signature check and always goes at IMPORTANCE
            // priority.
            startInstall(chain, event!!, TaskPriority.IMPORTANCE)
        } else {
            // The uninstall is asynchronous and only starts for an OLD result with a differing
            // signature. The NORMAL install request below is issued right away only when no
            // uninstall starts. Otherwise the uninstall callback requests the install at
            // IMPORTANCE after the uninstall succeeds.
            if (!startUninstallThenDo(chain, result)) {
                startInstall(chain, event!!, TaskPriority.NORMAL)
            }
        }
    }

    /**
     * Builds the request and issues it, unless the package already has a task of the same process
     * type. In that case the chain fails with 339 and that task's package and version. A null
     * request comes only from a null event context; it returns after a warning without calling the
     * chain.
     */
    private fun startInstall(
        chain: DlInstChain,
        event: DlInstEvent,
        priority: TaskPriority
    ) {
        val request = createInstallRequest(event.context, priority)
        if (request == null) {
            DlInstLog.w(TAG, "handle: request is null")
            return
        }
        val sameTask = PackageInstallerManager.getSamePackageTask(request.packageName, request.processType)
        if (sameTask != null) {
            DlInstLog.w(
                TAG,
                "startInstall: same task is " + sameTask.packageName + "|" + sameTask.versionCode
            )
            chain.fail(
                339,
                ("same task:" + sameTask.packageName + "|" + sameTask.versionCode)
            )
            return
        }
        // Both install calls register this object as the listener, so their states arrive in
        // onInstallState.
        if (event.context.downloadEventInfo.isNeedInstallExistApk) {
            PackageInstallerManager.installExistingPkg(
                BaseApplication.mApplicationContext,
                request,
                this
            )
        } else {
            PackageInstallerManager.install(BaseApplication.mApplicationContext, request, this)
        }
    }

    /**
     * Receives install task states. msgType values other than 1, 3, 4 and 5 are ignored.
     */
    override fun onInstallState(task: PackageTask?, msgType: Int) {
        if (task == null) {
            DlInstLog.w(TAG, "onInstallState: task is null")
            return
        }
        val currTime = System.currentTimeMillis()
        DlInstLog.i(
            TAG,
            "onInstallState: taskId is " + task.taskId + ", msgType is " + msgType + ", time is " + currTime
        )
        when (msgType) {
            // install started
            1 -> {
                // The start time is stored under the task's id.
                InstallLibUtil.putStartTime(task.taskId, currTime)
                notifyStartInstall(task)
            }

            // real install phase started
            3 -> {
                InstallLibUtil.putStartRealTime(task.taskId, currTime)
                // The power-kit request is launched in appMarketScope, so this callback does not
                // wait for it.
                appMarketScope.launch {
                    getPowerKitHelper().applyForDownloadScene(true)
                }
                // These deletions remove only files whose check fails; see deleteProfileIfNeed and
                // deleteVDexFileIfNeed.
                deleteProfileIfNeed(task.packageName, task.versionCode)
                deleteVDexFileIfNeed(task.packageName, task.versionCode)
            }

            // install finished
            4, 5 -> dealInstallResult(
                task
            )

            else -> {
            }
        }
    }

    /**
     * Walks from mChain to the download info and returns with a warning at the first null link. It
     * then deletes the profile and vdex file for the event's package and version whether the
     * install succeeded or not.
     */
    private fun dealInstallResult(task: PackageTask?) {
        if (task == null) {
            DlInstLog.w(TAG, "onInstallResult: task is null")
            return
        }
        val chain = mChain
        if (chain == null) {
            DlInstLog.w(TAG, "onInstallResult: mChain is null")
            return
        }
        val event = chain.getEvent()
        if (event == null) {
            DlInstLog.w(TAG, "onInstallResult: event is null")
            return
        }
        val context = event.getContext()
        if (context == null) {
            DlInstLog.w(TAG, "onInstallResult: context is null")
            return
        }
        val dlInstInfo = context.downloadEventInfo
        if (dlInstInfo == null) {
            DlInstLog.w(TAG, "onInstallResult: dlInstInfo is null")
            return
        }
        ProfileManager.deleteProfile(
            dlInstInfo.pkgName,
            dlInstInfo.versionCode,
            true,
            "dealInstallResult"
        )
        VDexFileManager.deleteVDexFile(
            dlInstInfo.pkgName,
            dlInstInfo.versionCode,
            true,
            "dealInstallResult"
        )
        // The outcome is applied only when the finished task's id equals the current event's id. A
        // result for any other task is logged and dropped, and the chain is not touched.
        if (TextUtils.equals(task.taskId, dlInstInfo.id)) {
            if (task.isSuccess) {
                installSuccess(task.taskId)
            } else {
                installFailed(task)
            }
        } else {
            DlInstLog.w(
                TAG,
                "onInstallResult: taskId is " + task.taskId + ",requestTaskId is " + dlInstInfo.id
            )
        }
    }

    /**
     * Cancels the package task for this event's package and id. The last argument is true only for
     * code 401. The chain fails with the given code only when the manager reports that the cancel
     * succeeded; otherwise only the result is logged.
     */
    override fun cancel(chain: DlInstChain, code: Int) {
        if (chain.getEvent() != null && chain.getEvent().context != null
            && chain.getEvent().context.downloadEventInfo != null
        ) {
            val pkgName = chain.getEvent().context.downloadEventInfo.pkgName
            val taskId = chain.getEvent().context.downloadEventInfo.id
            DlInstLog.i(
                TAG,
                "start cancel: pkgName is $pkgName,taskId is $taskId,code is $code"
            )
            val isSuccess: Boolean = PackageInstallerManager.cancelTask(
                BaseApplication.mApplicationContext,
                pkgName, taskId, code == 401
            )
            if (isSuccess) {
                chain.fail(
                    code,
                    "cancel: pkgName is $pkgName,taskId is $taskId,code is $code"
                )
            }
            DlInstLog.i(
                TAG,
                "end cancel: pkgName is " + pkgName + ",taskId is " + taskId + ",code is " + code
                        + ",isSuccess is " + isSuccess
            )
        } else {
            DlInstLog.w(TAG, "cancel: chain is null, code is $code")
        }
    }

    /**
     * Deletes the stored profile for this package and version only when a record exists and
     * checkProfile returns false. A missing record, or a check that returns true, leaves
     * everything in place.
     */
    private fun deleteProfileIfNeed(packageName: String, versionCode: Int) {
        val profileInfo = ProfileManager.queryProfile(packageName, versionCode)
        if (profileInfo == null) {
            DlInstLog.w(
                TAG,
                "deleteProfileIfNeed: queryProfile is null, taskId is $packageName" + "_" + versionCode
            )
            return
        }
        if (ProfileManager.checkProfile(profileInfo)) {
            DlInstLog.w(
                TAG,
                "deleteProfileIfNeed: checkProfile is true, taskId is $packageName" + "_" + versionCode
            )
            return
        }
        // Before deleting, asks ProfileManager's downloader to cancel the download for the current
        // event's info, when mChain leads to one.
        val chain = mChain
        if (chain != null) {
            val event = chain.getEvent()
            if (event != null) {
                val context = event.getContext()
                if (context != null) {
                    val dlInstInfo = context.downloadEventInfo
                    if (dlInstInfo != null) {
                        ProfileManager.downloader.cancelDownload(dlInstInfo, true)
                    }
                }
            }
        }
        ProfileManager.deleteProfile(
            packageName,
            versionCode,
            true,
            "deleteProfileIfNeed"
        )
    }

    /**
     * Follows the same flow as deleteProfileIfNeed for vdex files. A record is deleted only when
     * checkVDexFileExist returns false, after the current event's download in VDexFileManager is
     * cancelled.
     */
    private fun deleteVDexFileIfNeed(packageName: String, versionCode: Int) {
        val vDexFileInfo = VDexFileManager.queryVDexFile(packageName, versionCode)
        if (vDexFileInfo == null) {
            DlInstLog.w(
                TAG,
                "deleteVDexFileIfNeed: queryVDexFile is null, taskId is $packageName" + "_" + versionCode
            )
            return
        }
        if (VDexFileManager.checkVDexFileExist(vDexFileInfo)) {
            DlInstLog.w(
                TAG,
                "deleteVDexFileIfNeed: checkVDexFileExist is true, taskId is $packageName" + "_" + versionCode
            )
            return
        }
        val chain = mChain
        if (chain != null) {
            val event = chain.getEvent()
            if (event != null) {
                val context = event.getContext()
                if (context != null) {
                    val dlInstInfo = context.downloadEventInfo
                    if (dlInstInfo != null) {
                        VDexFileManager.downloader.cancelDownload(dlInstInfo, true)
                    }
                }
            }
        }
        VDexFileManager.deleteVDexFile(
            packageName,
            versionCode,
            true,
            "deleteVDexFileIfNeed"
        )
    }

    /**
     * Reports that the install has started. The response gets a file summary from checkInstallFile
     * plus code 300 with INSTALLING, and is then published through notifyResponse.
     */
    private fun notifyStartInstall(task: PackageTask) {
        val taskId = task.taskId
        val chain = mChain
        if (chain == null) {
            DlInstLog.w(
                TAG,
                "notifyStartInstall: mChain is null, taskId is $taskId"
            )
            return
        }
        val event = chain.getEvent()
        if (event == null) {
            DlInstLog.w(
                TAG,
                "notifyStartInstall: event is null, taskId is $taskId"
            )
            return
        }
        // The task id must not be null here; a null id throws.
        val msg: String = checkInstallFile(task, taskId!!)
        DlInstLog.i(TAG, "notifyStartInstall: taskId is $taskId,msg is $msg")
        val response = event.response
        response.fileMsg = msg
        response.setCode(
            300,
            "INSTALLING"
        )
        mChain!!.notifyResponse()
    }

    /**
     * Sets code 0 with INSTALL SUCCESS and hands the event back to the chain through process.
     */
    private fun installSuccess(taskId: String) {
        val chain = mChain
        if (chain == null) {
            DlInstLog.w(
                TAG,
                "installSuccess: mChain is null, taskId is $taskId"
            )
            return
        }
        val event = chain.getEvent()
        if (event == null) {
            DlInstLog.w(TAG, "installSuccess: event is null, taskId is $taskId")
            return
        }
        DlInstLog.i(TAG, "installSuccess: taskId is $taskId")
        val response = event.response
        response.setCode(
            0,
            "INSTALL SUCCESS"
        )
        mChain!!.process(event)
    }

    /**
     * Also reached from the uninstall-failure path, with a rewritten task. The chain fails with
     * the converted market code, a message holding that code and the task message, and
     * legacyStatus as the extra code. For example, task code 1001 fails with 302 and
     * "INSTALL_FAIL, code:302, statusMessage:" followed by the task message.
     */
    private fun installFailed(task: PackageTask?) {
        if (task == null) {
            DlInstLog.w(TAG, "installFailed: task is null")
            return
        }
        val chain = mChain
        if (chain == null) {
            DlInstLog.w(TAG, "installFailed: mChain is null")
            return
        }
        val code = convertInstallErrorCode(task.code)
        val legacyStatus = task.legacyStatus
        val statusMessage = task.msg
        DlInstLog.i(
            TAG, ("installFailed: packageName is " + task.taskId + ",code is "
                    + code + ",legacyStatus is " + legacyStatus
                    + ",statusMessage is " + statusMessage)
        )
        chain.fail(
            code,
            "INSTALL_FAIL, code:" + code + ", statusMessage:" + statusMessage,
            legacyStatus
        )
    }

    /**
     * Copies package, version, APK list, diff and apex flags, task id, and profile and vdex paths
     * with their hashes from the event's download info into the request. Returns null only for a
     * null context.
     */
    private fun createInstallRequest(
        dlInstContext: DownloadEventContext?,
        taskPriority: TaskPriority
    ): InstallRequest? {
        if (dlInstContext == null) {
            return null
        }
        val taskInfos = dlInstContext.downloadTaskInfos
        val downloadEventInfo = dlInstContext.downloadEventInfo
        val types = downloadEventInfo.getFileTypes()
        val taskId = downloadEventInfo.id
        val taskType = downloadEventInfo.downloadFlag
        val downloadSrc = downloadEventInfo.downloadSrc
        DlInstLog.i(
            TAG,
            "createInstallRequest: taskId is $taskId, downloadFlag is $taskType, downloadSrc is $downloadSrc"
        )
        // Task type is 1 only when downloadFlag equals ZeroTraffic; otherwise it is 0.
        val updateFlag = if (TextUtils.equals(
                downloadEventInfo.downloadFlag,
                "ZeroTraffic"
            )
        ) 1 else 0
        val isDiff: Boolean = downloadEventInfo.isDiff
        val build = InstallRequest.Builder()
            .setPackageName(downloadEventInfo.pkgName)
            .setAppVersion(downloadEventInfo.versionCode)
            .setApkInfos(getInstallApkList(taskInfos, types))
            .setDiff(isDiff)
            .setApex(downloadEventInfo.isApex)
            .setTaskId(downloadEventInfo.id)
            .setProfilePath(downloadEventInfo.profilePath)
            .setProfileSha256(downloadEventInfo.profileSha256)
            .setVDexFilePath(downloadEventInfo.getVDexFilePath())
            .setVDexFileSha256(downloadEventInfo.getVDexFileSha256())
            .setTaskType(updateFlag)
        build.setInstallSource(DownloadStrategyController.getInstallSource())
        // Package source 2 is set only on TIRAMISU and newer; older builds keep the builder's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            build.setPackageSource(2)
        }
        // Diff hashes are added only when the diff flag is on and diffApkInfo exists. The request
        // identifier is added as the request file hash only when it is non-empty.
        if (isDiff && downloadEventInfo.diffApkInfo != null) {
            build.setDiffFileSha256(downloadEventInfo.diffApkInfo.fileSha256)
                .setNewFileSha256(downloadEventInfo.newApkSha256)
            val requestFileSha256 = downloadEventInfo.requestIdentifier
            if (!TextUtils.isEmpty(requestFileSha256)) {
                build.setRequestFileSha256(requestFileSha256)
            }
        }
        // Version checking is turned off only when the info is wash-package marked and
        // appDataCheck reports that an update is needed.
        if (downloadEventInfo.isWashPackageMark
            && appDataCheck.checkNeedUpdate(downloadEventInfo)
        ) {
            build.setCheckAppVersion(false)
        }
        // When the package is this app itself, the priority is UNCONCERN, which replaces whatever
        // priority was passed in, IMPORTANCE included.
        if (TextUtils.equals(
                BaseApplication.mApplicationContext.packageName,
                downloadEventInfo.pkgName
            )
        ) {
            build.setTaskPriority(TaskPriority.UNCONCERN)
        } else {
            build.setTaskPriority(taskPriority)
        }
        return build.build()
    }

    /**
     * Builds one InstallApk per task info, in order, each holding that info's file path. A null or
     * empty task array gives an empty list.
     */
    private fun getInstallApkList(
        taskInfos: Array<DlInstTaskInfo>?,
        types: Array<String>?
    ): List<InstallApk> {
        val list: MutableList<InstallApk> = ArrayList()
        if (taskInfos != null && taskInfos.size != 0) {
            // Types are copied by index only when both arrays have the same length; otherwise no
            // apk gets a type. For example, 2 task infos with 3 types give 2 apks with no types.
            val useTypes = (types != null && types.size == taskInfos.size)
            val size = taskInfos.size
            for (i in 0 until size) {
                val apk = InstallApk()
                apk.file = taskInfos[i].filePath
                if (useTypes) {
                    apk.type = types!![i]
                }
                DlInstLog.d(TAG, "getInstallApkList: apk is $apk")
                list.add(apk)
            }
        }
        return list
    }

    /**
     * Build an uninstall request
     *
     * @param packageName Uninstall app's name
     * @return UninstallRequest
     */
    private fun createUninstallRequest(packageName: String, taskId: String): UninstallRequest {
        // The flag is 1 when isCountryCnUser returns false, and 0 when it returns true.
        val flag =
            if (!GRSCountryConfig.isCountryCnUser()) 1 else 0
        // The request covers all users at IMPORTANCE priority. startUninstallThenDo passes the
        // package name as the task id.
        return UninstallRequest.Builder()
            .setPackageName(packageName)
            .setTaskId(taskId)
            .setFlag(flag)
            .setAllUser(true)
            .setTaskPriority(TaskPriority.IMPORTANCE)
            .build()
    }

    /**
     * Uninstalls the installed app first when this is an update whose signature differs.
     *
     * @param handlerChain chain of the current event
     * @param result version comparison with the installed app
     * @return true when the uninstall was started
     */
    private fun startUninstallThenDo(handlerChain: DlInstChain, result: VersionResult): Boolean {
        val event = handlerChain.getEvent()
        val dlInstInfo = event.context.downloadEventInfo
        val isUpdate = (result == VersionResult.OLD)
        val context = BaseApplication.mApplicationContext
        DlInstLog.i(
            TAG,
            "handle: packageName is " + dlInstInfo.pkgName + ",isUpdate is " + isUpdate
        )
        if (isUpdate) {
            // Only an OLD result reaches the signature check. Any other result returns false, so
            // the caller installs right away.
            val isSameSign: Boolean =
                AppSignUtil.isSameSign(
                    dlInstInfo.pkgName,
                    dlInstInfo.apkSignMultiple,
                    dlInstInfo.isDiff
                )
            DlInstLog.i(
                TAG,
                "handle: packageName is " + dlInstInfo.pkgName + ",isSameSign is " + isSameSign
            )
            if (!isSameSign) {
                // The callback captures this chain and event instead of reading mChain, so the
                // install it starts later uses the event captured here.
                PackageInstallerManager.uninstall(
                    context,
                    createUninstallRequest(dlInstInfo.pkgName, dlInstInfo.pkgName)
                ) { task, msgType ->
                    dealUninstallResult4UnSameSign(
                        handlerChain,
                        event!!,
                        task,
                        msgType
                    )
                }
                return true
            }
        }
        return false
    }

    /**
     * Handles the state of the uninstall started because of a different signature.
     */
    private fun dealUninstallResult4UnSameSign(
        handlerChain: DlInstChain,
        event: DlInstEvent,
        task: PackageTask?,
        msgType: Int
    ) {
        // Returns after a log when the task is null. msgType values other than 6, 9 and 10 are
        // ignored.
        if (task == null) {
            DlInstLog.i(TAG, "dealUninstallResult4UnSameSign:task is null")
            return
        }
        val taskId = task.taskId
        val code = task.code
        val msg = task.msg
        DlInstLog.i(
            TAG, ("dealUninstallResult4UnSameSign:taskId is " + taskId + ",code is "
                    + code + ",msg is " + msg + ",msgType is " + msgType)
        )
        when (msgType) {
            // uninstall started
            6 -> {
                // The package stays marked as uninstalling until a success or failure state
                // removes it. The response reports 336 with UN_SAME_SIGN.
                UninstallingAppManager.addApp(task.packageName)
                notifyStartUninstall(task.taskId)
            }

            // uninstall succeeded
            10 -> {
                UninstallingAppManager.removeApp(task.packageName)
                // Uses the captured chain and event, not mChain.
                startInstall(handlerChain, event, TaskPriority.IMPORTANCE)
            }

            // uninstall failed
            9 -> {
                UninstallingAppManager.removeApp(task.packageName)
                // The uninstall's own code is kept as legacyStatus and the code is replaced by
                // 3007, which convertInstallErrorCode maps to 337. The chain therefore fails with
                // 337 and the uninstall code as the extra code.
                val taskCode = task.code
                task.code = 3007
                task.legacyStatus = taskCode
                installFailed(task)
            }

            else -> {}
        }
    }

    /**
     * Publishes code 336 with UN_SAME_SIGN on the current event's response. Returns with a warning
     * when mChain or its event is null.
     */
    private fun notifyStartUninstall(taskId: String) {
        val chain = mChain
        if (chain == null) {
            DlInstLog.w(
                TAG,
                "notifyStartUninstall: mChain is null, taskId is $taskId"
            )
            return
        }
        val event = chain.getEvent()
        if (event == null) {
            DlInstLog.w(
                TAG,
                "notifyStartUninstall: event is null, taskId is $taskId"
            )
            return
        }
        DlInstLog.i(TAG, "notifyStartUninstall: taskId is $taskId")
        val response = event.response
        response.setCode(
            336,
            "UN_SAME_SIGN"
        )
        mChain!!.notifyResponse()
    }

    /**
     * Builds a pipe-separated summary that starts with the task id. For an InstallRequest task,
     * each apk adds "apk null" for a missing entry or path, its name and "no exists" for a missing
     * file, or its name and byte length. Any other task adds "no install request".
     */
    private fun checkInstallFile(task: PackageTask, taskId: String): String {
        try {
            val builder = StringBuilder()
            builder.append(taskId).append("|")
            if (task is InstallRequest) {
                val requestApkInfos: List<InstallApk> = task.appInfos
                for (apk in requestApkInfos) {
                    if (apk == null || TextUtils.isEmpty(apk.file)) {
                        builder.append("apk null").append("|")
                        continue
                    }
                    val apkFile = File(apk.file)
                    if (!apkFile.exists()) {
                        builder.append(apkFile.name).append("|")
                            .append("no exists").append("|")
                        continue
                    }
                    builder.append(apkFile.name).append("|")
                        .append(apkFile.length()).append("|")
                }
            } else {
                builder.append("no install request").append("|")
            }
            // The trailing pipe is cut, so a task t1 with one existing 1200-byte a.apk gives
            // t1|a.apk|1200. Any exception is logged and yields an empty string.
            var msg = builder.toString()
            if (msg.length > 0 && msg[msg.length - 1] == '|') {
                msg = msg.substring(0, msg.length - 1)
            }
            return msg
        } catch (e: Exception) {
            DlInstLog.e(TAG, "checkInstallFile: e is " + e.message)
        }
        return ""
    }

    /**
     * Convert the error code of Install Lib to the market error code
     *
     * @param code code
     * @return market error code
     */
    private fun convertInstallErrorCode(code: Int): Int {
        // Each installer code maps to one market code, and several codes can share a result; for
        // example, 1014 and 3001 both give 105. Every code not listed, including 0, falls through
        // to 301.
        when (code) {
            1 -> return 306
            1001 -> return 302
            1002 -> return 309
            1003 -> return 310
            1004 -> return 101
            1006 -> return 307
            1007 -> return 308
            1008 -> return 108
            1009 -> return 319
            1010 -> return 321
            1011 -> return 322
            1012 -> return 323
            1013 -> return 324
            1014, 3001 -> return 105
            1015 -> return 326
            1016 -> return 327
            1017 -> return 328
            1018 -> return 329
            1019 -> return 330
            1020 -> return 331
            1021 -> return 332
            1022 -> return 333
            1023 -> return 334
            1024 -> return 335
            1025 -> return 341
            2000 -> return 311
            2001 -> return 312
            2002 -> return 313
            2003 -> return 314
            2004 -> return 315
            2005 -> return 316
            2006 -> return 317
            2007 -> return 318
            3002 -> return 303
            3003, 3004 -> return 304
            3005 -> return 305
            3006 -> return 111
            3007 -> return 337
            3008 -> return 338
            3009 -> return 342
            3010 -> return 343
            3011 -> return 344
        }
        return 301
    }
}
