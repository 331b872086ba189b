/*
 * Defines the string module keys for technical reports, one per area; all are lowercase snake case
 * except H5, whose value keeps its capitals.
 */
package com.hihonor.gamecenter.base_report.constant

object TechnicalBizType {
    const val COMMON: String = "common" //公共模块

    const val APP_DETAIL: String = "app_detail" //应用详情

    const val DOWNLOAD: String = "download" //下载模块

    const val INSTALL: String = "install" //安装模块
    const val INSTALL_MANAGEMENT: String = "install_management" //安装管理

    const val PRIVACY: String = "privacy" //隐私

    const val SEARCH: String = "search" //搜索模块

    const val HOME: String = "home" //首页

    const val H5: String = "H5"

    const val COMMUNITY: String = "community" //社区
}
