/*
 * Community response with a post total count and nullable home-page topic list.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.HomePagePostBean

class HomePostResp  : CommunityBaseResp() {
    var totalCount = 0
    var indexTopicInfos: List<HomePagePostBean>? = null
}
