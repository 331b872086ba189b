/*
 * Shows flash-sale schedules as swipeable tabs, one list fragment per schedule time, and can open
 * on a tab picked by intent extras. The ViewModel's schedule response drives the page: the
 * observer records the risk-control flow code, may fetch a pending payment order, then calls
 * showSchedule. showSchedule stores the schedule times that getFragmentList and getTitleList read,
 * so they must be set before the indicator is rebuilt. Report fields and risk-control values are
 * held in shared helper objects, so the activity rewrites them in initParam, onNewIntent and
 * onResume.
 */
package com.hihonor.gamecenter.bu_mall.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ScheduleListBean
import com.hihonor.gamecenter.base_net.data.ScheduleTimesBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.bean.ScheduleChangeBean
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseComViewPageActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper
import com.hihonor.gamecenter.bu_base.uitls.PaymentHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_mall.R
import com.hihonor.gamecenter.bu_mall.fragment.FlashSaleListFragment
import com.hihonor.gamecenter.bu_mall.utils.MallReportHelper
import com.hihonor.gamecenter.bu_mall.viewmodel.FlashSaleShopViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

import unnamed.CodeHelpers

class FlashSaleShopActivity : BaseComViewPageActivity<FlashSaleShopViewModel, ComPageLayoutBinding>() {
    /**
     * The jump fields come from intent extras in initParam and are passed unchanged to every list
     * fragment.
     */
    private var jumpScheduleStatus = false
    private var mFromPageId = 0
    private var scheduleTimes: List<ScheduleTimesBean>? = null
    private var jumpScheduleDate: String = ""
    private var jumpScheduleId: Long = -1L
    /**
     * Index of the tab to open, or -1 for none; getFragmentList sets it while building pages.
     */
    private var jumpPageIndex: Int = -1
    private var mFromPageCode: String = ""
    private var mFromAssId: String = ""
    private var mFirstPageId: String = ""

    companion object {
        /**
         * Public, and returned by getTitleType.
         */
        const val FLOW_CODE_INDEX = 1
        private const val HOME_PAGE_CONSTANT = "0"
        /**
         * Milliseconds per second, used to build the second-level page id in initParam.
         */
        private const val TIMES = 1000
    }

    override fun supportLoadAndRetry() = true

    override fun getLayoutId(): Int {
        return R.layout.com_page_layout
    }

    private fun showSchedule(scheduleListBean: ScheduleListBean) {
        // A response without schedule times returns here, so the earlier times and tabs stay as
        // they were.
        scheduleTimes = scheduleListBean.scheduleTimes ?: return
        super.initIndicator()
        binding.viewPager.setCurrentItem(0)
        // The bounds check keeps a stale or unmatched index from selecting a page that does not
        // exist.
        if (jumpPageIndex != -1 && getFragments().size > jumpPageIndex) {
            binding.viewPager.currentItem = jumpPageIndex
        }
    }

    override fun getActivityTitle(): String {
        return getString(R.string.flash_sale_shop)
    }

    override fun getFragmentList(): MutableList<Fragment> {
        val fragmentList: MutableList<Fragment> = ArrayList()
        // Titles must match this list one for one, so getTitleList repeats the same inclusion
        // test.
        scheduleTimes?.forEachIndexed { index, schedule ->
            if (jumpScheduleDate.isNotEmpty()) {
                // The jump date may hold several space-separated tokens. A schedule matches when
                // its date is a substring of any token, case-sensitive. The last match wins.
                val jumpDateArray = jumpScheduleDate.split(" ")
                if (!schedule.date.isNullOrEmpty()) {
                    for (jumpDate in jumpDateArray) {
                        if (jumpDate.contains(schedule.date!!, false)) {
                            // The list size before the add is the index this schedule's fragment
                            // will take. For example, with two fragments already added, a match
                            // here gives jumpPageIndex 2.
                            jumpPageIndex = fragmentList.size
                        }
                    }
                }
            }
            // Only the first tab gets the already-loaded response and the true flag. The others
            // get null, and a later entry with no date gets no page.
            if (index == 0 && viewModel.scheduleListLiveData.value != null) {
                fragmentList.add(FlashSaleListFragment.getInstance(index, schedule.date
                    ?: "", viewModel.scheduleListLiveData.value as ScheduleListBean, jumpScheduleId, jumpScheduleStatus, mFromAssId, true))
            } else {
                if (!schedule.date.isNullOrEmpty()) {
                    fragmentList.add(FlashSaleListFragment.getInstance(index, schedule.date
                            ?: "", null, jumpScheduleId, jumpScheduleStatus, mFromAssId, false))
                }
            }
        }
        return fragmentList
    }

    override fun getIndicator(): HwSubTabWidget {
        return binding.indicatorContainer
    }

    override fun getTitleList(): MutableList<String> {
        val titleList: MutableList<String> = ArrayList()
        scheduleTimes?.forEachIndexed { index, it ->
            if ((index == 0 && viewModel.scheduleListLiveData.value != null) || !it.date.isNullOrEmpty()) {
                titleList.add(it.dateDescription ?: "")
            }
        }
        return titleList
    }

    override fun getTitleType(): Int {
        return FLOW_CODE_INDEX
    }

    override fun getViewPage(): HwViewPager {
        return binding.viewPager
    }

    override fun initData() {
        super.initData()
        // The in-app payment client is set up before the schedule request, so a pending order
        // shown from the response can be paid.
        PaymentHelper.initIapClient()
        viewModel.getScheduleList()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        BadgeNumHelper.unreadMessageCenterCountLiveData.observe(this) {
            setRightMessageNumber(it)
        }

        viewModel.scheduleListLiveData.observe(this) {
            GCLog.i("BaseUIActivity", "scheduleListLiveData observe")
            // A flow code passed by intent takes priority; the response only fills it when none
            // was given.
            if (PayRiskControlHelper.flowCode.isNullOrEmpty()) {
                PayRiskControlHelper.flowCode = it.flowCode ?: ""
            }
            //有待支付订单 需要获取待支付订单信息
            if (!GcSPHelper.waitPaymentId.isNullOrEmpty()) {
                // The stored pending id is comma-separated, and its second part is sent. If there
                // are fewer than two parts, an empty string is sent.
                viewModel.getWaitPaymentOrder(GcSPHelper.waitPaymentId?.split(",")?.getOrNull(1) ?: "")
            }
            showSchedule(it)
        }

        viewModel.waitPaymentOrderLiveData.observe(this) {
            GCLog.i("BaseUIActivity", "waitPaymentOrderLiveData observe")
            if (it != null && it.isSuccess() && it.data != null) {
                // Stamps the order with monotonic time since boot, which the payment dialog can
                // use to measure elapsed time.
                it.data?.currentTime = SystemClock.elapsedRealtime()
                PaymentFragment.show(it.data!!, supportFragmentManager)
            }
        }
    }

    override fun initParam(): Boolean {
        intent?.let {
            jumpScheduleDate = it.getStringExtra("key_jump_schedule_date") ?: ""
            jumpScheduleId = it.getLongExtra("key_jump_schedule_id", -1L)
            jumpScheduleStatus = it.getBooleanExtra("key_jump_schedule_status", false)
            mFromPageCode = it.getStringExtra("from_page_code") ?: ""
            mFromPageId = it.getIntExtra("from_page_id", 0)
            mFromAssId = it.getStringExtra("from_ass_id") ?: ""
            mFirstPageId = it.getStringExtra("first_page_id") ?: ""
            // Overwritten on every launch, with an empty string when absent, so a flow code from
            // an earlier page does not carry over.
            PayRiskControlHelper.flowCode = it.getStringExtra("key_flow_code") ?: ""
            it.getStringExtra("key_source_link")?.let { sourceLink ->
                //来源链接前拼接2，末尾拼接}
                PayRiskControlHelper.homeSourceLink = "2" + sourceLink + "}"
            }
        }
        //秒级时间戳 前面拼接0
        PayRiskControlHelper.homePageId = HOME_PAGE_CONSTANT + (System.currentTimeMillis() / TIMES)
        // Example: 12345678 ms gives 12345 seconds, so the id becomes "012345".
        return super.initParam()
    }

    override fun initView() {
        DeviceCompatUtils.regionCompat(binding.viewPager)
        setRightView(R.drawable.title_icsvg_public_toolbar_comments)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper state is global, so it is cleared when the page is destroyed. The badge
        // observers on the shared LiveData are removed as well.
        PayRiskControlHelper.homePageExit()
        BadgeNumHelper.unreadMessageCenterCountLiveData.removeObservers(this)
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        emptyView.findViewById<ImageView>(R.id.iv_no_data)?.setImageResource(R.drawable.ic_public_appstore)
        emptyView.findViewById<TextView>(R.id.zy_no_data_tv)?.text = getString(R.string.not_commodity)
        // The empty page hides its refresh button, so retrying relies on the base class retry
        // view.
        emptyView.findViewById<View>(R.id.empty_refresh_btn)?.visibility = View.GONE
        // The event is posted only when the activity was opened for a specific schedule id; -1
        // means none.
        if (jumpScheduleId > 0) {
            XEventBus.post("mall_schedule_status_change", ScheduleChangeBean(0, 0L, 2, 3, null, 0, true))
        }
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // While basic service is working, the tap posts an agreement-sign event instead of opening
        // the message center.
        if (BootController.isBasicServiceWork()) {
            CodeHelpers.postAgreementSignEvent(false, 1, null, BootEventDispatcher)
        } else {
            GoRouterHelper.safeGo(GoRouterHelper.build("/bu_messagecenter/MsgCenterActivity"), this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the source link is refreshed for a reused instance. The other jump and report
        // extras keep their first-launch values.
        intent?.let {
            it.getStringExtra("key_source_link")?.let { sourceLink ->
                //来源链接前拼接2，末尾拼接}
                PayRiskControlHelper.homeSourceLink = "2" + sourceLink + "}"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Report fields are shared globals that other pages overwrite, so they are restored on
        // every resume.
        XReportParams.PagesParams.current_page_type = "F54"
        XReportParams.PagesParams.first_page_type = "F54"
        ReportArgsHelper.current_page_code = ReportPageCode.FLASH_SALE_HOME.code
        ReportArgsHelper.from_page_code = mFromPageCode
        ReportArgsHelper.from_page_id = mFromPageId
        XReportParams.PagesParams.first_page_id = mFirstPageId
        XReportParams.AssParams.from_ass_id = mFromAssId
        MallReportHelper.reportFlashSaleHomeVisit(
            from_page_id = if (mFromPageId == 0) "" else mFromPageId.toString()
        )
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // The schedule is requested again only when the retry comes from the retry view.
        if (isRetryView) {
            viewModel.getScheduleList()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        //不调用super，不保存状态；配置变更时清空ViewModelStore
        if (isChangingConfigurations) {
            // Clearing the store discards the ViewModels instead of keeping them for the recreated
            // activity, so the recreated page starts without the cached schedule.
            viewModelStore.clear()
        }
    }

}
