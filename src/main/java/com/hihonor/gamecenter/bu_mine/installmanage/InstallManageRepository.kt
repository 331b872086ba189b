/*
 * Loads the download and install records and, when minors mode reports an age level above zero,
 * asks the server about those packages and keeps only the ones it does not flag as age-forbidden.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

class InstallManageRepository : BaseAssemblyRepository() {

    private val TAG = InstallManageRepository::class.simpleName
    /**
     * Read once when the repository is created, so a later change to the age level is not seen by
     * this instance.
     */
    private var mAgeLevel = MinorsModeSetting.getAgeLevel() > 0

    suspend fun loadAppList(): List<DownloadInfoTransfer> {
        val allTransfers = XDownloadInstallHelper.loadAll()
        // Returns the full list without a network call when the list is empty or no age level is
        // set.
        if (allTransfers.isEmpty() || !mAgeLevel) {
            return allTransfers
        }
        // With an age level set, keep only the apps the server does not mark as age-forbidden
        val flagList = ArrayList<DownloadInfoTransfer>()
        // Any exception in the lookup is swallowed, leaving flagList empty, so a failed request
        // shows no apps rather than all of them.
        runCatching {
            val pkgNameList = ArrayList<String>()
            allTransfers.forEach { pkgNameList.add(it.pkgName) }
            val installedPackages = GetAppInfoRepository.getInstalledPackages()
            val api = NetRequestFactory.create<IAppInfo>()
            val resp =
                api.getAppInfoListByPkgName(pkgNameList, installedPackages)
            // A null response or a non-zero error code also returns the empty list.
            if (resp?.errorCode == 0) {
                val KidsShowPkgNameList = ArrayList<String>()
                resp?.detailInfo?.forEach {
                    if (!it.ageForbidden) {
                        it.pName?.let { it1 -> KidsShowPkgNameList.add(it1) }
                    }
                }
                GCLog.d(TAG, "KidsShowPkgNameList:$KidsShowPkgNameList")
                // Keeps the order of allTransfers; for example, transfers a, b, c with b forbidden
                // give a, c.
                allTransfers.forEach {
                    if (KidsShowPkgNameList.contains(it.pkgName)) {
                        flagList.add(it)
                    }
                }
            }
        }
        return flagList
    }
}
