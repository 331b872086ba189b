/*
 * Binds one navigation-bar entry in a scrolling child list. convert fills the name and loads the
 * image from the item's image bean. initItemTheme applies the navigation immersive style on top of
 * the base theme.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

open class NavigationBarScrollChildItemProvider :
    BuBaseItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int
        get() = 50

    override val layoutId: Int
        get() = R.layout.item_navigation_bar

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // With no image bean, neither the name nor the image is set, so the row keeps whatever the
        // base convert left in it.
        val imageAssInfoBean = item.imageAssInfoBean ?: return
        val imageView = viewHolder.getView<HwImageView>(R.id.item_navigation_bar_img)
        viewHolder.getView<HwTextView>(R.id.item_navigation_bar_name)
            .text = imageAssInfoBean.imageName
        val imageUrl = imageAssInfoBean.imageUrl
        GlideHelper.loadImage(context, imageView, imageUrl, 12, 0)
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // Runs after super so the navigation style overrides the base theme.
        CommonImmersiveProviderUtils.setKVNavigationImmersiveStyle(viewHolder, itemStyle)
    }
}
