/*
 * Shows an assembly as one horizontal image card with an app name, a description and a download
 * button. Only the first image in imgList is used. onViewHolderCreated links the image layout and
 * its shadow view so that a press on one drives the other. convert picks the texts by link type
 * and loads the image with a palette-derived mask into the shadow view. It then sizes the card for
 * this view type. initItemTheme restyles the open button for immersive themes.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListenerNoIntercept
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

internal class SingleHImageItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    companion object {
        private const val TAG = "SingleHImageItemProvider_"
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_single_h_image
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    override val itemViewType: Int get() {
        return 25
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val imageLayout = viewHolder.getViewOrNull<RoundedConstraintLayout>(R.id.image_layout)
        // Without a shadow view no touch listeners are set; they are also set only when the image
        // layout exists, so both views are needed.
        val shadowView = viewHolder.getViewOrNull<View>(R.id.view_image_shadow) ?: return
        if (null != imageLayout) {
            // The image layout gets a listener that presses the shadow and performs the click,
            // while the shadow forwards to the image layout without intercepting, so touches on
            // either view act as one.
            imageLayout.setOnTouchListener(AssemblyPressedTouchPerformClickListener(shadowView))
            shadowView.setOnTouchListener(
                AssemblyPressedTouchByViewListenerNoIntercept(
                    imageLayout
                )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // With no images the image and its texts are cleared and nothing below runs.
        if (item.imgList.isEmpty()) {
            viewHolder.setGone(R.id.tv_title, item.assName.isNullOrEmpty())
                .setText(R.id.tv_title, item.assName)
                .setGone(R.id.tv_app_name, true)
                .setGone(R.id.tv_desc, true)
                .setGone(R.id.btn_download, true)
            Glide.with(context).clear(viewHolder.getView<HwImageView>(R.id.iv_image_cover))
            return
        }
        val imgBean = item.imgList[0]
        // Copies the first image's button type onto the assembly before initButtonType runs
        // further down, which reads it from item; moving this line below that call would show a
        // stale button.
        item.buttonType = imgBean.buttonType
        val imgImageView = viewHolder.getView<HwImageView>(R.id.iv_image_cover)
        val shadowView = viewHolder.getView<View>(R.id.view_image_shadow)
        var appName = ""
        var desc = ""
        // linkType 1: the image links to an app
        if (imgBean.linkType == ImageAssInfoBean.LINK_TYPE_APP) {
            appName = imgBean.adAppInfo?.name ?: ""
            desc = imgBean.adAppInfo?.briefDesc ?: ""
        } else {
            appName = imgBean.imageName ?: ""
            desc = imgBean.description ?: ""
        }
        // Whether the image carries a usable mask color decides if loadPaletteImage uses the
        // remote color or derives one from the picture.
        val isValidMaskColor = imgBean.isValidMaskColor()
        MainPageItemHelper.loadPaletteImage(
            context,
            imgBean.imageUrl,
            imgImageView,
            shadowView,
            isValidMaskColor,
            roundingRadius = 12,
            placeholder = R.drawable.shape_icon_stroke_mediums,
            remoteMaskColor = imgBean.getPaletteMaskColor()
        )
        // App name and description each hide on their own when empty, so a card can show one
        // without the other.
        if (TextUtils.isEmpty(appName)) {
            viewHolder.setGone(R.id.tv_app_name, true)
        } else {
            viewHolder.setGone(R.id.tv_app_name, false)
        }
        if (TextUtils.isEmpty(desc)) {
            viewHolder.setGone(R.id.tv_desc, true)
        } else {
            viewHolder.setGone(R.id.tv_desc, false)
        }
        viewHolder.setGone(
            R.id.tv_title,
            item.assName.isNullOrEmpty()
        )
            .setText(R.id.tv_title, item.assName)
            .setGone(R.id.tv_more, true)
            .setGone(R.id.btn_download, imgBean.adAppInfo == null)
            .setText(R.id.tv_app_name, appName)
            .setText(
                R.id.tv_desc, Html.fromHtml(
                    (desc)
                )
            )
        initButtonType(viewHolder, item)
        // The image layout width is set from this provider's view type, 25.
        MainPageItemHelper.setItemWidth(
            viewHolder.getView(R.id.image_layout),
            itemViewType
        )
        // Clicks outside the image only log; the listener on the item view keeps them from doing
        // anything else.
        viewHolder.itemView.setOnClickListener {
            GCLog.d(TAG, "onClick other space")
        }
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // After the base theme is applied, the open button is switched to its white style using
        // the current immersiveColor.
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleDefaultColor(
            viewHolder,
            immersiveColor
        )
    }


}
