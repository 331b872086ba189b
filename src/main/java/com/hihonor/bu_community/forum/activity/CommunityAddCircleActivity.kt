/*
 * Activity where the user picks a circle: a horizontal strip shows circles the user has already
 * joined, and below it one tab per forum category, each backed by a guide fragment. initData asks
 * the view model for all data, and LiveData observers rebuild the tabs from allForumResp and fill
 * the strip from addCircleListResp. Event-bus refresh events reload only the strip. Every pick
 * ends in clickForumItem, whether it comes from the strip or from the screens started with request
 * codes 10001 and 10002. That method puts the chosen circle first in a capped list, posts the list
 * on XEventBus and finishes the activity.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.circle.AddCircleChildAdapter
import com.hihonor.bu_community.databinding.CircleComPageLayoutBinding
import com.hihonor.bu_community.forum.fragment.CommunityCircleGuideFragment
import com.hihonor.bu_community.forum.viewmodel.circle.CommunityAddCircleDataViewModel
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.gamecenter.base_net.bean.Category
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.title.ITitleShow
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.ComHorizontalDecoration
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CommunityAddCircleActivity :
    BaseUIActivity<CommunityAddCircleDataViewModel, CircleComPageLayoutBinding>() {
    private var mViewPager: HwViewPager? = null
    private var mIndicator: HwSubTabWidget? = null
    private var mPagerAdapter: HwSubTabFragmentHwPagerAdapter? = null
    /**
     * Copied from the report page params on every resume.
     */
    private var fromPageType = ""
    private var fromPageId = ""
    /**
     * Kept so onConfigurationChanged can change the spacing of the existing decoration instead of
     * adding another one.
     */
    private var mAddCircleItemDecoration: ComHorizontalDecoration? = null
    /**
     * Skips the strip exposure report on the first resume, when the strip has no data yet;
     * showAddCircleListData reports it once data arrives, and later resumes report it again.
     */
    private var isFirst = true
    /**
     * Caps the list that clickForumItem posts: the chosen circle plus at most MAX_COUNT - 1
     * others.
     */
    private val MAX_COUNT = 5
    /**
     * Shared by the strip, clickForumItem, onConfigurationChanged and onDestroy, so all of them
     * read the same data list.
     */
    private val mAddCircleAdapter: AddCircleChildAdapter by lazy {
        AddCircleChildAdapter()
    }

    /**
     * Builds one fragment per category, in the order of categoryList, so index i lines up with
     * getTitleList. A missing category passes a null id. An empty or absent list gives no
     * fragments.
     */
    private fun getFragmentList(): List<Fragment> {
        val flist: MutableList<Fragment> = ArrayList()
        val size = viewModel.allForumResp.value?.categoryList?.size ?: 0
        var category: Category?
        for (i in 0 until size) {
            category = viewModel.allForumResp.value?.categoryList?.getOrNull(i)
            flist.add(
                CommunityCircleGuideFragment.getCircleForumFragmentInstance(
                    category?.categoryId,
                    false
                )
            )
        }
        return flist
    }

    /**
     * Reads the same categoryList and size as getFragmentList, so the two lists always have equal
     * length and showForumData can index titles by fragment position.
     */
    private fun getTitleList(): List<String> {
        val titleList: MutableList<String> = ArrayList()
        val size: Int = viewModel.allForumResp.value?.categoryList?.size ?: 0
        var categoryName: String
        for (i in 0 until size) {
            categoryName =
                viewModel.allForumResp.value?.categoryList?.getOrNull(i)?.categoryName
                    ?: ""
            // Categories with an empty name get an empty title.
            titleList.add(categoryName)
        }
        return titleList
    }

    /**
     * Uses the status bar plus top bar height as top padding, so the tabs start below the blurred
     * top bar.
     */
    private fun getTopContainerHeight(): Int {
        return getPageTopBarStatusBarHeight()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return true
    }

    /**
     * Attaches the loading and retry views to content_layout when the layout has one, and to the
     * whole content view otherwise.
     */
    override fun getLoadingAndRetryManager(contentView: View): LoadingAndRetryManager {
        val contentLayout = contentView.findViewById<View>(R.id.content_layout)
        return super.getLoadingAndRetryManager(contentLayout ?: contentView)
    }

    /**
     * Shows either the toolbar or the base title, depending on isSupportToolBar, and hides the
     * other. Both branches return binding.root, then run the shared setup in apply and store
     * rootView in mRootView.
     */
    override fun initBlurLayout(rootView: View): View {
        val binding = binding
        return if (isSupportToolBar()) {
            hwTopBarBinding = binding.toolbarLayout
            hwToolbar = hwTopBarBinding?.toolbar
            hwToolbar?.setNavigationIcon(R.drawable.title_icsvg_public_toolbar_previous)
            hwToolbar?.inflateMenu(com.hihonor.gamecenter.bu_base.R.menu.toolbar_menu)
            binding.baseTitle.root.visibility = View.GONE
            binding.root
        } else {
            topBarBinding = binding.baseTitle
            binding.toolbarLayout.root.visibility = View.GONE
            binding.root
        }.apply {
            binding.hnBlurPattern.setNeedAvoidTop(false)
            setTopBarClick()
            mRootView = rootView
        }
    }

    override fun getLayoutId(): Int = R.layout.circle_com_page_layout

    override fun getActivityTitle(): String {
        return getString(R.string.add_circle_title)
    }

    /**
     * The previous page code and ass id come from the intent and are stored before the request, so
     * the view model has them for reporting.
     */
    override fun initData() {
        viewModel.previousPageCode = getPreviousPageCode()
        viewModel.previousAssId = getPreviousAssId()
        viewModel.getAllAddCircleData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Runs before any data arrives; initRecyclerView sets up the strip so the later setList call
     * has an adapter to fill.
     */
    override fun initView() {
        mIndicator = binding.indicatorContainer
        mIndicator?.setVibrationEnabled(false)
        mViewPager = binding.viewPager
        binding.linearTop.setPaddingRelative(0, getTopContainerHeight(), 0, 0)
        if (ITitleShow.isGreaterOS9) {
            getLeftBtn()?.setBackgroundResource(R.drawable.select_pressed_white_p_85)
            getRightView()?.setBackgroundResource(R.drawable.select_pressed_white_p_85)
        }
        showIconMenu(R.drawable.title_icsvg_public_toolbar_search)
        initRecyclerView()
    }

    override fun isNeedReportPageVisit(): Boolean {
        return false
    }

    /**
     * Both refresh events reload only the joined-circle strip with DEFAULT, not the category tabs.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        XEventBus.observe<ArrayList<String>>(this, "refresh_add_community_had_circle_event", true) {
            viewModel.getTopAddCircleData(BaseDataViewModel.GetListDataType.DEFAULT)
        }
        XEventBus.observe<ArrayList<String>>(this, "refresh_modify_community_had_circle_event", true) {
            viewModel.getTopAddCircleData(BaseDataViewModel.GetListDataType.DEFAULT)
        }
        viewModel.allForumResp.observe(this@CommunityAddCircleActivity) {
            // An empty category list returns early, which leaves any tabs built earlier in place.
            if (it?.categoryList?.isNullOrEmpty() == true) {
                return@observe
            }
            showForumData(it)
        }
        viewModel.addCircleListResp.observe(this@CommunityAddCircleActivity) {
            // An empty circle list hides the strip's title layout; otherwise the strip is shown
            // and filled.
            if (it?.gameCircleList?.isNullOrEmpty() == true) {
                binding.addCircleListView.titleLayout.visibility = View.GONE
            } else {
                binding.addCircleListView.titleLayout.visibility = View.VISIBLE
                showAddCircleListData(it!!)
            }
        }
    }

    //加入的圈子数据下来
    private fun showAddCircleListData(circles: CommunityCircleListResp) {
        // The parameter is shadowed by its own list of circles. The edit link opens the
        // joined-circle screen with request code 10001, and its result comes back through
        // onActivityResult.
        @Suppress("NAME_SHADOWING") val circles = circles.gameCircleList
        binding.addCircleListView.titleText.text = resources.getString(R.string.had_add_circle_title)
        binding.addCircleListView.tvMoreAddCircle.text = resources.getString(R.string.comment_edit)
        binding.addCircleListView.tvMoreAddCircle.setOnClickListener {
            viewModel.reportHorizonClickMore()
            startHadAddCircleActivity(this, ReportPageCode.COMM_ADD_CIRCLE.code)
        }
        // With an empty list the adapter keeps its old data and no exposure is reported.
        if (!circles.isNullOrEmpty()) {
            mAddCircleAdapter.setList(circles)
            viewModel.reportHorizonExpo(binding.addCircleListView.recyclerView, mAddCircleAdapter.data)
        }

    }

    // 顶部添加过的圈子
    private fun initRecyclerView() {
        // The spacing comes from getCommAppIconSpacing for one 48dp icon with the given horizontal
        // margin, and is then doubled. onConfigurationChanged repeats the same calculation.
        binding.addCircleListView.listLayout.background = ContextCompat.getDrawable(this,
            R.drawable.card_layout_single_background_no_margin)
        binding.addCircleListView.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        var topAppPadding = UIColumnHelper.getCommAppIconSpacing(
            num = 1,
            iconWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_48dp),
            horizontalMargin = SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2) +
                UIColumnHelper.maxStartSize
        )
        topAppPadding *= 2
        val horizontalDecoration = ComHorizontalDecoration().apply {
            setDecoration(topAppPadding)
        }
        // The decoration is added only when the list has none, so repeated calls don't stack the
        // spacing.
        if (binding.addCircleListView.recyclerView.itemDecorationCount == 0) {
            binding.addCircleListView.recyclerView.addItemDecoration(horizontalDecoration)
        }
        mAddCircleItemDecoration = horizontalDecoration
        binding.addCircleListView.recyclerView.adapter = mAddCircleAdapter
        // Strip items are circles already joined, so clicks pass isAlreadyAdd = true.
        mAddCircleAdapter.setOnItemClickListener { _, _, position ->
            clickForumItem(mAddCircleAdapter.getItem(position), isAlreadyAdd = true)
        }
    }

    /**
     * Builds a tag in the form "android:switcher:<viewPagerId>:<position>"; for example, pager id
     * 100 and position 2 give "android:switcher:100:2". onConfigurationChanged finds the fragments
     * by this tag, so the lookup works only if the pager adapter tags them the same way.
     */
    private fun makeFragmentName(position: Int): String {
        return "android:switcher:" + binding.viewPager.id + ":" + position
    }

    /**
     * Rebuilds the tabs each time: it clears the old sub tabs, makes a fresh adapter and adds one
     * tab per fragment, selecting only the first (i == 0).
     */
    private fun showForumData(allForumResp: AllForumResp) {
        val flist = getFragmentList()
        val titleList = getTitleList()
        binding.indicatorContainer.removeAllSubTabs()
        mPagerAdapter =
            HwSubTabFragmentHwPagerAdapter(
                supportFragmentManager,
                binding.viewPager,
                binding.indicatorContainer
            )
        for (i in flist.indices) {
            val tab = binding.indicatorContainer.newSubTab(titleList[i])
            val fragment = flist[i]
            mPagerAdapter?.addSubTab(
                tab,
                fragment,
                null,
                i == 0
            )
        }
        // In right-to-left layouts the pager is moved back to the first page.
        if (LayoutHelper.isRtl()) {
            binding.viewPager.currentItem = 0
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The instrumentation begin and end calls wrap super so that the lifecycle step is timed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart()  {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume()  {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Report page and ass params are set again on every resume, before reportVisit, because
        // other screens may have changed these global values.
        XReportParams.PagesParams.current_page_type = "F73"
        XReportParams.PagesParams.first_page_type = "F73"
        XReportParams.PagesParams.from_page_type = "F75"
        XReportParams.AssParams.from_ass_id = "F166"
        XReportParams.AssParams.ass_id = "F12"
        ReportArgsHelper.first_page_code = ReportPageCode.COMM_ADD_CIRCLE.code
        ReportArgsHelper.from_page_code = ReportPageCode.COMM_CIRCLE_DETAIL.code
        ReportArgsHelper.current_page_code = ReportPageCode.COMM_ADD_CIRCLE.code
        fromPageType = XReportParams.PagesParams.from_page_type
        fromPageId = XReportParams.PagesParams.from_page_id

        viewModel.reportVisit()
        if (!isFirst) {
            viewModel.reportHorizonExpo(binding.addCircleListView.recyclerView, mAddCircleAdapter.data)
        } else {
            isFirst = false
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop()  {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A retry fetches both the tabs and the strip again with PAGE_REFRESH, like initData.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        viewModel.getAllAddCircleData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the current page's fragment view stays visible; fragments without a view are
        // skipped.
        val count: Int = mPagerAdapter?.count?: 0
        for (i in 0 until count) {
            val viewFragment = supportFragmentManager.findFragmentByTag(
                makeFragmentName(i)
            )
            if (viewFragment != null && viewFragment.view != null) {
                viewFragment.view?.visibility = if (binding.viewPager.currentItem == i) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        var topAppPadding = UIColumnHelper.getCommAppIconSpacing(
            num = 1,
            iconWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_48dp),
            horizontalMargin = SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2) +
                UIColumnHelper.maxStartSize
        )
        topAppPadding *= 2
        // The decoration spacing is updated and the adapter notified, so the strip is laid out
        // again with the new spacing.
        mAddCircleItemDecoration?.setDecoration(topAppPadding)
        mAddCircleAdapter.notifyDataSetChanged()
    }


    /**
     * Clears the lists held in the view model's LiveData values and the adapter data before
     * super.onDestroy; the bus observers are removed afterwards.
     */
    override fun onDestroy() {
        viewModel.allForumResp.value?.categoryList?.clear()
        viewModel.allForumResp.value?.subForums?.clear()
        viewModel.addCircleListResp.value?.gameCircleList?.clear()
        viewModel.mExposureHorizonIndexList?.clear()
        mPagerAdapter = null
        mAddCircleAdapter.data.clear()
        super.onDestroy()
        XEventBus.removeObserve("refresh_add_community_had_circle_event", this)
        XEventBus.removeObserve("refresh_modify_community_had_circle_event", this)
    }

    /**
     * Returns "" when the intent or the extra is missing.
     */
    fun getPreviousAssId(): String {
        var route = ""
        if (intent != null) {
            route = intent.getStringExtra("key_previous_ass_id") ?: ""
        }
        return route
    }

    /**
     * Returns "" when the intent or the extra is missing; initData stores the result in the view
     * model.
     */
    fun getPreviousPageCode(): String {
        var route = ""
        if (intent != null) {
            route = intent.getStringExtra("key_previous_page_code") ?: ""
        }
        return route
    }

    companion object {
        /**
         * Request code 10001 matches the branch in onActivityResult that passes the returned
         * circle to clickForumItem.
         */
        fun startHadAddCircleActivity(context: Context, previousPageCode: String) {
            val card = GoRouterHelper.build("/community/CommunityHadAddCircleActivity").apply {
                withString("key_previous_page_code", previousPageCode)
                withString("key_previous_ass_id", "F169")
            }
            GoRouterHelper.safeGo(card, context, 10001)
        }
    }

    /**
     * Opens the circle list screen with request code 10002; onActivityResult turns its selected
     * Forum into a circle pick.
     */
    override fun onIconMenuClick(v: View) {
        super.onIconMenuClick(v)
        val card = GoRouterHelper.build("/community/CircleListActivity").apply {
            withString("key_from_page_code", ReportArgsHelper.current_page_code)
        }
        GoRouterHelper.safeGo(card, this@CommunityAddCircleActivity, 10002)

        viewModel.reportAddCircleSearchClick()
    }


    /**
     * Marking the circle as already added records it as the last visited circle and sets its
     * forumId on circleIconShowReq when that object exists.
     */
    fun clickForumItem(bean: CommunityCircleBean, isAlreadyAdd: Boolean) {
        if (isAlreadyAdd) {
            CommunitySPHelper.lastVisitCircle = bean.forumId
            CommunityCircleHelper.circleIconShowReq?.forumId = bean.forumId
        }
        val data: MutableList<CommunityCircleBean> = mAddCircleAdapter.data

        // Removes the chosen circle from the strip data, keeps the first MAX_COUNT - 1 others and
        // puts the choice first. For example, with data [A,B,C,D,E,F] and a click on C, the filter
        // gives [A,B,D,E,F], take(4) gives [A,B,D,E], and the posted list is [C,A,B,D,E]. A circle
        // not in the strip is still placed first, followed by the first four strip circles.
        val insertList = ArrayList(
            data.filter {
                it.forumId != bean.forumId
            }.take(MAX_COUNT - 1)
        )
        insertList.add(0, bean)

        // The activity finishes right after posting, so observers of insert_community_circle_event
        // receive the list.
        XEventBus.post("insert_community_circle_event", insertList)
        finish()
    }


    /**
     * A null result intent returns early.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == 10001) {
            // A missing or unreadable bean returns early without finishing.
            val bean = IntentUtils.safeGetSerializableExtra(
                data, "key_item_data", CommunityCircleBean::class.java
            ) ?: return

            clickForumItem(bean, true)
        } else if (requestCode == 10002) {
            // Any exception while reading the forum is caught and treated as no selection.
            val forum = try {
                data.extras?.let {
                    IntentUtils.safeGetSerializable(it, "select_forum", Forum::class.java)
                }
            } catch (t: Throwable) {
                null
            } ?: return
            val bean = CommunityCircleBean()
            bean.forumId = forum.forumId
            bean.forumName = forum.forumName
            bean.iconUrl = forum.imageUrl

            // The forum counts as already added only when addCircleTag is true; null counts as not
            // added.
            clickForumItem(bean, forum.addCircleTag == true)
        }
    }
}
