/*
 * Bundles one second-level category's app lists with the ad and intervention position lists used
 * to place items among them, plus the first and last exposed positions. No @SerializedName is set,
 * so any Gson mapping uses the field names as keys.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.hihonor.appmarket.network.base.AdReqInfo
import java.io.Serializable

@Keep
class CategoryAssInfo : Serializable {
    //一级分类Id
    var parentId = 0

    //二级分类Id
    var labelId = 0

    //二级分类名称
    var labelName = ""

    var appList: List<AppInfoBto>? = null

    var adAppList: List<AppInfoBto>? = null

    var interveneStrategyAppList: List<AppInfoBto>? = null

    var adBtnAnimationPosList: List<Int>? = null

    var adBtnDiffColorPosList: List<Int>? = null

    var adReqInfo: AdReqInfo? = null

    /**
     * 是否干预打散
     */
    var interveneStrategy: String? = null

    var strategyGtAdApp = 0

    //干预相关的数据
    var adPositionList: List<Int>? = null

    var interveneStrategyPositionList: List<Int>? = null

    var strategyBtnDiffColorPosList: List<Int>? = null

    var strategyBtnAnimationPosList: List<Int>? = null

    //第一个曝光的位置
    var firstReportPosition = 0

    //最后一个曝光的位置
    var lastReportPosition = 0

    var mLastVisibleItemPosition = 0
    /**
     * It is nullable with no default, so null means no item type was given.
     */
    var itemType: Int? = null
}
