/*
 * Binds one app entry of an assembly list into a single-row card: card background and margins by
 * position in the group, a ranking badge, corner mark, icon, name with an optional sale suffix and
 * trailing icon, a description line chosen by proType, and either new-style or old-style selling
 * points under the name. The full convert does all of this, while the payload convert only
 * refreshes background and margins. setFireMark runs after the corner image is set up and may hide
 * it again. It also writes cornerSaleShowId back onto the item's AppInfoBean, so the bean carries
 * what this row showed.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * layout is returned as layoutId, so a subclass or caller can supply another row layout with the
 * same ids. pageType is compared with the ranking-list page code to decide whether card
 * backgrounds are applied at all.
 */
open class SingleLineClassificationItemProvider(
    val layout: Int = R.layout.item_provider_single_classification,
    val isClassification: Boolean = false,
    val pageType: Int? = -1
) : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    /**
     * Fixed view type 46, the same number passed to SellingPointLayout.setData in the old-style
     * branch.
     */
    override val itemViewType: Int get() {
        return 46
    }

    override val layoutId: Int get() = layout

    /**
     * Full bind: background first, then ranking, corner mark, icon, description, selling points,
     * and finally the name. Each branch sets views both visible and gone, because recycled holders
     * keep the state of the previous item.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        initItemCardBg(viewHolder, item)
        // For CardType.NONE, getItemViewBg returns null and the row would be left with no
        // background, so the transparent selector is put in its place.
        if (item.cardType == CardType.NONE) {
            viewHolder.itemView.background = ContextCompat.getDrawable(context,
                R.drawable.item_common_bg_transparent_selector)
        }
        val appInfoBean = item.appInfo
        initRankingView(viewHolder, appInfoBean)

        //加载角标
        val cornerUrl = appInfoBean?.cornerMarkInfo?.cornerUrl ?: ""
        // A null or empty cornerUrl hides iv_corner. Even with a URL, setFireMark below hides it
        // again whenever a fire tag is shown.
        if (!TextUtils.isEmpty(cornerUrl)) {
            GlideHelper.loadImage(
                context, viewHolder.getView(R.id.iv_corner),
                cornerUrl, 0, 0, 0
            )
            viewHolder.setGone(R.id.iv_corner, false)
        } else {
            viewHolder.setGone(R.id.iv_corner, true)
        }

        val contentView = viewHolder.getView<ConstraintLayout>(R.id.layout_provider_content)
        IconShowHelper.handleCornerMarkInfo(
            contentView,
            R.id.iv_app_icon,
            appInfoBean?.iconCorner,
            1
        )
        // 加载图标
        val iconUrl = IconShowHelper.getIconUrl(appInfoBean)
        GlideHelper.loadImage(
            context, viewHolder.getView(R.id.iv_app_icon), iconUrl.url,
            12, 0, iconUrl.isWebpDynamic, item.isDynamicPictureSkipMemoryCache
        )
        val tvAppName = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_name)
        // The first subtitle sale description is appended straight onto the name with no
        // separator, and the result is only written to tv_app_name at the end of the method.
        var appNameStr = appInfoBean?.name
        if (appInfoBean?.saleInfo?.subtitleSaleInfos?.firstOrNull()?.saleDesc != null) {
            appNameStr += appInfoBean.saleInfo?.subtitleSaleInfos?.firstOrNull()?.saleDesc
        }
        // proType 6 or 67 shows the inner-test end time, and 7 shows the reservation time. Any
        // other value, including a null bean, falls to classifyAndLabel, which gives an empty
        // string when the bean is null.
        val proTypeDesc = when (appInfoBean?.proType) {
            6, 67 -> {
                val orderTime = appInfoBean.innerTestInfo?.overTm ?: ""
                // The resource string has spaces stripped by deleteSpaceInCN before being used as
                // a format pattern for the localized end date. A missing overTm passes an empty
                // string to the date helper.
                StringUtil.deleteSpaceInCN(AppContext.appContext.getString(R.string.provide_test_end_time)).format(DateTimeUtils.getDateLocalization(orderTime, AppContext.appContext))
            }
            7 -> {
                val count = DiffLanguageMatchNumUtils.getDownNum(appInfoBean.orderInfo?.num ?: 0)
                StringUtil.deleteSpaceInCN(context.resources.getQuantityString(R.plurals.Number_of_reservations, StringUtil.str2Int(count), count))
                // The branch value is its last expression, built from formalOnlineDesc and
                // publishTime, with each defaulting to an empty string.
                val orderTime = item.appInfo?.orderInfo?.publishTime ?: ""
                val formalOnlineDesc = item.appInfo?.orderInfo?.formalOnlineDesc ?: ""
                ReserveTimeUtil.getFullReserveTime(formalOnlineDesc, orderTime)
            }
            else -> {
                // The helper runs on the bean before classifyAndLabel is read, so the read sees
                // whatever the helper sets.
                appInfoBean?.let {
                    TransToAppInfoHelper.initAppInfoBean(it)
                }
                appInfoBean?.classifyAndLabel ?: ""
            }
        }
        // An empty description hides tv_desc entirely rather than leaving an empty line.
        if (proTypeDesc.isEmpty()) {
            viewHolder.setGone(R.id.tv_desc, true)
        } else {
            viewHolder.setGone(R.id.tv_desc, false)
            viewHolder.setText(R.id.tv_desc, proTypeDesc)
        }
        // Both selling-point containers are looked up as optional, since a layout passed in
        // through the constructor may lack either one, and every use below is null-safe.
        val providerSellingPoint = viewHolder.getViewOrNull<SellingPointLayout>(R.id.selling_point_container)
        val sellingPointNewTypeLayout =
            viewHolder.getViewOrNull<SellingPointNewTypeLayout>(R.id.selling_point_new_type_container)

        // This is called before the style branches, so its hiding of iv_corner is not undone later
        // in this bind.
        setFireMark(viewHolder, item)
        // New style is chosen only when the first brief-introduction sale info has newStyle equal
        // to 1. A null bean always takes the old style.
        if (appInfoBean != null &&isNewStyle(appInfoBean)) {
            // 新样式
            providerSellingPoint?.apply { visibility = View.GONE }
            // Only a non-null empty briefDesc hides tv_brief. A null one goes to the else branch
            // and is set as the text.
            if (appInfoBean.briefDesc?.isEmpty() == true) {
                viewHolder.setGone(R.id.tv_brief, true)
            } else {
                viewHolder.setGone(R.id.tv_brief, false)
                viewHolder.setText(R.id.tv_brief, appInfoBean.briefDesc)
            }
            val btnDownload = viewHolder.getView<XProgressButton>(R.id.btn_download)
            // Measuring with an UNSPECIFIED width gives the button's natural measuredWidth before
            // layout, which the width budget below subtracts.
            measuredWidth(btnDownload)
            // Column width is the screen minus the start and end insets and a 92dp allowance,
            // divided by the column count. For example, with 1080px, 48px insets each side, 276px
            // for 92dp and one column, the result is 708px. maxWidth then removes the margins, the
            // 56dp icon, 24dp, twice the large spacing and the button width.
            val commWidth = (UIColumnHelper.screenWidth - UIColumnHelper.startSize - UIColumnHelper.endSize -
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_92dp)) / UIColumnHelper.commCount
            val maxWidth = commWidth - context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2) -
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp) -
                context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp) -
                context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large) * 2 - btnDownload.measuredWidth
            // The callback, not this branch, makes the final choice. Without a horizontal VIP
            // entry the new-type layout replaces the brief text; otherwise the layout is hidden
            // and the brief is shown under the same empty rule as above.
            sellingPointNewTypeLayout?.setData(appInfoBean, appInfoBean.saleInfo?.briefIntroductionSaleInfos, maxWidth, isImmersive(), setDescVisibility = { hasHorMagicVip ->
                if (hasHorMagicVip.not()) {
                    sellingPointNewTypeLayout?.apply { visibility = View.VISIBLE }
                    viewHolder.setGone(R.id.tv_brief, true)
                } else {
                    sellingPointNewTypeLayout?.apply { visibility = View.GONE }
                    if (appInfoBean?.briefDesc?.isEmpty() == true) {
                        viewHolder.setGone(R.id.tv_brief, true)
                    } else {
                        viewHolder.setGone(R.id.tv_brief, false)
                        viewHolder.setText(R.id.tv_brief, appInfoBean?.briefDesc)
                    }
                }
            })
        } else {
            // 老样式
            sellingPointNewTypeLayout?.apply { visibility = View.GONE }
            val briefIntroductionSaleInfos =
                appInfoBean?.saleInfo?.briefIntroductionSaleInfos
            // With no bean or no brief-introduction sale infos, the old-style selling point is
            // hidden and the brief text is shown instead.
            if (appInfoBean == null || briefIntroductionSaleInfos.isNullOrEmpty()) {
                providerSellingPoint?.apply { visibility = View.GONE }
                if (appInfoBean?.briefDesc?.isEmpty() == true) {
                    viewHolder.setGone(R.id.tv_brief, true)
                } else {
                    viewHolder.setGone(R.id.tv_brief, false)
                    viewHolder.setText(R.id.tv_brief, appInfoBean?.briefDesc)
                }
            } else {
                providerSellingPoint?.apply { visibility = View.VISIBLE }
                // Any non-zero itemStyle switches the selling point to immersive styling.
                providerSellingPoint?.setImmersiveStyle(itemStyle != 0)
                providerSellingPoint?.setData(
                    appInfoBean,
                    46,
                    viewHolder.itemView
                )
                // When the selling point is shown it takes the place of the brief text.
                viewHolder.setGone(R.id.tv_brief, true)
            }
        }
        // materialType 1 selects the activity icon and 2 selects the gift icon. Any other type
        // gives no drawable but still takes this path and returns early.
        if (item.appInfo?.salePointFeatureInfo != null && item.appInfo?.salePointFeatureInfo?.subTextIconInfo != null) {
            val drawable: Drawable? = when (item.appInfo?.salePointFeatureInfo!!.subTextIconInfo!!.materialType) {
                1 ->
                    ContextCompat.getDrawable(context, R.drawable.svg_activity_new)
                2 ->
                    ContextCompat.getDrawable(context, R.drawable.svg_gift_new)
                else ->
                    null
            }
            tvAppName?.text = appNameStr
            // setCompoundDrawables draws nothing without bounds, so the icon is given a fixed 14dp
            // square.
            drawable?.setBounds(
                0,
                0,
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_14dp),
                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_14dp)
            )
            // In right-to-left layouts the icon goes on the left, so in both directions it sits
            // after the end of the name.
            if (LayoutHelper.isRtl) {
                tvAppName?.setCompoundDrawables(drawable, null, null, null)
            } else {
                tvAppName?.setCompoundDrawables(null, null, drawable, null)
            }
            // Padding is only added when there is an icon. For example, materialType 3 leaves the
            // padding at 0.
            tvAppName?.compoundDrawablePadding = drawable?.let {
                context.resources.getDimensionPixelSize(R.dimen.padding_s)
            } ?: 0
            // Returning here skips the clearing below, which would remove the icon just set.
            return
        }
        tvAppName?.text = appNameStr
        // Clears any icon and padding left on a recycled view by a previous item.
        tvAppName?.setCompoundDrawables(null, null, null, null)
        tvAppName?.compoundDrawablePadding = 0
    }

    /**
     * Partial bind with payloads refreshes only the background and margins, leaving all text and
     * images as they are.
     */
    override fun convert(
        viewHolder: BaseViewHolder,
        item: AssemblyInfoBean,
        payloads: List<Any>
    ) {
        super.convert(viewHolder, item, payloads)
        initItemCardBg(viewHolder, item)
        if (item.cardType == CardType.NONE) {
            viewHolder.itemView.background = ContextCompat.getDrawable(context,
                R.drawable.item_common_bg_transparent_selector)
        }
    }

    private fun isNewStyle(appInfoBean: AppInfoBean): Boolean {
        return appInfoBean.saleInfo?.briefIntroductionSaleInfos?.firstOrNull()?.newStyle == 1
    }

    /**
     * A ranking-list page with more than one column counts as the pad ranking page, and there card
     * backgrounds and margins are left untouched.
     */
    private fun isPadRankingPage(): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code && UIColumnHelper.commCount != 1
    }

    private fun measuredWidth(btnDownload: XProgressButton?) {
        // The height spec is EXACTLY 0; only the measured width is read afterwards.
        btnDownload?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * The params are changed in place and then assigned back to the view, so the new margins take
     * effect.
     */
    private fun setSingleItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        setLayoutParams(layoutParams, item.cardType, helper.layoutPosition)
        val drawable: Drawable? = getItemViewBg(item)
        setItemViewDrawable(helper, drawable)
        helper.itemView.layoutParams = layoutParams
    }

    /**
     * itemTheme 0 picks the opaque drawable and any other theme the translucent one. For example,
     * MIDDLE with theme 2 gives the translucent middle background. Card types not listed map to 0
     * and return null.
     */
    open fun getItemViewBg(item: AssemblyInfoBean): Drawable? {
        val backgroundRes = when (item.cardType) {
            CardType.SINGLE -> {
                when (item.itemTheme) {
                    0 -> R.drawable.card_layout_single_background
                    else -> R.drawable.gc_card_layout_single_background_translucent
                }
            }
            CardType.TOP -> {
                when (item.itemTheme) {
                    0 -> R.drawable.card_layout_top_background
                    else -> R.drawable.gc_card_layout_top_background_translucent
                }
            }
            CardType.BOTTOM -> {
                when (item.itemTheme) {
                    0 -> R.drawable.card_layout_bottom_background
                    else -> R.drawable.gc_card_layout_bottom_background_translucent
                }
            }
            CardType.MIDDLE -> {
                when (item.itemTheme) {
                    0 -> R.drawable.card_layout_middle_background
                    else -> R.drawable.gc_card_layout_middle_background_translucent
                }
            }
            else -> 0
        }
        return if (backgroundRes != 0) {
            ContextCompat.getDrawable(context, backgroundRes)
        } else {
            null
        }
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    open fun initItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        if (!isPadRankingPage()) {
            setSingleItemCardBg(helper, item)
        }
    }

    /**
     * Badges appear only when riseVal is 1. Positions 0 to 2 take an image from rankRes, and later
     * positions show the 1-based number as text, so position 4 shows "5".
     */
    open fun initRankingView(helper: BaseViewHolder, appInfoBean: AppInfoBean?) {
        if (appInfoBean?.riseVal != null && appInfoBean.riseVal == 1) {
            val pos = helper.layoutPosition
            if (pos < 3) {
                helper.setVisible(R.id.iv_ranking, true)
                helper.setImageResource(
                    R.id.iv_ranking,
                    rankRes[pos]
                ).setGone(R.id.tv_ranking, true)
            } else {
                helper.setVisible(R.id.iv_ranking, false)
                    .setGone(R.id.tv_ranking, false)
                    .setText(R.id.tv_ranking, "${pos + 1}")
            }
        } else {
            // Optional lookups let layouts without ranking views use this provider.
            helper.getViewOrNull<View>(R.id.iv_ranking)?.visibility = View.GONE
            helper.getViewOrNull<View>(R.id.tv_ranking)?.visibility = View.GONE
        }
    }

    /**
     * SINGLE and BOTTOM get a bottom gap, while TOP and MIDDLE get none, so the rows of a group
     * touch. Other types leave the existing margins unchanged.
     */
    open fun setLayoutParams(
        layoutParams: RecyclerView.LayoutParams,
        itemType: CardType,
        position: Int
    ) {
        val verticalMiddle2 = context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2).toInt()
        when (itemType) {
            CardType.SINGLE -> {
                layoutParams.setMargins(0, 0, 0, verticalMiddle2)
            }
            CardType.TOP -> {
                layoutParams.setMargins(0, 0, 0, 0)
            }
            CardType.MIDDLE -> {
                layoutParams.setMargins(0, 0, 0, 0)
            }
            CardType.BOTTOM -> {
                layoutParams.setMargins(0, 0, 0, verticalMiddle2)
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * A null drawable clears the background. Otherwise the card divider is hidden on the drawable
     * before it is set.
     */
    open fun setItemViewDrawable(helper: BaseViewHolder, drawable: Drawable?) {
        if (drawable == null) {
            helper.itemView.background = null
        } else {
            CardStyleHelper.hideCardDivider(drawable)
            helper.itemView.background = drawable
        }
    }

    /**
     * Uses only the first vertical-icon sale info. The row returns early when the layout has no
     * fire_corner_mark view, leaving cornerSaleShowId unchanged.
     */
    fun setFireMark(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        val fireTag = viewHolder.getViewOrNull<TextView>(R.id.fire_corner_mark) ?: return
        val desc = item.appInfo?.saleInfo?.verticalIconSaleInfos?.getOrNull(0)?.saleDesc

        val id = item.appInfo?.saleInfo?.verticalIconSaleInfos?.getOrNull(0)?.id
        if (desc.isNullOrEmpty()) {
            // Clears the stored id so the bean does not keep one from an earlier bind.
            item.appInfo?.cornerSaleShowId = null
            fireTag.visibility = View.GONE
        } else {
            fireTag.visibility = View.VISIBLE
            fireTag.text = desc
            // The background's own padding is copied onto the view. If there is no background, the
            // Rect stays at zero and all padding becomes 0.
            val padding = Rect()
            fireTag.background?.getPadding(padding)
            fireTag.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            viewHolder.setGone(R.id.iv_corner, true)
            // Stored as a string, or null when the sale info has no id.
            item.appInfo?.cornerSaleShowId = id?.toString()
        }
    }

    companion object {
        const val TAG = "SingleLineClassificationItemProvider"
        /**
         * Indexed by layout position 0 to 2 in initRankingView, which only reads it for positions
         * below 3.
         */
        val rankRes = arrayListOf(
            R.drawable.ic_ranking_one,
            R.drawable.ic_ranking_two,
            R.drawable.ic_ranking_three
        )
    }
}
