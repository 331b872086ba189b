package com.hihonor.gamecenter.bu_gamedetailpage.bean

/**
 * @Description: 发放渠道
 *
 */
data class AlternativeDownloadBean(
    var launchPackage: String? = null,
    var alternativeDownUrl: String? = null
)
