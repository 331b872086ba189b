/*
 * Binds one tile of a horizontally scrolling app list: icon, name, a tip or score line and a
 * download progress button, all sized from a width cached on the AssemblyInfoBean. convert fills
 * in the basic content first. It then calls setNewHotStyle, which picks one sale-decoration path
 * from the app's sale info and the immersive state: nothing, an aggregate border mark, or a plain
 * icon mark plus additional sale text. Mark and button colors come either from a color string or
 * from an asynchronous palette of the app image. Each async callback first checks that the
 * itemView tag still holds the same bean, so a recycled holder is not repainted with another
 * item's color.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_ui.view.BorderView
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.base_ui.view.RoundedImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.HListChildItemTipsHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.widget.AppIconBorderMarkView
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils as GcColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.MiscHelpers

/**
 * Abstract base for the child tile; subclasses adjust widths, tip text, additional text and colors
 * through the open methods. Its only fields are typefaces, so per-item state is kept on the bean
 * (width, horIconReportId, sellingFilterReason) or on the itemView tag.
 */
@Suppress("ALL")
abstract class SimpleHScrollBaseChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    companion object {
        const val TAG = "SimpleHScrollBaseChildItemProvider"
        /**
         * Values passed as additionalSaleInfoType to getAdditionalSaleText: 1 for the plain
         * additional list, 2 for the aggregate additional list. The base implementation ignores
         * the type, so only overrides can tell them apart.
         */
        const val HORIZONTAL_ADDITIONAL_SALE_INFO = 1
        const val HORIZONTAL_AGGREGATE_SALE_INFO = 2
    }

    /**
     * Built once per provider from an integer weight resource via Typeface.create(family, weight,
     * italic). setNewHotStyle uses it for the app name only when an aggregate icon entry exists,
     * and uses mMedium otherwise.
     */
    private val demiBold = Typeface.create(
        Typeface.defaultFromStyle(Typeface.NORMAL),
        AppContext.appContext.resources.getInteger(R.integer.font_weight_demibold),
        false
    )

    /**
     * Same construction as demiBold with the medium weight resource; visible to subclasses.
     */
    protected val mMedium = Typeface.create(
        Typeface.defaultFromStyle(Typeface.NORMAL),
        AppContext.appContext.resources.getInteger(R.integer.font_weight_medium),
        false
    )

    /**
     * Same construction with the default weight resource, also visible to subclasses.
     */
    protected val mDefault = Typeface.create(
        Typeface.defaultFromStyle(Typeface.NORMAL),
        AppContext.appContext.resources.getInteger(R.integer.font_weight_default),
        false
    )

    override val layoutId: Int get() = R.layout.item_child_simple_h_scroll

    /**
     * Opts out of the base press behavior; the icon instead gets a touch listener built around the
     * whole itemView in onViewHolderCreated.
     */
    override fun isNeedPressing(): Boolean {
        return false
    }

    /**
     * Hook checked in convert. When it returns true, the itemView's layout width is forced to
     * item.width; an override returning false keeps whatever width the layout gives the tile.
     */
    open fun canSetItemViewWidth(): Boolean {
        return true
    }

    /**
     * Runs once per holder rather than once per bind, so the listener stays attached across
     * recycling. It is constructed with the itemView; holders whose layout lacks iv_app_icon are
     * skipped.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<ClickImageView>(R.id.iv_app_icon)?.apply {
            this.setOnTouchListener(
                AssemblyPressedTouchPerformClickListener(
                    viewHolder.itemView
                )
            )
        }
    }

    /**
     * Colors per itemTheme. Theme 0 uses the default button, or a custom palette built from
     * getImmersiveBtnColor when that color is nonzero. Themes 1 and 2 switch the button to the
     * cover-light or open-white background, with dark or light name text. Any other theme leaves
     * these views as the previous bind set them. The immersive open-button helper runs last for
     * every theme.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        when (item.itemTheme) {
            0 -> {
                val downloadBtn = viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                val immersiveBtnColor = getImmersiveBtnColor()
                if (immersiveBtnColor != 0) {
                    downloadBtn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_CUSTOM)
                    // Arguments are positional: three alpha-factor variants (0.1, 0.2 and 0.2)
                    // with a 0 between them, the raw color, two resource text colors and the raw
                    // color again.
                    downloadBtn?.initCustomStyleColor(
                        MiscHelpers.setAlphaComponent(immersiveBtnColor, GcColorUtils, 0.1F),
                        MiscHelpers.setAlphaComponent(immersiveBtnColor, GcColorUtils, 0.2F),
                        0,
                        MiscHelpers.setAlphaComponent(immersiveBtnColor, GcColorUtils, 0.2F),
                        immersiveBtnColor,
                        AppContext.getColor(R.color.magic_color_text_primary),
                        AppContext.getColor(R.color.game_center_base_white),
                        immersiveBtnColor
                    )
                    // The installing state gets its own background, derived with factor 0.38.
                    // refreshCustomStyleColor must come after both calls so that it applies the
                    // values they set.
                    downloadBtn?.setCustomStyleColor(
                        DownloadStatus.INSTALLING.status,
                        MiscHelpers.setAlphaComponent(immersiveBtnColor, GcColorUtils, 0.38F),
                        AppContext.getColor(R.color.common_color_white),
                        AppContext.getColor(R.color.installing_btn_color)
                    )
                    downloadBtn?.refreshCustomStyleColor()
                } else {
                    downloadBtn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_DEFAULT)
                }
                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.magic_color_text_primary)
                viewHolder.setTextColorRes(R.id.tv_app_tips, R.color.magic_color_text_secondary)
            }
            1 -> {
                viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.apply {
                    this.setBackgroundType(XProgressButton.BACKGROUND_TYPE_COVER_LIGHT)
                }
                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.game_center_base_black)
                viewHolder.setTextColorRes(
                    R.id.tv_app_tips,
                    R.color.magic_color_text_secondary
                )
            }
            2 -> {
                viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.apply {
                    this.setBackgroundType(XProgressButton.BACKGROUND_TYPE_OPEN_WHITE)
                }
                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.game_center_base_white)
                viewHolder.setTextColorRes(
                    R.id.tv_app_tips,
                    R.color.magic_text_secondary_inverse
                )
            }
        }
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleImmersiveColor(
            viewHolder, isAtImmersive(), getImmersiveColor()
        )
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Tags the itemView with the bound bean. The palette callbacks compare this tag by
        // identity (!==) and drop results that arrive after a rebind, so the tag must be set
        // before setNewHotStyle starts them.
        viewHolder.itemView.setTag(R.id.layout_provider_content, item)
        val layoutProviderContent =
            viewHolder.getViewOrNull<ConstraintLayout>(R.id.layout_provider_content)

        val appInfo = item.appInfo

        viewHolder.setGone(R.id.tv_app_tips, true)

        // Non-null text goes to the score number when exterPosition is 8; the tips line is then
        // made INVISIBLE, keeping its space, because BaseViewHolder.setVisible(false) does not use
        // GONE. Any other position, including null, puts the text in tv_app_tips. A null result
        // hides both lines with GONE.
        getExternalElements(item)?.let {
            when (item.exterPosition) {
                8 -> {
                    viewHolder.setVisible(R.id.tv_app_tips, false)
                    viewHolder.setText(R.id.game_detail_score_num, it)
                    viewHolder.setVisible(R.id.tv_app_score_tips, true)
                }
                else -> {
                    viewHolder.setVisible(R.id.tv_app_score_tips, false)
                    viewHolder.setText(R.id.tv_app_tips, it)
                    viewHolder.setVisible(R.id.tv_app_tips, true)
                }
            }
        } ?: run {
            viewHolder.setGone(R.id.tv_app_score_tips, true)
            viewHolder.setGone(R.id.tv_app_tips, true)
        }

        val iconUrl = IconShowHelper.getIconUrl(appInfo)
        val appIcon: HwImageView? = viewHolder.getViewOrNull<HwImageView>(R.id.iv_app_icon)
        val appTips = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_tips)
        val tipsWidth = getTipsWidth(item)
        viewHolder.setText(R.id.tv_app_name, item.appInfo?.name)

        val progress = viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
        progress?.setText(appInfo)
        // Width is cached on the bean. The first bind picks the 80dp size for big icons or 56dp
        // otherwise. Later binds and every mark-size calculation reuse item.width, and a nonzero
        // width set before binding is kept as is.
        if (item.width == 0) {
            item.width = if (item.isBigIcon()) {
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_80dp)
            } else {
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_56dp)
            }
        }
        val width = item.width
        // The button and the icon are sized from the same width; the flag passed to the button
        // helper is true for non-big icons.
        MainPageItemHelper.setItemProgressBtnWith(!item.isBigIcon(), progress, width)
        MainPageItemHelper.setItemWidth(appIcon, this.itemViewType, false, width)

        // Reassigning the same LayoutParams object makes the view request a new layout; changing
        // the width field alone would not.
        if (this.canSetItemViewWidth()) {
            viewHolder.itemView.layoutParams.width = width
            viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams
        }

        // The tips container and tv_app_tips get the tips width (80dp for big icons, 60dp
        // otherwise), which does not depend on item.width. For example, a 56dp small-icon tile
        // carries a 60dp tips column.
        val tipsViewContainer = viewHolder.getViewOrNull<View>(R.id.layout_app_tips)
        tipsViewContainer?.run {
            layoutParams.width = tipsWidth
            this.layoutParams = layoutParams
        }
        MainPageItemHelper.setAppTipsWidth(appTips, this.itemViewType, tipsWidth)
        layoutProviderContent?.let {
            // Falls back to an empty string when the app has no name, so a rebind always replaces
            // the previous description.
            it.contentDescription = item.appInfo?.name ?: ""
        }

        //加载appIcon
        GlideHelper.loadImage(
            context,
            appIcon,
            iconUrl.url,
            if (width != 0) {
                // The fourth loadImage argument is 12 for a nonzero width, and 16 only if width is
                // still 0 after the fill-in above.
                12
            } else {
                16
            },
            0,
            iconUrl.isWebpDynamic,
            item.isDynamicPictureSkipMemoryCache
        )

        //快游戏角标
        val isQuickGame = appInfo?.gameType == 1
        // The mark's third corner radius and the icon's stroke background follow smallIcon: 0
        // gives 16dp and the large stroke, any other value gives 12dp and the 12dp stroke. Both
        // are applied even when the mark ends up GONE, because the icon background is visible
        // either way.
        viewHolder.getViewOrNull<RoundedImageView>(R.id.quick_game_corner_mark)?.run {
            if (item.smallIcon == 0) { // 非小 icon 样式
                this.setCornerRadius(
                    0F,
                    0F,
                    AppContext.getDimension(R.dimen.compat_margin_padding_16dp),
                    0F
                )
                appIcon?.setBackgroundResource(R.drawable.shape_icon_stroke_large)
            } else {
                this.setCornerRadius(
                    0F,
                    0F,
                    AppContext.getDimension(R.dimen.compat_margin_padding_12dp),
                    0F
                )
                appIcon?.setBackgroundResource(R.drawable.shape_icon_stroke_12dp)
            }
            // gameType 1 shows both the corner mark and the border view; any other value, or a
            // null appInfo, hides them.
            this.visibility = if (isQuickGame) View.VISIBLE else View.GONE
        }
        viewHolder.getViewOrNull<BorderView>(R.id.quick_game_border_view)?.visibility =
            if (isQuickGame) View.VISIBLE else View.GONE

        // Runs last, so its sale styling can override the text colors and button settings applied
        // above.
        setNewHotStyle(viewHolder, item, appTips, progress)
    }

    /**
     * A progress update sets the install button from the tile's game.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
        super.convert(viewHolder, item, payloads)
        // Only the progress payload is handled here; the button text is refreshed from
        // item.appInfo, which may be null. Other payloads change nothing in this method.
        if (payloads.contains("payloads_progress")) {
            viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.setText(item.appInfo)
        }
    }

    /**
     * 获取external position要显示的文案信息
     *
     * @param item AssemblyInfoBean
     * @return String external position显示的文案
     */
    open fun getExternalElements(item: AssemblyInfoBean): String? {
        // Delegates to HListChildItemTipsHelper with the bean's exterPosition. Overrides can
        // supply other text; a null result hides both tip lines in convert.
        return HListChildItemTipsHelper.getTipText(item.exterPosition, item)
    }

    /**
     * Picks at most one decoration path and records the sale ids shown. A big icon hides
     * everything. An immersive small icon hides the border, then shows the plain mark and
     * additional text. A corner-mark flag of false hides everything. An aggregate flag of true
     * uses the border mark; otherwise a plain mark or additional entry shows it. A null saleInfo
     * fails every comparison and reaches the final hide branch.
     */
    private fun setNewHotStyle(
        viewHolder: BaseViewHolder,
        item: AssemblyInfoBean,
        tvAppTips: HwTextView?,
        progressBtn: XProgressButton?
    ) {
        var horIconReportId: String? = null
        val saleInfo = item.appInfo?.saleInfo
        val atImmersive = isAtImmersive()
        if (item.isBigIcon() || atImmersive || saleInfo?.isShowHorIconCornerMark() == false) {
            defaultHideBorder(viewHolder)
            // defaultHideBorder must run first because it sets the mark view GONE;
            // setHorIconMarkAndAdditional may then make it visible again through
            // getAppIconBorderMarkView.
            if (atImmersive && !item.isBigIcon()) {
                setHorIconMarkAndAdditional(viewHolder, item, atImmersive)
                horIconReportId = getHorIconReportId(item, false)
            }
        } else if (saleInfo?.isShowHorIconAggregateSaleInfo() == true) {
            setHorIconBorderMark(viewHolder, item)
            horIconReportId = getHorIconReportId(item, true)
        } else if (saleInfo?.isShowHorIconSaleInfo() == true || saleInfo?.getHorIconAdditionalSaleInfo() != null) {
            // The mark view stays visible only when the plain icon mark is enabled; with only
            // additional info present, it is hidden and just the tip text is set.
            defaultHideBorder(
                viewHolder,
                isGoneMarkView = saleInfo?.isShowHorIconSaleInfo() != true
            )
            setHorIconMarkAndAdditional(viewHolder, item)
            horIconReportId = getHorIconReportId(item, false)
        } else {
            defaultHideBorder(viewHolder)
        }

        // The name weight depends only on whether an aggregate icon entry exists, regardless of
        // which branch ran above; the name width uses the tips width.
        val hasHighPriorityMark = item.appInfo?.saleInfo
            ?.horizontalAggregateIconSaleInfos?.firstOrNull() != null
        val typeface = if (hasHighPriorityMark) demiBold else mMedium
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_name)?.run {
            this.typeface = typeface
            layoutParams.width = getTipsWidth(item)
            this.layoutParams = layoutParams
        }
        // Assigned even when null, so a rebind that shows no decoration clears an id left on the
        // same bean by an earlier bind.
        saleInfo?.horIconReportId = horIconReportId
        // Read after the branches above. The button's top margin becomes 22dp when additional info
        // is allowed or the hot image is visible, and 8dp otherwise.
        val isVisibleCornerMark =
            viewHolder.getViewOrNull<HwImageView>(R.id.iv_sub_hot_tips)?.visibility == View.VISIBLE
        setDownloadBtnMargin(progressBtn, isShowAdditionalInfo(item) || isVisibleCornerMark)
    }

    /**
     * Samples the image's palette and paints the border once the color arrives, or paints it with
     * game_accent on error. The item captured here is compared by identity with the current tag,
     * so a callback for a rebound holder does nothing.
     */
    private fun setAppIconBorder(viewHolder: BaseViewHolder, imgUrl: String) {
        val item = viewHolder.itemView.getTag(R.id.layout_provider_content)
        //画笔主色
        PaletteForHeaderImageHelper.getSaleInfoColorByPalette(
            ContextUtils.scanForActivity(context),
            imgUrl,
            true,
            object : onColorListener {
                override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                    if (viewHolder.itemView.getTag(R.id.layout_provider_content) !== item) return
                    setAppIconBorder(viewHolder, bgColor)
                }

                override fun onError(msg: String) {
                    if (viewHolder.itemView.getTag(R.id.layout_provider_content) !== item) return
                    setAppIconBorder(viewHolder, AppContext.getColor(R.color.game_accent))
                }
            }
        )
    }

    private fun setAppIconBorder(viewHolder: BaseViewHolder, localMaskColor: Int) {
        // Builds a two-stop border: the color at alpha 128, then the color as given. For example,
        // 0xFF3366CC gives 0x803366CC followed by 0xFF3366CC.
        val borderColors = intArrayOf(
            ColorUtils.setAlphaComponent(localMaskColor, 128),
            localMaskColor
        )
        val appIcon = viewHolder.getViewOrNull<ClickImageView>(R.id.iv_app_icon)
        val appName = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_name)
        val appTips = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_tips)
        appIcon?.refreshBorderColor(borderColors)
        appName?.setTextColor(localMaskColor)
        appTips?.setTextColor(localMaskColor)
        viewHolder.getViewOrNull<ImageView>(R.id.app_detail_rate_bar)?.apply {
            this.setColorFilter(
                localMaskColor,
                PorterDuff.Mode.SRC_IN
            )
        }
        viewHolder.getViewOrNull<TextView>(R.id.game_detail_score_num)
            ?.apply { this.setTextColor(localMaskColor) }
        // Same button palette shape as in setBorderAndCornerMarkColor, with 0.15 in the first slot
        // where initItemTheme uses 0.1. The refresh call below applies it.
        viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.run {
            this.setBackgroundType(XProgressButton.BACKGROUND_TYPE_CUSTOM)
            this.initCustomStyleColor(
                MiscHelpers.setAlphaComponent(
                    localMaskColor,
                    GcColorUtils,
                    0.15F
                ),
                MiscHelpers.setAlphaComponent(
                    localMaskColor,
                    GcColorUtils,
                    0.2F
                ),
                0,
                MiscHelpers.setAlphaComponent(
                    localMaskColor,
                    GcColorUtils,
                    0.2F
                ),
                localMaskColor,
                AppContext.getColor(R.color.magic_color_text_primary),
                AppContext.getColor(R.color.game_center_base_white),
                localMaskColor
            )
        }
        viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.refreshCustomStyleColor()
    }

    /**
     * Resets every sale decoration on the tile: the mark view (left visible only when
     * isGoneMarkView is false), the hot image, the button decoration and the icon border.
     */
    private fun defaultHideBorder(viewHolder: BaseViewHolder, isGoneMarkView: Boolean = true) {
        // 设置角标显隐
        setAppIconBorderMarkVisibility(viewHolder, !isGoneMarkView)
        viewHolder.setGone(R.id.iv_sub_hot_tips, true)
        // 隐藏右下角按钮标识
        viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
            ?.run { removeDecorate(R.id.hor_icon_sale_decorate) }

        // 隐藏边框
        viewHolder.getViewOrNull<ClickImageView>(R.id.iv_app_icon)?.run {
            this.refreshBorderColor(null)

            // Re-anchors the icon to the parent's top with no bottom constraint; this applies only
            // when the icon's params are ConstraintLayout params.
            val layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)
            layoutParams?.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            layoutParams?.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * Width for the name and tips columns, derived only from isBigIcon and never from item.width.
     */
    private fun getTipsWidth(item: AssemblyInfoBean): Int {
        return if (item.isBigIcon()) {
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_80dp)
        } else {
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_60dp)
        }
    }

    /**
     * 设置角标
     */
    private fun setBorderAndCornerMark(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        // Handles iconCornerStyle 0. Without an aggregate entry, the hot image becomes INVISIBLE,
        // keeping its space, and the mark view is hidden. A manual style parses mainColor, passing
        // common_color_black as the fallback. Otherwise the app image's palette supplies the color
        // asynchronously, and a null image URL leaves the tile uncolored.
        val hotMark = viewHolder.getViewOrNull<HwImageView>(R.id.iv_sub_hot_tips)
        val aggregateSale = item.appInfo?.saleInfo?.horizontalAggregateIconSaleInfos?.firstOrNull()

        //没有命中条件，需要隐藏边框
        if (aggregateSale == null) {
            hotMark?.visibility = View.INVISIBLE
            setAppIconBorderMarkVisibility(viewHolder, false)
            return
        }

        //使用后台主色
        if (aggregateSale.isMainColorStyleManual()) {
            setBorderAndCornerMarkColor(
                viewHolder,
                item,
                GcColorUtils.getColorFormStringColor(
                    aggregateSale.mainColor,
                    AppContext.getColor(R.color.common_color_black)
                )
            )
        } else {
            item.appInfo?.imgUrl?.apply {
                //画笔主色
                PaletteForHeaderImageHelper.getSaleInfoColorByPalette(
                    ContextUtils.scanForActivity(context),
                    this,
                    true,
                    object : onColorListener {
                        override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                            if (viewHolder.itemView.getTag(R.id.layout_provider_content) !== item) return
                            setBorderAndCornerMarkColor(viewHolder, item, bgColor)
                        }

                        override fun onError(msg: String) {
                            if (viewHolder.itemView.getTag(R.id.layout_provider_content) !== item) return
                            setBorderAndCornerMarkColor(
                                viewHolder,
                                item,
                                AppContext.getColor(R.color.game_accent)
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Toggles only a view already present under layout_app_icon_border_mark_view. It never
     * inflates the stub, so it does nothing while that view is absent.
     */
    private fun setAppIconBorderMarkVisibility(viewHolder: BaseViewHolder, isVisibility: Boolean) {
        val appIconBorderMarkView =
            viewHolder.getViewOrNull<AppIconBorderMarkView>(R.id.layout_app_icon_border_mark_view)
        if (isVisibility) {
            appIconBorderMarkView?.visibility = View.VISIBLE
        } else {
            appIconBorderMarkView?.visibility = View.GONE
        }
    }

    private fun setBorderAndCornerMarkColor(
        viewHolder: BaseViewHolder,
        item: AssemblyInfoBean,
        colorInt: Int
    ) {
        // Re-reads the aggregate entry because this can run later from a palette callback; it
        // returns without changes if the entry is gone.
        val aggregateSale =
            item.appInfo?.saleInfo?.horizontalAggregateIconSaleInfos?.firstOrNull() ?: return
        val hotMark = viewHolder.getViewOrNull<HwImageView>(R.id.iv_sub_hot_tips)
        viewHolder.setTextColor(R.id.tv_app_name, colorInt)
        // Shows the mark with type 0, the aggregate saleDesc as its text and item.width as the
        // icon size.
        getAppIconBorderMarkView(viewHolder, item)
            ?.showBorderMark(
                iconWidth = item.width,
                colorInt = colorInt,
                text = aggregateSale.saleDesc,
                type = 0
            )
        val appTips = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_tips)
        val appScoreTips = viewHolder.getViewOrNull<View>(R.id.tv_app_score_tips)

        // 有附加售卖信息，优先展示附加信息
        val needShowAdditional = isShowAdditionalInfo(item)
        val imgUrl = item.appInfo?.saleInfo?.horizontalAggregateAddSaleInfos
            ?.firstOrNull()?.imgUrl
        // Image path: requires additional info to be allowed and a non-empty aggregate additional
        // image URL. It replaces the tip and score lines with the hot image, tinted with SRC_IN so
        // opaque pixels take colorInt. Otherwise the hot image is GONE, and the tip, rating bar
        // and score text take the color.
        if (needShowAdditional && !imgUrl.isNullOrEmpty()) {
            appTips?.visibility = View.GONE
            appScoreTips?.visibility = View.GONE
            hotMark?.visibility = View.VISIBLE
            // 顯示圖片
            GlideHelper.loadImage(
                context,
                hotMark,
                imgUrl,
                0,
                false
            )
            hotMark?.setColorFilter(
                colorInt, PorterDuff.Mode.SRC_IN
            )
        } else {
            hotMark?.visibility = View.GONE
            appTips?.setTextColor(colorInt)
            viewHolder.getViewOrNull<ImageView>(R.id.app_detail_rate_bar)?.apply {
                this.setColorFilter(
                    colorInt,
                    PorterDuff.Mode.SRC_IN
                )
            }
            viewHolder.getViewOrNull<TextView>(R.id.game_detail_score_num)
                ?.apply { this.setTextColor(colorInt) }
        }

        viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.run {
            this.setBackgroundType(XProgressButton.BACKGROUND_TYPE_CUSTOM)
            this.initCustomStyleColor(
                MiscHelpers.setAlphaComponent(colorInt, GcColorUtils, 0.15F),
                MiscHelpers.setAlphaComponent(colorInt, GcColorUtils, 0.2F),
                0,
                MiscHelpers.setAlphaComponent(colorInt, GcColorUtils, 0.2F),
                colorInt,
                AppContext.getColor(R.color.magic_color_text_primary),
                AppContext.getColor(R.color.game_center_base_white),
                colorInt
            )
        }

        viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.refreshCustomStyleColor()
    }

    /**
     * 设置边框样式
     */
    private fun setHorIconBorderMark(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        val aggregateSale =
            item.appInfo?.saleInfo?.horizontalAggregateIconSaleInfos?.firstOrNull()

        // Dispatches on the aggregate entry's iconCornerStyle: 0 gives the text corner mark, 1 the
        // button decoration, and any other value or a missing entry resets through
        // defaultHideBorder.
        if (aggregateSale == null) {
            defaultHideBorder(viewHolder)
            return
        }

        when (aggregateSale.iconCornerStyle) {
            0 -> setBorderAndCornerMark(viewHolder, item) //角标
            1 -> setBorderAndDownBtnMark(viewHolder, item) //Btn角标
            else -> defaultHideBorder(viewHolder)
        }
    }

    /**
     * 设置按钮右下角角标样式
     */
    private fun setBorderAndDownBtnMark(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        // getView, unlike getViewOrNull, requires iv_sub_hot_tips to exist in the layout. The hot
        // image is hidden because this style decorates the button instead.
        viewHolder.getView<HwImageView>(R.id.iv_sub_hot_tips).run {
            this.visibility = View.GONE
        }
        val aggregateSale =
            item.appInfo?.saleInfo?.horizontalAggregateIconSaleInfos?.firstOrNull()
        //没有命中条件，需要隐藏btn图标
        if (aggregateSale == null) {
            viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                ?.run { removeDecorate(R.id.hor_icon_sale_decorate) }
            return
        }

        val notAddInfo =
            item.appInfo?.saleInfo?.horizontalAggregateAddSaleInfos?.firstOrNull()
        // Aggregate additional info is applied with type 2 and no color override, so the sale's
        // own word color is used when it is nonzero.
        if (notAddInfo != null) {
            setAdditionalSaleInfo(
                viewHolder,
                notAddInfo,
                isShowAdditionalInfo = isShowAdditionalInfo(item),
                additionalSaleInfoType = HORIZONTAL_AGGREGATE_SALE_INFO,
                assemblyInfoBean = item
            )
        }

        // Passes an empty URL when imgUrl is null; the mark is shown with type 3.
        getAppIconBorderMarkView(viewHolder, item)?.showBorderMark(
            iconWidth = item.width,
            url = aggregateSale.imgUrl ?: "",
            type = 3
        )

        viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.apply {
            // Reuses the decoration already attached to the button when found by id; otherwise it
            // inflates a fresh one without a parent. It then loads both corner images and passes
            // the layout to setDecorate. defaultHideBorder removes it by the same id.
            val decorateLayout =
                this.findViewById<View>(R.id.hor_icon_sale_decorate)
                    ?: LayoutInflater.from(this.context).inflate(
                        R.layout.xprogress_hor_icon_sale_decorate,
                        null
                    )
            val ivBtnLeftTop = decorateLayout?.findViewById<ImageView>(R.id.iv_btn_left_top)
            val ivBtnRightBottom =
                decorateLayout?.findViewById<ImageView>(R.id.iv_btn_right_bottom)
            GlideHelper.loadImage(
                this.context,
                ivBtnLeftTop,
                aggregateSale.buttonLeftImgUrl,
                0,
                false
            )
            GlideHelper.loadImage(
                this.context,
                ivBtnRightBottom,
                aggregateSale.buttonRightImgUrl,
                0,
                false
            )
            this.setDecorate(decorateLayout)
        }

        // Border color comes from the manual main color string, or from the app image's async
        // palette when the style is not manual.
        if (aggregateSale.isMainColorStyleManual()) {
            setAppIconBorder(
                viewHolder,
                GcColorUtils.getColorFormStringColor(
                    aggregateSale.mainColor,
                    AppContext.getColor(R.color.common_color_black)
                )
            )
        } else {
            item.appInfo?.imgUrl?.apply { setAppIconBorder(viewHolder, this) }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun setHorIconMarkAndAdditional(
        viewHolder: BaseViewHolder,
        item: AssemblyInfoBean,
        isAtImmersive: Boolean = false
    ) {
        // Returns early when there is no saleInfo. The plain mark is drawn only when
        // isShowHorIconSaleInfo is true. Additional text is attempted whenever a first additional
        // entry exists, using the immersive text color from getAdditionalTextColor.
        val saleInfo = item.appInfo?.saleInfo ?: return
        saleInfo.run {
            saleInfo.isShowHorIconSaleInfo().let {
                if (it) {
                    setHorIconMark(viewHolder, item)
                }
            }
        }
        val addSaleInfo = item.appInfo?.saleInfo?.horizontalAdditionalSaleInfos?.firstOrNull()
        if (null != addSaleInfo) {
            setAdditionalSaleInfo(
                viewHolder,
                addSaleInfo,
                textColor = getAdditionalTextColor(isAtImmersive, item),
                isShowAdditionalInfo = isShowAdditionalInfo(item),
                additionalSaleInfoType = HORIZONTAL_ADDITIONAL_SALE_INFO,
                assemblyInfoBean = item
            )
        }
    }

    private fun setHorIconMark(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        // Uses the first plain icon entry; a missing or empty image URL hides the mark view.
        // iconCornerStyle 1 selects type 1; any other value, including null, selects type 2.
        val saleInfo = item.appInfo?.saleInfo?.horizontalIconSaleInfos?.firstOrNull()
        val imgUrl = saleInfo?.imgUrl
        if (imgUrl.isNullOrEmpty()) {
            setAppIconBorderMarkVisibility(viewHolder, false)
            return
        }

        val iconCornerStyle = saleInfo?.iconCornerStyle
        val borderMarkView = getAppIconBorderMarkView(viewHolder, item)
        when (iconCornerStyle) {
            1 -> borderMarkView?.showBorderMark(item.width, url = imgUrl, type = 1)
            else -> borderMarkView?.showBorderMark(item.width, url = imgUrl, type = 2)
        }
    }

    private fun getAppIconBorderMarkView(
        viewHolder: BaseViewHolder,
        item: AssemblyInfoBean
    ): AppIconBorderMarkView? {
        // Returns the mark view, inflating view_stub_icon_mask on first use. Only that first
        // inflation sizes it to an item.width square. Every non-null result is set VISIBLE, so
        // callers that only style it also show it.
        return (viewHolder.getViewOrNull<AppIconBorderMarkView>(R.id.layout_app_icon_border_mark_view)
            ?: viewHolder.getViewOrNull<ViewStub>(R.id.view_stub_icon_mask)
                ?.inflate()
                ?.let { it as? AppIconBorderMarkView }
                ?.apply {
                    val lp = layoutParams
                    lp.width = item.width
                    lp.height = item.width
                    layoutParams = lp
                })?.also {
            it.visibility = View.VISIBLE
        }
    }

    open fun isShowAdditionalInfo(item: AssemblyInfoBean): Boolean {
        // Additional info is shown exactly when no external position is set.
        return item.exterPosition == null
    }

    private fun setAdditionalSaleInfo(
        viewHolder: BaseViewHolder,
        saleInfo: BriefIntroductionSaleInfos,
        isChangeColor: Boolean = true,
        textColor: Int? = null,
        isShowAdditionalInfo: Boolean = true,
        assemblyInfoBean: AssemblyInfoBean,
        additionalSaleInfoType: Int = 0
    ) {
        // Does nothing without tv_app_tips or when additional info is not to be shown. A null or
        // empty text leaves the tip line as it was.
        val appTips = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_tips) ?: return
        val appScoreTips = viewHolder.getViewOrNull<View>(R.id.tv_app_score_tips)
        if (!isShowAdditionalInfo) return
        val additionalSaleInfoText = getAdditionalSaleText(saleInfo, assemblyInfoBean, additionalSaleInfoType)

        if (additionalSaleInfoText.isNullOrEmpty().not()) {
            appScoreTips?.visibility = View.GONE
            appTips.visibility = View.VISIBLE
            appTips.text = additionalSaleInfoText
            // An explicit textColor wins; otherwise the sale's wordColor string is parsed with 0
            // as the fallback. Zero means no color change, so a parse failure keeps the current
            // tip color.
            val wordColor = textColor
                ?: GcColorUtils.getColorFormStringColor(saleInfo.wordColor, 0)
            if (wordColor != 0 && isChangeColor) {
                appTips.setTextColor(wordColor)
            }
        }
    }

    /**
     * [saleInfo] 售卖信息
     * [assemblyInfoBean] 组件
     * [additionalSaleInfoType] 附加售卖信息类型
     * @return tv_app_tips显示的文字
     */
    open fun getAdditionalSaleText(
        saleInfo: BriefIntroductionSaleInfos,
        assemblyInfoBean: AssemblyInfoBean,
        additionalSaleInfoType: Int = 0
    ): String? = saleInfo.saleDesc

    /**
     * 沉浸态下tv_app_tips的文字颜色
     * [isAtImmersive] 沉浸态
     * [assemblyInfoBean] 组件
     * @return 文字颜色，为空时使用售卖信息的文字颜色
     */
    open fun getAdditionalTextColor(isAtImmersive: Boolean = false, assemblyInfoBean: AssemblyInfoBean): Int? {
        return if (isAtImmersive) {
            AppContext.getColor(R.color.color_white_p_20)
        } else {
            null
        }
    }

    /**
     * 是否为沉浸态
     */
    open fun isAtImmersive(): Boolean {
        // Immersive means getImmersiveColor() is nonzero. This drives the first branch of
        // setNewHotStyle and, through getAdditionalTextColor, the tip color.
        return getImmersiveColor() != 0
    }

    /**
     * Joins the first entries' ids with commas, skipping nulls: ids 101 and 202 give "101,202",
     * only 101 gives "101", and none give "". In the non-aggregate case with additional info
     * suppressed, only the icon id is returned. As a side effect, appInfo.sellingFilterReason
     * becomes "202_2" for additional id 202, or null when there is no additional id.
     */
    open fun getHorIconReportId(item: AssemblyInfoBean, isHorIconBorder: Boolean): String {
        val idList: List<Long>
        if (isHorIconBorder) {
            val id1 =
                item.appInfo?.saleInfo?.horizontalAggregateIconSaleInfos?.firstOrNull()?.id
            val id2 =
                item.appInfo?.saleInfo?.horizontalAggregateAddSaleInfos?.firstOrNull()?.id
            idList = listOfNotNull(id1, id2)
        } else {
            val id1 = item.appInfo?.saleInfo?.horizontalIconSaleInfos?.firstOrNull()?.id
            val id2 = item.appInfo?.saleInfo?.horizontalAdditionalSaleInfos?.firstOrNull()?.id
            idList = if (isShowAdditionalInfo(item)) {
                listOfNotNull(id1, id2)
            } else {
                item.appInfo?.sellingFilterReason = if (id2 != null) "${id2}_2" else null
                listOfNotNull(id1)
            }
        }
        return idList.joinToString(",")
    }

    protected fun setDownloadBtnMargin(progressBtn: XProgressButton?, isMaxMargin: Boolean) {
        (progressBtn?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Changes the margin only when the button's params are MarginLayoutParams; reassigning
            // them makes the button relayout.
            this.topMargin = if (isMaxMargin) {
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_22dp)
            } else {
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_8dp)
            }
            progressBtn.layoutParams = this
        }
    }
}
