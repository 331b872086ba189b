/*
 * Media item built on SimpleBannerInfo, holding a screenshot image, a video URL, an item type, a
 * display style and a source type.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RichMediaInfoBto(
    shotImg: String?,
    videoUrl: String?,
    itemType: Int,
    style: Int,
    sourceType: Int
) : SimpleBannerInfo(), Serializable {
    var shotImg: String? = null
    var videoUrl: String? = null

    var itemType: Int = 1

    var showStyle: Int = 0

    /**
     * 图片类型: 1 截图图片 2 截图视频 4 广告图片 8广告视频
     */
    var sourceType: Int = 0


    /**
     * Constructor values replace the property defaults, and the style argument is stored as
     * showStyle.
     */
    init {
        this.shotImg = shotImg
        this.videoUrl = videoUrl
        this.itemType = itemType
        this.showStyle = style
        this.sourceType = sourceType
    }

    override fun getXBannerUrl(): Any {
        // Returns the screenshot image even for video items, and falls back to an empty string
        // when shotImg is null.
        return shotImg ?: ""
    }

    companion object {
        /**
         * Each source type is a distinct power of two, from 1 to 32.
         */
        const val SOURCE_TYPE_SHOT_IMG = 1 /*截图图片*/
        const val SOURCE_TYPE_SHOT_VIDEO = 2 /*截图视频*/
        const val SOURCE_TYPE_AD_IMG = 4 /*广告图片*/
        const val SOURCE_TYPE_AD_VIDEO = 8 /*广告视频*/
        const val SOURCE_TYPE_BANNER_IMG = 16 /*Banner 图片*/
        const val SOURCE_TYPE_BANNER_VIDEO = 32 /*Banner 视频*/
    }
}
