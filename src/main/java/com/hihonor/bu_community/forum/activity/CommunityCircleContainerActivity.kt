/*
 * Hosts a single circle list fragment under a transparent, overlaying title bar and keeps the
 * reporting page codes in step with it. initParam records the page code and ass id that were
 * current on arrival, and onResume writes them back as the source before marking this screen as
 * forum details, so each return to the screen restores that attribution. onCreate keeps the saved
 * state so that loadFragment, reached through initData or a retry, adds the fragment only on a
 * fresh start. A Boolean event-bus flag recolors the title, back icon and status bar text, and
 * instrumentation hooks bracket the lifecycle, touch and key calls.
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
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment
import com.hihonor.bu_community.forum.viewmodel.circle.CommunityCircleContainerDataViewModel
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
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

@NBSInstrumented
class CommunityCircleContainerActivity : BaseCommunityActivity<CommunityCircleContainerDataViewModel, ActivityCircleContainerBinding>() {
    /**
     * Captured in initParam, before onResume overwrites the shared current page code, and replayed
     * as from_page_code on every resume.
     */
    private var from_page_code: String = ""
    private var from_ass_id: String = ""
    /**
     * Non-null only when the activity is being recreated. On recreation the fragment manager
     * restores the earlier fragment, so loadFragment checks this value to avoid adding a second
     * one.
     */
    private var savedInstanceState: Bundle? = null

    override fun getTitleType(): Int = 1

    override fun getLayoutId() = R.layout.activity_circle_container

    override fun getTopbarStyle() = BaseUIActivity.TOPBAR_STYLE.OVERLAY

    override fun supportLoadAndRetry() = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun initParam(): Boolean {
        ReportArgsHelper.run {
            this@CommunityCircleContainerActivity.from_page_code = current_page_code
            this@CommunityCircleContainerActivity.from_ass_id = this.ass_id
        }
        return super.initParam()
    }

    override fun initView() {
        // The top bar is made transparent with color 0 and padded by the status bar height, so the
        // content shows beneath it.
        setTopBarTransparent(true)
        setTopBarWithColor(0)
        setTopBarStatusBarHeight()
        if (ITitleShow.isGreaterOS9) {
            getLeftBtn()?.setBackgroundResource(R.drawable.select_pressed_white_p_85)
            getRightView()?.setBackgroundResource(R.drawable.select_pressed_white_p_85)
        }
        getMaskView()?.visibility = View.GONE
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // 处理悬浮头部颜色变化
        XEventBus.observe(this, "circle_title_color_event", false) { isDarkColor: Boolean ->
            switchTitleColor(isDarkColor)
        }
    }

    private fun switchTitleColor(isDarkColor: Boolean) {
        // Example: isDarkColor true gives white title text, the white icon tint and
        // statusBarDarkFont(false), which means light status bar icons over a dark header. False
        // gives the black variants and dark icons.
        val textColor = resources.getColor(if (isDarkColor) R.color.game_center_base_white else R.color.game_center_base_black)
        val iconColorId = if (isDarkColor) R.color.color_white_p_14 else R.color.color_black_p_11
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, iconColorId)
        setTitleTextColor(textColor)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(!isDarkColor)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    override fun initData() {
        loadFragment()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        initData()
    }

    private fun loadFragment() {
        // When the activity is recreated, nothing is added and showContentView is not called here,
        // because the restored fragment is already in place.
        if (savedInstanceState != null) return
        showContentView()

        supportFragmentManager.beginTransaction().apply {
            // A retry calls initData again, so this transaction first removes any earlier
            // CommunityCircleListFragment and then adds the new one, keeping only one list in the
            // container.
            val existingFragments = supportFragmentManager.fragments
            for (fragment in existingFragments) {
                if (fragment is CommunityCircleListFragment) {
                    remove(fragment)
                }
            }

            val fragment = CommunityCircleListFragment.getInstance(-1, null, false, false)
            add(R.id.fragment_container, fragment, "CommunityCircleListFragment")
            // Commits synchronously and tolerates running after the state has been saved, so the
            // fragment is attached before this method returns.
            commitNowAllowingStateLoss()
        }
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
		NBSAppInstrumentation.activityCreateBeginIns(this)       ;
        // Stored before super.onCreate so the value is already set for any base class setup that
        // follows.
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
		NBSAppInstrumentation.activityCreateEndIns()       ;
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The status bar height can differ after a configuration change such as rotation, so the
        // top bar padding is recomputed.
        setTopBarStatusBarHeight()
    }

    override fun onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this)       ;
        super.onResume()
        // Restores the page the user came from as the source, then sets both the first and current
        // page codes to forum details. Reports sent from this screen after each resume therefore
        // carry that attribution.
        ReportArgsHelper.apply {
            from_page_code = this@CommunityCircleContainerActivity.from_page_code
        }
        XReportParams.AssParams.from_ass_id = from_ass_id
        val pageCode = ReportPageCode.ForumDetails
        ReportArgsHelper.first_page_code = pageCode.code
        ReportArgsHelper.current_page_code = pageCode.code
		NBSAppInstrumentation.activityResumeEndIns()       ;
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the unread-count observers tied to this activity and the bus observer registered
        // for the exposure key.
        BadgeNumHelper.unreadMessageCenterCountLiveData.removeObservers(this)
        XEventBus.removeObserve("circle_exposure_event", this)
    }

    override fun setStatusBar() {
        // Dark mode picks light status bar and navigation icons, and light mode picks dark ones,
        // always over a transparent status bar.
        val darkMode = ImmersionBarHelper.isDarkMode(this)
        ImmersionBar
            .with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(!darkMode)
            .navigationBarDarkIcon(!darkMode)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)       ;
        return super.onKeyDown(keyCode, event)
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // After the base handling runs, the icon menu opens the message center route.
        GoRouterHelper.safeGo(GoRouterHelper.build("/bu_messagecenter/MsgCenterActivity"), this)
    }

    override fun onStart() {
		NBSAppInstrumentation.activityStartBeginIns(this)       ;
        super.onStart()
		NBSAppInstrumentation.activityStartEndIns()       ;
    }

    override fun onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart()
		NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onStop() {
		NBSAppInstrumentation.activityStop(this);
        super.onStop()
    }
}
