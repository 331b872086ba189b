/*
 * Hosts one child page in R.id.fragment_container, choosing a circle list when
 * CommunityCircleHelper.circleNumber is above zero and a circle guide otherwise. initView shows
 * loading and initData arms a 15000 ms timeout, then the "refresh_circle_icon_data" event cancels
 * it and either builds the page at once or asks the view model for the circle list, whose LiveData
 * later calls initPage. If the timeout fires with no event and no child, or with a child while the
 * page is still loading, the retry view appears. mFragment and loginUserId record which child is
 * shown and for which user, so initPage can keep an existing child instead of replacing it.
 */
package com.hihonor.bu_community.forum.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.databinding.FragmentCircleStateBinding
import com.hihonor.bu_community.forum.viewmodel.CommunityCircleListViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import unnamed.LogRegistryHelper

/**
 * The aggregator fragment for Circle type
 */
class CommunityCircleStateFragment :
    BaseCommunityFragment<CommunityCircleListViewModel, FragmentCircleStateBinding>() {

    /**
     * Set only by the icon event and cleared each time setTimeOutRunnable re-arms the wait; the
     * timeout reads it to decide whether to show retry.
     */
    private var isReceivedCircleIconEvent = false
    var mFragment: Fragment? = null
    var pageId = 0
    var showTopIsDark: Boolean = false
    /**
     * User id captured when a list child is created; stays empty until then, so initPage cannot
     * reuse a list child built before any id was recorded.
     */
    var loginUserId: String

    init {
        tabBackgroundColor =
            ContextCompat.getColor(AppContext.appContext, R.color.transparent)
        showTopIsDark = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        loginUserId = ""
    }

    private val waitTimeOutRunnable = Runnable {
        LogRegistryHelper.logInfoBooleans(
            "CommunityCircleStateFragment waitTimeOutRunnable ", isReceivedCircleIconEvent,
            "   ", childFragmentManager.fragments.any { it is CommunityCircleListFragment || it is CommunityCircleGuideFragment },
            TAG
        )
        // Since && binds tighter than ||, retry shows when no event arrived and no list or guide
        // child exists, or when such a child exists but isPageLoading is still true, for example
        // event received, list child added, page still loading.
        if (!isReceivedCircleIconEvent && !childFragmentManager.fragments.any { it is CommunityCircleListFragment || it is CommunityCircleGuideFragment } || childFragmentManager.fragments.any { it is CommunityCircleListFragment || it is CommunityCircleGuideFragment } && isPageLoading) {
            showRetryView()
        }
    }

    companion object {
        private const val TAG = "CommunityCircleStateFragment"
        fun getInstance(
            pageId: Int?,
            reportPageParamBean: ReportPageParamBean? = null
        ): CommunityCircleStateFragment {
            val fragment = CommunityCircleStateFragment()
            val bundle = Bundle()
            // A null pageId is stored as -1; initParam's default of 0 applies only when the key is
            // absent.
            bundle.putInt("key_page_id", pageId ?: -1)
            bundle.putSerializable("report_page_param_bean", reportPageParamBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun supportLoadAndRetry(): Boolean = true

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_circle_state
    }

    override fun initParam() {
        super.initParam()
        val arguments = arguments ?: return
        pageId = arguments.getInt("key_page_id", 0)
    }

    override fun initView() {
        showLoadingView()
    }

    override fun initData() {
        // need to wait for the refresh_circle_icon_data event from XEventBus
        setTimeOutRunnable()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each style change updates the dark flag, resets the tab background to transparent and
        // passes the dark flag and pageId to setContentStyle.
        mainShareViewModel?.circleContentStyleLiveData?.observe(this@CommunityCircleStateFragment) {fragmentStyle->
            showTopIsDark = fragmentStyle.isDarkColor
            tabBackgroundColor =
                ContextCompat.getColor(
                    AppContext.appContext, R.color.transparent
                )
            mainShareViewModel?.setContentStyle(
                fragmentStyle.isDarkColor, fragmentStyle.pageId
            )
        }
        // The Boolean payload is ignored; any event just shows content and, when circles are
        // followed, installs a fresh list child.
        XEventBus.observe(
            this@CommunityCircleStateFragment,
            "replace_community_circle_event",
            true
        ) { replace: Boolean ->
            showCircleFragment()
        }
        // Every circle list result, including retries and the event's fallback request, ends in
        // initPage, which reads the helper's circleNumber rather than the emitted data.
        viewModel.circleListLiveData.observe(this@CommunityCircleStateFragment) {
            initPage()
        }
        XEventBus.observe(
            this@CommunityCircleStateFragment, "refresh_circle_icon_data", true
        ) { result: Boolean ->
            GCLog.i(TAG, "REFRESH_CIRCLE_ICON_DATA  result=$result")
            isReceivedCircleIconEvent = true
            // Cancelling here stops a later timeout from covering the page with the retry view.
            AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
            // A true result with circles present builds the page directly; otherwise the list is
            // refreshed and initPage runs from circleListLiveData.
            if (result && CommunityCircleHelper.circleNumber > 0) {
                initPage()
            } else {
                viewModel.getCircleList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
            }
        }
    }

    private fun initPage() {
        GCLog.i(
            TAG, "initPage(), circleNumber=${CommunityCircleHelper.circleNumber}, currentPage=${mFragment}"
        )
        // An existing list child is kept only for the same non-empty user it was built for; after
        // a user change the list is rebuilt.
        if (CommunityCircleHelper.circleNumber > 0 && mFragment is CommunityCircleListFragment && loginUserId.isNotEmpty() && loginUserId == CommunityUserInfoManager.instance.getUserId()) {
            showContentView()
            GCLog.e(
                TAG, "initPage(), currentPage == CommunityCircleListFragment, return"
            )
            return
        }
        // With no circles an existing guide child is kept; a list child here falls through and is
        // replaced by a guide.
        if (CommunityCircleHelper.circleNumber <= 0 && mFragment is CommunityCircleGuideFragment) {
            showContentView()
            GCLog.e(
                TAG,
                "initPage(), currentPage == CommunityCircleGuideFragment, return"
            )
            return
        }
        val fragment: Fragment = if (CommunityCircleHelper.circleNumber > 0) {
            loginUserId = CommunityUserInfoManager.instance.getUserId() ?: ""
            CommunityCircleListFragment.getInstance(
                pageId, isFlipper = false,
                reportFragmentParamBean = reportFragmentParamBean
            )
        } else {
            // For the guide, the top dark flag follows the brightness of the card background color
            // rather than the shared style.
            showTopIsDark = ColorUtils.isDarkColor(
                    AppContext.appContext.getColor(R.color.magic_color_bg_cardview)
                )
            CommunityCircleGuideFragment.getInstance(pageId)
        }
        replaceFragment(fragment)
        showContentView()
    }

    private fun isFollowingCircle(): Boolean {
        return CommunityCircleHelper.circleNumber > 0
    }

    /**
     * Removes the current child and adds the new one in a single transaction, so the container
     * never holds both; mFragment points to the new child as soon as the commit is queued.
     */
    private fun replaceFragment(fragment: Fragment) {
        val ft = childFragmentManager.beginTransaction()
        if (mFragment != null) {
            mFragment?.let {
                ft.remove(it)
            }
        }
        ft.add(R.id.fragment_container, fragment)
        // Allows the commit after state is saved, at the cost that it may not survive a state
        // restore.
        ft.commitAllowingStateLoss()
        mFragment = fragment
    }

    private fun setTimeOutRunnable() {
        GCLog.i(TAG, "setTimeOutRunnable()")
        isReceivedCircleIconEvent = false
        // Removing first leaves at most one pending timeout; 15000L means the retry check runs 15
        // seconds after the latest call.
        AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
        AppExecutors.mainThread().execute(waitTimeOutRunnable, 15000L)
    }

    override fun lazyLoad() {
        CommunityCircleHelper.clearLongUnClickCommunityRedDot()
    }

    private fun showCircleFragment() {
        showContentView()
        // Without followed circles only the content view is shown and the current child stays as
        // it is.
        if (isFollowingCircle()) {
            replaceFragment(
                CommunityCircleListFragment.getInstance(
                    pageId, isFlipper = false,
                    reportFragmentParamBean = reportFragmentParamBean
                )
            )
            loginUserId = CommunityUserInfoManager.instance.getUserId() ?: ""
        }
    }

    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        GCLog.i("CommunityCircleStateFragment", "onLoginStatusChange  isLogin=$isLogin")
        if (isLogin) {
            val userId = CommunityUserInfoManager.instance.getUserId()
            // Same user with a list already showing keeps the content visible while the timeout is
            // re-armed for the next icon event.
            if (loginUserId == userId && (mFragment is CommunityCircleListFragment)) {
                // no need to show the loading view
            } else {
                GCLog.i("CommunityCircleStateFragment", "onLoginStatusChange  showLoadingView")
                showLoadingView()
            }
            setTimeOutRunnable()
        } else {
            // On logout the page is rebuilt at once; if circles remain, the stored loginUserId no
            // longer matches the current id, so a new list child replaces the old one.
            initPage()
        }
    }

    /** to request circle list data.  */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // The outcome comes back through circleListLiveData, which calls initPage.
        viewModel.getCircleList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending timeout and unregisters both event keys so no callback reaches this
        // destroyed fragment.
        AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
        XEventBus.removeObserve("replace_community_circle_event", this)
        XEventBus.removeObserve("refresh_circle_icon_data", this)
        mFragment = null
    }
}
