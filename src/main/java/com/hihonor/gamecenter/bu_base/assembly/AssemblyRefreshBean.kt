/*
 * Carries a partial refresh update for one package's app entry and applies it to an AppInfoBean:
 * install state goes through a helper, then only the progress, type and order fields that are
 * non-null are copied.
 */
package com.hihonor.gamecenter.bu_base.assembly

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper

data class AssemblyRefreshBean(
    var pkgName: String = "",
    var changeText : Boolean = true,//是否更新文字信息
    var proType : Int? = null,
    var orderInfo : OrderInfoBean? = null,
    var downloadProgress : Int? = null,
    var downloadState : Int? = null,
    var downloadType : String? = null,
    /**
     * 升级应用包时，老版本号
     */
    var oldVersionCode : Int? = null
){
    fun syncDataToAppInfo(appInfo: AppInfoBean?){
        DownloadInstallDataConvertHelper.setInstalledState(appInfo, this)
        // A null field leaves the app info's current value unchanged; a null appInfo makes these
        // assignments no-ops.
        downloadProgress?.let { appInfo?.downloadProgress = it }
        proType?.let { appInfo?.proType = it }
        orderInfo?.let { appInfo?.orderInfo = it }
    }
}
