package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * 悬浮窗信息
 */
data class FloatingLayerInfo constructor(

    /**
     * 是否展示活动
     */
    @Expose
    @SerializedName("displayActivity")
    var displayActivity: Boolean = false,

    /**
     * 是否展示社区
     */
    @Expose
    @SerializedName("displayCommunity")
    var displayCommunity: Boolean = false,

    /**
     * 入口模块
     */
    @Expose
    @SerializedName("entryModules")
    var kvModules: ArrayList<KVModule>? = null,
    /**
     * 活动信息
     */
    @Expose
    @SerializedName("unionActivity")
    var unionActivityInfo: UnionActivityInfo? = null,
    /**
     * 社区动态信息
     */
    @Expose
    @SerializedName("communityPosts")
    var communityPosts: ArrayList<CommunityPost>? = null,
    /**
     * 应用信息
     */
    @Expose
    @SerializedName("appInfo")
    var appInfo: AppInfo? = null,
    /**
     * 会员特权信息
     */
    @Expose
    @SerializedName("vipInfo")
    var vipPrivilegeInfo: VipPrivilegeInfo? = null,
    /**
     * 福利信息
     */
    @Expose
    @SerializedName("benefitBrief")
    var welfareInfo: WelfareInfo? = null,
    /**
     * 下载礼包
     */
    @Expose
    @SerializedName("downloadGiftList")
    var downloadGiftList: ArrayList<GiftInfoBean>? = null,
    /**
     * 预约礼包
     */
    @Expose
    @SerializedName("reserveGiftList")
    var reserveGiftList: ArrayList<GiftInfoBean>? = null
)
