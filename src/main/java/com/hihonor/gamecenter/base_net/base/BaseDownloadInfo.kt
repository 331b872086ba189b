/*
 * Mutable, serializable state for a page item that can download. It holds progress, state, button
 * text and channel details, plus the reporting and response fields it inherits through
 * BaseReportInfo and BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.base

import com.hihonor.gamecenter.base_net.data.AppInfoBean

import java.io.Serializable

/**
 * 页面需要下载时可以继承的公共类
 */
open class BaseDownloadInfo: BaseReportInfo(), Serializable {
    //下载进度
    var downloadProgress: Int = 0
    //下载状态
    var downloadState = 0
    //下载按钮文案
    var downloadBtnText = ""
    //下载事件
    var downloadEvenId = ""
    var assId = ""
    //下载取消文案
    var downloadCancelMsg: String = ""
    /**
     * 是否更新按钮文案
     * 默认更新
     */
    var changeText: Boolean = true
    //渠道信息
    var channelInfo = ""
    var calendarPackageName: String? = null
    var applyId: String? = null
    var downloadType: String = ""
    /**
     * Starts at -1, unlike the numeric fields above, which start at 0.
     */
    var controlType = -1
    /**
     * Nullable, so an unset value can be told apart from an explicit false; isPlayWhileDownload
     * works the same way.
     */
    var downloadInWifi: Boolean? = null
    var isPlayWhileDownload: Boolean? = null
    var oldVersionCode: Int = 0
    var parentAppInfo: AppInfoBean? = null

    /**
     * 原始渠道号
     */
    var originChannelInfo: String? = null
    var channelAttachInfo = ""
    /**
     * 除去extChannel的渠道号
     */
    var extraChannelInfo: String? = null
    //下载pushId
    var pushId: Long? = null

    /**
     * Prints only progress, state and button text; every other field is left out.
     */
    override fun toString(): String {
        return "BaseDownloadInfo(downloadProgress=$downloadProgress, downloadState=$downloadState, downloadBtnText='$downloadBtnText')"
    }

}
