/*
 * Binds the weekly play-time card of the game career page: a headline with total time and a
 * comparison line, a seven-day bar chart, and a horizontal list of games. convert fills the card
 * from a GameCareerWeekTimeResp, and setGameTimeDetail redraws the headline and chart for
 * whichever game is selected. A click in the inner list moves the selection, stores it back on the
 * response and redraws. Inner-list exposures are reported once per key, and onResume clears those
 * keys so they are sent again. Tapping a bar shows a bubble owned by the hosting
 * GameCareerActivity.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.GameCareerWeekDetail
import com.hihonor.gamecenter.base_net.response.GameCareerWeekTimeResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.bu_mine.gamecareer.activity.GameCareerActivity
import com.hihonor.gamecenter.bu_mine.gamecareer.adapter.GameWeekListAdapter
import com.hihonor.gamecenter.bu_mine.gamecareer.helper.GameCareerHelper
import com.hihonor.gamecenter.bu_mine.widget.GameCareerRender
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.hnbubble.widget.HnBubbleView
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.view.charting.charts.BarChart
import com.hihonor.view.charting.components.XAxis
import com.hihonor.view.charting.data.BarData
import com.hihonor.view.charting.data.BarDataSet
import com.hihonor.view.charting.data.BarEntry
import com.hihonor.view.charting.data.Entry
import com.hihonor.view.charting.highlight.Highlight
import com.hihonor.view.charting.interfaces.datasets.IBarDataSet
import com.hihonor.view.charting.listener.OnChartValueSelectedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onGetAppInfo maps a package name to an optional label and icon; it fills in app names that are
 * missing here and is also passed to each inner list adapter.
 */
class MyGameCareerWeekTimeItemProvider(val onGetAppInfo: (String) -> Pair<String?, Drawable?>?) :
    BaseItemProvider<MyGameCareerItemBase>() {

    /**
     * The multi-provider adapter sends items whose type equals this value to this provider.
     */
    override val itemViewType: Int
        get() = 11
    override val layoutId: Int
        get() = R.layout.item_game_career_week_time
    /**
     * Keys of the form "[outerPosition,innerIndex]" for inner items already reported as exposed;
     * reportListExposure checks and adds to it, and onResume clears it.
     */
    private var exposureDataList = ArrayList<String>()
    /**
     * Outer card position from the last exposure report, reused by onResume.
     */
    private var mPosition = 0
    /**
     * The last inner list bound for a real card; skeleton binds leave it unchanged. The payload
     * convert and onResume use it.
     */
    private var weekTimeRecyclerView: RecyclerView? = null

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        (item.data as? GameCareerWeekTimeResp).let { timeResp ->
            if (timeResp == null) {
                // With no usable data, the card shows its empty state and a list holding only the
                // placeholder "total" entry.
                setGameTimeDetail(helper, null)
                initRecyclerView(helper, GameCareerWeekTimeResp())
                return
            }
            // Skeleton state: grey backgrounds and blank text with an all-zero chart until real
            // data arrives.
            if (timeResp.isPreOccupiedSpace) {
                helper.setBackgroundResource(R.id.tv_week_game_duration_time, R.drawable.skeleton_screen_bgc)
                helper.setBackgroundResource(R.id.tv_week_game_duration_title, R.drawable.skeleton_screen_bgc)
                helper.setBackgroundResource(R.id.tv_week_game_duration_detail, R.drawable.skeleton_screen_bgc)
                helper.setText(R.id.tv_week_game_duration_time, "")
                helper.setText(R.id.tv_week_game_duration_title, "")
                helper.setText(R.id.tv_week_game_duration_detail, "")
                initChart(helper, null)
            } else {
                // Resource id 0 removes the skeleton background left on a recycled holder.
                helper.setBackgroundResource(R.id.tv_week_game_duration_time, 0)
                helper.setBackgroundResource(R.id.tv_week_game_duration_title, 0)
                helper.setBackgroundResource(R.id.tv_week_game_duration_detail, 0)
                // selectedGameBean may be null, and setGameTimeDetail then shows the empty state.
                setGameTimeDetail(helper, timeResp.selectedGameBean)
            }
            initRecyclerView(helper, timeResp)
        }
    }

    /**
     * Partial rebind used when only the name shown for the selected game may have changed; the
     * first payload carries a package name.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: MyGameCareerItemBase,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        (item.data as? GameCareerWeekTimeResp).let { timeResp ->
            if (timeResp == null) return
            // Only the title is refreshed, and only when the payload names the currently selected
            // game.
            if (payloads.getOrNull(0) == timeResp.selectedGameBean?.packageName) {
                timeResp.selectedGameBean?.let { gameBean ->
                    val tvWeekGameTitle = helper.getViewOrNull<HwTextView>(R.id.tv_week_game_duration_title)
                    if (gameBean.isTotalWeekTime) {
                        tvWeekGameTitle?.text =
                            context.getString(R.string.my_game_career_week_time_title_all)
                    } else {
                        if (gameBean.appName.isEmpty() && gameBean.packageName.isNotEmpty()) {
                            // The looked-up label is written into the bean, so later binds skip
                            // the lookup; a null label becomes an empty name.
                            val appInfo = onGetAppInfo(gameBean.packageName)
                            if (appInfo != null) {
                                gameBean.appName = appInfo.first ?: ""
                            }
                        }
                        tvWeekGameTitle?.text = context.getString(
                            R.string.my_game_career_week_time_title_app,
                            gameBean.appName.ifEmpty {
                                context.getString(
                                    R.string.my_game_career_item_default_title,
                                    gameBean.packageName
                                )
                            }
                        )
                    }
                }
            }
            // Forwards the same payload to every row of the inner list so rows can refresh their
            // own names.
            weekTimeRecyclerView?.adapter?.run { notifyItemRangeChanged(0, itemCount, payloads.getOrNull(0)) }
        }
    }

    private fun setGameTimeDetail(helper: BaseViewHolder, gameBean: GameCareerWeekDetail?) {
        val tvWeekGameTime = helper.getViewOrNull<HwTextView>(R.id.tv_week_game_duration_time)
        val tvWeekGameTitle = helper.getViewOrNull<HwTextView>(R.id.tv_week_game_duration_title)
        val tvWeekGameDetail = helper.getViewOrNull<HwTextView>(R.id.tv_week_game_duration_detail)
        // Fewer than two days of data counts as empty; the elvis binds before the comparison, so a
        // null list is read as size 0.
        if (gameBean == null || gameBean.weekPlayTime.isNullOrEmpty() || gameBean.weekPlayTime?.size ?: 0 <= 1) {
            tvWeekGameTitle?.text =
                context.getString(R.string.my_game_career_week_time_title_all)
            tvWeekGameTime?.text = context.getString(R.string.my_game_career_week_time_empty)
            // The empty message uses a different text size from the formatted duration, so both
            // branches set it to undo a recycled holder's size.
            tvWeekGameTime?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.compat_text_28sp)
            )
            tvWeekGameDetail?.visibility = View.VISIBLE
            tvWeekGameDetail?.text =
                context.getString(R.string.my_game_career_week_time_detail_empty)
            // A null bean makes initChart draw seven zero bars.
            initChart(helper, null)
            return
        }
        if (gameBean.isTotalWeekTime) {
            tvWeekGameTitle?.text =
                context.getString(R.string.my_game_career_week_time_title_all)
        } else {
            // Same lazy name lookup as in the payload convert: the name is filled in once, then
            // reused from the bean.
            if (gameBean.appName.isEmpty() && gameBean.packageName.isNotEmpty()) {
                val appInfo = onGetAppInfo(gameBean.packageName)
                if (appInfo != null) {
                    gameBean.appName = appInfo.first ?: ""
                }
            }
            tvWeekGameTitle?.text = context.getString(
                R.string.my_game_career_week_time_title_app,
                gameBean.appName.ifEmpty {
                    context.getString(
                        R.string.my_game_career_item_default_title,
                        gameBean.packageName
                    )
                }
            )
        }
        // totalTime is in minutes and is converted to milliseconds; for example 125 minutes
        // becomes 7,500,000 ms before formatting.
        tvWeekGameTime?.text =
            GameCareerHelper.getTimeStyledString(
                DateTimeUtils.getTimeString(
                    gameBean.totalTime * 60000L
                )
            )
        tvWeekGameTime?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(
                R.dimen.magic_text_size_subtitle3
            )
        )
        // The comparison line shows only when the percentage, after toInt(), is non-zero; a null
        // percentage counts as 0 and hides it.
        if ((gameBean.exceedPercent?.toInt() ?: 0) != 0) {
            tvWeekGameDetail?.visibility =
                View.VISIBLE
            // The line combines the daily average, also converted from minutes, with the
            // whole-number percentage, for example "42%".
            tvWeekGameDetail?.text =
                GameCareerHelper.getDetailStyledString(
                    context.getString(
                        R.string.my_game_career_week_time_detail,
                        DateTimeUtils.getTimeString(
                            gameBean.weekDailyPlayTime * 60000L
                        ),
                        "${gameBean.exceedPercent?.toInt()}%"
                    )
                )
        } else {
            tvWeekGameDetail?.visibility =
                View.GONE
        }
        initChart(helper, gameBean)
    }

    private fun initRecyclerView(helper: BaseViewHolder, item: GameCareerWeekTimeResp) {
        (helper.getViewOrNull<HwRecyclerView>(R.id.rv_week_game_list))?.let { weekRecyclerView ->
            weekRecyclerView.layoutManager = WrapLinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            // The decoration count check stops a rebind from stacking another 1dp spacing on the
            // recycled list.
            if (weekRecyclerView.itemDecorationCount == 0) weekRecyclerView.addItemDecoration(
                LinearCommonDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_1dp),
                    0,
                    0,
                    0
                )
            )
            weekRecyclerView.enableOverScroll(false)
            weekRecyclerView.enablePhysicalFling(false)
            // A new adapter is created on every bind, so the click listener below always captures
            // the current response and holder.
            val weekListAdapter = GameWeekListAdapter(onGetAppInfo)

            // An empty or null list gets one selected entry marked as total time. The entry is
            // written into the response, so later binds reuse it.
            if (item.gamelist.isNullOrEmpty()) {
                item.gamelist = ArrayList()
                // 暂无游戏时展示总时长
                item.gamelist?.add(GameCareerWeekDetail().apply {
                    selected = true
                    isTotalWeekTime = true
                })
            }
            weekListAdapter.setList(item.gamelist)
            weekListAdapter.setOnItemClickListener { _, _, position ->
                if (weekListAdapter.data.getOrNull(position)?.selected == true) return@setOnItemClickListener
                // Exactly one row ends up selected: the clicked index is true and every other row
                // is false.
                weekListAdapter.data.forEachIndexed { index, gameCareerWeekDetail ->
                    gameCareerWeekDetail.selected = index == position
                }
                // The selection is stored on the response so the next full convert shows the same
                // game.
                item.selectedGameBean = weekListAdapter.data.getOrNull(position)
                setGameTimeDetail(helper, item.selectedGameBean)
                helper.getViewOrNull<BarChart>(R.id.chart_week_game_duration)?.let {
                    // Any bar highlight from the previous game is cleared, because the chart now
                    // holds different values.
                    it.highlightValue(null, true)
                }
                weekListAdapter.notifyDataSetChanged()
                weekListAdapter.data.getOrNull(position)?.let {
                    // The click report sends the zero-based position, while exposure items send
                    // position plus one.
                    reportGameCareerWeekTimeClick(position, it.packageName, it.totalTime)
                }
            }
            weekRecyclerView.adapter = weekListAdapter
            weekRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Exposure is reported when scrolling stops, using the holder's layout
                        // position at that moment.
                        reportListExposure(recyclerView, helper.layoutPosition)
                    }
                }
            })
            if (!item.isPreOccupiedSpace) {
                // Deferred until after layout so the visible rows can be measured for the first
                // exposure report.
                weekRecyclerView.post {
                    reportListExposure(weekRecyclerView, helper.layoutPosition)
                }
                weekTimeRecyclerView = weekRecyclerView
            }
        }
    }

    /**
     * Reports inner rows that are visible now and not yet reported, as a JSON array of package,
     * one-based position and minutes.
     */
    private fun reportListExposure(recyclerView: RecyclerView, position: Int) {
        // Stored so onResume can report again for the same card.
        mPosition = position
        // When no visible items can be found, nothing is reported.
        val visibleList = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        val exposeArray = JsonArray()
        (recyclerView.adapter as GameWeekListAdapter).data.let { data ->
            visibleList.forEach {
                val key = "[$position,$it]"
                // A key already reported is skipped, so each row is sent once until onResume
                // clears the set.
                if (exposureDataList.contains(key)) return@forEach
                data.getOrNull(it)?.let { item ->
                    val itemObject = JsonObject()
                    itemObject.addProperty("app_package", item.packageName)
                    itemObject.addProperty("item_pos", it + 1)
                    itemObject.addProperty("time", item.totalTime)
                    exposeArray.add(itemObject)
                    exposureDataList.add(key)
                }
            }
        }
        if (exposeArray.isEmpty.not()) {
            // Reporting runs on the IO dispatcher in appScope, so it is not tied to the view's
            // lifetime.
            appScope.launch(Dispatchers.IO) {
                reportGameCareerWeekTimeExposure(exposeArray.toString())
            }
        }
    }

    /**
     * Styles the bar chart and loads one bar per day from bean; a null bean or null day list gives
     * seven zero bars. It also sets a tap listener tied to this bean.
     */
    private fun initChart(helper: BaseViewHolder, bean: GameCareerWeekDetail?) {
        val gameWeekTimeChart =
            helper.getViewOrNull<BarChart>(R.id.chart_week_game_duration) ?: return
        // Scale, drag, pinch and double-tap zoom are all turned off, so tapping to highlight a bar
        // is the only interaction left.
        gameWeekTimeChart.description.isEnabled = false
        gameWeekTimeChart.setMaxVisibleValueCount(40)
        gameWeekTimeChart.setScaleEnabled(false)
        gameWeekTimeChart.isDoubleTapToZoomEnabled = false
        gameWeekTimeChart.setExtraOffsets(1f, 16f, 1f, 12f)
        gameWeekTimeChart.isDragEnabled = false
        gameWeekTimeChart.setPinchZoom(false)
        gameWeekTimeChart.setDrawGridBackground(false)
        gameWeekTimeChart.setDrawBarShadow(false)
        gameWeekTimeChart.setDrawValueAboveBar(false)
        gameWeekTimeChart.isHighlightFullBarEnabled = false

        val leftAxis = gameWeekTimeChart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor =
            context.resources.getColor(
                R.color.magic_color_divider_horizontal
            )
        leftAxis.zeroLineColor =
            context.resources.getColor(
                R.color.magic_color_divider_horizontal
            )
        // The value axis starts at zero and aims for two labels.
        leftAxis.axisMinimum = 0f
        leftAxis.setLabelCount(2, false)
        // A negative X offset moves the value labels toward the plot.
        leftAxis.setLabelXOffset(
            -context.resources.getDimension(
                R.dimen.magic_dimens_element_horizontal_small
            )
        )
        leftAxis.setTextSizePX(
            context.resources.getDimension(
                R.dimen.magic_text_size_caption1
            )
        )
        leftAxis.textColor =
            context.resources.getColor(
                R.color.magic_color_text_tertiary
            )
        leftAxis.setDrawZeroLine(false)
        leftAxis.setDrawAxisLine(false)

        val rightAxis = gameWeekTimeChart.axisRight
        rightAxis.isEnabled = false

        val xAxis = gameWeekTimeChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor =
            context.resources.getColor(
                R.color.magic_color_divider_horizontal
            )
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps x labels on whole day indexes, which the formatter below relies
        // on.
        xAxis.granularity = 1f
        xAxis.setYOffsetPX(
            context.resources.getDimension(
                R.dimen.magic_dimens_element_horizontal_small
            )
        )
        xAxis.setTextSizePX(
            context.resources.getDimension(
                R.dimen.magic_text_size_caption1
            )
        )
        xAxis.textColor =
            context.resources.getColor(
                R.color.magic_color_text_tertiary
            )
        val weekArray =
            context.resources.getTextArray(
                R.array.game_career_week_time_date
            )
        // A bar index picks a weekday label from the array; an index outside the array gets an
        // empty label.
        xAxis.setValueFormatter { value, _ ->
            weekArray.getOrNull(value.toInt())?.toString() ?: ""
        }

        val legend = gameWeekTimeChart.legend
        legend.isEnabled = false

        val values = ArrayList<BarEntry>()
        if (bean == null || bean.weekPlayTime == null) {
            for (i in 0 until 7) {
                values.add(BarEntry(i.toFloat(), 0f))
            }
        } else {
            // Bar index equals list index, and height is that day's minutes; a list longer than
            // the label array gets blank labels past its end.
            bean.weekPlayTime?.forEachIndexed { index, gameCareerDayTime ->
                values.add(BarEntry(index.toFloat(), gameCareerDayTime.totalTime.toFloat()))
            }
        }
        // On a rebind the existing data set only has its values replaced, so the custom renderer
        // and bar settings from the first bind stay in place.
        if (gameWeekTimeChart.data != null && (gameWeekTimeChart.data as BarData).dataSetCount > 0) {
            val set1 =
                (gameWeekTimeChart.data as BarData).getDataSetByIndex(0) as BarDataSet
            set1.values = values
            (gameWeekTimeChart.data as BarData).notifyDataChanged()
            gameWeekTimeChart.notifyDataSetChanged()
        } else {
            val set1 = BarDataSet(values, "")
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val barData = BarData(dataSets)
            barData.barWidth = 0.65f
            barData.setValueTextColor(Color.WHITE)
            barData.setDrawValues(false)
            gameWeekTimeChart.data = barData
            // Created only once per chart; it takes default and highlight colors and a corner
            // radius, and the listener below sets its selected index.
            val render = GameCareerRender(
                gameWeekTimeChart,
                gameWeekTimeChart.animator,
                gameWeekTimeChart.viewPortHandler,
                AppContext.getColor(R.color.game_career_render_end_default_color),
                AppContext.getColor(R.color.game_career_render_end_default_color),
                AppContext.getColor(R.color.game_career_render_end_highlight_color),
                AppContext.getColor(R.color.game_career_render_end_highlight_color),
                AppContext.appContext.resources.getDimension(R.dimen.magic_corner_radius_xsmal)
            )
            gameWeekTimeChart.setRenderer(render)
            gameWeekTimeChart.setFitBars(true)
        }
        gameWeekTimeChart.invalidate()

        // The listener is replaced on each call, so tap lookups use the bean currently shown.
        gameWeekTimeChart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onNothingSelected() {
                (gameWeekTimeChart.renderer as GameCareerRender).setSelectedIndex(-1)
                gameWeekTimeChart.invalidate()
            }

            override fun onValueSelected(e: Entry, h: Highlight?) {
                if (h == null) return
                // The tapped bar's x is used as the day index; a missing day or null bean gives 0
                // minutes.
                val totalTime = bean?.weekPlayTime?.getOrNull(h.x.toInt())
                    ?.totalTime ?: 0L
                // No bubble for days without play time
                if (totalTime <= 0L) return
                // Minutes are converted to milliseconds for the bubble text, for example 90
                // minutes becomes 5,400,000 ms.
                showBubblePop(
                    gameWeekTimeChart,
                    DateTimeUtils.getTimeString(totalTime * 60000L),
                    h.xPx.toInt(),
                    h.yPx.toInt()
                )
                (gameWeekTimeChart.renderer as GameCareerRender).setSelectedIndex(h.x.toInt())
                // Redraw so the renderer paints the newly selected bar.
                gameWeekTimeChart.invalidate()
            }
        })
    }

    /**
     * Clears the reported keys, then reports what is visible in the stored list again under the
     * last known card position.
     */
    fun onResume() {
        exposureDataList.clear()
        weekTimeRecyclerView?.let {
            reportListExposure(it, mPosition)
        }
    }

    /**
     * Replaces the activity's bubble with one pointing at the tapped bar. The context must belong
     * to a GameCareerActivity, or the cast fails.
     */
    private fun showBubblePop(
        view: BarChart,
        popContent: String,
        locationX: Int,
        locationY: Int
    ) {
        (ContextUtils.scanForActivity(context) as GameCareerActivity).run {
            // The old bubble's dismiss listener is removed before dismissing it, so its dismissal
            // does not clear the highlight the new bubble is about to show.
            bubblePop?.setOnBubbleDismissListener(null)
            bubblePop?.dismiss()
            bubblePop = HnBubbleView(this, 258)
            bubblePop?.anchorView = view
            bubblePop?.arrowDirection = HnBubbleStyle.ArrowDirection.BOTTOM
            bubblePop?.setApplySafeInsets(true)
            bubblePop?.message = popContent
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // Window coordinates are the chart's window origin plus the bar's pixel position; a
            // chart at (40, 600) with a bar at (120, 80) anchors at (160, 680).
            val x = location[0] + locationX
            val y = location[1] + locationY
            bubblePop?.setAnchorLocation(x, y)
            // Dismissing the bubble clears the chart highlight, with listener notification turned
            // on.
            bubblePop?.setOnBubbleDismissListener { view.highlightValue(null, true) }
            bubblePop?.show()
        }
    }

    // The event is reported by the GCVarReportPoint aspect; the body stays empty.
    @AopKeep
    @GCVarReportPoint(eventId = "8810091218003")
    fun reportGameCareerWeekTimeClick(
        item_pos: Int,
        app_package: String?,
        time: Long = 0L,
        first_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,
        current_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,
        first_page_id: String? = null,
        current_page_id: String? = null,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        from_page_id: String? = if (ReportArgsHelper.from_page_id == 0) null else ReportArgsHelper.from_page_id.toString(),
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        ass_id: String? = "F218"
    ) {
    }

    // The event is reported by the GCVarReportPoint aspect; the body stays empty.
    @AopKeep
    @GCVarReportPoint(eventId = "8810091218002")
    fun reportGameCareerWeekTimeExposure(
        exposure: String,
        first_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,
        current_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,
        first_page_id: String? = null,
        current_page_id: String? = null,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        from_page_id: String? = if (ReportArgsHelper.from_page_id == 0) null else ReportArgsHelper.from_page_id.toString(),
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        ass_id: String? = "F218"
    ) {
    }
}
