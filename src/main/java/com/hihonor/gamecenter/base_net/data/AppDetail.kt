package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseAppInfoBean

/**
 * 应用详情实体类
 */
data class AppDetail(
    @Expose
    @SerializedName("activity") var activity: String,
    @Expose
    @SerializedName("appType") var appType: Int,
//简短描述
    @Expose
    @SerializedName("brief") var brief: String,
    @Expose
    @SerializedName("pkgChannel") var pkgChannel: Int,
//角标信息
    @Expose
    @SerializedName("cornerMarkInfo") var cornerMarkInfo: CornerIconInfoBean,
//应用描述
    @Expose
    @SerializedName("description") var description: String,
//下载量
    @Expose
    @SerializedName("downTm") var downTm: Long,
//下载地址
    @Expose
    @SerializedName("downUrl") var downUrl: String,
    @Expose
    @SerializedName("hot") var hot: Int,
//应用id
    @Expose
    @SerializedName("id") var id: Int,
//图标url链接
    @Expose
    @SerializedName("imgUrl") var imgUrl: String,
    @Expose
    @SerializedName("innerTestInfo") var innerTestInfo: InnerTestInfoBean,
    @Expose
    @SerializedName("isBusiness") var isBusiness: Int,
    @Expose
    @SerializedName("isForcedUp") var isForcedUp: Int,
    @Expose
    @SerializedName("kidsForbidden") var kidsForbidden: Boolean,
    @Expose
    @SerializedName("ageForbidden") var ageForbidden: Boolean,
//版本md5
    @Expose
    @SerializedName("md5") var md5: String,
//应用名称
    @Expose
    @SerializedName("name") var name: String,
//标签名称
    @Expose
    @SerializedName("newLabelName") var newLabelName: String,
    @Expose
    @SerializedName("offLogo") var offLogo: Int,
//预订信息
    @Expose
    @SerializedName("orderInfo") var orderInfo: OrderInfoBean? = null,
//应用包名
    @Expose
    @SerializedName("pName") var pName: String,
    @Expose
    @SerializedName("proType") var proType: Int,
//游戏是否推荐
    @Expose
    @SerializedName("recommendable") var recommendable: Boolean,
    @Expose
    @SerializedName("riseVal") var riseVal: Int,
//评分
    @Expose
    @SerializedName("stars") var stars: Float,
    @Expose
    @SerializedName("type") var type: Int,
//app版本编号
    @Expose
    @SerializedName("verCode") var verCode: Int,
//应用版本名称
    @Expose
    @SerializedName("verName") var verName: String,
//更新上线备注说明
    @Expose
    @SerializedName("verUptDes") var verUptDes: String,
//更新上线时间
    @Expose
    @SerializedName("verUptTime") var verUptTime: String,
//跳转网页链接地址
    @Expose
    @SerializedName("webUrl") var webUrl: String,
//应用类别
    @Expose
    @SerializedName("classifyInfo") var classifyInfo: MutableList<AppClassifyInfoBean>? = null,
//三级分类
    @Expose
    @SerializedName("thirdLevelCategory") var thirdLevelCategory: AppClassifyInfoBean? = null,
//应用跳转地址
    @Expose
    @SerializedName("url") var url: String? = null,
    @Expose
    @SerializedName("exItemReportInfo") var exItemReportInfo: String? = null,
//app应用跳转类型
    @Expose
    @SerializedName("urlType") var urlType: Int = 5,
) : BaseAppInfoBean()
