/*
 * Merges a download/install response and the matching download event into one mutable snapshot of
 * a task's state. The secondary constructor copies status, size and progress from DlInstResponse
 * and takes path, priority, state and extra data from DownloadEventInfo. It reads the schedule
 * flag and URL strategy from dlTaskWorkerConfig, and writes three response values back into the
 * event's extDownloadDataMap.
 */
package com.hihonor.marketcore.core.prox

import android.text.TextUtils
import com.hihonor.appmarket.download.DownloadConstant
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.verification.dlTaskWorkerConfig

class CombineState() {
    var taskId: String = ""
    var pkgName: String = ""
    var step: Int = 0
    var code: Int = 0
    var msg: String? = null
    var secondCode: Int = 0
    var fileMsg: String? = null
    var remark: String? = null
    /**
     * These stay -1 only when the no-argument constructor is used; the secondary one overwrites
     * them.
     */
    var fileSize: Long = -1
    var finished: Long = -1
    var speed: Float = -1f

    var launcherInstallType: Int = 0
    // 下载保存路径/本地安装文件路径
    var downloadPath = ""
    var channel: Int = 0
    var ip: String? = null
    var downloadFlag: String? = null
    var waitingState: Int = 0
    var downloadPriority: Int = 0
    var mState: Int = 0
    var progressPercent = -1

    var extraData: String = ""

    var mApkSignMultiple: String = ""

    //逐包调度标志位
    var downloadScheduleFlag: Int = -1

    //下载策略（序号）
    var downUrlStrategy: Int = -1

    var downUrl: String = ""

    constructor(dlInstResponse: DlInstResponse, downloadEventInfo: DownloadEventInfo) : this() {
        this.taskId = dlInstResponse.taskId
        this.channel = dlInstResponse.channel
        this.pkgName = downloadEventInfo.pkgName
        // Runs after taskId is set, since the last fallback derives the package name from it;
        // order is event name, then response packageName, then
        // DownloadConstant.getPackageName(taskId), then an empty string.
        if (TextUtils.isEmpty(pkgName)) {
            this.pkgName = dlInstResponse.packageName ?: DownloadConstant.getPackageName(taskId) ?: ""
        }
        this.step = dlInstResponse.step
        this.code = dlInstResponse.code
        this.msg = dlInstResponse.msg
        this.fileSize = dlInstResponse.fileSize
        this.finished = dlInstResponse.finished
        this.speed = dlInstResponse.speed
        this.secondCode = dlInstResponse.secondCode
        this.ip = dlInstResponse.ip
        this.fileMsg = dlInstResponse.fileMsg
        this.remark = dlInstResponse.remark
        this.downUrl = dlInstResponse.realDownloadUrl ?: ""

        // Side effect: the caller's event map is updated with these response values, so later
        // readers of the same event see them.
        downloadEventInfo.extDownloadDataMap.put("fileMsg", dlInstResponse.fileMsg)
        downloadEventInfo.extDownloadDataMap.put(
            "realDownloadUrl",
            dlInstResponse.realDownloadUrl
        )
        downloadEventInfo.extDownloadDataMap.put("ip", dlInstResponse.ip)
        this.downloadPriority = downloadEventInfo.downloadPriority
        this.downloadPath = downloadEventInfo.downloadPath ?: ""
        this.mApkSignMultiple = downloadEventInfo.apkSignMultiple ?: ""
        this.mState = downloadEventInfo.currState
        this.launcherInstallType = downloadEventInfo.launcherInstallType
        this.extraData = downloadEventInfo.extraData ?: ""
        this.progressPercent = downloadEventInfo.progressPercent
        this.downloadScheduleFlag = dlTaskWorkerConfig.getDownloadSchedule()
        // Stores the enum ordinal, so the number depends on the declaration order of the strategy
        // constants.
        this.downUrlStrategy =
            dlTaskWorkerConfig.getDownUrlStrategy(downloadEventInfo).ordinal
    }
}
