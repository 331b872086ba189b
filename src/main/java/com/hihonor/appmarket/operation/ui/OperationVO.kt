/*
 * Serializable data class that carries one operation or ad float item to the UI. It bundles the
 * link, image, ad request info, schedule window, hide-on-click and hide-on-close flags, and the
 * float configurations.
 */
package com.hihonor.appmarket.operation.ui

import androidx.annotation.Keep

import com.hihonor.appmarket.bean.PopLinkType
import com.hihonor.appmarket.cloudinterfacesmerged.response.AdPopFloatConfigBto
import com.hihonor.appmarket.network.base.AdReqInfo
import com.hihonor.appmarket.network.data.ImageAssInfoBto

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * and callers can set only the named fields they need.
 */
@Keep
data class OperationVO(
    var id: Long = 0,
    var displayTime: Int = 0,

    var link: String? = null,
    var imageUrl: String? = null,
    var adAssInfoBto: ImageAssInfoBto? = null,
    // 是否是广告
    var isAd: Boolean = false,
    // 网络是否可用
    var networkAvailable: Boolean = true,
    // 广告请求信息
    var adReqInfo: AdReqInfo? = null,
    // 浮层类型
    var type: String = "operation",

    // 页面类型
    var pageType: String = "",

    // 活动开始时间
    var startTime: Long = 0,
    // 活动结束时间
    var endTime: Long = 0,

    // 上次关闭的滞空时间
    var closeTimeId: String = "",

    // 点击后是否隐藏浮标
    var isClickHide: Boolean = false,

    // 关闭后是否隐藏浮标
    var isCloseHide: Boolean = false,

    // 请求来源
    var requestSource: String? = null,

    // 浮标多个配置
    var adConfigs: MutableList<AdPopFloatConfigBto>? = null,
    var popPageType: String = "",

    @PopLinkType
    var linkType: Int = 0,

    var externalPackageName:String? = null
) : Serializable {

    /**
     * Logs show only the id, link type, external package and adConfigs count, which prints "null"
     * when the list is absent, instead of dumping every property.
     */
    override fun toString(): String {
        return "OperationVO(id=$id, linkType=$linkType, externalPackageName:$externalPackageName adConfigs size=${adConfigs?.size})"
    }
}
