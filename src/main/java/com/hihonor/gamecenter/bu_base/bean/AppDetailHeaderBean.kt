/*
 * Gathers the fields the app detail header shows into one Serializable holder. Two companion
 * factories fill it, one from an AppInfoBean and one from an AppDetailInfoBean. Both return null
 * for null input; otherwise they build a fresh instance and copy source fields one by one, under
 * differing source names. Only the AppDetailInfoBean path sets forumDetail, gameDetailRankSaleInfo
 * and followButtonLayout, while the AppInfoBean path leaves them at null, null and 0. Object
 * fields such as gameLabelList and orderInfo are assigned by reference, so the header and its
 * source share those objects.
 */
package com.hihonor.gamecenter.bu_base.bean

import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.HeardBannerInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_net.data.InnerTestInfoBean
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.GameDetailRankSaleInfoBean

import java.io.Serializable

/**
 * AppDetailHeaderBean
 *
 * 应用头实体类
 */
class AppDetailHeaderBean : Serializable {
    /**
     * 应用更新服务器ID
     */
    var apkId: Int? = 0

    /**
     * 版本号
     */
    var versionCode: Int? = 0

    /**
     * app头图
     */
    var heardBannerInfo: HeardBannerInfoBean? = null

    /**
     * 沉浸式详情介绍
     */
    var immersiveDetail: ImmersiveDetailBean? = null

    /**
     * app图标
     */
    var imgUrl: String? = null

    /**
     * app名称
     */
    var name: String? = null

    /**
     * 开发公司
     */
    var company: String? = null

    /**
     * app标签
     */
    var gameLabelList: ArrayList<AppDetailNewLabelInfoBean>? = null

    /**
     * 包名
     */
    var packageName: String? = null

    /**
     * 评论打分
     */
    var stars: Float? = 0f

    /**
     * app显示类型
     */
    var proType: Int = 0

    /**
     * 应用订购对象
     */
    var orderInfo: OrderInfoBean? = null

    /**
     * 是否因年龄限制禁止使用
     */
    var ageForbidden: Boolean = false

    /**
     * 是否禁止未成年人使用
     */
    var kidsForbidden: Boolean = false


    /**
     * app下载次数
     */
    var downTimes: String? = null

    /**
     * 年龄限制
     */
    var ageLimit: String? = null

    /**
     * 应用内测·邀测
     */
    var innerTestInfo: InnerTestInfoBean? = null

    /**
     * 游戏专区信息
     */
    var forumDetail: ForumDetailResp? = null

    /**
     * 游戏排行销量信息
     */
    var gameDetailRankSaleInfo: GameDetailRankSaleInfoBean? = null

    /**
     * 按钮布局方式
     */
    var followButtonLayout:Int? = 0

    /**
     * 伴生对象，用于提供工具方法
     */
    companion object {

        /**
         * 获取起源更新信息
         * @param adAppInfo 更新信息
         * @return 详情头的信息
         */
        fun getAppBaseInfoBean(adAppInfo: AppInfoBean?): AppDetailHeaderBean? {
            // A null source yields null rather than an empty header, so callers must handle a
            // missing result.
            return if (adAppInfo == null) {
                null
            } else {
                // apply sets each field on the new instance and returns it. Here apkId comes from
                // refId, and forumDetail, gameDetailRankSaleInfo and followButtonLayout are never
                // assigned, so they keep their declared defaults.
                AppDetailHeaderBean().apply {
                    proType = adAppInfo.proType
                    packageName = adAppInfo.packageName
                    apkId = adAppInfo.refId
                    versionCode = adAppInfo.versionCode
                    heardBannerInfo=adAppInfo.heardBannerInfo
                    immersiveDetail=adAppInfo.immersiveDetail
                    imgUrl = adAppInfo.imgUrl
                    name = adAppInfo.name
                    company = adAppInfo.company
                    gameLabelList = adAppInfo.gameLabelList
                    stars = adAppInfo.stars
                    orderInfo = adAppInfo.orderInfo
                    ageForbidden = adAppInfo.ageForbidden
                    kidsForbidden = adAppInfo.kidsForbidden
                    // downTimes is turned into text with toString() here, whereas the other
                    // overload assigns downNum directly.
                    downTimes = adAppInfo.downTimes.toString()
                    ageLimit = adAppInfo.ageLimit
                    innerTestInfo = adAppInfo.innerTestInfo
                }
            }
        }

        /**
         * 返回应用详情的头数据对象
         * @param appDetailInfoBean 应用详情
         * @return 头部的应用信息
         */
        fun getAppBaseInfoBean(appDetailInfoBean: AppDetailInfoBean?): AppDetailHeaderBean? {
            // Same null rule as the other overload: no source, no header.
            return if (appDetailInfoBean == null) {
                null
            } else {
                // Maps the detail fields under their detail-side names: pName to packageName,
                // verCode to versionCode, iconUrl to imgUrl and apkName to name.
                AppDetailHeaderBean().apply {
                    proType = appDetailInfoBean.proType
                    packageName = appDetailInfoBean.pName
                    apkId = appDetailInfoBean.apkId
                    versionCode = appDetailInfoBean.verCode
                    heardBannerInfo=appDetailInfoBean.heardBannerInfo
                    immersiveDetail=appDetailInfoBean.immersiveDetail
                    imgUrl = appDetailInfoBean.iconUrl
                    name = appDetailInfoBean.apkName
                    company = appDetailInfoBean.company
                    gameLabelList = appDetailInfoBean.gameLabelList
                    stars = appDetailInfoBean.stars
                    orderInfo = appDetailInfoBean.orderInfo
                    ageForbidden = appDetailInfoBean.ageForbidden
                    kidsForbidden = appDetailInfoBean.kidsForbidden
                    downTimes = appDetailInfoBean.downNum
                    ageLimit = appDetailInfoBean.ageLimit
                    innerTestInfo = appDetailInfoBean.innerTestInfo
                    // These three fields are filled only in this overload, so headers built from
                    // AppInfoBean lack forum, rank-sale and button-layout data.
                    forumDetail = appDetailInfoBean.forumDetail
                    gameDetailRankSaleInfo=appDetailInfoBean.gameDetailRankSaleInfo
                    followButtonLayout=appDetailInfoBean.followButtonLayout
                }
            }
        }
    }
}
