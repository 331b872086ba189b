package com.hihonor.gamecenter.bu_base.bean

/**
 * 图标地址，以及该图标是否为 webp 动图
 */
data class IcoUrlInfoBean(
    var url: String? = null,
    var isWebpDynamic: Boolean = false
)
