/*
 * Holds the data for one display item as decoded from JSON by Gson, with each exposed field mapped
 * to its wire key through @SerializedName. A few fields are kept only on the client, for sharing
 * and playback state. The companion constants name the values that linkType is compared against.
 * The helper methods turn raw numeric flags and color strings into booleans or a usable color.
 * Because the class is Serializable, all non-transient fields, nested beans included, travel with
 * an instance when it is Java-serialized.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.com_utils.utils.ColorUtils

import java.io.Serializable
import java.util.Comparator

open class ImageAssInfoBean : Comparator<Any>, Serializable {
    companion object {
        const val LINK_TYPE_PAGE = 0//打开普通Page
        const val LINK_TYPE_LINK = 2 //跳转到指定链接
        const val LINK_TYPE_APP = 1//跳转到应用详情页
        const val LINK_TYPE_COMM = 3//打开大图
        const val LINK_TYPE_CLASSIFY = 4 //类别页面
        const val LINK_TYPE_VIDEO = 6  //视频播放
        const val LINK_TYPE_COMMENT_WALL = 8//评论墙
        const val LINK_TYPE_POST=12//帖子
        const val LINK_TYPE_DEEP_LINK = 13//应用内链接
        const val LINK_TYPE_QUICK_GAME=14//快游戏GamePlayVO


        const val LINK_TYPE_TOPIC = 16//专题数据
        const val LINK_TYPE_APP_NEW_VERSION = 24 //需要定向到最新版本的APP
        const val EXTRA_TYPE_EMPTY = 0
        const val EXTRA_TYPE_SCORE = 1
        const val EXTRA_TYPE_CUSTOM = 2

        const val LINK_TYPE_STRATEGY = 26//攻略

        const val LINK_TYPE_CLASSIFICATION_TAB = 27//专题分类tab页

        const val LINK_TYPE_MARKETING = 28
    }

    /**
     * 跳转链接类型，0:Page页面
     */
    @Expose
    @SerializedName("linkType")
    var linkType: Int = -1

    @Expose
    @SerializedName("link")
    var link: String? = null

    @Expose
    @SerializedName("resId")
    var resId: Long? = null

    /**虚拟app包名*/
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null

    @Expose
    @SerializedName("imageId")
    var imageId = 0

    @Expose
    @SerializedName("imageName")
    var imageName: String? = null

    /**application/id 信息*/
    @Expose
    @SerializedName("identifyId")
    var identifyId: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @Expose
    @SerializedName("image_extra_data_type")
    var imageExtraDataType = 0

    @Expose
    @SerializedName("image_extra_data")
    var imageExtraData: String? = null

    @Expose
    @SerializedName("videoUrl")
    var videoUrl: String? = null


    @Expose
    @SerializedName("extraImageUrl")
    var extraImageUrl: String? = null

    @Expose
    @SerializedName("buttonType")
    var buttonType = 0

    var shareStartOffset: Int = 0

    /*分享中的图集序号*/
    var sharePosition: Int = 0


    /**
     * Java serialization of this object only succeeds if AppInfoBean and the other nested bean
     * types are themselves Serializable whenever they are non-null.
     */
    @Expose
    @SerializedName("appList")
    var appList: ArrayList<AppInfoBean>? = null


    @Expose
    @SerializedName("adAppInfo")
    var adAppInfo: AppInfoBean? = null

    @Expose
    @SerializedName("multiPicture")
    var multiPicture: MultiPictureBean? = null


    @Expose
    @SerializedName("topicPageDescVO")
    var topicPageDescVO: TopicPageDescVO? = null

    @Expose
    @SerializedName("displaySort")
    var displaySort: Int? = null

    @Expose
    @SerializedName("comment")
    var commentInfoVO: CommentBean? = null

    @Expose
    @SerializedName("pageType")
    var pageType = 0

    @Expose
    @SerializedName("elementBgColor")
    var elementBgColor: String? = null

    @Expose
    @SerializedName("smartElementBgColor")
    var smartElementBgColor: Int? = null

    @Expose
    @SerializedName("maskColor")
    var maskColor: String? = null

    /*分享数据请求中的所属分享组信息*/
    var topicShareBean: TopicShareBean? = null

    @Expose
    @SerializedName("displaySubscript")
    var displaySubscript: Int = 0//0不展示,1 展示


    @Expose
    @SerializedName("activityTag")
    var activityTag: String? = null

    @Expose
    @SerializedName("exItemReportInfo")
    var exItemReportInfo: String? = null

    @Expose
    @SerializedName("materialEventTracking")
    var materialEventTracking: String? = null

    /**
     * 是否外部资源跳转应用市场详情
     */
    @Expose
    @SerializedName("externalRes")
    var externalRes: Int = 0

    /**
     * 自动掩模色：0使用自定义，1使用自动取色，默认值1
     */
    @Expose
    @SerializedName("autoMaskColor")
    var autoMaskColor: Int = 1

    @Expose
    @SerializedName("subscriptCopywriting")
    var subscriptCopyWriting: String = ""

    var isPlay = false

    var itemOriginChannelInfo: String? = null
    var itemBackgroundColor: Int? = null

    @Expose(serialize = false, deserialize = false)
    var hasShown: Boolean = false

    @Expose
    @SerializedName("activityStartTime")
    var activityStartTime: Long? = null

    @Expose
    @SerializedName("activityEndTime")
    var activityEndTime: Long? = null

    @Expose
    @SerializedName("cloudGameStyle")
    var cloudGameStyle: Int = 0

    @Expose
    @SerializedName("cloudGameButtonTxt")
    var cloudGameButtonTxt: String = ""


    /**
     * Ignores its arguments and reports every pair as equal.
     */
    override fun compare(lhs: Any?, rhs: Any?): Int {
        return 0
    }

    /**
     * Falls back to resId as text when link is null or empty: link "" with resId 42 gives "42",
     * and if resId is also null the template yields "null".
     */
    val linkId get() = if (link.isNullOrEmpty()) "$resId" else link

    /**
     * Returns maskColor only when it passes the ColorUtils check and autoMaskColor is 0, and
     * otherwise returns "". The !! relies on isValidMaskColor having rejected null.
     */
    fun getPaletteMaskColor() = if (isValidMaskColor() && isRemoteMaskType()) {
        maskColor!!
    } else {
        ""
    }

    private fun isRemoteMaskType(): Boolean {
        return autoMaskColor == 0
    }

    /**
     * Only exactly 1 counts as shown, so 0 or any other value hides the subscript.
     */
    fun isDisplaySubscript() = this.displaySubscript == 1

    fun isValidElementBgColor() = ColorUtils.isValidColorString(elementBgColor)

    fun isValidMaskColor() = ColorUtils.isValidColorString(maskColor)

    /**
     * True only for link types 2, 13 and 28.
     */
    fun isWebCommPage() = this.linkType == LINK_TYPE_LINK ||
            this.linkType == LINK_TYPE_DEEP_LINK || this.linkType == LINK_TYPE_MARKETING

    /**
     * A value of 1 selects the automatic color and 0 selects maskColor. Any other value, for
     * example 2, makes both this and isRemoteMaskType false, so getPaletteMaskColor returns "".
     */
    fun needAutoMaskColor(): Boolean = autoMaskColor == 1

    /**
     * The field is an Int?, so null or any value other than 1 means off.
     */
    fun needSmartElementBgColor(): Boolean {
        return smartElementBgColor == 1
    }
}
