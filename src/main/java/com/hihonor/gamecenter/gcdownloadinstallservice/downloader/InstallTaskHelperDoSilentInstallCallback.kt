/*
 * Install callback bound to one download record. Because onFail is not a suspend function, it
 * launches silentInstallFail on InstallTaskHelper.mIoScope and returns at once, passing
 * legacyStatus as the secondary code.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.base_installer.listener.InstallCallback
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import kotlinx.coroutines.launch

class DoSilentInstallCallback(
    private val downloadInfoEntity: DownloadInfoEntity
) : InstallCallback {

    override fun onFail(code: Int, msg: String, legacyStatus: Int?) {
        InstallTaskHelper.mIoScope.launch {
            InstallTaskHelper.silentInstallFail(
                downloadInfoEntity,
                code,
                msg,
                legacyStatus
            )
        }
    }
}
