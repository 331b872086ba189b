/*
 * Response holding an ArrayList of CommunityCircleBean entries, null until assigned, with no JSON
 * annotations.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean

class CommunityCircleListMoreResp : BaseResponseInfo() {
    var gameCircleList: ArrayList<CommunityCircleBean>? = null
}
