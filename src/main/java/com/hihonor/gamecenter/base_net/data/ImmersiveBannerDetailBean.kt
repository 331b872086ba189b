/*
 * Holds the Gson-mapped promotion details for an immersive banner and chooses the overlay colour
 * from them. getMaskColor uses the parsed configured backgroundColor first and falls back to
 * smartColorValue. smartColorValue has no Gson annotations, so no response key maps to it and code
 * must assign it before getMaskColor can return it. isUseSmartColor and isUpgradeReserve turn
 * nullable integer flags into booleans.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.com_utils.utils.ColorUtils

/**
 * 营销信息详情
 */
class ImmersiveBannerDetailBean {
    companion object {
        const val ADAPT_TYPE_PHONE = 1 //手机沉浸式
        const val ADAPT_TYPE_PAD_PORT = 2 //平板沉浸式竖屏
        const val ADAPT_TYPE_PAD_LAND = 3 //平板沉浸式横屏

        //营销跳转类型 ：1：外链h5 2：deepLink跳转 3：一键加载跳转app
        const val LINK_TYPE_LINK:Int = 1
        const val LINK_TYPE_DEEP_LINK:Int = 2
        const val LINK_TYPE_APP:Int = 3
    }
    /*营销叠加展示物料列表*/
    @SerializedName("materialDetail")
    @Expose
    var materialDetail: ArrayList<MaterialDetail>? = null

    @SerializedName("adAppInfo")
    @Expose
    var appInfo: AppInfoBean? = null

    @SerializedName("materialType")
    @Expose
    var materialType: Int? = null

    @SerializedName("configId")
    @Expose
    var configId: Long? = null

    @SerializedName("promotionLinkUrl")
    @Expose
    var promotionLinkUrl: String? = null

    @SerializedName("exItemReportInfo")
    @Expose
    var exItemReportInfo: String? = null

    @SerializedName("promotionText")
    @Expose
    var promotionText: String? = null

    @SerializedName("backgroundColor")
    @Expose
    var backgroundColor: String? = null

    @SerializedName("smartBackgroundColor")
    @Expose
    var smartBackgroundColor: Int? = null  //  是否使用智能颜色，1：使用，其他不使用。

    /**
     * Fallback colour that getMaskColor returns whenever the configured backgroundColor parses to
     * 0.
     */
    var smartColorValue:Int? = null  //智能颜色取值

    @SerializedName("promotionIconUrl")
    @Expose
    var promotionIconUrl: String? = null

    @SerializedName("isUpgradeReserve")
    @Expose
    var isUpgradeReserve: Int? = null

    //是否是升级预约
    fun isUpgradeReserve(): Boolean {
        // Only the value 1 counts as true, so null or any other number gives false.
        return isUpgradeReserve == 1
    }

    //是否智能取色
    fun isUseSmartColor(): Boolean {
        // Null or any value other than 1 means smart colour is off.
        return smartBackgroundColor == 1
    }

    @SerializedName("promotionLinkType")
    @Expose
    var promotionLinkType: Int? = null

    /**
     * 最终实际取用的颜色：
     * 1、先取配置的背景颜色
     * 2、配置颜色解析为0时取智能颜色
     */
    fun getMaskColor(): Int? {
        val colorValue = ColorUtils.getColorFormStringColor(backgroundColor)
        // A configured colour that parses to 0 cannot be told apart from a missing one, so in both
        // cases the result is smartColorValue. If smartColorValue was never set, the result is
        // null.
        return if (colorValue != 0) colorValue else smartColorValue
    }
}
