package com.hihonor.gamecenter.base_net.i_livelink

import com.hihonor.gamecenter.base_net.response.LiveLinkBindInfoResp
import com.hihonor.gamecenter.base_net.response.LiveLinkBindSignResp

/**
 * In LiveLinkReqImpl these calls never rethrow; failures come back as a response value instead.
 */
interface ILiveLink {
    /**
     * 获取 LiveLink 绑定信息
     * @param packageName 包名
     * @param actId 业务ID
     */
    suspend fun liveLinkBindInfo(packageName: String?, actId: String?): LiveLinkBindInfoResp?

    /**
     * 获取 LiveLink 绑定签名
     * @param packageName 包名
     * @param actId 业务ID
     */
    suspend fun liveLinkBindSign(packageName: String?, actId: String?): LiveLinkBindSignResp?
}
