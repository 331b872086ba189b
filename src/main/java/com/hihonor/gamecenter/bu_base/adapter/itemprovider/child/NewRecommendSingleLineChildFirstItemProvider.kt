/*
 * Binds the first child card of a single-row large-image assembly. It sizes the content area and
 * picks a rounded-corner background from the column count, title display and child count. It then
 * tints the cover border, the shadow gradient and the corner label with one color. That color
 * comes from the immersive header config when it is valid; otherwise it is extracted
 * asynchronously from the header image, and the callback checks the view tag set at the start of
 * convert so a recycled holder is not painted for the wrong app. It also fills the icon and name,
 * and rewrites the app's sale-info list into selling-point tags before binding that layout.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.data.SaleInfo
import com.hihonor.gamecenter.base_ui.view.BorderedRoundImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 大图单行组件的第一个子项
 */
class NewRecommendSingleLineChildFirstItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    companion object {
        private const val TAG = "NewRecommendSingleLineChildFirstItemProvider"
    }

    /**
     * The label is visible whenever text is non-null, so an empty string still shows an empty
     * label; the tint is applied even when the label is hidden, but only if its background is a
     * GradientDrawable.
     */
    private fun setCornerLabel(label: HwTextView?, text: String?, color: Int) {
        if (label != null) {
            label.visibility = if (text != null) View.VISIBLE else View.GONE
            if (text != null) {
                label.text = text
            }
            val background = label.background
            if (background is GradientDrawable) {
                background.setColor(color)
            }
        }
    }

    /**
     * Shared by the direct-color path and both palette callbacks so all three style the card
     * identically; the radii array holds x/y pairs for top-left, top-right, bottom-right and
     * bottom-left, so only the shadow's bottom two corners are rounded.
     */
    private fun applyBorderAndBackground(
        holder: BaseViewHolder,
        bean: AppInfoBean,
        cover: BorderedRoundImageView?,
        shadow: View?,
        color: Int,
    ) {
        cover?.setBorderColor(color)
        val drawable = PaletteForHeaderImageHelper.createGradientDrawable(color)
        val radius =
            context.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_mediums).toFloat()
        drawable.setCornerRadii(floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
        shadow?.background = drawable
        // The immersive button setup and app binding run only when the inflated layout contains
        // btn_download.
        val button = holder.getViewOrNull<XProgressButton>(R.id.btn_download)
        if (button != null) {
            getImmersiveState()
            CommonImmersiveProviderUtils.setupImmersiveButton(holder)
            button.bindAppInfo(bean, false)
        }
    }

    /**
     * The same value 128 is passed to the selling-point binding at the end of convert.
     */
    override val itemViewType: Int
        get() = 128

    override val layoutId: Int
        get() = R.layout.item_child_new_recommend_single_line_first

    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        setDefaultStyleEnabled(false)
        return super.onCreateViewHolder(viewType, parent)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // In multi-column layouts, an item attached in any span after the first has its position
        // rebound through notifyItemChanged, which runs convert again; single-column layouts and
        // span 0 are left alone.
        if (UIColumnHelper.getColumnCount() > 1) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                GCLog.d(TAG, "$TAG,onViewAttachedToWindow,layoutParams.spanIndex = ${layoutParams.spanIndex}")
                if (layoutParams.spanIndex > 0) {
                    GCLog.d(TAG, "$TAG,onViewAttachedToWindow,holder.absoluteAdapterPosition = ${holder.absoluteAdapterPosition}")
                    getAdapter()?.notifyItemChanged(holder.absoluteAdapterPosition)
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        // The tag is set before the null return, so even a holder rebound with no appInfo replaces
        // its tag, and a pending palette callback for the previous bean then stops at its identity
        // check.
        helper.itemView.setTag(R.id.iv_image_cover, item.appInfo)
        val bean = item.appInfo ?: return
        val coverView = helper.getViewOrNull<BorderedRoundImageView>(R.id.iv_image_cover)
        val shadowView = helper.getViewOrNull<View>(R.id.view_image_shadow)
        val cornerLabel = helper.getViewOrNull<HwTextView>(R.id.tv_corner_label)
        val layoutContent = helper.getViewOrNull<ConstraintLayout>(R.id.layout_provider_content_first)
        val spaceHeight = context.resources.getDimensionPixelSize(R.dimen.compat_width_height_12dp)

        item.appInfo?.run {
            // Example: 3 columns and childItemCount 4 gives max height 216dp with 12dp bottom
            // padding; 2 columns, or 6 children, gives 204dp with no bottom padding.
            if (childItemCount <= 5 && UIColumnHelper.getColumnCount() == 3) {
                // 三列且显示的模数量<=5的大图单行，行高度定义为216dp, 下间距12dp
                layoutContent?.maxHeight = context.resources.getDimensionPixelSize(R.dimen.compat_width_height_216dp)
                layoutContent?.setPadding(layoutContent.paddingStart, layoutContent.paddingTop, layoutContent.paddingEnd, spaceHeight)
            } else {
                // 其他情况，行高度定义为204dp, 下间距0dp
                layoutContent?.maxHeight = context.resources.getDimensionPixelSize(R.dimen.compat_width_height_204dp)
                layoutContent?.setPadding(layoutContent.paddingStart, layoutContent.paddingTop, layoutContent.paddingEnd, 0)
            }
        }
        val columnCount = UIColumnHelper.getColumnCount()
        // Background choice, traced: one column without title gives the top variant; no title with
        // 3 columns gives top_bottom_left for exactly 5 children, else top_left; no title with
        // other column counts gives top_left; title with 3 columns and 5 children gives
        // bottom_left; every other titled case keeps middle. itemTheme 0 selects the opaque
        // drawable, any other value the translucent one.
        var bgId = if (item.itemTheme == 0) R.drawable.card_layout_middle_background_no_margin else R.drawable.card_layout_middle_background_translucent_no_margin
        if (columnCount == 1 && !item.isDisplayTitle()) {
            bgId = if (item.itemTheme == 0) R.drawable.card_layout_top_background_no_margin else R.drawable.card_layout_top_background_translucent_no_margin
        } else if (!item.isDisplayTitle()) {
            if (columnCount == 3) {
                // 当前大图单行显示数量为5时，该组件第一个模组对应的圆角样式：左上+左下圆角
                bgId = if (item.appInfo?.childItemCount == 5) {
                    if (item.itemTheme == 0) R.drawable.card_layout_top_bottom_left_background_no_margin else R.drawable.card_layout_top_bottom_left_background_translucent_no_margin
                } else {
                    if (item.itemTheme == 0) R.drawable.card_layout_top_left_background_no_margin else R.drawable.card_layout_top_left_background_translucent_no_margin
                }
            } else {
                bgId = if (item.itemTheme == 0) R.drawable.card_layout_top_left_background_no_margin else R.drawable.card_layout_top_left_background_translucent_no_margin
            }
        } else {
            if (item.isDisplayTitle() && columnCount == 3) {
                // 当前大图单行显示数量为5时，该组件第一个模组对应的圆角样式：左下圆角
                bgId = if (item.appInfo?.childItemCount == 5) {
                    if (item.itemTheme == 0) R.drawable.card_layout_bottom_left_background_no_margin else R.drawable.card_layout_bottom_left_background_translucent_no_margin
                } else {
                    bgId
                }
            }
        }
        helper.itemView.background = ContextCompat.getDrawable(context, bgId)

        val cornerLabelText = item.subscriptCopyWriting
        // The header image URL prefers the immersive image and falls back to the header banner
        // when it is null or empty.
        val imgBgColor = bean.getImmersiveDetail()?.getHImgConfig()?.getBgColor()
        var mImgUrl: String? = bean.getImmersiveDetail()?.getHImgConfig()?.getHImgUrl()
        if (mImgUrl.isNullOrEmpty()) {
            mImgUrl = bean.getHeardBannerInfo()?.getBanner()
        }
        // The validity check guards Color.parseColor, which throws IllegalArgumentException on a
        // string it cannot parse.
        if (ColorUtils.isColorValid(imgBgColor)) {
            val parseColor = Color.parseColor(imgBgColor)
            applyBorderAndBackground(helper, bean, coverView, shadowView, parseColor)
            setCornerLabel(cornerLabel, cornerLabelText, parseColor)
            GlideHelper.loadImage(context, coverView, mImgUrl)
        } else {
            val defaultColor = context.getColor(R.color.sincerely_recommend_mask_default_start_color)
            val listener = object : onColorListener {
                override fun onColor(color: Int, drawable: GradientDrawable?) {
                    // A palette color of 0 is treated as no result and replaced by the default;
                    // only a non-zero color is saved on the bean as hex.
                    var baseColor = defaultColor
                    if (color != 0) {
                        baseColor = color
                        val hexColor = ColorUtils.toHexColor(baseColor)
                        // The color is saved before the tag check, so the bean keeps it even if
                        // this holder has since been rebound to another app.
                        bean.setBgCardColor(hexColor)
                    }
                    // Identity comparison against the tag: if the holder now shows a different
                    // bean, this late result is dropped instead of restyling the wrong card.
                    if (helper.itemView.getTag(R.id.iv_image_cover) !== bean) return
                    applyBorderAndBackground(helper, bean, coverView, shadowView, baseColor)
                    setCornerLabel(cornerLabel, cornerLabelText, baseColor)
                    GlideHelper.loadImage(context, coverView, mImgUrl)
                }

                override fun onError(message: String) {
                    if (helper.itemView.getTag(R.id.iv_image_cover) !== bean) return
                    applyBorderAndBackground(helper, bean, coverView, shadowView, defaultColor)
                    setCornerLabel(cornerLabel, cornerLabelText, defaultColor)
                    GCLog.e(TAG, "onColorListener onError $message")
                    GlideHelper.loadImage(context, coverView, mImgUrl)
                }
            }
            // In this branch the cover image is loaded only from inside the callbacks, after the
            // border and shadow color is known.
            PaletteForHeaderImageHelper.getPaletteColor(mImgUrl, listener, Target.DARK_VIBRANT)
        }

        // When no icon info is available the icon view is not given a new load.
        val iconItemView = item.appInfo?.let { IconShowHelper.getIconUrlInfo(it) }

        helper.getViewOrNull<HwImageView>(R.id.iv_app_icon)?.let {
            if (iconItemView != null) {
                GlideHelper.loadIcon(
                    context,
                    it,
                    iconItemView.getUrl(),
                    8,
                    iconItemView.isWebpDynamic(),
                    item.isDynamicPictureSkipMemoryCache()
                )
            }
        }

        helper.getViewOrNull<HwTextView>(R.id.tv_app_name)?.let {
            it.text = item.appInfo?.getName()
        }

        item.appInfo?.apply {
            // The bean's sale info is rewritten in place. If empty, it becomes a new SaleInfo
            // holding label tags for the second- and third-level category names, for example two
            // tags when both exist. If non-empty and the first entry is not a label, only that
            // entry is kept and a second-level category label is appended.
            var tempList = getSaleInfo()?.getBriefIntroductionSaleInfos()
            if (tempList.isNullOrEmpty()) {
                setSaleInfo(SaleInfo(null))
                val tags = mutableListOf<BriefIntroductionSaleInfos>()
                secondLevelCategory?.let {
                    tags += BriefIntroductionSaleInfos(
                        null,
                        null,
                        it.getClassifyName(),
                        null
                    ).apply { islLabel = true }
                }
                thirdLevelCategory?.let {
                    tags += BriefIntroductionSaleInfos(
                        null,
                        null,
                        it.getClassifyName(),
                        null
                    ).apply { islLabel = true }
                }
                getSaleInfo()?.setBriefIntroductionSaleInfos(tags)
            } else {
                // Rebinding the same bean gives the same list: after one pass it is first entry
                // plus category tag, and the next pass trims back to the first entry and re-adds
                // one tag; a list that starts with a label is set back unchanged.
                if (tempList.first().islLabel != true) {
                    if (tempList.size > 1) {
                        // The ArrayList copy gives a standalone list rather than a subList view of
                        // the bean's list before the category tag is added.
                        tempList = ArrayList(tempList.subList(0, 1))
                    }
                    secondLevelCategory?.let {
                        tempList.add(
                            BriefIntroductionSaleInfos(
                                null,
                                null,
                                it.getClassifyName(),
                                null
                            ).apply { islLabel = true }
                        )
                    }
                }
                getSaleInfo()?.setBriefIntroductionSaleInfos(tempList)
            }
        }

        val sellingPointLayout =
            helper.getViewOrNull<SellingPointLayout>(R.id.selling_point_container)
        if (item.appInfo == null) {
            sellingPointLayout?.visibility = View.GONE
        } else {
            // The type check also rules out null; prepareSaleInfo runs before the sale infos are
            // read, so the visibility decision below sees its result.
            if (sellingPointLayout is SellingPointLayout) {
                SellingPointLayout.prepareSaleInfo(item.appInfo)
            }
            val sellingPoints = item.appInfo?.saleInfo?.briefIntroductionSaleInfos
            if (sellingPoints.isNullOrEmpty()) {
                sellingPointLayout?.visibility = View.GONE
            } else {
                sellingPointLayout?.visibility = View.VISIBLE
                sellingPointLayout?.setImmersiveStyle(true)
                // Bound with immersive styling on, the item view type 128 and the item view as
                // parent.
                sellingPointLayout?.bindData(item.appInfo, 128, helper.itemView)
            }
        }
    }
}
