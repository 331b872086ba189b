/*
 * Shows one classification page as a vertical list of label sections, each holding an app list
 * inside a pager, and keeps those apps in step with download state. initData reads the intent
 * extras and builds the adapter and its click handler. It then requests the section list from the
 * view model unless there is no network. classificationThirdCallBack feeds each list result into
 * mData and the adapter, and hooks scroll-driven exposure reporting. refreshItem scans the cached
 * app lists on a background dispatcher and switches to the main thread only to update and redraw
 * matching apps, while onResume restores the shared first-page report values before reporting
 * exposure again.
 */
package com.hihonor.gamecenter.bu_classification.oversea

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.ItemThirdBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.stretchviewpager.StretchViewPager
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.XMainAssReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.bu_classification.databinding.ActivityOverseaClassificationThirdBinding
import com.hihonor.gamecenter.bu_classification.oversea.adapter.OverseaThirdClassificationAdapter
import com.hihonor.gamecenter.bu_classification.oversea.adapter.OverseaThirdClassificationChildAdapter
import com.hihonor.gamecenter.bu_games_display.classification.viewmodel.OverseaClassificationThirdViewModel
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 海外分类
 */
@NBSInstrumented
class OverseaClassificationThirdActivity : BaseBuDownloadActivity<OverseaClassificationThirdViewModel, ActivityOverseaClassificationThirdBinding>() {

    /**
     * Latest list from the LiveData. reportExposure indexes it by outer adapter position, so it is
     * kept identical to what the adapter was given in setList.
     */
    private var mData: List<ItemThirdBean> = mutableListOf()
    private var mAdapter: OverseaThirdClassificationAdapter? = null
    private var mFirstPageCode: String? = null
    private var mSecondPageCode: String? = null
    private var mPageId: Int = 0
    private var mPagePos: Int = 0
    /**
     * Snapshots of the global first-page code and id taken when the activity is constructed.
     * onResume writes them back when no ReportPageParamBean arrived, undoing changes other pages
     * made to the globals.
     */
    private var loc_first_page_code = ReportArgsHelper.first_page_code
    private var loc_first_page_id = ReportArgsHelper.first_page_id
    override fun getLayoutId(): Int {
        return R.layout.activity_oversea_classification_third
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun initData() {
        // Read first because the adapter setup and every report below prefer this bean's fields
        // and fall back to ReportArgsHelper globals only when it or a field is null.
        reportFragmentParamBean =
            IntentUtils.safeGetSerializableExtra(intent, "report_page_param_bean", ReportPageParamBean::class.java)
        mFirstPageCode = intent.getStringExtra("firstPageCode")
        mSecondPageCode = intent.getStringExtra("secondPageCode")
        mPageId = intent.getIntExtra("pageId", 0)
        mPagePos = intent.getIntExtra("pagePos", 0)
        val title = intent.getStringExtra("activity_title")
        setActivityTitle(title ?: "")
        // Set on the view model before getClassificationThirdList is called further down; a
        // missing extra gives 0.
        viewModel.labelId = intent.getLongExtra("labelId", 0L)
        // Registers the list observer and the scroll exposure listener; the observer reaches the
        // adapter only through mAdapter?, so a result arriving before assignment would not reach
        // the list.
        classificationThirdCallBack()
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = OverseaThirdClassificationAdapter().apply {
            setReportPageParamBean(reportFragmentParamBean)
        }
        binding.recyclerView.adapter = mAdapter
        // The click position is written into both global report holders before branching, and
        // ass_id is cleared, so every branch reports against this section.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            XReportParams.AssParams.ass_id = ""
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            // getOrNull plus as? turn an out-of-range position or a different item type into null,
            // and each later field then falls back to 0 or an empty string.
            val item = adapter.data.getOrNull(position) as? ItemThirdBean
            var secondCateId = 0L
            when (view.id) {
                // 点击更多：跳转标签列表页
                R.id.zy_discover_title_more_ll, R.id.tv_third_title -> {
                    val labelId = item?.ass?.labelId ?: 0L
                    // The more branch reports the section's parentId as the category id, while the
                    // item branch below uses labelId.
                    secondCateId = item?.ass?.parentId ?: 0L
                    val secondName = item?.ass?.labelName ?: ""
                    val card = (GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")).apply {
                        putLong(labelId, "key_res_id")
                        putString("key_ass_name", secondName)
                        // 第二级对应第一级父类id
                        putLong(secondCateId, "key_parent_id")
                        putSerializable("report_page_data", ReportHelper.saveReportPageData())
                        putBoolean("key_is_classification", true)
                    }
                    GoRouterHelper.safeGo(card)
                    // A more click carries no app, so the package name is empty and the version is
                    // 0, with labelId as the category.
                    GCReportManager.reportClassificationPageClick(reportFragmentParamBean?.first_page_code
                        ?: ReportArgsHelper.first_page_code,
                        reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
                        reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
                        reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
                        ReportArgsHelper.second_page_pos, ReportClickType.MORE.code,
                        position, "", 0, labelId)
                    XMainAssReportManager.reportClassificationPageClick(ReportClickType.MORE.code,
                        position, "", 0, labelId)
                }

                R.id.view_point_item, R.id.view_point_iv_app_icon -> {
                    // 三级页游戏位置pos
                    val gamePositionPosition = (view.tag ?: 0) as Int
                    val childItem =
                        item?.ass?.appList?.getOrNull(gamePositionPosition)
                    childItem?.let {
                        GCLog.i(TAG, "app urlType = ${it.urlType}")
                        // urlType 4 opens the in-app web view with the app's url and name. Any
                        // other value opens the detail page with package, channel and name.
                        if (it.urlType == 4) {
                            val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                            card.putString("key_web_url", it.url)
                            card.putString("key_web_title", it.name)
                            card.putBoolean("key_is_inside", true)
                            GoRouterHelper.safeGo(card)
                        } else {
                            ReportArgsHelper.item_pos = gamePositionPosition
                            val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                            AppDetailHeaderBean.getAppBaseInfoBean(it)?.let { headerBean ->
                                card.putSerializable("KEY_APP_BASE_INFO_BEAN", headerBean)
                            }
                            card.putString("packageName", it.packageName)
                            card.putString("key_channel_info", it.channelInfo)
                            card.putString("appName", it.name)
                            // Only when the current global page code is the ranking list is that
                            // code passed on; every other page reports Classification.
                            card.putString(
                                "lastPageCode",
                                if (ReportArgsHelper.current_page_code == ReportPageCode.RANKING_LIST.code) ReportPageCode.RANKING_LIST.code
                                else ReportPageCode.Classification.code
                            )
                            // A null refId is sent as 0.
                            card.putInt(it.refId ?: 0, "refId")
                            GoRouterHelper.safeGo(card)
                        }
                    }
                    // If the section is null, secondCateId keeps its initial 0 for the report.
                    secondCateId = item?.ass?.labelId ?: secondCateId
                    // childItem may be null here, for example when the tag index is past the end
                    // of appList; it is passed as is.
                    val exposureClickCommonParams = ReportHelperUtils.getExposureClickCommonParams(childItem, null)
                    GCReportManager.reportClassificationPageClick(reportFragmentParamBean?.first_page_code
                        ?: ReportArgsHelper.first_page_code,
                        reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
                        reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
                        reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
                        ReportArgsHelper.second_page_pos, ReportClickType.ITEM.code,
                        gamePositionPosition, childItem?.packageName, childItem?.versionCode, secondCateId,
                        extendReportMap = exposureClickCommonParams)
                    XMainAssReportManager.reportClassificationPageClick(ReportClickType.ITEM.code,
                        gamePositionPosition, childItem?.packageName, childItem?.versionCode, secondCateId)
                }

                // 下载按钮
                R.id.view_point_download -> {
                    val gamePositionPosition = (view.tag ?: 0) as Int
                    val childItem =
                        item?.ass?.appList?.getOrNull(gamePositionPosition)
                    // Download handling gets the possibly null app directly. This branch sends no
                    // click report itself and only updates the global report fields below.
                    dealDownloadClick(childItem)
                    secondCateId = item?.ass?.labelId?.let {
                        it
                    } ?: secondCateId
                    // second_page_pos takes the section position and item_pos the index inside it,
                    // e.g. section 2, third app gives 2 and 2.
                    ReportArgsHelper.apply {
                        second_cate_id = secondCateId
                        second_page_pos = position
                        item_pos = gamePositionPosition
                    }
                }
            }
        }
        // An APN type of -1 is treated as offline: the retry view and toast are shown and initData
        // returns early. In that case neither second_page_code nor the visit report below is set,
        // and a later retry only reloads the list.
        if (NetworkHelper.getAPNType() == -1) {
            showRetryView()
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        } else {
            viewModel.getClassificationThirdList()
        }
        ReportArgsHelper.second_page_code = ReportPageCode.Classification.code
        // Unlike the click reports, the current page id falls back to the pageId intent extra
        // rather than the global value.
        GCReportManager.reportClassificationVisit(
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
            reportFragmentParamBean?.current_page_id ?: mPageId.toString(),
            reportFragmentParamBean?.first_page_type,
            reportFragmentParamBean?.current_page_type
        )
    }

    private fun classificationThirdCallBack() {
        // Every emission replaces both mData and the adapter list, then marks the page as CONTENT,
        // even for an empty list.
        viewModel.classificationThirdListLiveData.observe(this) {
            mData = it
            mAdapter?.setList(mData)
            viewModel.pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
        }
        // Posting defers adding the listener until the RecyclerView has been laid out. The
        // listener calls reportExposure on each callback it forwards.
        binding.recyclerView.post {
            binding.recyclerView.addOnScrollListener(object :
                RecyclerViewReportUtils.RecyclerScrollListener(mResumed) {
                override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                    reportExposure()
                }
            })
        }
    }

    /**
     * 获取recyclerview联动子view，上报item曝光
     */
    private fun reportExposure() {
        val visibleItem = RecyclerViewHelper.getVisibleItem(binding.recyclerView, false)
        visibleItem?.forEach {
            // Walks the visible outer sections. For each one it takes the pager's current page and
            // the app RecyclerView inside it; sections lacking either are skipped.
            val vp = mAdapter?.getViewByPosition(it, R.id.vp_classification_view_pager)
            ((vp as? StretchViewPager)?.get(vp.currentItem)?.findViewById<HwRecyclerView>(R.id.rv_classification_app_list))?.also { v ->
                val rect = Rect()
                // The hit rect is written into rect, but getLocalVisibleRect then overwrites it.
                // Its return value alone decides whether any part of the inner list is on screen.
                binding.recyclerView.getHitRect(rect)
                if (v.getLocalVisibleRect(rect)) {
                    val list = mData[it].ass?.appList ?: mutableListOf()
                    // Sections without an assembly or labelId are skipped before any exposure is
                    // reported.
                    val cateId = mData[it].ass?.labelId ?: return@forEach
                    mAdapter?.reportExposureAppsFirst(
                        v, cateId, list, reportFragmentParamBean
                    )
                }
            } ?: return@forEach
        }
    }

    /**
     * Empty on purpose; all view setup happens in initData.
     */
    override fun initView() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Waits 100 ms after the configuration change, then notifies every item with the
        // recalculateScreenWidth payload. Items are rebound as a partial update that lets the
        // adapter redo width-dependent layout instead of a full rebind.
        binding.recyclerView.postDelayed({
            mAdapter?.notifyItemRangeChanged(0, mAdapter?.itemCount ?: 0, "recalculateScreenWidth")
        }, 100)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Gesture instrumentation sees the event before normal dispatch; the return value is the
        // framework's.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override brackets the super call with the instrumentation begin and end
        // hooks, so the measured span covers only the framework work.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // first_page_id from the bean is a string converted with toInt, so a non-numeric value
        // throws NumberFormatException here.
        ReportArgsHelper.first_page_code = reportFragmentParamBean?.first_page_code ?: loc_first_page_code
        ReportArgsHelper.first_page_id = reportFragmentParamBean?.first_page_id?.toInt() ?: loc_first_page_id
        // Exposure is reported again on every resume, not only on scroll.
        reportExposure()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        // The view model is flagged before super.onStop, and the adapter's stored report data is
        // cleared only after it.
        viewModel.isActivityStop = true
        super.onStop()
        mAdapter?.clearReportData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        // Retry reloads the list only; the visit report from initData is not repeated.
        super.onRetryRequestData(isRetryView)
        viewModel.getClassificationThirdList()
    }

    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        // Uses the adapter's current data; a null or empty list returns at once without switching
        // dispatchers.
        val cacheList = mAdapter?.data
        if (cacheList.isNullOrEmpty()) return
        // The scan runs on Dispatchers.Default; each matching app then hops to the main thread
        // inside notifyChildItemChanged.
        withContext(Dispatchers.Default) {
            for (pos in cacheList.indices) {
                val cacheListData = cacheList.getOrNull(pos)
                cacheListData?.ass?.appList?.let { appList ->
                    for (index in appList.indices) {
                        notifyChildItemChanged(appList[index], refreshBean, pos, index)
                    }
                }
            }
        }
    }

    private suspend fun notifyChildItemChanged(
        childItem: AppInfoBean, refreshBean: AssemblyRefreshBean,
        pos: Int, childPos: Int) {
        // Apps that isCanRefreshItem rejects for this refresh are left untouched.
        if (isCanRefreshItem(childItem, refreshBean)) {
            withContext(Dispatchers.Main) {
                // Mutates the cached AppInfoBean in place, on the main thread, before the UI is told
                // to redraw.
                refreshBean.syncDataToAppInfo(childItem)
                // The holder is null when the section is off screen; the app data is still synced,
                // but nothing is redrawn.
                val holder = binding.recyclerView.findViewHolderForAdapterPosition(pos) as BaseViewHolder?
                val viewPager = holder?.getViewOrNull<StretchViewPager>(R.id.vp_classification_view_pager)
                val childRv = viewPager?.get(viewPager.currentItem)
                    ?.findViewById<HwRecyclerView>(R.id.rv_classification_app_list)
                (childRv?.adapter as OverseaThirdClassificationChildAdapter?)?.notifyItemChanged(childPos % 3, "payloads_progress")
                GCLog.d(TAG, "level2 notifyItemChanged pos: $pos childPos: $childPos")
            }
        }
    }

    /**
     * Filled from the intent in initData; null when absent, which makes the reports use the
     * ReportArgsHelper globals.
     */
    var reportFragmentParamBean: ReportPageParamBean? = null

    companion object {
        val TAG = "OverseaClassificationThirdActivity"
    }
}
