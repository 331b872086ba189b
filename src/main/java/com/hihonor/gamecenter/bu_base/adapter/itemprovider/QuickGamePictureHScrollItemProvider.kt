/*
 * Binds the outer horizontally scrolling quick-game card. It sets a title row that is hidden when
 * assName is empty and a "more" button shown according to isShowMoreButton. providerChildListData
 * turns each imgList entry into a child AssemblyInfoBean, and the child provider renders these
 * children as picture cards.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration

/**
 * Desc 横滑卡片
 *
 */
class QuickGamePictureHScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() {
        return 126
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        viewHolder.setText(R.id.tv_title, item.assName)

        // An empty or null assName hides the whole title container, not just the text.
        viewHolder.setGone(R.id.cl_title, item.assName.isNullOrEmpty())
        viewHolder.setGone(R.id.tv_more, isShowMoreButton(item).not())
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_common_h_scroll
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * margin_s is applied to the start, end, left and bottom sides. No top spacing is given.
     */
    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        return LinearCommonDecoration(
            start = context.resources.getDimensionPixelSize(
                R.dimen.margin_s
            ),
            end = context.resources.getDimensionPixelSize(
                R.dimen.margin_s
            ),
            left = context.resources.getDimensionPixelSize(
                R.dimen.margin_s
            ),
            bottom = context.resources.getDimensionPixelSize(
                R.dimen.margin_s
            ),
        )
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        // The passed-in list is cleared and refilled, and that same instance is returned. An empty
        // imgList therefore leaves it empty.
        data.clear()
        item.imgList.map { imageAssInfoBean: ImageAssInfoBean ->
            getDefaultAssemblyInfoBean(item).also {
                it.appInfo = imageAssInfoBean.adAppInfo
                it.imageAssInfoBean = imageAssInfoBean
            }
        }.also { data.addAll(it) }
        return data
    }
}
