/*
 * Shows an assembly's images as a three-column grid inside its child RecyclerView.
 * providerChildListData makes one child per image, each carrying the image, its app, its button
 * type and the parent's type and style. convert turns off animations, overscroll and fling on the
 * inner list and gives it a fresh grid layout manager on each bind.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * 三图横滑
 */
internal class ThreePictureHScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    companion object {
        const val TAG = "ThreePictureHScrollItemProvider"
    }

    override val itemViewType: Int get() {
        return 57
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_three_picture_h_scroll
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        // The caller reuses this list, so it is emptied before every image is added again; there
        // is no cap on the count.
        data.clear()
        item.imgList.forEach { imageAssInfoBean ->
            getDefaultAssemblyInfoBean(item).also {
                it.appInfo = imageAssInfoBean.adAppInfo
                it.imageAssInfoBean = imageAssInfoBean
                it.buttonType = imageAssInfoBean.buttonType
                // Children take type and style from the parent assembly, not from the image.
                it.type = item.type
                it.style = item.style
                data.add(it)
            }
        }
        return data
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // If the layout has no child list, binding stops after the base convert.
        val mHScrollRv = viewHolder.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child) ?: return
        mHScrollRv.itemAnimator = null
        mHScrollRv.enableOverScroll(false)
        mHScrollRv.enablePhysicalFling(false)
        // A new three-column vertical grid manager, built on the application context, replaces the
        // old one on every bind, so the rows wrap three images each.
        mHScrollRv.layoutManager = WrapGridLayoutManager(
            AppContext.appContext, 3,
            RecyclerView.VERTICAL, false
        )
    }

    override fun isNeedPressing(): Boolean {
        return true
    }
}
