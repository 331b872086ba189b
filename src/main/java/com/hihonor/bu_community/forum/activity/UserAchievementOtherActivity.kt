/*
 * Shows another user's badge achievements as a header and a grid. initParam reads the target uid,
 * display name and image URLs from the intent, and initView builds the grid. initData then asks
 * the view model to load the badges. The view model's live data feeds onOtherAchievementLoaded,
 * which fills the header and either the list or a reusable empty view. The column count comes from
 * the screen width and is recomputed on configuration changes, dropping to one column when there
 * are no badges. Resume and badge clicks send reports carrying the source page arguments, which
 * onSaveInstanceState writes back into the intent.
 */
package com.hihonor.bu_community.forum.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.UserMyAchievementListAdapter
import com.hihonor.bu_community.databinding.ActivityUserAchievementOtherBinding
import com.hihonor.bu_community.forum.viewmodel.UserAchievementOtherViewModel
import com.hihonor.gamecenter.base_net.bean.OtherAchievementBean
import com.hihonor.gamecenter.base_net.bean.UserBadgeBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.decoration.GridCommonDecoration
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.LogRegistryHelper

/**
 * 其他人的用户成就页面
 */
@NBSInstrumented
class UserAchievementOtherActivity :
    BaseUIActivity<UserAchievementOtherViewModel, ActivityUserAchievementOtherBinding>() {

    companion object {

        const val TAG = "OtherAchievementActivity"

    }

    /**
     * 目标用户id
     */
    private var uid: String = ""

    /**
     * Set from the intent and shown as-is in the header; the loaded data does not replace it.
     */
    private var userName: String = ""

    private var badgePicUrl: String = ""

    private var userLogoUrl: String = ""

    /**
     * 勋章列表
     */
    private var mBadges: List<UserBadgeBean>? = null

    /**
     * 勋章列表的adapter
     */
    private var mAdapter: UserMyAchievementListAdapter? = null

    /**
     * Gap between columns in pixels, written only by getOrUpdateGridLayoutManager and handed to
     * the decoration.
     */
    private var middleHorizontalSpacing: Int = 0

    /**
     * Added to the recycler view once in initView; later layout updates change its parameters in
     * place instead of adding another decoration.
     */
    private val gridCommonDecoration = GridCommonDecoration()

    /**
     * 空勋章View
     */
    private var emptyViewNoData: View? = null

    /**
     * fromAssId, fromPageCode and fromPageId describe the page that opened this screen. They are
     * forwarded unchanged to exposure and click reports, and fromAssId also goes to the detail
     * page.
     */
    private var fromAssId: String? =null

    var fromPageCode: String? = null

    private var fromPageId: Int = 0

    /**
     * Enables the base class's load and retry handling for this page.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_user_achievement_other

    override fun getTopbarStyle(): TOPBAR_STYLE {
        return TOPBAR_STYLE.OVERLAY
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false

    }

    /**
     * Transparent status bar with light icons over the overlay top bar. Navigation bar icons are
     * dark only when the app is not in dark mode.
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

    override fun initParam(): Boolean {
        // Missing string extras become empty strings and a missing page id becomes 0, so no field
        // is null afterwards. An empty uid is still passed to the load request.
        uid = intent.getStringExtra("KEY_ACHIEVEMENT_UID") ?: ""
        fromAssId = intent.getStringExtra("from_ass_id") ?: ""
        fromPageCode = intent.getStringExtra("from_page_code") ?: ""
        fromPageId = intent.getIntExtra("from_page_id", 0)
        userName = intent.getStringExtra("KEY_ACHIEVEMENT_USER_NAME") ?: ""
        badgePicUrl = intent.getStringExtra("KEY_ACHIEVEMENT_BADGE_PIC_URL") ?: ""
        userLogoUrl = intent.getStringExtra("KEY_ACHIEVEMENT_USER_LOGO_URL") ?: ""
        return super.initParam()
    }

    /**
     * Each value posted by the view model re-renders the header and the list.
     */
    override fun initLiveDataObserve() {
        viewModel.liveData.observe(this) {
            onOtherAchievementLoaded(it)
        }
    }

    override fun initView() {
        initTabBar()
        GlideHelper.loadImage(
            this,
            binding.ivUserLogo, userLogoUrl, R.drawable.zy_usercenter_unlogin_logo
        )
        // No placeholder is given for the badge picture, unlike the user logo above.
        GlideHelper.loadImage(this, binding.ivBadgePic, badgePicUrl)
        mAdapter = UserMyAchievementListAdapter()
        // The layout manager is built before the adapter is attached. Building it also sets the
        // decoration's spacing and column count, so the first layout already uses them.
        binding.recyclerView.layoutManager = getOrUpdateGridLayoutManager()
        binding.recyclerView.addItemDecoration(gridCommonDecoration)
        binding.recyclerView.setAdapter(mAdapter)
        binding.recyclerView.enableOverScroll(false)
        binding.recyclerView.enablePhysicalFling(false)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            onBadgeItemClick(adapter, view, position)
        }
    }

    /**
     * Runs after initView, so the adapter exists by the time results arrive through the observer.
     */
    override fun initData() {
        viewModel.getAchOtherListData(uid)
    }

    /**
     * 勋章点击事件
     * @param adapter  adapter
     * @param view View
     * @param position 点击位置
     */
    private fun onBadgeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rapid repeat taps are dropped before any report or navigation happens.
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        // The item can be null; its null id is then passed on to both the report and the detail
        // route.
        val item = mAdapter?.getItem(position)
        viewModel.reportItemClick(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            fromPageCode,
            fromPageId,
            fromAssId,
            position,
            item?.id
        )
        // Opens the badge detail page for the same target uid and the tapped badge id.
        val card = GoRouterHelper.build("/community/AchievementsDetailsActivity")
        card.withString("uid", uid)
        card.withString("badgeId", item?.id)
        card.withString("from_ass_id", fromAssId)
        GoRouterHelper.safeGo(card)
    }

    /**
     * 初始化主题
     */
    private fun initTabBar() {
        setTopBarStatusBarHeight()
        // A top bar colour of 0 keeps the bar transparent over the header artwork, matching the
        // OVERLAY style.
        setTopBarWithColor(0)
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, R.color.color_white_p_14)
        setToolBarImmersive()
    }

    /**
     * 加载成功
     */
    private fun onOtherAchievementLoaded(data: OtherAchievementBean) {
        binding.tvUserName.text = userName
        // The format string receives the earned count and the total count as strings, in that
        // order.
        binding.tvBadgeHad.text =
            String.format(
                getString(R.string.achievements_other_has_ach),
                data.badgeCount.toString(),
                data.totalBadgeCount.toString()
            )
        mBadges = data.badges
        // A null or empty badge list shows the empty view instead; the adapter's old list is not
        // cleared.
        if (mBadges?.isNotEmpty() == true) {
            mAdapter?.setList(mBadges)
        } else {
            setRecyclerViewEmptyViewNoData()
        }
    }

    /**
     * recyclerView 设置空Layout  正常空数据ui
     */
    private fun setRecyclerViewEmptyViewNoData() {
        // The empty view is inflated once and reused. Its container is widened to the screen width
        // minus 24dp.
        if (emptyViewNoData == null) {
            emptyViewNoData =
                LayoutInflater.from(AppContext.appContext).inflate(
                    R.layout.item_user_achievement_badge_empty,
                    mAdapter?.emptyLayout, false
                )
            emptyViewNoData?.findViewById<LinearLayout>(R.id.ll_container)
                ?.layoutParams?.width = (SizeHelper.getScreenWidth() - SizeHelper.dp2px(24f))
        }
        // A view that already has a parent cannot be added elsewhere, so it is detached first.
        // This happens by clearing all children of that parent before the adapter takes it.
        emptyViewNoData?.apply {
            (this.parent)?.run {
                (this as? ViewGroup)?.removeAllViews()
            }
            mAdapter?.setEmptyView(this)
        }
    }

    override  fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each lifecycle override brackets the super call with the monitoring agent's begin and end
     * hooks, keeping super in between.
     */
    override  fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override  fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * The current fields are copied back into the intent under the keys initParam reads, so that a
     * later initParam restores the same page.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        intent.putExtra("KEY_ACHIEVEMENT_UID", uid)
        intent.putExtra("from_ass_id", fromAssId)
        intent.putExtra("from_page_code", fromPageCode)
        intent.putExtra("from_page_id", fromPageId)
        intent.putExtra("KEY_ACHIEVEMENT_USER_NAME", userName)
        intent.putExtra("KEY_ACHIEVEMENT_BADGE_PIC_URL", badgePicUrl)
        intent.putExtra("KEY_ACHIEVEMENT_USER_LOGO_URL", userLogoUrl)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Page codes and page types are set before the exposure report, so the report uses this page's
     * codes. It runs on every resume, not only the first.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        val pageCode = ReportPageCode.PAGE_USER_OTHER_ACHIEVEMENT
        LogRegistryHelper.setPageCodes(pageCode,ReportArgsHelper)
        // The same page type is set for both the first and the current page.
        XReportParams.PagesParams.first_page_type = "F92"
        XReportParams.PagesParams.current_page_type = "F92"
        viewModel.reportExposure(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            ReportArgsHelper.first_page_id,
            ReportArgsHelper.current_page_id,
            fromPageCode,
            fromPageId,
            fromAssId
        )
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * gridpager适配横竖屏
     */
    private fun getOrUpdateGridLayoutManager(isEmptyView: Boolean? = false): WrapGridLayoutManager {
        // Used when there are no badges, so the empty view spans the full width. The decoration
        // keeps the parameters from the last grid build.
        if (isEmptyView == true) {
            return WrapGridLayoutManager(
                AppContext.appContext,
                1,
                HwRecyclerView.VERTICAL,
                false
            )
        }
        // Available width is the screen minus 48dp of side room, split into 100dp cells. For
        // example, a 1080px screen at density 3 gives 936 / 300 = 3 columns.
        val screenWidth = SizeHelper.getScreenWidth() - SizeHelper.dp2px(48f)
        val cellWidth = SizeHelper.dp2px(100f)
        val mColumnNum = screenWidth / cellWidth
        // Leftover width divided by the column count; with the numbers above, (936 − 900) / 3 =
        // 12px between columns.
        middleHorizontalSpacing = (screenWidth - mColumnNum * cellWidth) / mColumnNum
        gridCommonDecoration.initParam(
            middleHorizontalSpacing,
            0,
            0,
            0,
            mColumnNum
        )
        // Scrolling is vertical only.
        return WrapGridLayoutManager(
            AppContext.appContext,
            mColumnNum,
            HwRecyclerView.VERTICAL,
            false
        ).apply {
            setCanScrollVertically(true)
            setCanScrollHorizontally(false)
        }
    }

    //用于折叠屏 展开 折叠 切换的时，需要重新设置布局管理器
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The device info is refreshed first because the screen width used by the grid can change
        // when a foldable is opened or closed.
        super.onConfigurationChanged(newConfig)
        HonorDeviceUtils.initDevice(this);
        // Before any data arrives, mBadges is null, so this gives the one-column layout.
        binding.recyclerView.layoutManager =
            getOrUpdateGridLayoutManager(mBadges.isNullOrEmpty())
        // All items are rebound so that cells pick up the new column count and spacing.
        mAdapter?.notifyDataSetChanged()
    }

}
