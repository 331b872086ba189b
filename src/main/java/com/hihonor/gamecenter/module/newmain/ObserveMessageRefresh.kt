/*
 * Rebuilds the app list of each recently played quick game assembly (view type 140) from a
 * response map keyed by assembly id, then redraws it. For each matching adapter item, it runs the
 * matching response's assembly through AssAppNumSupplementHelper. It then syncs every app through
 * the view model with page, assembly, tracking and request ids, and stores the list and its size
 * on the item. Last, it switches to the main dispatcher to call refreshQuickGameProvider. Work
 * before that switch runs on the caller's dispatcher.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PlayedQuickGameResp
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.uitls.AssAppNumSupplementHelper
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 刷新最近玩过的快游运营位数据
 */
private suspend fun HomePageComSubFragment.observeMessageRefresh(
    respMap: ConcurrentHashMap<String, PlayedQuickGameResp>
) {
    // Iterates a copy of the adapter data made by toList, so the loop does not walk the adapter's
    // own list.
    assAdapter?.data?.toList()?.also { list ->
        list.forEach { item ->
            (item as AssemblyInfoBean).apply {
                // Only view type 140 is handled; return@forEach skips to the next item instead of
                // leaving the function.
                if (itemViewType != 140) return@forEach
                GCLog.d("HomePageComSubFragment", "recent played quickGame refresh, assId = $assId")
                // apply returns the looked-up response itself, which may be null, so newAssResp
                // still holds the whole response after filtering.
                val newAssResp = respMap[assId.toString()].apply {
                    this?.assemblyInfoBean?.also { mResp ->
                        AssAppNumSupplementHelper.filterQuickGameAssList(mResp)
                    }
                }
                val newList =
                    newAssResp?.assemblyInfoBean?.appList?.apply {
                        forEach { playQuickGame ->
                            viewModel.apply {
                                syncItemAppInfo(
                                    appInfoBean = playQuickGame,
                                    pageId = getPageIdNo(this@observeMessageRefresh.mPageId),
                                    assId = assId,
                                    pageTrackInfo = TrackingChannelHelper.algoTraceIdDiv(
                                        algoTraceId,
                                        algoId, algoSceneId
                                    ),
                                    mIntent = intent,
                                    reqId = newAssResp.reqId
                                )
                            }
                        }
                    }
                // With no response for this assId, newList is null, so the list is set to null and
                // itemTotal becomes 0.
                set_appList(newList)
                itemTotal = newList?.size ?: 0
                // Each matching item triggers its own provider refresh on the main dispatcher.
                withContext(Dispatchers.Main) {
                    refreshQuickGameProvider(this@apply)
                }
            }
        }
    }
}
