/*
 * Shows the user's achievement page: a collapsing header with the worn badge and a badge-count
 * summary, above a pager of badge tabs, each backed by a UserMyAchievementListFragment. initView
 * sets up the toolbar, the pager and the listeners. Each onResume reports a page visit and calls
 * requestData. The LiveData result then goes through updateData into updateViewPager,
 * updateSubTabColor and updateHeaderBadge, or into the empty view. The router fields are filled by
 * the $$Param injector and copied into the report helpers in initData. They are also passed to
 * every report call, while size and mSelectedSubTabIndex are shared by the pager listener and the
 * tab colouring loop.
 */
package com.hihonor.bu_community.forum.activity

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import com.google.android.material.appbar.AppBarLayout
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ActivityUserMyAchievementListBinding
import com.hihonor.bu_community.forum.fragment.UserMyAchievementListFragment
import com.hihonor.bu_community.forum.viewmodel.UserMyAchievementListViewModel
import com.hihonor.bu_community.widget.listener.AppBarStateChangeListener
import com.hihonor.gamecenter.base_net.bean.UserBadgeBean
import com.hihonor.gamecenter.base_net.response.UserMyAchievementListBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hwsubtab.widget.HwSubTab
import com.hihonor.uikit.hwsubtab.widget.HwSubTabViewContainer
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.annotation.Param
import unnamed.LogRegistryHelper

/**
 * 我的成就列表页
 */
@NBSInstrumented
class UserMyAchievementListActivity :
    BaseUIActivity<UserMyAchievementListViewModel, ActivityUserMyAchievementListBinding>() {

    /**
     * 记录viewpager选中的tablayout
     */
    private var mSelectedSubTabIndex: Int = 0

    /**
     * 标签栏Adapter
     */
    private var mPagerAdapter: HwSubTabFragmentHwPagerAdapter? = null

    /**
     *  获取到的List数据为空时需要实现空view的点击事件
     */
    override fun customEmptyView(): View {
        // Inflated without a parent view; the view returned here is what the base class shows when
        // updateData calls showEmptyView.
        val emptyView =
            LayoutInflater.from(this)
                .inflate(R.layout.user_achievement_badge_page_empty_view, null, false)
        // Tapping the empty view retries through requestData; on a response with tabs, updateData
        // switches back to the content view.
        emptyView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            requestData()
            NBSActionInstrumentation.onClickEventExit()
        }
        return emptyView
    }

    /**
     * Set by the $$Param injector from the "from_page_code" extra and null when it is absent;
     * initData stores "" in its place.
     */
    @Param(name = "from_page_code")
    @JvmField
    var fromPageCode:String? =null

    @Param(name = "from_ass_id")
    @JvmField
    var fromAssId:String? =null

    /**
     * Stays 0 when the "from_page_id" extra is missing.
     */
    @Param(name = "from_page_id")
    @JvmField
    var fromPageId:Int = 0

    /**
     * 成就页面FAQ的URL
     */
    var faqUrl: String? = null

    /**
     * 当前佩戴的徽章
     */
    var badgeWearing: UserBadgeBean? = null

    /**
     * 标签的个数
     */
    var size:Int = 0

    /**
     * 获取悬浮标题栏的高度
     */
    private fun getSuspendedBarHeight(): Int {
        // The height is the 56dp toolbar plus the status bar height. For example, 56dp at density
        // 3 is 168px, and with a 72px status bar the result is 240px.
        var barHeight: Int = SizeHelper.getPxFromDp(R.dimen.compat_width_height_56dp)
        barHeight += getPageTopBarStatusBarHeight()
        return barHeight
    }

    /**
     * 动态修改标题栏的高度
     */
    private fun initFakerToolbarHeight() {
        // Called from initTabBar during initView, before the first layout pass, so the first
        // measure already uses this height.
        binding.fakeToolBar.layoutParams.height = getSuspendedBarHeight()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // When no badge is set (badgeWearing is null), the tap opens nothing and only sends the
        // report, with "" as the badge id.
        binding.ivBadge.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            //点击徽章 去往徽章详情
            //上报
            badgeWearing?.let { badge->
                go2BadgeDetails(badge.id,fromAssId)
            }
            viewModel.reportBadgeWornClick(
                ReportArgsHelper.first_page_code,
                ReportArgsHelper.current_page_code,
                fromPageCode,
                ReportArgsHelper.first_page_id,
                ReportArgsHelper.current_page_id,
                fromPageId,
                fromAssId,
                "F223",
                badgeWearing?.id?:""
            )
            NBSActionInstrumentation.onClickEventExit()
        }
        // Links the title mask's opacity to how far the header has collapsed; see
        // appBarStateChangeListener.
        binding.appbarlayout.addOnOffsetChangedListener(appBarStateChangeListener)
    }



    /**
     * tablayout样式
     */
    private fun initTabBar() {
        // The status bar height and the fake toolbar height are set first. Then comes a
        // transparent overlay bar with a white back arrow. The mask starts fully transparent and
        // is faded in by the offset listener.
        setTopBarStatusBarHeight()
        initFakerToolbarHeight()
        setTopBarWithColor(Color.TRANSPARENT)
        showBackNavBtn(
            true,
            R.drawable.title_icsvg_public_toolbar_previous,
            R.color.color_white_p_14
        )
        setToolBarImmersive()
        titleShow?.maskView?.setBackgroundResource(R.drawable.shape_user_my_achievement_list_activity_bg)
        titleShow?.maskView?.alpha = 0F
    }

    /**
     * 折叠状态监听器
     */
    private val appBarStateChangeListener = object : AppBarStateChangeListener() {
        // State changes are ignored; only the continuous offset in onOffsetChanged is used.
        override fun onStateChanged(
            appBarLayout: AppBarLayout,
            state: AppBarStateChangeListener.State,
        ) {
        }

        //偏移比例作为遮罩的透明度
        override fun onOffsetChanged(
            state: AppBarStateChangeListener.State?,
            ratio: Float,
            offset: Int,
        ) {
            // The ratio is used directly as alpha. For example, a header collapsed halfway gives a
            // half-opaque mask behind the title.
            titleShow?.maskView?.alpha = ratio
        }
    }

    /*
    * 初始化tablayout
    * */
    private fun initViewPager() {
        // The adapter links the pager to the sub-tab strip. Until this runs it is null, and
        // updateViewPager's ?. calls then add no tabs.
        mPagerAdapter = HwSubTabFragmentHwPagerAdapter(
            supportFragmentManager,
            binding.viewpager,
            binding.indicatorContainer
        )
        binding.viewpager.addOnPageChangeListener(object : HwViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // The index is stored before recolouring so updateSubTabColor highlights the page just
            // chosen. Later rebuilds in updateViewPager also keep this selection.
            override fun onPageSelected(position: Int) {
                mSelectedSubTabIndex = position
                updateSubTabColor()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 获取Fragment的名称[HwViewPager]
     *
     * @param position Fragment的位置
     */
    private fun makeFragmentName(position: Int): String {
        // Builds a tag of the form android:switcher:<pager id>:<position>. updateViewPager looks
        // fragments up by this tag to reuse one already in the fragment manager.
        return "android:switcher:" + binding.viewpager.id + ":" + position
    }


    /**
     * initViewPager must run before any response reaches updateViewPager, because the adapter it
     * creates is the only one tabs are added to.
     */
    override fun initView() {
        initTabBar()
        initViewPager()
        initListener()
    }

    override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        // Reads the router extras again from the new intent, so the report calls made after this
        // carry the new source values.
        `UserMyAchievementListActivity$$Param`.inject(this,bundle)
    }

    override fun initData() {
        // Copies the source fields into shared report state, turning nulls into "" so the shared
        // fields are never null.
        ReportArgsHelper.from_page_code = fromPageCode?:""
        XReportParams.AssParams.from_ass_id=fromAssId?:""
        ReportArgsHelper.from_page_id = fromPageId
    }


    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        with(viewModel) {
            // Every value, including null, goes to updateData, which shows either the content or
            // the empty view.
            userMyAchievementListLiveData.observe(this@UserMyAchievementListActivity) { json ->
                updateData(json)
            }
        }
    }

    private fun requestData() {
        // The result arrives later through userMyAchievementListLiveData, not as a return value.
        viewModel.getMyAchievementList()
    }

    /**
     * 更新数据
     */
    private fun updateData(json: UserMyAchievementListBean?) {
        val tabList = json?.badgeInTabList
        // Content is shown only when the response has at least one tab. A null response, or a null
        // or empty tab list, shows the empty view and leaves size, faqUrl and the help icon as
        // they were.
        if (json != null && !tabList.isNullOrEmpty()) {
            // size bounds the loop in updateSubTabColor, so it must be set before that call below.
            size = tabList.size
            faqUrl = json.faqUrl
            showIconMenu(true,R.drawable.title_icsvg_public_toolbar_help,R.color.color_white_p_14)
            showContentView()
            // Tabs are rebuilt before recolouring, because updateSubTabColor looks up sub-tab
            // views by index.
            updateViewPager(json)
            updateSubTabColor()
            updateHeaderBadge(json)
            return
        }
        showEmptyView()
    }

    private fun updateHeaderBadge(json: UserMyAchievementListBean) {
        // The count picks the plural form and is also the number shown, with null treated as 0.
        // For example, a badgeCount of 3 gives the plural text for 3, then a space and the rank
        // description.
        binding.tvBadgeTitleAndDescribe.text=  resources.getQuantityString(R.plurals.career_has_medals, json.badgeCount?:0, (json.badgeCount?.toString()?:"0"))+" "+json.achievementRankDescription
        val badge=json.badge
        // Stored even when the badge is not worn, so tapping the badge still opens details
        // whenever the response carries a badge.
        badgeWearing=badge
        // The worn branch needs a badge with a non-empty icon and worn set to true; a null worn
        // counts as not worn.
        if(badge!=null&&!badge.icon.isNullOrEmpty()&&(badge.worn?:false)){
                binding.ivBadge.scaleX=(if(LayoutHelper.isRtl()){if(badge.icon.isNullOrEmpty())-1F else 1F}else 1F)
                GlideHelper.loadImage(this@UserMyAchievementListActivity,binding.ivBadge,badge.icon,R.drawable.icon_user_achievement_badge_no_worn )
                binding.tvBadgeTitle.text=badge.title
                binding.tvBadgeWornStatus.text=AppContext.appContext.getString(R.string.achievements_badge_wearing)
                val startIcon = AppContext.appContext.getDrawable(R.drawable.icon_user_achievement_badge_won_start)
                val endIcon = AppContext.appContext.getDrawable(R.drawable.icon_user_achievement_badge_won_end)
                val redPoint = AppContext.appContext.getDrawable(R.drawable.icon_user_achievement_badge_worn)
                binding.tvBadgeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon, null,endIcon ,null)
                binding.tvBadgeWornStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(redPoint,null,null,null)
        }else{
            // With no worn badge, the placeholder icon is mirrored in right-to-left layouts.
            binding.ivBadge.scaleX=(if(LayoutHelper.isRtl()) -1F else 1F)
            GlideHelper.loadImage(this@UserMyAchievementListActivity,binding.ivBadge,"",R.drawable.icon_user_achievement_badge_no_worn )
            binding.tvBadgeTitle.text=AppContext.appContext.getString(R.string.achievements_badge_no_worn)
            binding.tvBadgeWornStatus.text=AppContext.appContext.getString(R.string.achievements_badge_choose_to_wear)
            // Removes the drawables an earlier worn response may have set, since these views are
            // reused on every resume.
            binding.tvBadgeTitle.setCompoundDrawablesRelative(null,null,null,null)
            binding.tvBadgeWornStatus.setCompoundDrawablesRelative(null,null,null,null)
        }
        // Applied after the texts are set, because the gradient width depends on the current text
        // length.
        setLinearGradientForTextView(binding.tvTitle)
        setLinearGradientForTextView(binding.tvBadgeTitle)

        //徽章的曝光事件
        viewModel.reportBadgeWornExposure(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            fromPageCode,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            fromPageId,
            fromAssId,
            "F223",
            json.badge?.id?:""
        )
    }

    /**
     * The gradient runs horizontally from the start colour to the end colour over an estimated
     * width of character count times text size. For example, 5 characters at 40px give 200px, and
     * CLAMP keeps the end colour beyond that. Null text counts as one character.
     */
    fun setLinearGradientForTextView(tv: HwTextView) {
        val textSize = tv.paint.textSize
        val width = (tv.text?.length ?: 1) * textSize
        val startColor: Int = getColor(R.color.color_blue_fff4e3)
        val endColor: Int = getColor(R.color.color_blue_cfaaa3)
        val shader = LinearGradient(0f, 0f, width, 0f,
            intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP)
        // The shader stays on this view's paint and affects all its later text drawing until it is
        // replaced.
        tv.paint.shader = shader
        tv.invalidate()
    }

    /**
     * 设置hw_subtab的颜色;
     * 选中时的颜色为[R.color.color_FFC6AE],未选中时的颜色为[R.color.color_white_p_40];
     * [HwSubTab]下方下划线的颜色与[R.color.color_FFC6AE]一致
     */
    fun updateSubTabColor(){
        // Visits tabs 0 until size, so it must run after updateViewPager; with size 0 nothing is
        // coloured. A tab whose view lookup returns null is skipped by the ?. calls.
        for (i in 0 until size) {
            // 获取第 i 个 tab
            val subTab: HwSubTabWidget.SubTabView? = binding.indicatorContainer.getSubTabViewAt(i)
            // 如果是选中的 tab
            if (i == mSelectedSubTabIndex) {
                subTab?.setSubTabColor(getColorStateList(R.color.color_FFC6AE))
            } else {
                // 未选中的 tab
                subTab?.setSubTabColor(getColorStateList(R.color.color_white_p_40))
            }
            // The strip's selected indicator always gets the selected-tab colour. Because this
            // happens inside the loop, it is not set when size is 0.
            val content: HwSubTabViewContainer.SlidingTabStrip? = binding.indicatorContainer.getSubTabContentView()
            content?.setSelectedIndicatorColor(
                AppContext.getColor(
                    R.color.color_FFC6AE
                )
            )
        }
    }

    /**
     * 更新Viewpager
     */
    private fun updateViewPager(json: UserMyAchievementListBean) {
        // Repeats the check in updateData, so a direct call with no tabs leaves the current tabs
        // untouched.
        val tabList = json.badgeInTabList
        if (tabList.isNullOrEmpty()) return
        // The strip and the adapter are both cleared first, so each response replaces the tabs
        // instead of adding to them.
        binding.indicatorContainer.removeAllSubTabs()
        mPagerAdapter?.removeAllSubTabs()
        tabList.forEachIndexed { index, tab ->
            val fragmentName = makeFragmentName(index)
            // Reuses a fragment already registered under this position's tag, so one page never
            // gets two fragments in the fragment manager.
            val fragmentByTag = supportFragmentManager.findFragmentByTag(fragmentName)
            val fragment =
                if (fragmentByTag is UserMyAchievementListFragment) fragmentByTag else UserMyAchievementListFragment()
            val newSubTab: HwSubTab = binding.indicatorContainer.newSubTab(tab.tabName)
            // Only the tab at mSelectedSubTabIndex is added as selected, which keeps the user's
            // tab across refreshes. If the new list is shorter than that index, no tab is marked
            // selected.
            mPagerAdapter?.addSubTab(newSubTab, fragment, null, index == mSelectedSubTabIndex)
            // The tab's badges and name are passed to the fragment whether it was newly created or
            // reused.
            fragment.updateBadgesList(tab.badges)
            fragment.updateTabName(tab.tabName)
        }
    }


    override fun onCreate(bundle: Bundle?) {
        // Begin and end hooks wrap the super call; onStart, onResume and onRestart follow the same
        // pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()

        // Runs before the visit report below, whose page code and page id arguments are read from
        // ReportArgsHelper after this call.
        LogRegistryHelper.setPageCodes(ReportPageCode.PAGER_USER_MY_ACHIEVEMENT_LIST, ReportArgsHelper)
        XReportParams.PagesParams.first_page_type="F92"
        XReportParams.PagesParams.current_page_type="F92"

        //走到成就列表页的页面埋点
        viewModel.reportPageVisit(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            fromPageCode,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            fromPageId,
            fromAssId
        )
        // Data is fetched on every resume, so coming back to this page, for example from badge
        // details, refreshes the header and the tabs.
        requestData()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pager listener so it no longer calls into this activity after destruction.
        binding.viewpager.clearOnPageChangeListeners()
        viewModelStore.clear()
    }

    /**
     * 图标点击监听
     */
    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // A tap does nothing until a response with tabs has set faqUrl; if faqUrl is null, the tap
        // is ignored.
        faqUrl?.let {
            with(GoRouterHelper) {
                build("/bu_h5/WebViewCommonActivity")
                    .withString("key_web_url", it).withBoolean("key_is_inside", true)
                    .safeGo()
            }
        }
    }

    /**
     * 跳转徽章详情页面
     */
    fun go2BadgeDetails(badgeId: String?,fromAssId:String?){
        with(GoRouterHelper) {
            // Sends the badge id and the source id as extras, with from_mine set to true.
            build("/community/AchievementsDetailsActivity").withString("badgeId",badgeId).withString("from_ass_id",fromAssId).withBoolean("from_mine",true).safeGo()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_my_achievement_list
    }

    override fun getTopbarStyle(): TOPBAR_STYLE {
        // Works together with the transparent bar colour and the fake toolbar height set up in
        // initTabBar.
        return TOPBAR_STYLE.OVERLAY
    }


    /**
     * Both cases simply request the data again; isRetryView is not used.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        requestData()
    }

    override fun supportLoadAndRetry() = true

    /**
     * Content is drawn under a transparent status bar with light icons. Navigation bar icons are
     * dark only when the device is not in dark mode.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.color_15141b)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
            .init()
    }

    override fun supportBlurTopAndBottomBar(): Boolean = false
    /**
     * The gesture hook sees every event first; the super result is returned unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        // Unlike the other lifecycle hooks, this one is a single call made before super.onStop.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is recorded and then passed to the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }


}
