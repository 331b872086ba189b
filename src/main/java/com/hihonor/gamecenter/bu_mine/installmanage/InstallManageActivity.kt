/*
 * Hosts the install management screen, a view pager with a downloading page at index 0 and a
 * finished page at index 1. It reads intent extras to pick the starting tab, the deep-link mode
 * and the report source id. It writes the shared report state in ReportArgsHelper and
 * XReportParams in initParam, then again on every resume before logging the page visit. The view
 * model loads the app lists, and its count LiveData keeps both tab titles up to date. The
 * lifecycle and input overrides only wrap the superclass calls with NBS instrumentation.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportPageEntity
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseComViewPageActivity
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.installmanage.fragment.DownloadFinishFragment
import com.hihonor.gamecenter.bu_mine.installmanage.fragment.DownloadingFragment
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class InstallManageActivity :
    BaseComViewPageActivity<InstallManageViewModel, ComPageLayoutBinding>() {
    /**
     * Starts on the downloading tab and is replaced by the "tabIndex" extra in initParam. It picks
     * the starting page in initData and the report ids in setReportArgs. Being private, it is only
     * assigned in this class.
     */
    private var tabIndex = DOWNLOADING_TAB

    /**
     * Used when the intent has no "from_ass_id" extra. It is reported as from_ass_id only while
     * tabIndex is the downloading tab.
     */
    private var mFromAssId: String = "F28"

    /**
     * Set to true only when the intent asks for the finish tab, and never set back to false here.
     */
    var isFromInstalledGuideDialog = false

    /**
     * Holds the first_page_code that was in ReportArgsHelper before initParam overwrote it.
     * setReportArgs reports it as from_page_code on each resume.
     */
    var mFromPageCode = ""

    /**
     * Holds the earlier first_page_id, saved for the same reason. A value of 0 is reported as an
     * empty from_page_id.
     */
    var mFromPageId = 0

    override fun onDestroy() {
        // Clears this activity's ViewModels before the superclass teardown runs.
        viewModelStore.clear()
        //销毁时置空
        ReportArgsHelper.install_manage_page_pos = null
        super.onDestroy()
    }

    /**
     * Reads the tab straight from the intent, defaulting to 0 (the downloading tab), so it does
     * not rely on initParam having set tabIndex. If a config page is missing, the safe call yields
     * null, and toString turns that into the text "null".
     */
    override fun initReportPageParams(): ReportPageParamBean {
        val mReportPageParamBean = ReportPageParamBean()
        val tab = intent.getIntExtra("tabIndex", 0)
        if (tab == DOWNLOAD_FINISH_TAB) {
            mReportPageParamBean.current_page_id =
                BaseConfigMonitor.getInstallManagerDownloadFinishPage()?.pageId.toString()
        } else {
            mReportPageParamBean.current_page_id =
                BaseConfigMonitor.getInstallManagerDownloadingPage()?.pageId.toString()
        }
        mReportPageParamBean.first_page_id = BaseConfigMonitor.getInstallManagerPage()?.pageId.toString()
        mReportPageParamBean.current_page_code = ReportPageCode.InstallManage.code
        return mReportPageParamBean
    }

    override fun initParam(): Boolean {
        // On a deep link, the whole intent goes to the view model. isFromDeepLink also stops
        // initData from loading recommendations.
        if (intent.getBooleanExtra("key_is_from_deeplink", false)) {
            viewModel.intent = intent
            viewModel.isFromDeepLink = true
        }
        mFromAssId = intent.getStringExtra("from_ass_id") ?: "F28"
        // A missing extra keeps the current value, so tabIndex stays on the downloading tab.
        tabIndex = intent.getIntExtra("tabIndex", tabIndex)
        if (tabIndex == DOWNLOAD_FINISH_TAB) {
            isFromInstalledGuideDialog = true
        }

        // Must run before the lines below overwrite first_page_code and first_page_id, or the
        // source page would be lost.
        mFromPageCode = ReportArgsHelper.first_page_code
        mFromPageId = ReportArgsHelper.first_page_id
        val installManagerPage = BaseConfigMonitor.getInstallManagerPage()
        ReportArgsHelper.first_page_id = installManagerPage?.pageId ?: 0
        //设置当前页面id
        val installManagerDownloadingPage = BaseConfigMonitor.getInstallManagerDownloadingPage()
        // Always uses the downloading page id, even when the intent opens the finish tab.
        // setReportArgs switches it to the finish page id on resume.
        ReportArgsHelper.current_page_id = installManagerDownloadingPage?.pageId ?: 0
        XReportParams.PagesParams.first_page_id =
            (installManagerPage?.pageId ?: 0).toString()
        XReportParams.PagesParams.current_page_id =
            (installManagerDownloadingPage?.pageId ?: 0).toString()
        ReportArgsHelper.current_page_code = ReportPageCode.InstallManage.code

        return super.initParam()
    }

    override fun getLayoutId(): Int = R.layout.com_page_layout
    override fun getActivityTitle(): String = getString(R.string.zy_app_install_manage)
    override fun getIndicator(): HwSubTabWidget = binding.indicatorContainer
    /**
     * Uses indexed add, which needs each index to be no larger than the current size, so the tab
     * constants must stay 0 and 1 and be added in that order. Both titles show "0" until the count
     * LiveData fires.
     */
    override fun getTitleList(): List<String> = ArrayList<String>().apply {
            add(DOWNLOADING_TAB, getString(R.string.install_manage_downloading_num).format("0"))
            add(DOWNLOAD_FINISH_TAB, getString(R.string.install_manage_download_finish_num).format("0"))
        }

    override fun getViewPage(): HwViewPager = binding.viewPager
    /**
     * Fragment order must match the title order and the tab constants, so each title sits over its
     * own page.
     */
    override fun getFragmentList(): List<Fragment> {
            return ArrayList<Fragment>().apply {
                add(DOWNLOADING_TAB, DownloadingFragment.getInstance())
                add(DOWNLOAD_FINISH_TAB, DownloadFinishFragment.getInstance())
            }
        }

    override fun canOpenInBasicService(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        // Recommendations load only when the screen was not opened by deep link and at least one
        // of the two page configs is missing. For example, if the finish page config is null and
        // there is no deep link, getCommonRecommendAppList runs.
        viewModel.loadAppList()
        val installManagerDownloadFinishPage = BaseConfigMonitor.getInstallManagerDownloadFinishPage()
        val installManagerDownloadingPage = BaseConfigMonitor.getInstallManagerDownloadingPage()
        if (!viewModel.isFromDeepLink
            && (installManagerDownloadFinishPage == null
                    || installManagerDownloadingPage == null)
        ) {
            viewModel.getCommonRecommendAppList()
        }

        // Jumps to the finish page without animation. The downloading tab is already item 0, so it
        // needs no jump.
        if (tabIndex == DOWNLOAD_FINISH_TAB) {
            binding.viewPager.setCurrentItem(tabIndex, false)
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each count change rewrites the matching tab title. For example, a count of 3 formats the
        // downloading title with "3".
        viewModel.unCompleteCountLivedata.observe(this) { count ->
            binding.indicatorContainer.getSubTabViewAt(DOWNLOADING_TAB).text =
                getString(R.string.install_manage_downloading_num)
                    .format(count.toString())
        }
        viewModel.completeCountLivedata.observe(this) { count ->
            binding.indicatorContainer.getSubTabViewAt(DOWNLOAD_FINISH_TAB).text =
                getString(R.string.install_manage_download_finish_num)
                    .format(count.toString())
        }
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls bracket super.onCreate, so the NBS measurement covers the
        // superclass work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onRestart() {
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
        // Must run before the visit report, because that method's default arguments read
        // ReportArgsHelper at call time. Running it on every resume writes this page's values back
        // into the shared report state.
        setReportArgs()
        reportInstallManagePageVisit(
            reportPageParamBean = viewModel.reportPageParamBean
        )
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    private fun setReportArgs() {
        ReportArgsHelper.from_page_code = mFromPageCode
        ReportArgsHelper.from_page_id = mFromPageId
        ReportArgsHelper.first_page_code = ReportPageCode.InstallManage.code
        // A saved id of 0 means no source page and is sent as "". An id of 25 is sent as "25".
        XReportParams.PagesParams.from_page_id =
            if (mFromPageId == 0) "" else mFromPageId.toString()
        XReportParams.PagesParams.current_page_type = "F10"
        XReportParams.PagesParams.first_page_type = "F10"

        ReportArgsHelper.first_page_id = BaseConfigMonitor.getInstallManagerPage()?.pageId ?: 0
        ReportArgsHelper.current_page_code = ReportPageCode.InstallManage.code
        // Reported as "0" or "1", following the starting tab.
        ReportArgsHelper.install_manage_page_pos = tabIndex.toString()
        if (tabIndex == DOWNLOAD_FINISH_TAB) {
            val installManagerDownloadFinishPage = BaseConfigMonitor.getInstallManagerDownloadFinishPage()
            ReportArgsHelper.current_page_id =
                installManagerDownloadFinishPage?.pageId ?: 0
            XReportParams.PagesParams.current_page_id =
                (installManagerDownloadFinishPage?.pageId ?: 0).toString()
            // The finish tab always reports the fixed "F177" and ignores the from_ass_id extra.
            XReportParams.AssParams.from_ass_id = "F177"
        } else {
            val installManagerDownloadingPage = BaseConfigMonitor.getInstallManagerDownloadingPage()
            ReportArgsHelper.current_page_id =
                installManagerDownloadingPage?.pageId ?: 0
            XReportParams.PagesParams.current_page_id =
                (installManagerDownloadingPage?.pageId ?: 0).toString()
            XReportParams.AssParams.from_ass_id = mFromAssId
        }

    }

    companion object {
        const val DOWNLOADING_TAB = 0
        const val DOWNLOAD_FINISH_TAB = 1
        const val NO_APP_DOWNLOAD = 0
    }

    /**
     * The body is empty. The annotation marks this as a report point for the given event id, with
     * the annotated bean passed as the page entity.
     */
    @GCVarReportPoint(eventId = "8810100001")
    fun reportInstallManagePageVisit(
        first_page_code: String = ReportArgsHelper.first_page_code,
        from_page_code: String = ReportArgsHelper.from_page_code,
        @ReportPageEntity reportPageParamBean: ReportPageParamBean? = null
    ) {
    }
}
