/*
 * Runs the download step (step code 1) of a download-and-install chain. handle either skips ahead
 * when the response already carries code 107, or builds per-file task infos from the event
 * context, queues profile and VDex downloads, and executes a DownloadAppTask. That task's callback
 * reports start, progress, errors and completion back through the chain. On completion the files
 * are validated before the response becomes success and the chain moves on. cancel and the
 * completion callback share isCancel and isWaitRenamed under a lock on the handler, so once
 * completion has begun, cancel no longer stops the task or fails the chain.
 */
package com.hihonor.marketcore.handlers.download.down

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.cloudclient.xdownload.DownloadTask
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.core.DlInstEvent.DlInstChain
import com.hihonor.marketcore.core.DlInstHandler
import com.hihonor.marketcore.core.DownloadEventContext
import com.hihonor.marketcore.core.ResponseCode
import com.hihonor.marketcore.executor.SingleExecutorUtil
import com.hihonor.marketcore.profile.ProfileManager
import com.hihonor.marketcore.util.DlInstFileValidityUtil
import com.hihonor.marketcore.util.DlInstLog
import com.hihonor.marketcore.vdex.VDexFileManager
import com.hihonor.marketcore.verification.dlTaskWorkerConfig

import org.koin.core.component.KoinComponent

/**
 * Download event processor
 * -Handles downloading tasks and getting the results of task execution
 */
class DownloadHandler : DlInstHandler, KoinComponent {

    /**
     * Set by cancel. Every callback checks it before reporting, so after cancellation no start,
     * progress, error or completion reaches the chain. It is mostly read without the lock, hence
     * volatile.
     */
    @Volatile
    private var isCancel = false

    /**
     * Set true in completed under the same lock as cancel. Once true, cancel only marks isCancel
     * and returns, leaving the completion path to finish.
     */
    @Volatile
    private var isWaitRenamed = false

    /**
     * Reused buffer that dealNeedDownloadUrl clears and refills on each call, so it always holds
     * the most recently joined URL string.
     */
    val downloadUrl: StringBuffer by lazy {
        StringBuffer()
    }

    /**
     * Assigned in handle just before execute. cancel stops it, and both completed and error call
     * onDownloadFinished on it. While null, those calls are skipped.
     */
    private var mDownloadAppTask: DownloadAppTask? = null

    override val stepCode: Int
        get() = 1

    override fun handle(chain: DlInstChain) {
        val downloadResponse = chain.event.getResponse()
        val downloadEventContext = chain.event.getContext()

        val downloadEventInfo = downloadEventContext.getDownloadEventInfo()
        // Response code 107: the event info is looked up in the cache before going on
        @Suppress("MagicNumber")
        if (downloadResponse.getCode() == 107) {
            // The cached entry is looked up by the response's taskId. Success is reported only if
            // the entry exists, is not in download-complete state and its statFlag is not 2. In
            // every 107 case the chain moves to the next step without starting a download.
            val dataCacheEventInfo = DataHolder.getHolder().getEventInfo(downloadResponse.taskId)
            if (dataCacheEventInfo != null &&
                !dataCacheEventInfo.isDownloadCompleteState &&
                dataCacheEventInfo.statFlag != 2
            ) {
                downloadResponse.setCode(0, "DOWNLOAD_SUCCESS")
                chain.notifyResponse()
            }
            chain.process(chain.event)
            return
        }

        @Suppress("LEN001")
        val eventInfo = downloadEventContext.getDownloadEventInfo()

        // Profile and VDex downloads are queued on the single executor and run alongside the main
        // download; handle does not wait for them.
        startProfileAndVdex(eventInfo)

        val downloadCallback = object : DownloadAppCallback {
            // Lets the sha256 and ip be logged only on the first downloading callback of this
            // task.
            var printOnce = true
            override fun completed(ip: String, renameResult: Boolean, realDownloadUrl: String) {
                DlInstLog.i(
                    TAG,
                    "${downloadEventInfo.id} completed isCancel is $isCancel"
                )
                mDownloadAppTask?.onDownloadFinished()
                // Locking the handler makes the isCancel check and the setting of isWaitRenamed
                // atomic against cancel. Either cancel got there first and completion is dropped,
                // or completion did and cancel only sets its flag.
                synchronized(this@DownloadHandler) {
                    if (isCancel) {
                        return
                    }
                    isWaitRenamed = true
                }

                @Suppress("MAGIC_NUMBER")
                try {
                    // Pauses 50 ms before validation; an interrupt is swallowed and validation
                    // still runs.
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    // do nothing
                }
                // Validation receives the task id, the context and the rename result. On failure
                // the chain fails with the validator's code and message, second code 0, and the
                // step ends there.
                val dlInstResult = DlInstFileValidityUtil.checkFileValidity(
                    downloadEventInfo.id,
                    downloadEventContext!!,
                    renameResult
                )

                DlInstLog.i(TAG, "checkFileValidity result is $dlInstResult")
                if (!dlInstResult.isSuccess) {
                    chain.fail(dlInstResult.code, 0, dlInstResult.message, ip, realDownloadUrl)
                    return
                }
                downloadResponse.setCode(0, "DOWNLOAD_SUCCESS")

                // Check whether the download is complete, but the downloaded size is different from the actual size
                if (downloadResponse.getFinished() != downloadResponse.getFileSize()) {
                    downloadResponse.setFinished(downloadResponse.getFileSize())
                    DlInstLog.i(
                        TAG,
                        "The download is complete, but the download size is not equal to " +
                            "the actual size, fallback reset logic."
                    )
                }
                // Listeners receive the success response before the next handler runs.
                chain.notifyResponse()
                chain.process(chain.event)
            }

            override fun downloadStart() {
                DlInstLog.i(
                    TAG,
                    "${downloadEventInfo?.id} downloadStart isCancel is $isCancel" +
                        " ,newApkSha256:${downloadEventInfo?.newApkSha256}"
                )
                // A start arriving after cancel is not reported.
                if (isCancel) {
                    return
                }
                downloadResponse.setCode(ResponseCode.DOWNLOAD_START, "DOWNLOAD_START")
                chain.notifyResponse()
            }

            override fun downloading(currentSize: Long, speed: Long, ip: String) {
                if (printOnce) {
                    DlInstLog.i(TAG, "${downloadEventInfo.id},newApkSha256:${downloadEventInfo?.newApkSha256}")
                    DlInstLog.d(TAG, "ip = $ip")
                    printOnce = false
                }
                DlInstLog.i(
                    TAG,
                    "${downloadEventInfo.id} downloading currSize is " + currentSize +
                        ",speed is " + speed + ",isCancel is $isCancel"
                )

                if (isCancel) {
                    return
                }
                // Each progress callback overwrites code, finished bytes, speed (as a float) and
                // ip, then notifies the chain.
                downloadResponse.setCode(ResponseCode.DOWNLOADING, "DOWNLOADING")
                downloadResponse.setFinished(currentSize)
                downloadResponse.setSpeed(speed.toFloat())
                downloadResponse.ip = ip
                chain.notifyResponse()
            }

            override fun error(
                errCode: Int,
                secondCode: Int,
                msg: String?,
                ip: String,
                realDownloadUrl: String?
            ) {
                mDownloadAppTask?.onDownloadFinished()
                DlInstLog.i(
                    TAG,
                    "${downloadEventInfo.id} errCode:$errCode,msg:$msg,isCancel:$isCancel"
                )
                // An error after cancel is dropped; cancel itself fails the chain unless
                // completion had already begun.
                if (isCancel) {
                    return
                }
                chain.fail(errCode, secondCode, msg, ip, realDownloadUrl)
            }

            // Only stores the joined URLs of the real download tasks on the response; no
            // notification is sent here.
            override fun realDownloadUrl(realDownloadUrl: List<DownloadTask>) {
                downloadResponse.setRealDownloadUrl(dealNeedDownloadUrl(realDownloadUrl))
                DlInstLog.i(
                    TAG,
                    "handle: realDownloadUrl is " + downloadResponse.getRealDownloadUrl()
                )
            }
        }
        // need download task info
        val downloadTaskInfos: List<DownloadTaskInfo> =
            generateDownloadTaskInfo(downloadEventContext)
        // The event info is asserted non-null here; the task receives it together with the task
        // infos and the callback.
        mDownloadAppTask = DownloadAppTask(downloadEventInfo!!, downloadTaskInfos, downloadCallback)
        DlInstLog.i(TAG, "handle,isCancel: $isCancel")

        // If cancel ran before this point, the task is created but never executed.
        if (!isCancel) {
            mDownloadAppTask?.execute()
        }
    }

    // Joins the real download addresses with commas
    private fun dealNeedDownloadUrl(downloadUrlList: List<DownloadTask>): String {
        DlInstLog.i(TAG, "dealNeedDownloadUrl: downloadUrl" + downloadUrlList.size)
        // Clearing first keeps URLs from an earlier call out of the result. Example: tasks with
        // urls a, b, c give "a,b,c"; an empty list gives "".
        downloadUrl.setLength(0)
        if (downloadUrlList.isNotEmpty()) {
            @Suppress("LEN001") val sb = downloadUrl
            for ((index, task: DownloadTask) in downloadUrlList.withIndex()) {
                if (index == downloadUrlList.size - 1) {
                    sb.append(task.url)
                } else {
                    sb.append(task.url).append(",")
                }
            }
        }

        DlInstLog.i(TAG, "dealNeedDownloadUrl: downloadUrl$downloadUrl")
        return downloadUrl.toString()
    }

    /**
     * Pairs each task info at index i with targetApkMetaPaths[i] and targetApkXDownloadIDs[i]
     * (converted to Int). All entries share the URL strategy, the package name (empty when null)
     * and the version code as a string.
     */
    private fun generateDownloadTaskInfo(
        accessor: DownloadEventContext
    ): MutableList<DownloadTaskInfo> {
        val taskInfos = accessor.downloadTaskInfos
        val eventInfo = accessor.downloadEventInfo

        val taskId = eventInfo.id
        val newApkSha256 = eventInfo.newApkSha256

        DlInstLog.i(
            TAG,
            "generateDownloadTaskInfo,taskId:$taskId,newApkSha256:$newApkSha256"
        )
        val metaPaths = eventInfo.targetApkMetaPaths
        val sdkTargetDownloadIDs = eventInfo.targetApkXDownloadIDs
        val downUrlStrategy = dlTaskWorkerConfig.getDownUrlStrategy(eventInfo)
        val downloadTaskInfos = mutableListOf<DownloadTaskInfo>()
        val mainThePkgName = eventInfo.pkgName ?: ""
        val mainTheVersionCode = eventInfo.versionCode.toString()
        // If a parallel list is shorter or a conversion throws, the error is logged and the list
        // built so far is returned. Example: 3 task infos but 2 meta paths yields 2 entries, and
        // the download runs with those.
        try {
            for (i in taskInfos.indices) {
                val info = taskInfos[i]
                val url = info.url
                val metaPath: String = metaPaths[i]
                val downloadId = sdkTargetDownloadIDs[i].toInt()
                val filePath = info.filePath ?: ""
                val fileSize = info.fileSize
                val downloadTaskInfo = DownloadTaskInfo(
                    url,
                    metaPath,
                    downloadId,
                    filePath,
                    downUrlStrategy,
                    fileSize,
                    mainThePkgName,
                    mainTheVersionCode
                )
                downloadTaskInfos.add(
                    downloadTaskInfo
                )
                DlInstLog.i(
                    TAG,
                    "DownloadTaskInfo add,taskInfo url:${info.url} ," +
                        "metaPath:${downloadTaskInfo.metaPath} ," +
                        "sha256:${info.fileSha256}"
                )
            }
        } catch (e: Throwable) {
            DlInstLog.e(TAG, "generateDownloadTaskInfo: e is ${e.message}")
        }
        return downloadTaskInfos
    }

    fun startProfileAndVdex(downloadEventInfo: DownloadEventInfo) {
        // Both preparations run one after the other in a single submitted job, profile first.
        SingleExecutorUtil.submit {
            startReadyDownloadProfile(downloadEventInfo)
            startReadyDownloadVDexFile(downloadEventInfo)
        }
    }

    /**
     * Returns early when app profiles are unsupported. Otherwise, only if a profile can be created
     * from the event, it clears the downloader's cancel flag, writes path, sha256 and size into
     * the event info, then starts the profile download.
     */
    private fun startReadyDownloadProfile(eventInfo: DownloadEventInfo?) {
        val supportAppProfile = ProfileManager.supportAppProfile()
        if (!supportAppProfile) {
            DlInstLog.w(TAG, "not support app profile")
            return
        }
        if (eventInfo != null) {
            DlInstLog.i(
                TAG,
                "startDownloadProfile: taskId is ${eventInfo.taskId}"
            )
            val profile = ProfileManager.createProfileFromEvent(eventInfo)
            if (profile != null) {
                ProfileManager.downloader.isCancelDownload = false
                eventInfo.profilePath = ProfileManager.getTargetProfilePath(profile)
                eventInfo.profileSha256 = profile.fileSha256
                eventInfo.profileFileSize = profile.fileSize
                ProfileManager.startDownloadProfile(eventInfo, profile)
            }
        } else {
            DlInstLog.i(TAG, "startDownloadProfile: eventInfo is null")
        }
    }

    /**
     * Same flow as the profile preparation, but only path and sha256 are written into the event
     * info; no size is stored.
     */
    private fun startReadyDownloadVDexFile(eventInfo: DownloadEventInfo?) {
        val supportAppVDexFile = VDexFileManager.supportAppVDexFile()
        if (!supportAppVDexFile) {
            DlInstLog.w(TAG, "not support app vDexFile")
            return
        }
        if (eventInfo != null) {
            DlInstLog.i(
                TAG,
                "startDownloaderVDexFile: taskId is: ${eventInfo.taskId}"
            )
            val vDexFile = VDexFileManager.createVDexFileFromEvent(eventInfo)
            if (vDexFile != null) {
                VDexFileManager.downloader.isCancelDownload = false
                eventInfo.setVDexFilePath(VDexFileManager.getTargetVDexFilePath(vDexFile))
                eventInfo.setVDexFileSha256(vDexFile.fileSha256)
                VDexFileManager.startDownloadVDexFile(eventInfo, vDexFile)
            }
        } else {
            DlInstLog.w(
                TAG,
                "startDownloaderVDexFile:eventInfo is null"
            )
        }
    }

    /**
     * Under the lock, marks the handler cancelled. If completion already set isWaitRenamed, it
     * returns without stopping or failing anything. Otherwise it stops the task with the code,
     * calls onDownloadFinished, and fails the chain with a message holding the code and the
     * context's thread.
     */
    override fun cancel(chain: DlInstChain, code: Int) {
        synchronized(this) {
            isCancel = true
            if (isWaitRenamed) {
                DlInstLog.i(TAG, "${chain.event.getId()},isWaitRenamed")
                return
            }
        }
        @Suppress("LEN001")
        mDownloadAppTask?.stop(code)
        mDownloadAppTask?.onDownloadFinished()
        chain.fail(code, "cancel $code workThread:${chain.event.getContext().getThread()}")
    }

    companion object {
        private const val TAG = "DownloadHandler"
    }
}
