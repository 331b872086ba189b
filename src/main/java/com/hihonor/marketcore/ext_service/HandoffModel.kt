/*
 * Holds integer codes for download and install states, a bundle key string, and a separate set of
 * connection-callback codes. The state codes run from 0 to 10 and leave out 2.
 */
package com.hihonor.marketcore.ext_service

object HandoffModel {
    const val COM_HIHONOR_HANDOFF = "com.hihonor.handoff"

    const val BUNDLE_KEY_STATUS = "downloadtask.status.handoff"

    const val HIHONOR_DOWNLOADWAIT = 0

    const val HIHONOR_DOWNLOADRUNNING = 1

    const val HIHONOR_DOWNLOADPAUSE = 3

    const val HIHONOR_DOWNLOADEXCEPTION = 4

    // 下载完成
    const val HIHONOR_DOWNLOAD_FINISH = 5

    // 下载完成，安装中
    const val HIHONOR_INSTALLING = 6

    // 已安装
    const val HIHONOR_INSTALLED_SUCCESS = 7

    // 安装失败
    const val HIHONOR_INSTALLED_FAIL = 8

    // 下载被删除
    const val HIHONOR_DOWNLOADDELETE = 9
    // 开始下载

    const val HIHONOR_START_DOWNLOAD = 10

    /**
     * Connection-callback codes share the numbers 1 and 3 with the state codes, so a value only
     * has meaning relative to the set it is read against.
     */
    const val CALLBACK_APP_CONNECTION_STATE = 1

    const val CALLBACK_APP_CONNECTION_SUCCESS = 2

    const val CALLBACK_APP_CONNECTION_FAIL = 3

    const val CALLBACK_APP_CONNECTION_OTHER = 100
}
