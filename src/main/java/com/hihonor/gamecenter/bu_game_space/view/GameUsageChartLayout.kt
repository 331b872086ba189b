/*
 * Hosts the weekly game usage chart from the inflated binding and lays one tooltip bubble over it.
 * The chart reports taps through the callbacks registered in initView: the show callback hands
 * back coordinates and a value, which showBubble formats into the bubble text and anchors the
 * bubble at, and the dismiss callback hides it. setGameData feeds the values to the chart and
 * writes their sum into the weekly title, and a parent can forward touches to setOnTouchOutside so
 * a press outside the chart resets it.
 */
package com.hihonor.gamecenter.bu_game_space.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_game_space.R
import com.hihonor.gamecenter.bu_game_space.databinding.GameUsageChartLayoutBinding
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hnbubble.widget.HnBubbleFrameLayout
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class GameUsageChartLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var bubbleFrameLayout: HnBubbleFrameLayout
    private var contentView: HwTextView
    /**
     * Declared before the init block, so Kotlin creates it first; the inflate attaches the chart
     * layout as the first child of this frame.
     */
    val binding: GameUsageChartLayoutBinding =
        GameUsageChartLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Inflated with no parent, so the XML layout params are not applied; the params set below
        // supply WRAP_CONTENT instead.
        bubbleFrameLayout =
            LayoutInflater.from(context).inflate(R.layout.chart_bubble_layout, null) as HnBubbleFrameLayout
        // 文本
        contentView = bubbleFrameLayout.findViewById(R.id.textview)
        // Runs only after both bubble fields are assigned and binding exists, since initView uses
        // all three.
        initView()

        bubbleFrameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Added after the chart layout, so FrameLayout draws the bubble above the chart.
        this.addView(bubbleFrameLayout)
        bubbleFrameLayout.arrowDirection = HnBubbleStyle.ArrowDirection.BOTTOM
        bubbleFrameLayout.setSupportRTL(true)
        focusable = View.FOCUSABLE
        isEnabled = true
    }

    /**
     * Called through the chart's show callback; any current bubble is dismissed first so only one
     * is visible, then it is placed within this view's size. The 24dp and 50dp offsets are added
     * to the chart's coordinates: if dp2px(24f) returns 72, an x of 100 anchors at 172.
     */
    private fun showBubble(x: Int, y: Int, it: Long) {
        // 初始化所有气泡
        bubbleFrameLayout.dismiss()
        contentView.text = DateTimeUtils.getTimeString(it)
        // 设置父容器宽高
        bubbleFrameLayout.setParentWidthAndHeight(
            this.width,
            this.height
        )
        // 设置锚点坐标
        bubbleFrameLayout.setAnchorLocation(
            SizeHelper.dp2px(24.0f) + x,
            SizeHelper.dp2px(50.0f) + y
        )
        bubbleFrameLayout.requestUpdateLayout()
        // A click report is sent each time a bubble is shown.
        GCReportManager.reportGameSpaceGameDurationClick()
    }

    fun initView() {
        // 关闭气泡动画
        bubbleFrameLayout.setIsShowAnim(false)
        binding.gameSpaceGameUsageCharts.initFist()
        binding.gameSpaceGameUsageCharts.setShowBubbleCallback { x, y, it ->
            showBubble(x, y, it)
        }
        binding.gameSpaceGameUsageCharts.setDismissBubbleCallback {
            bubbleFrameLayout.dismiss()
        }
    }

    /**
     * 重置图表UI
     */
    fun resetChartAndDismissBubble() {
        binding.gameSpaceGameUsageCharts.resetUI()
    }

    fun setGameData(list: List<Long>) {
        binding.gameSpaceGameUsageCharts.setGameData(list)
        // An empty list gives a total of 0; values 1200 and 800 put 2000, formatted by
        // getTimeString, into the title.
        var totalTime: Long = 0
        for (ite in list) {
            totalTime += ite
        }

        binding.gameSpaceWeeklyTitle.text = (getContext().getString(R.string.game_space_chart_weekly_title,
            DateTimeUtils.getTimeString(totalTime)))
    }

    fun setOnTouchOutside(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.rawX
            val y = event.rawY
            //获取当前控件可见区域
            val viewRect = Rect()
            binding.gameSpaceGameUsageCharts.getGlobalVisibleRect(viewRect)
            val left = viewRect.left
            val top = viewRect.top
            val right = viewRect.right
            val bottom = viewRect.bottom
            // Raw screen coordinates are compared with the chart's on-screen visible rectangle,
            // edges counting as inside, so only a press strictly beyond them resets the chart;
            // non-down actions are ignored.
            if (x < left || x > right || y < top || y > bottom) {
                resetChartAndDismissBubble()
            }
        }
    }
}
