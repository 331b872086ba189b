package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * 推荐游戏组件ItemProvider
 */
class RecommendVScrollItemProvider : SingleLineHScrollItemProvider() {
    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        // Without the child list, the item keeps the hidden title and more label set by the parent
        // bind.
        helper.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child) ?: return
        // The parent convert hides the title row, so it is shown again here.
        helper.setGone(R.id.cl_title, false)
        helper.setText(R.id.tv_title, item.assName)
        val imageAssInfoBean = item.imgList.getOrNull(0)
        if (imageAssInfoBean == null) {
            helper.setGone(R.id.tv_more, true)
        } else {
            val isJump =
                AssemblyHelper.isLinkCommunityPage(
                    imageAssInfoBean.linkType,
                    imageAssInfoBean.pageType,
                    imageAssInfoBean.link
                ) && BaseConfigMonitor.isHideCommunity()
            val noLink = imageAssInfoBean.link.isNullOrEmpty() && imageAssInfoBean.resId == null
            // The more label shows only when the first image has a link or resId; a null first
            // image, no link target, or a community link that the config hides hides it.
            helper.setGone(R.id.tv_more, noLink || isJump)
        }
    }

    override fun getItemType() = 37
}
