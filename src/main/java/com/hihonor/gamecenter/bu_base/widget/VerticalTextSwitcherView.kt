/*
 * Shows one hot-search entry at a time by swapping between two inflated copies of the same row
 * layout: one slides in while the other slides out. setData fills the hidden copy with a title
 * and, depending on a sale-source code, a suffix badge, sale-point text, divider line or Lottie
 * icon, then swaps the copies. After layout, a posted pass keeps only the parts that fit the
 * width, records which ones were shown on the data bean and notifies the listener. The only record
 * of which copy is current is the two copies' visibility, which nextView, currentView and showNext
 * all read.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.airbnb.lottie.LottieAnimationView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.image.LottieAnimationViewLoaderHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class VerticalTextSwitcherView : FrameLayout {
    /**
     * The two row copies. Before the first swap both are INVISIBLE; after it exactly one is
     * VISIBLE.
     */
    private val mViewIn: View
    private val mViewOut: View
    /**
     * Each of these two Animation instances is reused on every swap rather than reloaded.
     */
    private val slideIn: Animation
    private val slideOut: Animation
    private val logTag = "VerticalTextSwitcher"
    /**
     * Called once the fitting pass has decided which parts of the new row are visible.
     */
    private var mOnTextChangeListener: CommonMainTitleView.OnTextChangeListener?=null
    companion object {
        private const val IMAGE_SIZE_DP = 20f
        /**
         * Width reserved for the divider line when the sale-point text has no icon in front of it.
         */
        private const val LINE_TOTAL_WIDTH_DP = 8.5f
        private const val MARGIN_START_1_DP = 1f
        private const val IMAGE_TOTAL_MARGIN_DP = 2f
        /**
         * Extra width added to the measured suffix text to cover its badge background.
         */
        private const val HOT_SALE_POINT_BG_PADDING = 8f
        const val TAG = "AnimTextView"
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Both rows start INVISIBLE, so the first nextView returns mViewIn and the first showNext
     * slides it in.
     */
    init {
        mViewIn = makeView(context)
        mViewIn.visibility = View.INVISIBLE
        mViewOut = makeView(context)
        mViewOut.visibility = View.INVISIBLE
        slideIn = AnimationUtils.loadAnimation(context, R.anim.text_in_animation)
        slideOut = AnimationUtils.loadAnimation(context, R.anim.text_out_animation)
        addView(mViewIn)
        addView(mViewOut)
    }

    /**
     * Looks up the child views of one row; a new holder is built on each setData call instead of
     * being cached on the row.
     */
    private class ViewHolder(view: View) {
        val title: HwTextView = view.findViewById(R.id.tv_rounded_anim_view_title)
        val gifIcon: LottieAnimationView = view.findViewById(R.id.iv_rounded_anim_view_icon)
        val salePointText: HwTextView = view.findViewById(R.id.tv_rounded_anim_view_sale_point_text)
        val suffixText: HwTextView = view.findViewById(R.id.tv_rounded_anim_view_suffix_text)
        val line: View = view.findViewById(R.id.line)
    }

    private data class ColorConfig(
        val textColor: Int,
        val bgDrawable: Drawable,
        val saleColor: Int,
        val lineColor: Int
    )

    /**
     * Null data or null text is ignored and the current row stays. The isDefault path shows only
     * the title in a tertiary colour and skips the fitting pass, so the listener is not called.
     */
    fun setData(data: SearchHotAppBean?, isDefault: Boolean) {
        if (null == data || null == data.text) {
            return
        }
        /**
         * Fills the hidden row so the visible one keeps its content while it slides out.
         */
        val binding = ViewHolder(nextView())
        /**
         * The hidden row still holds content from two swaps ago, so every part is emptied and set
         * to GONE first.
         */
        clearView(binding)
        if (isDefault) {
            setupDefaultView(binding, data)
        } else {
            setupAnimateView(binding, data)
            showNext()
        }
    }

    /**
     * Unlike the animated path, the title is made visible here directly.
     */
    private fun setupDefaultView(holder: ViewHolder, data: SearchHotAppBean) {
        with(holder.title) {
            text = data.text
            setTextColor(context.getColor(R.color.magic_color_tertiary))
            visible(this)
        }
        showNext()
    }

    /**
     * The title and other parts stay GONE from clearView until the posted fitting pass runs.
     * Source codes other than 1 to 3 leave only the title.
     */
    private fun setupAnimateView(holder: ViewHolder, data: SearchHotAppBean) {
        holder.line.visibility = View.GONE
        holder.title.text = data.text

        when (data.displaySaleSource) {
            1 -> handleSource1(holder, data)
            2 -> handleSource2(holder, data)
            3 -> handleSource3(holder, data)
        }
        checkAndDisplayViews(data, holder)
    }

    /**
     * An empty or null suffix leaves the suffix untouched, so it stays blank and is skipped by the
     * fitting pass.
     */
    private fun handleSource1(holder: ViewHolder, data: SearchHotAppBean) {
        data.suffix?.takeIf { it.length > 0 }?.let {
            setMarginStart(holder.suffixText, 2f)
            holder.suffixText.text = it
            gone(holder.salePointText)
        }
    }

    private fun handleSource2(holder: ViewHolder, data: SearchHotAppBean) {
        val salePointInfo = data.salePointInfo
        // Only the first scroll sale info is used. With an icon URL, the icon is loaded and the
        // text gets a 1dp margin. Without one, the margin is 0 and the divider line shows only
        // when the description is non-empty.
        salePointInfo?.searchScrollSaleInfos?.firstOrNull()?.let { saleInfo ->
            saleInfo.imgUrl?.takeIf { it.length > 0 }?.let { url ->
                LottieAnimationViewLoaderHelper.loadImg(url, holder.gifIcon)
                setMarginStart(holder.salePointText, MARGIN_START_1_DP)
            }?: run {
                setMarginStart(holder.salePointText, 0f)
                visibleIf(holder.line) {
                    !saleInfo.saleDesc.isNullOrEmpty()
                }
            }
            holder.salePointText.text = saleInfo.saleDesc
            gone(holder.suffixText)
        }
    }

    /**
     * Source 3 adds only an icon. No extra text is set, so only the title and icon compete for
     * width.
     */
    private fun handleSource3(holder: ViewHolder, data: SearchHotAppBean) {
        data.defaultImgUrl?.takeIf { it.length > 0 }?.let { url ->
            LottieAnimationViewLoaderHelper.loadImg(url, holder.gifIcon)
        }
    }

    /**
     * Mirrors the URL each handler loads. The fitting pass uses it to decide whether the icon
     * counts and whether the sale-point text needs room for the line.
     */
    private fun  getDisplayImg(data: SearchHotAppBean): String? {
        return when (data.displaySaleSource) {
            2 -> {
                data.salePointInfo?.searchScrollSaleInfos?.firstOrNull()?.imgUrl
            }

            3 -> {
                data.defaultImgUrl
            }

            else -> null
        }
    }

    /**
     * Posted so that width is known after layout. Views are tried in order (title, icon, suffix,
     * sale-point text) and kept greedily. For example, with 300px available, a 200px title and a
     * 66px icon (22dp at density 3), 34px remain, so an 80px sale-point text is dropped.
     */
    private fun checkAndDisplayViews(data: SearchHotAppBean, holder: ViewHolder) {
        post {
            val availableWidth = width - paddingStart - paddingEnd
            val viewsToShow = mutableListOf<View>()
            viewsToShow.add(holder.title)
            // Source 0 shows the title alone and notifies the listener even when the width is
            // still 0.
            if (data.displaySaleSource != 0) {
                getDisplayImg(data)?.takeIf { imgUrl -> imgUrl.length > 0 }?.let {
                    viewsToShow.add(holder.gifIcon)
                }
                if (!TextUtils.isEmpty(holder.suffixText.text)) {
                    viewsToShow.add(holder.suffixText)
                }

                if (!TextUtils.isEmpty(holder.salePointText.text)) {
                    viewsToShow.add(holder.salePointText)
                }
                var remainingWidth = availableWidth
                val finalViewsToShow = mutableListOf<View>()

                GCLog.d(logTag, "viewsToShow: ${viewsToShow.size}")

                // Keep each view only while it still fits into the remaining width
                for (view in viewsToShow) {
                    // The icon is not an HwTextView, so it falls through to the fixed width of
                    // 20dp plus 2dp of margins.
                    var requiredWidth = when {
                        view == holder.suffixText && view is HwTextView -> {
                            getRequiredWidth(view) + SizeHelper.dp2px(HOT_SALE_POINT_BG_PADDING)
                        }
                        view == holder.salePointText && view is HwTextView -> {
                            val imgUrl: String? = getDisplayImg(data)
                            var defaultWidth = 0
                            // Without an icon, the divider line sits before the text, so its width
                            // is added to the text's width.
                            if (imgUrl.isNullOrEmpty()){
                                defaultWidth = SizeHelper.dp2px(LINE_TOTAL_WIDTH_DP)
                            }
                            getRequiredWidth(view) + defaultWidth
                        }
                        view is HwTextView && view != holder.gifIcon -> {
                            getRequiredWidth(view)
                        }
                        else -> {
                            SizeHelper.dp2px(IMAGE_SIZE_DP + IMAGE_TOTAL_MARGIN_DP)
                        }
                    }
                    // The bean's flags are only ever set to true here, marking the parts that were
                    // actually shown.
                    if (requiredWidth <= remainingWidth) {
                        finalViewsToShow.add(view)
                        remainingWidth -= requiredWidth
                        if (view == holder.gifIcon){
                            data.isShowSalePointIcon=true
                        }
                        if (view == holder.salePointText){
                            data.isShowSalePointText=true
                        }
                        if (view == holder.suffixText){
                            data.isShowSuffix=true
                        }
                    } else {
                        if (view == holder.salePointText) {
                            gone(holder.line)
                        }
                        // After the first miss, nothing remains, so every later view with a
                        // positive width is dropped too, keeping the visible parts contiguous.
                        remainingWidth = 0
                    }
                }
                for (view in viewsToShow) {
                    visibleIf(view) {
                        finalViewsToShow.contains(view)
                    }
                }
                // The title may have failed the width check above; it is still forced visible.
                visible(holder.title)
                // The listener hears only about passes run with real width, not passes before the
                // view was sized.
                if (availableWidth > 0){
                    mOnTextChangeListener?.onTextChange(data)
                }
            } else {
                visible(holder.title)
                gone(holder.gifIcon)
                gone(holder.salePointText)
                gone(holder.suffixText)
                mOnTextChangeListener?.onTextChange(data)
            }
        }
    }

    /**
     * Works only on MarginLayoutParams; any other type is only logged. Reassigning layoutParams
     * makes the new margin take effect.
     */
    private fun setMarginStart(view: View, marginDp: Float) {
        val layoutParams = view.layoutParams
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        marginLayoutParams?.apply {
            setMarginStart(SizeHelper.dp2px(marginDp))
            view.layoutParams = this
        } ?: run {
            GCLog.w(logTag, "setMarginStart failed: ${view::class.simpleName}")
        }
    }

    /**
     * When neither row is visible (the first call), mViewOut is treated as outgoing and mViewIn
     * slides in.
     */
    private fun showNext() {
        val visibleText: View = if (mViewIn.visibility == View.VISIBLE) mViewIn else mViewOut

        val invisibleText: View = if (visibleText == mViewIn) mViewOut else mViewIn

        invisibleText.startAnimation(slideIn)
        invisibleText.visibility = View.VISIBLE
        visibleText.startAnimation(slideOut)
        visibleText.visibility = View.INVISIBLE

        // Stops any Lottie animation in the outgoing row so it does not keep playing while hidden.
        val judgeGif = visibleText.findViewById<LottieAnimationView>(R.id.iv_rounded_anim_view_icon)
        judgeGif?.cancelAnimation()
    }

    /**
     * Measures the plain text with the view's paint and adds the compound paddings, truncated to
     * an Int. For example, 57.6 + 4 + 4 gives 65.
     */
    private fun getRequiredWidth(textView: TextView): Int {
        val textWidth = textView.paint.measureText(textView.text?.toString() ?: "")
        return (textWidth + textView.compoundPaddingLeft + textView.compoundPaddingRight).toInt()
    }

    private fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    private fun gone(view: View) {
        view.visibility = View.GONE
    }

    private fun visibleIf(view: View, condition: () -> Boolean) {
        view.visibility = if (condition()) View.VISIBLE else View.GONE
    }

    private fun clearView(holder: ViewHolder) {
        with(holder.title) {
            text = ""
            visibility = View.GONE
        }
        holder.gifIcon.visibility = View.GONE
        with(holder.salePointText) {
            text = ""
            visibility = View.GONE
        }
        holder.line.visibility = View.GONE
        with(holder.suffixText) {
            text = ""
            visibility = View.GONE
        }
    }

    /**
     * Inflated without a parent, so layout params are set here. Both rows fill the frame and
     * overlap, centred vertically at the start.
     */
    private fun makeView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.rounded_anim_view, null)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        view.layoutParams = layoutParams
        return view
    }

    /**
     * Always the opposite of currentView, so setData never writes into the row being shown.
     */
    private fun nextView(): View {
        return if (mViewIn.visibility == View.VISIBLE) mViewOut else mViewIn
    }

    /**
     * Only the row visible right now is recoloured: its suffix badge, sale-point text and divider
     * line.
     */
    fun setBgColor(isWhite: Boolean) {
        val config = if (isWhite) {
            ColorConfig(
                textColor = AppContext.getColor(R.color.color_white_p_40),
                bgDrawable = AppContext.getDrawable(R.drawable.bg_search_sale_point_white),
                saleColor = AppContext.getColor(R.color.magic_text_secondary_inverse),
                lineColor = AppContext.getColor(R.color.color_white_p_30)
            )
        } else {
            ColorConfig(
                textColor = AppContext.getColor(R.color.color_red_FA6B19),
                bgDrawable = AppContext.getDrawable(R.drawable.bg_search_suffix),
                saleColor = AppContext.getColor(R.color.color_00BEF0),
                lineColor = AppContext.getColor(R.color.magic_color_quaternary)
            )
        }

        val textColor = config.textColor
        val bgDrawable = config.bgDrawable
        val saleColor = config.saleColor
        val lineColor = config.lineColor

        val currentView = currentView()
        currentView.findViewById<HwTextView>(R.id.tv_rounded_anim_view_suffix_text).apply {
            setTextColor(textColor)
            background = bgDrawable
        }

        currentView.findViewById<HwTextView>(R.id.tv_rounded_anim_view_sale_point_text).apply {
            setTextColor(saleColor)
        }

        currentView.findViewById<View>(R.id.line).apply {
            setBackgroundColor(lineColor)
        }
    }

    /**
     * Returns mViewOut when neither row is visible yet.
     */
    private fun currentView(): View {
        return if (mViewIn.visibility == View.VISIBLE) mViewIn else mViewOut
    }
    /**
     * Applies to both rows. A later default setData still sets its own tertiary colour on the
     * title.
     */
    fun changeTextColor(@ColorRes colorRes: Int) {
        val colorText = AppContext.getColor(colorRes)
        mViewIn.findViewById<HwTextView>(R.id.tv_rounded_anim_view_title).setTextColor(colorText)
        mViewOut.findViewById<HwTextView>(R.id.tv_rounded_anim_view_title).setTextColor(colorText)
    }
    fun setVerTextSwitcherViewListener(onTextChangeListener: CommonMainTitleView.OnTextChangeListener?) {
        this.mOnTextChangeListener = onTextChangeListener
    }
    /**
     * Writes straight into the visible row's title, without a swap, a fitting pass or a listener
     * call.
     */
    fun setText(span: SpannableString) {
        currentView()
            .findViewById<HwTextView>(R.id.tv_rounded_anim_view_title).text= span
    }
}
