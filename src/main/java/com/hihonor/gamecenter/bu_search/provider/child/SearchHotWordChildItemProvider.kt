/*
 * Renders one hot-search keyword as a rounded chip whose keyword text is always shown, with an
 * optional trailing icon and sale-point text chosen by displaySaleSource. convert resets the chip
 * to text-only and applies colour and font from hasSpecialDisplay. handleSource1, handleSource2 or
 * handleSource3 then load the extras and mark them INVISIBLE. checkAndDisplayViews waits for
 * layout and, in priority order, makes each INVISIBLE extra VISIBLE if it still fits the chip's
 * inner width, or GONE if not. INVISIBLE is the hand-off state between these two steps, and the
 * fit results are also written back into the bean's isShow flags.
 */
package com.hihonor.gamecenter.bu_search.provider.child

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.bu_base.image.LottieAnimationViewLoaderHelper
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.SearchItemProvider
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

open class SearchHotWordChildItemProvider : SearchItemProvider() {

    companion object {
        private const val TAG = "SearchHotWordChildItemProvider"
        private const val LINE_TOTAL_WIDTH_DP = 8.5f // 竖线 + 它前面的留白
        private const val IMAGE_SIZE_DP = 20f
        private const val IMAGE_TOTAL_MARGIN_DP = 1f // 图片边距
        private const val SIZE_0DP = 0f
        private const val SIZE_1DP = 1f
        /**
         * Slack added to the remaining width, so a piece that overshoots by less than half a dp
         * (for example from the float-to-int truncation in getRequiredWidth) still counts as
         * fitting.
         */
        private const val TOLERANCE_DP = 0.5f
        /**
         * Alpha applied to the hot red to get the highlighted chip background, while the text
         * keeps the full red.
         */
        private const val ALPHA_1_2F = 0.12f
    }

    // 缓存 Margin 的 dp 值，避免重复计算
    private val dp12 =
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2)
    /**
     * dp8 replaces dp12 as the end padding when a trailing icon may be shown, and
     * checkAndDisplayViews restores dp12 if the icon is squeezed out.
     */
    private val dp8 =
        AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle)

    override val itemViewType: Int get() = 4001

    override val layoutId: Int get() = R.layout.item_fold_search

    override fun isNeedPressing() = true

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        val itemView = viewHolder.itemView
        // This is reset first because bound views are reused, and a handler may have left the end
        // padding at dp8 for a previous item.
        itemView.setPaddingRelative(dp12, 0, dp12, 0)
        // 1. 获取数据，做空值保护
        val data = item.searchHotAppBean ?: return
        val context = viewHolder.itemView.context

        // 2. 初始化视图
        val tvSearch =
            viewHolder.getViewOrNull<HwTextView>(R.id.tv_search)
        val ivIcon =
            viewHolder.getViewOrNull<LottieAnimationView>(R.id.iv_rounded_anim_view_icon)
        val tvSalePoint =
            viewHolder.getViewOrNull<HwTextView>(R.id.tv_rounded_anim_view_sale_point_text)
        val line = viewHolder.getViewOrNull<View>(R.id.line)
        // 搜索文字显示，其余默认隐藏
        tvSearch?.run {
            visibility = View.VISIBLE
            text = data.text
        }
        // Extras start GONE so a previous binding's state does not carry over; the source handlers
        // below raise the ones they fill to INVISIBLE.
        ivIcon?.visibility = View.GONE
        tvSalePoint?.visibility = View.GONE
        line?.visibility = View.GONE
        // 5. 颜色处理
        val (textColor, bgColor) = getColorConfig(data)
        // 6. 应用样式
        val background =
            ContextCompat.getDrawable(context, R.drawable.hwsearchview_search_bg)?.mutate() as GradientDrawable
        // mutate() gives this row its own drawable state, so setting the colour does not tint
        // other chips that share the same resource.
        background.setColor(bgColor)

        tvSearch?.setTextColor(textColor)

        val fontRes =
            if (hasSpecialDisplay(data)) R.string.magic_text_font_family_medium else R.string.magic_text_font_family_regular
        val fontFamily = context.resources.getString(fontRes)
        tvSearch?.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL))
        itemView.background = background
        val displaySaleSource = data.displaySaleSource
        // Values other than 1, 2 and 3 load no extras; checkAndDisplayViews then handles 0 by
        // forcing a text-only chip.
        when (displaySaleSource) {
            1 -> {
                handleSource1(viewHolder, data)
            }

            2 -> {
                handleSource2(viewHolder, data)
            }

            3 -> {
                handleSource3(viewHolder, data)
            }
        }
        // 7. 处理 View 可见性与对齐
        checkAndDisplayViews(data, itemView)
    }

    /**
     * 统一设置 GONE 状态
     */
    private fun gone(v: View) {
        v.visibility = View.GONE
    }

    private fun visible(v: View) {
        v.visibility = View.VISIBLE
    }

    private fun setMarginStart(view: View, marginDp: Float) {
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.marginStart = SizeHelper.dp2px(marginDp)
            view.layoutParams = params
        }
    }

    /**
     * Decides which extras actually fit in one row. The work is posted so that itemView.width has
     * been measured; if the width is zero it returns, and INVISIBLE extras stay hidden. Example at
     * 2 px per dp: an inner width of 200 px minus a 150 px keyword leaves 50. The 21 dp icon needs
     * 42 px and fits, leaving 8. A 30 px sale text needs 30 + 2 (a 1 dp gap after an image), which
     * is more than 8 + 1 tolerance, so it and the line go GONE.
     */
    private fun checkAndDisplayViews(data: SearchHotAppBean, itemView: View?) {
        if (itemView == null) return
        val tvSearch = itemView.findViewById<HwTextView>(R.id.tv_search)
        val ivIcon = itemView.findViewById<LottieAnimationView>(R.id.iv_rounded_anim_view_icon)
        val tvSalePoint =
            itemView.findViewById<HwTextView>(R.id.tv_rounded_anim_view_sale_point_text)
        val vLine = itemView.findViewById<View>(R.id.line)
        itemView.post {
            // 1. 获取总的内容宽度 (父View宽度 - 左右Padding)
            if (itemView.width == 0) return@post
            var contentWidth = itemView.width - itemView.paddingStart - itemView.paddingEnd
            val tolerance = SizeHelper.dp2px(TOLERANCE_DP)
            // 2. 准备待检查的 View 列表 (按优先级顺序)
            // 注意：搜索文字永远显示，它最先占用空间
            // 即使它宽度超过屏幕，也按规划先放进去，剩余的才参与局部挤压
            val viewsToCheck = ArrayList<View>()
            viewsToCheck.add(tvSearch) // 必须显示
            // Source 0 has no extras, so it skips the measuring loop entirely.
            when (data.displaySaleSource) {
                0 -> {
                    visible(tvSearch)
                    gone(ivIcon)
                    gone(tvSalePoint)
                    return@post
                }
            }
            // 放入图标 (如果它是隐藏的)
            if (ivIcon.visibility == View.INVISIBLE) viewsToCheck.add(ivIcon)
            // 放入文字 (如果它是隐藏的且不为空)
            if (tvSalePoint.visibility == View.INVISIBLE && !TextUtils.isEmpty(tvSalePoint.text)) viewsToCheck.add(tvSalePoint)
            GCLog.d(TAG, "viewsToShow: ${viewsToCheck.size}")
            // 3. 遍历检查
            for (view in viewsToCheck) {
                // 获取该 View 实际需要的宽度
                val requiredWidth: Int = if (view == tvSalePoint && view is HwTextView) {
                    // 计算文字：文字宽度 + 左侧间距（无图片时为分割线宽度）
                    val displayImg = getDisplayImg(data)
                    // 8.5 dp covers the divider line and its gap, which are shown when there is no
                    // image; after an image only a 1 dp gap is added, matching the margin
                    // handleSource2 sets.
                    val textMarginStart =
                        if (displayImg.isNullOrEmpty()) {
                            SizeHelper.dp2px(LINE_TOTAL_WIDTH_DP)
                        } else {
                            SizeHelper.dp2px(SIZE_1DP)
                        }
                    val getRequiredWidth = view.getRequiredWidth()
                    textMarginStart + getRequiredWidth
                } else if (view is HwTextView && view != ivIcon) {
                    //当前对象为隐藏的文本
                    view.getRequiredWidth()
                } else {
                    //当前对象为图片
                    SizeHelper.dp2px(IMAGE_TOTAL_MARGIN_DP + IMAGE_SIZE_DP)
                }
                // 判断：如果宽度够，就霸座；如果不够，就赶走
                if (requiredWidth <= contentWidth + tolerance) {
                    // 够位置，保持显示，并从总宽度中扣除
                    contentWidth -= requiredWidth
                    // Icon fit is recorded in the bean: with hot == 1 it is the source-1 hot
                    // animation and is stored as isShowSuffix, otherwise as isShowSalePointIcon.
                    // This method only ever sets these flags to true.
                    if (view == ivIcon) {
                        if (data.hot == 1) {
                            data.isShowSuffix = true
                        } else {
                            data.isShowSalePointIcon = true
                        }
                    }
                    if (view == tvSalePoint) {
                        data.isShowSalePointText = true
                    }
                    visible(view)
                } else {
                    // 不够位置，隐藏
                    if (view == tvSalePoint) {
                        // The divider belongs to the sale text, so it is hidden along with it.
                        gone(vLine)
                    }
                    if (view == ivIcon) {
                        // Without the icon, the chip no longer needs the narrower dp8 end padding
                        // set by the handlers.
                        itemView.setPaddingRelative(dp12, 0, dp12, 0)
                    }
                    gone(view)
                    // 宽度耗尽，后续元素全部挤出
                    contentWidth = 0
                }
            }
            // This runs last so the keyword shows even if it alone overflowed and was set GONE in
            // the loop; that overflow also zeroed the width, which squeezes out the extras.
            visible(tvSearch)
        }
    }

    /**
     * 获取 View 所需的精确宽度
     */
    private fun TextView.getRequiredWidth(): Int {
        // compoundPadding includes the view's own padding plus any compound drawable space, so the
        // result is the width the text needs on one line, with the fraction truncated.
        val textWidth = this.paint.measureText(this.text?.toString() ?: "")
        // 加上 Drawables 的 Padding (DrawableLeft/Right)
        val horizontalPadding = this.compoundPaddingLeft + this.compoundPaddingRight
        return (textWidth + horizontalPadding).toInt()
    }

    /**
     * 获取样式配置对
     */
    private fun getColorConfig(data: SearchHotAppBean): Pair<Int, Int> {
        // Returns (text colour, background colour). Special chips get red text on the same red at
        // 0.12 alpha; all others get primary text on the normal search background.
        val textMain = AppContext.getColor(R.color.magic_text_primary)
        val bgNormal = AppContext.getColor(R.color.hwsearchview_selector_color_plate_bg)
        return if (hasSpecialDisplay(data)) {
            val bgHot = AppContext.getColor(R.color.magic_badge_red)
            val bgHotAlpha = ColorUtils.setAlphaComponent(bgHot,ALPHA_1_2F)
            bgHot to bgHotAlpha
        } else {
            textMain to bgNormal
        }
    }

    /**
     * 判断是否需要特殊显示（热榜或卖点等）
     */
    private fun hasSpecialDisplay(data: SearchHotAppBean): Boolean {
        // Returns true when the handler for the same source gets past its early return, so the
        // highlight colour and medium font mark chips that may carry an extra.
        return when (data.displaySaleSource) {
            1 -> data.hot == 1
            2 -> data.salePointInfo?.hotSearchSaleInfos?.firstOrNull() != null
            3 -> !data.defaultImgUrl.isNullOrEmpty()
            else -> false
        }
    }

    private fun handleSource1(holder: BaseViewHolder, data: SearchHotAppBean) {
        // Only hot keywords get the looping default animation; INVISIBLE hands it over to
        // checkAndDisplayViews.
        if (data.hot != 1) return
        val ivIcon =
            holder.getViewOrNull<LottieAnimationView>(R.id.iv_rounded_anim_view_icon)
        ivIcon?.visibility = View.INVISIBLE
        LottieAnimationViewLoaderHelper.loadDefaultGif(ivIcon, isLoop = true)
        holder.itemView.setPaddingRelative(dp12, 0, dp8, 0)
    }

    private fun handleSource2(holder: BaseViewHolder, data: SearchHotAppBean) {
        val info = data.salePointInfo?.hotSearchSaleInfos?.firstOrNull() ?: return
        val ivIcon =
            holder.getViewOrNull<LottieAnimationView>(R.id.iv_rounded_anim_view_icon)
        val tvSalePoint =
            holder.getViewOrNull<HwTextView>(R.id.tv_rounded_anim_view_sale_point_text)
        val line = holder.getViewOrNull<View>(R.id.line)
        // 图片逻辑
        info.imgUrl?.takeIf { it.isNotEmpty() }?.let {
            LottieAnimationViewLoaderHelper.loadImg(it, ivIcon, isLoop = true)
            ivIcon?.visibility = View.INVISIBLE
        }
        // 文字逻辑
        val hasText = info.saleDesc?.isNotEmpty() == true
        if (hasText) {
            tvSalePoint?.run {
                text = info.saleDesc
                visibility = View.INVISIBLE
                // 信息标价位置微调
                setMarginStart(this, if (info.imgUrl.isNullOrEmpty()) 0F else SIZE_1DP)
            }
            // The divider separates the keyword from the sale text only when no image sits between
            // them.
            line?.visibility = if (info.imgUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        } else {
            // 只有图片的情况，需要调整右边距
            if (ivIcon?.visibility == View.INVISIBLE) {
                holder.itemView.setPaddingRelative(dp12, 0, dp8, 0)
            }
        }
    }

    private fun handleSource3(holder: BaseViewHolder, data: SearchHotAppBean) {
        // A missing or empty defaultImgUrl leaves the chip text-only.
        val url = data.defaultImgUrl?.takeIf { it.isNotEmpty() } ?: return
        val ivIcon =
            holder.getViewOrNull<LottieAnimationView>(R.id.iv_rounded_anim_view_icon)
        // 设为 INVISIBLE，由 checkAndDisplayViews 计算并决定显示/隐藏
        ivIcon?.visibility = View.INVISIBLE
        LottieAnimationViewLoaderHelper.loadImg(url, ivIcon, isLoop = true)
        holder.itemView.setPaddingRelative(dp12, 0, dp8, 0)
    }

    /**
     * Returns the image URL that precedes the sale text for each source. Only its emptiness is
     * used, to choose the sale text's leading width in checkAndDisplayViews.
     */
    private fun getDisplayImg(data: SearchHotAppBean): String? {
        return when (data.displaySaleSource) {
            2 -> data.salePointInfo?.hotSearchSaleInfos?.firstOrNull()?.imgUrl
            3 -> data.defaultImgUrl
            else -> null
        }
    }
}
