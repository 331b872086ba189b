/*
 * Binds a horizontally scrolling strip of images under an optional title bar. convert sets up the
 * header and applies region compatibility to the child list. providerChildListData turns each
 * image entry into a child AssemblyInfoBean for that list, and provideItemDecoration spaces the
 * children.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration

class ImageHScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override val layoutId: Int = R.layout.item_provider_common_h_scroll

    override val itemViewType: Int get() {
        return 23
    }

    override fun isNeedPressing(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        helper.setText(R.id.tv_title, item.assName)
        val showMoreButton = item.isShowMoreButton()
        // The title bar hides only when there is no "more" button and no name. An empty assName
        // with the button shown keeps the bar, and a name with no button keeps it too.
        helper.setGone(R.id.tv_more, !showMoreButton)
        helper.setGone(
            R.id.cl_title,
            (!showMoreButton) && (item.assName.isNullOrEmpty())
        )
        DeviceCompatUtils.regionCompat(helper.getView(R.id.recycler_view_child))
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        // margin_s is used for the first, unnamed argument and also for the end and bottom
        // spacing.
        return LinearCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            end = context.resources.getDimensionPixelSize(R.dimen.margin_s),
            bottom = context.resources.getDimensionPixelSize(R.dimen.margin_s)
        )
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        newCacheList: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        // The caller's list is cleared and refilled in place, then returned as the same instance;
        // an empty imgList leaves it empty.
        newCacheList.clear()
        for (imgData in item.imgList) {
            // Each child starts from a default bean derived from the parent item. The image
            // entry's ad app info, tracking and button type are copied onto it; tracking is
            // dropped when adAppInfo is null.
            getDefaultAssemblyInfoBean(item).also { bean ->
                bean.appInfo = imgData.adAppInfo
                bean.appInfo?.materialEventTracking = imgData.materialEventTracking
                bean.imageAssInfoBean = imgData
                bean.buttonType = imgData.buttonType
                newCacheList.add(bean)
            }
        }
        return newCacheList
    }
}
