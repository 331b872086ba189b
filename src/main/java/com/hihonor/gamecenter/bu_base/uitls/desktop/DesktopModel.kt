/*
 * Shared constants for the launcher broadcasts built by DesktopIconHelper: extra keys, intent
 * actions, the permission that guards the sends, and integer status codes. The STATE_* values are
 * internal codes that transferState produces, and dispatchBroadcast remaps several of them before
 * sending. The number a receiver gets therefore need not match the constant of the same name.
 */
package com.hihonor.gamecenter.bu_base.uitls.desktop

object DesktopModel {
    /**
     * The keys ending in an underscore are used both as flat intent extras and inside the nested
     * "downloadtask.all" Bundle.
     */
    const val BUNDLE_KEY_PACKAGENAME = "packageName_"
    const val BUNDLE_KEY_NAME = "name_"
    const val BUNDLE_KEY_ICONURL = "iconUrl_"
    const val BUNDLE_KEY_PROGRESS = "progress_"
    const val BUNDLE_KEY_STATUS = "status_"
    const val BUNDLE_KEY_FILESIZE = "fileSize_"
    const val BUNDLE_KEY_FILEPATH = "filepath_"
    const val BUNDLE_KEY_ID = "id_"
    const val KEY_PACKAGE_NAME = "packagename"
    const val KEY_COMMAND = "command"
    const val KEY_STATUS = "status"
    const val DOWNLOAD_APPMARKET_MANAGER_ACTION =
        "com.hihonor.gamecenter.intent.action.downloadmanager"
    const val DOWNLOAD_APPMARKET_PROGRESS_ACTION =
        "com.hihonor.gamecenter.service.downloadservice.progress.Receiver"
    const val DOWNLOAD_APPMARKET_STATUS_ACTION =
        "com.hihonor.gamecenter.service.downloadservice.Receiver"
    const val DOWNLOAD_APPMARKET_STATUS_REPORT =
        "com.hihonor.gamecenter.service.DownloadAgent.StatusReport"
    const val DOWNLOAD_APPMARKET_INSTALL_ACTION =
        "com.hihonor.gamecenter.service.installerservice.Receiver"
    /**
     * Used for a missing or unrecognised download state, and as the status-report value on delete.
     */
    const val HIHONOR_STATE_OTHER = -100
    const val HIHONOR_STATE_TWO = 2
    const val STATE_DELETE = 9
    const val STATE_DOWNLOADING = 1
    const val STATE_PAUSED = 3
    const val STATE_FAILED = 4
    const val STATE_WAITING = 0
    const val STATE_DOWNLOAD_COMPLETED = 5
    const val STATE_INSTALLING = 6
    const val STATE_INSTALL_COMPLETED = 7
    const val STATE_INSTALL_FAILED = 8
    const val DOWNLOAD_INSTALL_PERMISSION = "com.hihonor.gamecenter.permission.downloadmanager"
}
