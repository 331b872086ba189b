/*
 * Binds an immersive banner card. The item height comes from ImmersiveBannerHelper, the promotion
 * icon is optional, and when the item has app info it also gets the app icon, name, promotion
 * text, a label or selling-point row, and margins that differ between phone and wider column
 * layouts. The download button's rounded outline is set once per holder when the holder is
 * created, and initItemTheme sets the button's custom colors. convert then hides the download area
 * whenever app info is absent.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveBannerHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.LabelLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class ImmersiveBannerProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    override fun isNeedPressing() = true
    override val itemViewType: Int
        get() = 1001
    override val layoutId: Int
        get() = R.layout.item_provider_immersive_banner

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Set once at creation because the outline does not depend on the item; the corner radius
        // is 14dp converted to pixels.
        viewHolder.getView<View>(R.id.btn_download).foreground =
            getBtnFrameDrawable(SizeHelper.dp2px(14.0f).toFloat())
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        val btnDownload = viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
        // Switches the button to the custom background type, then supplies white-80% and
        // emphasized button text colors; the null-safe calls skip this when the layout has no
        // btn_download.
        btnDownload?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_CUSTOM)
        btnDownload?.initCustomStyleColor(
            0, AppContext.getColor(R.color.color_white_p_80), 0, null,
            AppContext.getColor(R.color.hwprogressbutton_selector_button_text_emphasize),
            AppContext.getColor(R.color.hwprogressbutton_selector_button_text_emphasize),
            AppContext.getColor(R.color.hwprogressbutton_selector_button_text_emphasize),
            AppContext.getColor(R.color.color_white_p_80)
        )
    }

    /**
     * Only a corner radius and a stroke are set, so the drawable draws just an outline: a 1dp
     * border in the secondary inverse text color.
     */
    private fun getBtnFrameDrawable(radiusSize: Float): Drawable {
        val allFrameColor = AppContext.getColor(R.color.magic_text_secondary_inverse)
        val defaultBorderWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_1dp)
        val frameBtnDrawable = GradientDrawable()
        frameBtnDrawable.cornerRadius = radiusSize
        frameBtnDrawable.setStroke(defaultBorderWidth, allFrameColor)
        return frameBtnDrawable
    }

    @SuppressLint("SetTextI18n")
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        //适配高度变化
        val itemLayoutParams = viewHolder.itemView.layoutParams
        // The height is set from ImmersiveBannerHelper on every bind, not taken from the layout,
        // so recycled holders pick up the current value.
        itemLayoutParams.height = ImmersiveBannerHelper.getAssHeight()
        // Reassigning the same params object makes the view request a new layout, which applies
        // the changed height.
        viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams

        val iconUrl = item.immersiveBannerDetail?.promotionIconUrl
        val ivIcon = viewHolder.getViewOrNull<HwImageView>(R.id.iv_immersive_banner_icon)
        ivIcon?.run {
            // A null immersiveBannerDetail also gives a null URL, which hides the icon.
            if (iconUrl.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                GlideHelper.loadImage(this@ImmersiveBannerProvider.context, ivIcon, iconUrl)
            }
        }

        if (item.appInfo != null) {
            //添加角标标签
            addLabel(viewHolder, item)

            //内容布局
            val clContent = viewHolder.getViewOrNull<ConstraintLayout>(R.id.layout_provider_content)
            //贴片图标
            val ivIco = viewHolder.getViewOrNull<HwImageView>(R.id.iv_immersive_app_icon)
            val icoInfo = IconShowHelper.getIconUrl(item.appInfo)
            // The URL and its dynamic-WebP flag come from IconShowHelper; the item's
            // skip-memory-cache flag is passed to GlideHelper as is.
            GlideHelper.loadImage(
                context, ivIco, icoInfo.url,
                8, 0, icoInfo.isWebpDynamic,
                item.isDynamicPictureSkipMemoryCache
            )

            //贴片名称
            val tvName = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_name)
            tvName?.text = item.appInfo?.name ?: ""
            //描述
            val desc = item.immersiveBannerDetail?.promotionText ?: ""
            val tvDesc = viewHolder.getViewOrNull<HwTextView>(R.id.tv_desc)
            tvDesc?.run {
                // Whitespace-only text counts as empty; INVISIBLE rather than GONE keeps the
                // description's space in the layout.
                if (desc.trim().isEmpty()) {
                    visibility = View.INVISIBLE
                } else {
                    text = desc
                    visibility = View.VISIBLE
                }
            }

            // The volume control is hidden when the material has no video URL; if
            // getMaterialDetail returns null, its visibility is left as it was.
            ImmersiveBannerHelper.getMaterialDetail(item.immersiveBannerDetail)?.run {
                viewHolder.setGone(R.id.immersive_video_volume_view, videoUrl.isNullOrEmpty())
            }
            viewHolder.getViewOrNull<View>(R.id.immersive_video_volume_view)?.run {
                val params = layoutParams as? ConstraintLayout.LayoutParams
                params?.let {
                    // The top margin is 16dp in phone columns and 24dp otherwise; the params are
                    // reassigned so the new margin takes effect.
                    it.topMargin =
                        SizeHelper.getPxFromDp(
                            if (UIColumnHelper.isPhoneColumn()) {
                                R.dimen.compat_margin_padding_16dp
                            } else {
                                R.dimen.compat_margin_padding_24dp
                            }
                        )
                    layoutParams = it
                }

            }

            viewHolder.getViewOrNull<View>(R.id.iv_immersive_banner_icon)?.run {
                val params =
                    layoutParams as? ConstraintLayout.LayoutParams
                params?.let {
                    // On phone columns the promotion icon has no top margin; wider layouts give it
                    // the vertical middle element margin.
                    it.topMargin = if (UIColumnHelper.isPhoneColumn()) 0 else {
                        SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle_2)
                    }
                    layoutParams = it
                }
            }
        }

        // 无应用信息时下载区域不可见
        viewHolder.getViewOrNull<View>(R.id.download_frame_view)?.run {
            visibility = if (item.appInfo == null) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Shows exactly one of two rows: selling points when the filtered sale list has entries,
     * otherwise labels. The other row becomes INVISIBLE, so its space is kept.
     */
    private fun addLabel(helper: BaseViewHolder, item: AssemblyInfoBean) {

        val sellingPointLayout: SellingPointLayout? =
            helper.getViewOrNull(R.id.selling_point_container)
        val labelLayout: LabelLayout? = helper.getViewOrNull(R.id.ll_label)

        val appInfo = item.appInfo ?: run {
            sellingPointLayout?.visibility = View.INVISIBLE
            labelLayout?.visibility = View.INVISIBLE
            return
        }
        // The cloud-game sale filter runs on appInfo with this card's type 1001 before
        // briefIntroductionSaleInfos is read, so the choice below sees the filtered list.
        TransToAppInfoHelper.filterCloudGameSale(item.appInfo, 1001)
        val sells = item.appInfo?.saleInfo?.briefIntroductionSaleInfos
        if (sells.isNullOrEmpty()) {
            sellingPointLayout?.visibility = View.INVISIBLE
            labelLayout?.visibility = View.VISIBLE
            // 布局完成后再设置标签，以获取测量宽度；不需要三级分类名称
            labelLayout?.post {
                // This clears classifyName on the item's own appInfo object, so it stays cleared
                // for later binds of the same item.
                item.appInfo?.apply { this.thirdLevelCategory?.classifyName = null }
                labelLayout.setData(item, labelLayout.measuredWidth)
            }
        } else {
            sellingPointLayout?.visibility = View.VISIBLE
            labelLayout?.visibility = View.INVISIBLE
            sellingPointLayout?.setImmersiveStyle(true)
            // Uses the non-null appInfo captured above, the card type 1001 and the card's root
            // view.
            sellingPointLayout?.setData(
                appInfo,
                1001,
                helper.itemView
            )
        }
    }
}
