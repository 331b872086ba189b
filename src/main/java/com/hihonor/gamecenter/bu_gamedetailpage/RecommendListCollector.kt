/*
 * Requests an intelligent recommendation list over the network and emits the response into a flow.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the installed package list along with the name, label and site, and a null response throws
 * NullPointerException through !!, failing the flow's collection.
 */
private suspend fun FlowCollector<GetIntelligentRecommendResp>.emitRecommendList(firstPackName: String, firstLabel: String, site: Int) = emit(NetRequestFactory.create<IAppInfo>().getIntelligentRecommend(firstPackName, firstLabel, site, GetAppInfoRepository.getInstalledPackages())!!)
