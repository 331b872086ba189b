/*
 * Renders a mall flash-sale block from the first schedule of an AssemblyInfoBean, in one of three
 * states: finished, not yet started (pre-sale), or selling. In the pre-sale state a CountDownTimer
 * runs until the parsed start time. When it ends, it sets started, posts
 * "mall_schedule_status_change" on XEventBus and refreshes the child adapter. In the selling state
 * the CountdownView counts down countdownSeconds; when it finishes, it marks the schedule finished
 * and posts the same event. The last bound item, the child adapter and the timer live in fields
 * that convert, the attach and detach callbacks and onDestroy all share, so the provider tracks
 * only the most recently bound item.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_ui.view.CountdownView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListener
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.bean.ScheduleChangeBean
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.view.TwoColorGradientConstraintLayout
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.text.SimpleDateFormat

class MallBenefitsHScrollItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    companion object {
        const val TAG: String = "MallBenefitsHScrollItemProvider"
    }
    /**
     * Milliseconds per second, used both as the tick interval and to turn countdownSeconds into
     * milliseconds.
     */
    private val mOneSecond: Long = 1000
    private val dateFormatPattern = "yyyy-MM-dd HH:mm"
    /**
     * Delay until the schedule starts, from the latest startCountTimer call; 0 means no timer is
     * created.
     */
    private var millisInFuture: Long = 0
    /**
     * Holds at most one pending timer; releaseCountTimer cancels it before a new one is assigned.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Overwritten on every full convert; startCountTimer and the attach and detach callbacks read
     * the schedule from here rather than from the view holder.
     */
    internal var mAssemblyInfoBean: AssemblyInfoBean? = null
    internal var mChildAdapter: BaseAssembliesProviderMultiAdapter<*>? = null

    /**
     * Milliseconds from now until [endTime]; 0 if it is empty, unparsable or already past.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getTimeStampDifference(endTime: String?): Long {
        // Stays 0 for a null or empty endTime, so no timer is started for it.
        var duration: Long = 0
        if (!endTime.isNullOrEmpty()) {
            // A parse failure or null parse gives 0, so the difference becomes negative and is
            // clamped to 0 below. Example: an endTime parsed to T with now at T-5000 returns 5000.
            val differ = runCatching {
                SimpleDateFormat(dateFormatPattern).parse(endTime)?.time ?: 0L
            }.getOrElse {
                0L
            } - System.currentTimeMillis()
            duration = if (differ < 0) 0 else differ
        }
        return duration
    }

    /**
     * Fixed view type under which the multi adapter routes items to this provider.
     */
    override val itemViewType: Int get() {
        return 96
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_mall_benefits_h_scroll
    }

    /**
     * Returns false; press feedback is instead attached to the content layout in
     * onViewHolderCreated.
     */
    override fun isNeedPressing(): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val innerTitleLayout =
            viewHolder.getViewOrNull<TwoColorGradientConstraintLayout>(R.id.tv_mall_inner_title)
        val binAction = viewHolder.getViewOrNull<ConstraintLayout>(R.id.cl_mall_benefits_content)
        binAction?.setOnTouchListener(
            AssemblyPressedTouchByViewListener(
                binAction
            )
        )
        // The title gets a listener that acts on binAction, so touching the title gives press
        // feedback on the content area. If binAction is null, the title receives a null listener.
        if (innerTitleLayout != null) {
            innerTitleLayout.setOnTouchListener(
                binAction?.run {
                    AssemblyPressedTouchByViewListener(
                        binAction
                    )
                }
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Disables the whole item view, so any interaction comes through the inner views.
        viewHolder.itemView.run {
            isEnabled = false
        }

        val innerTitleConstraintLayout =
            viewHolder.getViewOrNull<TwoColorGradientConstraintLayout>(R.id.tv_mall_inner_title)
        innerTitleConstraintLayout?.setHorizontalTwoColorGradient(
            intArrayOf(
                R.color.mall_benefit_inner_bg_start_color,
                R.color.mall_benefit_inner_bg_end_color
            )
        )
        // Only the first schedule drives this block; a null or empty list leaves scheduleBean
        // null.
        val scheduleBean = item.flashSaleScheduleList?.getOrNull(0)
        if (scheduleBean != null) {
            // Keeps a copy of the server's started flag, because the pre-sale timer may later flip
            // started.
            scheduleBean.localStarted = scheduleBean.started
        }
        mAssemblyInfoBean = item
        viewHolder.setText(R.id.tv_title, item.assName)
        viewHolder.setVisible(R.id.tv_more, true)
        val startTextView = viewHolder.getView<HwTextView>(R.id.tv_mall_start_time)
        val summaryTextView = viewHolder.getView<HwTextView>(R.id.tv_mall_start_time_summary)
        val reservationView = viewHolder.getView<HwTextView>(R.id.tv_mall_reserve)
        val countDownView = viewHolder.getView<CountdownView>(R.id.countdown_view)
        val adapter = getChildRv(viewHolder)?.adapter
        // The reference is kept only when the adapter has the expected type, so the timers can
        // call notifyDataSetChanged on the product cards.
        mChildAdapter = if (adapter is BaseAssembliesProviderMultiAdapter<*>) adapter else null
        // A null scheduleBean fails both checks and falls through to the selling branch with a
        // zero countdown.
        if (scheduleBean?.isFinish == true) {
            countDownView.visibility = View.GONE
            summaryTextView.visibility = View.GONE
        } else if (scheduleBean?.started == false) {
            startTextView.text = scheduleBean.startTimeDescription
            initReservationInfo(
                summaryTextView,
                scheduleBean.orderInfo?.orderUserCount ?: 0
            )
            reservationView.text = AppContext.appContext.getString(
                if (scheduleBean.orderInfo?.hasOrdered == false) {
                    R.string.mall_benefits_reservation_now
                } else {
                    R.string.zy_Booked
                }
            )
            countDownView.visibility = View.GONE
            // Starts the timer here only for fresh, non-cached refreshed data; otherwise
            // onViewAttachedToWindow starts it.
            if (item.isMallRefreshData && item.isCache == 0) {
                startCountTimer()
            }
        } else {
            startTextView.text = AppContext.appContext.getString(R.string.mall_benefits_flash_saling)
            summaryTextView.visibility = View.GONE
            countDownView.visibility = View.VISIBLE
            countDownView.setContextColor(R.color.magic_color_fg_inverse)
            countDownView.setTextBackgroundColor(R.color.coupon_text_color_normal_first)
            countDownView.setOnListener(object : CountdownView.OnCountdownListener {
                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onFinish() {
                    summaryTextView.text = ""
                    hideCountdownView(countDownView)
                    // For cached items the countdown text is cleared, but no state change or event
                    // follows.
                    if (item.isCache == 1) {
                        return
                    }
                    // Marks the schedule finished, so later binds and startCountTimer treat it as
                    // over.
                    scheduleBean?.isFinish = true
                    mChildAdapter?.notifyDataSetChanged()
                    GCLog.i(TAG, "flashing countdown ends, move to the next schedule.")
                    mAssemblyInfoBean?.assId?.let {
                        val bean = ScheduleChangeBean(
                            it,
                            scheduleBean?.scheduleId ?: 0L,
                            2,
                            3
                        )
                        XEventBus.post("mall_schedule_status_change", bean)
                    }
                }
            })
            // Example: countdownSeconds 90 gives 90000 ms, ticking every 1000 ms.
            countDownView.init(
                (scheduleBean?.countdownSeconds ?: 0) * mOneSecond ,
                mOneSecond
            )
            countDownView.start()
            reservationView.text = AppContext.appContext
                .getString(R.string.mall_benefits_enter_now)
        }
        regionCompat(viewHolder)
    }

    /**
     * Partial rebind: only payloads[0] is examined, and only the reservation views change.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
        super.convert(viewHolder, item, payloads)
        if (payloads.isEmpty()) {
            return
        }
        val scheduleBean = item.flashSaleScheduleList?.getOrNull(0)
        when (payloads[0]) {
            "refresh_mall_reservation" -> {
                val hasOrdered = scheduleBean?.orderInfo?.hasOrdered
                // A null hasOrdered logs an error and skips both the button and the count update.
                if (hasOrdered == null) {
                    GCLog.e(TAG, "convert error, scheduleBean?.orderInfo?.hasOrdered is null")
                    return
                }
                viewHolder.getView<HwTextView>(R.id.tv_mall_reserve).text =
                    AppContext.appContext.getString(
                        if (scheduleBean?.orderInfo?.hasOrdered == false) {
                            R.string.mall_benefits_reservation_now
                        } else {
                            R.string.zy_Booked
                        }
                    )
                val count = scheduleBean?.orderInfo?.orderUserCount
                count?.let {
                    initReservationInfo(
                        viewHolder.getView<TextView>(R.id.tv_mall_start_time_summary),
                        it
                    )
                }
            }

            "refresh_mall_reservation_count" -> {
                val count = scheduleBean?.orderInfo?.orderUserCount
                count?.let {
                    initReservationInfo(
                        viewHolder.getView<TextView>(R.id.tv_mall_start_time_summary),
                        it
                    )
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun hideCountdownView(countdownView: CountdownView) {
        // A null layoutParams stays null through the nullable cast, so nothing is changed.
        val layoutParams: ConstraintLayout.LayoutParams? =
            countdownView.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.marginStart = 0
        countdownView.layoutParams = layoutParams
        countdownView.text = ""
        countdownView.visibility = View.VISIBLE
    }

    /**
     * getQuantityString picks the plural form by count, for example one form for 1 and another for
     * 5. Any failure falls back to the bare number.
     */
    private fun initReservationInfo(view: TextView, orderUserCount: Int = 0) {
        runCatching {
            view.text = StringUtil.deleteSpaceInCN(
                context.resources.getQuantityString(
                    R.plurals.Number_of_reservations,
                    orderUserCount,
                    orderUserCount
                )
            )
        }.onFailure {
            view.text = orderUserCount.toString()
        }
    }

    private fun regionCompat(helper: BaseViewHolder) {
        // Applies the device region layout adjustments to the child list, if it exists.
        helper.getViewOrNull<HwRecyclerView>(R.id.recycler_view_child)?.let {
            DeviceCompatUtils.regionCompat(it)
        }
    }

    /**
     * Drops the child adapter reference and cancels any pending start timer; the selling
     * CountdownView is not touched here.
     */
    fun onDestroy() {
        mChildAdapter = null
        releaseCountTimer()
    }

    private fun releaseCountTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startCountTimer() {
        // Reads the schedule from the last bound item, not from a view holder.
        val bean: ScheduleBean? = mAssemblyInfoBean?.flashSaleScheduleList?.getOrNull(0)
        millisInFuture = getTimeStampDifference(bean?.startTime)
        GCLog.i(
            TAG, "startCountTimer millisInFuture:$millisInFuture , isCache:" +
                    "${mAssemblyInfoBean?.isCache}, started:${bean?.started}, isFinish:${bean?.isFinish}"
        )
        // Returns without a timer when there is no positive delay, or when the schedule has
        // already finished or started, so repeated attaches after the start create nothing.
        if (millisInFuture == 0L || bean?.isFinish == true || bean?.started == true) {
            return
        }
        // Cancels any previous timer so that two never run at once.
        releaseCountTimer()
        mCountDownTimer = object : CountDownTimer(millisInFuture, mOneSecond) {
            // No per-tick work is needed; only the end of the countdown matters.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                mCountDownTimer?.cancel()
                mCountDownTimer = null
                // bean is captured when the timer is created; this guard lets started flip and the
                // event post happen only once.
                if (bean?.started == false) {
                    bean.started = true
                    GCLog.i(TAG, "countdown ends and the state is turned to start")
                    mAssemblyInfoBean?.assId?.let {
                        val changeBean = ScheduleChangeBean(
                            it,
                            bean.scheduleId,
                            1,
                            2
                        )
                        XEventBus.post("mall_schedule_status_change", changeBean)
                    }
                } else {
                    GCLog.i(TAG, "countdown ends nothing todo")
                }
                // Refreshes the product cards whether or not the state changed.
                mChildAdapter?.notifyDataSetChanged()
            }
        }
        mCountDownTimer?.start()
    }

    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        // Rebuilds the list as one entry per product of the first schedule, each carrying the full
        // schedule list. Null or empty products give an empty list.
        data.clear()
        item.flashSaleScheduleList?.getOrNull(0)?.products?.forEach { product ->
            val temp = getDefaultAssemblyInfoBean(item)
            temp.flashSaleScheduleList = item.flashSaleScheduleList
            temp.mallProductBean = product
            data.add(temp)
        }
        return data
    }

    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // Cached items never start the timer on attach.
        if (mAssemblyInfoBean?.isCache == 1) {
            return
        }
        startCountTimer()
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        // Cached items never cancel the timer on detach; leaving the screen cancels a pending
        // start timer for fresh data.
        if (mAssemblyInfoBean?.isCache == 1) {
            return
        }
        releaseCountTimer()
    }
}
