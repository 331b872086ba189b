/*
 * Declares the response shapes of the member service. Every response extends BaseResp for its code
 * and description. Typed subclasses cover the card, asset, member token, login status and mall
 * login, and DataResp wraps a generic payload. GradeCfg orders by minScores parsed as Int, with a
 * missing or non-numeric value counting as 0. So "abc" sorts together with "0" and before "10",
 * and equal scores compare as 0, which keeps input order under a stable sort. CardInfo.clone gives
 * the card page its own grade list.
 */
package com.hihonor.membercard.datasource.response

import kotlin.jvm.JvmStatic

/**
 * 会员接口的响应实体
 */
object McResponse {

    private const val CODE_SUCCESS = "200000"
    private const val CODE_TOKEN_ERROR = "200401"

    /**
     * 响应码：200000成功，200401令牌失效
     */
    open class BaseResp {
        var responseCode: String? = null
        var responseDesc: String? = null

        /**
         * An exact string match, so a null or any other code counts as neither success nor token
         * error.
         */
        fun isSuccess(): Boolean = responseCode == CODE_SUCCESS

        fun isTokenError(): Boolean = responseCode == CODE_TOKEN_ERROR
    }

    /**
     * 会员卡：当前等级、成长值及各等级配置
     */
    class CardInfo : BaseResp(), Cloneable {
        var gradeLevel: String? = null
        var experience: Int = 0
        var gradeConfigVO: GradeConfigVO? = null
        var gradeCfgList: MutableList<GradeCfg>? = null

        /** 等级列表另复制一份，卡片页可在其后追加占位卡而不改缓存 */
        public override fun clone(): CardInfo {
            // super.clone is shallow, so gradeConfigVO and the GradeCfg objects stay shared; only
            // the list itself is new.
            val card = super.clone() as CardInfo
            card.gradeCfgList = gradeCfgList?.toMutableList()
            return card
        }
    }

    class GradeConfigVO {
        var code: Int = 0
        var name: String? = null
        var fontColor: String? = null
    }

    /**
     * 一个等级的卡面配置，isSeizeseat为大屏上的占位卡
     */
    class GradeCfg : Comparable<GradeCfg> {
        var code: String? = null
        var name: String? = null
        var fontColor: String = ""
        var minScores: String? = null
        var maxScores: String? = null
        var narrowScreenIcon: String? = null
        var narrowScreenBackgroundIcon: String? = null
        var middleScreenIcon: String? = null
        var middleScreenBackgroundIcon: String? = null
        var wideScreenIcon: String? = null
        var wideScreenBackgroundIcon: String? = null
        var right: RightItemList? = null
        var isSeizeseat: Boolean = false

        /** 按最低成长值由低到高排列 */
        override fun compareTo(other: GradeCfg): Int =
            (minScores?.toIntOrNull() ?: 0).compareTo(other.minScores?.toIntOrNull() ?: 0)
    }

    class RightItemList {
        var count: Int = 0
        var allRightIconUrl: String? = null
        var rightList: MutableList<RightItemInfo>? = null
    }

    class RightItemInfo(
        var iconUrl: String?,
        var memberRightName: String?,
        var memberRightId: String?,
        var equityListAll: Int,
    )

    class AssetInfo : BaseResp() {
        var assetType: String? = null
        var assetValue: String? = null
    }

    /**
     * 会员登录：返回会员令牌
     */
    class MemberInfo : BaseResp() {
        var mcToken: String? = null
    }

    /**
     * 带数据的响应
     */
    class DataResp<T> : BaseResp() {
        var responseData: T? = null
    }

    /**
     * 商城/服务登录状态
     */
    class LoginStatus : BaseResp() {
        var login: Boolean = false
    }

    class MallLoginInfo : BaseResp() {
        var euid: String? = null
        var csrfToken: String? = null
    }

    /**
     * Makes a grade config with only isSeizeseat set; every other field keeps its default, such as
     * an empty fontColor.
     */
    @JvmStatic
    fun simpleGradeCfg(isSeizeseat: Boolean): GradeCfg = GradeCfg().also { it.isSeizeseat = isSeizeseat }
}
