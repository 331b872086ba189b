/*
 * Renders up to two promotional labels beside a title, inside a horizontal LinearLayout. Each
 * label has a rounded background, an icon holder, an optional left tag and a text view. setData
 * walks the candidate list in order, styles each acceptable entry into slot 1 or slot 2, measures
 * it, and keeps it only while the summed width stays within maxWidth; if slot 1 alone overflows
 * and the entry allows scrolling, slot 1 runs a marquee instead. The chosen entries are written
 * back into the AppInfoBean, where the click listeners, getSalePointId and the filtered-id string
 * read them later. The view keeps its mode flags, the bound bean and the scroll switch between
 * calls, and window visibility changes start or stop the slot-1 marquee.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.databinding.SellingPointNewTypeLayoutBinding
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class SellingPointNewTypeLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Set by setData and setSmallCardSubTitle. When true, setBgColor and the left tag switch to
     * fixed white-based colours instead of the entry's own colours.
     */
    private var mIsImmersive: Boolean = false

    private var mLlRoot: LinearLayout? = null
    /**
     * Public so callers can reach the inflated child views. Every method here goes through it with
     * safe calls, so a null binding turns them into no-ops.
     */
    var binding: SellingPointNewTypeLayoutBinding? = null

    /**
     * Bean from the last setData. The click listeners and salePointIds read its stored slot infos
     * when they run, not when they are set up.
     */
    private var mAppInfoBean: AppInfoBean? = null

    /**
     * Scroll flag of the most recent entry setData accepted. It is compared with 1 (SCROLL_OPEN)
     * when setData decides to marquee and again when the window's visibility changes.
     */
    private var mScrollSwitch: Int = 0

    /**
     * Becomes true only after setData finds slot 1 too wide with scrolling enabled.
     * setFilteredSalePointId reads it to tag the entries after the shown one with _2, so it must
     * be settled before that call at the end of setData.
     */
    var isMarqueeOpen = false
    /**
     * Refreshed from ImmersionBarHelper at the start of setData and setSmallCardSubTitle. It picks
     * the alpha levels and default colours in the styling helpers; setSingleData reuses whatever
     * value the last of those calls left.
     */
    private var mIsDarkMode = false

    private var mItemType = -1 // -1表示不知道在什么列表


    /**
     * Recomputed on every read from the bean and mItemType, so it reflects whatever setData last
     * stored in sellingPointInfo1 and sellingPointInfo2; it is null before any setData.
     */
    val salePointIds: String?
        get() = getSalePointId(mAppInfoBean, mItemType)


    init {
        initView(context)
    }

    /**
     * 根据已展示的售卖点，生成被过滤的售卖点id字符串
     */
    private fun setFilteredSalePointId(
        saleInfos: ArrayList<BriefIntroductionSaleInfos>?,
        salePointId1: String?,
        salePointId2: String?
    ): String? {
        // A null or empty list gives null rather than an empty string, the same as the no-match
        // cases below.
        if (saleInfos.isNullOrEmpty()) return null

        // The result is a comma-separated list of ids of entries that were not shown, each tagged
        // _1 or _2 depending on its position relative to the shown ids.
        val result = StringBuilder()

        // No slot was filled, so every entry is tagged _1; ids 5 and 6 give "5_1,6_1".
        if (salePointId1.isNullOrEmpty() && salePointId2.isNullOrEmpty()) {// 两个都为空
            appendWithSuffix(saleInfos, "_1", result)
        } else if (salePointId1.isNullOrEmpty() || !salePointId2.isNullOrEmpty()) {// 第一个为空或第二个不为空
            // 从前往后遍历查找salePointId1和salePointId2的位置
            val index1 = saleInfos.indexOfFirst { it.id.toString() == salePointId1 }
            // indexOfFirst compares id.toString() with the shown id strings and yields -1 when
            // there is no match. With ids [a,b,c,d,e], slot 1 = b and slot 2 = d, the three calls
            // below add a_1, then c_1, then e_2, giving "a_1,c_1,e_2". When salePointId1 is null,
            // index1 is -1, so the first range is empty and every entry before slot 2 gets _1.
            val index2 = saleInfos.indexOfFirst { it.id.toString() == salePointId2 }

            // 追加salePointId1之前的（带_1后缀）
            appendSubsetWithSuffix(result, saleInfos, 0, index1, "_1")

            // 追加salePointId1和salePointId2之间的（带_1后缀）
            appendSubsetWithSuffix(result, saleInfos, index1 + 1, index2, "_1", true)

            // 追加salePointId2之后的（带_2后缀）
            appendSubsetWithSuffix(result, saleInfos, index2 + 1, saleInfos.size, "_2", true)
        } else {// 第一个不为空，第二个为空的情况
            // 找到salePointId1在列表中的位置
            val index1 = saleInfos.indexOfFirst { it.id.toString() == salePointId1 }

            // Only slot 1 is shown. If it is the first entry and scrolling, every later entry gets
            // _2: [a,b,c] with slot 1 = a gives "b_2,c_2". An index1 of -1, or a one-entry list
            // without a marquee, matches no branch and returns null.
            if (index1 == 0 && isMarqueeOpen) { // 滚动样式时，第一条样式设置_2
                appendSubsetWithSuffix(result, saleInfos, 1, saleInfos.size, "_2")
            } else if (index1 == 0 && saleInfos.size > 1) {
                // Without a marquee, the entry right after slot 1 gets _1 and the rest get _2.
                // [a,b,c,d] with slot 1 = a gives "b_1,c_2,d_2", and [a,b] gives "b_1".
                if (saleInfos.size > 2) {
                    addElement(result, saleInfos[1].id.toString(), "_1")
                    // salePointId1 追加后缀 _1后；追加之后的售卖点 _2
                    appendSubsetWithSuffix(result, saleInfos, 2, saleInfos.size, "_2", true)
                } else { // 只有2个
                    addElement(result, saleInfos[1].id.toString(), "_1")
                }
            } else if (index1 > 0) {
                // index1之前的(带_1后缀)
                appendSubsetWithSuffix(result, saleInfos, 0, index1, "_1")

                // index1的下一个id (带_1后缀)
                if (index1 + 1 < saleInfos.size) {
                    // For [a,b,c,d] with slot 1 = b, this gives a_1 from the range before it, c_1
                    // for its neighbour and d_2 for the rest: "a_1,c_1,d_2". When slot 1 is the
                    // last entry, the bounds check skips the neighbour and the final range returns
                    // early.
                    addElement(result, saleInfos[index1 + 1].id.toString(), "_1")
                }

                // index1之后的(带_2后缀)
                appendSubsetWithSuffix(result, saleInfos, index1 + 2, saleInfos.size, "_2", true)
            }
        }

        // 如果结果为空，返回null
        return result.toString().takeIf { it.isNotEmpty() }
    }

    /**
     * 追加子集元素到结果字符串
     * @param start 起始索引（包含）
     * @param end 结束索引（不包含）
     * @param suffix 要添加的后缀
     * @param requireCommaPrefix 是否需要在追加前检查并添加逗号
     */
    private fun appendSubsetWithSuffix(
        result: StringBuilder,
        saleInfos: List<BriefIntroductionSaleInfos>,
        start: Int,
        end: Int,
        suffix: String,
        requireCommaPrefix: Boolean = false
    ) {
        // The range is half-open, [start, end). An empty or inverted range, such as end = index1 =
        // -1, appends nothing, so the -1 results of indexOfFirst never become list indexes.
        if (start >= end) return

        val subset = StringBuilder()
        for (i in start until end) {
            // Commas separate items within the subset. The comma joining the subset to existing
            // result text is added below only when requireCommaPrefix is set, so callers appending
            // after earlier output must pass true.
            if (subset.isNotEmpty()) {
                subset.append(",")
            }
            subset.append(saleInfos[i].id).append(suffix)
        }

        if (subset.isNotEmpty()) {
            // 如果需要检查逗号前缀且当前result不为空，先添加逗号
            if (requireCommaPrefix && result.isNotEmpty()) {
                result.append(",")
            }
            result.append(subset)
        }
    }

    /**
     * 追加列表所有元素（带后缀）
     */
    private fun appendWithSuffix(
        saleInfos: List<BriefIntroductionSaleInfos>,
        suffix: String,
        result: StringBuilder
    ) {
        // Each id goes through addElement, so the output has no leading or trailing comma.
        saleInfos.forEach { info ->
            addElement(result, info.id.toString(), suffix)
        }
    }

    /**
     * 添加单个元素（带逗号和后缀）
     */
    private fun addElement(result: StringBuilder, id: String, suffix: String) {
        // A separator is added only between items, so the first element starts the string without
        // one.
        if (result.isNotEmpty()) {
            result.append(",")
        }
        result.append(id).append(suffix)
    }

    private fun initView(context: Context?) {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so bind(this) can find them by id on this view.
        inflate(context, R.layout.selling_point_new_type_layout, this)
        binding = SellingPointNewTypeLayoutBinding.bind(this)
        mLlRoot = binding?.root
    }

    /**
     * 设置售卖点数据
     */
    fun setData(
        appInfo: AppInfoBean?,
        saleInfos: ArrayList<BriefIntroductionSaleInfos>?,
        maxWidth: Int,
        isImmersive: Boolean = false,
        color:String? = null,
        itemMargin: Int = resources.getDimensionPixelSize(R.dimen.dp_4),
        setDescVisibility: ((shouldShowDesc: Boolean) -> Unit)? = null
    ) {
        // The mode flags are captured once per bind and used by every styling helper called below.
        mIsImmersive = isImmersive
        mAppInfoBean = appInfo
        mIsDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        // The view is reused, so all per-bind state is reset first: both slots hidden, the marquee
        // stopped and the flag cleared. This keeps anything from an earlier bind out of this one.
        binding?.llSellingPoint1?.visibility = GONE
        binding?.llSellingPoint2?.visibility = GONE
        isMarqueeOpen = false
        binding?.tvSale1?.let {
            closeMarquee(it)
        }
        // itemMargin defaults to the dp_4 dimension and sets the gap between slot 1 and slot 2.
        binding?.llSellingPoint2?.let { sellingPoint2 ->
            val layoutParams = sellingPoint2.layoutParams as? MarginLayoutParams
            layoutParams?.marginStart = itemMargin
            sellingPoint2.layoutParams = layoutParams
        }
        // This early exit asks the caller to show its description because no label is placed. It
        // leaves the bean's stored slot infos and sellingFilterReason as they were.
        if (maxWidth <= 0 || saleInfos.isNullOrEmpty()) {
            if (maxWidth <= 0){
                GCLog.d(TAG, "setData maxWidth is error, maxWidth: $maxWidth")
            }
            if (saleInfos.isNullOrEmpty()) {
                GCLog.d(TAG, "saleInfos is empty")
            }
            setDescVisibility?.invoke(true)
            return
        }
        // widthIndex holds the width already used by slot 1. setSalePointSuccess doubles as "slot
        // 1 is filled", which sends the next accepted entry to slot 2 in findTargetViews,
        // calculatePointWidth and saveSalePointInfo.
        var widthIndex = 0
        var setSalePointSuccess = false
        // Local copy, so an autoColor entry can drop the override. Once cleared, it stays null for
        // all later entries in this loop.
        var color = color
        for (index in saleInfos.indices) {
            val saleInfo = saleInfos[index]

            val autoColor = saleInfo.autoColor
            // autoColor 0 replaces the entry's word and background colours with the fixed red or
            // orange pair for its bottom style, changing the list item itself. Other bottom styles
            // keep their own colours.
            if (autoColor != null && autoColor == 0) {
                val saleBottomStyle: Int? = saleInfo.obtainSellingPointBottomStyle()
                if (saleBottomStyle != null && saleBottomStyle == ORANGE_DEFAULT_STYLE) {
                    saleInfo.wordColor = ORANGE_VALUE
                    saleInfo.wordBackColor = ORANGE_BG_VALUE
                } else if (saleBottomStyle != null && saleBottomStyle == RED_DEFAULT_STYLE) {
                    saleInfo.wordColor = RED_VALUE
                    saleInfo.wordBackColor = RED_BG_VALUE
                }
                color = null
            }

            // Parsed as A || (B && C). A valid override colour accepts any entry. Otherwise the
            // entry needs text, valid word and background colours, and a word colour equal to
            // RED_VALUE or ORANGE_VALUE.
            if (ColorUtils.isValidColorString(color)
                || !isInvalidSalePoint(saleInfo.saleDesc, saleInfo.wordColor, saleInfo.wordBackColor)
                && isSalePointTextColor(saleInfo.wordColor)
            ) {
                mScrollSwitch = saleInfo.scrollDisplaySwitch ?: 0
                val saleBottomStyle: Int? = saleInfo.obtainSellingPointBottomStyle()
                // Views are styled and measured before calculatePointWidth runs, because it
                // depends on the measuredWidth that createTextView produces.
                findTargetViews(setSalePointSuccess, saleInfo, color, saleBottomStyle)
                // The left tag counts only for welfare entries with style 1, matching the
                // setupSalePoint branch that shows it. The slot decides which tag view is
                // measured.
                val isStyle2Left =
                    saleInfo.style == 1 && SELLING_TYPE_WELFARE == saleInfo.type
                val tvSale2Style2Left: HwTextView? = if (setSalePointSuccess && isStyle2Left) {
                    binding?.tvSale2Style2Left
                } else if (!setSalePointSuccess && isStyle2Left) {
                    binding?.tvSale1Style2Left
                } else {
                    null
                }
                // Example, taking 4dp as 12px: if slot 1 measures 173px, widthIndex becomes 173. A
                // second entry then costs 173 + 12 + its own icon, text and tag widths + 12, and
                // is kept if that total is at most maxWidth.
                val pointWidth = calculatePointWidth(
                    if (setSalePointSuccess) binding?.tvSale2 else binding?.tvSale1,
                    tvSale2Style2Left, setSalePointSuccess, widthIndex, saleBottomStyle, saleInfo
                )
                // 售卖点的只存到外部的model中
                saveSalePointInfo(saleInfo, setSalePointSuccess, appInfo)
                // A fitting slot 2 ends the loop, so setData shows at most two entries and never
                // examines later candidates.
                if (setSalePointSuccess && pointWidth <= maxWidth) {
                    break
                }
                // Only slot 1 may overflow. With scrolling enabled, the oversized text is kept and
                // scrolled, and the loop stops so no slot 2 is placed next to it.
                if (!setSalePointSuccess && pointWidth > maxWidth && mScrollSwitch == SCROLL_OPEN) {
                    isMarqueeOpen = true
                    binding?.tvSale1?.let {
                        openMarquee(it)
                    }
                    setSalePointSuccess = true
                    break
                }
                // An oversized entry without scrolling is skipped. In slot 1, its views and stored
                // info stay until a later entry overwrites them or the fallback after the loop
                // hides them; in slot 2, hideSellingPoint2 clears them at once.
                if (pointWidth > maxWidth) {
                    hideSellingPoint2(setSalePointSuccess, appInfo)
                    continue
                }
                // Only a fitting slot 1 reaches here, because a fitting slot 2 broke out above, so
                // widthIndex becomes slot 1's width.
                widthIndex = pointWidth
                setSalePointSuccess = true
            } else {
                // Rejected entries touch no views and no stored infos, and do not advance the
                // slot.
                GCLog.d(TAG, "sellPoint info is invalid")
                GCLog.d(TAG, "color is error ")
            }
        }
        // Callers get true when no label was placed, so they can show a plain description in its
        // place.
        if (setDescVisibility != null) {
            setDescVisibility.invoke(!setSalePointSuccess)
        }

        // Clears any slot 1 left half-styled by oversized entries, so the bean does not report
        // labels that are hidden.
        if (!setSalePointSuccess) {
            binding?.llSellingPoint1?.visibility = GONE
            binding?.llSellingPoint2?.visibility = GONE

            appInfo?.sellingPointInfo1 = null
            appInfo?.sellingPointInfo2 = null
        }
        // Runs on every non-empty bind, after the slot infos and isMarqueeOpen are final. Empty id
        // strings are passed as null so setFilteredSalePointId treats them as absent.
        appInfo?.let {
            it.sellingFilterReason = setFilteredSalePointId(
                saleInfos,
                it.sellingPointInfo1?.id?.toString().let { str ->
                    if (str.isNullOrEmpty()) null else str
                },
                it.sellingPointInfo2?.id?.toString().let { str ->
                    if (str.isNullOrEmpty()) null else str
                }
            )
        }
    }

    private fun hideSellingPoint2(
        setSalePointSuccess: Boolean,
        appInfo: AppInfoBean?
    ){
        // Any rejection in slot 2 hides it and clears its info. A later entry that fits shows it
        // again.
        if (setSalePointSuccess) {
            binding?.llSellingPoint2?.visibility = GONE
            appInfo?.sellingPointInfo2 = null
        }

    }

    private fun closeMarquee(tvSale1: SellPointMarqueeTextView) {
        // isMarqueeRunning reads this switch flag, so turning it off here is what lets
        // sellPoint1OpenMarquee start the marquee again later.
        tvSale1.marqueeSwitchOff()
        tvSale1.stopMarqueeAnimation()
    }

    private fun createColorWithAlpha(color: String, alpha: Float): Int {
        // Replaces the parsed colour's alpha with the given fraction. Color.parseColor throws
        // IllegalArgumentException on an unparseable string, so setBgColor validates the string
        // before calling.
        return ColorUtils.setAlphaComponent(Color.parseColor(color), alpha)
    }

    private fun createTextView(
        saleInfo: BriefIntroductionSaleInfos?,
        tvSale: HwTextView?,
        saleBottomStyle: Int?,
        color: String? = null
    ) {
        tvSale?.let {
            tvSale.visibility = VISIBLE
            it.text = formatDotEndText(
                saleInfo?.saleDesc ?: "",
                saleInfo?.type
            )
            // Colour precedence: a valid override colour at full opacity first. Next comes the
            // entry's wordColor at 85% alpha in light mode and 100% in dark mode, with the style's
            // default word colour as a fallback. If neither string is valid, the text keeps the
            // colour it had from a previous bind.
            if (ColorUtils.isValidColorString(color)) {
                tvSale.setTextColor(
                    Color.parseColor(
                        color
                    )
                )
            } else if (ColorUtils.isValidColorString(saleInfo?.wordColor)) {
                if (!mIsDarkMode) {
                    tvSale.setTextColor(
                        ColorUtils.setAlphaComponent(
                            ColorUtils.getColorFormStringColor(
                                saleInfo?.wordColor,
                                getDefaultWordColor(mIsDarkMode, saleBottomStyle)
                            ), TEXT_ALPHA_85
                        )
                    )
                } else {
                    tvSale.setTextColor(
                        ColorUtils.setAlphaComponent(
                            ColorUtils.getColorFormStringColor(
                                saleInfo?.wordColor,
                                getDefaultWordColor(mIsDarkMode, saleBottomStyle)
                            ), TEXT_ALPHA_100
                        )
                    )
                }
            }
            // Mode 0 is MeasureSpec.UNSPECIFIED, so measuredWidth becomes the text's natural
            // width. calculatePointWidth reads it before any layout pass has run.
            it.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0))
        }
    }

    private fun formatDotEndText(originalText: String, type: Int?): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(originalText)
        // Only the first '·' counts. For type 9 text containing one, everything after it becomes
        // bold-italic; in "A·BC" the span covers "BC". A thin space (U+2009) is then appended
        // outside the span, because SPAN_EXCLUSIVE_EXCLUSIVE does not extend over text appended at
        // its end.
        val dotIndex = originalText.indexOf('·')
        if (dotIndex != -1 && type != null && type == 9) {
            val boldStyle = StyleSpan(Typeface.BOLD_ITALIC)
            spannableString.setSpan(
                boldStyle, dotIndex + 1,
                originalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.append("\u2009")
        }

        return spannableString
    }

    private fun createTextViewStyle2Left(
        saleInfo: BriefIntroductionSaleInfos?,
        style2LeftTextView: HwTextView?
    ) {
        // Left tag colour: darkMechanismWordColor in dark mode, plain white when immersive,
        // otherwise mechanismWordColor; invalid strings fall back to white. The tag is measured
        // unspecified like the main text, so calculatePointWidth can read its width.
        style2LeftTextView?.let {
            it.visibility = VISIBLE
            it.text = saleInfo?.mechanismDesc
            if (mIsDarkMode) {
                it.setTextColor(
                    ColorUtils.setAlphaComponent(
                        ColorUtils.getColorFormStringColor(
                            saleInfo?.darkMechanismWordColor,
                            Color.parseColor(
                                "#FFFFFF"
                            )
                        ),
                        TEXT_ALPHA_100
                    )
                )
            } else if (mIsImmersive) {
                it.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                it.setTextColor(
                    ColorUtils.setAlphaComponent(
                        ColorUtils.getColorFormStringColor(
                            saleInfo?.mechanismWordColor,
                            Color.parseColor(
                                "#FFFFFF"
                            )
                        ),
                        TEXT_ALPHA_100
                    )
                )
            }
            it.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0))
        }
    }

    /**
     * tvSale1位于父视图左侧、ivSale1位于tvSale1右侧时，tvSale1实际宽度measuredWidth没考虑MarginLayoutParams中的marginStart参数
     */
    private fun calculatePointWidth(
        tvSale: HwTextView?,
        tvSaleStyle2Left: HwTextView? = null,
        setSalePointSuccess: Boolean,
        currentWidth: Int,
        salePointBottomStyle: Int?,
        saleInfo: BriefIntroductionSaleInfos?
    ): Int {
        // Pads the text width with one space measured in the text's own paint. The icon holder
        // adds 0 when a left tag replaces it, 23dp for bottom style SELLING_POINT_STYLE_2 (value
        // 1, the same as RED_DEFAULT_STYLE), and 19dp otherwise.
        val ivSale1Width = tvSale?.paint?.measureText(" ")?.toInt() ?: 0
        val tvSale1Width = (tvSale?.measuredWidth ?: 0) + ivSale1Width
        val ivSale1BgWidth = if (tvSaleStyle2Left != null) {
            0
        } else if (salePointBottomStyle != null && salePointBottomStyle == SELLING_POINT_STYLE_2) {
            resources.getDimensionPixelSize(R.dimen.compat_width_height_23dp)
        } else {
            resources.getDimensionPixelSize(R.dimen.compat_width_height_19dp)
        }
        // The left tag adds its measured width plus 12dp on each side when an icon image is
        // present, or a single 12dp when it is not.
        val tvSaleStyle2LeftWidth = if (tvSaleStyle2Left != null
            && !saleInfo?.imgUrl.isNullOrEmpty()
        ) {
            tvSaleStyle2Left.measuredWidth +
                (resources.getDimensionPixelSize(R.dimen.compat_width_height_12dp)) * 2
        } else if (tvSaleStyle2Left != null
            && saleInfo?.imgUrl.isNullOrEmpty()
        ) {
            tvSaleStyle2Left.measuredWidth +
                (resources.getDimensionPixelSize(R.dimen.compat_width_height_12dp))
        } else {
            0
        }
        // Slot 2 adds a 4dp gap, then its own parts and a trailing 4dp, onto currentWidth; slot 1
        // is its parts plus 4dp. Example with 19dp = 57px and 4dp = 12px: text measured at 100px
        // plus a 4px space gives 57 + 104 + 0 + 12 = 173px for slot 1.
        return if (setSalePointSuccess) {
            currentWidth +
                resources.getDimensionPixelSize(R.dimen.compat_width_height_4dp) +
                ivSale1BgWidth +
                tvSale1Width +
                tvSaleStyle2LeftWidth +
                resources.getDimensionPixelSize(R.dimen.compat_width_height_4dp)
        } else {
            ivSale1BgWidth +
                tvSale1Width + tvSaleStyle2LeftWidth +
                resources.getDimensionPixelSize(R.dimen.compat_width_height_4dp)
        }
    }

    private fun sellPoint1OpenMarquee() {
        // Slot-1 helpers driven by window visibility. Each acts only when the last accepted entry
        // had scrolling on and the marquee is in the opposite state, so repeated calls do nothing.
        binding?.tvSale1?.let {
            if (mScrollSwitch == 1 && !isMarqueeRunning(it)) {
                openMarquee(it)
            }
        }
    }

    private fun sellPoint1CloseMarquee() {
        binding?.tvSale1?.let {
            if (mScrollSwitch == 1 && isMarqueeRunning(it)) {
                closeMarquee(it)
            }
        }
    }

    private fun setupSalePoint(
        llSale: LinearLayout?,
        tvSale: HwTextView?,
        ivSale: HwImageView?,
        tvSaleStyle2Left: HwTextView?,
        llIcon1: LinearLayout?,
        saleInfo: BriefIntroductionSaleInfos?,
        color: String? = null,
        salePointBottomStyle: Int? = null
    ) {
        // Shows the slot, then styles it by bottom style. Red (1) with a welfare style-1 entry
        // gets the left tag and a wrap-content mechanism background. Other red entries, and orange
        // (2), get a fixed-width icon holder with their colour's background drawable.
        llSale?.visibility = VISIBLE
        // Views are reused between binds, so each branch sets visibility and margins for every
        // view it touches instead of relying on layout defaults.
        if (salePointBottomStyle != null && salePointBottomStyle == RED_DEFAULT_STYLE) {
            //红色优惠1
            setBgColor(saleInfo, color, salePointBottomStyle, llSale)
            //朱砂样式红色优惠
            if (null != saleInfo && saleInfo.type == SELLING_TYPE_WELFARE
                && saleInfo.style == 1
            ) {
                tvSaleStyle2Left?.visibility = VISIBLE
                createTextViewStyle2Left(saleInfo, tvSaleStyle2Left)
                createTextView(saleInfo, tvSale, salePointBottomStyle, color)
                if (!saleInfo.imgUrl.isNullOrEmpty()) { //包含内置icon的。
                    ivSale?.visibility = VISIBLE
                    GlideHelper.loadImage(context, ivSale, saleInfo.imgUrl)
                    ivSale?.let {
                        // These casts are unchecked: the layout must give these views
                        // MarginLayoutParams, or a ClassCastException is thrown.
                        val layoutParams = ivSale.layoutParams as MarginLayoutParams
                        layoutParams.marginStart = SizeHelper.dp2px(RED_ICON_MARGIN_START)
                        layoutParams.marginEnd = SizeHelper.dp2px(0f)
                        ivSale.layoutParams = layoutParams
                    }
                    tvSaleStyle2Left?.let {
                        val layoutParams = tvSaleStyle2Left.layoutParams as MarginLayoutParams
                        layoutParams.marginStart = SizeHelper.dp2px(1f)
                        layoutParams.marginEnd = SizeHelper.dp2px(4f)
                        tvSaleStyle2Left.layoutParams = layoutParams
                    }
                } else { //不包含内置icon的，单独更新。
                    ivSale?.visibility = GONE
                    tvSaleStyle2Left?.let {
                        val layoutParams = tvSaleStyle2Left.layoutParams as MarginLayoutParams
                        layoutParams.marginStart = SizeHelper.dp2px(4f)
                        layoutParams.marginEnd = SizeHelper.dp2px(4f)
                        tvSaleStyle2Left.layoutParams = layoutParams
                    }
                }
                val iconWrapView = llIcon1
                iconWrapView?.let {
                    val layoutParams = iconWrapView.layoutParams as MarginLayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.marginEnd =
                        SizeHelper.dp2px(4f)
                    iconWrapView.layoutParams = layoutParams
                }
                // A valid override colour tints the drawable with BlendMode.SRC_ATOP, which keeps
                // the drawable's shape and paints the colour over its opaque pixels. Without one,
                // the drawable is used as is.
                if (ColorUtils.isValidColorString(color)) {
                    val bgToColor = BlendModeColorFilter(
                        Color.parseColor(
                            color
                        ),
                        BlendMode.SRC_ATOP
                    )

                    val resId = R.drawable.selling_point_mechanism_desc_bg
                    val drawable = AppCompatResources.getDrawable(context, resId)
                    if (drawable != null) {
                        drawable.colorFilter = bgToColor
                    }
                    llIcon1?.background = drawable
                } else {
                    llIcon1?.background =
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.selling_point_mechanism_desc_bg
                        )
                }
            } else { //非朱砂样式红色优惠
                tvSaleStyle2Left?.visibility = GONE
                ivSale?.visibility = VISIBLE
                GlideHelper.loadImage(context, ivSale, saleInfo?.imgUrl)
                createTextView(saleInfo, tvSale, salePointBottomStyle, color)
                val iconWrapView = llIcon1
                iconWrapView?.let {
                    val layoutParams = iconWrapView.layoutParams as MarginLayoutParams
                    // Fixed sizes for the red icon: a 22dp wide holder, a 1dp end margin and a 3dp
                    // icon start margin. The orange branch below uses 16dp, 3dp and 2dp.
                    layoutParams.width = SizeHelper.dp2px(RED_ICON_BG_WIDTH)
                    layoutParams.marginEnd =
                        SizeHelper.dp2px(RED_ICON_BG_MARGIN_END)
                    iconWrapView.layoutParams = layoutParams
                }
                if (ColorUtils.isValidColorString(color)) {
                    val bgToColor = BlendModeColorFilter(
                        Color.parseColor(
                            color
                        ),
                        BlendMode.SRC_ATOP
                    )
                    val resId = R.drawable.selling_point_red_bg
                    val drawable = AppCompatResources.getDrawable(context, resId)
                    if (drawable != null) {
                        drawable.colorFilter = bgToColor
                    }
                    llIcon1?.background = drawable
                } else {
                    llIcon1?.background =
                        AppCompatResources.getDrawable(context, R.drawable.selling_point_red_bg)
                }
                ivSale?.let {
                    val layoutParams = ivSale.layoutParams as MarginLayoutParams
                    layoutParams.marginStart = SizeHelper.dp2px(RED_ICON_MARGIN_START)
                    ivSale.layoutParams = layoutParams
                }
            }
        } else if (salePointBottomStyle != null && salePointBottomStyle == ORANGE_DEFAULT_STYLE) {
            //橙色优惠2
            tvSaleStyle2Left?.visibility = GONE
            // Same structure as the plain red branch, using the orange drawable and sizes; orange
            // has no left-tag variant.
            ivSale?.visibility = VISIBLE
            GlideHelper.loadImage(context, ivSale, saleInfo?.imgUrl)
            setBgColor(saleInfo, color, salePointBottomStyle, llSale)
            createTextView(saleInfo, tvSale, salePointBottomStyle, color)
            val iconWrapView = llIcon1
            iconWrapView?.let {
                val layoutParams = iconWrapView.layoutParams as MarginLayoutParams
                layoutParams.width = SizeHelper.dp2px(ORANGE_ICON_BG_WIDTH)
                layoutParams.marginEnd = SizeHelper.dp2px(ORANGE_ICON_BG_MARGIN_END)
                iconWrapView.layoutParams = layoutParams
            }
            if (ColorUtils.isValidColorString(color)) {
                val bgToColor = BlendModeColorFilter(
                    Color.parseColor(
                        color
                    ), BlendMode.SRC_ATOP
                )
                val resId = R.drawable.selling_point_orange_bg
                val drawable = AppCompatResources.getDrawable(context, resId)
                if (drawable != null) {
                    drawable.colorFilter = bgToColor
                }
                llIcon1?.background = drawable
            } else {
                llIcon1?.background =
                    AppCompatResources.getDrawable(context, R.drawable.selling_point_orange_bg)
            }
            ivSale?.let {
                val layoutParams = ivSale.layoutParams as MarginLayoutParams
                layoutParams.marginStart =
                    SizeHelper.dp2px(ORANGE_ICON_MARGIN_START)
                ivSale.layoutParams = layoutParams
            }
        } else {
            GCLog.e(TAG, "Error sale point information")
        }
        // Runs after every bottom-style branch, including the logging one.
        llIcon1?.visibility = VISIBLE
    }

    /**
     * title旁边两个售卖点，根据是否为第二个售卖点选择目标视图
     */
    private fun findTargetViews(
        isSecondSellingPoint: Boolean,
        saleInfo: BriefIntroductionSaleInfos?,
        color: String? = null,
        salePointBottomStyle: Int?
    ) {
        // Slot 1 and slot 2 have parallel view sets, so one setupSalePoint serves both.
        if (!isSecondSellingPoint) {
            setupSalePoint(
                binding?.llSellingPoint1,
                binding?.tvSale1,
                binding?.ivSaleIcon1,
                binding?.tvSale1Style2Left,
                binding?.sellingIcon1Bg,
                saleInfo,
                color,
                salePointBottomStyle
            )
        } else {
            setupSalePoint(
                binding?.llSellingPoint2,
                binding?.tvSale2,
                binding?.ivSaleIcon2,
                binding?.tvSale2Style2Left,
                binding?.sellingIcon2Bg,
                saleInfo,
                color,
                salePointBottomStyle
            )
        }
    }

    /**
     * 售卖点
     */
    private fun setBgColor(
        saleInfo: BriefIntroductionSaleInfos?,
        color: String?,
        salePointBottomStyle: Int?,
        llRoot: LinearLayout?
    ) {
        // Background precedence: override plus immersive gives white at 95% alpha; override plus
        // dark gives the override at 25%; override alone gives it at 15%. Immersive without an
        // override gives the red or orange light background fully opaque. Otherwise the entry's
        // wordBackColor is used, falling back to the style default, at 20% in dark mode and 15% in
        // light.
        val bgColor = if (ColorUtils.isValidColorString(color) && mIsImmersive) {
            ColorUtils.setAlphaComponent(Color.parseColor("#FFFFFF"), BACKGROUND_ALPHA_95)
        } else if (ColorUtils.isValidColorString(color) && mIsDarkMode) {
            ColorUtils.setAlphaComponent(Color.parseColor(color), BACKGROUND_ALPHA_25)
        }else if (ColorUtils.isValidColorString(color)) {
             createColorWithAlpha(color!!,BACKGROUND_ALPHA_15)
        }else if (mIsImmersive) {
            val backgroundColor = if (salePointBottomStyle != null && salePointBottomStyle == RED_DEFAULT_STYLE) {
                RED_BG_VALUE
            } else {
                ORANGE_BG_VALUE
            }
            ColorUtils.setAlphaComponent(
                Color.parseColor(
                    backgroundColor
                ), BANNER_BACKGROUND_ALPHA
            )
        } else {
            ColorUtils.setAlphaComponent(
                ColorUtils.getColorFormStringColor(
                    saleInfo?.wordBackColor,
                    getDefaultWordBgColor(mIsDarkMode, salePointBottomStyle)
                ),
                if (mIsDarkMode) BACKGROUND_ALPHA_20 else BACKGROUND_ALPHA_15
            )
        }
        // The chosen colour is drawn as a rounded rectangle with a SELLING_POINT_CORNER (4dp)
        // radius behind the whole slot.
        llRoot?.background =
            PaletteForHeaderImageHelper.cornerBackground(
                bgColor,
                SizeHelper.dp2px(SELLING_POINT_CORNER).toFloat()
            )
    }

    /**
     * 售卖点信息是否无效
     */
    private fun isInvalidSalePoint(
        saleDesc: String?, wordColor: String?,
        wordBackColor: String?
    ): Boolean {
        // An entry is invalid when its description is empty or either colour string fails
        // ColorUtils validation.
        return TextUtils.isEmpty(saleDesc) || !ColorUtils.isValidColorString(
            wordColor
        )
                || !ColorUtils.isValidColorString(wordBackColor)
    }

    /**
     * 判断Marquee是否运动
     */
    private fun isMarqueeRunning(tvSale1: SellPointMarqueeTextView): Boolean {
        return tvSale1.isMarqueeSwitchOn()
    }

    private fun isSalePointTextColor(color: String?): Boolean {
        // This is a plain string comparison, so only the exact RED_VALUE or ORANGE_VALUE text
        // passes; the same colour written another way, such as in lower case, fails.
        return TextUtils.equals(RED_VALUE, color) || TextUtils.equals(ORANGE_VALUE, color)
    }

    private fun openMarquee(tvSale1: SellPointMarqueeTextView) {
        // Deferred with post, so the switch and animation start from the view's message queue
        // after setData has finished setting text and layout params.
        tvSale1.post {
            tvSale1.marqueeSwitchOn()
            tvSale1.startMarqueeAnimation()
        }
    }

    private fun saveSalePointInfo(
        saleInfo: BriefIntroductionSaleInfos?,
        isSecondSalePoint: Boolean,
        appInfo: AppInfoBean?
    ) {
        // setData saves each entry before knowing whether it fits. Oversized ones are then cleared
        // by hideSellingPoint2, overwritten by a later entry, or nulled after the loop.
        if (!isSecondSalePoint) {
            appInfo?.sellingPointInfo1 = saleInfo
        } else {
            appInfo?.sellingPointInfo2 = saleInfo
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // A visible window restarts the slot-1 marquee and any other state stops it, subject to
        // the checks in the two helpers.
        if (visibility == VISIBLE) {
            sellPoint1OpenMarquee()
        } else {
            sellPoint1CloseMarquee()
        }
    }

    private fun getDefaultWordColor(isDarkMode: Boolean, salePointBottomStyle: Int?): Int {
        // Dark mode picks the dark red or dark orange word colour; light mode picks RED_VALUE or
        // ORANGE_VALUE. Any style other than RED_DEFAULT_STYLE, including null, takes orange.
        return if (isDarkMode){
            if (salePointBottomStyle != null && salePointBottomStyle == RED_DEFAULT_STYLE) {
                Color.parseColor(DARK_RED_WORD_VALUE)
            } else {
                Color.parseColor(DARK_ORANGE_WORD_VALUE)
            }
        }else{
            if (salePointBottomStyle != null && salePointBottomStyle == RED_DEFAULT_STYLE) {
                Color.parseColor(RED_VALUE)
            } else {
                Color.parseColor(ORANGE_VALUE)
            }
        }

    }

    private fun getDefaultWordBgColor(isDarkMode: Boolean, salePointBottomStyle: Int?): Int {
        // As with the word colour, any style other than RED_DEFAULT_STYLE, including null, takes
        // the orange value.
        return if (isDarkMode){
            if (salePointBottomStyle != null && salePointBottomStyle == RED_DEFAULT_STYLE) {
                Color.parseColor( RED_DARK_BG_VALUE)
            } else {
                Color.parseColor(ORANGE_DARK_BG_VALUE)
            }

        }else{
            if (salePointBottomStyle != null && salePointBottomStyle == RED_DEFAULT_STYLE) {
                Color.parseColor(RED_DARK_BG_VALUE)
            } else {
                Color.parseColor(ORANGE_DARK_BG_VALUE)
            }
        }
    }

    /**
     * 获得售卖点id，多个售卖点id用逗号隔开。
     */
    companion object {

        const val TAG = "SellingPointNewTypeLayout"
        /**
         * SCROLL_OPEN equals the literal 1 that the marquee helpers compare against mScrollSwitch.
         */
        const val SCROLL_OPEN = 1
        const val SCROLL_CLOSE = 0

        /**
         * SELLING_POINT_STYLE_1 is compared with the first entry's newStyle in getSalePointId.
         */
        const val SELLING_POINT_STYLE_1 = 0
        const val SELLING_POINT_STYLE_2 = 1
        const val OLD_DEFAULT_STYLE = 3
        const val RED_DEFAULT_STYLE = 1
        const val ORANGE_DEFAULT_STYLE = 2
        const val SELLING_TYPE_WELFARE = 10

        const val RED_VALUE = "#E23633"
        const val ORANGE_VALUE = "#F15800"
        const val STYLE_2_ICON_BG_MARGIN_END = 3f
        const val RED_BG_VALUE = "#FFEAEE"
        const val ORANGE_BG_VALUE = "#FFEAE2"
        const val RED_ICON_BG_WIDTH = 22f
        const val ORANGE_ICON_BG_WIDTH = 16f
        const val RED_ICON_BG_MARGIN_END = 1f
        const val ORANGE_ICON_BG_MARGIN_END = 3f
        const val RED_ICON_MARGIN_START = 3f
        const val ORANGE_ICON_MARGIN_START = 2f
        const val SELLING_POINT_CORNER = 4f
        const val WELFARE_SALE_POINT_TEXT_MARGIN = 4f
        const val BACKGROUND_ALPHA_15 = 0.15f
        const val BACKGROUND_ALPHA_20 =0.2F
        const val BACKGROUND_ALPHA_25 =0.25F
        const val BACKGROUND_ALPHA_95 = 0.95f
        const val TEXT_ALPHA_85 = 0.85f
        const val BANNER_BACKGROUND_ALPHA = 1f
        const val TEXT_ALPHA_100 = 1f
        const val TEXT_ALPHA_90 = 0.9f

        const val RED_DARK_BG_VALUE = "#FF578C"
        const val ORANGE_DARK_BG_VALUE = "#F46629"

        const val DARK_RED_WORD_VALUE = "#FF413D"
        const val DARK_ORANGE_WORD_VALUE = "#F15800"
        const val PREC_BANNER_BG_VALUE="#FFFFFF"

         /**
          * Returns what the last setData stored in the bean. It is null before any setData, or
          * when no unshown entry got a tag.
          */
         fun getFilteredSalePointId(appInfo: AppInfoBean?): String? {
            return appInfo?.sellingFilterReason
        }

        /**
         * 获取售卖点ID，支持不同类型的应用信息处理
         * 
         * 该函数根据应用信息和物品类型，获取相应的售卖点ID。对于普通应用，使用标准的
         * 售卖点信息；对于横幅应用，使用横幅特定的售卖点信息。同时包含副标题报告ID，
         * 如果存在的话。
         * 
         * @param appInfo 应用信息对象，包含各种售卖点和类型信息
         * @param itemType 可选的物品类型，用于区分普通应用和横幅应用
         * @return 用逗号分隔的售卖点ID字符串，如果没有有效ID则返回null
         */
        fun getSalePointId(appInfo: AppInfoBean?, itemType: Int? = null): String? {
            // 根据物品类型选择相应的简要介绍售卖点信息列表
            // 对于横幅类型，使用横幅特定的售卖点信息
            // 其他类型使用标准的简要介绍售卖点信息
            var briefIntroductionSaleInfos: ArrayList<BriefIntroductionSaleInfos>?=appInfo?.saleInfo?.briefIntroductionSaleInfos
            if(itemType!= null && itemType == AssemblyItemTypes.IMG_VIDEO_HORIZONTAL_SCROLL) {
                briefIntroductionSaleInfos=appInfo?.saleInfo?.bannerBriefIntroductionSaleInfos
            }
            // 获取副标题的报告ID
            val subtitleReportId = appInfo?.saleInfo?.subtitleReportId

            // When the first entry's newStyle is SELLING_POINT_STYLE_1, the ids come straight from
            // the list's first two entries instead of the slots setData filled. The function
            // returns here even when that result is null. Example: ids 11 and 12, with the second
            // hidden and subtitle id s, give "11,s". An empty list has no first entry and falls
            // through.
            briefIntroductionSaleInfos?.let {
                if (it.firstOrNull()?.newStyle == SellingPointNewTypeLayout.SELLING_POINT_STYLE_1) {
                    return listOf(
                        it.getOrNull(0)?.id?.toString(),
                        it.getOrNull(1)?.let { info ->
                            if (info.isSecondSaleInfoHidden) null else info.id?.toString()
                        },
                        subtitleReportId
                    ).filterNotNull().takeIf { ids ->
                        /* 确保在有有效ID时才返回字符串 */
                        ids.isNotEmpty()
                    }?.joinToString(",")
                }
            }
            
            // 获取第一个售卖点的ID
            val salePointId1 = appInfo?.sellingPointInfo1?.id?.toString().let { id ->
                if (id.isNullOrEmpty()) null else id
            }

            // 获取第二个售卖点的ID
            val salePointId2 = appInfo?.sellingPointInfo2?.id?.toString().let { id ->
                if (id.isNullOrEmpty()) null else id
            }
            
            // 构建最终的售卖点ID列表，包含所有相关的ID
            // 包括：售卖点1、售卖点2、横幅右上角售卖点、角落售卖点和副标题ID
            val salePointIds = listOf(
                salePointId1,
                salePointId2,
                appInfo?.bannerRightTopSaleId,
                appInfo?.cornerSaleShowId,
                subtitleReportId
            ).filterNotNull() // 过滤空值

            // 返回处理结果，如果没有有效ID则返回null，否则用逗号连接
            return if (salePointIds.isEmpty()) null else salePointIds.joinToString(",")
        }
    }

    /**
     * Fills slot 1 with a fixed subtitle instead of a sale entry. Slot 2 and the left tag are
     * hidden, and the icon is ic_speaker for RED_DEFAULT_STYLE and ic_notice otherwise. Nothing is
     * saved into an AppInfoBean or the marquee state.
     */
    fun setSmallCardSubTitle(
        isImmersive: Boolean = false,
        content:String,
        style:Int?
    ){
        mIsImmersive = isImmersive
        mIsDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        binding?.llSellingPoint1?.visibility = VISIBLE
        binding?.sellingIcon1Bg?.visibility = VISIBLE
        binding?.ivSaleIcon1?.visibility = VISIBLE
        binding?.tvSale1?.visibility = VISIBLE
        binding?.tvSale1Style2Left?.visibility = GONE
        binding?.llSellingPoint2?.visibility = GONE

        // Immersive mode is treated like dark mode for the text colour. In those modes the
        // background is the dark red or dark orange colour at 20% alpha; otherwise it is the
        // opaque light background.
        val textColor = getDefaultWordColor( mIsImmersive || mIsDarkMode,  style)
        val bgColor = if (style != RED_DEFAULT_STYLE) {
            if (mIsImmersive || mIsDarkMode) ColorUtils.setAlphaComponent(ColorUtils.getColorFormStringColor(ORANGE_DARK_BG_VALUE), BACKGROUND_ALPHA_20) else ColorUtils.getColorFormStringColor(ORANGE_BG_VALUE)
        } else{
            if (mIsImmersive || mIsDarkMode) ColorUtils.setAlphaComponent(ColorUtils.getColorFormStringColor(RED_DARK_BG_VALUE), BACKGROUND_ALPHA_20) else ColorUtils.getColorFormStringColor(RED_BG_VALUE)
        }

        val iconBG = if (style == RED_DEFAULT_STYLE) R.drawable.selling_point_red_bg else R.drawable.selling_point_orange_bg
        val icon = if (style == RED_DEFAULT_STYLE) R.drawable.ic_speaker else R.drawable.ic_notice
        binding?.sellingIcon1Bg?.background = AppCompatResources.getDrawable(context, iconBG)
        binding?.ivSaleIcon1?.setImageResource(icon)
        binding?.tvSale1?.text = content
        binding?.tvSale1?.setTextColor(textColor)
        binding?.llSellingPoint1?.background = PaletteForHeaderImageHelper.cornerBackground(bgColor, SizeHelper.dp2px(SELLING_POINT_CORNER).toFloat())

        val sizeHelper = SizeHelper
        // The safe casts yield null when a view is missing, and the writes below are then skipped.
        // The params are assigned back so the new width and margins take effect.
        val iconLayoutParams = binding?.sellingIcon1Bg?.let { it.layoutParams as MarginLayoutParams }
        val ivIconLayoutParams = binding?.ivSaleIcon1?.let { it.layoutParams as MarginLayoutParams }

        if (style != RED_DEFAULT_STYLE) {
            iconLayoutParams?.width = sizeHelper.dp2px(ORANGE_ICON_BG_WIDTH)
            iconLayoutParams?.marginEnd = sizeHelper.dp2px(ORANGE_ICON_BG_MARGIN_END)
            binding?.sellingIcon1Bg?.layoutParams = iconLayoutParams

            ivIconLayoutParams?.marginStart = sizeHelper.dp2px(ORANGE_ICON_MARGIN_START)
            binding?.ivSaleIcon1?.layoutParams = ivIconLayoutParams

        } else {
            iconLayoutParams?.width = sizeHelper.dp2px(RED_ICON_BG_WIDTH)
            iconLayoutParams?.marginEnd = sizeHelper.dp2px(RED_ICON_BG_MARGIN_END)
            binding?.sellingIcon1Bg?.layoutParams = iconLayoutParams

            ivIconLayoutParams?.marginStart = sizeHelper.dp2px(RED_ICON_MARGIN_START)
            binding?.ivSaleIcon1?.layoutParams = ivIconLayoutParams
        }
    }

    fun setSingleData(saleInfo: BriefIntroductionSaleInfos?) {
        // Styles slot 1 from one entry with no override colour and always starts the marquee. It
        // then replaces the background set inside setupSalePoint with the red light background, so
        // that assignment must come last. The mode flags are whatever the previous setData or
        // setSmallCardSubTitle left.
        setupSalePoint(
            binding?.llSellingPoint1,
            binding?.tvSale1,
            binding?.ivSaleIcon1,
            binding?.tvSale1Style2Left,
            binding?.sellingIcon1Bg,
            saleInfo,
            salePointBottomStyle = saleInfo?.obtainSellingPointBottomStyle()
        )
        binding?.tvSale1?.let {
            openMarquee(it)
        }
        binding?.llSellingPoint1?.background =
            PaletteForHeaderImageHelper.cornerBackground(
                ColorUtils.getColorFormStringColor(RED_BG_VALUE),
                SizeHelper.dp2px(SELLING_POINT_CORNER).toFloat()
            )

    }

    /**
     * 设置两个售卖点的点击监听
     */
    fun setSalePointClickListener(
        clickListener1: (saleBean: BriefIntroductionSaleInfos?) -> Unit,
        clickListener2: (saleBean: BriefIntroductionSaleInfos?) -> Unit
    ) {
        // The listeners look up the stored slot info at click time, so they report the entries
        // chosen by the latest setData without being registered again.
        binding?.llSellingPoint1?.setOnClickListener {
            clickListener1.invoke(mAppInfoBean?.sellingPointInfo1)
        }
        binding?.llSellingPoint2?.setOnClickListener {
            clickListener2.invoke(mAppInfoBean?.sellingPointInfo2)
        }
    }


}
