/*
 * Binds one card of a three-card top-ranking row: it sizes the card from the screen width and the
 * card's layout position, picks a background image and gradient colors, loads the app icon, and
 * fills rating, download or reservation text according to the app's type. convert drives the whole
 * bind and first records the screen type and card size in provider-wide fields. The background
 * helpers called after it read those fields, so that order must hold. Texts for the info line and
 * the description are gathered in an ItemDescribeBean by one of three helpers and then written to
 * the views. After layout, posted callbacks check whether the text block or the description
 * overlaps the download button and shrink or hide them.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.annotation.SuppressLint
import unnamed.LogRegistryHelper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.palette.graphics.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.RankStyleInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.FontCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.MiscHelperUtils
import unnamed.MiscHelpers

/**
 * 排行榜 top 卡 -Provider
 */
class TopRankCardItemProvider<T : AssemblyInfoBean>(val layout: Int = R.layout.item_rank_top_three,
                                                    val pageType: Int? = -1) : BaseMainPageAssemblyItemProvider<T>() {
    /**
     * Tag for the palette-color log lines written in setBackGroundColor.
     */
    val TAG: String = "TopRankCardItemProvider"
    /**
     * Pixel value of 40dp. initPhoneItemHigh subtracts it once from the usable width before
     * splitting that width into three card widths.
     */
    private val dp_40 = SizeHelper.dp2px(40f)
    private val dp_12 = SizeHelper.dp2px(12f)
    private val dp_4 = SizeHelper.dp2px(4f)
    private val dp_16 = SizeHelper.dp2px(16f)

    /**
     * Divisors used in initPhoneItemHigh to turn a card width into a height. convert picks the
     * phone, fold or landscape-tablet value from the column type, so a larger divisor gives a
     * flatter card for the same width.
     */
    private val PHONE_SCREEN_HIGH = 104
    private val FOLD_SCREEN_HIGH = 207
    private val TABLE_SCREEN_LAND_HIGH = 328
    private val TABLE_SCREEN_PORT_HIGH = 200
    /**
     * Size of the most recently bound card. initPhoneItemHigh writes it and
     * setBackGroundLoadToImageView reads it as the Glide target size. It is shared by every holder
     * this provider binds, so it only reflects the card being bound at that moment.
     */
    private var cardWidth = 0
    private var cardHeight = 0
    /**
     * Gradient styles for getGradientDrawableStartBottomOrLift: ONE is a flat fill, TWO a
     * horizontal fade, and THREE a bottom-to-top fade over three stops.
     */
    val CARD_SOLID_TYPE_ONE = 1
    val CARD_SOLID_TYPE_TWO = 2
    val CARD_SOLID_TYPE_THREE = 3
    /**
     * Collects the texts for one bind. contentStr and subContentStr are joined into
     * tv_download_info, and descStr goes to tv_desc only for reserved apps. Every field starts
     * empty, so any field a helper does not set stays blank.
     */
    private class ItemDescribeBean {
        var contentStr: String = ""
        var subContentStr: String = ""
        var descStr: CharSequence = ""
    }

    /**
     * 判断当前屏幕类型
     */
    private var currentScreenType = 1
    /**
     * Screen-type codes that convert stores in currentScreenType from the column type.
     * setBackGroundImage and the posted overlap check read that field, so it must be set before
     * them in each bind.
     */
    private val CURRENT_SCREEN_TYPE_PHONE = 1
    private val CURRENT_SCREEN_TYPE_FOLD = 2
    private val CURRENT_SCREEN_TYPE_PAD = 3


    //排行卡片位置
    private val CARD_ITEM_POSTION_ONE = 1
    /**
     * Layout positions 1 to 3 are the three top cards. Position 2 is the middle card and gets the
     * taller height ratio and the first-place badge.
     */
    private val CARD_ITEM_POSTION_TWO = 2
    private val CARD_ITEM_POSTION_THREE = 3


    //card 高度比例
    private val Card_ITEM_POSTION_MIDDLE_HEIGH = 136
    private val Card_ITEM_POSTION_RIGHT_HEIGH = 128

    /**
     * Badge drawables indexed by layout position minus 1. Position 1 gets the second-place badge,
     * position 2 the first-place badge and position 3 the third-place badge, which puts the winner
     * in the middle.
     */
    val rankRes = arrayListOf(R.drawable.ic_ranking_two,
        R.drawable.ic_ranking_one,
        R.drawable.ic_ranking_three
    )



    /**
     * Returns the layout passed to the constructor, which defaults to item_rank_top_three.
     */
    override val layoutId: Int get() {
        return layout
    }

    /**
     * Fixed view type under which the adapter routes items to this provider.
     */
    override val itemViewType: Int get() {
        return 129
    }

    // 是否支持按压效果
    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * Callback when the ViewHolder is created.
     *
     * @param viewHolder The view holder.
     * @param viewType The view type.
     */

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The pressed touch listener is attached here instead of in convert, so it runs once per
        // created holder rather than on every bind.
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
    }

    override fun convert(viewHolder: BaseViewHolder, item: T) {
        super.convert(viewHolder, item)
        val rankStyleInfoVOList = item.rankStyleInfoVOList
        // Column types 0, 1 and 2 map to phone, fold and tablet. Any other value skips sizing and
        // leaves currentScreenType at the value from the previous bind. Sizing must run before
        // setBackGroundImage, which needs the screen type, and before the background load, which
        // needs cardWidth and cardHeight.
        when(UIColumnHelper.getColumnType()) {
            0-> { currentScreenType = CURRENT_SCREEN_TYPE_PHONE
                initPhoneItemHigh(viewHolder, item, PHONE_SCREEN_HIGH, currentScreenType)}
            1-> {currentScreenType = CURRENT_SCREEN_TYPE_FOLD
                initPhoneItemHigh(viewHolder, item, FOLD_SCREEN_HIGH, currentScreenType) }
            2-> {currentScreenType = CURRENT_SCREEN_TYPE_PAD
                initPhoneItemHigh(viewHolder, item, TABLE_SCREEN_LAND_HIGH, currentScreenType)}
        }
        val appInfo = item.appInfo
        setBackGroundImage(viewHolder, appInfo, rankStyleInfoVOList)
        setBackGroundColor(viewHolder, appInfo)
        initRankingView(viewHolder, item)
        val iconUrlInfo = IconShowHelper.getIconUrl(appInfo)
        // The memory-cache flag comes from isSkipMemoryCache when that is non-null, otherwise from
        // the item. Because isSkipMemoryCache returns null here, the item's flag decides.
        GlideHelper.loadImage(
            context,
            viewHolder.getView<ImageView>(R.id.iv_app_icon),
            iconUrlInfo.url,
            0,
            0,
            0,
            intArrayOf(),
            true,
            iconUrlInfo.isWebpDynamic,
            isSkipMemoryCache() ?: item.isDynamicPictureSkipMemoryCache
        )
        // With no app info the icon view is hidden. The quick-game mark is shown only when
        // gameType is 1.
        viewHolder.setGone(R.id.iv_app_icon, appInfo == null)
        val isQuickGame = appInfo?.gameType == 1
        viewHolder.getViewOrNull<View>(R.id.quick_game_corner_mark)?.run {
            visibility = if (isQuickGame) View.VISIBLE else View.GONE
        }

        val itemDescribeBean: ItemDescribeBean = ItemDescribeBean()
        // Chooses how to fill itemDescribeBean by proType. Types 6 and 67 take the inner-test
        // texts and 7 takes the reservation texts. Other types, and a null appInfo, are checked
        // for pre-download before falling back to the normal texts.
        when (appInfo?.proType) {
            6, 67 -> {
                innerTestApp(itemDescribeBean, appInfo, viewHolder)

            }
            7 -> {

                reserveApp(itemDescribeBean, appInfo, viewHolder)

            }
            else -> {
                // A pre-download app reuses the reservation texts, but its description is replaced
                // by effectTime, or by the stay_tuned string when effectTime is null.
                if (AppType.isPreDownloadApp(appInfo))
                {
                    reserveApp(itemDescribeBean, appInfo, viewHolder)
                    itemDescribeBean.descStr = appInfo?.effectTime ?: AppContext.appContext.getString(R.string.stay_tuned)

                } else {
                    normalApp(itemDescribeBean, appInfo, viewHolder, item)
                }
            }
        }
        //分数详情
        viewHolder.setText(
            R.id.card_game_detail_score_num,
            appInfo?.stars?.toString() ?: ""
        )
        // On the ranking-list page, a node-reserve app overrides what the branch above set. The
        // category label becomes the info line, the node's online time becomes the description,
        // and the rating is hidden. This runs after the score text is set, so the hide wins.
        appInfo?.let {
            if (it.isNodeReserve() && isRankingList()) {
                itemDescribeBean.subContentStr = getClassLabelDesc(item)
                itemDescribeBean.contentStr = ""
                itemDescribeBean.descStr =  ReserveTimeUtil.getFullReserveTime(it.appNodeInfo?.briefOnlineDesc
                    ?:"",it.appNodeInfo?.onlineTime?.toString() ?: "")
                viewHolder.setGone(R.id.card_app_detail_rate_bar, true)
                    .setGone(R.id.card_game_detail_score_num, true)
            }
        }

        // When contentStr is empty the info line shows only subContentStr; otherwise it shows both
        // joined by two spaces. For example, a reservation count with an empty subContentStr shows
        // the count followed by two trailing spaces. The view is gone when both strings are empty.
        if (itemDescribeBean.contentStr.isEmpty()) {
            viewHolder.setText(R.id.tv_download_info, itemDescribeBean.subContentStr)
        } else {
            viewHolder.setText(
                R.id.tv_download_info,
                itemDescribeBean.contentStr + "  " + itemDescribeBean.subContentStr
            )
        }
        viewHolder.setGone(
            R.id.tv_download_info,
            itemDescribeBean.subContentStr.isEmpty() && itemDescribeBean.contentStr.isEmpty()
        )

        // Clears any compound drawables and padding that a recycled view may still carry from an
        // earlier bind.
        viewHolder.getViewOrNull<HwTextView>(R.id.tv_app_name)?.apply {
            text = appInfo?.name
            setCompoundDrawables(null, null, null, null)
            compoundDrawablePadding = 0
        }

        // 游戏详情顶部布局
        val gameDetailTopLayout: LinearLayout? = viewHolder.getViewOrNull(R.id.ll_game_detail_top)
        // 预约描述文本
        val preDesc: HwTextView? = viewHolder.getViewOrNull(R.id.tv_desc)
        // 预约按钮
        val baseCircleProgressButton: XProgressButton? = viewHolder.getViewOrNull(R.id.btn_download)

        // Default top margin for the text block. Reserved apps replace it below, and the posted
        // overlap check captures it and reapplies it when there is no overlap.
        var paramsTextTopMargin = AppContext.getDimensionPixelOffset(R.dimen.dp_4)
        preDesc?.visibility = View.GONE
        // The description is shown only when descStr is non-empty and proType equals
        // AppType.APP_TYPE_RESRVED. With a changed font scale it is hidden again. Otherwise the
        // block's top margin is tightened and both text lines drop to 11sp.
        if (itemDescribeBean.descStr.isNotEmpty() && (appInfo?.proType == AppType.APP_TYPE_RESRVED)) {
            preDesc?.visibility = View.VISIBLE
            preDesc?.text = itemDescribeBean.descStr
            preDesc?.textSize = 11f
            if (FontCompatUtils.shouldChangeFontScale(AppContext.appContext.resources.configuration)) {
                preDesc?.visibility = View.GONE
            } else {
                val layoutParample = gameDetailTopLayout?.layoutParams as ViewGroup.MarginLayoutParams
                paramsTextTopMargin = AppContext.getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_xsmall)
                layoutParample.topMargin = paramsTextTopMargin
                gameDetailTopLayout?.layoutParams = layoutParample
                viewHolder.getViewOrNull<HwTextView>(R.id.tv_download_info)?.textSize = 11f
            }
        }

        // 顶部信息与按钮重叠时收起顶部间距，手机上直接隐藏
        gameDetailTopLayout?.post {
            // The nested posts wait until both the text block and the button have been laid out,
            // so top and height hold measured values. If the button's top lies above the block's
            // bottom, they overlap: the block's margin goes to 0 and, on phones, the block is
            // hidden; on other screens the button's bottom margin shrinks to dp_8. Without
            // overlap, the else branch restores visibility and margins, which matters because
            // holders are recycled.
            baseCircleProgressButton?.post {
                val topLayoutParams = gameDetailTopLayout.layoutParams as ViewGroup.MarginLayoutParams
                val buttonParams = baseCircleProgressButton.layoutParams as ViewGroup.MarginLayoutParams
                if (baseCircleProgressButton.top < gameDetailTopLayout.top + gameDetailTopLayout.height) {
                    topLayoutParams.topMargin = 0
                    if (currentScreenType == CURRENT_SCREEN_TYPE_PHONE) {
                        gameDetailTopLayout.visibility = View.GONE
                    } else {
                        buttonParams.bottomMargin = AppContext.getDimensionPixelOffset(R.dimen.dp_8)
                    }
                } else {
                    gameDetailTopLayout.visibility = View.VISIBLE
                    topLayoutParams.topMargin = paramsTextTopMargin
                    buttonParams.bottomMargin = AppContext.getDimensionPixelOffset(R.dimen.dp_12)
                }
                gameDetailTopLayout.layoutParams = topLayoutParams
                baseCircleProgressButton.layoutParams = buttonParams
            }
        }

        // 预约描述与按钮重叠时隐藏描述
        preDesc?.post {
            // The same post-layout test for the description hides it when the button's top is
            // above its bottom edge. It is never made visible again here; the visibility reset
            // before the reserved-app check does that on the next bind.
            baseCircleProgressButton?.post {
                if (baseCircleProgressButton.top < preDesc.top + preDesc.height) {
                    preDesc.visibility = View.GONE
                }
            }
        }

    }




    /**
     * 根据排行位置获取对应背景图资源
     */
    private fun getIndexImage(index:Int,helper: BaseViewHolder,rankStyleInfoVOList: ArrayList<RankStyleInfoBean>?) {
        // Loads the style entry at the given index as the default background. A null list or a
        // null headImageUrl loads nothing, but in a non-null list ArrayList.get still needs that
        // index to exist.
        rankStyleInfoVOList?.get(index)?.headImageUrl?.let {
            setBackGroundLoadToImageView(
                helper,
                it
            )
        }
    }

    /**
     * 初始化手机上排行榜卡片的高
     */
    private fun initPhoneItemHigh(helper: BaseViewHolder, item: T, high:Int,currentScreenType:Int) {

        // On phones the shorter screen side is used, so the card width does not change with
        // orientation. Fold and tablet use the current width.
        val screenWidth = SizeHelper.getScreenWidth()
        val screendHeight = SizeHelper.getScreenHeight()
        var minScreendWidth = screenWidth
        if (currentScreenType == CURRENT_SCREEN_TYPE_PHONE){
            minScreendWidth = minOf(screenWidth,screendHeight)
        }
        //屏幕宽度减去 头部和尾部间距，和卡片中间间距
        val position = helper.layoutPosition
        //屏幕内容布局
        val layoutProCont: RelativeLayout? = helper.getViewOrNull(R.id.layout_provider_content)
        //排行榜卡片布局
        val flTopCard: ConstraintLayout? = helper.getViewOrNull(R.id.cl_top_game_card)
        // Worked example: with a 1080px shorter side and dp_40 at 120px, each card is (1080 - 120)
        // / 3 = 320px wide. On a phone (divisor 104) the middle card is 136 * 320 / 104 = 418px
        // high and a side card 128 * 320 / 104 = 393px, with integer division truncating after the
        // multiply.
        val itemCardWidth = ((minScreendWidth - dp_40) / 3)
        var cardParams = flTopCard?.layoutParams
        // Positions other than 1, 2 or 3 fall back to the side-card ratio.
        var itemHeight = (if (position == CARD_ITEM_POSTION_ONE || position == CARD_ITEM_POSTION_THREE) {
            Card_ITEM_POSTION_RIGHT_HEIGH
        } else if (position == CARD_ITEM_POSTION_TWO) {

            Card_ITEM_POSTION_MIDDLE_HEIGH
        } else {

            Card_ITEM_POSTION_RIGHT_HEIGH
        }) * itemCardWidth / high
        cardHeight = itemHeight

        // The width is applied in a posted runnable, while the height is set on the same params
        // object right away. So the height takes effect with the requestLayout calls below, and
        // the width only after the current pass.
        flTopCard?.post {
            cardParams?.width = itemCardWidth
            flTopCard.layoutParams = cardParams
        }
        // cardWidth and cardHeight are stored for the background image load that convert triggers
        // next.
        cardWidth = itemCardWidth
        cardParams?.height = cardHeight
        flTopCard?.requestLayout()
        layoutProCont?.requestLayout()
    }

    private fun innerTestApp(
        itemDescribeBean: ItemDescribeBean,
        appInfo: AppInfoBean?,
        helper: BaseViewHolder
    ) {
        // Inner-test card: the tip is the info line, the test's localized end time is formatted
        // into provide_test_end_time as the description, and the rating is hidden.
        itemDescribeBean.subContentStr = appInfo?.innerTestInfo?.tip ?: ""
        itemDescribeBean.descStr = String.format(
            StringUtil.deleteSpaceInCN(AppContext.appContext.getString(R.string.provide_test_end_time)),
            DateTimeUtils.getDateLocalization(
                appInfo?.innerTestInfo?.overTm ?: "",
                AppContext.appContext
            )
        )
        itemDescribeBean.contentStr = ""
        helper.setGone(R.id.card_app_detail_rate_bar, true)
            .setGone(R.id.card_game_detail_score_num, true)
    }

    private fun normalApp(
        itemDescribeBean: ItemDescribeBean,
        appInfo: AppInfoBean?,
        helper: BaseViewHolder,
        item: T,
    ) {
        // Normal card: the category label is the info line and briefDesc is the description. The
        // rating bar and score are shown only when stars is not 0.
        appInfo?.let { TransToAppInfoHelper.initAppInfoBean(it) }
        itemDescribeBean.contentStr =""
        itemDescribeBean.subContentStr = getClassLabelDesc(item)
        itemDescribeBean.descStr = appInfo?.briefDesc ?: ""
        if (appInfo != null && appInfo.stars != 0.0f) {
            helper.setGone(R.id.card_app_detail_rate_bar, false)
                .setGone(R.id.card_game_detail_score_num, false)
        } else {
            helper.setGone(R.id.card_app_detail_rate_bar, true)
                .setGone(R.id.card_game_detail_score_num, true)
        }
    }

    private fun reserveApp(
        itemDescribeBean: ItemDescribeBean,
        appInfo: AppInfoBean?,
        helper: BaseViewHolder
    ) {
        // The reservation number from orderInfo (0 when absent) goes through getDownNum. The
        // result both picks the plural form via str2Int and fills the placeholder, so the plural
        // quantity follows the same value as the text.
        val downNum = DiffLanguageMatchNumUtils.getDownNum(
            appInfo?.orderInfo?.num
                ?: 0L
        )
        itemDescribeBean.contentStr = StringUtil.deleteSpaceInCN(
            context.resources.getQuantityString(
                R.plurals.Number_of_reservations,
                StringUtil.str2Int(downNum),
                downNum
            )
        )
        // The description is built from the formal online text and the publish time. There is no
        // category label and no rating.
        itemDescribeBean.descStr =  ReserveTimeUtil.getFullReserveTime(appInfo?.orderInfo?.formalOnlineDesc
            ?:"",appInfo?.orderInfo?.publishTime?:"")
        itemDescribeBean.subContentStr = ""
        helper.setGone(R.id.card_app_detail_rate_bar, true)
            .setGone(R.id.card_game_detail_score_num, true)
    }

    private fun setBackGroundColor(helper: BaseViewHolder, appInfo: AppInfoBean?) {
        val includePort: View? = helper.getViewOrNull(R.id.include_top_gradation_port)
        val includeLand: View? = helper.getViewOrNull(R.id.include_top_gradation_land)
        val baseCircleProgressButton: XProgressButton? = helper.getViewOrNull(R.id.btn_download)
        val bgCardColor = appInfo?.bgCardColor
        // A bgCardColor must be a string that Color.parseColor accepts. It colors both gradient
        // overlays and the button's install text at once, without waiting on any callback.
        if (!bgCardColor.isNullOrEmpty()) {
            includeLand?.visibility = View.VISIBLE
            includePort?.visibility = View.VISIBLE
            val color = Color.parseColor(bgCardColor)
            baseCircleProgressButton?.setInstallWhiteTextColor(color)
            baseCircleProgressButton?.setText(appInfo)
            includePort?.background = getGradientDrawableStartBottomOrLift(
                color,
                SizeHelper.dp2px(12F),
                CARD_SOLID_TYPE_THREE
            )
            includeLand?.background = getGradientDrawableStartBottomOrLift(
                color,
                SizeHelper.dp2px(12F),
                CARD_SOLID_TYPE_TWO
            )
        } else {
            // Without bgCardColor, the dark-vibrant palette color of the icon is extracted
            // asynchronously and applied in the callback. A result of 0 is treated as no color and
            // only logged, which leaves the overlays as they were.
            PaletteForHeaderImageHelper.onImageMainColorFromUrl(
                IconShowHelper.getIconUrl(appInfo).url,
                object : onColorListener {
                    override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                        if (bgColor != 0) {
                            // Without a card image only the portrait overlay is shown, as a flat
                            // fill. With a card image both overlays get fades, so the image shows
                            // through.
                            if (appInfo?.cardImageUrl.isNullOrEmpty()) {
                                includeLand?.visibility = View.GONE
                                includePort?.visibility = View.VISIBLE
                                includePort?.background =
                                    getGradientDrawableStartBottomOrLift(
                                        bgColor,
                                        SizeHelper.dp2px(12F),
                                        CARD_SOLID_TYPE_ONE
                                    )
                            } else {
                                includeLand?.visibility = View.VISIBLE
                                includePort?.visibility = View.VISIBLE
                                includePort?.background =
                                    getGradientDrawableStartBottomOrLift(
                                        bgColor,
                                        SizeHelper.dp2px(12F),
                                        CARD_SOLID_TYPE_THREE
                                    )
                                includeLand?.background =
                                    getGradientDrawableStartBottomOrLift(
                                        bgColor,
                                        SizeHelper.dp2px(12F),
                                        CARD_SOLID_TYPE_TWO
                                    )
                            }
                            baseCircleProgressButton?.setInstallWhiteTextColor(bgColor)
                            baseCircleProgressButton?.setText(appInfo)
                        } else {
                            MiscHelperUtils.logInfoInteger("bgColor:",bgColor,TAG)
                        }
                    }

                    override fun onError(msg: String) {
                        GCLog.i(TAG, "bgColor:$msg")
                    }

                },Target.DARK_VIBRANT)
        }
    }
    /**
     * 设置卡片的背景图资源
     */
    private fun setBackGroundImage(
        helper: BaseViewHolder,
        appInfo: AppInfoBean?,
        rankStyleInfoVOList: ArrayList<RankStyleInfoBean>?
    ) {
        // Without a cardImageUrl, the head image comes from rankStyleInfoVOList, indexed by card
        // and screen type. The middle card (position 2) uses indexes 0-2, position 1 uses 3-5 and
        // position 3 uses 6-8, with phone, fold and pad adding 0, 1 and 2. For example, position 3
        // on a fold reads index 7. With a cardImageUrl, that image is loaded into the other image
        // view.
        val position = helper.layoutPosition
        if (appInfo?.cardImageUrl.isNullOrEmpty()) {
            if (currentScreenType == CURRENT_SCREEN_TYPE_PAD) {
                if (position == CARD_ITEM_POSTION_ONE) {
                    getIndexImage(5,helper,rankStyleInfoVOList)
                } else if (position == CARD_ITEM_POSTION_TWO) {
                    getIndexImage(2,helper,rankStyleInfoVOList)
                } else if (position == CARD_ITEM_POSTION_THREE) {
                    getIndexImage(8,helper,rankStyleInfoVOList)
                }
            } else if (currentScreenType == CURRENT_SCREEN_TYPE_FOLD) {
                if (position == CARD_ITEM_POSTION_ONE) {
                    getIndexImage(4,helper,rankStyleInfoVOList)
                } else if (position == CARD_ITEM_POSTION_TWO) {
                    getIndexImage(1,helper,rankStyleInfoVOList)
                } else if (position == CARD_ITEM_POSTION_THREE) {
                    getIndexImage(7,helper,rankStyleInfoVOList)
                }
            } else {
                if (position == CARD_ITEM_POSTION_ONE) {
                    getIndexImage(3,helper,rankStyleInfoVOList)
                } else if (position == CARD_ITEM_POSTION_TWO) {
                    getIndexImage(0,helper,rankStyleInfoVOList)
                } else if (position == CARD_ITEM_POSTION_THREE) {
                    getIndexImage(6,helper,rankStyleInfoVOList)
                }
            }
        } else {
            setBackGroundLoadToImageView(
                helper,
                appInfo?.cardImageUrl ?: "",
                1
            )
        }
    }

    /**
     * Type 0 shows iv_top_card_bg_default and loads into it. Any other type shows iv_top_card_bg
     * and loads there, reusing imageTwo as the target variable. The load is sized by cardWidth and
     * cardHeight from the last initPhoneItemHigh call.
     */
    private fun setBackGroundLoadToImageView(helper: BaseViewHolder,url:String,type:Int = 0) {
        var imageOne = helper.getView<HwImageView>(R.id.iv_top_card_bg)
        var imageTwo = helper.getView<HwImageView>(R.id.iv_top_card_bg_default)
        if (type == 0){
            imageOne.visibility = View.GONE
            imageTwo.visibility = View.VISIBLE
        }else{
            imageOne.visibility = View.VISIBLE
            imageTwo.visibility = View.GONE
            imageTwo = imageOne
        }

        GlideHelper.loadImage(
            context,
            imageTwo,
            url, cardWidth, cardHeight, 0, intArrayOf(R.drawable.shape_icon_stroke_mediums))
    }


    /**
     * 自上而下的渐变
     */
    private fun setTopCardGradient(
        startAlpha: Float,
        endAlpha: Float,
        color: Int
    ): IntArray {
        // Two-stop color array: the same color passed to getColorWithAlpha once with startAlpha
        // and once with endAlpha.
        return intArrayOf(
            GlideHelper.getColorWithAlpha(startAlpha, color),
            GlideHelper.getColorWithAlpha(endAlpha, color)
        )
    }

    /**
     * 获取分类描述
     */
    fun getClassLabelDesc(itemData: T): String {
        // Label priority: quick-game categories when gameType is 1, then the second-level category
        // name, then the third-level one. Empty strings are skipped, and a missing appInfo or no
        // match yields an empty string. The returns inside apply and run leave the whole function.
        val appInfo = itemData.appInfo ?: return ""
        if (appInfo.gameType == 1) {
            appInfo.quickGameInfo?.categories?.apply {
                if (this.isNotEmpty()) {
                    return this
                }
            }
        }

        appInfo.secondLevelCategory?.classifyName?.apply {
            if (this.isNotEmpty()) {
                return this
            }
        }

        appInfo.thirdLevelCategory?.classifyName?.apply {
            this.takeIf { it.isNotEmpty() }?.run {
                return this
            }
        }

        return ""
    }

    /**
     * 头部渐变渐变色设置
     * @param color 渐变色
     * @param roundingRadius 圆角
     * @param solidType 背景选择
     */
    @SuppressLint("WrongConstant")
    fun getGradientDrawableStartBottomOrLift(
        color: Int,
        roundingRadius: Int = 0,
        solidType: Int
    ): GradientDrawable {
        //gradient
        val colors = if (solidType == CARD_SOLID_TYPE_ONE) {
            // ONE and any unknown type give a flat fill, and TWO fades from 0.9 to 0 alpha. THREE
            // puts its three stops evenly from bottom to top, so it stays opaque up to the middle
            // and then fades to transparent at the top.
            setTopCardGradient(1f, 1f, color)
        } else if (solidType == CARD_SOLID_TYPE_TWO) {
            setTopCardGradient(0.9f, 0f, color)
        } else if (solidType == CARD_SOLID_TYPE_THREE) {
            intArrayOf(
                GlideHelper.getColorWithAlpha(1f, color),
                GlideHelper.getColorWithAlpha(1f, color),
                GlideHelper.getColorWithAlpha(0f, color)
            )
        } else {
            setTopCardGradient(1f, 1f, color)
        }
        // TWO runs left to right; every other type runs bottom to top.
        val gradientDrawable = GradientDrawable(
            if (solidType == CARD_SOLID_TYPE_TWO) {
                GradientDrawable.Orientation.LEFT_RIGHT
            } else {
                GradientDrawable.Orientation.BOTTOM_TOP
            },
            colors
        )
        // The eight values are x and y radii for the four corners, so every corner gets the same
        // radius.
        gradientDrawable.cornerRadii =
            floatArrayOf(
                roundingRadius.toFloat(),
                roundingRadius.toFloat(),
                roundingRadius.toFloat(),
                roundingRadius.toFloat(),
                roundingRadius.toFloat(),
                roundingRadius.toFloat(),
                roundingRadius.toFloat(),
                roundingRadius.toFloat()
            )
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        return gradientDrawable
    }

    override fun initItemTheme(
        viewHolder: BaseViewHolder,
        item: T,
    ) {
        super.initItemTheme(viewHolder, item)
        // Set after the base theme, so this background type is the one left on the button.
        viewHolder.getViewOrNull<XProgressButton>(R.id.btn_download)?.setBackgroundType(XProgressButton.BACKGROUND_TYPE_INSTALL_WHITE)
    }
    /**
     * Returning null lets convert fall back to the item's isDynamicPictureSkipMemoryCache flag.
     */
    open fun isSkipMemoryCache(): Boolean? = null

    fun isRankingList():Boolean{
        // Compares pageType with the ranking-list report code; a null pageType gives false.
        return pageType != null && (pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code)
    }

    open fun initRankingView(helper: BaseViewHolder, item: AssemblyInfoBean?) {
        // The badge is shown only when riseVal is 1 and the card sits at layout position 1 to 3.
        // With riseVal 1 at any other position, the view is left as it was.
        if (item?.appInfo?.riseVal != 1) {
            helper.getViewOrNull<View>(R.id.iv_ranking)?.visibility = View.GONE
        } else {
            val position: Int = helper.layoutPosition
            if (position in 1..3) {
                helper.setVisible(R.id.iv_ranking, true)
                    .setImageResource(R.id.iv_ranking, rankRes[position - 1])
            }
        }
    }
}
