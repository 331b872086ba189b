/*
 * Manages the splash overlay on top of the main activity and two floating balls: an operation ball
 * and an NPS questionnaire ball. initView adds the splash fragment in a full-screen container, and
 * hideSplashFragment removes it. Removal happens at once when directHide is true; otherwise it
 * waits for onResume if the activity is not resumed. mIsHideSplash is shared state: float ball
 * display, bottom padding updates and repeat hides all check it, and it turns true only after the
 * splash is removed. LiveData observers from initLiveDataObserve feed showFloatLayout, the slide
 * animations and showNpsFloatLayout, which read the tab indices these observers record.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.fragment.app.Fragment
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.response.FloatOperationBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAppStartReportManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment
import com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashFragment
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.module.mine.MineFragment
import com.hihonor.gamecenter.push.PushNpsBean
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [XMainSplashProxyAbstractActivity] :  主页面生命周期代理类
 */
@NBSInstrumented
public abstract class XMainSplashProxyAbstractActivity : XMainBaseAbstractActivity() {

    /**
     * Holds -1 until topNavTabChangeLiveData first emits. It is compared with the default
     * second-level index in showFloatLayout and passed to getFragment for the NPS ball checks.
     */
    private var currentTopNavIndex = -1

    /**
     * Set true only after the splash fragment has been removed, and reset to false each time
     * initSplashFragment installs a new one.
     */
    var mIsHideSplash = false

    /**
     * Placed on ivFloatBallClose when the user closes the ball. showFloatLayout reads the tag, so
     * the ball stays hidden for as long as that view lives.
     */
    private val FLOAT_BALL_CLOSE_TAG: String = "float_ball_close_tag"

    /**
     * Set when a non-direct hide is requested while the activity is not resumed. onResume consumes
     * it once.
     */
    private var delayHideOnResumed = false

    override fun hideSplashFragment() {
        GCLog.i(
            "START_UP_PROCESS",
            "XMainSplashProxyAbstractActivity showMainContent hideSplashFragment() mIsHideSplash is: $mIsHideSplash"
        )
        // A repeat call after the splash is gone does nothing, so the deferred hide from onResume
        // cannot run twice.
        if (mIsHideSplash) {
            return
        }
        hideSplashFragment(false)
    }

    fun hideSplashFragment(directHide: Boolean) {
        // Only a direct hide refreshes the status bar first.
        if (directHide) {
            updateStatusBar()
        }
        GCLog.i(
            "START_UP_PROCESS",
            "XMainSplashProxyAbstractActivity showMainContent hideSplashFragment() directHide is: $directHide"
        )
        try {
            // If no container was ever created, nothing is removed and no event is posted.
            amsFragmentContainer?.let {
                // A non-direct hide while paused only records the request; the removal and the
                // follow-up work happen when onResume calls the no-argument overload.
                if (!directHide && !mResumed) {
                    delayHideOnResumed = true
                } else {
                    // commitNowAllowingStateLoss runs synchronously and tolerates a saved state,
                    // so the fragment is already gone when mIsHideSplash is set.
                    supportFragmentManager.beginTransaction()
                        .remove(it.getFragment<Fragment>())
                        .commitNowAllowingStateLoss()
                    // This must come before showFloatLayout, which returns early while
                    // mIsHideSplash is false.
                    mIsHideSplash = true
                    //隐藏启动页时再开启置灰
                    showWithGrayModel()
                    showFloatLayout()
                }
                // The event is posted even when removal was only deferred, so that path posts it
                // again when the removal later runs from onResume.
                XEventBus.post("event_message_hide_splash_page", true) // 发送启动页隐藏的EventBus
            }
        } catch (e: Throwable) {
            // Any Throwable is logged and swallowed; if it happens before the flag is set,
            // mIsHideSplash stays false.
            GCLog.e("BaseUIActivity", "hideSplashFragment ERROR:" + e.message)
        }
    }

    override fun onApplyWindowInsetsListener(view: View, insets: WindowInsetsCompat) {
        super.onApplyWindowInsetsListener(view, insets)
        // Each insets change re-pads the splash bottom bar to the current navigation bar height.
        changeBottomPadding()
    }

    /**
     * 动态改变底部padding
     */
    private fun changeBottomPadding() {
        // Once the splash is removed there is no bottom layout left to pad.
        if (mIsHideSplash) {
            return
        }
        // This is null when the container, its fragment, the fragment's view or R.id.bottom_layout
        // is missing, and then no padding is set.
        val layoutBottom =
            amsFragmentContainer?.getFragment<Fragment?>()?.view?.findViewById<View>(R.id.bottom_layout)
        val navHeight = getNavigationBarHeight()
        // Skips redundant padding. For example, navHeight 48 with paddingBottom 48 returns here,
        // while paddingBottom 0 is changed to 48 and the start, top and end padding are kept.
        if (layoutBottom != null && navHeight == layoutBottom.paddingBottom) {
            return
        }
        layoutBottom?.setPaddingRelative(
            layoutBottom.paddingStart,
            layoutBottom.paddingTop,
            layoutBottom.paddingEnd,
            navHeight
        )
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each emission reloads the image and replaces both click listeners, so the handlers
        // always capture the latest bean.
        viewModel.getFloatBallBeanLiveData().observe(this) { bean ->
            showFloatLayout()
            Glide.with(this)
                .load(bean?.loadFile)
                .into(binding.ivFloatBall)
            binding.cardFloatBallClose.setOnClickListener {
                closeFloatBall(bean, it)
            }
            binding.layoutFloatBall.setOnClickListener {
                jumpFloatBall(bean, it)
            }
        }
        mainShareViewModel.floatBallAnimModelLiveData.observe(this) {
            animateFloatBall(it)
        }
        mainShareViewModel.floatBallNpsAnimModelLiveData.observe(this) {
            animateFloatBallNps(it)
        }
        // A top tab change re-evaluates the operation ball and may hide the NPS ball.
        mainShareViewModel.topNavTabChangeLiveData.observe(this) {
            updateTopNavIndex(it)
        }

        // Whenever the mine page visibility changes, this tries to show the NPS ball.
        mainShareViewModel.mineFragmentVisibleLiveData.observe(this) {
            showNpsFloatLayout()
        }
    }

    private fun updateTopNavIndex(currentIndex: Int) {
        // The index is stored first because showFloatLayout and hideNpsFloatLayout both read it.
        currentTopNavIndex = currentIndex
        showFloatLayout()
        hideNpsFloatLayout()
    }

    private fun hideNpsFloatLayout() {
        val currentFragment = getFragment(currentTopNavIndex)
        // This only ever hides the ball; showing it is left to showNpsFloatLayout.
        if (currentFragment !is MineFragment) {
            binding.layoutFloatBallNps.visibility = View.GONE
        }
    }

    private fun closeFloatBall(bean: FloatOperationBean?, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        //记录关闭的操作
        binding.ivFloatBallClose.tag = FLOAT_BALL_CLOSE_TAG
        binding.layoutFloatBall.visibility = View.GONE
        // A close is reported to both report managers, with no app package and no pre-tracking
        // parameter.
        GCReportManager.reportFloatBallClick(
            bean!!.id,
            ReportClickType.FLOAT_BALL_CLOSE.code,
            first_page_code = ReportArgsHelper.first_page_code,
            current_page_code = ReportArgsHelper.current_page_code,
            app_package = null,
            trackingParameter = bean.channelInfo,
            material_tracking = bean.materialEventTracking,
            ex_item_report_info = bean.exItemReportInfo,
            trackingParameter_pre = null
        )
        XAppStartReportManager.reportFloatBallClick(
            bean.id,
            ReportClickType.FLOAT_BALL_CLOSE.code,
        )
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun jumpFloatBall(bean: FloatOperationBean?, v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // Builds a non-standard tracking parameter from the bean's channelInfo. The same object
        // goes to the deep link jump and to the report, so both carry identical tracking.
        val channelInstance = TrackingChannelHelper.generateNonStdTrackingParameter(
            reuseOriginChannelInfo = bean?.channelInfo
        )
        DeepLinkUtils.jumpH5orDeeplink(
            bean!!.linkUrl, bean.linkType,
            channelInfo = bean.channelInfo, originChannelInfo = channelInstance
        )
        GCReportManager.reportFloatBallClick(
            bean.id,
            ReportClickType.FLOAT_BALL_JUMP.code,
            first_page_code = ReportArgsHelper.first_page_code,
            current_page_code = ReportArgsHelper.current_page_code,
            app_package = DeepLinkUtils.getPackageName(bean.linkUrl),
            trackingParameter = bean.channelInfo,
            material_tracking = bean.materialEventTracking,
            ex_item_report_info = bean.exItemReportInfo,
            trackingParameter_pre = channelInstance
        )
        XAppStartReportManager.reportFloatBallClick(
            bean.id,
            ReportClickType.FLOAT_BALL_JUMP.code,
        )
        NBSActionInstrumentation.onClickEventExit()
    }

    protected fun showFloatLayout() {
        // Minors mode hides the ball synchronously and skips all exposure reporting.
        if (MinorsModeSetting.getMinorsMode()) {
            GCLog.i("minorsMode hide float ball")
            binding.layoutFloatBall.visibility = View.GONE
            return
        }
        // The LiveData value and the cached frame data are read on IO; visibility is then decided
        // on the main thread.
        appScope.launch(Dispatchers.IO) {
            val data = viewModel.getFloatBallBeanLiveData().value
            // The current visibility is left unchanged until the splash is hidden and float ball
            // data exists.
            if (!mIsHideSplash || data == null) {
                return@launch
            }
            // Takes the sub-menu of the first cached page; this may be null when there is no frame
            // data or no pages.
            val subMenu = MainPageCacheDataModel.loadFrameData()
                ?.pageList?.getOrNull(0)?.subMenu
            withContext(Dispatchers.Main) {
                // Re-checked after the thread switch, because initSplashFragment can reset the
                // flag in between.
                if (!mIsHideSplash) {
                    return@withContext
                }
                val closeTag = binding.ivFloatBallClose.tag as String?
                val isMainFragment = currentIndex == 0 &&
                    currentTopNavIndex == MainPageCacheDataModel.getSecondDefaultIndex(subMenu)
                if (!isMainFragment || closeTag == FLOAT_BALL_CLOSE_TAG) {
                    binding.layoutFloatBall.visibility = View.GONE
                } else if (binding.layoutFloatBall.visibility == View.GONE) {
                    binding.layoutFloatBall.visibility = View.VISIBLE
                    val channelInstance =
                        TrackingChannelHelper.generateNonStdTrackingParameter(
                            reuseOriginChannelInfo = data.channelInfo
                        )
                    GCReportManager.reportFloatBallExposure(
                        data.id,
                        first_page_code = ReportArgsHelper.first_page_code,
                        current_page_code = ReportArgsHelper.current_page_code,
                        app_package = DeepLinkUtils.getPackageName(data.linkUrl),
                        trackingParameter = data.channelInfo,
                        material_tracking = data.materialEventTracking,
                        ex_item_report_info = data.exItemReportInfo,
                        trackingParameter_pre = channelInstance
                    )
                    XAppStartReportManager.reportFloatBallExposure(
                        data.id,
                    )
                }
            }
        }
    }

    /**
     * Both ball animations share setAnimal and differ only in the layout they move.
     */
    private fun animateFloatBall(model: MainShareViewModel.AnimaModel) {
        val layoutFloatBall = binding.layoutFloatBall
        setAnimal(model, layoutFloatBall)
    }

    private fun animateFloatBallNps(model: MainShareViewModel.AnimaModel) {
        val layoutFloatBall = binding.layoutFloatBallNps
        setAnimal(model, layoutFloatBall)
    }

    private fun setAnimal(
        model: MainShareViewModel.AnimaModel,
        layoutFloatBall: ConstraintLayout
    ) {
        // The horizontal offset is the layout width minus the compat_width_height_24dp dimension,
        // negated under RTL. For example, width 180 px and dimension 72 px give 108 px, or -108 px
        // in RTL.
        val rtl = LayoutHelper.isRtl()
        var layoutWidth = layoutFloatBall.width -
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_24dp)
        layoutWidth = if (rtl) {
            -layoutWidth
        } else {
            layoutWidth
        }
        if (model == MainShareViewModel.AnimaModel.START) {
            // START slides the ball only from rest, so repeated START events while it is shifted
            // do not restart the animation.
            if (layoutFloatBall.translationX == 0f) {
                layoutFloatBall.animate()
                    .setDuration(250)
                    .translationX(layoutWidth.toFloat())
                    .start()
            }
        } else if (model == MainShareViewModel.AnimaModel.END) {
            // END always animates back to translationX 0 over 250 ms.
            layoutFloatBall.animate()
                .setDuration(250)
                .translationX(0f)
                .start()
        }
    }

    private fun showNpsFloatLayout() {
        // An already visible NPS ball is left as is, so images and listeners are not rebuilt.
        if (binding.layoutFloatBallNps.visibility == View.VISIBLE) {
            return
        }
        val npsDataStr =
            GcSPHelper.mNpsQuestionnaire // 从SP中读取json string
        // When parsing yields null, nothing is shown and the stored string is kept.
        val pushNpsBean = GsonUtil.fromJson(npsDataStr, PushNpsBean::class.java)
        if (pushNpsBean != null) {
            // 超过有效期 不展示并清空sp
            val msgTime = pushNpsBean.msgTime
            // A missing npsValidDay counts as 0. Otherwise the ball is shown while the time since
            // msgTime is below DateTimeUtils.dayToLong of that value, and the stored entry is
            // cleared once it is not.
            val npsValidDay = pushNpsBean.npsValidDay ?: 0
            if (System.currentTimeMillis() - msgTime < DateTimeUtils.dayToLong(npsValidDay)) {
                // Without an icon URL nothing is shown and the stored entry is kept.
                pushNpsBean.nspIconUrl?.let {
                    GlideHelper.getBitmap(
                        this,
                        it,
                        0,
                        0,
                        object : SimpleTarget<Bitmap>() {
                            // The image and both listeners are set only after the bitmap arrives.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                // icon下载完成 显示悬浮窗
                                binding.ivFloatBallNps.setImageBitmap(resource)
                                // The tab is checked at callback time because the load is
                                // asynchronous and the user may have left the mine page.
                                if (getFragment(currentTopNavIndex) is MineFragment) {
                                    binding.layoutFloatBallNps.visibility =
                                        View.VISIBLE
                                    pushNpsBean.npsUrl?.let { url ->
                                        GCReportManager.reportNpsFloatBallExposure(
                                            url = url,
                                            first_page_code = ReportArgsHelper.first_page_code
                                        )
                                    }
                                }
                                // 悬浮球关闭按钮和本体的点击事件
                                binding.cardFloatBallCloseNps.setOnClickListener { v ->
                                    NBSActionInstrumentation.onClickEventEnter(v)
                                    binding.layoutFloatBallNps.visibility = View.GONE // 隐藏悬浮窗
                                    // Clearing the stored string means the questionnaire is not
                                    // read from SP again.
                                    GcSPHelper.mNpsQuestionnaire = "" // 清空缓存
                                    pushNpsBean.npsUrl?.let { url ->
                                        GCReportManager.reportNpsFloatBallClick(
                                            url = url,
                                            operation_type = ReportClickType.FLOAT_BALL_CLOSE.code,
                                            first_page_code = ReportArgsHelper.first_page_code
                                        )
                                    }
                                    NBSActionInstrumentation.onClickEventExit()
                                }
                                binding.layoutFloatBallNps.setOnClickListener { view ->
                                    NBSActionInstrumentation.onClickEventEnter(view)
                                    DeepLinkUtils.jumpH5orDeeplink(
                                        linkUrl = pushNpsBean.npsUrl
                                    )
                                    // 点击悬浮球以后隐藏
                                    binding.layoutFloatBallNps.visibility = View.GONE
                                    // 清空缓存，这个悬浮球只显示一次。
                                    GcSPHelper.mNpsQuestionnaire = ""
                                    pushNpsBean.npsUrl?.let { url ->
                                        GCReportManager.reportNpsFloatBallClick(
                                            url = url,
                                            operation_type = ReportClickType.FLOAT_BALL_JUMP.code,
                                            first_page_code = ReportArgsHelper.first_page_code
                                        )
                                    }
                                    NBSActionInstrumentation.onClickEventExit()
                                }
                            }
                        }
                    )
                }
            } else {
                // The entry is expired, so it is cleared without showing anything.
                GcSPHelper.mNpsQuestionnaire = ""
            }
        }
    }

    private fun applyBottomPadding(rootView: View) {
        // Unlike changeBottomPadding, this pads without comparing to the current value. It is used
        // once, when the splash view is created.
        val layoutBottom = rootView.findViewById<View>(R.id.bottom_layout)
        layoutBottom?.setPaddingRelative(
            layoutBottom.paddingStart,
            layoutBottom.paddingTop,
            layoutBottom.paddingEnd,
            getNavigationBarHeight()
        )
    }

    override fun agreeAgreePrivacy() {
        // Agreeing to privacy hides the splash directly, even when not resumed, before the base
        // handling runs.
        hideSplashFragment(true)
        super.agreeAgreePrivacy()
    }

    override fun initData() {
        super.initData()
        // Runs after the base data init; the float ball LiveData used in initLiveDataObserve is
        // read from this view model.
        viewModel.initFloatBallView()
    }

    override fun initView() {
        super.initView()
        initSplashFragment()
    }

    open fun initSplashFragment() {
        // The full-screen container gets the fixed id R.id.ams_fragment so the transaction below
        // can target it.
        val fragmentContainerView = FragmentContainerView(this)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        fragmentContainerView.id = R.id.ams_fragment
        // Added last to android.R.id.content, so it sits above the activity's own layout.
        findViewById<ViewGroup>(android.R.id.content)?.addView(
            fragmentContainerView,
            lp
        )
        // hideSplashFragment and changeBottomPadding locate the splash through this field.
        amsFragmentContainer = fragmentContainerView
        try {
            val fragment = supportFragmentManager
            val fragmentToAdd: BaseUIFragment<*, *> =
                if (AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)) {
                    GCLog.i(
                        "START_UP_PROCESS",
                        "XMainSplashProxyAbstractActivity initView() SplashFragment() create."
                    )
                    SplashFragment().setAmsControl(this)
                } else {
                    GCLog.i(
                        "START_UP_PROCESS",
                        "XMainSplashProxyAbstractActivity initView() OverseaSplashFragment() create."
                    )
                    OverseaSplashFragment().setAmsControl(this)
                }
            fragment.beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.ams_fragment, fragmentToAdd).apply {
                    // If the state is already saved, the commit runs synchronously; otherwise it
                    // is queued. Both forms allow state loss.
                    if (fragment.isStateSaved) {
                        commitNowAllowingStateLoss()
                    } else {
                        commitAllowingStateLoss()
                    }
                }
            // Reset so that later hides, padding updates and float ball checks treat the new
            // splash as present.
            mIsHideSplash = false
            // 启动页视图创建后为底部布局留出导航栏高度
            fragmentToAdd.setCreateView { view ->
                applyBottomPadding(view)
                view
            }
        } catch (e: Throwable) {
            // A failure is only logged; the empty container stays attached and mIsHideSplash may
            // remain false.
            GCLog.e("BaseUIActivity", "XMainActivity initView splash fragment commit error: " + e.message)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the hide so that the deferred removal runs only once.
        if (delayHideOnResumed) {
            delayHideOnResumed = false
            hideSplashFragment()
        }
    }

    fun showWithGrayModel() {
        // Gray mode is applied to the decor view only from hideSplashFragment, once the splash has
        // been removed.
        if (GrayManager.getInstance().isGrayModel()) {
            GrayManager
                .getInstance().setLayerGrayType(window.decorView)
        }
    }
}
