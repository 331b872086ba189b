/*
 * Fetches a package's gift detail list from the welfare service, logs the package name, and emits
 * the single response into the calling flow.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<WelfareGiftResp>.collectGiftList(packageName: String) {
    GCLog.i("getWelfareGiftVipList   packageName = $packageName")
    // If the request throws, nothing is emitted and the exception reaches the flow's collector.
    emit(NetRequestFactory.create<IWelfare>().getGiftDetailList(packageName))
}
