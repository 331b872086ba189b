/*
 * Binds one horizontally scrolling image card. It takes the title and description from the linked
 * ad app or from the image itself, depending on link type. It loads the cover with an optional
 * palette shadow and shows a download button only for app-linked entries. After binding, the
 * button is restyled: a valid mask color is used directly, and otherwise a dark vibrant color is
 * extracted asynchronously from the image URL. Because extraction finishes later and holders are
 * reused, the item is stored as a tag on the button, and each callback ignores results whose tag
 * no longer matches.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible
import androidx.palette.graphics.Target

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListenerNoIntercept
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class ImageHScrollChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    /**
     * Fixed view type under which the parent adapter routes items to this provider; it is also
     * passed to setItemWidth at the end of convert.
     */
    override val itemViewType: Int get() {
        return 23
    }

    override val layoutId: Int get() {
        return R.layout.item_child_image_h_scroll
    }

    override fun isNeedPressing(): Boolean = true

    /**
     * 查看沉浸式样式, 默认按钮背景色白色, 按钮字体颜色黑色
     */
    private fun setButtonOpenStatusDefaultStyle(holder: BaseViewHolder, item: AssemblyInfoBean) {
        // Passes 0 as the color, whereas the vertical provider passes immersiveColor to the same
        // helper.
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleDefaultColor(
            holder,
            0
        )
        // Both style helpers finish here, so the button text is rewritten from item.appInfo after
        // every color change.
        updateButtonStatus(holder, item)
    }

    /**
     * 查看沉浸式样式, 默认按钮背景色动态颜色, 按钮字体颜色白色
     */
    private fun setButtonOpenStatusImmersiveStyle(
        holder: BaseViewHolder,
        item: AssemblyInfoBean,
        immersiveProcessedColor: Int
    ) {
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleImmersiveColor(
            holder,
            true,
            immersiveProcessedColor
        )
        updateButtonStatus(holder, item)
    }

    /**
     * 设置按钮样式, 判断沉浸式样式
     */
    private fun setButtonOpenStatusStyle(holder: BaseViewHolder, item: AssemblyInfoBean) {
        val downloadBtn: XProgressButton? = holder.getViewOrNull(R.id.btn_download)
        // Tags the button with the item being bound. The async callbacks below compare against
        // this tag by identity, so a holder since rebound to another item ignores a late color
        // result.
        downloadBtn?.setTag(R.id.btn_download, item)
        // Styling is skipped when convert made the button invisible with setVisible(false).
        if (downloadBtn?.isVisible == true) {
            item.imageAssInfoBean?.let {
                // A valid mask color takes priority over extraction. The return avoids starting a
                // palette request whose callback would later overwrite it.
                if (it.isValidMaskColor()) {
                    // 遮罩色有效时直接使用遮罩色
                    setButtonOpenStatusImmersiveStyle(holder, item, Color.parseColor(it.maskColor))
                    return
                }
            }
            val imageUrl = item.imageAssInfoBean?.imageUrl
            val dynamicCallback = object : onColorListener {
                override fun onBgColor(color: Int, drawable: GradientDrawable?) {
                    // Drops the result if the holder was rebound to a different item while
                    // extraction ran.
                    if (downloadBtn.getTag(R.id.btn_download) !== item) return
                    // A transparent result means no usable color. In that case the provider-level
                    // immersiveColor is used when isImmersive() is on, and otherwise the default
                    // white style.
                    if (color != Color.TRANSPARENT) {
                        setButtonOpenStatusImmersiveStyle(holder, item, color)
                    } else {
                        if (isImmersive()) {
                            setButtonOpenStatusImmersiveStyle(holder, item, immersiveColor)
                        } else {
                            // 沉浸式样式没开, 默认样式
                            setButtonOpenStatusDefaultStyle(holder, item)
                        }
                    }
                }

                override fun onError(msg: String) {
                    if (downloadBtn.getTag(R.id.btn_download) !== item) return
                    // 取色失败, 默认样式
                    setButtonOpenStatusDefaultStyle(holder, item)
                }
            }
            // Extraction uses Target.DARK_VIBRANT; imageUrl is null when imageAssInfoBean is
            // missing and is passed on as is.
            PaletteForHeaderImageHelper.onImageMainColorFromUrl(
                imageUrl,
                dynamicCallback,
                Target.DARK_VIBRANT
            )
        }
    }

    private fun updateButtonStatus(holder: BaseViewHolder, item: AssemblyInfoBean?) {
        val downloadBtn: XProgressButton? = holder.getViewOrNull(R.id.btn_download)
        downloadBtn?.setText(item?.appInfo)
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // Theme init applies the default white style; setButtonOpenStatusStyle in convert may
        // later replace it with a mask or extracted color.
        setButtonOpenStatusDefaultStyle(viewHolder, item)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Attaches a listener built around itemView to the shadow overlay, so touches there are
        // reported against the whole card.
        viewHolder.getViewOrNull<View>(R.id.view_image_shadow)
            ?.setOnTouchListener(
                AssemblyPressedTouchByViewListenerNoIntercept(viewHolder.itemView)
            )
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val key = item.imageAssInfoBean
        val palette = viewHolder.getView<HwImageView>(R.id.iv_image_cover_h)
        val shadowView = viewHolder.getView<View>(R.id.view_image_shadow)
        var title: CharSequence? = ""
        var desc: CharSequence? = ""
        // Link types 1 and 14 show the ad app's name and brief description with the button
        // visible. Every other type shows the image's own name and description, and shows the
        // button only when an ad app is attached. A null key lands in else, giving empty texts and
        // a hidden button.
        when (key?.linkType) {
            1, 14 -> {
                title = key?.adAppInfo?.name ?: ""
                desc = key?.adAppInfo?.briefDesc ?: ""
                viewHolder.setVisible(R.id.btn_download, true)
            }

            else -> {
                title = key?.imageName ?: ""
                desc = key?.description ?: ""
                if (key?.adAppInfo != null) {
                    viewHolder.setVisible(R.id.btn_download, true)
                } else {
                    // setVisible(false) makes the button invisible rather than gone, and
                    // setButtonOpenStatusStyle then skips styling because isVisible is false.
                    viewHolder.setVisible(R.id.btn_download, false)
                }
            }
        }
        // The palette shadow is shown only with a valid mask color and a nonempty title. For
        // example, link type 14 with no adAppInfo yields an empty title, so there is no shadow
        // even when the mask color is valid.
        val isDynamicPaletteColor = (item.imageAssInfoBean?.isValidMaskColor() == true) &&
                !TextUtils.isEmpty(title)
        MainPageItemHelper.loadPaletteImage(
            context, key?.imageUrl, palette, shadowView,
            isShowShadow = isDynamicPaletteColor,
            roundingRadius = 0,
            placeholder = 0,
            remoteMaskColor = key?.getPaletteMaskColor() ?: ""
        )
        viewHolder.setText(R.id.tv_app_name, title).also {
            // An empty description hides the view; otherwise the text is parsed as HTML so markup
            // renders as styled text.
            if (desc?.isEmpty() == true) {
                viewHolder.setGone(R.id.tv_desc, true)
            } else {
                viewHolder.setGone(R.id.tv_desc, false)
                val content = Html.fromHtml(desc.toString())
                viewHolder.setText(R.id.tv_desc, content)
            }
        }
        MainPageItemHelper.setItemWidth(palette, itemViewType)
        // initButtonType runs first, then setButtonOpenStatusStyle reads the visibility set above
        // and restyles the button last.
        initButtonType(viewHolder, item)
        setButtonOpenStatusStyle(viewHolder, item)
    }
}
