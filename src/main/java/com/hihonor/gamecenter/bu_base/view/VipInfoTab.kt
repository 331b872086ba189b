/*
 * A custom View that draws a row of equal-width tabs with titles, a nine-patch highlight behind
 * the selected tab and thin dividers, and turns taps into selection changes. setTitles stores the
 * titles, sets the tab count, clears the cached title strings and builds one background drawable
 * per position. onDraw maps the logical selected index to a screen column for RTL, then draws the
 * highlight, the titles (truncated and cached for the first three columns) and the dividers. A tap
 * on ACTION_DOWN is resolved to a column, mirrored under RTL, and if it differs from the current
 * selection the listener hears onUnSelected for the old index and then onSelected for the new one.
 * setSelectedPosition changes the selection without calling the listener.
 */
package com.hihonor.gamecenter.bu_base.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import kotlin.math.roundToInt

/***
 *名称：VipInfoTab.kt
 *描述：VipInfoTab 用于展示福利中心用户信息页面tab区域
 ***/
class VipInfoTab : View {
    /**
     * Divider thickness in pixels; each divider is a rectangle this wide.
     */
    private val mDividerWidth = 1
    /**
     * Height used only by measureTextBaseLineY to centre the text vertically, independent of the
     * view's measured height.
     */
    private val mVisibleHeight by lazy {
        resources.getDimension(R.dimen.compat_width_height_40dp)
    }

    private val mDividerTop by lazy {
        resources.getDimension(R.dimen.compat_width_height_12dp)
    }

    private val mDividerHeight by lazy {
        resources.getDimension(R.dimen.compat_width_height_19dp)
    }
    private val mSelectedTextSize by lazy {
        resources.getDimension(R.dimen.magic_text_size_body1)
    }

    private val mUnSelectedTextSize by lazy {
        resources.getDimension(R.dimen.magic_text_size_body2)
    }

    /**
     * Background drawables built by initTabDrawables; onDraw reads them with getOrNull, so a
     * shorter list just leaves a column without highlight.
     */
    private val tabDrawableList = ArrayList<Drawable?>()
    private var mTabCount = 0
    private var mTitles: List<String> = arrayListOf()
    /**
     * Logical index into mTitles; onDraw converts it to a screen column (realIndex) before
     * drawing.
     */
    private var selectedIndex = 0
    private val textUnSelectedPaint: Paint
    private val textSelectedPaint: Paint
    private val mTransparentPaint: Paint
    private val mDividerPaint: Paint
    /**
     * Set only in onDraw; onTouchEvent splits this width into columns, so before the first draw it
     * is 0 and no tap matches a column.
     */
    private var mWidth = 0f
    private var mHeight = 0f
    private var mIsSpecial = false
    /**
     * Cached display strings for screen columns 0 to 2, kept separately for the selected and
     * unselected paint; null means the next onDraw measures and truncates again.
     */
    private var selectedText1: String? = null
    private var selectedText2: String? = null
    private var selectedText3: String? = null
    private var unSelectedText1: String? = null
    private var unSelectedText2: String? = null
    private var unSelectedText3: String? = null

    /**
     * The two text paints start with the same colour and differ in size and font family; the
     * colour setters below can change either one later.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

        // 未选择的tab文字
        textUnSelectedPaint = Paint().apply {
            color = context.getColor(R.color.magic_color_text_secondary)
            textAlign = Paint.Align.CENTER
            textSize = mUnSelectedTextSize
            typeface = Typeface.create(
                resources.getString(R.string.magic_text_font_family_regular),
                Typeface.NORMAL
            )
        }

        // 选中的tab文字
        textSelectedPaint = Paint().apply {
            this.color = context.getColor(R.color.magic_color_text_secondary)
            this.textAlign = Paint.Align.CENTER
            this.textSize = mSelectedTextSize
            this.typeface =
                Typeface.create(
                    resources.getString(R.string.magic_text_font_family_medium),
                    Typeface.NORMAL
                )
        }
        // 透明的Paint，用于画一个背景为空的圆角矩形
        mTransparentPaint = Paint()
        // Drawing with a fully transparent colour leaves the canvas unchanged, so the rounded
        // background adds nothing visible.
        mTransparentPaint.color = Color.TRANSPARENT

        // 分割线
        mDividerPaint = Paint()
        mDividerPaint.color = context.getColor(com.hihonor.gamecenter.bu_base.R.color.shape_bg_welfare_center_vip_tab_divider)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (mTabCount == 0) {
            return
        }
        // The cached strings were truncated for the old column width, so they are dropped and the
        // next onDraw measures again.
        unSelectedText1 = null
        selectedText1 = null
        unSelectedText2 = null
        selectedText2 = null
        unSelectedText3 = null
        selectedText3 = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mTabCount == 0) {
            return
        }

        mWidth = width.toFloat()
        mHeight = height.toFloat()
        // 真实的index
        val realIndex = if (layoutDirection == LAYOUT_DIRECTION_LTR) {
            selectedIndex
        } else {
            mTabCount - selectedIndex - 1
        }

        // 背景框
        canvas.drawRoundRect(
            0f,
            0f,
            mWidth,
            mHeight,
            resources.getDimension(R.dimen.magic_corner_radius_mediums),
            resources.getDimension(R.dimen.magic_corner_radius_mediums),
            mTransparentPaint
        )

        // 多功能灰底的位置
        val recyclerView = (parent as ViewGroup).children.find { it.id.equals(R.id.recyclerview_background) }
        val recyclerviewBottom = recyclerView?.top ?: 0

        //获取相对应的drawable
        val tabDrawable = tabDrawableList.getOrNull(realIndex)

        // 显示tab选中的背景
        tabDrawable?.let {
            if (it is NinePatchDrawable) {
                // Example: width 300, 3 tabs, realIndex 1 gives left 100 and right 200, then each
                // side grows by 22dp; the first tab grows only to the right and the last only to
                // the left, so the highlight overlaps its neighbours.
                var left = (((mWidth / mTabCount) * realIndex)).roundToInt()
                var right = (((mWidth / mTabCount) * (realIndex + 1))).roundToInt()
                // 最左边   realIndex第一个
                if (realIndex == 0) {
                    right += SizeHelper.getPxFromDp(R.dimen.compat_width_height_22dp)
                } else if (realIndex == mTabCount - 1) {
                    // 最右边
                    left -= SizeHelper.getPxFromDp(R.dimen.compat_width_height_22dp)
                } else {
                    // 中间
                    left -= SizeHelper.getPxFromDp(R.dimen.compat_width_height_22dp)
                    right += SizeHelper.getPxFromDp(R.dimen.compat_width_height_22dp)
                }
                // Both tops are in parent coordinates, so subtracting this view's top gives the
                // bottom in this view's own coordinates.
                it.setBounds(left, 0, right, recyclerviewBottom - top)
                it.draw(canvas)
            }
        }
        // 将宽度平均分成 n份，分别找出每个分割开始的x，然后找到中心坐标，根据中心坐标画对齐文字
        val singleTabWidth = mWidth / mTabCount
        // 绘制文字
        for (index in 0 until mTabCount) {
            // 真实的文字
            val title =
                if (layoutDirection == LAYOUT_DIRECTION_LTR) {
                    mTitles.getOrNull(index)
                } else {
                    // 如果是从右至左
                    mTitles.getOrNull(mTabCount - index - 1)
                }
            val realIndexTextPaint = if (index == realIndex) {
                textSelectedPaint
            } else {
                textUnSelectedPaint
            }
            val startXForText = index * (mWidth / mTabCount) + singleTabWidth / 2
            val baseLineY = measureTextBaseLineY(realIndexTextPaint)
            // The selected title may use the full column; the others lose 22dp, matching the part
            // of the column the widened highlight can cover.
            val needDrawWidth = if (index == realIndex) {
                singleTabWidth
            } else {
                singleTabWidth - SizeHelper.getPxFromDp(R.dimen.compat_width_height_22dp)
            }
            // 最多绘制前三个tab的文字
            when (index) {
                0 -> {
                    if (index == realIndex) {
                        selectedText1 = calculateTextAndDraw(
                            title,
                            selectedText1,
                            needDrawWidth,
                            canvas,
                            startXForText,
                            baseLineY,
                            realIndexTextPaint
                        )
                    } else {
                        unSelectedText1 = calculateTextAndDraw(
                            title,
                            unSelectedText1,
                            needDrawWidth,
                            canvas,
                            startXForText,
                            baseLineY,
                            realIndexTextPaint
                        )
                    }
                }
                1 -> {
                    if (index == realIndex) {
                        selectedText2 = calculateTextAndDraw(
                            title,
                            selectedText2,
                            needDrawWidth,
                            canvas,
                            startXForText,
                            baseLineY,
                            realIndexTextPaint
                        )
                    } else {
                        unSelectedText2 = calculateTextAndDraw(
                            title,
                            unSelectedText2,
                            needDrawWidth,
                            canvas,
                            startXForText,
                            baseLineY,
                            realIndexTextPaint
                        )
                    }
                }
                2 -> {
                    if (index == realIndex) {
                        selectedText3 = calculateTextAndDraw(
                            title,
                            selectedText3,
                            needDrawWidth,
                            canvas,
                            startXForText,
                            baseLineY,
                            realIndexTextPaint
                        )
                    } else {
                        unSelectedText3 = calculateTextAndDraw(
                            title,
                            unSelectedText3,
                            needDrawWidth,
                            canvas,
                            startXForText,
                            baseLineY,
                            realIndexTextPaint
                        )
                    }
                }
            }
        }


        // 画线
        // 画每个中间的线
        for (index in 0 until mTabCount - 1) {
            // 去掉选中tab两侧的线
            if (index < realIndex - 1 || index > realIndex) {
                canvas.drawRect(
                    (index + 1) * (mWidth / mTabCount),
                    mDividerTop,
                    (index + 1) * (mWidth / mTabCount) + mDividerWidth,
                    mDividerTop + mDividerHeight,
                    mDividerPaint
                )
            }
        }
    }

    /**
     * Returns the string the caller stores as the cache. A non-null cache is drawn without
     * measuring; an empty or null title returns "", which is then cached and drawn as empty text.
     * The cache is not tied to the title, which is why setTitles clears it.
     */
    private fun calculateTextAndDraw(
        title: String?,
        cache: String?,
        width: Float,
        canvas: Canvas,
        startXForText: Float,
        baseLineY: Float,
        realIndexTextPaint: Paint
    ): String {
        val drawTitle: String
        if (cache != null) {
            drawTitle = cache
            // 已有缓存的文字时直接画，不需要在onDraw里面重新计算
            canvas.drawText(
                drawTitle,
                startXForText,
                baseLineY,
                realIndexTextPaint
            )
        } else if (title.isNullOrEmpty()) {
            drawTitle = ""
        } else {
            drawTitle = drawTextWithEllipsis(title, width, realIndexTextPaint)
            canvas.drawText(
                drawTitle,
                startXForText,
                baseLineY,
                realIndexTextPaint
            )
        }
        return drawTitle
    }

    /**
     * Estimates how many characters fit using the average character width. Example: a 10-character
     * title measuring 200px averages 20px; with width 150 the length is 7.5, so the first 6
     * characters plus "..." are returned. Callers never pass an empty title, so the division by
     * title.length has a non-zero length.
     */
    private fun drawTextWithEllipsis(title: String, width: Float, paint: Paint): String {
        val titleWidth = paint.measureText(title)
        val averageWidth = titleWidth / title.length
        val length = width / averageWidth
        if (length > title.length) {
            return title
        } else {
            return title.substring(0, (length.toInt() - 1).coerceAtLeast(0)) + "..."
        }
    }

    //设置tab的title
    fun setTitles(value: List<String>) {
        mTitles = value
        mTabCount = mTitles.size
        unSelectedText1 = null
        selectedText1 = null
        unSelectedText2 = null
        selectedText2 = null
        unSelectedText3 = null
        selectedText3 = null
        initTabDrawables()
        invalidate()
    }

    /**
     * With a single tab the it == 0 branch wins, so that tab gets the edge drawable. Drawables
     * that load as null are skipped, which shortens the list.
     */
    private fun initTabDrawables() {
        val tabCount = mTabCount
        tabDrawableList.clear()
        repeat(tabCount) {
            val drawable = if (it == 0) {
                if (layoutDirection == LAYOUT_DIRECTION_LTR) {
                    AppContext.getDrawable(R.drawable.vip_info_tab_left)
                } else {
                    // 从右至左
                    AppContext.getDrawable(R.drawable.vip_info_tab_right)
                }
            } else if (it == tabCount - 1) {
                if (layoutDirection == LAYOUT_DIRECTION_LTR) {
                    AppContext.getDrawable(R.drawable.vip_info_tab_right)
                } else {
                    AppContext.getDrawable(R.drawable.vip_info_tab_left)
                }
            } else {
                AppContext.getDrawable(R.drawable.vip_info_tab_middle)
            }
            drawable?.let {
                tabDrawableList.add(it)
            }
        }
    }

    // 找出文字baseline的y坐标
    private fun measureTextBaseLineY(textPaint: Paint): Float {
        val metrics = textPaint.fontMetrics
        val textHeight = metrics.bottom - metrics.top
        /*判定中心点 下移2dp*/
        val middleY = (mVisibleHeight - textHeight) / 2f + SizeHelper.getPxFromDp(R.dimen.compat_width_height_2dp)
        return middleY + (textHeight / 2 - (metrics.bottom + metrics.top) / 2)
    }

    /**
     * Returns the field itself, so changes made by a caller affect what onDraw draws.
     */
    fun getTabDrawables(): MutableList<Drawable?> {
        return tabDrawableList
    }

    fun getTitles(): List<String> {
        return mTitles
    }

    /**
     * Takes a logical index; an out-of-range index gives an empty string.
     */
    fun getSelectedTitle(selectedIndex: Int): String {
        return mTitles.getOrNull(selectedIndex) ?: ""
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN changes the selection, so the tab switches on press rather than on
        // release.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                var currentClickIndex = 0
                // If no column contains the touch, the loop ends at mTabCount, which becomes -1
                // under RTL; both fail the range check below.
                while (currentClickIndex < mTabCount) {
                    if (
                        event.x < (mWidth / mTabCount) * (currentClickIndex + 1) &&
                        event.x >= (mWidth / mTabCount) * currentClickIndex
                    ) {
                        break
                    }
                    currentClickIndex++
                }
                if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                    // 真实的index
                    currentClickIndex = mTabCount - currentClickIndex - 1
                }
                // 如果点击的显示的跟选择的是一致的
                if (selectedIndex == currentClickIndex) {
                    return super.onTouchEvent(event)
                }
                if (currentClickIndex in 0 until mTabCount) {
                    // Order: redraw is requested, the old index is reported, selectedIndex is
                    // updated, the new index is reported with isUserSwitchTab true, and the event
                    // is consumed.
                    invalidate()
                    onSelectListener?.onUnSelected(selectedIndex)
                    //更新位置
                    selectedIndex = currentClickIndex
                    onSelectListener?.onSelected(currentClickIndex, true)
                    return true
                }
            }

            else -> {
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    //选中tab的index
    fun setSelectedPosition(selectedIndex: Int, isSpecial: Boolean = false) {
        this.selectedIndex = selectedIndex
        mIsSpecial = isSpecial
        invalidate()
    }

    /**
     * 设置选中的颜色
     */
    fun setSelectedTextColor(colorResId: Int) {
        // Only the colour changes, and the caches hold strings rather than measurements, so they
        // stay valid.
        textSelectedPaint.color = context.getColor(colorResId)
        invalidate()
    }

    /**
     * 设置未选中的颜色
     */
    fun setUnSelectedTextColor(colorResId: Int) {
        textUnSelectedPaint.color = context.getColor(colorResId)
        invalidate()
    }

    private var onSelectListener: OnSelectListener? = null

    fun getOnSelectListener(): OnSelectListener? {
        return onSelectListener
    }

    /**
     * 选择监听
     *
     * @param onSelectListener 监听对象
     */
    fun setOnSelectListener(onSelectListener: OnSelectListener?) {
        this.onSelectListener = onSelectListener
    }

    /**
     * 选择监听
     */
    interface OnSelectListener {
        fun onUnSelected(unselectedIndex: Int)
        fun onSelected(selectedIndex: Int, isUserSwitchTab: Boolean)
    }
}
