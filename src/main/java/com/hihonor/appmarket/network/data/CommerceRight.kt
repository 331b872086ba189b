/*
 * Holds one commercial right attached to an app, filled from server JSON by Gson and kept
 * Serializable so it can be passed around whole. The companion defines the integer codes expected
 * in rightsType, display caps, search page and scene codes, and helpers that work on a possibly
 * null list of rights. Lookups all go through indexOfByKey: getMarketingSlang reads the text of
 * the first slogan right, and simpleHandler turns the presence of two codes into flags on a
 * BaseAppInfo. Several JSON keys differ from the property names (iconDocument feeds
 * cornerDocument, noneStandardThemeVO feeds noneStandardTheme), so payloads must use the annotated
 * keys.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Commerce Right
 */
@Keep
class CommerceRight : Serializable {
    /**
     * Rights type
     */
    @SerializedName("rightsType")
    @Expose
    var rightsType: Int? = null

    /**
     * Corner icon document
     */
    @SerializedName("iconDocument")
    @Expose
    var cornerDocument: String? = null

    /**
     * Animated icon url
     */
    @SerializedName("iconAnimationUrl")
    @Expose
    var iconAnimationUrl: String? = null

    /**
     * Effective page
     */
    @SerializedName("effectivePage")
    @Expose
    var effectivePage: String? = null

    /**
     * Effective scene
     */
    @SerializedName("effectiveScene")
    @Expose
    var effectiveScene: String? = null
    
    
    /**
     * Commercial slogan text
     */
    @SerializedName("marketingSlang")
    @Expose
    var marketingSlang: String? = ""
    
    
    /**
     * H5 Title of H5 page
     */
    @SerializedName("h5Title")
    @Expose
    var h5Title: String? = ""
    
    
    /**
     * H5 Title color of h5 page
     */
    @SerializedName("h5TitleColor")
    @Expose
    var h5TitleColor: String? = ""
    
    
    /**
     * H5 state color of h5 page
     */
    @SerializedName("h5StateColor")
    @Expose
    var h5StateColor: String? = ""
    
    
    /**
     * Address of H5 Page
     */
    @SerializedName("h5LinkUrl")
    @Expose
    var h5LinkUrl: String? = ""
    
    
    /**
     *  H5 Button color of h5 page
     */
    @SerializedName("h5ButtonColor")
    @Expose
    var h5ButtonColor: String? = ""
    
    
    /**
     * None standard theme
     */
    @SerializedName("noneStandardThemeVO")
    @Expose
    var noneStandardTheme: NoneStandardTheme? = null

    /**
     * Whether to filter by white list
     */
    @SerializedName("filterWhiteList")
    @Expose
    var filterWhiteList: Boolean? = null
    
    /**
     * Delayed deeplink
     */
    @SerializedName("delayDpLink")
    @Expose
    var delayDpLink: String? = ""

    /**
     * 营销文案
     */
    @SerializedName("marketingCopy")
    @Expose
    var marketingCopy: String? = ""

    /**
     * 秒开场景
     */
    @SerializedName("openInSecondsScene")
    @Expose
    var openInSecondsScene = -1

    /**
     * Builds a one-line, field-by-field summary meant for logs; the string is not read back
     * anywhere here, so its format can change freely.
     */
    override fun toString(): String {
        return "CommerceRight(rightsType=$rightsType, cornerDocument=$cornerDocument," +
            " iconAnimationUrl=$iconAnimationUrl," +
            " effectivePage=$effectivePage, effectiveScene=$effectiveScene," +
            " marketingSlang=$marketingSlang, h5Title="+
            "$h5Title, h5TitleColor="+
            "$h5TitleColor, h5StateColor="+
            "$h5StateColor, h5LinkUrl="+
            "$h5LinkUrl, h5ButtonColor="+
            "$h5ButtonColor,noneStandardTheme=$noneStandardTheme" +
            "filterWhiteList=$filterWhiteList" +
            "openInSecondsScene=$openInSecondsScene)"
    }

    /**
     * Codes 0 to 17 are the values matched against rightsType; the extension helpers below are
     * members of this companion, so callers need the companion in scope or an import from it to
     * use them.
     */
    companion object {
        /**
         * 图标角标
         */
        const val ICON_CORNER = 0

        /**
         * GIF_ICON标识码
         */
        const val ICON_GIF = 1

        /**
         * 详情页首屏沉浸式
         */
        const val DETAIL_IMMERSIVE = 2

        /**
         * 秒开标签
         */
        const val SECONDS_ON = 3

        /**
         * 营销标语
         */
        const val MARKETING_SLANG = 4

        /**
         * 营销标签
         */
        const val SELLING_TAG = 5

        /**
         * 高亮
         */
        const val HIGH_LIGHT = 6

        /**
         * 非标页面云拉取
         */
        const val NONE_STANDARD_CLOUD = 7

        /**
         * 超出屏幕
         */
        const val OVER_SCREEN = 8

        /**
         * 搜索标题
         */
        const val SEARCH_TITLE = 9

        /**
         * 游戏标签
         */
        const val SELLING_GAME = 10

        /**
         * 自定义营销标签
         */
        const val SELLING_CUSTOM = 11

        /**
         * 非标页面
         */
        const val NONE_STANDARD = 12

        /**
         * 特殊营销标签
         */
        const val SELLING_SPECIAL = 13

        /**
         * 营销标签: 超级玩法
         */
        const val SELLING_EXPLORE = 14

        /**
         * 营销标签: 能力标签
         */
        const val SELLING_LABEL = 15

        /**
         * 安装按钮：动效
         */
        const val INSTALL_BTN_POS_ANIM = 16

        /**
         * 安装按钮：颜色
         */
        const val INSTALL_BTN_POS_COLOR = 17

        /**
         * GIF图标最大数量
         */
        const val MAX_GIF = 3

        /**
         * 角标最大数量
         */
        const val MAX_CORNER = 3

        /**
         * 非标最大数量
         */
        const val MAX_NONE_STD = 5

        /**
         * 延迟deeplink
         */
        const val DELAY_DP_LINK = 6

        /**
         * 搜索激活页
         */
        const val SEARCH_ACTIVE_PAGE = "05"

        /**
         * 搜索联想词页
         */
        const val SEARCH_ASSOCIATE_PAGE = "06"

        /**
         * 搜索结果页
         */
        const val SEARCH_RESULT_PAGE = "07"

        /**
         * 二次激活：激活页场景
         */
        const val SEC_ACTIVE = "1"

        /**
         * 二次激活：结果页场景
         */
        const val SEC_RESULT = "2"

        /**
         * 二次激活：联想词页场景
         */
        const val SEC_ASSOCIATE = "1"

        /**
         * 页面ID到二次激活场景的映射
         */
        val nativeToSec = mapOf(SEARCH_ACTIVE_PAGE to SEC_ACTIVE, SEARCH_RESULT_PAGE to SEC_RESULT)

        /**
         * 拦截页面ID到二次激活场景的映射
         */
        val blockPageNativeToSec = mapOf(SEARCH_RESULT_PAGE to SEC_RESULT,
            SEARCH_ASSOCIATE_PAGE to SEC_ASSOCIATE)

        /**
         * 获取营销标语权益中的营销标语文本
         * @receiver 权益列表
         * @return 营销标语，不存在时返回空字符串
         */
        fun List<CommerceRight>?.getMarketingSlang(): String {
            // A null list or no right with code 4 both give -1 here, so the method falls back to
            // an empty string; for example, with rights coded [2, 4] and slogan "Hot" on the
            // second, index is 1 and "Hot" is returned.
            val index = indexOfByKey(MARKETING_SLANG)
            // Only the first matching right is read, and a null slogan on that right also becomes
            // an empty string, so callers never get null.
            return if (index == -1) "" else this?.get(index)?.marketingSlang ?: ""
        }

        /**
         * search if exists
         *
         * @receiver search list
         * @param rightsType  rights to search
         * @return index in the list, -1 if not exists
         */
        fun List<CommerceRight>?.indexOfByKey(rightsType: Int): Int {
            // A null list is treated like an empty one and reports no match.
            if (this == null) return -1
            // Scans from the front, so when codes repeat the earliest index wins: searching 3 in
            // [null, 3, 3] returns 1.
            for (index in indices) {
                val element = this[index].rightsType
                // Entries whose rightsType was absent in the JSON stay null and are skipped rather
                // than matched.
                if (element != null && element == rightsType) return index
            }
            return -1
        }

        /**
         * 根据权益设置沉浸式与秒开标记
         */
        fun simpleHandler(isDetailMainApp: Boolean, appInfo: BaseAppInfo) {
            // 首屏沉浸式 仅详情页
            if (isDetailMainApp) {
                // The immersive flag is only written on the main detail app, and in other calls
                // whatever value it already had is left untouched.
                val index = appInfo.commerceRightList.indexOfByKey(DETAIL_IMMERSIVE)
                appInfo.setDetailImmersive(index != -1)
            }
            // 秒开标签 - 无论何地
            val index = appInfo.commerceRightList.indexOfByKey(SECONDS_ON)
            // Unlike the immersive flag, this one is written on every call, set to true when any
            // right has code 3 and to false otherwise.
            appInfo.setSecondsOn(index != -1)
        }
    }
}
