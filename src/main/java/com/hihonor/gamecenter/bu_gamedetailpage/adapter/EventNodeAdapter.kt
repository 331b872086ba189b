/*
 * Binds activity-node rows by handing each row's ItemEventNodeView its node, position, the list
 * size, the click listener and immersiveBtnColor. A full bind calls setData, while a payload of 2
 * refreshes only the node's button through setEventBtn. The listener must be set before rows bind,
 * since convert passes whatever listener is stored at that moment.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import android.annotation.SuppressLint
import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.lang.ref.WeakReference

/**
 *
 * 类描述 活动节点列表
 */

class EventNodeAdapter<T>(
    val mContext: WeakReference<T>?,
    val isImmersive: Boolean = false,
    val immersiveBtnColor: Int = 0
) : BaseQuickAdapter<AppNode, BaseViewHolder>(R.layout.item_event_node_view),
    LoadMoreModule {

    private var onItemClickListener: ItemEventNodeView.OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: ItemEventNodeView.OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    @SuppressLint("RestrictedApi", "UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, appNode: AppNode) {
        val eventNodeView = holder.getViewOrNull<ItemEventNodeView>(R.id.itemEventNodeView)

        // The weakly held host is used as the Context while it is alive and is a Context;
        // otherwise the application context is used, so a cleared reference does not stop binding.
        eventNodeView?.setData(
            mContext?.get() as? Context ?: AppContext.appContext,
            appNode,
            onItemClickListener,
            holder.layoutPosition,
            null,
            data.size,
            false,
            false,
            immersiveBtnColor,
            false
        )
    }

    override fun convert(holder: BaseViewHolder, appNode: AppNode, payloads: List<Any>) {
        super.convert(holder, appNode, payloads)
        // Only the first payload is checked, and a partial refresh with 2 skips the full setData.
        if (payloads.isNotEmpty() && payloads[0] == 2) {
            val eventNodeView = holder.getViewOrNull<ItemEventNodeView>(R.id.itemEventNodeView)
            eventNodeView?.setEventBtn(appNode, holder.layoutPosition)
        }
    }
}
