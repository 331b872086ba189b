/*
 * Binds one vertically scrolling image card. It hides the video-play icon and fills the title and
 * description from the ad app for link type 1, or from the image fields otherwise. It then loads
 * the cover with rounded corners, a placeholder and an optional palette shadow. The download
 * button keeps the white style set in initItemTheme; unlike the horizontal provider, no color
 * extraction runs here.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListenerNoIntercept
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformByViewClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * 通用子控件ItemProvider 纵向滑动图片
 */
class ImageVScrollChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() {
        return 21
    }

    override val layoutId: Int get() {
        return R.layout.item_child_image_v_scroll
    }

    override fun isNeedPressing(): Boolean = false

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // Passes immersiveColor to the default-white helper, where the horizontal provider passes
        // 0.
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleDefaultColor(viewHolder, immersiveColor)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The cover and the shadow get different touch listeners, both bound to itemView, so
        // pressing either one is tied to the whole card.
        viewHolder.getViewOrNull<HwImageView>(R.id.iv_image_cover)
            ?.setOnTouchListener(
                AssemblyPressedTouchPerformByViewClickListener(viewHolder.itemView)
            )
        viewHolder.getViewOrNull<View>(R.id.view_image_shadow)
            ?.setOnTouchListener(
                AssemblyPressedTouchByViewListenerNoIntercept(viewHolder.itemView)
            )
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val key = item.imageAssInfoBean
        val imageCover = viewHolder.getView<HwImageView>(R.id.iv_image_cover)
        val paletteFrontView: View = viewHolder.getView(R.id.view_image_shadow)
        var title: CharSequence? = ""
        viewHolder.setGone(R.id.iv_video_play, true)
        when (key?.linkType) {
            // Only link type 1 uses the ad app fields here; type 14 falls through to else, unlike
            // in the horizontal provider.
            1 -> {
                var desc: CharSequence? = ""
                val appInfo = key?.adAppInfo
                // Keeps the empty description when the app is missing or its briefDesc is empty,
                // which hides tv_desc a few lines below.
                if (!TextUtils.isEmpty(appInfo?.briefDesc) && appInfo != null) {
                    desc = appInfo.briefDesc ?: ""
                }
                title = key?.adAppInfo?.name ?: ""
                viewHolder.setGone(R.id.btn_download, false)
                    .setText(R.id.tv_app_name, title)
                    .setText(R.id.tv_desc, Html.fromHtml(desc.toString()))
                viewHolder.setGone(R.id.tv_desc, desc?.isEmpty() ?: true)
            }
            else -> {
                var desc: CharSequence? = ""
                title = key?.imageName ?: ""
                desc = key?.description ?: ""
                viewHolder.setGone(R.id.tv_desc, desc?.isEmpty() ?: true)
                // The button is hidden first and shown again only if an ad app is attached, so its
                // visibility is rewritten on every bind.
                viewHolder.setGone(R.id.btn_download, true)
                    .setText(R.id.tv_app_name, title)
                    .setText(R.id.tv_desc, desc)
                if (key?.adAppInfo != null) {
                    viewHolder.setGone(R.id.btn_download, false)
                }
            }
        }
        // The shadow is shown only with a valid mask color and a nonempty title, the same rule as
        // in the horizontal card.
        val isDynamicPaletteColor = (item.imageAssInfoBean?.isValidMaskColor() == true) && !TextUtils.isEmpty(title)
        // Uses corner radius 12 and a stroke placeholder here, versus 0 and none in the horizontal
        // provider.
        MainPageItemHelper.loadPaletteImage(
            context, key?.imageUrl, imageCover, paletteFrontView,
            isShowShadow = isDynamicPaletteColor,
            roundingRadius = 12,
            placeholder = R.drawable.shape_icon_stroke_mediums,
            remoteMaskColor = key?.getPaletteMaskColor() ?: ""
        )
        MainPageItemHelper.setItemWidth(imageCover, itemViewType)
        initButtonType(viewHolder, item)
    }
}
