package com.hihonor.appmarket.network.data

/**
 * 要跳转的目标应用信息的封装类
 */
data class AssociationJumpInfo(

    // 要跳转的应用名称
    var appName: String = "",
    // 要跳转的应用包名
    var packageName: String = "",
    // 要跳转的应用是否是广告应用
    var isAd: Boolean = false
)
