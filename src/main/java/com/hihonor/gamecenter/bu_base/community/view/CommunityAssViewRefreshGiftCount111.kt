/*
 * Refreshes the gift count of one KV child. It finds the child adapter of the parent row, maps the
 * child position to the KV view that holds it, and sends a change with a payload. When the count
 * is zero or less, it also clears that child's red dot.
 */
package com.hihonor.gamecenter.bu_base.community.view

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import kotlinx.coroutines.CoroutineScope

/**
 * 刷新 KV 中礼包数量，数量为 0 时消除红点
 */
internal class CommunityAssViewRefreshGiftCount111(
    private val parentPos: Int,
    private val assView: CommunityAssView,
    private val childPos: Int,
    private val count: Int,
    private val giftResourceBean: ResourcePositionItemBean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (parentPos == -1) return
        val adapter = assView.mAdapter
        // A parent position outside the adapter data, or a null adapter, ends the call without any
        // change.
        if (parentPos >= (adapter?.data?.size ?: 0)) return
        val mBaseAdapter = assView.mAdapter ?: return
        val childAdapter = mBaseAdapter.getChildAdapter(parentPos) ?: return
        val data = assView.mAdapter?.data
        var mItem: Any? = null
        if (data != null) {
            mItem = data.getOrNull(parentPos)
        }
        val resourcePositionBean = mItem as? ResourcePositionBean
        val visibleItemCount =
            CommunityAssHelper.getKVVisibleItemCount(resourcePositionBean?.resourcePositionItem?.size
                ?: 0)
        // Several children share one KV view, so integer division gives that view's index. For
        // example, with 3 visible items per view, childPos 7 gives index 2.
        val kvViewIndex = (childPos / visibleItemCount)
        GCLog.i(
            "CommunityAssView",
            "refreshGiftCount() notifyItemChanged," + "parentPos=$parentPos " +
                "kvViewIndex=$kvViewIndex count=$count"
        )
        // The payload goes to the child adapter's payload bind path instead of a full rebind.
        childAdapter.notifyItemChanged(kvViewIndex, "REFRESH_GIFT_COUNT")
        if (count <= 0) {
            assView.requestDotGone(giftResourceBean, assView.forumId, parentPos, childPos)
        }
    }
}
