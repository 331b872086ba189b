/*
 * Shows a play-time history as a filled, smoothed line chart, plus a total-time label, inside an
 * inflated layout. Construction inflates the layout, finds the chart, text and arrow views, and
 * strips the chart down so only the curve and its fill are drawn. Callers pass values to
 * setChartList. It trims trailing zeros, turns the rest into entries and hands them with their
 * maximum to setChart. If fewer than two points remain, or the user is logged out, a fixed
 * two-point placeholder is drawn instead. setTime shows one of three things: a login prompt, a
 * no-time text, or a span with bold hours and minutes built by getTimeSpan.
 */
package com.hihonor.gamecenter.bu_mine.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.view.charting.charts.LineChart
import com.hihonor.view.charting.components.XAxis
import com.hihonor.view.charting.data.Entry
import com.hihonor.view.charting.data.LineData
import com.hihonor.view.charting.data.LineDataSet
import com.hihonor.view.charting.interfaces.datasets.ILineDataSet

class GameCareerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var lcCareer: LineChart? = null
    private var htvCourseTime: HwTextView? = null
    private var imgArrow: HwImageView? = null

    /**
     * Removes zeros from the end only, stopping at the first nonzero value from the back, so zeros
     * at the front or middle stay. It changes and returns the same list it was given. Example: [3,
     * 0, 5, 0, 0] becomes [3, 0, 5], and an all-zero list becomes empty.
     */
    private fun filterList(numbers: ArrayList<Float>): ArrayList<Float> {
        for (i in numbers.size - 1 downTo 0) {
            if (numbers[i] == 0.0f) {
                numbers.removeAt(i)
            } else {
                break
            }
        }
        return numbers
    }

    /**
     * Vertical gradient from the first color at the top to the last at the bottom, used as the
     * area fill under the curve.
     */
    private fun getGradientDrawable(backColor: IntArray): Drawable {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, backColor
        )
        drawable.colors = backColor
        return drawable
    }

    init {
        initView()
    }

    /**
     * Treats num as minutes, truncating both parts. Example: 125.5 gives hour "2" (125.5 / 60 =
     * 2.09) and minutes "5" (125.5 % 60 = 5.5). Pluralized hour and minute strings are put into
     * the combined template, then the digits are styled.
     */
    private fun getTimeSpan(num: Float): SpannableString {
        val hour = (num / 60).toInt().toString()
        val minutes = (num % 60).toInt().toString()
        // 获取完整字符串
        var timeStr = AppContext.appContext.getString(R.string.game_space_chart_hour_and_minute)

        val timeHour = AppContext.appContext.resources.getQuantityString(
            R.plurals.game_space_chart_hour, hour.toInt(), hour
        )
        val timeMinute = AppContext.appContext.resources.getQuantityString(
            R.plurals.game_space_chart_minute, minutes.toInt(), minutes
        )
        val timeSpan = String.format(
            timeStr, timeHour, timeMinute
        )
        val spannable = SpannableString(timeSpan)
        runCatching {
            // Digit ranges are found by text search: the first match of the hour digits and the
            // last match of the minute digits. If either is missing, the index is -1 and setSpan
            // throws. runCatching absorbs that, so the plain text is still returned.
            val hourStart = timeSpan.indexOf(hour)
            val hourEnd = timeSpan.indexOf(hour) + hour.length
            val minuteStart = timeSpan.lastIndexOf(minutes)
            val minuteEnd = timeSpan.lastIndexOf(minutes) + minutes.length
            // 设置小时、分钟字段加粗
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), hourStart, hourEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), minuteStart, minuteEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //设置小时字段的颜色
            val hourColor = if (ImmersionBarHelper.isDarkMode(context)) {
                Color.WHITE
            } else {
                Color.BLACK
            }
            spannable.setSpan(
                ForegroundColorSpan(hourColor), hourStart, hourEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            //设置分钟字段的颜色
            val minuteColor = if (ImmersionBarHelper.isDarkMode(context)) {
                Color.WHITE
            } else {
                Color.BLACK
            }
            spannable.setSpan(
                ForegroundColorSpan(minuteColor), minuteStart, minuteEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private val LINE_WIDTH: Float = 2.toFloat()
    /**
     * Turns off touch, drag, scaling, borders, description, legend and the right axis. The x and
     * left axes stay enabled but draw no lines, grid or labels, so the left-axis range set in
     * setChart still controls vertical placement. Zero viewport and extra offsets let the curve
     * reach the view's edges.
     */
    private fun initCHart() {
        lcCareer?.apply {
            setDrawBorders(false)
            setBackgroundColor(Color.TRANSPARENT)
            this.description?.isEnabled = false
            setTouchEnabled(false)
            setDrawGridBackground(false)
            isDragEnabled = false
            setScaleEnabled(false)
            this.legend?.isEnabled = false
            xAxis?.apply {
                isEnabled = true
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawLabels(false)
                position = XAxis.XAxisPosition.BOTTOM
                this.setAvoidFirstLastClipping(true)
            }
            axisLeft?.apply {
                isEnabled = true
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawLabels(false)
            }
            axisRight?.isEnabled = false
            setViewPortOffsets(0f, 0f, 0f, 0f)
            setExtraOffsets(0f, 0f, 0f, 0f)
        }
    }

    /**
     * The chart must be looked up before initCHart runs, because that method works on lcCareer.
     */
    private fun initView() {
        LayoutInflater.from(AppContext.appContext).inflate(R.layout.view_game_career, this, true)
        htvCourseTime = findViewById(R.id.htv_course)
        lcCareer = findViewById(R.id.lc_history)
        imgArrow = findViewById(R.id.img_arrow)
        initCHart()

        //RTL 布局时翻转箭头朝向
        if (LayoutHelper.isRtl()) {
            LayoutHelper.rotationLayoutFromIsRtl(imgArrow)
        }
    }

    /**
     * The axis range depends on the number of digits in max: step = 10^(digits - 1). Example: max
     * 345 has 3 digits, so step is 100 and the axis runs from -100 to 645. Max 2 gives step 1 and
     * a range of -1 to 5. The negative minimum leaves room under the lowest point, and three steps
     * of headroom sit above the top.
     */
    private fun setChart(data: List<Entry>, max: Float) {
        //根据最大值设置纵坐标范围
        val lineChartLeft = lcCareer?.axisLeft
        val maxString = max.toInt().toString()
        val maxCount = maxString.length
        val step = Math.pow(10.0, (maxCount - 1).toDouble()).toFloat()
        lineChartLeft?.setAxisMinimum(-step)
        lineChartLeft?.axisMaximum = max + step * 3

        // Single data set with an empty label, since the legend is off. It is styled as an accent
        // line with no circles or value labels, smoothed as a cubic Bezier, and filled with the
        // gradient.
        var set = LineDataSet(data, "")
        set.color = AppContext.getColor(R.color.game_accent)
        set.setCircleColor(Color.TRANSPARENT)
        val backColor = intArrayOf(
            AppContext.appContext.getColor(R.color.zy_button_back_color_66256FFF),
            AppContext.appContext.getColor(R.color.app_detail_btn_color_end)
        )
        set.setFillDrawable(getGradientDrawable(backColor))
        set.lineWidth = LINE_WIDTH
        set.setDrawCircles(false)
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawFilled(true)
        set.setDrawValues(false)
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set)
        // Replacing the data and then invalidating triggers the redraw.
        lcCareer?.data = LineData(dataSets)
        lcCareer?.invalidate()
    }

    /**
     * The caller's list is trimmed in place by filterList.
     */
    fun setChartList(list: ArrayList<Float>) {
        val data = list
        val filterList = filterList(data)
        GCLog.i(TAG, "filterList=$filterList")
        // Real data is drawn only with at least two remaining points and a logged-in user. Each
        // value's index becomes its x position.
        if (filterList.size > 1 && GcAccountManager.isUserLogin()) {
            val pdata = ArrayList<Entry>()
            for (i in 0 until filterList.size) {
                pdata.add(Entry(i.toFloat(), filterList[i]))
            }
            val maxVolume = filterList.maxOrNull() ?: 0f
            setChart(pdata, maxVolume)
        } else {
            // Placeholder: exactly one remaining point draws a rising line from 1 to 2; otherwise
            // a flat line sits at 2. Either way max 2 gives the axis range -1 to 5. A logged-out
            // user with several points also gets the flat line.
            val data = if (filterList.size == 1) {
                listOf<Entry>(
                    Entry(0.0f, 1f), Entry(1.0f, 2f)
                )
            } else {
                listOf<Entry>(
                    Entry(0.0f, 2f), Entry(1.0f, 2f)
                )
            }
            setChart(data, 2f)
        }
    }

    /**
     * A logged-out user always sees the login prompt, whatever num is. Otherwise 0 minutes shows
     * the no-time text.
     */
    fun setTime(num: Float) {
        htvCourseTime?.text = if (GcAccountManager.isUserLogin()) {
            if (num == 0f) {
                AppContext.appContext.getText(R.string.career_course_no_time)
            } else {
                getTimeSpan(num)
            }
        } else {
            AppContext.appContext.getText(R.string.career_course_time_login)
        }
    }

    companion object {
        const val TAG = "GameCareerView"
    }
}
