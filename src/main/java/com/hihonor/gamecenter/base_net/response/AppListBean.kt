/*
 * Holds one app entry from a server list response, filled by Gson and carried between components
 * through Java serialization. Each constructor parameter is a mutable property whose JSON key
 * comes from its SerializedName. Every one is marked Expose, so a Gson built to skip unexposed
 * fields still reads and writes all of them. The JSON key isBusiness maps to businessType, so
 * renaming that property keeps the wire name unchanged.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * which leaves a missing int key at 0 and a missing string or cornerMarkInfo at null. As a data
 * class, equals and hashCode cover all these mutable fields, so changing one after storing an
 * instance in a hash set or as a map key changes its hash. Java serialization of an instance also
 * needs CornerMarkInfoBean to be serializable.
 */
data class AppListBean(
    @SerializedName("apkId")
    @Expose
    var apkId: Int = 0,///app的id
    @SerializedName("apkName")
    @Expose
    var apkName: String? = null,///下载apk的名称
    @SerializedName("pName")
    @Expose
    var pName: String? = null,///app包名
    @SerializedName("verCode")
    @Expose
    var verCode: Int = 0,//app的版本号
    @SerializedName("verName")
    @Expose
    var verName: String? = null,///app的版本名称
    @SerializedName("downUrl")
    @Expose
    var downUrl: String? = null,///app的下载地址
    @SerializedName("md5")
    @Expose
    var md5: String? = null, ///app的md5 校验
    @SerializedName("desc")
    @Expose
    var desc: String? = null,///app的描述
    @SerializedName("fileSize")
    @Expose
    var fileSize: Int = 0,////app的大小
    @SerializedName("shotImgId")
    @Expose
    var shotImgId: String? = null,/////app的截图id
    @SerializedName("shotImg")
    @Expose
    var shotImg: String? = null,/////app的截图
    @SerializedName("label")
    @Expose
    var label: String? = null,/////app的标签
    @SerializedName("newLabelName")
    @Expose
    var newLabelName: String? = null,/////app的标签名称
    @SerializedName("company")
    @Expose
    var company: String? = null,/////app的公司名字
    @SerializedName("uptime")
    @Expose
    var uptime: String? = null,///app更新时间
    @SerializedName("iconUrl")
    @Expose
    var iconUrl: String? = null,///app的图标url
    @SerializedName("integral")
    @Expose
    var integral: Int = 0,///积分
    @SerializedName("stars")
    @Expose
    var stars: Int = 0,///评分
    @SerializedName("security")
    @Expose
    var security: Int = 0,///安全认证
    @SerializedName("charge")
    @Expose
    var charge: Int = 0,///app是否收费
    @SerializedName("isAd")
    @Expose
    var isAd: Int = 0,///是否是广告
    @SerializedName("offLogo")
    @Expose
    var offLogo: Int = 0,
    @SerializedName("cornerMarkInfo")
    @Expose
    var cornerMarkInfo: CornerMarkInfoBean? = null,///角标
    @SerializedName("activity")
    @Expose
    var activity: String? = null,///app显示的活动
    @SerializedName("activityUrl")
    @Expose
    var activityUrl: String? = null,///活动url
    @SerializedName("labelNames")
    @Expose
    var labelNames: String? = null,///标签名字
    @SerializedName("droiTest")
    @Expose
    var droiTest: Int = 0,
    @SerializedName("adType")
    @Expose
    var adType: Int = 0,///广告类型
    @SerializedName("isSelect")
    @Expose
    var isSelect: Int = 0,///选中状态
    @SerializedName("dl_calback")
    @Expose
    var dl_calback: String? = null,
    @SerializedName("key")
    @Expose
    var key: Int = 0,
    @SerializedName("isBusiness")
    @Expose
    var businessType: Int = 0,///业务类型
    @SerializedName("topicId")
    @Expose
    var topicId: String? = null,///专题id
    ) : Serializable
