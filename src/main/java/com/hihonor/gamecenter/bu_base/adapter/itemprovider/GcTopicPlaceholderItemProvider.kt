/*
 * Binds a placeholder row in a topic list. It picks the row background from the item's card type
 * and hides the divider on the final row. It then reveals the placeholder layout after a 400 ms
 * pause, sleeping on a Default-dispatcher coroutine and posting the visibility change to the Main
 * dispatcher.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.com_utils.utils.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GcTopicPlaceholderItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override val layoutId: Int
        get() = R.layout.topic_item_provider_placeholder

    override fun isNeedPressing(): Boolean = true

    override val itemViewType: Int get() = 9950

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)

        val positionOffset = 1
        // 当前item在数据中的position
        val position = helper.layoutPosition
        // 数据总数
        val itemCount = adapter?.data?.size ?: 0
        // TOP, BOTTOM and MIDDLE each get their own drawable; any other card type clears the
        // background so a recycled view keeps no stale card shape.
        if (item.cardType == CardType.TOP) {
            helper.itemView.background = AppContext.getDrawable(R.drawable.card_layout_top_background_placeholder)
        } else if (item.cardType == CardType.BOTTOM) {
            helper.itemView.background = AppContext.getDrawable(R.drawable.card_layout_bottom_background_immersive)
        } else if (item.cardType == CardType.MIDDLE) {
            helper.itemView.background = AppContext.getDrawable(R.drawable.card_layout_middle_no_line_background_translucent)
        } else {
            helper.itemView.background = null
        }
        // Only the row at the last data index loses its divider: with 5 items, position 4 gives 4
        // >= 4 and is GONE, while position 3 stays VISIBLE. With no adapter, itemCount is 0, so
        // every position is at least -1 and the line is hidden.
        helper.getViewOrNull<View>(R.id.line_view)?.visibility = if (position >= itemCount - positionOffset) View.GONE else View.VISIBLE
        CoroutineScope(Dispatchers.Default).launch {
            // 延迟一会儿再在主线程显示占位布局
            Thread.sleep(400)
            // View changes must run on the main thread, so the visibility update is relaunched on
            // Dispatchers.Main after the background sleep.
            CoroutineScope(Dispatchers.Main).launch {
                helper.setVisible(R.id.topic_placeholder_layout, true)
            }
        }
    }
}
