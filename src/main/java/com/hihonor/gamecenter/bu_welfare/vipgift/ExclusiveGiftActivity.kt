/*
 * Shows a vertical list of VIP exclusive gift rows and reports how they are seen and clicked. The
 * launching intent supplies grade and selectGrade. selectGrade drives every data request: the
 * first load, pull-to-refresh and retry. Each emission of exclusiveListResp ends the refresh
 * spinner and, when it carries data, replaces the adapter's rows. Each row is a list of gift
 * beans, and child clicks either open VipGradeExclusiveGiftListActivity for a level or open a
 * gift's detail, then send the same click to both WelfareHelper and XMarketingReportManager. A
 * scroll listener passes the shared mExposureIndexList to WelfareHelper, which is created in
 * report and cleared in onDestroy.
 */
package com.hihonor.gamecenter.bu_welfare.vipgift

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.ExclusiveGiftResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityRefreshListBinding
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

class ExclusiveGiftActivity : BaseDownloadActivity<VipGradeExclusiveGiftModel, ActivityRefreshListBinding>() {

    private var mAdapter: ExclusiveGiftAdapter? = null
    /**
     * Both values default to 1 when the intent lacks the extra; grade goes to the adapter and is
     * forwarded unchanged to the list screen, while selectGrade is the level requested from the
     * view model.
     */
    private var grade: Int = 1
    private var selectGrade: Int = 1
    /**
     * Null until report runs in initView, so scroll callbacks and onDestroy use safe calls; the
     * same list instance is handed to WelfareHelper.reportExclusiveGiftData on every scroll event.
     */
    var mExposureIndexList: MutableList<String>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_refresh_list
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.activity_gift_pack_empty_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setActivityTitle(R.string.exclusive_gift)
        grade = intent.getIntExtra("grade", 1)
        selectGrade = intent.getIntExtra("selectGrade", 1)
        // Padding is reset through post, so it runs on a later pass of the main looper instead of
        // inside initView.
        binding.layoutSwipeRefresh.let { layout ->
            layout.post { clearLayoutPadding(layout) }
        }
        binding.layoutSwipeRefresh.setIsShowText(false)
        binding.layoutSwipeRefresh.setCallback(
            object : com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout.Callback {
                override fun needToWait() = true

                override fun isEnabled() = true

                override fun onRefreshStart() {
                    // Load-more is switched off before the pull-refresh request is sent, so a
                    // load-more request cannot start while the refresh is in flight.
                    mAdapter?.loadMoreModule?.isEnableLoadMore = false
                    viewModel.getExclusiveGiftData(
                        selectGrade,
                        BaseDataViewModel.GetListDataType.PULL_REFRESH
                    )
                }

                override fun onScrollUp() {
                }
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = ExclusiveGiftAdapter(grade)
        binding.recyclerView.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener(this::onItemChildClick)
        // Creates the exposure list and attaches the scroll listener after the adapter is set, so
        // the first scroll events already have a list to pass on.
        report()
        DeviceCompatUtils.regionCompat(binding.recyclerView)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped child's index comes from its view tag and is -1 when the tag is missing or
        // not an Int; it is written to both report holders before branching, so every click report
        // below sees it.
        val childPos = (view.tag as? Int) ?: -1
        ReportArgsHelper.item_pos = childPos
        XReportParams.AssParams.item_pos = childPos
        when (view.id) {
            // Opens the list screen for the level of the row's first gift, shadowing the
            // selectGrade field; an empty row gives level 0. For example, tapping row 2 whose
            // first bean has giftLevel 3 sends selectGrade 3 and reports position 2, level 3, type
            // 3 with an empty package name.
            R.id.tv_more -> {
                MiscHelperUtils.logDebugInt("  tv_more  childPos = ", childPos, "BaseUIActivity")
                // data.get(position) throws when position is out of range; runCatching turns that
                // and any other failure into a log line instead of a crash.
                runCatching {
                    val list = mAdapter?.data?.get(position)
                    val selectGrade = list?.getOrNull(0)?.giftLevel ?: 0
                    val intent = Intent(this, VipGradeExclusiveGiftListActivity::class.java)
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            putExtra("grade", grade)
                            putExtra("selectGrade", selectGrade)
                            // No anchor for the plain "more" tap; the view_point_child_more branch
                            // sets this to true and adds the tapped child index.
                            putExtra("key_is_anchor_position", false)
                        }
                    startActivity(intent)
                    WelfareHelper.reportExclusiveGiftClick(
                        ReportPageCode.VIP.code,
                        ReportPageCode.ExclusiveGift.code,
                        position,
                        selectGrade,
                        "F64",
                        "",
                        3
                    )

                    XMarketingReportManager.reportExclusiveGiftClick(
                        position,
                        selectGrade,
                        "F64",
                        "",
                        3
                    )
                }.getOrElse {
                    GCLog.e("BaseUIActivity", it.message.toString())
                }
            }
            // Same navigation as tv_more, but the list screen is anchored at childPos and the
            // reports carry the first gift's package name.
            R.id.view_point_child_more -> {
                MiscHelperUtils.logDebugInt("  tv_more  childPos = ", childPos, "BaseUIActivity")
                runCatching {
                    val list = mAdapter?.data?.get(position)
                    val giftInfoBean = list?.getOrNull(0)
                    val selectGrade = giftInfoBean?.giftLevel ?: 0
                    val intent = Intent(this, VipGradeExclusiveGiftListActivity::class.java)
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            putExtra("grade", grade)
                            putExtra("selectGrade", selectGrade)
                            putExtra("key_is_anchor_position", true)
                            putExtra("key_anchor_position", childPos)
                        }
                    startActivity(intent)
                    WelfareHelper.reportExclusiveGiftClick(
                        ReportPageCode.VIP.code,
                        ReportPageCode.ExclusiveGift.code,
                        position,
                        selectGrade,
                        "F64",
                        giftInfoBean?.packageName,
                        3
                    )

                    XMarketingReportManager.reportExclusiveGiftClick(
                        position,
                        selectGrade,
                        "F64",
                        giftInfoBean?.packageName,
                        3
                    )
                }.getOrElse {
                    GCLog.e("BaseUIActivity", it.message.toString())
                }
            }
            // Here childPos selects the bean inside the row, so a missing tag (-1) yields a null
            // bean, a null giftId and level 0. The report uses childPos rather than the row
            // position, with type 1.
            R.id.view_point_child_item -> {
                runCatching {
                    val list = mAdapter?.data?.get(position)
                    val giftInfoBean = list?.getOrNull(childPos)
                    val giftLevel = giftInfoBean?.giftLevel ?: 0
                    val giftId = giftInfoBean?.giftId
                    WelfareNavHelper.toGiftDetailActivity(giftId = giftId)
                    WelfareHelper.reportExclusiveGiftClick(
                        ReportPageCode.VIP.code,
                        ReportPageCode.ExclusiveGift.code,
                        childPos,
                        giftLevel,
                        "F64",
                        giftInfoBean?.packageName,
                        1
                    )

                    XMarketingReportManager.reportExclusiveGiftClick(
                        childPos,
                        giftLevel,
                        "F64",
                        giftInfoBean?.packageName,
                        1
                    )
                }.getOrElse {
                    GCLog.e("BaseUIActivity", it.message.toString())
                }
            }
        }
    }

    private fun clearLayoutPadding(layout: HwSwipeRefreshLayout) {
        layout.setPadding(0, 0, 0, 0)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.exclusiveListResp.observe(this) {
            onExclusiveListChanged(it)
        }
    }

    /**
     * The refresh indicator is ended on every emission, including a null response, so a failed
     * request still stops the spinner; rows are replaced only when data is non-null, otherwise the
     * previous rows stay.
     */
    private fun onExclusiveListChanged(resp: ExclusiveGiftResp?) {
        binding.layoutSwipeRefresh.notifyRefreshStatusEnd()
        resp?.data?.let {
            mAdapter?.setList(it)
        }
    }

    override fun initData() {
        // First load uses PAGE_REFRESH, as retry does, while a swipe uses PULL_REFRESH.
        viewModel.getExclusiveGiftData(selectGrade, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    private fun report() {
        mExposureIndexList = mutableListOf()
        // Exposure is reported both on each scroll delta and on each scroll state change.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mExposureIndexList?.let { list ->
                    WelfareHelper.reportExclusiveGiftData(recyclerView, list)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // All three RecyclerView scroll states are listed, so every state change
                    // triggers a report.
                    RecyclerView.SCROLL_STATE_IDLE,
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING,
                    -> {
                        mExposureIndexList?.let { list ->
                            WelfareHelper.reportExclusiveGiftData(recyclerView, list)
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the list or detail screen restores this page's
        // report codes and page type F57, and logs another visit.
        LogRegistryHelper.setPageCodes(ReportPageCode.ExclusiveGift, ReportArgsHelper)
        XReportParams.PagesParams.current_page_type = "F57"
        XReportParams.PagesParams.first_page_type = "F57"
        WelfareHelper.reportExclusiveGiftVisit(
            ReportPageCode.VIP.code,
            ReportPageCode.ExclusiveGift.code
        )
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // Only a retry from the retry view re-requests data; other calls just run the base
        // behaviour.
        if (isRetryView) {
            viewModel.getExclusiveGiftData(selectGrade, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }


    /**
     * Left empty: this screen shows no download progress.
     */
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared exposure entries when the activity is destroyed.
        mExposureIndexList?.clear()
    }
}
