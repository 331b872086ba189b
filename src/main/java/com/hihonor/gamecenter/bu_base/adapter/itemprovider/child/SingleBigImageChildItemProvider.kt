/*
 * Binds a single big-image card from the item's imageAssInfoBean. convert loads the cover through
 * MainPageItemHelper.loadPaletteImage: when the bean has a valid mask colour it uses inverse text
 * colours and a white button, otherwise it uses card-line shadows. It then fills the name,
 * description, icon and download button according to linkType. After that it runs initButtonType,
 * refreshes the button text, applies the icon corner mark and sets the content width.
 * onViewHolderCreated attaches press-scale touch handling once per holder, and initItemTheme maps
 * itemTheme to a button background type.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.IconCorner
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListenerNoIntercept
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import unnamed.LogRegistryHelper

/**
 * 单大图子条目
 */
class SingleBigImageChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    /**
     * Used only for the warning logged when a holder's layout lacks the shadow view.
     */
    private val TAG = SingleBigImageChildItemProvider::class.java.simpleName

    /**
     * Returns at once when imageAssInfoBean is null. No view is reset in that case, so a recycled
     * holder keeps whatever the previous bind set.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // 大图
        val imageAssInfoBean = item.imageAssInfoBean ?: return
        val ivImage = viewHolder.getView<HwImageView>(R.id.iv_image_cover_single_big)
        val ivShadow = viewHolder.getView<View>(R.id.view_image_shadow)
        val ivIcon = viewHolder.getView<ImageView>(R.id.iv_app_icon)
        val tvAppName = viewHolder.getView<TextView>(R.id.tv_app_name)
        val tvDesc = viewHolder.getView<TextView>(R.id.tv_desc)
        val btn = viewHolder.getView<XProgressButton>(R.id.btn_download)
        val tvLink: TextView = viewHolder.getView(R.id.btn_link)
        // The mask colour check picks between two looks: the palette-masked overlay with the top
        // shadow, or the plain card with a line shadow.
        val maskMode = imageAssInfoBean.isValidMaskColor()
        val topView = viewHolder.getView<View>(R.id.view_image_shadow_top)
        // Only this branch passes shadowTop and the remote mask colour, so the palette overlay
        // reaches the top shadow view as well.
        if (maskMode) {
            MainPageItemHelper.loadPaletteImage(
                ivIcon.context,
                imageAssInfoBean.imageUrl,
                ivImage,
                ivShadow,
                true,
                0,
                R.drawable.shape_icon_stroke_mediums,
                shadowTop = topView,
                remoteMaskColor = imageAssInfoBean.getPaletteMaskColor()
            )
            // The inverse text colours keep the name and description readable on the darkened mask
            // drawn over the cover.
            tvAppName.setTextColor(ivIcon.context.getColor(R.color.magic_text_primary_inverse))
            tvDesc.setTextColor(ivIcon.context.getColor(R.color.game_text_color_secondary_enhance_inverse))
            topView.visibility = View.VISIBLE
            btn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_OPEN_WHITE)
            tvLink.setBackgroundResource(R.drawable.shape_button_translucent_bg)
            tvLink.setTextColor(
                AppContext.appContext.resources.getColor(R.color.hwprogressbutton_selector_button_text_emphasize)
            )
        } else {
            // itemStyle 0 draws a plain card line; any other value uses the immersive variant.
            val shadow = if (itemStyle == 0) {
                R.drawable.shape_card_line_bg
            } else {
                R.drawable.shape_card_line_bg_immersive
            }
            MainPageItemHelper.loadPaletteImage(
                ivIcon.context,
                imageAssInfoBean.imageUrl,
                ivImage,
                ivShadow,
                false,
                0,
                R.drawable.shape_icon_stroke_mediums,
                shadow
            )
            // The top shadow is hidden again here, because a recycled holder may have been shown
            // in mask mode before.
            topView.visibility = View.GONE
            tvLink.setBackgroundResource(R.drawable.button_default_small_game_style)
            tvLink.setTextColor(AppContext.getColor(R.drawable.button_selector_game_text_normal_magic))
            // Re-applies the single-line immersive styling for the current itemStyle.
            CommonImmersiveProviderUtils.setSingleLineItemProvider(viewHolder, itemStyle)
        }
        // 根据不同的类型显示不同的名称
        val linkType = imageAssInfoBean.linkType
        // Starts as null and keeps that value for linkType 1 when briefDesc is empty, which hides
        // tvDesc below.
        var desc: Spanned? = null
        // Always null, so the corner mark receives null whenever the app icon is hidden.
        val apkCorner: IconCorner? = null
        when (linkType) {
            // Link type 1 takes its name, description and icon from adAppInfo, and always shows
            // the icon and the button.
            1 -> {
                val iconUrlBean = IconShowHelper.getIconUrl(imageAssInfoBean.adAppInfo)
                GlideHelper.loadImage(
                    context,
                    ivIcon,
                    iconUrlBean.url,
                    8,
                    0,
                    iconUrlBean.isWebpDynamic,
                    item.isDynamicPictureSkipMemoryCache
                )
                val appInfo = imageAssInfoBean.adAppInfo
                // briefDesc is parsed as HTML only when it is non-empty. For example, "<b>New</b>"
                // becomes a bold Spanned, while an empty string leaves desc null.
                if (!TextUtils.isEmpty(appInfo?.briefDesc)) {
                    desc = Html.fromHtml(imageAssInfoBean.adAppInfo?.briefDesc)
                }
            tvAppName?.text = appInfo?.name
                if (!TextUtils.isEmpty(desc)) {
                    tvDesc?.visibility = View.VISIBLE
                    tvDesc?.text = desc
                } else {
                    tvDesc?.visibility = View.GONE
                }
                btn?.setText(imageAssInfoBean.adAppInfo)
                btn?.visibility = View.VISIBLE
                ivIcon.visibility = View.VISIBLE
            }

            // For these link types the title and description come from the image bean, and the
            // icon and button appear only when adAppInfo is present.
            2, 13, 28 -> {
                val adAppInfo = imageAssInfoBean.adAppInfo
                tvAppName?.text = imageAssInfoBean.imageName

            val description = imageAssInfoBean.description ?: ""
            // A null description becomes "", which parses to an empty Spanned, so tvDesc is
            // hidden.
            desc = Html.fromHtml(description)
            if (!TextUtils.isEmpty(desc)) {
                tvDesc?.visibility = View.VISIBLE
                tvDesc?.text = desc
                } else {
                    tvDesc?.visibility = View.GONE
                }
                ivIcon.visibility = if (adAppInfo == null) View.GONE else View.VISIBLE
                btn?.visibility = if (adAppInfo == null) View.GONE else View.VISIBLE
                if (adAppInfo != null) {
                    val iconUrlBean = IconShowHelper.getIconUrl(adAppInfo)
                    GlideHelper.loadImage(
                        context,
                        ivIcon,
                        iconUrlBean.url,
                        8,
                        0,
                        iconUrlBean.isWebpDynamic,
                        item.isDynamicPictureSkipMemoryCache
                    )
                }
            }

            else -> {
                // Every other link type shows only the title and description, with no icon or
                // button.
                tvAppName?.text = imageAssInfoBean.imageName
                val description = imageAssInfoBean.description ?: ""
                desc = Html.fromHtml(description)
                if (!TextUtils.isEmpty(desc)) {
                    tvDesc?.visibility = View.VISIBLE
                    tvDesc?.text = desc
                } else {
                    tvDesc?.visibility = View.GONE
                }
                ivIcon.visibility = View.GONE
                btn?.visibility = View.GONE
            }
        }
        // Runs after the per-type visibility is settled. The text is then set again on a visible
        // button so that it reflects adAppInfo after initButtonType.
        initButtonType(viewHolder, item)
        val layout = viewHolder.getViewOrNull<ConstraintLayout>(R.id.single_big_layout)
        val appInfo = imageAssInfoBean.adAppInfo
        if (btn?.visibility == View.VISIBLE) {
            btn.setText(appInfo)
        }
        // The corner mark is drawn only when the layout and the icon view both exist. It uses the
        // app's iconCorner when the icon is visible and null otherwise.
        layout?.let {
            val imageIcon = viewHolder.getViewOrNull<HwImageView>(R.id.iv_app_icon)
            val cornerInfo =
                if (imageIcon?.visibility == View.VISIBLE) {
                    appInfo?.iconCorner
                } else {
                    apkCorner
                }
            if (imageIcon != null) {
                IconShowHelper.handleCornerMarkInfo(layout, R.id.iv_app_icon, cornerInfo, 0)
            }
        }
        // The width is set from this provider's fixed view type.
        MainPageItemHelper.setItemWidth(viewHolder.getView(R.id.layout_content), itemViewType)
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_single_big_image
    }

    /**
     * Returns false; the pressed scaling is attached directly in onViewHolderCreated instead.
     */
    override fun isNeedPressing(): Boolean {
        return false
    }

    override val itemViewType: Int get() {
        return 24
    }

    /**
     * Runs once per created holder, so the touch listeners are not re-added on each bind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // 设置点击缩放
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
        // 设置图片、文字布局点击触发缩放动画
        val layoutAppInfo = viewHolder.getViewOrNull<View>(R.id.view_image_shadow)
        // Touches on the shadow view trigger the scale animation on the whole itemView. If the
        // view is missing, only a warning is logged.
        if (layoutAppInfo != null) {
            layoutAppInfo.setOnTouchListener(AssemblyPressedTouchByViewListenerNoIntercept(viewHolder.itemView))
        } else {
            GCLog.w(TAG, "layoutAppInfo is null")
        }
    }

    /**
     * itemTheme 0, 1 and 2 each map to a button background type; any other value leaves the
     * background as it was.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        val btn = viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
        when (item.itemTheme) {
            0 ->
                btn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_DEFAULT)
            1 ->
                btn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_COVER_LIGHT)
            2 ->
                btn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_OPEN_WHITE)
        }
    }
}
