package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean

/**
 * 主页目录banner数据实体类
 */
class CommunityBannerBean : BaseCommunityAssBean() {
    /**
     * 目录banner列表
     */
    @SerializedName("banners")
    @Expose
    var banners: ArrayList<Banner>? = null
}
