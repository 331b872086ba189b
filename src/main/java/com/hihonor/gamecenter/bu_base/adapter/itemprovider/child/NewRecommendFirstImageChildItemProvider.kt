/*
 * Binds one AssemblyInfoBean that carries an app into the large-image first card of a single-line
 * recommendation row. convert runs the steps in a fixed order: content height and padding, card
 * background, one tint color shared by the cover border, shadow, corner label and download button,
 * then the icon, the name and the selling-point labels. It tags the item view with the AppInfoBean
 * before anything else, so the asynchronous palette callback can tell whether the holder still
 * shows that app. getSellData rewrites saleInfo on the bean itself, and addLabel then reads the
 * rewritten list.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.data.SaleInfo
import com.hihonor.gamecenter.base_ui.view.BorderedRoundImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class NewRecommendFirstImageChildItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    companion object {
        val TAG = "NewRecommendFirstImageChildItemProvider"
    }

    /**
     * This view type is also passed to filterCloudGameSale and SellingPointLayout.setData as this
     * card's type.
     */
    override val itemViewType: Int get() = 128
    override val layoutId: Int get() = R.layout.item_child_new_recommend_single_line_first

    override fun isNeedPressing(): Boolean = false

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // The tag is set before the null check. When appInfo is null the tag becomes null, so a
        // palette callback still pending from the previous binding fails its identity check and
        // leaves the views alone.
        viewHolder.itemView.setTag(R.id.iv_image_cover, item.appInfo)
        // With no app, nothing below runs and the views keep whatever the previous binding left in
        // them.
        val childItem = item.appInfo ?: return
        val ivImage = viewHolder.getViewOrNull<BorderedRoundImageView>(R.id.iv_image_cover)
        val ivCover = viewHolder.getViewOrNull<View>(R.id.view_image_shadow)
        val tvCornerLabel = viewHolder.getViewOrNull<HwTextView>(R.id.tv_corner_label)

        val contentView =
            viewHolder.getViewOrNull<ConstraintLayout>(R.id.layout_provider_content_first)
        setContentLayoutPadding(item, contentView)

        setupItemBackground(viewHolder, item)
        setupImageBorderCoverBg(
            viewHolder,
            childItem,
            ivImage,
            ivCover,
            tvCornerLabel,
            item.subscriptCopyWriting
        )
        loadAppIcon(viewHolder, item)
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_name)?.apply {
            text = item.appInfo?.name
        }

        addLabel(viewHolder, item)
    }

    /**
     * 标签管理
     */
    private fun addLabel(helper: BaseViewHolder, item: AssemblyInfoBean) {
        getSellData(item)
        val llLabelContainer =
            helper.getViewOrNull<SellingPointLayout>(R.id.selling_point_container)
        val labelNewTypeLayout: SellingPointNewTypeLayout? =
            helper.getViewOrNull(R.id.selling_point_new_type_container)
        val tvBoutiqueLabel = helper.getViewOrNull<HwImageView>(R.id.iv_sell_point_image)
        val briefIntroductionSaleInfos =
            item.appInfo?.saleInfo?.bannerTopRightIconSaleInfos?.firstOrNull()
        // Only the first top-right icon entry is used. Its id is copied into bannerRightTopSaleId
        // only when that entry has an image URL.
        briefIntroductionSaleInfos?.imgUrl?.let {
            GlideHelper.loadImage(context, tvBoutiqueLabel, it)
            item.appInfo?.bannerRightTopSaleId =
                item.appInfo?.saleInfo?.bannerTopRightIconSaleInfos?.firstOrNull()?.id?.toString()
        }

        val isResNewStyle =
            item.appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos?.firstOrNull()?.newStyle == 1

        if (isResNewStyle) {
            // 大图标签
            val btn = helper.getView<XProgressButton>(R.id.btn_download)
            val btnView = helper.getView<HwTextView>(R.id.btn_link)
            llLabelContainer?.visibility = View.GONE
            labelNewTypeLayout?.visibility = View.VISIBLE
            // The width budget is taken from btn_download when it is visible, otherwise from
            // btn_link.
            val measureView = if (btn.visibility == View.VISIBLE) btn else btnView
            // The button is measured by hand because at bind time its measuredWidth may still hold
            // the result of an earlier layout pass.
            measureButtonWidth(measureView)
            val measureWidth = measureView.measuredWidth
            // The 16dp gap is added only when btn_link is visible.
            val btnWidth = measureWidth + if (btnView.visibility == View.VISIBLE) {
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_16dp) //btn_link 和 btn_download 的间距
            } else {
                0
            }

            // Only the screen width minus the start and end sizes is divided by commCount; the
            // other terms are subtracted afterwards. For example, (1080-48-48)/1 = 984, then 984 -
            // 6*8 - 120 - 200 = 616 px, with middle_2 = 8px, 40dp = 120px and a 200px button.
            val labelsWidth = (UIColumnHelper.screenWidth - UIColumnHelper.startSize - UIColumnHelper.endSize) /
                    UIColumnHelper.commCount -
                    context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2) *
                    6 - context.resources.getDimensionPixelSize(R.dimen.compat_width_height_40dp) - btnWidth
            if (labelNewTypeLayout != null) {
                labelNewTypeLayout.setData(item.appInfo,
                    item.appInfo?.saleInfo
                        ?.bannerBriefIntroductionSaleInfos, labelsWidth, true
                ) { isHide ->
                    labelNewTypeLayout.visibility = if (!isHide) View.VISIBLE else View.GONE
                }
            }
        } else {
            labelNewTypeLayout?.visibility = View.GONE
            val appInfo = item.appInfo
            if (appInfo == null) {
                llLabelContainer?.visibility = View.GONE
                return
            }
            //设置应用标签
            TransToAppInfoHelper.filterCloudGameSale(item.appInfo, itemViewType)
            val sellingPointDescs = item.appInfo?.saleInfo?.briefIntroductionSaleInfos
            if (sellingPointDescs.isNullOrEmpty()) {
                llLabelContainer?.visibility = View.GONE
                return
            } else {
                llLabelContainer?.visibility = View.VISIBLE
            }
            llLabelContainer?.setImmersiveStyle(true)
            llLabelContainer?.setData(appInfo, itemViewType, helper.itemView)
        }
    }

    /**
     * Normalizes briefIntroductionSaleInfos in place. If the list is empty or null, it creates a
     * SaleInfo when none exists and fills the list with the second- and third-level category
     * names, each flagged islLabel. If the first entry is a real selling point, it keeps only that
     * entry and appends the second-level category. If the first entry is already a category label,
     * the list is left unchanged.
     */
    private fun getSellData(item: AssemblyInfoBean) {
        val items =
            item.appInfo?.saleInfo?.briefIntroductionSaleInfos
        if (items.isNullOrEmpty()) {
            // When neither category exists, the result is an empty list, so addLabel hides the
            // classic container.
            item.appInfo?.saleInfo = item.appInfo?.saleInfo ?: SaleInfo(null)
            item.appInfo?.saleInfo?.briefIntroductionSaleInfos =
                arrayListOf<BriefIntroductionSaleInfos>().apply {
                    item.appInfo?.secondLevelCategory?.let {
                        this.add(
                            BriefIntroductionSaleInfos(null, null, it.classifyName, null).apply {
                                islLabel = true
                            }
                        )
                    }
                    item.appInfo?.thirdLevelCategory?.let {
                        this.add(
                            BriefIntroductionSaleInfos(null, null, it.classifyName, null).apply {
                                islLabel = true
                            }
                        )
                    }
                }
        } else {
            val sellingPointDescs =
                if (!items.first().islLabel) {
                    // With three items [A, B, C] and category RPG, the result is [A, RPG]. A
                    // single-item list is extended in place. A later rebind of [A, RPG] gives [A,
                    // RPG] again, so repeated binding does not keep adding labels.
                    val newLabelData = if (items.size > 1) ArrayList(items.subList(0, 1)) else items
                    item.appInfo?.secondLevelCategory?.let {
                        newLabelData.add(
                            BriefIntroductionSaleInfos(null, null, it.classifyName, null).apply {
                                islLabel = true
                            }
                        )
                    }
                    newLabelData
                } else {
                    items
                }
            item.appInfo?.saleInfo?.briefIntroductionSaleInfos =
                sellingPointDescs
        }
    }

    private fun loadAppIcon(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val appInfo = item.appInfo ?: return
        // IconShowHelper supplies both the icon URL and whether that image is a dynamic WebP. The
        // flag is passed on to Glide together with the bean's skip-memory-cache setting.
        val icoUrlInfoBean = IconShowHelper.getIconUrl(appInfo)
        val ivAppIcon = helper.getViewOrNull<HwImageView>(R.id.iv_app_icon) ?: return
        GlideHelper.loadImage(
            context, ivAppIcon, icoUrlInfoBean.url, 8, 0,
            icoUrlInfoBean.isWebpDynamic,
            item.isDynamicPictureSkipMemoryCache
        )
    }

    /**
     * 测量按钮宽度
     * @param view 按钮
     */
    private fun measureButtonWidth(view: View) {
        // An UNSPECIFIED width lets the button report its natural width. The exact zero height
        // does not matter because only measuredWidth is read afterwards.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        view.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only a three-column layout with an app whose childItemCount is zero or less gets a 216dp max
     * height and a 12dp bottom padding. Every other case gets 204dp and a zero bottom padding.
     * Both paths set both values, so a recycled view never keeps the other case's height or
     * padding.
     */
    private fun setContentLayoutPadding(
        item: AssemblyInfoBean,
        contentView: ConstraintLayout?
    ) {
        val defaultMagicEdge =
            context.resources.getDimensionPixelSize(R.dimen.compat_width_height_12dp)
        if (item.appInfo != null && item.appInfo!!.childItemCount <= 0) {
            if (UIColumnHelper.commCount == 3) {
                contentView?.maxHeight =
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_216dp)
                contentView?.setPadding(
                    contentView.paddingStart,
                    contentView.paddingTop,
                    contentView.paddingEnd,
                    defaultMagicEdge,
                )
                return
            }
        }
        contentView?.maxHeight =
            context.resources.getDimensionPixelSize(R.dimen.compat_width_height_204dp)
        contentView?.setPadding(
            contentView.paddingStart,
            contentView.paddingTop,
            contentView.paddingEnd,
            0,
        )
    }

    /**
     * An empty or null text hides the label. Null leaves the old text in place but hidden. The
     * tint is applied only when the label background is a GradientDrawable.
     */
    fun setCornerLabel(tvCornerLabel: HwTextView?, subscriptCopyWriting: String?, bgColor: Int) {
        tvCornerLabel?.let {
            it.visibility = if (subscriptCopyWriting.isNullOrEmpty()) View.GONE else View.VISIBLE
            subscriptCopyWriting?.let {
                tvCornerLabel.text = it
            }
            val bg = tvCornerLabel.background
            if (bg is GradientDrawable) {
                bg.setColor(bgColor)
            }
        }
    }

    /**
     * Applies a single color to the image border, to the bottom gradient shadow and to the
     * white-style open button's text, so the card reads as one color.
     */
    fun setImageBorderCoverBg(
        helper: BaseViewHolder,
        childItem: AppInfoBean,
        ivImage: BorderedRoundImageView?,
        shadowTop: View?,
        bgColor: Int
    ) {
        ivImage?.setBorderColor(bgColor)
        val shadowGradientDrawable = PaletteForHeaderImageHelper.getGradientDrawableStartBottom(bgColor)
        val corner =
            context.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_mediums).toFloat()
        // GradientDrawable radii come in x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. This array rounds only the bottom corners of the shadow.
        shadowGradientDrawable.cornerRadii =
            floatArrayOf(0f, 0f, 0f, 0f, corner, corner, corner, corner)
        shadowTop?.setBackground(shadowGradientDrawable)

        val btn = helper.getViewOrNull<XProgressButton>(R.id.btn_download)
        btn?.setOpenWhiteTextColor(bgColor)
        btn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_OPEN_WHITE)
        btn?.setText(childItem)
    }

    /**
     * Decides where the tint comes from. A valid bgColor string from the immersive config is
     * applied at once. Otherwise a DARK_VIBRANT swatch is extracted from the image asynchronously,
     * and a default color is used on failure. In every path the cover image is loaded after the
     * colors are applied.
     */
    private fun setupImageBorderCoverBg(
        helper: BaseViewHolder,
        childItem: AppInfoBean,
        ivImage: BorderedRoundImageView?,
        ivCover: View?,
        tvCornerLabel: HwTextView?,
        subscriptCopyWriting: String?,
    ) {
        val immersiveDetail =
            childItem.immersiveDetail
        val bgColor = immersiveDetail?.hImgConfig?.bgColor
        var imgUrl = childItem.immersiveDetail?.hImgConfig?.hImgUrl
        // 没有沉浸式大图时使用头部 banner
        if (imgUrl.isNullOrEmpty()) {
            // The head banner stands in whenever the immersive image URL is null or empty.
            imgUrl = childItem.heardBannerInfo?.banner
        }
        // The check is needed because Color.parseColor throws IllegalArgumentException on a
        // malformed string.
        if (ColorUtils.isValidColorString(bgColor)) {
            val bdColor = Color.parseColor(bgColor)
            setImageBorderCoverBg(helper, childItem, ivImage, ivCover, bdColor)
            setCornerLabel(tvCornerLabel, subscriptCopyWriting, bdColor)
            GlideHelper.loadImage(context, ivImage, imgUrl)
        } else {
            val defaultColor = context.getColor(R.color.sincerely_recommend_mask_default_start_color)
            PaletteForHeaderImageHelper.onImageMainColorFromUrl(
                imgUrl,
                object : onColorListener {
                    override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                        // A transparent result is treated as no usable swatch. Only a real
                        // extracted color is stored on the bean as hex in bgCardColor, and it is
                        // stored even if the view has since been rebound.
                        val color = if (bgColor != Color.TRANSPARENT) {
                            childItem.bgCardColor = ColorUtils.intToHexColor(bgColor)
                            bgColor
                        } else {
                            (defaultColor)
                        }
                        // The tag check uses reference identity with the AppInfoBean set in
                        // convert. A callback for an app that the holder no longer shows returns
                        // without touching views now used by another item.
                        if (helper.itemView.getTag(R.id.iv_image_cover) !== childItem) return
                        setImageBorderCoverBg(helper, childItem, ivImage, ivCover, color)
                        setCornerLabel(tvCornerLabel, subscriptCopyWriting, color)
                        GlideHelper.loadImage(context, ivImage, imgUrl)
                    }

                    override fun onError(msg: String) {
                        // The same identity check applies on failure, so the default color is
                        // never painted over a different app's card.
                        if (helper.itemView.getTag(R.id.iv_image_cover) !== childItem) return
                        setImageBorderCoverBg(
                            helper,
                            childItem,
                            ivImage,
                            ivCover,
                            defaultColor
                        )
                        setCornerLabel(tvCornerLabel, subscriptCopyWriting, defaultColor)
                        GCLog.e(TAG, "onColorListener onError $msg")
                        GlideHelper.loadImage(context, ivImage, imgUrl)
                    }
                }, Target.DARK_VIBRANT
            )
        }
    }

    /**
     * Chooses the card drawable from the theme, the column count, whether a title is shown and the
     * child count. Theme 0 selects the plain drawable and any other theme the translucent one.
     * With no title, one column gives the top drawable. With no title and three columns, a child
     * count of 0 gives top-bottom-left and any other count gives top-left; the same top-left
     * applies to any other column count. With a title, three columns and a child count of 0, the
     * result is bottom-left. Everything else keeps middle.
     */
    private fun setupItemBackground(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val span = UIColumnHelper.commCount
        var resourceId = if (item.itemTheme == 0) R.drawable.card_layout_middle_background_no_margin
        else R.drawable.card_layout_middle_background_translucent_no_margin
        if (span == 1 && !item.isDisplayTitle()) {
            resourceId = if (item.itemTheme == 0) R.drawable.card_layout_top_background_no_margin
            else R.drawable.card_layout_top_background_translucent_no_margin
        } else if (!item.isDisplayTitle()) {
            if (span == 3) {
                // Here only a count of exactly 0 selects the no-children drawable.
                // setContentLayoutPadding also treats negative counts as having no children.
                resourceId = if (item.appInfo?.childItemCount == 0) {
                    if (item.itemTheme == 0) R.drawable.card_layout_top_bottom_left_background_no_margin
                    else R.drawable.card_layout_top_bottom_left_background_translucent_no_margin
                } else {
                    if (item.itemTheme == 0) R.drawable.card_layout_top_left_background_no_margin
                    else R.drawable.card_layout_top_left_background_translucent_no_margin
                }
            } else {
                resourceId = if (item.itemTheme == 0) R.drawable.card_layout_top_left_background_no_margin
                else R.drawable.card_layout_top_left_background_translucent_no_margin
            }
        } else if (item.isDisplayTitle() && span == 3) {
            if (item.appInfo?.childItemCount == 0) {
                // Example: three columns, a title shown, childItemCount 0 and theme 1 give
                // card_layout_bottom_left_background_translucent_no_margin.
                resourceId = if (item.itemTheme == 0) R.drawable.card_layout_bottom_left_background_no_margin
                else R.drawable.card_layout_bottom_left_background_translucent_no_margin
            }
        }

        helper.itemView.background = ContextCompat.getDrawable(context, resourceId)
    }

    private fun showDesc(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // A null, empty or whitespace-only description hides the view. Any other text is shown as
        // given, without trimming.
        val desc = item.appInfo?.briefDesc ?: ""
        val descTextView = helper.getView<HwTextView>(R.id.tv_desc)
        if (desc.trim().isEmpty()) {
            descTextView.visibility = View.GONE
        } else {
            descTextView.text = desc
            descTextView.visibility = View.VISIBLE
        }
    }
}
