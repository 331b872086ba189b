package com.hihonor.appmarket.download

import com.hihonor.appmarket.download.bean.DownloadEventInfo

/**
 * 预约下载相关接口
 */
interface IDlReserve {

    /**
     * 上报游戏安装完成
     */
    fun uploadInstallGameEx(
        packageName: String,
        scene: Int,
        source: String?,
        applyId: Long?,
        orderType: Int?,
    )

    /**
     * 检查预约下载的应用是否已安装
     */
    fun checkDlReserveInstalled(downloadEventInfo: DownloadEventInfo): Boolean
}
