/*
 * Holds a community circle list response: a nullable list of circle beans plus a flag that
 * defaults to false.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean

class CommunityCircleListResp: BaseResponseInfo() {
    var gameCircleList: ArrayList<CommunityCircleBean>? = null
    var isFromInsertEvent = false
}
