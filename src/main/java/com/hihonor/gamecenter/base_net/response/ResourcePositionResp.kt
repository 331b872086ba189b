package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.TopicPositionList

/**
 * Description: 批量资源位返回对象
 */
data class ResourcePositionResp(
    @Expose
    @SerializedName("resources")
    var resources: ArrayList<ResourcePositionBean>? = null,
    @Expose
    @SerializedName("topicPositionList")
    var topicPositionList: ArrayList<TopicPositionList>? = null
) : CommunityBaseResp()
