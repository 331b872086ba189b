/*
 * Binds the "app removed" empty view (layout search_empty) inside a detail page list, reporting
 * view type 103. On each bind it decides whether the hot-words text and the bottom gap show, using
 * the item's type and the constructor's pageId. It then optionally pushes the empty-state image
 * down by dpV, converted from dp to pixels.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.itemprovider

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * app Detail页面 应用已下架 空视图
 */
class AppDetailRemovedProvider(val pageId: Int = 0, dpV: Float? = null) :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    /**
     * Mutable so a caller can change the offset after construction. The new value only takes
     * effect on the next convert, and null leaves the layout's own top margin alone.
     */
    var dpV: Float? = dpV
        set(value) {
            field = value
        }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val tvHotWords: HwTextView = viewHolder.getView(R.id.tv_hot_words)
        val bottomGap: View = viewHolder.getView(R.id.bottom_gap)
        // The TYPE_INVISIBLE_TITLE branch and the pageId 0 branch never touch bottomGap, so it
        // keeps whatever the layout or an earlier binding set on a recycled holder.
        if (item.type == TYPE_INVISIBLE_TITLE) {
            // 搜索不显示任何文本
            tvHotWords.visibility = View.GONE
        } else {
            if (pageId != 0) {
                tvHotWords.visibility = View.GONE
                bottomGap.visibility = View.VISIBLE
            } else {
                tvHotWords.visibility = View.VISIBLE
            }
        }
        // Skipped silently when the layout has no iv_search_empty view or its params are not
        // ConstraintLayout params.
        viewHolder.getViewOrNull<HwImageView>(R.id.iv_search_empty)?.run {
            dpV?.let {
                (layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                    SizeHelper.dp2px(this@AppDetailRemovedProvider.context, it)
            }
        }
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override val itemViewType: Int get() {
        return 103
    }

    override val layoutId: Int get() {
        return R.layout.search_empty
    }

    companion object {
        const val TYPE_INVISIBLE_TITLE = 1
    }
}
