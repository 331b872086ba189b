/*
 * Holds one selling-point entry for a game, filled by Gson from JSON keys named in
 * @SerializedName, and Serializable so the whole object can be serialized with Java serialization.
 * Most fields arrive from the server as nullable values. A few fields carry no Gson annotations,
 * so under a Gson that only honours @Expose they keep their defaults until code sets them. The
 * helper methods compare fields against the companion constants. obtainSellingPointBottomStyle
 * derives a bottom style from type and wordColor when none has been set.
 */
package com.hihonor.gamecenter.base_net.data

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import java.io.Serializable

/**
 * The four constructor fields are the core of the entry: type picks the kind of selling point, and
 * subtype refines the hot-top kind.
 */
data class BriefIntroductionSaleInfos(
    @Expose
    @SerializedName("type") var type: Int? = null,
    @Expose
    @SerializedName("subtype") var subtype: Int? = null,
    @Expose
    @SerializedName("saleDesc") var saleDesc: String? = null,
    @Expose
    @SerializedName("imgUrl") var imgUrl: String? = null
) : Serializable {
    // 0-角标方式、1-边框方式
    @Expose
    @SerializedName("salePosType")
    var salePosType: Int? = null

    // 角标风格:1-红色、2-橙色
    @Expose
    @SerializedName("style")
    var style: Int? = null

    @Expose
    @SerializedName("generalRankId")
    var generalRankId: String? = null

    // 活动策略id
    @Expose
    @SerializedName("generalRankStrategyId")
    var generalRankStrategyId: Long? = null

    // 活动id+策略id  活动的唯一标识
    @Expose
    @SerializedName("saleStrategyId")
    var saleStrategyId: Long? = null

    // 活动多排行榜
    @Expose
    @SerializedName("rankId")
    var rankId: Long? = null

    // 策略类型 1-普通无、3-节点策略、5-自定义、6-攻略
    @Expose
    @SerializedName("generalRankStrategyType")
    var generalRankStrategyType: Int? = null

    // 榜单名称
    @Expose
    @SerializedName("rankDisplayName")
    var rankDisplayName: String? = null

    // 右侧按钮背景图片地址
    @Expose
    @SerializedName("buttonRightImgUrl")
    var buttonRightImgUrl: String? = null

    // 左侧按钮背景图片地址
    @Expose
    @SerializedName("buttonLeftImgUrl")
    var buttonLeftImgUrl: String? = null

    // 预约风格 1-只有右侧显示 2-左右两则均显示（参数空默认2）
    @Expose
    @SerializedName("buttonStyle")
    var buttonStyle: Int? = null

    // 新风格开关
    @Expose
    @SerializedName("newStyle")
    var newStyle: Int? = null

    // 机制说明
    @Expose
    @SerializedName("mechanismDesc")
    var mechanismDesc: String? = null

    // 机制说明字色
    @Expose
    @SerializedName("mechanismWordColor")
    var mechanismWordColor: String? = null

    // 自定义卖点字色
    @Expose
    @SerializedName("wordColor")
    var wordColor: String? = null

    // 背景自动取色
    @Expose
    @SerializedName("backgroundColor")
    var backgroundColor: String? = null

    // 左下角图片
    @Expose
    @SerializedName("iconLeftBottomImgUrl")
    var iconLeftBottomImgUrl: String? = null

    // 左下角自动取色
    @Expose
    @SerializedName("autoColor")
    var autoColor: Int? = null

    // 玩法id
    @Expose
    @SerializedName("id")
    var id: Long? = null

    // 双端icon角标样式(0-非虚线展示、1-虚线展示)
    @Expose
    @SerializedName("iconCornerStyle")
    var iconCornerStyle: Int? = null

    // 闪电按钮开关，1-显示闪电
    var installButtonSwitch: Int? = null

    // 同步至二级页开关
    @Expose
    @SerializedName("syncToDetailPageButton")
    var syncToDetailPageButton: Int? = null

    // 策略来源：1-推荐、2-召回
    @Expose
    @SerializedName("strategySource")
    var strategySource: Int? = null

    @Expose
    @SerializedName("thirdType")
    var thirdType: Int? = null

    // 页面id
    @Expose
    @SerializedName("pageId")
    var pageId: Long? = null

    // 滚动展示开关,1-开,其他值都是关
    @Expose
    @SerializedName("scrollDisplaySwitch")
    var scrollDisplaySwitch: Int? = null

    // 角标底色
    @Expose
    @SerializedName("wordBackColor")
    var wordBackColor: String? = null

    // 深色模式下机制说明的字色
    @Expose
    @SerializedName("darkMechanismWordColor")
    var darkMechanismWordColor: String? = null

    // 角标深色字色
    @Expose
    @SerializedName("darkWordColor")
    var darkWordColor: String? = null

    // autoColor的基础自动取色，用于动态生成渐变色
    @Expose
    @SerializedName("mainColor")
    var mainColor: String? = null

    // 1手动 0自动 展示背景渐变色
    @Expose
    @SerializedName("mainColorStyle")
    var mainColorStyle: Int? = null

    // 用于拼接背景， 1：背景如果拼接背景方式生效则拼接，否则无渐变&0：背景始终无渐变色）
    @Expose
    @SerializedName("assBackImgStyle")
    var assBackImgStyle: Int? = null

    // 背景拼接图链接 （仅用于前端拼接背景场景下，角标与背景拼接显示,卖点的背景）
    @Expose
    @SerializedName("assBackImgUrl")
    var assBackImgUrl: String? = null

    // 卖点样式变更后的底部显示风格  1:显示背景色  2:显示字色底线
    var sellingPointBottomStyle: Int? = null

    // 服务器下发的实时榜风格，默认0，需前端自己判断；1：一级页榜单暂不展示，由二级页的榜单组件完成展示
    @Expose
    @SerializedName("hilight")
    var hilight: Int? = 0

    /**
     * A plain local flag that starts false and is not read by any method here.
     */
    var islLabel = false

    /**
     * A local flag, false by default, that none of the methods here consult.
     */
    var isSecondSaleInfoHidden = false

    /**
     * A null type compares unequal, so an entry without a type is never treated as a download
     * welfare.
     */
    fun isDownloadWelfare(): Boolean {
        return type == SALE_INFO_TYPE_DOWNLOAD_WELFARE
    }

    /**
     * The check is true for type 9 unless subtype is exactly 1. A hot-top entry whose subtype is
     * null or 2 therefore counts as a strategy list.
     */
    fun isStrategyList(): Boolean {
        return type == SALE_INFO_TYPE_HOT_TOP && subtype != SALE_INFO_SUBTYPE_RANKING_LIST
    }

    /**
     * 自定义卖点需兜底展示
     * 新:前端自行拼装的卖点 根据字色和颜色枚举确定风格
     * 老:原风格
     */
    fun obtainSellingPointBottomStyle(): Int? {
        // A value assigned locally always wins over the derived one, even if it disagrees with
        // type.
        if (sellingPointBottomStyle != null) {
            return sellingPointBottomStyle
        }
        // The STRATEGY_SOURCE constants are reused here only for their numbers. Type 10 or 3 gives
        // 1, and type 6 or 9 gives 2. Any other type, including null, gives null.
        return when (type) {
            SALE_INFO_TYPE_DOWNLOAD_WELFARE, GAME_NODE -> STRATEGY_SOURCE_RECOMMEND

            GAME_CHARACTERISTIC, SALE_INFO_TYPE_HOT_TOP -> STRATEGY_SOURCE_RECALL
            GAME_CUSTOM -> {
                // TextUtils.equals matches the exact string, so "#E23633" gives 1 and "#F15800"
                // gives 2. A lowercase "#e23633", another colour or a null wordColor all give
                // null.
                if (TextUtils.equals(wordColor, RED_VALUE)) {
                    RED_DEFAULT_STYLE
                } else if (TextUtils.equals(wordColor, ORANGE_VALUE)) {
                    ORANGE_DEFAULT_STYLE
                } else null
            }

            else -> null
        }
    }

    /**
     * Both conditions must hold. A style of 1 with a null or empty assBackImgUrl still counts as
     * not manual.
     */
    fun isAssBackImgStyleManual(): Boolean {
        return assBackImgStyle == ASS_BACKIMG_STYLE_MANUAL && !assBackImgUrl.isNullOrEmpty()
    }

    fun isMainColorStyleManual(): Boolean {
        // The manual style counts only when mainColor also parses as a colour.
        return mainColorStyle == MAIN_COLOR_STYLE_MANUAL && ColorUtils.isValidColorString(mainColor)
    }

    /**
     * Only a value of 1 shows the lightning button. Null or any other number returns false.
     */
    fun isShowLightning(): Boolean {
        return installButtonSwitch == SHOW_LIGHTNING
    }

    /**
     * The literal 1 here has the same value as DETAIL_PAGE_VISIBLE_STYLE.
     */
    fun isSyncToDetailPageButton(): Boolean {
        return syncToDetailPageButton == 1
    }

    /**
     * Several constants share a value, so a comparison cannot tell them apart. LEFT_TOP and
     * RIGHT_TOP are both 0, and TOP and LEFT_BOTTOM are both 1. GAME_HOT_DEGREE equals
     * SALE_INFO_TYPE_HOT_TOP at 9. GAME_WELFARE, STRATEGY_TYPE and SALE_INFO_TYPE_DOWNLOAD_WELFARE
     * are all 10.
     */
    companion object {
        const val SALE_INFO_TYPE_HOT_TOP = 9
        const val SALE_INFO_TYPE_DOWNLOAD_WELFARE: Int = 10
        const val SALE_INFO_SUBTYPE_RANKING_LIST = 1
        const val SALE_INFO_SUBTYPE_COMMON: Int = 2
        const val TYPE_SALE_INFO_MARK_LEFT_TOP: Int = 0
        const val TYPE_SALE_INFO_MARK_RIGHT_TOP: Int = 0
        const val TYPE_SALE_INFO_MARK_TOP: Int = 1
        const val TYPE_SALE_INFO_MARK_LEFT_BOTTOM: Int = 1
        const val DOWNLOAD_WELFARE_THIRD_TYPE_RESERVE: Int = 1
        const val STRATEGY_TYPE = 10
        const val STRATEGY_SOURCE_RECOMMEND: Int = 1
        const val STRATEGY_SOURCE_RECALL: Int = 2
        const val SHOW_LIGHTNING: Int = 1

        const val GAME_NODE = 3
        const val GAME_CUSTOM = 5
        const val GAME_CHARACTERISTIC = 6
        const val GAME_HOT_DEGREE = 9
        const val GAME_WELFARE = 10

        const val DETAIL_PAGE_VISIBLE_STYLE = 1

        const val ASS_BACKIMG_STYLE_MANUAL = 1

        const val MAIN_COLOR_STYLE_AUTO = 0

        const val MAIN_COLOR_STYLE_MANUAL = 1

        // 样式一:普通红,样式二:普通橙
        const val RED_DEFAULT_STYLE = 1
        const val ORANGE_DEFAULT_STYLE = 2

        /**
         * This value and ORANGE_VALUE are matched against wordColor character for character, in
         * uppercase hex with a leading #.
         */
        const val RED_VALUE = "#E23633"

        const val ORANGE_VALUE = "#F15800"
    }
}
