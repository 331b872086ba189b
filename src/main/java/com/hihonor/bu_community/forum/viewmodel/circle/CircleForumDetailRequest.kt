package com.hihonor.bu_community.forum.viewmodel.circle

import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.ForumDetailResp

// The cache parameter is part of the request signature but is not used by the request itself.
suspend fun getCircleForumData(param: NetCacheParam, dataMap: SendPostReq): ForumDetailResp =
    NetRequestFactory.create<ICommunity>().getForumDetail(dataMap)!!
