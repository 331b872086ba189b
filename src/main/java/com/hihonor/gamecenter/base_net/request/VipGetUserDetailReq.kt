/*
 * Data-class request body holding locale, device and user identifiers plus numeric domain and type
 * codes; without Gson annotations, JSON keys follow the property names.
 */
package com.hihonor.gamecenter.base_net.request

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

public data class VipGetUserDetailReq(
    var country: String,
    var domain: Int,
    var language: String,
    var type: Int,
    var udid: String,
    var userId: String,
) : BaseRequestInfo() {}
