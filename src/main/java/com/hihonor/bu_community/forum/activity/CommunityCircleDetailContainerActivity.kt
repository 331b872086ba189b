/*
 * Hosts one CommunityCircleDetailsFragment for a forum, first looking up the forum id through the
 * view model when only an app id was passed. initData either loads the fragment at once or calls
 * getForumDetail; the forumIdLiveData observer then stores the id and calls loadFragment. The
 * saved state kept in onCreate makes loadFragment do nothing after recreation, so a second details
 * fragment is not added. initParam records the previous page's report codes, and onResume writes
 * them back with this page's code into the shared report state. The overlaid, transparent title
 * bar changes alpha with header scroll and changes color on "circle_title_color_event".
 */
package com.hihonor.bu_community.forum.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.hihonor.bu_community.R
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivityCircleContainerBinding
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment
import com.hihonor.bu_community.forum.viewmodel.circle.CommunityCircleContainerDataViewModel
import com.hihonor.bu_community.widget.listener.AppBarStateChangeListener
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.title.ITitleShow
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.annotation.Param
import kotlin.math.abs

@NBSInstrumented
class CommunityCircleDetailContainerActivity :
    BaseCommunityActivity<CommunityCircleContainerDataViewModel, ActivityCircleContainerBinding>() {

    /**
     * Filled from the "forumId" route parameter; an empty value means the id is not known yet.
     */
    @Param(name = "forumId")
    @JvmField
    var forumId = ""

    @Param(name = "apkId")
    @JvmField
    var apkId = ""

    @Param(name = "key_is_from_app_detail")
    @JvmField
    var isFromAppDetail: Boolean = false

    /**
     * Set in onCreate before super.onCreate runs; while it is non-null, loadFragment returns
     * without doing anything.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Captured in initParam from the shared report state and written back in onResume.
     */
    private var from_page_code = ""
    private var from_ass_id = ""

    override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        // Injects the route parameters again from the new intent's bundle, so forumId, apkId and
        // isFromAppDetail take the new values.
        `CommunityCircleDetailContainerActivity$$Param`.inject(this, bundle)
    }

    /**
     * getLayoutId
     *
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_circle_container
    }

    /**
     *initView
     */
    override fun initView() {
        setTopBarTransparent(true)
        setTopBarWithColor(0)
        setTopBarStatusBarHeight()
        if (ITitleShow.isGreaterOS9) {
            getTitleShow()?.setToolBarImmersive(true)
            getLeftBtn()?.setBackgroundResource(R.drawable.select_pressed_white_p_85)
            getRightView()?.setBackgroundResource(R.drawable.select_pressed_white_p_85)
        }
        setRightView(R.drawable.title_icsvg_public_toolbar_comments)
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    /**
     *initData
     */
    override fun initData() {
        // Loads directly when the forum id is known or there is no app id to look it up with; for
        // example, forumId "" with apkId "123" calls getForumDetail("123"), while both empty loads
        // the fragment with an empty id.
        if (forumId.isNotEmpty() || apkId.isEmpty()) {
            loadFragment()
        } else {
            viewModel.getForumDetail(apkId)
        }
    }

    /**
     * supportBlurTopAndBottomBar
     *
     * @return Boolean
     */
    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    /**
     * onTitleOffsetChanged
     *
     * @param state State
     * @param verticalOffset Int
     */
    fun onTitleOffsetChanged(
        imageHeight: Int,
        state: AppBarStateChangeListener.State?,
        offset: Float,
        verticalOffset: Int
    ) {
        // IDLE is a partly scrolled header: with imageHeight 400 and verticalOffset -100, text and
        // mask alpha become 0.25. EXPANDED hides both, and any other state, null included, shows
        // both fully.
        when (state) {
            AppBarStateChangeListener.State.IDLE -> {
                // Fade in proportionally to how far the header has scrolled, capped at fully opaque
                val alpha = (abs(verticalOffset / imageHeight.toFloat())).coerceAtMost(1f)
                setTitleMaskAlpha(alpha)
                setTitleTextAlpha(alpha)
            }

            AppBarStateChangeListener.State.EXPANDED -> {
                setTitleTextAlpha(0f)
                setTitleMaskAlpha(0f)
            }

            else -> {
                setTitleTextAlpha(1f)
                setTitleMaskAlpha(1f)
            }
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry repeats the same choice between loading the fragment and looking up the forum
        // id.
        initData()
    }

    private fun isCircleList(): Boolean {
        return false
    }

    /**
     * 启动CommunityCircleDetailsFragment
     */
    private fun loadFragment() {
        // After recreation the fragments from the saved state are kept, so nothing is added on top
        // of them.
        if (savedInstanceState != null) {
            return
        }
        showContentView()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragments = fragmentManager.fragments
        // Any CommunityCircleListFragment is removed in the same transaction that adds the details
        // fragment, so only the details fragment stays in the container.
        for (child in fragments) {
            if (child is CommunityCircleListFragment) {
                fragmentTransaction.remove(child)
            }
        }

        // The fragment's report parameters use the ForumDetails code as both the first and the
        // current page code.
        val reportPageParamBean = ReportPageParamBean().apply {
            val circleDetailCode = ReportPageCode.ForumDetails
            first_page_code = circleDetailCode.code
            current_page_code = circleDetailCode.code
        }
        val fragment =
            CommunityCircleDetailsFragment.getInstance(
                0,
                forumId,
                -1,
                true,
                true,
                isFromAppDetail = isFromAppDetail,
                reportPageParamBean
            )
        fragmentTransaction.add(
            R.id.fragment_container,
            fragment,
            "CommunityCircleDetailsFragment"
        )
        // Commits at once, not later, and does not throw if the activity state has already been
        // saved.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.forumIdLiveData.observe(this) {
            // A null id becomes an empty string before the fragment is loaded.
            this.forumId = it ?: ""
            loadFragment()
        }
        BadgeNumHelper.unreadMessageCenterCountLiveData
            .observe(this, { t -> setRightMessageNumber(t!!) })
        // Lets the fragment switch the title between a light and a dark look.
        XEventBus.observe(
            this,
            "circle_title_color_event", false
        ) { isDarkColor: Boolean ->
            switchTitleColor(isDarkColor)
        }
    }

    override fun setStatusBar() {
        val isDarkMode = ImmersionBarHelper.isDarkMode(this)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()             //设置状态栏透明
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(!isDarkMode)
            .navigationBarDarkIcon(!isDarkMode)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    /**
     * 更新状态栏主题色
     */
    private fun switchTitleColor(isDag: Boolean) {
        // isDag true gives white text, the white-tinted icons and a light status bar font; false
        // gives black text, the black-tinted icons and a dark font.
        val textColor = if (isDag)  resources.getColor(R.color.game_center_base_white) else resources.getColor(R.color.game_center_base_black)
        val iconColor = if (isDag) R.color.color_white_p_14 else R.color.color_black_p_11
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, iconColor)
        setTitleTextColor(textColor)
        setRightView(R.drawable.title_icsvg_public_toolbar_comments, iconColor)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(!isDag)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        //点击跳转到消息中心域
        GoRouterHelper.safeGo(
            GoRouterHelper.build("/bu_messagecenter/MsgCenterActivity"),
            this@CommunityCircleDetailContainerActivity
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销监听
        BadgeNumHelper.unreadMessageCenterCountLiveData.removeObservers(this)
        XEventBus.removeObserve("circle_exposure_event", this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The status bar height can change with the configuration, so the top bar is sized again.
        setTopBarStatusBarHeight()
    }

    override fun onResume() {
        // Each NBS begin and end call brackets the matching super call so the agent can time that
        // lifecycle step.
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Restores the source page captured in initParam, so coming back to this page reports the
        // same origin, then marks ForumDetails as both the first and the current page.
        ReportArgsHelper.from_page_code = from_page_code
        XReportParams.AssParams.from_ass_id = from_ass_id
        val circleDetailCode = ReportPageCode.ForumDetails
        ReportArgsHelper.first_page_code = circleDetailCode.code
        ReportArgsHelper.current_page_code = circleDetailCode.code
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun initParam(): Boolean {
        // Runs before onResume overwrites the shared codes, so these values describe the page that
        // opened this one.
        from_page_code = ReportArgsHelper.current_page_code
        from_ass_id = ReportArgsHelper.ass_id
        return super.initParam()
    }
    /**NBSInstrumented*/
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // Stored before super.onCreate so the recreation check in loadFragment already sees it
        // during the base class's setup.
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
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
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
