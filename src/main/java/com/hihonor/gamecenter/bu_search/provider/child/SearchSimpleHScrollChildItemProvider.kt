/*
 * Binds one app card in a horizontal search row: the icon with its corner mark, the name, and a
 * download or reserve button. For view type 10, the card width is computed once per bean and then
 * drives both the button and the icon size. initItemTheme recolours the button background and the
 * name for themes 0 to 2.
 */
package com.hihonor.gamecenter.bu_search.provider.child

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.adapter.SearchScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.SearchItemProvider
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

open class SearchSimpleHScrollChildItemProvider : SearchItemProvider() {
    override val itemViewType: Int get() {
        return 10
    }

    override val layoutId: Int get() {
        return R.layout.item_horizontal_card
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
        val layout = viewHolder.getView<ConstraintLayout>(R.id.layout_provider_content)
        val appInfo = item.appInfo
        IconShowHelper.handleCornerMarkInfo(
            layout,
            R.id.iv_app_icon,
            appInfo?.iconCorner,
            1
        )
        val appIconBean = IconShowHelper.getIconUrl(appInfo)
        val appIcon = viewHolder.getView<HwImageView>(R.id.iv_app_icon)
        GlideHelper.loadImage(
            context, appIcon, appIconBean.url,
            12,
            0,
            appIconBean.isWebpDynamic,
            item.isDynamicPictureSkipMemoryCache
        )
        // The width is cached on the item, so a nonzero width set earlier is kept. smallIcon 0
        // gives 80 dp; any other value gives 56 dp.
        if (item.itemViewType == 10) {
            if (item.width == 0) {
                item.width = if (item.smallIcon == 0) {
                     SizeHelper.getPxFromDp(
                        com.hihonor.gamecenter.bu_base.R.dimen.compat_width_height_80dp
                    )
                } else {
                     SizeHelper.getPxFromDp(
                        com.hihonor.gamecenter.bu_base.R.dimen.compat_width_height_56dp
                    )
                }
            }
            // Only smallIcon == 1 counts as small for the button, so a value other than 0 or 1
            // gets the 56 dp width without the small-button sizing.
            val isSmallIcon = item.smallIcon == 1
            //下载/预约按钮根据宽度和 icon 大小进行调整
            val progressBtn = viewHolder.getView<XProgressButton>(
                R.id.btn_download
            )
            MainPageItemHelper.setItemProgressBtnWith(isSmallIcon, progressBtn, item.width)
            MainPageItemHelper.setItemWidth(appIcon, itemViewType, iconWidth = item.width)
        }
        viewHolder.setText(R.id.tv_app_name, appInfo?.name)
        // This provider must be attached to a SearchScrollChildProviderMultiAdapter, or the cast
        // throws. That adapter styles the reserve button from appInfo.
        val adapter = adapter as SearchScrollChildProviderMultiAdapter
        adapter.setReserveBtnBg(viewHolder, appInfo)
    }


    /**
     * Themes outside 0 to 2 keep whatever super.initItemTheme applied. Each handled theme pairs a
     * button background type with a name colour: primary, black or white.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        when (item.itemTheme) {
            0 -> {
                viewHolder
                    .getViewOrNull<com.hihonor.gamecenter.bu_base.widget.XProgressButton>(R.id.btn_download)
                    ?.setBackgroundType(0)

                viewHolder.setTextColorRes(R.id.tv_app_name,R.color.magic_text_primary)
            }

            1 -> {
                viewHolder
                    .getViewOrNull<com.hihonor.gamecenter.bu_base.widget.XProgressButton>(R.id.btn_download)
                    ?.setBackgroundType(4)

                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.game_center_base_black)
            }

            2 -> {
                viewHolder
                    .getViewOrNull<com.hihonor.gamecenter.bu_base.widget.XProgressButton>(R.id.btn_download)
                    ?.setBackgroundType(1)

                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.game_center_base_white)
            }
        }
    }
}
