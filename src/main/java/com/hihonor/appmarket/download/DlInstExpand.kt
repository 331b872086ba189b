package com.hihonor.appmarket.download

import java.util.AbstractMap

/**
 * @class DlInstExpand, 跟一次下载安装相关的外部参数
 *      from 来源
 *      onlyWifiInstall 安装网络管控标记
 *      trackMap 埋点参数
 *
 */
data class DlInstExpand(
    val from: String?,
    val onlyWifiInstall:Int,
    val trackMap: AbstractMap<String, String>? = null
)
