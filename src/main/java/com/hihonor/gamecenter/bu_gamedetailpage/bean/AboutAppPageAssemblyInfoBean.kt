/*
 * Holds the data for an about-this-game section, adding description, labels, version and developer
 * details to the shared AssemblyInfoBean fields. apkId and proType default to 0 and the rest to
 * null.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

/**
 * 关于此游戏页面配装信息.
 */
class AboutAppPageAssemblyInfoBean : AssemblyInfoBean() {
    /**
     * 游戏介绍.
     */
    var appDesc: String? = null

    /**
     * 游戏标签.
     */
    var labelList: List<String>? = null
    var packageName: String? = null

    /**
     * 游戏版本名.
     */
    var versionName: String? = null

    /**
     * 开发者名称.
     */
    var developerName: String? = null

    /**
     * 游戏版本Id.
     */
    var apkId: Int? = 0

    /**
     * 游戏版本code.
     */
    var versionCode: Int? = null

    var proType: Int? = 0
}
