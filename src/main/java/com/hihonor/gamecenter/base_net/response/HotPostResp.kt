/*
 * Community response that adds a nullable, read-only list of hot topics to CommunityBaseResp.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.HotPostBean

class HotPostResp : CommunityBaseResp() {
    var hotTopics: List<HotPostBean>? = null
}
