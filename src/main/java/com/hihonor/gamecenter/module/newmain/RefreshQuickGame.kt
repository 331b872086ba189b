/*
 * Rebuilds the label list from a played-quick-game response found under the view model's assId. It
 * applies the rebuilt list to the adapter through a DiffUtil result, so only the rows that changed
 * are updated.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PlayedQuickGameResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.quickgame.PlayedQuickGameListDiffCallback
import java.util.concurrent.ConcurrentHashMap

private suspend fun AssemblyLabelListActivity.refreshQuickGame(respMap: ConcurrentHashMap<String, PlayedQuickGameResp>) {
    // A missing adapter, map entry or assembly bean ends the refresh before anything changes.
    val oldList = mAdapter?.data ?: return
    val resp = respMap["${viewModel.assId}"] ?: return
    val bean = resp.assemblyInfoBean ?: return
    mAdapter?.loadMoreModule?.isEnableLoadMore = true

    // Copies assId, type and style from the current first item so transformData builds the same
    // card kind; nothing is copied if the list is empty.
    mAdapter?.data?.getOrNull(0)?.run {
        bean.assId = assId
        bean.type = type
        bean.style = style
    }

    val newList = viewModel.transformData(
        bean,
        arrayListOf(), GetListDataType.PAGE_REFRESH.type, resp.reqId, mDpExChannelInfo, isShowInstall
    ) as ArrayList<AssemblyInfoBean>

    GCLog.i(TAG, "refresh quickGame oldList.size = ${oldList.size} newList.size = ${newList.size}")

    // oldList is the adapter's live data, so the diff must be taken before setDiffNewData replaces
    // it.
    val playedQuickGameListDiffCallback = PlayedQuickGameListDiffCallback(oldList, newList)
    val result = DiffUtil.calculateDiff(playedQuickGameListDiffCallback)

    mAdapter?.setDiffNewData(result, newList)
}
