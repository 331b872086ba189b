/*
 * Shows a tabbed page of forum posts (hot, latest and a third tab from CommunityPageHelper) under
 * a search bar that opens community search. The base activity builds the pager from
 * getFragmentList, getTitleList, getIndicator and getViewPage, so the two lists must keep the same
 * order. The red-dot logic finds the third tab by matching its title. The previous-page values are
 * passed to the fragments and copied into the view model in initData. Each resume sets the report
 * page codes and reports a visit, and each pause reports the visible time.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.Fragment

import com.hihonor.bu_community.R
import com.hihonor.bu_community.base.BaseCommunityViewPageActivity
import com.hihonor.bu_community.forum.fragment.HotPostFragment
import com.hihonor.bu_community.forum.viewmodel.HotPostDataViewModel
import com.hihonor.bu_community.util.CommunityPageHelper
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.widget.CommonMainTitleView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.util.ArrayList

import unnamed.LogRegistryHelper

/**
 * Each lifecycle override wraps its super call in matching begin/end instrumentation calls, so
 * those pairs should stay around the super call when the methods change.
 */
@NBSInstrumented
class HotPostActivity :
    BaseCommunityViewPageActivity<HotPostDataViewModel, ComPageLayoutBinding>() {

    /**
     * 上一个页面ID
     */
    private var fromPageId: String = ""

    /**
     * 上个页面类型
     */
    private var fromPageType: String = ""

    /**
     * 设置页面上报参数
     */
    private fun refreshReportArgs() {
        // This runs on every resume, so coming back from another screen restores this page's
        // report codes.
        LogRegistryHelper.setPageCodes(ReportPageCode.PopularPost, ReportArgsHelper)
        // The current and first page types get the same literal, which onPause also passes as both
        // page types when it reports time.
        XReportParams.PagesParams.apply {
            current_page_type = "F29"
            first_page_type = "F29"
        }
    }

    /**
     * The gesture instrumentation sees the event first, but the result always comes from normal
     * dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.Activity_hot_posts)
    }

    /**
     * Index order must match getTitleList: 0 is hot, 1 is latest, 2 is the helper's fragment
     * titled gc_follow. Each call creates new fragment instances.
     */
    override fun getFragmentList(): List<Fragment> {
        val list = ArrayList<Fragment>()
        val hotFmt = HotPostFragment.getInstance(
            HotPostFragment.PostType.HOT,
            previousPageCode, previousAssCode, previousAssId, previousPageId
        )
        val latestFmt = HotPostFragment.getInstance(
            HotPostFragment.PostType.LATEST, previousPageCode,
            previousAssCode, previousAssId, previousPageId
        )
        // The arguments -1 and false are passed through unchanged.
        val forYouFragment = CommunityPageHelper.getForYouFragment(-1, false)
        list.add(hotFmt)
        list.add(latestFmt)
        list.add(forYouFragment)
        return list
    }

    override fun getIndicator(): HwSubTabWidget {
        return binding.indicatorContainer
    }

    override fun getLayoutId(): Int {
        return R.layout.com_page_layout
    }

    /**
     * A new list is built on every call, and initData and resetRedDot call it again only to read
     * the last title and its index.
     */
    override fun getTitleList(): List<String> {
        val list = ArrayList<String>()
        list.add(getString(R.string.popular))
        list.add(getString(R.string.latest))
        list.add(getString(R.string.gc_follow))
        return list
    }

    override fun getViewPage(): HwViewPager {
        return binding.viewPager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Both the first and current page codes are set to the PopularPost code once, at creation.
        ReportArgsHelper.apply {
            first_page_code = ReportPageCode.PopularPost.code
            current_page_code = ReportPageCode.PopularPost.code
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun initData() {
        super.initData()
        // Copies the same previous-page values the fragments received, so the view model's reports
        // carry matching source data.
        viewModel.previousAssCode = previousAssCode
        viewModel.previousPageCode = previousPageCode
        viewModel.previousAssId = previousAssId
        viewModel.previousPageId = previousPageId
        // The dot is only handled when the last tab is the gc_follow one, which is index 2 with
        // the current list.
        if (getTitleList().last() == getString(R.string.gc_follow)) {
            showTabDot(getTitleList().lastIndex, CommunityPageHelper.isForYouTabShowRedDot)
        }
    }

    override fun initView() {
        super.initView()
        binding.layoutSearchHorizontal.setSearchBackground(
            R.drawable.search_bg_shape
        )
        binding.layoutSearchHorizontal.visibility = View.VISIBLE
        binding.layoutSearchHorizontal.setSearchHitText(
            AppContext.getString(
                R.string.community_search_hot_posts
            )
        )
        // Both callbacks do the same thing: they open community search with the title view's
        // transition and report a click. The hot-app bean and hot search word are ignored.
        binding.layoutSearchHorizontal.setSearchChildViewClickListener(
            object : CommonMainTitleView.SearchChildViewClickListener {
                override fun onRootViewClick(
                    commonMainTitleView: CommonMainTitleView,
                    mainHotAppBean: SearchHotAppBean?
                ) {
                    SearchNavHelper.toCommunitySearchActivity(
                        commonMainTitleView.getTransitionOption(this@HotPostActivity),
                        this@HotPostActivity
                    )
                    viewModel.reportClick()
                }

                override fun onSearchBtnClick(
                    commonMainTitleView: CommonMainTitleView,
                    mainHotAppBean: SearchHotAppBean?,
                    hotSearchWord: String?
                ) {
                    SearchNavHelper.toCommunitySearchActivity(
                        commonMainTitleView.getTransitionOption(
                            this@HotPostActivity
                        ), this@HotPostActivity
                    )
                    viewModel.reportClick()
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // visibleTime comes from the base class. The two page-type slots get the same literal with
        // empty ids, followed by the source type captured in onResume and fromPageId.
        viewModel.reportTime(
            visibleTime,
            "F29", "",
            "F29", "",
            fromPageType, fromPageId
        )
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        refreshReportArgs()
        // Read after refreshReportArgs, which does not write from_page_type, so it keeps whatever
        // value was set before this resume.
        fromPageType = XReportParams.PagesParams.from_page_type
        viewModel.reportVisit()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Hides the dot with no current-tab check, unlike the show path in showTabDot.
     */
    fun resetRedDot() {
        if (getTitleList().last() == getString(R.string.gc_follow)) {
            showTabDot(getTitleList().lastIndex, false)
        }
    }

    private fun showTabDot(index: Int, isShow: Boolean) {
        // Example: with index 2, if currentItem is 2 nothing is called and the dot keeps its
        // state; if currentItem is 0, showDot(2, true) is called.
        if (isShow) {
            //展示小红点
            if (binding.viewPager.currentItem != index) {
                super.showDot(index, true)
            }
        } else {
            //隐藏小红点
            super.showDot(index, false)
        }
    }

    companion object {

        /**
         * Packs the previous-page values under string keys in a bundle. The fromPageId argument is
         * stored under key_previous_page_id and is not written to this class's fromPageId field.
         */
        fun startActivity(
            context: Context,
            previousPageCode: String,
            previousAssCode: String,
            previousAssId: String,
            fromPageId: String
        ) {
            val intent = Intent(context, HotPostActivity::class.java)
            val bundle = Bundle()
            bundle.putString("key_previous_page_code", previousPageCode)
            bundle.putString("key_previous_ass_code", previousAssCode)
            bundle.putString("key_previous_ass_code", previousAssCode)
            bundle.putString("key_previous_ass_id", previousAssId)
            bundle.putString("key_previous_page_id", fromPageId)
            intent.putExtras(bundle)
            // The launch goes through IntentUtils.safeStartActivity instead of calling
            // context.startActivity directly.
            IntentUtils.safeStartActivity(context, intent)
        }
    }

}
