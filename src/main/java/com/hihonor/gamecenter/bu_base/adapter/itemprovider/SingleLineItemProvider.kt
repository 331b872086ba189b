/*
 * Binds one app entry of a home or ranking list into a single-row RecyclerView card: icon, corner
 * marks, rank medal, name, rating, count line, description, selling points and download button.
 * The main convert fills a fresh ItemDescribeBean through one of reserveApp, innerTestApp or
 * normalApp, chosen by the app's proType. It then reads that bean to set the count line, the
 * description and the accessibility text. Subclasses reshape the card through open hooks such as
 * getDescribeRightText, getClassLabelDesc, needShowBottomMargin and setSmallCardSubTile. Binding
 * also writes report fields back into item.appInfo (subtitleReportId, sellingFilterReason,
 * cornerSaleShowId), so a rebind recomputes them from the current layout.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_ui.view.BorderView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.HtmlUtil
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 单排列表展示
 */
open class SingleLineItemProvider<T : AssemblyInfoBean>(

    open val layout: Int = R.layout.item_provider_single_line,

    val isClassification: Boolean = false,

    val pageType: Int? = -1,

    val preInflater: IPreInflater? = null,

    var mNeedShowSellingPointLayout: Boolean = false,

    var moreAssembly: Boolean = false,

    var needShowRankInfo: Boolean = true,

    private val isSellingPointRank: Int = 4
) : BaseMainPageAssemblyItemProvider<T>() {

    /**
     * Resolved once per provider from the application resources; setFireMark compares the icon's
     * layout width against it to decide whether the fire corner label fits.
     */
    private val dp56: Int =
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp)

    /**
     * Returns the constructor's layout, which subclasses can replace by overriding the open layout
     * property.
     */
    override val layoutId: Int
        get() = layout

    /**
     * Scratch holder for one bind: contentStr and subContentStr are joined into tv_download_info,
     * and descStr feeds tv_desc and, for reserved apps, the accessibility text.
     */
    class ItemDescribeBean {
        var contentStr = ""
        var subContentStr = ""
        var descStr : CharSequence = ""
    }

    /**
     * Order matters here: the describe bean must be filled before the node-reserve override and
     * the text steps read it, and the title must get its compound drawable before
     * setQuickGameSubtitle checks compoundDrawablePadding.
     */
    override fun convert(viewHolder: BaseViewHolder, item: T) {
        super.convert(viewHolder, item)
        initDividerLine(viewHolder, item)
        initItemCardBg(viewHolder, item)
        val appInfo: AppInfoBean? = item.appInfo
        initRankingView(viewHolder, item)
        //  垂直角标处理
        item.appInfo?.cornerMarkInfo?.cornerUrl.let {
            // The let runs even when cornerUrl is null; null and empty both reach this check, and
            // either one hides iv_corner so a recycled holder does not keep an old corner image.
            if (!TextUtils.isEmpty(it)) {
                GlideHelper.loadImage(context, viewHolder.getView<ImageView>(R.id.iv_corner), it!!, 0, 0, 0)

                viewHolder.setGone(R.id.iv_corner, false)
            } else {
                viewHolder.setGone(R.id.iv_corner, true)
            }
        }

        // app icon 处理
        val view = viewHolder.getView<ConstraintLayout>(R.id.layout_provider_content)
        // A ranking page whose app has a node name gets a node corner from IconShowHelper;
        // otherwise the sale-point scene takes its icon corner from salePointFeatureInfo, and
        // every other case uses appInfo.iconCorner.
        val reserveNodeIconCorner =
            if (isRankingList() && !item.appInfo?.appNodeInfo?.nodeName.isNullOrEmpty()) {
                //  榜单节点角标
                IconShowHelper.getReserveNodeIconCorner(item.appInfo?.appNodeInfo?.nodeName ?: "")
            } else {
                if (item.imitateScene == ImitateScene.SALE_POINT.pageType) {
                    item.appInfo?.salePointFeatureInfo?.iconCorner
                } else {
                    item.appInfo?.iconCorner
                }
            }
        IconShowHelper.handleCornerMarkInfo(view, R.id.iv_app_icon, reserveNodeIconCorner, 1)
        val iconBean = IconShowHelper.getIconUrl(appInfo)
        // Memory caching follows isSkipMemoryCache() when a subclass returns non-null, and the
        // item's isDynamicPictureSkipMemoryCache flag otherwise.
        GlideHelper.loadImage(
            mContext = context,
            imageView = viewHolder.getView<ImageView>(R.id.iv_app_icon),
            imgUrl = iconBean.url,
            roundingRadius = 12,
            holderRes = R.drawable.shape_icon_stroke_12dp,
            isWebpDynamic = iconBean.isWebpDynamic,
            isSkipMemoryCache = if (isSkipMemoryCache() != null) isSkipMemoryCache() == true
            else item.isDynamicPictureSkipMemoryCache
        )
        viewHolder.setGone(R.id.iv_app_icon, appInfo == null)

        //  快游icon遮罩处理
        val isQuickGame = appInfo?.gameType == 1
        // getViewOrNull is used because not every layout passed as layout contains the quick-game
        // mask views; gameType 1 marks a quick game.
        viewHolder.getViewOrNull<View>(R.id.quick_game_corner_mark)?.let {
            it.visibility = if (isQuickGame) View.VISIBLE else View.GONE
        }
        viewHolder.getViewOrNull<BorderView>(R.id.quick_game_border_view)?.let {
            it.visibility = if (isQuickGame) View.VISIBLE else View.GONE
        }

        val itemDescribeBean = ItemDescribeBean()
        // proType 6 or 67 takes the test-app path and 7 the reservation path. Any other type is a
        // pre-download app or a normal app.
        when (appInfo?.proType) {
            6, 67 -> {
                innerTestApp(itemDescribeBean, appInfo, viewHolder)
            }

            7 -> {
                reserveApp(item, itemDescribeBean, appInfo, viewHolder)
            }

            else -> {
                if (AppType.isPreDownloadApp(appInfo)) {
                    reserveApp(item, itemDescribeBean, appInfo, viewHolder)
                    // Pre-download apps reuse the reservation text but replace the reserve-time
                    // description with effectTime, or the stay_tuned string when effectTime is
                    // null.
                    itemDescribeBean.descStr = appInfo?.effectTime ?: AppContext.appContext.getString(
                        R.string.stay_tuned
                    )
                } else {
                    normalApp(itemDescribeBean, appInfo, viewHolder, item)
                }
            }
        }

        // 评分
        viewHolder.setText(
            R.id.game_detail_score_num,
            appInfo?.stars?.toString() ?: ""
        )
        item.appInfo?.let {
            // On a ranking page a node reservation overrides whatever the proType branch wrote:
            // the count is dropped, the category label becomes the sub text and the description
            // shows the node's online time, so the rating is hidden.
            if (it.isNodeReserve() && isRankingList()) {
                // 当前页面是榜单
                itemDescribeBean.apply {
                    subContentStr = getClassLabelDesc(item)
                    contentStr = ""
                    descStr = ReserveTimeUtil.getFullReserveTime(
                        it.appNodeInfo?.briefOnlineDesc ?: "",
                        it.appNodeInfo?.onlineTime?.toString() ?: ""
                    )
                }
                viewHolder.setGone(R.id.app_detail_rate_bar, true)
                viewHolder.setGone(R.id.game_detail_score_num, true)
            }
        }
        // 下载数量文本处理
        if (itemDescribeBean.contentStr.isEmpty()) {
            // With content present the two parts are joined by two spaces; for example content
            // "1,200 reservations" and sub "Action" give "1,200 reservations  Action".
            viewHolder.setText(
                R.id.tv_download_info,
                itemDescribeBean.subContentStr
            )
        } else {
            viewHolder.setText(
                R.id.tv_download_info,
                "${itemDescribeBean.contentStr}  ${itemDescribeBean.subContentStr}"
            )
        }
        if (itemDescribeBean.subContentStr.isEmpty() && itemDescribeBean.contentStr.isEmpty()) {
            viewHolder.getViewOrNull<HwTextView>(R.id.tv_download_info)?.let {
                // INVISIBLE rather than GONE keeps the row's space in the card, and the text is
                // cleared so the empty line has no stale content.
                it.visibility = View.INVISIBLE
                it.text = ""
            }
        } else {
            viewHolder.setVisible(R.id.tv_download_info, true)
        }
        //分隔符处理
        val describeRightText = getDescribeRightText(item)
        // The separator and right text appear only when a subclass returns non-empty text from
        // getDescribeRightText; the base returns "".
        if (describeRightText.isEmpty()) {
            viewHolder.getViewOrNull<View>(R.id.vDescribe)?.visibility = View.GONE
            viewHolder.getViewOrNull<View>(R.id.tvDescribeRight)?.visibility = View.GONE
        } else {
            viewHolder.getViewOrNull<View>(R.id.vDescribe)?.visibility = View.VISIBLE
            viewHolder.getViewOrNull<View>(R.id.tvDescribeRight)?.visibility = View.VISIBLE
            viewHolder.setText(R.id.tvDescribeRight, describeRightText)
        }
        //少年模式标签展示隐藏
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_tip_limit)?.run {
            //如果包含年龄限制的标签 并且少年模式已开启 则显示标签否则隐藏
            if (appInfo?.ageForbidden==true && MinorsModeSetting.getContentLimit()){
                // The tip label shows only when the app is age-forbidden and the minors content
                // limit is on; its icon is scaled to 14dp and placed in the left drawable slot.
                visibility = View.VISIBLE
                ContextCompat.getDrawable(
                    AppContext.appContext,
                    R.drawable.icsvg_public_tips_doublelayer_filled
                )?.let {
                    val size =
                        this@SingleLineItemProvider.context.resources.getDimensionPixelSize(R.dimen.compat_width_height_14dp)
                    it.setBounds(0,0,size,size)
                    setCompoundDrawables(it,null,null,null)
                }
            }else{
                visibility = View.GONE
            }
        }
        //无障碍 contentDescription
        val fd: Any? = if (appInfo?.proType == AppType.APP_TYPE_RESRVED) {
            itemDescribeBean.descStr
        } else ""
        val accessibilityText =
            "${appInfo?.name}\t ,${itemDescribeBean.contentStr},${itemDescribeBean.subContentStr} \t $fd"

        viewHolder.getView<View>(R.id.layout_provider_content).contentDescription = accessibilityText

        // regionCompat is skipped for the horizontally scrolling ranking type.
        if (itemViewType != AssemblyItemTypes.RANKING_HORIZONTAL_SCROLL) {
            DeviceCompatUtils.regionCompat(view)
        }

        // Only the first brief-introduction sale entry decides the style; a missing list or field
        // counts as 0, which selects the static style below.
        val newStyleSellingPoint = item.appInfo?.saleInfo?.briefIntroductionSaleInfos?.firstOrNull()?.newStyle
            ?: 0

        // Both selling-point containers are hidden up front so a recycled holder never keeps the
        // previous item's selling points.
        hideSellingPointType(viewHolder, isDynamicSellingPointType = false)
        hideSellingPointType(viewHolder, isDynamicSellingPointType = true)

        TransToAppInfoHelper.filterCloudGameSale(
            item.appInfo,
            5
        )
        // The sale list is read after filterCloudGameSale has been given the app info, so any
        // change that call makes to it is seen below.
        val briefIntroductionSaleInfos = item.appInfo?.saleInfo?.briefIntroductionSaleInfos
        val btnDownload = viewHolder.getView<XProgressButton>(R.id.btn_download)
        // The button text is derived from the app info on every bind; the payload convert repeats
        // this call for progress updates.
        btnDownload.setText(item.appInfo)
        val tvTitle: HwTextView? = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_name)
        var sourceName = appInfo?.name
        val tvSubtitle: HwTextView? = viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_subtitle)
        // For non-quick games the subtitle view stays hidden and the first subtitle sale text is
        // appended to the title, and its id is recorded as subtitleReportId. Quick games handle
        // the subtitle later in setQuickGameSubtitle.
        if (item?.appInfo?.isQuickGame() != true) {
            tvSubtitle?.visibility = View.GONE
            item.appInfo?.saleInfo?.subtitleSaleInfos?.firstOrNull()?.saleDesc?.let {
                sourceName += it
                item.appInfo?.saleInfo?.subtitleReportId =
                    item.appInfo?.saleInfo?.subtitleSaleInfos?.firstOrNull()?.id?.toString()
            }
        }
        // Selling points are shown only when the provider is built with
        // mNeedShowSellingPointLayout or the item belongs to the SALE_POINT scene; otherwise the
        // plain description and a title without icon are shown.
        if ((mNeedShowSellingPointLayout || item.imitateScene == ImitateScene.SALE_POINT.pageType).not()) {
            hideSellingPointType(viewHolder, isDynamicSellingPointType = false)
            hideSellingPointType(viewHolder, isDynamicSellingPointType = true)
            showDesc(viewHolder, itemDescribeBean)

            tvTitle?.text = sourceName
            tvTitle?.setCompoundDrawables(null, null, null, null)
            tvTitle?.compoundDrawablePadding = 0
        } else {
            when {
                newStyleSellingPoint == 1 -> {
                    // The button is measured first so measuredWidth is populated before it is
                    // subtracted from the width available to the selling points.
                    measuredWidth(btnDownload)
                    // Ranking pages subtract two more 24dp paddings than other pages. For example,
                    // a 1000 px item, a 200 px button and 300 px of the other fixed dimensions
                    // leave 500 px for the selling points.
                    val descMaxWidth = if (isRankingList()) {
                        getItemWidth() -
                                context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2) * 2 -
                                context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp) -
                                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp) -
                                context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp) * 2 -
                                context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large) -
                                btnDownload.measuredWidth
                    } else {
                        getItemWidth() -
                                context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2) * 2 -
                                context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp) -
                                context.resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp) -
                                context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large) -
                                btnDownload.measuredWidth
                    }
                    hideSellingPointType(viewHolder, isDynamicSellingPointType = false)
                    showDynamicSellingPointData(
                        viewHolder = viewHolder,
                        item = item,
                        sellPointMaxWidth = descMaxWidth,
                        itemDescribeBean = itemDescribeBean
                    )
                }

                else -> {
                    // Static style: with no brief-introduction sale entries the card falls back to
                    // the description; with entries the static layout replaces tv_desc.
                    hideSellingPointType(viewHolder, isDynamicSellingPointType = true)
                    if (briefIntroductionSaleInfos.isNullOrEmpty()) {
                        hideSellingPointType(viewHolder, isDynamicSellingPointType = false)
                        showDesc(viewHolder, itemDescribeBean)
                    } else {
                        showStaticSellingPointData(appInfo, viewHolder)
                        viewHolder.setGone(R.id.tv_desc, true)
                    }
                }
            }
            // The title gets an icon only when subTextIconInfo is present and its materialType is
            // 1 (activity) or 2 (gift); any other type leaves the title without an icon and
            // without padding.
            if (item.appInfo?.salePointFeatureInfo == null || item?.appInfo?.salePointFeatureInfo?.subTextIconInfo == null) {
                tvTitle?.text = sourceName
                tvTitle?.setCompoundDrawables(null, null, null, null)
                tvTitle?.compoundDrawablePadding = 0
            } else {
                // 优惠购买
                // 1：活动 2：礼包 其他：无
                val drawable: Drawable? = when (item?.appInfo?.salePointFeatureInfo?.subTextIconInfo?.materialType) {
                    1 -> ContextCompat.getDrawable(context, R.drawable.svg_activity_new)
                    2 -> ContextCompat.getDrawable(context, R.drawable.svg_gift_new)
                    else -> {
                        null
                    }
                }
                tvTitle?.text = sourceName
                drawable?.setBounds(
                    0,
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_14dp),
                    context.resources.getDimensionPixelSize(R.dimen.compat_width_height_14dp)
                )
                // In RTL the icon goes in the left slot and otherwise in the right slot, so it
                // always trails the text.
                if (LayoutHelper.isRtl()) {
                    tvTitle?.setCompoundDrawables(drawable, null, null, null)
                } else {
                    tvTitle?.setCompoundDrawables(null, null, drawable, null)
                }
                tvTitle?.compoundDrawablePadding = if (drawable != null)
                    context.resources.getDimensionPixelSize(R.dimen.padding_s) else 0
            }
        }
        // Runs after the title drawable is set, because its width check subtracts extra space when
        // the title has compound drawable padding.
        if (item.appInfo != null && item?.appInfo?.isQuickGame() == true) {
            setQuickGameSubtitle(viewHolder, item = item)
        }
        // 小卡片底部文案
        setSmallCardSubTile(viewHolder, item = item)
    }

    /**
     * A pre-inflated view for item_provider_single_line is used when the inflater supplies one; if
     * the inflater is absent or returns null, the base provider creates the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        preInflater?.getPreInflateView(R.layout.item_provider_single_line, "item_provider_single_line")?.let {
            return BaseViewHolder(it)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * 是否跳过内存缓存，null 时使用数据中的配置
     */
    open fun isSkipMemoryCache(): Boolean? {
        // Returning null leaves the choice to the item's isDynamicPictureSkipMemoryCache flag in
        // convert.
        return null
    }

    /**
     * 测量控件大小
     */
    private fun measuredWidth(btnDownload: XProgressButton?) {
        // UNSPECIFIED width lets the button report its natural width. Callers read only
        // measuredWidth, so the exact zero height does not matter.
        btnDownload?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        )
    }

    // 预约类应用
    open fun reserveApp(
        itemData: T,
        itemDescribeBean: ItemDescribeBean,
        appInfo: AppInfoBean?,
        helper: BaseViewHolder
    ) {
        // The order count is formatted by DiffLanguageMatchNumUtils, and the same string is
        // converted back to an int to pick the plural form. A missing count is treated as 0.
        itemDescribeBean.contentStr = StringUtil.deleteSpaceInCN(
            context.resources.getQuantityString(
                R.plurals.Number_of_reservations,
                StringUtil.str2Int(
                    DiffLanguageMatchNumUtils.getDownNum(
                        appInfo?.orderInfo?.num ?: 0L
                    )
                ),
                DiffLanguageMatchNumUtils.getDownNum(
                    appInfo?.orderInfo?.num ?: 0L
                )
            )
        )
        // The reservation description combines formalOnlineDesc with publishTime; the rating and
        // separator are hidden because reserved apps show a count instead of a score.
        itemDescribeBean.descStr =
            ReserveTimeUtil.getFullReserveTime(
                appInfo?.orderInfo?.formalOnlineDesc ?: "", appInfo?.orderInfo?.publishTime ?: ""
            )
        itemDescribeBean.subContentStr = ""
        helper?.setGone(R.id.app_detail_rate_bar, true)
        helper?.setGone(R.id.game_detail_score_num, true)
        helper.getViewOrNull<View>(R.id.vDescribe)?.visibility = View.GONE
        helper.getViewOrNull<View>(R.id.tvDescribeRight)?.visibility = View.GONE
    }

    //开放测试
    private fun innerTestApp(
        itemDescribeBean: ItemDescribeBean,
        appInfo: AppInfoBean?,
        helper: BaseViewHolder
    ) {
        // Test apps show the test tip as the sub text, no count, and a description that is either
        // the test end time or the brief description.
        itemDescribeBean.subContentStr = appInfo?.innerTestInfo?.tip ?: ""
        itemDescribeBean.descStr =
            getBetaAppOverTimeDesc(appInfo?.innerTestInfo?.overTm, appInfo?.briefDesc)
        itemDescribeBean.contentStr = ""
        helper.setGone(R.id.app_detail_rate_bar, true)
            .setGone(R.id.game_detail_score_num, true)
        helper.getViewOrNull<View>(R.id.vDescribe)?.visibility = View.GONE
        helper.getViewOrNull<View>(R.id.tvDescribeRight)?.visibility = View.GONE
    }

    /**
     * A non-empty overTime wins and is formatted into provide_test_end_time. Otherwise the brief
     * is returned, parsed as HTML when HtmlUtil detects markup, and an empty or null brief gives
     * "".
     */
    private fun getBetaAppOverTimeDesc(overTime: String? = "", brief: String?): String {
        var briefDesc: CharSequence? = brief
        if (HtmlUtil.checkHtml(brief)) {
            briefDesc = Html.fromHtml(brief)
        }
        val end = StringUtil.deleteSpaceInCN(
            AppContext.appContext.getString(R.string.provide_test_end_time)
        )
        val betaOverTime = end.format(
            DateTimeUtils.getDateLocalization(
                string = overTime ?: "",
                context = AppContext.appContext
            )
        )
        return if (!overTime.isNullOrEmpty()) {
            betaOverTime
        } else if (!briefDesc.isNullOrEmpty())
            "$briefDesc" else ""
    }

    //一般app
    fun normalApp(
        itemDescribeBean: ItemDescribeBean,
        appInfo: AppInfoBean?,
        helper: BaseViewHolder,
        item: T
    ) {
        // The app info is prepared by TransToAppInfoHelper before its fields are read; the
        // description is briefDesc and the sub text is the category label.
        appInfo?.let {
            TransToAppInfoHelper.initAppInfoBean(it)
        }
        itemDescribeBean.contentStr = ""
        // 分类数据显示
        itemDescribeBean.subContentStr = getClassLabelDesc(item)
        itemDescribeBean.descStr = appInfo?.briefDesc ?: ""
        // The rating is hidden when stars is null or exactly 0f, so an unrated app shows no empty
        // bar.
        if (appInfo?.stars == null || appInfo.stars == 0f) {
            helper.setGone(R.id.app_detail_rate_bar, true)
                .setGone(R.id.game_detail_score_num, true)
        } else {
            helper.setGone(R.id.app_detail_rate_bar, false)
                .setGone(R.id.game_detail_score_num, false)
        }
        helper.getViewOrNull<View>(R.id.vDescribe)?.visibility = View.GONE
        helper.getViewOrNull<View>(R.id.tvDescribeRight)?.visibility = View.GONE
    }

    open fun getDescribeRightText(itemData: T): String {
        return ""
    }

    /**
     * 分类标签展示，快游优先展示快游领域标签
     */
    open fun getClassLabelDesc(itemData: T): String {
        // Returns "" when the item has no app info. Quick games (gameType 1) use their quick-game
        // categories first.
        val cd = java.lang.StringBuilder()
        val appInfo: AppInfoBean = itemData.appInfo ?: return cd.toString()
        // 快应用展示快应用领域标签
        if (appInfo.gameType == 1) {
            if (appInfo.quickGameInfo?.categories != null) {
                cd.append(appInfo.quickGameInfo!!.categories)
            }
        }

        // Without a quick-game label the second- and third-level category names are joined by " ·
        // ", e.g. "Action · Roguelike"; when one is empty only the other is shown.
        if (cd.isEmpty()) {
            val firstClassify = appInfo.secondLevelCategory?.classifyName ?: ""
            val secondClassify = appInfo.thirdLevelCategory?.classifyName ?: ""
            if (firstClassify.isNotEmpty()) {
                cd.append(firstClassify)
                if (secondClassify.isNotEmpty()) {
                    cd.append(" · ").append(secondClassify)
                }
            } else if (secondClassify.isNotEmpty()) {
                cd.append(secondClassify)
            }
        }
        return cd.toString()
    }

    /**
     * A null drawable clears the item background. Otherwise the card divider is hidden on the
     * drawable before it is set.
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
     * Only the bottom margin ever changes; TOP and MIDDLE cards touch their neighbours with zero
     * margins.
     */
    open fun setLayoutParams(
        layoutParams: RecyclerView.LayoutParams,
        itemType: CardType,
        position: Int
    ) {
        val dimsInt =
            context.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle_2).toInt()
        when (itemType) {
            CardType.TOP -> {
                layoutParams.setMargins(0, 0, 0, 0)
            }

            CardType.BOTTOM -> {
                if (needShowBottomMargin()) {
                    // The BOTTOM margin is dropped when the device type is 1 or the device is
                    // foldable and isFold() is false; all other devices get the vertical_middle_2
                    // gap.
                    val mc = if (HonorDeviceUtils.getDeviceType() == 1 || HonorDeviceUtils.isFoldable()) !HonorDeviceUtils.isFold() else false
                    layoutParams.setMargins(0, 0, 0, if (mc) 0 else dimsInt)
                } else {
                    layoutParams.setMargins(0, 0, 0, 0)
                }
            }

            CardType.SINGLE -> {
                if (needShowBottomMargin()) {
                    layoutParams.setMargins(0, 0, 0, dimsInt)
                } else {
                    layoutParams.setMargins(0, 0, 0, 0)
                }
            }

            CardType.MIDDLE -> {
                layoutParams.setMargins(0, 0, 0, 0)
            }

            else -> {}
        }
    }

    //是否需要底部间隙
    open fun needShowBottomMargin(): Boolean {
        return true
    }

    /**
     * No background is used on a multi-column ranking page or for a shared-animation item.
     * Otherwise the card type picks a rounded-corner shape: itemTheme 0 takes the opaque variant
     * and any other theme the translucent one.
     */
    open fun getItemViewBg(item: T): Drawable? {
        return when {
            isPadRankingPage() || item.isSharedAnim -> null
            else -> {
                val bgId = when (item.cardType) {
                    CardType.SINGLE -> {
                        // 单独一个卡片，上下左右圆角
                        if (item.itemTheme == 0) R.drawable.card_layout_single_background
                        else R.drawable.gc_card_layout_single_background_translucent
                    }

                    CardType.TOP -> {
                        if (item.itemTheme == 0) R.drawable.card_layout_top_background
                        else R.drawable.gc_card_layout_top_background_translucent
                    }

                    CardType.BOTTOM -> {
                        if (item.itemTheme == 0) R.drawable.card_layout_bottom_background
                        else R.drawable.gc_card_layout_bottom_background_translucent
                    }

                    CardType.MIDDLE -> {
                        if (item.itemTheme == 0) R.drawable.card_layout_middle_background
                        else R.drawable.gc_card_layout_middle_background_translucent
                    }
                    else -> 0
                }
                // Card types outside the four handled ones map to 0, which yields no background.
                if (bgId != 0) ContextCompat.getDrawable(context, bgId) else null
            }
        }
    }

    private fun setSingleItemCardBg(helper: BaseViewHolder, item: T) {
        // The same LayoutParams object is changed and then assigned back, so the view requests a
        // layout with the new margins.
        val lp = helper.itemView.layoutParams as RecyclerView.LayoutParams
        setLayoutParams(lp, item.cardType, helper.layoutPosition)
        setItemViewDrawable(helper, getItemViewBg(item))
        helper.itemView.layoutParams = lp
    }

    open fun initItemCardBg(helper: BaseViewHolder, item: T) {
        setSingleItemCardBg(helper, item)
    }

    /**
     * Decides whether the top divider line is shown for this holder's position.
     */
    open fun initDividerLine(helper: BaseViewHolder, item: T) {
        val currentPosition = helper.layoutPosition
        if (isPadRankingPage()) {
            // On a multi-column ranking page the first row has no divider. The first row is
            // positions 1–3 (or 1–2 with two columns), or 4–6 / 4–5 when rankStyle is 1 and
            // sizeFilter is above 4. For example, three columns and position 2 hide the line;
            // column counts other than 2 and 3 hide it only at position 1.
            val boolean = when (UIColumnHelper.commCount) {
                3 -> {
                    val listOf: List<Int> = if (item.appInfo?.rankStyle == 1 && item.sizeFilter > 4) {
                        listOf(4, 5, 6)
                    } else {
                        listOf(1, 2, 3)
                    }
                    !listOf.contains(currentPosition)
                }

                2 -> {
                    val listOf: List<Int> = if (item.appInfo?.rankStyle == 1 && item.sizeFilter > 4) {
                        listOf(4, 5)
                    } else {
                        listOf(1, 2)
                    }
                    !listOf.contains(currentPosition)
                }

                else -> {
                    1 != currentPosition
                }
            }
            helper.setGone(R.id.line_view, !boolean)
            return
        } else {
            // Elsewhere the line needs a preceding item of type 5 (this provider's type) or 9944,
            // so the first card after a different block has no line.
            val lastPosition = getAdapter()?.data?.getOrNull(currentPosition - 1) as? AssemblyInfoBean
            val lastType = lastPosition?.itemViewType
            val commCount = UIColumnHelper.commCount
            var isRecommand = false

            val listh = getAdapter()?.data?.getOrNull(0) as? AssemblyInfoBean
            val firstSingleIndex = getFirstSingleLineIndex()

            // When the list starts with type 122, the first row after the first single-line card
            // has no divider. For example, with 2 columns and the first single-line at index 1,
            // position 2 gives (2-1)/2 = 0 (no line) and position 3 gives 1 (line shown).
            if (listh != null && 122 == listh.itemViewType &&
                firstSingleIndex != -1 && (currentPosition - firstSingleIndex) / commCount == 0
            ) {
                isRecommand = true
            }

            if (currentPosition == 0 || (lastType != 5 &&
                        lastType != 9944) || isRecommand
            ) {
                helper.setGone(R.id.line_view, true)
            } else {
                helper.setGone(R.id.line_view, false)
            }
        }
    }

    /**
     * Screen width minus the start and end insets, divided by the column count, or by 1 when
     * moreAssembly is set; e.g. (1200 - 48 - 48) / 2 = 552 px.
     */
    private fun getItemWidth(): Int {
        val commCount = if (moreAssembly) 1 else UIColumnHelper.commCount
        return (UIColumnHelper.screenWidth - UIColumnHelper.startSize - UIColumnHelper.endSize) / commCount
    }

    /**
     * Shows the quick-game subtitle only when its text fits beside the title.
     */
    private fun setQuickGameSubtitle(
        helper: BaseViewHolder,
        item: T
    ) {
        var showSaleDesc = false
        val tvSubtitle = helper.getViewOrNull<HwTextView>(R.id.tv_app_subtitle)
        val btnDownload = helper.getViewOrNull<XProgressButton>(R.id.btn_download)
        val tvTitle = helper.getViewOrNull<HwTextView>(R.id.tv_app_name)

        val saleDesc = item.appInfo?.saleInfo?.subtitleSaleInfos?.firstOrNull()?.saleDesc
        val paintTitle = tvTitle?.paint
        val paintSubtitle = tvSubtitle?.paint

        item.appInfo?.apply {
            if (isQuickGame() && !saleDesc.isNullOrEmpty() && paintSubtitle != null && paintTitle != null) {
                val isDrawable = (tvTitle?.compoundDrawablePadding ?: 0) != 0
                val appName: String = item.appInfo?.name ?: ""
                measuredWidth(btnDownload)
                // The space is the item width minus both middle_2 margins, the 56dp icon, 16dp and
                // 12dp gaps, the title's text width and the button width. The subtitle needs its
                // text width plus 10dp, and it is shown only when that need is strictly smaller
                // than the space.
                val widthTitle = paintTitle.measureText(appName)
                val widthSubtitle = paintSubtitle.measureText(saleDesc) + SizeHelper
                    .getPxFromDp(R.dimen.compat_margin_padding_10dp)
                var subttlViewSpace = getItemWidth() -
                        SizeHelper
                            .getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2) * 2 -
                        SizeHelper
                            .getPxFromDp(R.dimen.compat_width_height_56dp) -
                        SizeHelper
                            .getPxFromDp(R.dimen.compat_margin_padding_16dp) -
                        SizeHelper
                            .getPxFromDp(R.dimen.compat_width_height_12dp) -
                        widthTitle -
                        (btnDownload?.measuredWidth ?: 0)
                // A title icon costs 18dp more, and ranking layouts lose another 36dp (ranking
                // list) or 56dp (horizontal ranking scroll).
                if (isDrawable) {
                    subttlViewSpace -= SizeHelper
                        .getPxFromDp(R.dimen.compat_margin_padding_18dp).toFloat()
                }
                if (isRankingList()) {
                    subttlViewSpace -= SizeHelper
                        .getPxFromDp(R.dimen.compat_margin_padding_36dp).toFloat()
                } else if (isRankingHScroll()) {
                    subttlViewSpace -= SizeHelper
                        .getPxFromDp(R.dimen.compat_margin_padding_56dp).toFloat()
                }
                showSaleDesc = widthSubtitle < subttlViewSpace
                if (showSaleDesc) {
                    tvSubtitle?.text = saleDesc
                    // Immersive cards use white text on the immersive frame, others the red text
                    // on the normal frame.
                    if (isImmersive()) {
                        tvSubtitle?.setTextColor(AppContext.getColor(R.color.game_center_base_white))
                        tvSubtitle?.setBackgroundResource(R.drawable.frame_app_subtitle_immersive)
                    } else {
                        tvSubtitle?.setTextColor(AppContext.getColor(R.color.color_red_f46_p_85))
                        tvSubtitle?.setBackgroundResource(R.drawable.frame_app_subtitle)
                    }
                }
                tvSubtitle?.visibility = if (showSaleDesc) View.VISIBLE else View.GONE
                // The show or hide decision is written into the report fields before returning.
                saveSubtitleReportId(showSaleDesc, item)
                return
            }
        }
        // Reached when the app is not a quick game, has no subtitle text, or either view lacks a
        // paint; the subtitle is then hidden.
        tvSubtitle?.visibility = View.GONE
    }

    /**
     * Records in sellingFilterReason that the subtitle sale was filtered, using the id plus "_2".
     */
    private fun saveSubtitleReportId(isShowSubtitle: Boolean, item: T) {
        //记录不展示原因
        val subtitleSaleId = item.appInfo?.saleInfo?.subtitleSaleInfos?.firstOrNull()?.id?.toString()
        if (!subtitleSaleId.isNullOrEmpty()) {
            val reportSaleId = subtitleSaleId + "_2"
            item.appInfo?.sellingFilterReason?.run {
                // The entry is removed first, so repeated binds never add it twice; e.g.
                // "12_1,34_2" becomes "12_1".
                val reportIndex = this?.split(",")?.filter { it != reportSaleId }
                val filterReason = reportIndex?.joinToString(",")
                item.appInfo?.sellingFilterReason = filterReason
            }
            if (isShowSubtitle) {
                item.appInfo?.saleInfo?.subtitleReportId = subtitleSaleId
            } else {
                // When hidden, the report id is cleared and the entry is appended after any
                // existing reasons. With reasons "12_1" and id 34 the result is "12_1,34_2"; with
                // no reasons it is just "34_2".
                item.appInfo?.saleInfo?.subtitleReportId = null
                item.appInfo?.sellingFilterReason =
                    listOf(item.appInfo?.sellingFilterReason, reportSaleId)
                        .filter { !it.isNullOrEmpty() }
                        .joinToString(",")
            }

        } else {
            GCLog.d(TAG, "subtitleSaleId is null or empty")
        }
    }

    /**
     * Type 5 is the same value initDividerLine checks on the previous item, so consecutive cards
     * of this provider show dividers between them.
     */
    override val itemViewType: Int
        get() = 5

    /**
     * 查找第一个单排卡片的坐标
     */
    private fun getFirstSingleLineIndex(): Int {
        // Returns the adapter index of the first SINGLE_LINE item, or -1 when there is none or no
        // adapter.
        getAdapter()?.data?.forEachIndexed { index, bean ->
            if (bean.itemViewType == AssemblyItemTypes.SINGLE_LINE) {
                return index
            }
        }
        return -1
    }

    private fun isCommon(): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_COM.code
    }

    fun isRankingList(): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code
    }


    /**
     * True only on the ranking list page with more than one column.
     */
    private fun isPadRankingPage(): Boolean {
        return pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code &&
                UIColumnHelper.commCount != 1
    }

    fun isRankingHScroll(): Boolean {
        return itemViewType == AssemblyItemTypes.RANKING_HORIZONTAL_SCROLL
    }


    /**
     * Shows the first vertical-icon sale text as a fire label over the icon. It shows only when
     * the provider allows selling points, the text is non-empty and the icon's layout width is at
     * least 56dp.
     */
    open fun setFireMark(
        viewHolder: BaseViewHolder,
        item: T
    ) {
        val fireMark = viewHolder.getViewOrNull<TextView>(R.id.fire_corner_mark)
        if (fireMark != null) {
            val sellingPointInfos =
                item.appInfo?.saleInfo?.verticalIconSaleInfos
            // 获取第一个元素的saleDesc，如果不存在则为null
            val sellPointText = sellingPointInfos?.getOrNull(0)?.saleDesc
            // 获取第一个元素的id，如果不存在则返回null
            val showId = sellingPointInfos?.getOrNull(0)?.id

            // 判断卖点文本是否为空或长度为0
            val isSellPointEmpty = sellPointText == null || (
                    sellPointText is CharSequence && sellPointText.isEmpty()
                    )

            if (mNeedShowSellingPointLayout && !isSellPointEmpty) {

                // 1. 获取app icon的布局宽度
                val appIconWidth =
                    viewHolder.getView<HwImageView>(R.id.iv_app_icon).layoutParams.width

                // 2. 判断icon大小是否大于等于56dp
                if (appIconWidth >= dp56) {
                    // 3. 显示控件并设置文本
                    fireMark.visibility = View.VISIBLE
                    fireMark.text = sellPointText

                    // 4. 设置padding为背景图的内部padding
                    val paddingRect = Rect()
                    // A background with inner padding (such as a nine-patch) passes it on to the
                    // text; with no background the Rect stays zero and so does the padding.
                    fireMark.background?.getPadding(paddingRect)
                    fireMark.setPadding(
                        paddingRect.left,
                        paddingRect.top,
                        paddingRect.right,
                        paddingRect.bottom
                    )
                    // The shown sale id is kept for reporting. The regular corner image and corner
                    // mark are hidden so they do not overlap the label.
                    item.appInfo?.cornerSaleShowId = showId?.toString()
                    viewHolder.setGone(R.id.iv_corner, true)
                    viewHolder
                        .getViewOrNull<View>(R.id.layout_provider_content)
                        ?.let { IconShowHelper.hideCornerMark(it) }
                } else {
                    // When the icon is too small the label is dropped along with both stored
                    // selling-point infos, and the dynamic selling-point container is hidden.
                    item.appInfo?.cornerSaleShowId = null
                    item.appInfo?.sellingPointInfo1 = null
                    item.appInfo?.sellingPointInfo2 = null
                    fireMark.visibility = View.GONE
                    hideSellingPointType(viewHolder, isDynamicSellingPointType = true)
                }
            } else {
                item.appInfo?.cornerSaleShowId = null
                fireMark.visibility = View.GONE
            }
        }
    }

    open fun setSmallCardSubTile(viewHolder: BaseViewHolder, item: T) {
    }

    /**
     * An empty description removes tv_desc; otherwise it shows descStr.
     */
    private fun showDesc(helper: BaseViewHolder, itemDescribeBean: ItemDescribeBean) {
        if (itemDescribeBean.descStr.isEmpty()) {
            helper.setGone(R.id.tv_desc, true)
        } else {
            helper.setGone(R.id.tv_desc, false)
            helper.setText(R.id.tv_desc, itemDescribeBean.descStr)
        }
    }

    /**
     * 是否需要按压
     * @return Boolean
     */
    override fun isNeedPressing(): Boolean {
        return false
    }

    // 静态卖点样式，传递类型5的卖点信息
    private fun showStaticSellingPointData(appInfo: AppInfoBean?, helper: BaseViewHolder) {
        // The static container is inflated on demand; its style follows itemStyle (any non-zero
        // value is immersive), and the data is passed with item type 5.
        val sellingPointLayout = getSellingPointView(helper, isDynamicSellingPointType = false)
        (sellingPointLayout as? SellingPointLayout)?.run {
            visibility = View.VISIBLE

            setImmersiveStyle(itemStyle != 0)
            setData(
                appInfo = appInfo,
                itemType = 5,
                view = helper.itemView
            )
        }
    }

    /**
     * The dynamic layout gets the brief-introduction sale list and the computed maximum width. Its
     * callback decides the final state: true means the points cannot be shown, so the layout hides
     * and the description returns; false hides tv_desc.
     */
    open fun showDynamicSellingPointData(
        viewHolder: BaseViewHolder,
        item: T,
        sellPointMaxWidth: Int,
        itemDescribeBean: ItemDescribeBean
    ) {
        val sellingPointLayout = getSellingPointView(viewHolder, isDynamicSellingPointType = true)
        (sellingPointLayout as? SellingPointNewTypeLayout)?.run {
            visibility = View.VISIBLE
            setData(
                appInfo = item.appInfo,
                saleInfos = item.appInfo?.saleInfo?.briefIntroductionSaleInfos,
                maxWidth = sellPointMaxWidth,
                isImmersive = isImmersive()
            ) { isShowDesc ->
                // 卖点无法展示时回退为简介
                if (isShowDesc) {
                    visibility = View.GONE
                    showDesc(viewHolder, itemDescribeBean)
                } else {
                    visibility = View.VISIBLE
                    viewHolder.setGone(R.id.tv_desc, true)
                }
            }
        }
    }

    fun getSellingPointView(
        viewHolder: BaseViewHolder,
        isDynamicSellingPointType: Boolean
    ): LinearLayout? {
        // Looks up the container first. If it is absent, the matching ViewStub is inflated and the
        // result gets a vertical_small top margin.
        var sellingPointLayout =
            viewHolder.getViewOrNull<LinearLayout>(
                if (isDynamicSellingPointType) R.id.selling_point_new_type_container else R.id.selling_point_container
            )

        if (sellingPointLayout == null) {
            sellingPointLayout =
                viewHolder.getViewOrNull<ViewStub>(
                    if (isDynamicSellingPointType) R.id.view_stub_selling_point_new else R.id.view_stub_selling_point_old
                )?.inflate() as? LinearLayout
            val marginParamsLayout =
                (sellingPointLayout?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    setMargins(0, SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_small), 0, 0)
                }
            sellingPointLayout?.layoutParams = marginParamsLayout
        }

        // Null when neither container nor stub exists or the inflated root is not a LinearLayout.
        return sellingPointLayout
    }

    /**
     * Only hides a container that already exists and never inflates a stub, so calling it on a
     * fresh holder costs nothing.
     */
    fun hideSellingPointType(viewHolder: BaseViewHolder, isDynamicSellingPointType: Boolean) {
        viewHolder.getViewOrNull<LinearLayout>(
            if (isDynamicSellingPointType) R.id.selling_point_new_type_container else R.id.selling_point_container
        )?.visibility = View.GONE
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: T) {
        super.initItemTheme(viewHolder, item)
        // The immersive helper is applied first, with the theme-2 flag; the when block then sets
        // colours per theme, and the open-button immersive colour is applied last.
        CommonImmersiveProviderUtils.setSingleLineItemProvider(viewHolder, itemStyle, item.itemTheme == 2)
        when (item.itemTheme) {
            0 -> {
                var downLoadBtn = viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                //需要单独处理沉浸式
                val imColor = getImmersiveBtnColor()
                // A non-zero immersive button colour switches the button to a custom style. Its
                // tints are the colour at alpha 0.1 and 0.2, and 0.38 while installing; the score
                // text and star bar take the colour through an SRC_IN filter. Zero restores the
                // default button and the game_accent tint.
                if (imColor != 0) {
                    downLoadBtn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_CUSTOM)
                    downLoadBtn?.initCustomStyleColor(
                        ColorUtils.setAlphaComponent(imColor, 0.1f),
                        ColorUtils.setAlphaComponent(imColor, 0.2f),
                        0,
                        ColorUtils.setAlphaComponent(imColor, 0.2f),
                        imColor,
                        AppContext.getColor(R.color.magic_color_text_primary),
                        AppContext.getColor(R.color.game_center_base_white),
                        imColor
                    )
                    downLoadBtn?.setCustomStyleColor(
                        DownloadStatus.INSTALLING.status,
                        ColorUtils.setAlphaComponent(imColor, 0.38f),
                        AppContext.getColor(R.color.common_color_white),
                        AppContext.getColor(R.color.installing_btn_color)
                    )
                    downLoadBtn?.refreshCustomStyleColor()
                    viewHolder.getViewOrNull<HwTextView>(R.id.game_detail_score_num)?.setTextColor(imColor)
                    val bar = viewHolder.getViewOrNull<HwImageView>(R.id.app_detail_rate_bar)
                    bar?.run {
                        colorFilter =
                            PorterDuffColorFilter(imColor, PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    downLoadBtn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_DEFAULT)
                    viewHolder.getViewOrNull<HwTextView>(R.id.game_detail_score_num)
                        ?.setTextColor(AppContext.getColor(R.color.game_accent))
                    val bar = viewHolder.getViewOrNull<HwImageView>(R.id.app_detail_rate_bar)
                    bar?.run {
                        colorFilter =
                            PorterDuffColorFilter(AppContext.getColor(R.color.game_accent), PorterDuff.Mode.SRC_IN)
                    }
                }
                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.magic_text_primary)
            }
            2 -> {
                // Theme 2 uses the white open-button style and a white title; theme 1 uses the
                // light cover button and a black title.
                CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleDefaultColor(
                    viewHolder,
                    getImmersiveColor()
                )
                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.game_center_base_white)
            }
            1 -> {
                val downLoadBtn = viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)
                downLoadBtn?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_COVER_LIGHT)
                viewHolder.setTextColorRes(R.id.tv_app_name, R.color.game_center_base_black)
            }
        }
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleImmersiveColor(
            viewHolder,
            isImmersive(),
            getImmersiveColor()
        )
    }

    /**
     * Rank medals appear only when riseVal is 1; otherwise both rank views are hidden.
     */
    open fun initRankingView(helper: BaseViewHolder, item: AssemblyInfoBean?) {
        if (item?.appInfo?.riseVal == 1) {
            // 榜单标识
            val layoutPosition = helper.layoutPosition
            if (isRankingList()) {
                // On the ranking list page positions are 1-based: position 2 shows ic_ranking_two
                // and position 5 shows "5". Other pages are 0-based: position 2 shows
                // ic_ranking_three and position 5 shows "6".
                if (layoutPosition in 1..3) {
                    helper.setVisible(R.id.iv_ranking, true)
                        .setImageResource(R.id.iv_ranking, rankRes[layoutPosition - 1])
                        .setGone(R.id.tv_ranking, true)
                } else {
                    helper.setVisible(R.id.iv_ranking, false)
                        .setGone(R.id.tv_ranking, false)
                        .setText(R.id.tv_ranking, "$layoutPosition")
                }
                return
            } else {
                if (layoutPosition < 3) {
                    helper.setVisible(R.id.iv_ranking, true)
                        .setImageResource(R.id.iv_ranking, rankRes[layoutPosition])
                        .setGone(R.id.tv_ranking, true)
                } else {
                    helper.setVisible(R.id.iv_ranking, false)
                        .setGone(R.id.tv_ranking, false)
                        .setText(R.id.tv_ranking, "${layoutPosition + 1}")
                }
                return
            }
        }
        helper.getViewOrNull<View>(R.id.iv_ranking)?.visibility = View.GONE
        helper.getViewOrNull<View>(R.id.tv_ranking)?.visibility = View.GONE
    }

    companion object {
        const val TAG = "SingleLineItemProvider"
        const val TOP = "TOP"
        /**
         * Index 0 to 2 map to the first, second and third medals; initRankingView indexes into
         * them.
         */
        val rankRes =
            arrayListOf(R.drawable.ic_ranking_one, R.drawable.ic_ranking_two, R.drawable.ic_ranking_three)
    }

    /**
     * A partial update refreshes the card margins and background; a progress update also the
     * install button.
     */
    override fun convert(viewHolder: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(viewHolder, item, payloads)
        initItemCardBg(viewHolder, item)
        // The "payloads_progress" marker refreshes only the button text from the app info, leaving
        // the rest of the card as bound.
        if (payloads.contains("payloads_progress")) {
            viewHolder.getView<XProgressButton>(R.id.btn_download).setText(item.appInfo)
        }
    }
}
