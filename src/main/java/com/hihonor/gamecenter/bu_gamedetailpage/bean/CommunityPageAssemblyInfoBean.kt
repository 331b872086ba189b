/*
 * Bundles forum data, resource-position and topic-position lists, and app brief info for one
 * community page item, all starting null.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.bean

import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.TopicPositionBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class CommunityPageAssemblyInfoBean : AssemblyInfoBean() {
    var forumData: Forum? = null
    var communityDataList: List<ResourcePositionBean>? = null
    var topicPositionVOList: List<TopicPositionBean>? = null
    var appBriefInfoBean: AppBriefInfoBean? = null
    /**
     * Starts as an empty string, not null, though null may still be assigned.
     */
    var channelInfo: String? = ""
}
