/*
 * Extends CommunityBaseResp with a nullable list of Banner entries.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.Banner

class BannerResp : CommunityBaseResp() {
    var banners: List<Banner>? = null
}
