/*
 * Shows a tabbed guide page of community circle categories, with one sub-tab page per category, or
 * a login prompt laid over the content while the user is logged out. Loading starts in lazyLoad or
 * a retry: a logged-out user gets the prompt, and otherwise the view model fetches the forum data.
 * The allForumResp observer then removes the prompt and rebuilds the indicator, whose title and
 * fragment lists are read from the same category list in the same order. Login changes swap
 * between the prompt and the content. onResume and onVisible update the shared report page values
 * and send visit reports.
 */
package com.hihonor.bu_community.forum.fragment

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.CircleEmptyViewBinding
import com.hihonor.bu_community.databinding.FragmentCommunityCircleGuideBinding
import com.hihonor.bu_community.forum.viewmodel.circle.CommunityCircleDataViewModel
import com.hihonor.bu_community.net.login.CommunityLoginHelper
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarAndBottomMenuHeight
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

/**
 * 社区圈子引导页
 */
class CommunityCircleGuideFragment :
    CommunityBaseComPageFragment<CommunityCircleDataViewModel, FragmentCommunityCircleGuideBinding>(),
    OnItemClickListener {
    /**
     * Holds the login prompt only while it is attached to the root; removeCircleEmptyBinding
     * clears it, and initEmptyLayout reuses it only if it is still a child of the root.
     */
    private var mEmptyBinding: CircleEmptyViewBinding? = null

    private var mPagerAdapter: HwSubTabFragmentHwPagerAdapter? = null
    /**
     * Set from arguments in initParam and passed with the content style. It stays 0 when there are
     * no arguments, and getInstance stores -1 for a null id.
     */
    var pageId = 0
    private val DELAY_TIME = 100L
    private var mFromPageType = ""
    private var mFromPageId = ""
    /**
     * Kept in a field so that onDestroy can remove the same instance that initView posted.
     */
    private val setTopBgRunnable = Runnable { applyTopBackground() }

    /**
     * Top margin of the content, the 56dp dimension plus the activity's top bar and status bar
     * height, or the dimension alone when the host is not a BaseUIActivity; for example, 168 px
     * plus a 96 px bar gives 264 px.
     */
    private fun getTopContainerHeight(): Int {
        val topBarHeight = (activity as? BaseUIActivity<*, *>)?.getPageTopBarStatusBarHeight() ?: 0
        return AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp) + topBarHeight
    }

    private fun getTopIconContainerHeight(): Int {
        return AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_68dp)
    }

    /**
     * Returns the attached prompt if there is one. Otherwise it inflates a new prompt without a
     * parent and appends it as the root's last child, so it draws above the content. The root must
     * be a ViewGroup, or the cast throws.
     */
    private fun initEmptyLayout(): CircleEmptyViewBinding {
        val rootGroup = binding.root as ViewGroup
        mEmptyBinding?.let {
            if (rootGroup.indexOfChild(it.root) > -1) {
                //当前页面已经被添加
                return it
            }
        }
        val emptyView =
            LayoutInflater.from(this.context).inflate(R.layout.circle_empty_view, null)
        val emptyBinding = CircleEmptyViewBinding.bind(emptyView)
        rootGroup.addView(emptyView)
        emptyBinding.loginBtn.setOnClickListener { onLoginButtonClick(this, it) }
        return emptyBinding
    }

    /**
     * Clears the binding only when its view was actually attached; a detached binding stays set
     * and is reused or replaced later by initEmptyLayout.
     */
    private fun removeCircleEmptyBinding() {
        if (mEmptyBinding != null) {
            if ((binding.root as ViewGroup).indexOfChild(mEmptyBinding!!.root) != -1) {
                (binding.root as ViewGroup).removeView(mEmptyBinding!!.root)
                binding.contentLayout.visibility = View.VISIBLE
                mEmptyBinding = null
            }
        }
    }

    /**
     * Builds the tag under which onConfigurationChanged looks up each child page, from the pager's
     * view id and the position; a page stored under any other tag is not found there and is
     * skipped.
     */
    private fun makeFragmentName(position: Int): String {
        return "android:switcher:" + binding.viewPager.id + ":" + position
    }

    /**
     * The response argument is not read; the base indicator setup works from the view model value
     * that getTitleList and getFragmentList also read.
     */
    private fun showForumData(allForumResp: AllForumResp) {
        super.initIndicator()
    }

    /**
     * The content is made INVISIBLE rather than GONE, so it keeps its layout space under the
     * prompt.
     */
    private fun showLoginLayout() {
        showContentView()
        mEmptyBinding = initEmptyLayout()
        binding.contentLayout.visibility = View.INVISIBLE
        mEmptyBinding!!.loginLayout.visibility = View.VISIBLE
    }

    /**
     * Creates a new page for each category, in list order. A null category or id gives a page with
     * an empty category id, and a missing response gives an empty list. Each page is also added to
     * the adapter if initView has already created it.
     */
    override fun getFragmentList(): MutableList<Fragment> {
        val list = mutableListOf<Fragment>()
        val size = viewModel.allForumResp.value?.categoryList?.size ?: 0
        for (i in 0 until size) {
            val categoryResp = viewModel.allForumResp.value?.categoryList?.getOrNull(i)
            val categoryId = categoryResp?.categoryId
            val fragment = getCircleForumFragmentInstance(categoryId, true)
            list.add(fragment)
            mPagerAdapter?.addSubTab(
                null,
                fragment,
                null,
                false
            )
        }
        return list
    }

    override fun getIndicator(): HwSubTabWidget {
        return binding.indicatorContainer
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_community_circle_guide
    }

    /**
     * Must produce one title per fragment from getFragmentList, in the same order, so each tab
     * label matches its page.
     */
    override fun getTitleList(): MutableList<String> {
        val list: MutableList<String> = ArrayList()
        val size = viewModel.allForumResp.value?.categoryList?.size ?: 0
        for (i in 0 until size) {
            val categoryResp = viewModel.allForumResp.value?.categoryList?.getOrNull(i)
            // Categories with an empty or null name get an empty title, matching the page
            // getFragmentList adds for each category.
            val categoryName = categoryResp?.categoryName ?: ""
            list.add(categoryName)
        }
        return list
    }

    override fun getViewPage(): HwViewPager {
        return binding.viewPager
    }

    override fun initData() {
        super.initData()
    }


    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // The fragment itself is the lifecycle owner, so the observer lives until the fragment is
        // destroyed, not just until its view is.
        viewModel.allForumResp.observe(this@CommunityCircleGuideFragment) {
            forwardForumRespChange(this@CommunityCircleGuideFragment, it)
        }
    }

    override fun initParam() {
        super.initParam()
        val bundle = arguments ?: return
        pageId = bundle.getInt("key_page_id", 0)
    }

    /**
     * The margins are changed in place on the existing layout params, which must be
     * FrameLayout.LayoutParams or the casts throw.
     */
    override fun initView() {
        //适配statusbar
        var mParams = binding.linearContent.layoutParams as FrameLayout.LayoutParams
        mParams.topMargin = getTopContainerHeight()
        mParams = binding.circleIcon.layoutParams as FrameLayout.LayoutParams
        mParams.topMargin = getTopIconContainerHeight() + AppContext.appContext.resources.getDimensionPixelSize(
            R.dimen.magic_dimens_element_vertical_middle
        )
        // Bottom padding is applied whenever the host reports the navigation bar and bottom menu
        // height; if there is no activity, none is applied.
        activity?.let { it.getNavigationBarAndBottomMenuHeight { height -> applyViewPagerPadding(height) } }
        mPagerAdapter =
            HwSubTabFragmentHwPagerAdapter(
                childFragmentManager,
                binding.viewPager,
                null
            )
        // The gradient and content style are applied 100 ms later, through the posted runnable.
        binding.topImageView.postDelayed(setTopBgRunnable, DELAY_TIME)
        viewModel.previousPageCode = previousPageCode
        viewModel.previousAssId = previousAssId

    }

    override fun isAutoBindBlur(): Boolean {
        return false
    }

    /**
     * A logged-out user gets the prompt and no request is made; otherwise the first load is a page
     * refresh.
     */
    override fun lazyLoad() {
        if (!CommunityLoginHelper.isLogined()) {
            showLoginLayout()
            return
        }
        viewModel.getCircleForumData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * After a configuration change, only the view of the current pager item stays visible and
     * every other page found by tag is set to GONE; with three pages and item 1 current, pages 0
     * and 2 are hidden.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (mPagerAdapter?.count ?: 0).let {
            for (i in 0 until it) {
                val fragment = childFragmentManager.findFragmentByTag(makeFragmentName(i))
                if (fragment != null && fragment.view != null) {
                    fragment.view!!.visibility =
                        if (binding.viewPager.currentItem == i) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Removes the posted background runnable before the base teardown. The event observer is
     * removed only while a user is logged in and the circle count is positive.
     */
    override fun onDestroy() {
        binding.topImageView.removeCallbacks(setTopBgRunnable)
        super.onDestroy()
        if (GcAccountManager.isUserLogin() && CommunityCircleHelper.circleNumber > 0) {
            XEventBus.removeObserve("replace_community_circle_event", this)
        }
    }

    /**
     * Detaches the prompt before the base class tears down the view.
     */
    override fun onDestroyView() {
        removeCircleEmptyBinding()
        super.onDestroyView()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * Logging out shows the prompt; logging in removes it and shows the content view, and no data
     * request is made here.
     */
    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        if (!isLogin) {
            showLoginLayout()
        } else {
            removeCircleEmptyBinding()
            showContentView()
        }

    }

    /**
     * Marks this page as both the first and the current page in the shared report values, then
     * copies the current "from" page values into fields.
     */
    override fun onResume() {
        super.onResume()
        XReportParams.PagesParams.current_page_type = "F72"
        XReportParams.PagesParams.first_page_type = "F72"

        ReportArgsHelper.first_page_code = ReportPageCode.COMM_CIRCLE_GUIDE.code
        ReportArgsHelper.current_page_code = ReportPageCode.COMM_CIRCLE_GUIDE.code

        mFromPageType = XReportParams.PagesParams.from_page_type
        mFromPageId = XReportParams.PagesParams.from_page_id

    }

    /**
     * Makes the same login check and page-refresh request as lazyLoad.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        if (!CommunityLoginHelper.isLogined()) {
            showLoginLayout()
            return
        }
        viewModel.getCircleForumData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)

    }

    /**
     * Recomputes whether the card background colour is dark on each visibility change, since it
     * can differ between themes, and sends it with pageId.
     */
    override fun onVisible() {
        super.onVisible()
        val isDarkColor = ColorUtils.isDarkColor(
            AppContext.appContext.getColor(
                R.color.magic_color_bg_cardview
            )
        )
        mainShareViewModel?.setCircleContentStyle(isDarkColor, pageId)

        viewModel.reportVisit()
        // Each report field prefers the fragment's report parameter bean and falls back to the
        // global report values when the bean or the field is null.
        MainAssReportManager.reportHomePageVisitExceptCommonSub(
            activity?.javaClass?.simpleName,
            reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
            reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code,
            reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code
        )

    }

    /**
     * The bottom padding is a fixed spacing plus the reported height, replacing any earlier bottom
     * padding instead of adding to it.
     */
    private fun applyViewPagerPadding(bottomNavigationHeight: Int) {
        binding.viewPager.setPaddingRelative(
            binding.viewPager.paddingStart,
            binding.viewPager.paddingTop,
            binding.viewPager.paddingEnd,
            AppContext.appContext.resources.getDimensionPixelSize(
                R.dimen.magic_dimens_element_vertical_middle_2
            ) + bottomNavigationHeight
        )
    }

    private fun applyTopBackground() {
        val isDarkColor =
            ColorUtils.isDarkColor(
                AppContext.appContext.getColor(
                    R.color.magic_color_bg_cardview
                )
            )
        mainShareViewModel?.setCircleContentStyle(isDarkColor, pageId)
        // The gradient runs top to bottom between the two given colours as a rectangle filling the
        // top image view.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(0x4D256FFF, 0x00256FFF)
        ).apply {
            shape = GradientDrawable.RECTANGLE
        }
        binding.topImageView.background = gradientDrawable
    }

    /**
     * Only a non-null empty category list stops here, which leaves the current views, including
     * any prompt, in place. A null list still removes the prompt and rebuilds the indicator with
     * no tabs.
     */
    private fun forwardForumRespChange(
        fragment: CommunityCircleGuideFragment,
        allForumResp: AllForumResp
    ) {
        val categoryList = allForumResp.categoryList
        if (categoryList != null && categoryList.isEmpty()) {
            return
        }
        fragment.removeCircleEmptyBinding()
        fragment.showForumData(allForumResp)
    }

    /**
     * Does nothing without a network. The prompt is removed only when loginJudge returns true.
     */
    private fun onLoginButtonClick(
        fragment: CommunityCircleGuideFragment,
        it: View?
    ) {
        if (fragment.isNetAvailable()) {
            if (CommunityLoginHelper.loginJudge()) {
                // 是否登录
                fragment.removeCircleEmptyBinding()
            }
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    companion object {
        /**
         * A null category id is stored as an empty string. The guide flag chooses the
         * previous-page report code: the first-page code when true, or this page's code when
         * false.
         */
        fun getCircleForumFragmentInstance(
            categoryId: String?,
            isGuide: Boolean
        ): CommunityCircleForumListFragment {
            val fragment = CommunityCircleForumListFragment()
            val bundle = Bundle()
            bundle.putString("key_category_id", categoryId ?: "")
            bundle.putBoolean("key_is_circle_guide_page", isGuide)
            if (isGuide) {
                bundle.putString("key_previous_page_code", ReportPageCode.First.code)
            } else {
                bundle.putString("key_previous_page_code", ReportPageCode.COMM_CIRCLE_GUIDE.code)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * A null page id is stored as -1.
         */
        fun getInstance(pageId: Int?): CommunityCircleGuideFragment {
            val fragment = CommunityCircleGuideFragment()
            val bundle = Bundle()
            bundle.putInt("key_page_id", pageId ?: -1)
            fragment.arguments = bundle
            return fragment
        }
    }

    init {
        // Runs at construction, before the fragment is attached, so the colour is read through the
        // application context.
        tabBackgroundColor = ContextCompat.getColor(AppContext.appContext, R.color.transparent)
    }
}
