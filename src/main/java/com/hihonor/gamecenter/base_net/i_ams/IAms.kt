/*
 * Declares the six suspend calls that callers use to reach the AMS service with typed request
 * objects instead of raw strings. AmsReqImpl implements it by serializing each request and
 * forwarding it to the matching AmsApi endpoint. Failures come back as a default or error-filled
 * response of the declared type, so callers inspect the response fields instead of catching
 * exceptions.
 */
package com.hihonor.gamecenter.base_net.i_ams

import com.hihonor.gamecenter.base_net.request.AccountServReq
import com.hihonor.gamecenter.base_net.request.PrivacyPolicyReq
import com.hihonor.gamecenter.base_net.request.UdidReq
import com.hihonor.gamecenter.base_net.request.UidReq
import com.hihonor.gamecenter.base_net.response.AmsResponse
import com.hihonor.gamecenter.base_net.response.QueryCountryAvailabilityResp
import com.hihonor.gamecenter.base_net.response.QueryPrivacyPolicyUrlResp
import com.hihonor.gamecenter.base_net.response.QuerySignByUdidResp
import com.hihonor.gamecenter.base_net.response.QuerySignByUidResp

/**
 * Udid and uid calls come in pairs: UdidReq serves both addSignUdid and querySignByUdid, and
 * UidReq serves both uid calls.
 */
interface IAms {

    /**
     * 新增游客用户
     */
    suspend fun addSignUdid(req: UdidReq): AmsResponse

    /**
     * 新增已登录用户
     */
    suspend fun addSignUid(req: UidReq): AmsResponse

    /**
     * 查询国家建站
     */
    suspend fun queryCountryAvailability(req: AccountServReq): QueryCountryAvailabilityResp

    /**
     * 获取隐私政策链接
     */
    suspend fun queryPrivacyPolicyUrl(req: PrivacyPolicyReq): QueryPrivacyPolicyUrlResp

    /**
     * 查询签约者是否是游客
     */
    suspend fun querySignByUdid(req: UdidReq): QuerySignByUdidResp

    /**
     * 查询签约者是否是已登录用户
     */
    suspend fun querySignByUid(req: UidReq): QuerySignByUidResp

}
