/*
 * Shows the user's history reservations as a vertical list, loading them through MyReserveVM and
 * rebuilding the adapter's rows every time the LiveData emits. Both initData and a retry request a
 * PAGE_REFRESH. The observer turns each AppInfoBean into an AssemblyInfoBean row with a card
 * position, then appends one TYPE_ITEM_EMPTY row, which is the only row when the list is null or
 * empty. The toolbar search icon opens app search, and the lifecycle, touch and key overrides pass
 * events to the NBS instrumentation around the base class calls.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityHistoryReserveBinding
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

import unnamed.MiscHelpers

class HistoryReserveActivity : BaseBuDownloadActivity<MyReserveVM, ActivityHistoryReserveBinding>() {
    /**
     * Lazy, so the same instance is handed to the base class by getSingleAssemblyAdapter and
     * attached to the RecyclerView in initView.
     */
    private val mAdapter: HistoryReserveMultiAdapter by lazy { createAdapter() }
    private fun createAdapter(): HistoryReserveMultiAdapter {
        return HistoryReserveMultiAdapter()
    }

    /**
     * Number of days formatted into the tip text built in customEmptyView.
     */
    private val reserveDys = 30

    override fun getLayoutId() = R.layout.activity_history_reserve

    override fun getSingleAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<AssemblyInfoBean> = this.mAdapter

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun getActivityTitle() = getString(R.string.history_reservation)

    override fun initView() {
        binding.activity = this
        // showIconMenu returns a nullable view, so the accessibility description is set only when
        // the icon exists.
        showIconMenu(R.drawable.title_icsvg_public_toolbar_search)?.contentDescription =
            getString(R.string.zy_search)
        setRecyclerItemDecorationPadding(
            binding.historyReserveList,
            R.dimen.magic_dimens_element_vertical_middle_2,
            R.dimen.magic_dimens_element_vertical_large_2
        )
        binding.historyReserveList.adapter = this.mAdapter
        binding.historyReserveList.layoutManager = LinearLayoutManager(this)
        DeviceCompatUtils.regionCompat(binding.historyReserveList)
    }

    override fun initData() {
        // Results arrive asynchronously through myHistoryReserveLiveData, observed in
        // initLiveDataObserve.
        viewModel.getMyHistoryReserve(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry repeats the same full refresh as initData.
        viewModel.getMyHistoryReserve(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each emission replaces the whole list rather than appending to it.
        viewModel.myHistoryReserveLiveData.observe(this, ::onHistoryReserveLoaded)
    }

    private fun onHistoryReserveLoaded(appList: List<AppInfoBean>?) {
        MiscHelpers.logInfoWithInt("HistoryReserveLiveData ", appList?.size ?: 0, "ReserveMy")
        // Clearing first keeps a later emission, such as one after a retry, from duplicating rows.
        this.mAdapter.data.clear()
        val emptyHolder = AssemblyInfoBean()
        emptyHolder.itemViewType = HistoryReserveMultiAdapter.TYPE_ITEM_EMPTY

        // Null and empty lists both end up as a single tip row with no app info.
        if (appList.isNullOrEmpty()) {
            this.mAdapter.addData(emptyHolder)
        } else {
            appList.mapTo(arrayListOf()) {
                AssemblyInfoBean().apply {
                    cardType = CardType.MIDDLE
                    appInfo = it
                    itemViewType = 5
                }
            }.toMutableList().apply {
                // Rows start as MIDDLE, so three apps become TOP, MIDDLE, BOTTOM, two become TOP,
                // BOTTOM, and one becomes SINGLE.
                if (count() > 1) {
                    first().cardType = CardType.TOP
                    last().cardType = CardType.BOTTOM
                }
                if (count() == 1) {
                    first().cardType = CardType.SINGLE
                }
                // The preload threshold is set to the row count and the pending load-more is
                // marked complete before the rows are added.
                mAdapter.loadMoreModule.preLoadNumber = size
                mAdapter.loadMoreModule.loadMoreComplete()
                this@HistoryReserveActivity.mAdapter.addData(this)
            }
            // The tip row follows the reserved apps and carries the first app
            emptyHolder.appInfo = appList.getOrNull(0)
            this.mAdapter.addData(emptyHolder)
        }
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        SearchNavHelper.toSearchAppActivity()
    }

    override fun customEmptyView(): View {
        val view =
            LayoutInflater.from(this).inflate(R.layout.history_reserve_empty, null)
        view.findViewById<HwTextView>(R.id.tv_reserve_tip).text =
            resources?.getString(R.string.history_reserve_empty_tip, reserveDys)
        return view
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Each touch is reported to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // The begin and end calls bracket the base onCreate; onRestart, onResume and onStart
        // follow the same pattern, while onStop reports only before super.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
