/*
 * Binds one cell of a horizontally scrolling category grid: an app icon with its corner mark and
 * the app name below it. `onViewHolderCreated` attaches a press listener to the icon once per
 * holder. `convert` then fills each bound item and may widen the end margin using
 * `UIColumnHelper`. `initItemTheme` recolours the name and an optional download button for theme
 * values 0, 1 and 2.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * 横滑应用分类八宫格子卡--新样式
 *
 */
class ClassificationChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    override val layoutId: Int get() {
        return R.layout.item_child_classification
    }

    override val itemViewType: Int get() {
        return 47
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The icon gets a touch listener built around the whole item view, so a touch on the icon
        // is handled together with the item. It is set once here rather than in `convert`, so
        // rebinding does not attach it again.
        viewHolder.getViewOrNull<HwImageView>(R.id.iv_app_icon)?.setOnTouchListener(
            AssemblyPressedTouchPerformClickListener(viewHolder.itemView)
        )
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val layoutView = viewHolder.getView<ConstraintLayout>(R.id.layout_provider_content)
        val iconView = viewHolder.getViewOrNull<HwImageView>(R.id.iv_app_icon)
        // This cast throws if the content layout's params are not `RecyclerView.LayoutParams`. The
        // content layout must therefore sit directly in the RecyclerView as the item root.
        val margin = layoutView.layoutParams as RecyclerView.LayoutParams
        val blankWidth = UIColumnHelper.getExpandItemBlankWidth()
        // The end margin is only written when the blank width is positive. At zero or below, the
        // margin already on the reused params stays as it was.
        if (blankWidth>0){
            margin.marginEnd = blankWidth
        }
        val appInfo = item.appInfo
        // The icon can be null when `appInfo` is null. In that case the corner mark and icon URL
        // are resolved from a null app info.
        IconShowHelper.handleCornerMarkInfo(layoutView, R.id.iv_app_icon, appInfo?.iconCorner, 2)
        val iconUrl = IconShowHelper.getIconUrl(appInfo)
        GlideHelper.loadImage(
            context, iconView, iconUrl.url, 12, 0, iconUrl.isWebpDynamic,
            item.isDynamicPictureSkipMemoryCache
        )
        viewHolder.setText(R.id.tv_app_name, item.appInfo?.name)
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // Any theme value other than 0, 1 or 2 leaves the button background and name colour as the
        // previous binding set them. The download button is optional in this layout, so each
        // branch skips it when it is absent.
        when (item.itemTheme) {
            0 -> {
                val btnDownload =
                    viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                btnDownload?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_DEFAULT)
                viewHolder.setTextColorRes(
                    R.id.tv_app_name,
                    R.color.magic_text_primary
                )
            }

            1 -> {
                val btnDownload =
                    viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                btnDownload?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_COVER_LIGHT)
                viewHolder.setTextColorRes(
                    R.id.tv_app_name,
                    R.color.game_center_base_black
                )
            }

            2 -> {
                val btnDownload =
                    viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                btnDownload?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_COVER)
                viewHolder.setTextColorRes(
                    R.id.tv_app_name,
                    R.color.game_center_base_white
                )
            }
        }
    }
}
