/*
 * Holds shared values for the download-install service: task priority numbers, creation-type and
 * download-type string codes, auto or manual control modes and an internal error code. It also
 * holds two mutable process-wide fields.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils

/**
 * 下载安装服务常量类
 *
 */
object GcDownloadInstallConstant {
    /**
     * 任务优先级，预约
     */
    const val TASK_PRIORITY_RESERVE = 100
    /**
     * 任务优先级，自更新
     */
    const val TASK_PRIORITY_SELF_UPGRADE = 1

    /**
     * 任务优先级，下载
     */
    const val TASK_PRIORITY_DOWNLOAD = 200

    /**
     * 任务优先级，更新
     */
    const val TASK_PRIORITY_UPDATE = 300

    /**
     * 任务优先级，其他
     */
    const val TASK_PRIORITY_OTHER = 400

    /**
     * Nullable tri-state: null means not yet determined, which is distinct from false.
     */
    var PULL_ACTIVE_IS_DOWNLOAD: Boolean? = null

    const val CREATE_TYPE_MAIN_PROGRESS: String = "1"

    /**
     * 其他应用调用GC
     */
    const val CREATE_TYPE_THIRD_PULL: String = "3"

    /**
     * 远端进程的创建类型，只在首次设置时写入
     */
    var REMOTE_PROCESS_CREATE_TYPE: String = ""

    /**
     * 远端进程的外部启动参数
     */
    fun setRemoteProcessExternalParam(createType: String) {
        // Write-once: after the first non-empty value is stored, later calls leave it unchanged.
        if (REMOTE_PROCESS_CREATE_TYPE.isEmpty()) {
            REMOTE_PROCESS_CREATE_TYPE = createType
        }
    }

    /**
     * 服务暴露给三方调用的类型：存在进程方式
     */
    const val CREATE_TYPE_PROCESS_EXIST_THIRD_PULL: String = "5"

    /**
     * Download types are string codes, and the silent download code reuses the plain download code
     * with a suffix.
     */
    const val DOWNLOAD_TYPE_DOWNLOAD: String = "1"
    const val DOWNLOAD_TYPE_SILENT_DOWNLOAD: String = "1_1"
    const val DOWNLOAD_TYPE_UPDATE: String = "2"
    const val DOWNLOAD_TYPE_SILENT_UPDATE: String = "3"

    const val DOWNLOAD_CONTROL_TYPE_AUTO = 0
    const val DOWNLOAD_CONTROL_TYPE_MANUAL = 1

    //账户包名
    const val ACCOUNT_PKG_NAME: String = "com.hihonor.id"

    //内部错误码
    const val INSTALL_FAILED_INTERNAL_ERROR: Int = -110
}
