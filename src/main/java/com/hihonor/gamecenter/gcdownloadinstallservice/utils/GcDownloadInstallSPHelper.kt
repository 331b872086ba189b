/*
 * Exposes download-install settings as properties delegated to SPreferenceWrap, all in one
 * preferences file under separate keys, so each read or write goes through the delegate.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils

import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object GcDownloadInstallSPHelper {

    /**
     * All four properties share this file name, so changing it points them at a different store
     * and earlier values are no longer read.
     */
    private const val GC_COM_PREFERENCE_NAME = "gcdownloadinstallservice_com_preference_name"

    var installErrorApkFilesJson by SPreferenceWrap(
        GC_COM_PREFERENCE_NAME,
        "install_error_apk_files_json",
        ""
    )

    //最大运行处理数量
    var maxRunningNumber by SPreferenceWrap(
        GC_COM_PREFERENCE_NAME,
        "download_max_running_number",
        1
    )

    //协程数量
    var coroutinesNumber by SPreferenceWrap(
        GC_COM_PREFERENCE_NAME,
        "download_coroutines_number",
        2
    )

    //下载库类型
    var downloadLibType by SPreferenceWrap(
        GC_COM_PREFERENCE_NAME,
        "download_lib_type",
        0
    )

}
