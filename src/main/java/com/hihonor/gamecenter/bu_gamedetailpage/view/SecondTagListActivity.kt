/*
 * Shows a paged list of assembly groups for one label, whose id and name come from the launching
 * intent. initParam reads the intent extras, initView builds the adapter with load-more, and
 * initData asks the view model for the first page. Each page arrives through live data in
 * setSecondTagListData, which appends, replaces or handles an empty page. Clicks go to the detail
 * page, a "more" label page or a download, and each click is reported to two report managers
 * first. Exposure reporting adds one scroll listener per inner list, tracked in
 * childScrollListeners, and is cleared in onStop and reported again in onResume.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.view

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.BottomDecoration
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseAssembliesDownloadActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils.RecyclerScrollListener
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.XAppDetailPageReportManager
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.SecondTagListProviderMultiAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivitySecondTagListBinding
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.SecondTagListViewModel
import java.util.WeakHashMap

class SecondTagListActivity : BaseAssembliesDownloadActivity<SecondTagListViewModel,
        ActivitySecondTagListBinding, AssemblyInfoBean>() {

    private var fromPageCode: String = ""
    /**
     * Stays 0 when the intent has no KEY_LABEL_ID, and is sent with every page request.
     */
    private var labelId: Long = 0L
    private val firstPageCode: ReportPageCode = ReportPageCode.SECOND_TAG_LIST
    private var fromAssId: String = ""
    private var appPkgName: String = ""
    private var appVersionCode: String = ""
    private var labelName: String = ""
    /**
     * Lazy, so getAssembliesAdapter and initAdapter always share one adapter instance.
     */
    private val secondTagListAdapter by lazy { SecondTagListProviderMultiAdapter() }
    private val BOTTOM_PADDING = 12f
    /**
     * Keeps the listener now attached to each inner RecyclerView so it can be removed before a new
     * one is added; weak keys let entries go when a child view is collected.
     */
    private val childScrollListeners = WeakHashMap<RecyclerView, RecyclerScrollListener>()

    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean> {
        return secondTagListAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_second_tag_list
    }

    /**
     * The utility calls back with each child list and its assembly position, and each one gets an
     * exposure report.
     */
    private fun reportScrollAssemblyExposure() {
        RecyclerViewReportUtils.reportChildRvExposure(
            binding.recyclerView,
            object : RecyclerViewReportUtils.RvChildReportListener {
                override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
                    reportScrollAssemblyExposure(assPos, rvChild)
                }
            }
        )
    }

    /**
     * Both helpers get the same child and position, so the two reporting channels stay in step.
     */
    private fun reportScrollAssemblyExposure(assPos: Int, rvChild: RecyclerView) {
        MainAssReportHelper.reportExposureList(rvChild, assPos)
        XMainAssReportHelper.reportExposureList(rvChild, assPos)
    }

    /**
     * Runs on every scroll report of the outer list, so the same child can come back many times.
     */
    private fun addChildScrollViewListener(rv: RecyclerView) {
        RecyclerViewReportUtils.reportChildRvExposure(rv, object :
            RecyclerViewReportUtils.RvChildReportListener {
            override fun reportChildRv(rvChild: RecyclerView, assPos: Int) {
                reportScrollAssemblyExposure(assPos, rvChild)
                // Without this removal, each outer scroll would add one more listener to a child,
                // and exposures would be reported several times over.
                childScrollListeners[rvChild]?.let { rvChild.removeOnScrollListener(it) }
                val listener = object : RecyclerScrollListener(mIsActivityVisible) {
                    override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                        reportScrollAssemblyExposure(assPos, rvChild)
                    }
                }
                rvChild.addOnScrollListener(listener)
                childScrollListeners[rvChild] = listener
            }
        }, mBlurLayout?.hnBlurPattern)
    }

    /**
     * Each report from the outer list attaches or refreshes listeners on the inner lists it
     * exposes.
     */
    private fun addScrollViewListener() {
        val secondRecyclerView = binding.recyclerView
        secondRecyclerView.addOnScrollListener(object :
            RecyclerScrollListener(true) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                addChildScrollViewListener(rv)
            }
        })
    }

    private fun initAdapter() {
        val recyclerView = binding.recyclerView
        recyclerView.init(
            this,
            secondTagListAdapter
        )
        binding.recyclerView.addItemDecoration(
            BottomDecoration(BOTTOM_PADDING)
        )
        // Load-more is automatic, also fires when the first page does not fill the screen, and
        // starts about one page size before the end of the list.
        secondTagListAdapter.loadMoreModule.let { loadMoreModule ->
            loadMoreModule.loadMoreView =
                LoadingMoreView()
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
            loadMoreModule.preLoadNumber = viewModel.getLoadPageSize()
            // Next pages use the same label. Results come back through the same live data with
            // isMore set, so setSecondTagListData appends them.
            loadMoreModule.setOnLoadMoreListener {
                viewModel.getOtherPageListData(
                    labelId,
                    labelName
                )
            }
        }
        // Added last, after the adapter is bound to the RecyclerView.
        addScrollViewListener()
    }

    private fun jumpDetailPage(
        bean: AssemblyInfoBean?,
        position: Int,
        childPosition: Int,
        tag_id: String
    ) {
        // assId holds the click-type code, not an assembly id; the assembly id sent is the
        // constant "F11".
        val assId = ReportClickType.PICTURE.code
        GCReportManager.reportSecondTagListScrollClick(
            firstPageCode.code,
            ass_id = "F11",
            position.toString(),
            tag_id,
            appPkgName, appVersionCode, childPosition, fromPageCode, fromAssId,
            assId, bean?.appList?.getOrNull(childPosition)?.channelInfo
        )
        XAppDetailPageReportManager.reportSecondTagClick(
            ass_id = "F11",
            ass_pos = position,
            tag_id = tag_id,
            app_package = appPkgName,
            app_version = appVersionCode,
            item_pos = childPosition,
            click_type = assId,
        )
        // Navigation happens only after both click reports are sent.
        AssemblyHelper.jumpDetailPage(bean, childPosition)
    }

    /**
     * If labelId is null, the reports send the text "null", but the route below sends 0L.
     */
    private fun jumpMorePage(labelId: Long?, labelName: String, position: Int) {
        val assId = ReportClickType.MORE.code
        GCReportManager.reportSecondTagListScrollClick(
            firstPageCode.code,
            ass_id = "F11",
            position.toString(),
            labelId.toString(), appPkgName, appVersionCode, null, fromPageCode, fromAssId,
            assId, null
        )
        XAppDetailPageReportManager.reportSecondTagClick(
            ass_id = "F11",
            ass_pos = position,
            tag_id = labelId.toString(),
            app_package = appPkgName,
            app_version = appVersionCode,
            item_pos = null,
            click_type = assId
        )
        with(GoRouterHelper) {
            // The target gets the label id, its name, the assembly id "F11", a new-label flag and
            // the snapshot from ReportHelper.saveReportPageData().
            build("/gameCenter/AssemblyLabelListActivity").apply {
                putLong(labelId ?: 0L, "key_res_id")
                putString("key_ass_name", labelName)
                putString(
                    "key_ass_id_new",
                    "F11"
                )
                putBoolean("key_new_label", true)
                this.putSerializable(
                    "report_page_data",
                    ReportHelper.saveReportPageData()
                )
            }.safeGo()
        }
    }

    override fun onItemChildClickCallBack(
        view: View,
        position: Int,
        childPos: Int,
        itemData: AssemblyInfoBean?
    ) {
        // Clicks on view ids not listed here are ignored.
        when (view.id) {
            R.id.iv_app_icon, R.id.view_point_iv_app_icon, R.id.view_point_item -> {
                // A null itemData makes tag_id the string "null".
                jumpDetailPage(itemData, position, childPos, itemData?.labelId.toString())
            }

            R.id.tv_more -> {
                jumpMorePage(itemData?.labelId, itemData?.assName ?: "", position)
            }

            R.id.btn_download, R.id.view_point_download -> {
                // Set on the shared ReportArgsHelper before dealDownloadClick runs, so anything
                // that reads tag_id during that call sees this label.
                ReportArgsHelper.tag_id = itemData?.labelId.toString()
                val downloadAppInfo = AssemblyHelper.getChildAppInfo(itemData, childPos)
                dealDownloadClick(
                    downloadAppInfo,
                    "8810701104"
                )
            }
        }
    }

    /**
     * Whole-item clicks do nothing; all navigation comes through the child views handled above.
     */
    override fun onItemClickCallBack(itemData: AssemblyInfoBean?, view: View, position: Int) {
    }

    /**
     * Worked cases: an empty page with hasNextData true requests the next page at once; empty with
     * isMore ends load-more and turns on overscroll; empty otherwise shows the empty view; a
     * non-empty page is appended when isMore, or replaces the list when not.
     */
    private fun setSecondTagListData(aboutInfoBean: SecondTagListViewModel.SecondLabelGameData?) {
        val dataSource: List<AssemblyInfoBean>? = aboutInfoBean?.dataSource
        val isMore: Boolean = aboutInfoBean?.isMore ?: false
        val isHasOtherPage: Boolean = aboutInfoBean?.hasNextData ?: false
        // hasNextData is checked before isMore, so an empty page with both flags set fetches again
        // rather than ending the list.
        if (dataSource.isNullOrEmpty()) {
            // An empty page that still has a following page: request the next one right away
            if (isHasOtherPage) {
                viewModel.getOtherPageListData(labelId, labelName)
            } else if (isMore) {
                secondTagListAdapter.loadMoreModule.loadMoreEnd(true)
                binding.recyclerView.enableOverScroll()
            } else {
                showEmptyView()
            }
        } else {
            if (isMore) {
                secondTagListAdapter.addData(dataSource)
            } else {
                secondTagListAdapter.setList(dataSource)
            }
            // Resets the loading state so the next scroll to the end can trigger another load.
            secondTagListAdapter.loadMoreModule.loadMoreComplete()
            showContentView()
        }
    }

    override fun initParam(): Boolean {
        fromPageCode = intent?.getStringExtra("KEY_LAST_PAGE_CODE") ?: ""
        // Read from the shared ReportArgsHelper when the page starts, before onResume here
        // overwrites the page-code fields.
        fromAssId = ReportArgsHelper.ass_id
        labelId = intent?.getLongExtra("KEY_LABEL_ID", 0L) ?: 0L
        labelName = intent?.getStringExtra("KEY_LABEL_NAME") ?: ""
        appPkgName = intent?.getStringExtra("packageName") ?: ""
        // A missing extra gives "0"; a null intent makes the Int? null, and toString gives "null".
        appVersionCode = intent?.getIntExtra("KEY_APP_VERSION", 0).toString()
        return true
    }

    override fun initData() {
        // onRetryRequestData repeats this same first-page request.
        viewModel.getFirstPageListData(labelId, labelName)
    }

    override fun initView() {
        setActivityTitle(labelName)
        // Also re-run in onConfigurationChanged, so the top bar fits the status bar after a
        // rotation or other configuration change.
        setBlurTopBarStatusBarHeight()
        showIconMenu(R.drawable.title_icsvg_public_toolbar_search)?.apply {
            contentDescription =
                this@SecondTagListActivity.getString(R.string.zy_search)
        }
        initAdapter()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setBlurTopBarStatusBarHeight()
    }

    override fun onResume() {
        super.onResume()
        // The shared report fields are reset on every resume, because another page may have
        // changed them while this one was hidden.
        ReportArgsHelper.apply {
            first_page_code = ReportPageCode.SECOND_TAG_LIST.code
            from_page_code = fromPageCode
            current_page_code = ReportPageCode.SECOND_TAG_LIST.code
        }
        XReportParams.PagesParams.apply {
            current_page_type = "F70"
            first_page_type = "F70"
        }
        // Unlike initParam, this reads intent without a null check.
        XReportParams.AssParams.from_ass_id = intent.getStringExtra("key_ass_id_new") ?: ""
        GCReportManager.reportSecondTagListVisible(
            firstPageCode.code,
            fromPageCode,
            fromAssId
        )
        // The exposure state was cleared in onStop, so returning to the page reports the inner
        // lists now on screen again.
        reportScrollAssemblyExposure()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.getSecondTagListLiveData.observe(this, Observer {
            setSecondTagListData(it)
        })
    }

    override fun onStop() {
        super.onStop()
        // Both helpers are cleared together, matching the pair that reports exposures.
        MainAssReportHelper.secondTagListExposureClear()
        XMainAssReportHelper.secondTagListExposureClear()
    }

    /**
     * Lets the base activity show load and retry views, and a retry comes to onRetryRequestData.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getFirstPageListData(labelId, labelName)
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // The search icon added in initView opens the app search screen.
        SearchNavHelper.toSearchAppActivity()
    }
}
