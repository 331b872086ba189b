/*
 * Draws seven days of game usage as one bar data set at index 0, with both y axes fixed to the
 * range 0 to 1. Callers run initFist once to style the chart, then setGameData with daily
 * durations, which GameSpaceTimeDateHelper turns into AppUseTimeBean items whose useTimePercent
 * sets each bar's height. A tap on a bar above zero recolors the set and passes the bar's pixel
 * position and raw usage to the show-bubble callback. Clearing the selection or a configuration
 * change restores the colors and calls the dismiss callback. In RTL layouts both the day labels
 * and the data are reversed so each label stays over its bar.
 */
package com.hihonor.gamecenter.bu_game_space.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_game_space.R
import com.hihonor.gamecenter.bu_game_space.bean.AppUseTimeBean
import com.hihonor.gamecenter.bu_game_space.utils.GameSpaceTimeDateHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.view.charting.charts.BarChart
import com.hihonor.view.charting.components.XAxis
import com.hihonor.view.charting.components.YAxis
import com.hihonor.view.charting.data.BarData
import com.hihonor.view.charting.data.BarDataSet
import com.hihonor.view.charting.data.BarEntry
import com.hihonor.view.charting.data.Entry
import com.hihonor.view.charting.highlight.Highlight
import com.hihonor.view.charting.interfaces.datasets.IBarDataSet
import com.hihonor.view.charting.listener.OnChartValueSelectedListener
import com.hihonor.view.charting.renderer.RoundBarChartRender
import java.util.Collections

class GameUsageChart : BarChart, OnChartValueSelectedListener {
    private val INDEX = 6
    private var dismissBubbleCallback: (() -> Unit)? = null
    private var showBubbleCallback: ((xValue: Int, yValue: Int, originUseTime: Long) -> Unit)? =
        null
    /**
     * The beans behind the bars, in bar order; onValueSelected searches it to find the raw usage
     * of the tapped bar.
     */
    private var useTimeList: List<AppUseTimeBean> = ArrayList()
    private var dataList: List<Long> = ArrayList()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs,
        defStyle
    )

    /**
     * Registers the chart as its own selection listener, so taps reach onValueSelected and
     * onNothingSelected; the rounded renderer replaces the default bar renderer.
     */
    private fun initView() {
        setDrawBarShadow(false)
        description.isEnabled = false
        setDrawGridBackground(false)
        setPinchZoom(false)
        setScaleEnabled(false)
        legend.isEnabled = false
        setDrawBorders(true)
        setBorderWidth(0.5f)
        setBorderColor(context.resources.getColor(R.color.common_color_33000000, context.theme))
        setExtraOffsets(1f, 1f, 1f, 16f)
        val roundBarChartRender = RoundBarChartRender(this, animator, viewPortHandler).apply {
            setRadius(resources.getDimension(R.dimen.magic_corner_radius_mark).toInt())
        }
        renderer = roundBarChartRender
        setOnChartValueSelectedListener(this)
    }

    /**
     * 在选中柱子的位置显示气泡
     *
     * @param e Entry?
     * @param originUseTime Long
     */
    private fun resetBubble(e: Entry?, originUseTime: Long) {
        GCLog.d("resetBubble", (e?.y).toString() + " " + originUseTime)
        if (e == null) {
            return
        }
        // Maps the entry's value coordinates to screen pixels against the left axis; without a
        // point no bubble is shown.
        val point = getPixelForValues(e.x, e.y, YAxis.AxisDependency.LEFT) ?: return
        showBubble(point.x.toInt(), point.y.toInt(), originUseTime)
    }

    private fun setXAxisBottom() {
        // Reversed in place for RTL, matching the reversed data in setGameData.
        val lastSevenDayString = DateTimeUtils.getLastSevenDayString()
        if (LayoutHelper.isRtl(context)) {
            Collections.reverse(lastSevenDayString)
        }
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false) // 垂直网格线是否绘制（在图中生成垂直线的值）。
        xAxis.setDrawAxisLine(false) // 是否绘制轴线
        xAxis.textSizePX = resources.getDimension(R.dimen.magic_text_size_caption1)
        xAxis.setTextColor(
            resources.getColor(
                R.color.magic_selector_color_secondary, context
                    .theme
            )
        )
        xAxis.yOffsetPX = resources.getDimension(R.dimen.magic_dimens_element_vertical_middle)
        // Seven labels, one per day; setGameData also divides the view width by this count.
        xAxis.labelCount = 7 //设置轴标签数量
        xAxis.valueFormatter = DayAxisValueFormatter(lastSevenDayString) //设置轴绘制的值的自定义格式化程序。
    }

    private fun setXAxisLeftAndRight() {
        axisLeft.setDrawLabels(false) //是否绘制标签
        axisLeft.setDrawGridLines(false) //设置是否绘制网格线
        axisLeft.setDrawAxisLine(false) //设置是否绘制轴线
        // Both axes are pinned to 0 to 1, so a bar's height is its useTimePercent as a share of
        // the chart height, and the left axis serves the pixel lookup in resetBubble.
        axisLeft.axisMaximum = 1f//最大值
        axisLeft.axisMinimum = 0f//最小值
        axisRight.setDrawLabels(false) //是否绘制标签
        axisRight.setDrawGridLines(false) //设置是否绘制网格线
        axisRight.setDrawAxisLine(false) //设置是否绘制轴线
        axisRight.axisMaximum = 1f//最大值
        axisRight.axisMinimum = 0f//最小值
    }

    private fun showBubble(x: Int, y: Int, content: Long) {
        showBubbleCallback?.invoke(x, y, content)
    }

    fun initFist() {
        initView()
        setXAxisLeftAndRight()
        setXAxisBottom()
        setLogEnabled(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        resetUI()
    }

    override fun onNothingSelected() {
        resetUI()
    }

    /**
     * Taps on a bar above zero keep the highlight in full accent while the rest of the set turns
     * to a lighter accent; a zero bar counts as no selection.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        GCLog.d("onValueSelected", (e?.y).toString() + " " + h)
        if (e?.y == null || h == null) {
            return
        }
        val value = e.y
        if (value > 0f) {
            val set = (data as BarData).getDataSetByIndex(0) as BarDataSet
            set.color = resources.getColor(R.color.color_accent_60, context.theme)
            set.highLightColor = resources.getColor(R.color.game_accent, context.theme)
            set.highLightAlpha = 240
            notifyDataSetChanged()
            invalidate()
            // Matching is by equal useTimePercent and the first match wins, so two days with the
            // same share both show the earlier day's raw usage.
            val findUseTime =useTimeList.firstOrNull {  e.y == it.useTimePercent } ?: return
            resetBubble(e, findUseTime.originUseTime)
        } else {
            onNothingSelected()
        }
    }

    /**
     * Does nothing before any data is set; otherwise restores the accent color, clears the
     * highlight with an empty array and dismisses the bubble, so no bubble stays at an old pixel
     * position after a configuration change.
     */
    fun resetUI() {
        if (data == null) {
            return
        }
        val dataSet = (data as BarData).getDataSetByIndex(0)
        if (dataSet != null){
            val set = dataSet as BarDataSet
            set.color = resources.getColor(R.color.game_accent, context.theme)
            set.highLightColor = resources.getColor(R.color.game_accent, context.theme)
            set.highLightAlpha = 240
            notifyDataSetChanged()
            //清除选中状态
            highlightValues(arrayOfNulls(0))
            dismissBubbleCallback?.invoke()
        }



    }

    fun setDismissBubbleCallback(callback: () -> Unit) {
        this.dismissBubbleCallback = callback
    }


    fun setGameData(list: List<Long>) {
        // Rebuilds the day labels on every data update.
        setXAxisBottom()
        if (LayoutHelper.isRtl(context)) {
            list.reversed()
        }
        // In RTL the first value ends up on the last bar, lining up with the reversed labels.
        var tempData: List<Long> = list
        if (LayoutHelper.isRtl(context)) {
            tempData = tempData.reversed()
        }
        dataList = tempData
        //获取最大值
        val maxValue = dataList.maxOrNull()
        useTimeList = GameSpaceTimeDateHelper.getLastSevenDayAppUseTime(dataList, maxValue)
        // Integer division of the pixel width by seven, for example 705 px gives 100; a 12 px bar
        // dimension then sets barWidth to 0.12 of the one-unit gap between bars.
        val labWidth = (width / xAxis.labelCount).toFloat()
        GCLog.d(
            "MPAndroidChart",
            "labWidth labWidth=" + labWidth + " width=" + width + " xAxis.labelCount=" + xAxis.labelCount
        )
        val values = ArrayList<BarEntry>()
        val listSize = useTimeList.size
        // The x value is the index, so bar i sits under label i of the formatter's list.
        for (i in 0 until listSize) {
            values.add(BarEntry(i.toFloat(), useTimeList[i].useTimePercent))
        }
        @Suppress("IFTHEN_TO_SAFE_ACCESS")
        if (data != null && (data as BarData).dataSetCount > 0) {
            val set1 = (data as BarData).getDataSetByIndex(0) as BarDataSet
            set1.setEntries(values)
            (data as BarData).barWidth =
                resources.getDimension(R.dimen.magic_dimens_text_margin_secondary) / labWidth
            (data as BarData).notifyDataChanged()
            notifyDataSetChanged()
        } else {
            val set1 = BarDataSet(values, "")
            set1.setDrawValues(false)
            set1.setDrawIcons(false)
            set1.color = resources.getColor(R.color.game_accent, context.theme)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val data = BarData(dataSets)
            data.barWidth =
                resources.getDimension(R.dimen.magic_dimens_text_margin_secondary) / labWidth
            setData(data)
        }
        // Redraws for both branches, since setEntries alone does not repaint.
        invalidate()
    }

    fun setShowBubbleCallback(callback: (xValue: Int, yValue: Int, originUseTime: Long) -> Unit) {
        this.showBubbleCallback = callback
    }
}
