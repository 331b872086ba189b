/*
 * Builds a horizontally scrolling row of at most six recommended entries from one assembly.
 * providerChildListData turns each image of the assembly into a child bean that carries the
 * image's app, button type and the parent's autoplay settings. convert then prepares the inner
 * RecyclerView and shows or hides the title bar and the more button.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration

/**
 * 给好游戏推荐
 */
internal class SincerelyRecommendHScrollItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    /**
     * Cap on the child list: with 8 images only the first 6 become children, and the rest are
     * skipped inside the loop.
     */
    private val MAX_ITEMS = 6

    override val itemViewType: Int get() {
        return 119
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_common_h_scroll
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {

        // The caller passes in the same list on each bind, so it is emptied first; otherwise
        // children from an earlier bind would stay in front of the new ones.
        data.clear()

        item.imgList.forEachIndexed { _, imageBean ->
            if (data.size < MAX_ITEMS) {
                val assV2Bean = getDefaultAssemblyInfoBean(item)
                // Writes the parent's autoPlay onto the image's own app object, not a copy, using
                // 0 when the parent has none; a null adAppInfo is left alone.
                imageBean.adAppInfo?.apply {
                    autoPlay = item.autoPlay ?: 0
                }
                assV2Bean.appInfo = imageBean.adAppInfo
                assV2Bean.imageAssInfoBean = imageBean
                assV2Bean.itemViewType = itemViewType
                assV2Bean.buttonType = imageBean.buttonType
                assV2Bean.autoPlay = item.autoPlay
                assV2Bean.autoPlayTime = item.autoPlayTime
                data.add(assV2Bean)
            }
        }
        return data
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val mHScrollRv = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_child) ?:return
        // Tags the inner list with pageId and assId, so pageId 3 and assId 7 give "3_7".
        mHScrollRv.tag = getUniqueId(item)
        mHScrollRv.itemAnimator = null
        viewHolder.setText(R.id.tv_title, item.assName)
        val isShowMore = isShowMoreButton(item)
        viewHolder.setGone(R.id.tv_more, !isShowMore)
        // The whole title bar is hidden only when there is no more button and the name is null or
        // empty; a name alone or a more button alone keeps it visible.
        viewHolder.setGone(
            R.id.cl_title,
            !isShowMore && item.assName.isNullOrEmpty()
        )
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        // Spacing of the inner list's items: margin_s on three sides and 0 on the second side.
        return LinearCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            0,
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            context.resources.getDimensionPixelSize(R.dimen.margin_s)
        )
    }

    override fun isNeedPressing(): Boolean = true
    private fun getUniqueId(item: AssemblyInfoBean): String {
        return item.pageId.toString()+"_"+item.assId
    }
}
