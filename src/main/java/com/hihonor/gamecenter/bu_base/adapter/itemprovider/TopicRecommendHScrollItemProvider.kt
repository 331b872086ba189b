/*
 * Shows a titled horizontal row of recommended topics, with one child card per image of the
 * assembly. convert sets the title and decides whether the more button and the title bar appear.
 * providerChildListData turns the images into child beans for the inner list. That list snaps page
 * by page through BannerSnapHelper and is spaced by a linear decoration.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.view.banner.BannerSnapHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration

class TopicRecommendHScrollItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    companion object {
        private const val TAG = "TopicRecommendHScrollItemProvider"
    }

    override val itemViewType: Int get() = 123

    override val layoutId: Int get() {
        return R.layout.item_provider_common_h_scroll
    }

    override fun isNeedPressing() = true

    override fun convert(
        viewHolder: BaseViewHolder, item: AssemblyInfoBean
    ) {
        super.convert(viewHolder, item)
        viewHolder.setText(R.id.tv_title, item.assName)
        val isShowMoreButton = isShowMoreButton(item)
        // tv_more is hidden whenever isShowMoreButton returns false.
        viewHolder.setGone(R.id.tv_more, !isShowMoreButton)
        // The title bar is hidden only when there is no more button and assName is null or empty;
        // an empty name with the button shown keeps the bar, so the button stays visible.
        viewHolder.setGone(
            R.id.cl_title, !isShowMoreButton && (item.assName?.isEmpty() ?: true)
        )
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration {
        // margin_s is passed for three of the four values, and 0 for the second.
        return LinearCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            0,
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            context.resources.getDimensionPixelSize(R.dimen.margin_s)
        )
    }

    override fun providerChildListData(
        item: AssemblyInfoBean, data: MutableList<AssemblyInfoBean>
    ): List<AssemblyInfoBean> {
        // The passed list is cleared and refilled in place, so the returned list is the same
        // object as data, and no children from an earlier bind remain.
        data.clear()
        item.imgList.forEachIndexed { index, imgItem ->
            val info = imgItem as ImageAssInfoBean
            val assemblyInfoBean = getDefaultAssemblyInfoBean(item)
            //组装 AssemblyInfoBean
            assemblyInfoBean.appInfo = info.adAppInfo
            assemblyInfoBean.imageAssInfoBean = info
            // Each child carries this provider's view type and the image's button type, next to
            // the app info and image bean taken from the image.
            assemblyInfoBean.itemViewType = itemViewType
            assemblyInfoBean.buttonType = info.buttonType
            data.add(assemblyInfoBean)
        }
        return data
    }

    override fun providerChildRvSnapHelper(): SnapHelper {
        return BannerSnapHelper()
    }
}
