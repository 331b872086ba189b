/*
 * Models a strategy-guide detail response. Gson maps the app detail, banners, resource and topic
 * position lists, and the forum read from the "forumListBean" key. Unlike the other responses
 * here, it extends no base response type.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.Banner
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.TopicPositionBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean

/**
 * The resource and topic lists start empty while the other JSON fields start null. positionList
 * has no Gson annotations and starts as an empty list.
 */
data class StrategyGuideDetailResp(
    @Expose
    @SerializedName("appDetail")
    var appDetail: AppDetailInfoBean? = null,

    @Expose
    @SerializedName("banners")
    var banners: ArrayList<Banner>? = null,

    @Expose
    @SerializedName("resourcePositionList")
    var resourcePositionList: MutableList<ResourcePositionBean>? = ArrayList(),

    @Expose
    @SerializedName("topicPositionList")
    var topicPositionList: List<TopicPositionBean>? = ArrayList(),
    @Expose
    @SerializedName("forumListBean")
    var forumBean: Forum? = null,


    var positionList: ArrayList<BaseCommunityAssBean> = ArrayList()

    ) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var backupReqId = ""
}
