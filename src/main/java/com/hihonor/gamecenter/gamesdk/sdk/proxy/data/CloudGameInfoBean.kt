/*
 * Carries one game's cloud-play settings as a Parcelable data class, so it can be written to a
 * Parcel and passed between components. Screen orientation and resource loading fall back to
 * companion constants when omitted. Only the three material URL lists are mutable and nullable, so
 * they can be filled in after construction.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CloudGameInfoBean(
    val packageName: String,
    /**
     * 横竖屏切换
     */
    val screenType: Int = SCREEN_ORIENTATION_LANDSCAPE,

    /**
     * loading tips
     */
    val loadingTips: List<String>,

    /**
     * 对应游戏的AccessKeyId
     */
    val accessKeyID: String,

    /**
     * 对应游戏的AccessKeySecret
     */
    val accessKey: String,

    /**
     * 游戏渠道
     */
    val appChannel: String,

    /**
     * 时间维度：当日、当月
     */
    val timeDimension: String,

    /**
     * 加载资源方式
     */
    val loadResource: Int = LOAD_RESOURCE_DEFAULT_VALUE,
    /**
     * 云游戏素材Url
     */
    var materialUrlList: List<String>? = null,

    /**
     * ipad机型下——云游戏素材Url
     */
    var ipadMaterialUrlList: List<String>? = null,

    /**
     * 折叠屏——云游戏素材Url
     */
    var foldScreenMaterialUrlList: List<String>? = null
) : Parcelable {
    /**
     * Time dimension codes are Strings to match the type of timeDimension, with month as "1" and
     * day as "2". Orientation and load codes are Ints to match screenType and loadResource.
     */
    companion object {
        /**
         * 时间维度：天
         */
        const val TIME_DIMENSION_DAY = "2"

        /**
         * 时间维度：月
         */
        const val TIME_DIMENSION_MONTH = "1"

        /**
         * 加载资源默认值
         */
        const val LOAD_RESOURCE_DEFAULT_VALUE = 0

        /**
         * 横竖屏切换——横屏
         */
        const val SCREEN_ORIENTATION_LANDSCAPE = 2

        /**
         * 横竖屏切换——竖屏
         */
        const val SCREEN_ORIENTATION_PORTRAIT = 1
    }
}
