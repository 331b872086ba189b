/*
 * Binds one picture card inside the horizontally scrolling quick-game row. It takes its data from
 * the ImageAssInfoBean and appInfo that QuickGamePictureHScrollItemProvider copies into each child
 * AssemblyInfoBean. convert loads the cover with a palette-based bottom shadow and tints the
 * download button, either from a fixed colour or from a colour taken from the cover image. It then
 * loads the app icon and fills in the name and description text. The button's tag records which
 * item the holder is bound to, so the asynchronous palette colour is applied only if the holder
 * still shows that item.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.palette.graphics.Target

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.bean.IcoUrlInfoBean
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * Desc 横滑卡片子项
 *
 */
class QuickGamePictureHScrollChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    /**
     * Returns 126, the same type the parent QuickGamePictureHScrollItemProvider returns for the
     * outer row.
     */
    override val itemViewType: Int get() {
        return 126
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        val imageAssInfoBean: ImageAssInfoBean? = item.imageAssInfoBean

        // Without image data nothing is bound, so a recycled holder keeps whatever it showed for
        // its previous item.
        if (imageAssInfoBean == null) {
            return
        }
        val appInfo: AppInfoBean? = item.appInfo
        val ivImageCover: HwImageView = viewHolder.getView(
            R.id.iv_image_cover_quick_game
        )
        val viewShadowBottom: View = viewHolder.getView(R.id.view_image_shadow_bottom)

        // When the remote mask colour is valid, it is passed on as the shadow colour. Otherwise
        // the image is loaded with isShowShadow = false and no remote colour.
        if (imageAssInfoBean.isValidMaskColor()) {
            MainPageItemHelper.loadPaletteImage(
                context = context,
                url = imageAssInfoBean.imageUrl,
                ivImageCover,
                viewShadowBottom,
                remoteMaskColor = imageAssInfoBean.getPaletteMaskColor()
            )
        } else {
            MainPageItemHelper.loadPaletteImage(
                context = context,
                url = imageAssInfoBean.imageUrl,
                ivImageCover,
                viewShadowBottom,
                isShowShadow = false
            )
        }

        val downloadBtn: XProgressButton = viewHolder.getView(R.id.btn_download)
        // The background type is set before super.convert runs for the button.
        downloadBtn.setBackgroundType(XProgressButton.BACKGROUND_TYPE_COVER)
        super.convert(viewHolder, item)

        // The tag holds the item now bound here. The palette callback compares against it by
        // identity, so a colour that arrives after this holder has been rebound to another item is
        // dropped.
        downloadBtn.tag = item
        // 0 uses the fixed elementBgColor string and 1 derives the colour from the cover image.
        // Any other value leaves the button background as it is.
        when (imageAssInfoBean.smartElementBgColor) {
            0 -> {
                val color = ColorUtils.getColorFormStringColor(
                    imageAssInfoBean.elementBgColor
                )
                // A parsed value of 0 is treated as "no colour" and skipped. This means fully
                // transparent black can never be applied here.
                if (color != 0) {
                    downloadBtn.setBg(color)
                }
            }

            1 -> imageAssInfoBean.imageUrl?.let { imageUrl ->
                // A null imageUrl skips the palette lookup; the icon, name, description and cover
                // width below are still bound for this item.
                // The colour comes back through the listener, taken from the image's DARK_VIBRANT
                // palette target.
                PaletteForHeaderImageHelper.onImageMainColorFromUrl(
                    imageUrl,
                    object : onColorListener {
                        override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                            // The colour is applied only when it is non-zero and the holder is
                            // still bound to this exact item instance.
                            if (bgColor != 0 && downloadBtn.tag === item) {
                                downloadBtn.setBg(bgColor)
                            }
                            GCLog.i(TAG, "onColorListener  onBgColor")
                        }

                        override fun onError(msg: String) {
                            GCLog.e(TAG, "onColorListener  onError $msg")
                        }
                    },
                    Target.DARK_VIBRANT
                )
            }
        }
        // IconShowHelper supplies both the icon URL and whether it is a dynamic WebP. Both are
        // passed to GlideHelper together with the item's skip-memory-cache flag.
        val url: IcoUrlInfoBean = IconShowHelper.getIconUrl(appInfo)
        val ivAppIcon: HwImageView = viewHolder.getView(R.id.iv_app_icon)
        GlideHelper.loadImage(
            context,
            ivAppIcon,
            url.url,
            0,
            0,
            url.isWebpDynamic,
            item.isDynamicPictureSkipMemoryCache
        )
        val tvAppName: TextView = viewHolder.getView<HwTextView>(R.id.tv_app_name)
        val tvDes: TextView = viewHolder.getView<HwTextView>(R.id.tv_desc)

        // imageName takes priority. If it is null or empty, the app's name is used, and if appInfo
        // is null the text becomes null.
        tvAppName.text = if (imageAssInfoBean.imageName.isNullOrEmpty()) {
            appInfo?.name
        } else {
            imageAssInfoBean.imageName
        }
        // Fallback order is description, then the ad app's briefDesc with HTML tags removed, then
        // an empty string. For example, briefDesc "<b>Fast</b> game" is shown as "Fast game".
        tvDes.text =
            if (imageAssInfoBean.description.isNullOrEmpty().not()) {
                imageAssInfoBean.description
            } else {
                if (imageAssInfoBean.adAppInfo?.briefDesc != null) {
                    Html.fromHtml(
                        imageAssInfoBean.adAppInfo?.briefDesc
                    ).toString()
                } else ""
            }

        // The cover width is set last, using view type 126, after all content has been bound.
        MainPageItemHelper.setItemWidth(ivImageCover, itemViewType)
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_quick_game_picture_scroll_child
    }

    companion object {
        const val TAG = "QuickGamePictureHScrollChildItemProvider"
    }

    override fun isNeedPressing(): Boolean {
        return true
    }
}
