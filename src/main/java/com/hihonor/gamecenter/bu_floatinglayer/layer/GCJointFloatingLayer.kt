/*
 * Runs a game overlay through WindowManager: a narrow side bar, on the left or right as
 * GcConstant.floatSideBarPosition selects, that slides out a panel holding a stack of pages. The
 * pkgName constructor calls initWindow, which sets window parameters, inflates and attaches the
 * root view, binds touch listeners and creates the page stack. Taps or slides on the bar go
 * through clickOrScrollFloatingBar, which loads the home page or slides the panel out; touches
 * outside the panel, or slides on it, collapse it again. Lifecycle callbacks detach and re-attach
 * the root view, guarded by mIsRootViewExist and mLifecycle, and orientation changes go through
 * MyHandler to resize the panel and redraw the bar.
 */
package com.hihonor.gamecenter.bu_floatinglayer.layer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.FloatingLayerReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_floatinglayer.R
import com.hihonor.gamecenter.bu_floatinglayer.layout.FloatingBarLayout
import com.hihonor.gamecenter.bu_floatinglayer.layout.FloatingWindowLayout
import com.hihonor.gamecenter.bu_floatinglayer.page.BaseFloatingPage
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingHomePage
import com.hihonor.gamecenter.bu_floatinglayer.report.XFloatingLayerReportManager
import com.hihonor.gamecenter.bu_floatinglayer.toast.FloatingToastHelper
import com.hihonor.gamecenter.bu_floatinglayer.util.FloatingLayerConstant
import com.hihonor.gamecenter.bu_floatinglayer.util.FloatingLayerSPHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.picture.lib.thread.PictureThreadUtils
import java.lang.ref.WeakReference

/**
 * Only the pkgName constructor builds the window; the no-argument one leaves every view field
 * null.
 */
class GCJointFloatingLayer : BaseFloatingLayer<FloatingLayerViewModel> {

    companion object {
        private const val TAG = "GCJointFloatingLayer"

        /**
         * What MyHandler handles: resize the panel for the current orientation, then redraw the
         * bar.
         */
        private const val MSG_DATA = 1001
    }

    // 浮球控件
    private var mFloatingBar: ImageView? = null
    /**
     * Right-side counterparts of the bar views. Positions 3 and above use the right views, lower
     * positions the left ones, so only one pair is ever shown or hidden.
     */
    private var mFloatingBarRight: ImageView? = null

    //浮球布局
    private var mFloatingBarLayout: FloatingBarLayout? = null
    private var mFloatingBarLayoutRight: FloatingBarLayout? = null

    // 窗口管理器
    private var mWindowManager: WindowManager? = null

    //浮窗页面布局
    private var mFloatingWindow: FrameLayout? = null

    //浮窗 父布局
    private var mFloatingWindowLayout: FloatingWindowLayout? = null

    //浮窗 父布局的Param
    private var mFloatingWindowParams: WindowManager.LayoutParams? = null

    //浮窗页面容器
    private var mFloatingPageList: MutableList<BaseFloatingPage<*, *>>? = null

    //动态加载布局 服务
    private var mLayoutInflater: LayoutInflater? = null

    //浮窗 View
    private var mFloatingWindowView: View? = null

    //初始化悬浮球X坐标
    private var mInitializedFloatingBallX: Int = 0

    //初始化悬浮球Y坐标
    private var mInitializedFloatingBallY: Int = 0

    //初始化窗口X坐标
    private var mInitializedFloatingWindowX: Int = 0

    //初始化窗口Y坐标
    private var mInitializedFloatingWindowY: Int = 0

    //目标窗口X坐标
    private var mTargetFloatingWindowX: Int = 0

    //目标窗口Y坐标
    private var mTargetFloatingWindowY: Int = 0

    //根View是否存在
    private var mIsRootViewExist = false

    /**
     * Holds whatever string syncLifecycle last passed in. removeLayer and resumeFloatingLayer
     * compare it with "LIFECYCLE_RESUME" to decide whether to detach or re-attach.
     */
    private var mLifecycle = ""

    //是否加载页面
    private var mIsLoadFloatingWindow = false

    //活动对话框是否展示
    private var mIsActivityDialogShowing = false

    //Toast显示管理器
    private var mFloatingToastHelper: FloatingToastHelper? = null

    /**
     * translationX pixel offsets for the panel. It slides between the collapse value (-540 on the
     * left, +540 on the right, so it sits off screen) and the release value, which starts at 0.
     */
    private var leftAnimationReleasePosition = 0.0f

    private val leftAnimationCollapsePosition = -540f

    private var rightAnimationReleasePosition = 0.0f

    private val rightAnimationCollapsePosition = 540f

    /**
     * True while the panel is slid out. releaseWindow sets it, collapseWindow clears it, and each
     * returns early when the flag is already in the state it would set.
     */
    private var isFloatingWindowScrolledOut = false

    /**
     * Largest screen heights seen so far in portrait and landscape. drawFloatBar uses them to
     * decide when to update curMaxHeight.
     */
    private var portMaxHeight = 0

    private var landMaxHeight = 0

    /**
     * Height used to place the bar vertically in drawFloatBar: either a stored config's height or
     * a tracked maximum.
     */
    private var curMaxHeight = 0



    /**
     * Created eagerly. loadScreenOrientation makes a new one if this field is ever null.
     */
    private var mMyHandler: MyHandler? = MyHandler(this)

    constructor(): super()

    /**
     * gamePkgName must be set before initWindow, because initParam copies it into the report
     * parameters.
     */
    constructor(pkgName: String) : this() {
        GCLog.d(TAG, "constructor position -> ${GcConstant.floatSideBarPosition}")
        viewModel.gamePkgName = pkgName
        initWindow()
    }



    override fun createViewModel(): FloatingLayerViewModel {
        return FloatingLayerViewModel(Application())
    }

    private fun clearAllPage() {
        mFloatingPageList?.forEach {
            it.onDestroy()
        }
        mFloatingPageList?.clear()
        mFloatingPageList = null
    }

    /**
     * Does nothing while an activity dialog is showing. Once UDID use is agreed, the first call
     * loads the home page; later calls slide the panel out. Without agreement it only opens the
     * agreement page by deep link.
     */
    private fun clickOrScrollFloatingBar() {
        GCLog.i(TAG, "clickOrScrollFloatingBar, mIsActivityDialogShowing=$mIsActivityDialogShowing, mIsLoadFloatingWindow=$mIsLoadFloatingWindow")
        if(!mIsActivityDialogShowing){
            val isAgreed: Boolean = BootController.amsServiceContext.isUdidAgreed()
            GCLog.i(TAG, "clickOrScrollFloatingBar, isAgreed=$isAgreed")
            if (isAgreed) {
                if (mIsLoadFloatingWindow) {
                    releaseWindow()
                }else{
                    loadAndShowFloatingWindow()
                }
            }else{
                DeepLinkUtils.deeplinkJumpInPIP(FloatingLayerConstant.DeepLink.LINK_AGREEMENT_ACTIVITY)
            }
        }
    }

    /**
     * Copies the game package into both report parameter holders so later reports carry it.
     */
    private fun initReportParams() {
        FloatingLayerReportArgsHelper.launch_package = viewModel.gamePkgName
        XReportParams.FloatingLayerParams.launch_package = viewModel.gamePkgName
    }

    /**
     * Builds the root view's overlay parameters, which initView and resumeFloatingLayer use for
     * addView. TYPE_APPLICATION_OVERLAY needs the draw-over-apps permission. FLAG_NOT_FOCUSABLE
     * keeps input focus with the game, and FLAG_NOT_TOUCH_MODAL lets touches outside the window
     * reach the game.
     */
    private fun initWindowParams() {
        // 初始化窗口参数
        mFloatingWindowParams = WindowManager.LayoutParams().apply {
            // 设置窗口类型为系统级窗口, 生效
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            // 设置窗口参数
            flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // 设置窗口显示格式
            format = PixelFormat.TRANSPARENT

            GCLog.i(TAG,"floatSideBarPosition -> ${GcConstant.floatSideBarPosition}")

            // 设置窗口宽高
            if(GcConstant.floatSideBarPosition < 3) {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.LEFT or Gravity.TOP
            }else{
                // On the right, the window starts as a 16dp strip pinned to the right edge, so it
                // covers only the bar. releaseWindow widens it and collapseWindow narrows it back.
                width = SizeHelper.dp2px(16f)
                gravity = Gravity.RIGHT or Gravity.TOP
            }
            height = WindowManager.LayoutParams.MATCH_PARENT
            // 设置窗口位置
            // 浮窗的x坐标
            x = mInitializedFloatingWindowX
            // 浮窗的y坐标
            y = mInitializedFloatingWindowY

        }
    }

    /**
     * Refreshes account data on the IO dispatcher, and only when a user is logged in.
     */
    private fun requestData() {
        asyncOnIO {
            if (GcAccountManager.isUserLogin()) {
                GcAccountManager.requestAccount()
                GCLog.d(TAG, "requestAccount")
            }
        }
    }

    /**
     * Only the last page in the list, the top of the stack, gets onResume. An empty or null list
     * is a no-op, and failures are only logged.
     */
    private fun resumeTopFloatingPage() {
        runCatching {
            mFloatingPageList?.let {
                val size: Int = it.size
                if (size > 0) {
                    it[size - 1].onResume()
                }
            }
        }.onFailure {
            GCLog.e(TAG, "resumePage fail")
        }
    }

    /**
     * Pushes a page view on top of the panel's children. removeTopPageView pops from the same end.
     */
    fun addView(view: View) {
        runCatching {
            mFloatingWindow?.addView(view)
        }.onFailure {
            GCLog.e(TAG, it.message)
        }
    }

    /**
     * Pops the top page's view, then the page itself, then resumes whichever page is now on top.
     * The order keeps the view stack and the page list in step.
     */
    fun back() {
        removeTopPageView()
        removeTopPage()
        resumeTopFloatingPage()
    }

    fun checkHasAllowFloatingLayerShow(): Boolean {
        return GcSPHelper.gcFloatSwitch
    }

    /**
     * Runs on the UI thread. It removes the root view before the fields are nulled, because
     * removeLayer returns early when mWindowManager or mFloatingWindowView is null.
     */
    fun clearFloatingLayer() {
        PictureThreadUtils.runOnUiThread {
            GCLog.d(TAG, "clearFloatingLayer")
            if (mFloatingToastHelper != null) {
                mFloatingToastHelper?.clear()
                mFloatingToastHelper = null
            }
            if (mWindowManager != null) {
                removeLayer()
            }
            mFloatingWindow = null
            mLayoutInflater = null
            mFloatingWindowLayout = null
            mFloatingWindowView = null
            mFloatingBarLayout = null
            mFloatingBarLayoutRight = null
            mWindowManager = null
        }
    }

    /**
     * Slides the panel back off screen, from the release to the collapse offset over 300 ms. It
     * returns at once if the panel is not slid out, or if the window manager or parameters are
     * missing.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun collapseWindow() {
        if(!isFloatingWindowScrolledOut){
            return
        }
        if (mWindowManager != null && mFloatingWindowParams != null) {
            val animationReleasePosition: Float
            val animationCollapsePosition: Float
            if(GcConstant.floatSideBarPosition < 3) {
                animationReleasePosition = leftAnimationReleasePosition
                animationCollapsePosition = leftAnimationCollapsePosition
            }else{
                animationReleasePosition = rightAnimationReleasePosition
                animationCollapsePosition = rightAnimationCollapsePosition
            }
            GCLog.i(TAG, "animationReleasePosition=$animationReleasePosition, animationCollapsePosition=$animationCollapsePosition")

            // On the left the panel's translationX goes from 0 to -540, so it moves left out of
            // view. On the right it goes from 0 to +540.
            val animator = ObjectAnimator.ofFloat(mFloatingWindow, "translationX", animationReleasePosition,
                animationCollapsePosition
            )
            animator.duration = 300
            animator.start()

            // On the right, the root window shrinks back to the 16dp bar strip so it stops
            // covering the game.
            if(GcConstant.floatSideBarPosition >= 3) {
                val layoutParams = mFloatingWindowView?.layoutParams
                layoutParams?.width = SizeHelper.dp2px(16f)
                mWindowManager?.updateViewLayout(mFloatingWindowView, layoutParams)
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Once the slide ends, the panel is hidden and the bar comes back.
                override fun onAnimationEnd(animation: Animator) {
                    mFloatingWindow?.visibility = View.GONE
                    showFloatBar()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            runCatching {
                animator.duration = 300
                animator.start()
            }.onFailure {
                GCLog.e(TAG, "" + it.message)

            }
            // Cleared right away, not when the animation ends, so a new release is allowed while
            // the collapse is still running.
            isFloatingWindowScrolledOut = false
        }
    }

    /**
     * Places the bar for the current screen. It picks a screen size and orientation, updates
     * curMaxHeight, anchors the left or right bar layout to its parent edge, sets the bar's
     * translation by position, and then shows it. MyHandler calls this after every orientation
     * resize.
     */
    fun drawFloatBar(){
        var screenWidth = SizeHelper.getScreenWidth()
        var screenHeight = SizeHelper.getScreenHeight()
        var orientation = AppContext.appContext.resources.configuration.orientation

        GCLog.i(TAG, "drawFloatBar -> ,screenWidth -> $screenWidth ,screenHeight -> $screenHeight ，orientation -> $orientation")

        val floatConfig = FloatingLayerSPHelper.floatConfig
        GCLog.i(TAG, "drawFloatBar floatConfig  -> $floatConfig")

        // A stored config with a positive orientation overrides the measured values. Its positive
        // width and height replace the measured ones, and curMaxHeight is taken from it directly.
        if(floatConfig != null &&  floatConfig.orientation > 0){
            screenWidth = if(floatConfig.screenWidth > 0) floatConfig.screenWidth else screenWidth
            screenHeight = if(floatConfig.screenHeight > 0) floatConfig.screenHeight else screenHeight
            orientation = if(floatConfig.orientation > 0) floatConfig.orientation else orientation
            curMaxHeight = screenHeight
        }else{
            when(orientation){
                Configuration.ORIENTATION_PORTRAIT -> {
                    GCLog.i(TAG, "ORIENTATION_PORTRAIT portMaxHeight -> $portMaxHeight,landMaxHeight -> $landMaxHeight,curMaxHeight -> $curMaxHeight,screenHeight -> $screenHeight")
                    // curMaxHeight is updated only when the height reaches the largest seen for
                    // this orientation; otherwise it keeps its previous value. Example: portrait
                    // 2400 sets both to 2400, then landscape 1080 sets curMaxHeight to 1080.
                    if(screenHeight >= portMaxHeight){
                        curMaxHeight = screenHeight.also { portMaxHeight = it }
                    }
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    GCLog.i(TAG, "ORIENTATION_LANDSCAPE portMaxHeight -> $portMaxHeight,landMaxHeight -> $landMaxHeight,curMaxHeight -> $curMaxHeight,screenHeight -> $screenHeight")
                    if(screenHeight >= landMaxHeight){
                        curMaxHeight = screenHeight.also { landMaxHeight = it }
                    }
                }
            }
        }
        GCLog.i(TAG, "portMaxHeight -> $portMaxHeight,landMaxHeight -> $landMaxHeight,curMaxHeight -> $curMaxHeight,screenHeight -> $screenHeight")

        // All in pixels: the bar's height and width, and a top offset that position 1 and position
        // 4 subtract.
        val floatHeight = SizeHelper.dp2px(100f)
        val floatWidth = SizeHelper.dp2px(16f)
        val mFloatingBarMarginTop = SizeHelper.dp2px(56f)
        GCLog.i(TAG, "initWindowParams orientation -> $orientation, screenWidth -> $screenWidth,screenHeight -> $screenHeight,floatHeight -> $floatHeight,floatWidth -> $floatWidth,mFloatingBarMarginTop -> $mFloatingBarMarginTop")

        runCatching {
            // Anchors the active bar to its parent edge. The right image is also shifted 8dp
            // toward the edge. Cast failures are swallowed by runCatching.
            if(mFloatingBarLayout?.layoutParams != null){
                if(GcConstant.floatSideBarPosition < 3) {
                    val layoutParams = mFloatingBarLayout?.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                    mFloatingBarLayout?.layoutParams = layoutParams
                }else{
                    val layoutParams = mFloatingBarLayoutRight?.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                    mFloatingBarRight?.translationX = SizeHelper.dp2px(8f).toFloat()
                    mFloatingBarLayoutRight?.layoutParams = layoutParams
                }
            }
        }

        // Positions 0 and 3 use the stored initial ball Y. Positions 1 and 4 centre the bar
        // vertically, then lift it by the top offset. Positions 2 and 5 put it two bar heights
        // above the bottom.
        when (GcConstant.floatSideBarPosition) {
            0 -> {
                mFloatingBarLayout?.translationX = mInitializedFloatingBallX.toFloat()
                mFloatingBarLayout?.translationY = mInitializedFloatingBallY.toFloat()
            }
            1 -> {
                mFloatingBarLayout?.translationX = mInitializedFloatingBallX.toFloat()
                // Example at 3 px per dp with curMaxHeight 2400: (2400 - 300) / 2 - 168 = 882.
                mFloatingBarLayout?.translationY = (curMaxHeight - floatHeight) / 2f - mFloatingBarMarginTop
            }
            2 -> {
                mFloatingBarLayout?.translationX = mInitializedFloatingBallX.toFloat()
                // Example at 3 px per dp with curMaxHeight 2400: (2400 - 300) - 300 = 1800.
                mFloatingBarLayout?.translationY = ( curMaxHeight - floatHeight).toFloat() - floatHeight
            }
            3 -> {
                mFloatingBarLayoutRight?.translationX = mInitializedFloatingBallX.toFloat()
                mFloatingBarLayoutRight?.translationY = mInitializedFloatingBallY.toFloat()
            }
            4 -> {
                mFloatingBarLayoutRight?.translationX = mInitializedFloatingBallX.toFloat()
                mFloatingBarLayoutRight?.translationY = (curMaxHeight - floatHeight) / 2f - mFloatingBarMarginTop
            }
            5 -> {
                mFloatingBarLayoutRight?.translationX = mInitializedFloatingBallX.toFloat()
                mFloatingBarLayoutRight?.translationY = ( curMaxHeight - floatHeight).toFloat() - floatHeight
            }
        }
        // Makes the bar visible again after MyHandler hid it during an orientation change.
        showFloatBar()
        val width = mFloatingBarLayout?.translationX
        val height = mFloatingBarLayout?.translationY

        GCLog.d(TAG,"initWindowParams orientation -> $orientation  ;;mFloatingBarLayoutmFloatingBarLayout? w -> ${width} ,h -> ${height}")
    }

    /**
     * Pushes the page onto the list and its view onto the panel, then resumes the new top. A page
     * visit is reported only if the panel is already slid out; releaseWindow reports otherwise.
     * The page is not added to the list before initData has created it.
     */
    fun <P : BaseFloatingPage<*, *>> goToPage(page: P) {
        mFloatingPageList?.add(page)
        val layout = page.getPageView()
        layout?.let {
            addView(layout)
        }
        resumeTopFloatingPage()
        if(isFloatingWindowScrolledOut){
            XFloatingLayerReportManager.reportPageVisit()
        }
    }

    /**
     * Hides only the bar for the current side.
     */
    fun hideFloatBar() {
        if(GcConstant.floatSideBarPosition < 3) {
            mFloatingBarLayout?.visibility = View.GONE
        }else{
            mFloatingBarLayoutRight?.visibility = View.GONE
        }
    }

    /**
     * Must run before any goToPage, or pages are not kept in the list.
     */
    override fun initData() {
        mFloatingPageList = mutableListOf()
    }

    /**
     * Binds the listeners to the views that initView looked up, so it has to run after initView.
     * Taps and slides on both bars lead to the same handler.
     */
    override fun initObserve() {
        GCLog.d(TAG, "initObserve")
        //FloatingToolBar 点击事件监听
        mFloatingBar?.setOnClickListener {
            clickOrScrollFloatingBar()
        }

        mFloatingBarLayout?.setFloatingBarTouchListener(object : FloatingBarLayout.FloatingBarTouchListener {
                override fun onTouchSlide() {
                    clickOrScrollFloatingBar()
                }
            }
        )

        mFloatingBarRight?.setOnClickListener {
            clickOrScrollFloatingBar()
        }

        mFloatingBarLayoutRight?.setFloatingBarTouchListener(object : FloatingBarLayout.FloatingBarTouchListener {
            override fun onTouchSlide() {
                clickOrScrollFloatingBar()

            }
        }
        )

        //FloatingToolWindow 触摸事件监听
        mFloatingWindowLayout?.setFloatingWindowTouchListener(
            object : FloatingWindowLayout.FloatingWindowTouchListener {
                // A touch outside the panel, or a slide on it, collapses the panel. Inside up and
                // down touches are only logged.
                override fun onTouchOutSide() {
                    GCLog.d(TAG, "onTouchOutSide")
                    collapseWindow()
                }

                override fun onTouchInsideUp() {
                    GCLog.d(TAG, "onTouchInsideUp")
                }

                override fun onTouchInsideDown() {
                    GCLog.d(TAG, "onTouchInsideDown")
                }

                override fun onTouchSlide() {
                    GCLog.d(TAG, "onTouchSlide")
                    collapseWindow()
                }
            }
        )


        mFloatingWindowLayout?.setFloatingWindowOrientationChangeListener(
            object : FloatingWindowLayout.FloatingWindowOrientationChange {
                // A stored config with a positive orientation pins the layout, so these changes
                // are ignored. Otherwise, including when there is no config, the resize is queued
                // through the handler.
                override fun onOrientationChange(orientation: Int) {
                    GCLog.i(TAG, "mFloatingWindowLayout orientation -> $orientation")
                    val floatConfig = FloatingLayerSPHelper.floatConfig
                    floatConfig?.let {
                        if(it.orientation > 0){
                            GCLog.i(TAG, "onOrientationChange is not need")
                            return
                        }else{
                            GCLog.i(TAG, "onOrientationChange is normal")
                            loadScreenOrientation()
                        }
                    } ?: run {
                        GCLog.i(TAG, "onOrientationChange FloatingLayerSPHelper.floatConfig is null")
                        loadScreenOrientation()
                    }
                }
            }
        )
    }

    /**
     * Must come before initView, which attaches the root view with mFloatingWindowParams.
     */
    override fun initParam() {
        initReportParams()
        initWindowParams()
    }

    /**
     * Inflates the root layout and looks up the panel, the left and right bars and their images;
     * the panel starts hidden. It then places the bar, sets a gesture exclusion area, and attaches
     * the root view unless it is already attached or the host app is in the foreground.
     */
    override fun initView() {
        GCLog.d(TAG, "initView")
        mWindowManager =
            AppContext.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mLayoutInflater = LayoutInflater.from(AppContext.appContext)
        mFloatingWindowView = mLayoutInflater?.inflate(R.layout.gc_joint_floating_window, null)
        mFloatingWindowLayout = mFloatingWindowView?.findViewById(R.id.ll_floating_content)
        mFloatingWindow = mFloatingWindowView?.findViewById(R.id.fl_floating_content)
        mFloatingWindow?.visibility = View.GONE
        mFloatingBarLayout = mFloatingWindowView?.findViewById(R.id.ll_floating_bar)
        mFloatingBar = mFloatingWindowView?.findViewById(R.id.iv_toolbar)
        mFloatingBarLayoutRight = mFloatingWindowView?.findViewById(R.id.ll_floating_bar_right)
        mFloatingBarRight = mFloatingWindowView?.findViewById(R.id.iv_toolbar_right)

        if (checkHasAllowFloatingLayerShow()) {
            showFloatBar()
        }
        drawFloatBar()

        // Keeps system edge gestures from taking swipes on the left bar. At 3 px per dp this is
        // Rect(0, 120, 96, 420).
        val rects = arrayListOf<Rect>()
        val top = SizeHelper.dp2px(40f)
        val right = SizeHelper.dp2px(32f)
        val bottom = SizeHelper.dp2px(140f)
        rects.add(Rect(0,top, right,bottom))
        mFloatingBarLayout?.systemGestureExclusionRects = rects
        if (mWindowManager != null) {
            if (mIsRootViewExist) {
                return
            }
            val isAppOnForeground = ProcessHelper.isAppOnForeground(AppContext.appContext)
            // In the foreground, onResume attaches the view instead. This return also skips the
            // orientation setRect below.
            if (isAppOnForeground) {
                //当游戏在前台时，根据生命周期控制窗口的显示与隐藏，在游戏不死亡的情况下，onPause的时候执行了removeView, onResume的时候执行addView
                return
            } else {
                PictureThreadUtils.runOnUiThread {
                    runCatching {
                        mWindowManager?.addView(mFloatingWindowView, mFloatingWindowParams)
                        mIsRootViewExist = true
                    }.onFailure {
                        GCLog.e(TAG, "init view error: ${it.message}")
                    }
                }
            }
        }

        // Portrait uses the same setRect pair as updateParamInPortrait. Landscape passes the full
        // screen height.
        val orientation = AppContext.appContext.resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> mFloatingWindowLayout?.setRect(
                SizeHelper.dp2px(286f),
                SizeHelper.dp2px(376f)
            )
            Configuration.ORIENTATION_LANDSCAPE -> mFloatingWindowLayout?.setRect(
                SizeHelper.dp2px(302f),
                SizeHelper.getScreenHeight(AppContext.appContext)
            )
        }
    }

    /**
     * Order matters: parameters before the attach in initView, views before listeners, and the
     * page list before any page is pushed.
     */
    fun initWindow() {
        initParam()
        initView()
        initObserve()
        initData()
    }

    /**
     * Shows the bar, then pushes the home page only once. The flag is set inside the UI-thread
     * runnable, so two quick calls before it runs can both pass the check. The panel's visibility
     * is not changed here.
     */
    fun loadAndShowFloatingWindow() {
        showFloatBar()
        if (mIsLoadFloatingWindow) {
            return
        }
        runCatching {
            requestData()
            PictureThreadUtils.runOnUiThread {
                goToPage(FloatingHomePage(this, viewModel))
                mIsLoadFloatingWindow = true
            }
        }.onFailure {
            GCLog.e(TAG, "Floating window show error: ${it.message}")
        }
    }

    /**
     * Queues MSG_DATA so the resize and redraw run on the main looper. It recreates the handler if
     * the field is null.
     */
    fun loadScreenOrientation(){
        GCLog.i(TAG,"loadScreenOrientation sendMessage")
        mMyHandler?.removeCallbacksAndMessages(this@GCJointFloatingLayer)
        mMyHandler ?: let {
            mMyHandler = MyHandler(this@GCJointFloatingLayer)
        }
        mMyHandler?.sendEmptyMessage(MSG_DATA)
    }

    override fun onDestroy() {
        super.onDestroy()
        GCLog.d(TAG, "onDestroy")
        clearFloatingLayer()
    }

    /**
     * The root view is removed on both pause and stop, subject to removeLayer's guards.
     */
    override fun onPause() {
        super.onPause()
        GCLog.d(TAG, "onPause")
        removeLayer()
    }

    override fun onResume() {
        GCLog.d(TAG, "onResume")
        super.onResume()
        resumeFloatingLayer()
    }

    override fun onStart() {
        GCLog.d(TAG, "onStart")
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        GCLog.d(TAG, "onStop")
        removeLayer()
    }

    /**
     * Slides the panel out from the collapse to the release offset. It returns when the float
     * switch is off or the panel is already out. The panel becomes visible, both bars are hidden,
     * and the top page is resumed and reported.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun releaseWindow() {
        if (!GcSPHelper.gcFloatSwitch) {
            return
        }
        if(isFloatingWindowScrolledOut){
            return
        }

        if (mWindowManager != null) {

            if (mFloatingWindowParams != null) {
                val animationReleasePosition: Float
                val animationCollapsePosition: Float
                if(GcConstant.floatSideBarPosition < 3) {
                    animationReleasePosition = leftAnimationReleasePosition
                    animationCollapsePosition = leftAnimationCollapsePosition
                }else{
                    animationReleasePosition = rightAnimationReleasePosition
                    animationCollapsePosition = rightAnimationCollapsePosition

                    // On the right, the 16dp window is widened to WRAP_CONTENT before the slide so
                    // the panel has room to show.
                    val layoutParams = mFloatingWindowView?.layoutParams
                    layoutParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
                    mWindowManager?.updateViewLayout(mFloatingWindowView, layoutParams)
                }
                GCLog.i(TAG, "clickOrScrollFloatingBar, animationReleasePosition=$animationReleasePosition, animationCollapsePosition=$animationCollapsePosition")

                val animator = ObjectAnimator.ofFloat(mFloatingWindow, "translationX",animationCollapsePosition, animationReleasePosition)
                animator.duration = 300
                animator.start()
                runCatching {
                    animator.duration = 300
                    animator.start()
                }.onFailure {
                    GCLog.e(TAG, ""+it.message)

                }
                mFloatingWindow?.visibility = View.VISIBLE
                // Both bars are hidden regardless of side. showFloatBar restores only the active
                // one.
                mFloatingBarLayout?.visibility = View.GONE
                mFloatingBarLayoutRight?.visibility = View.GONE
                // Set before collapseWindow can run, which needs it true to act.
                isFloatingWindowScrolledOut = true
                resumeTopFloatingPage()
                XFloatingLayerReportManager.reportPageVisit()
            }
        }
    }

    /**
     * Detaches the root view only when it is attached and both the manager and the view exist. The
     * removal runs on the UI thread and is skipped while mLifecycle is "LIFECYCLE_RESUME". The
     * flag is cleared only after removeView succeeds, so a failed removal leaves it set.
     */
    fun removeLayer() {
        GCLog.d(TAG, "removeLayer1")
        if (!mIsRootViewExist) {
            return
        }
        if (mWindowManager == null) {
            return
        }
        if (mFloatingWindowView == null) {
            return
        }
        GCLog.d(TAG, "removeLayer2")
        PictureThreadUtils.runOnUiThread {
            runCatching {
                if (mLifecycle != "LIFECYCLE_RESUME") {
                    GCLog.d(TAG, "mFloatingWindowView is not null:${mFloatingWindowView != null}")
                    mWindowManager?.removeView(mFloatingWindowView)
                    mIsRootViewExist = false
                }
            }.onFailure {
                GCLog.e(TAG, "removeView error: ${it.message}")
            }
        }
    }

    /**
     * Destroys and removes the last page. An empty or null list is a no-op.
     */
    fun removeTopPage() {
        mFloatingPageList?.let {
            val size: Int = it.size
            if (size <= 0) {
                return
            }
            val index: Int = size - 1
            if (index < 0) {
                return
            }
            val page: BaseFloatingPage<*, *> = it[index]
            page.onDestroy()
            it.removeAt(index)
        }
    }

    /**
     * Removes the last child of the panel, the most recently added page view. If there are no
     * children, it does nothing.
     */
    fun removeTopPageView() {
        val viewChildCount: Int = mFloatingWindow?.childCount ?: 0
        if (viewChildCount > 0) {
            val index: Int = viewChildCount - 1
            mFloatingWindow?.removeViewAt(index)
        }
    }

    /**
     * Attaches the root view if it is missing. It skips when the host is in the foreground and
     * mLifecycle is not "LIFECYCLE_RESUME", so in that case only a lifecycle resume re-adds it.
     * mIsRootViewExist is set only after addView succeeds.
     */
    fun resumeFloatingLayer() {
        if (mIsRootViewExist) {
            return
        }
        if (mWindowManager == null) {
            return
        }
        if (mFloatingWindowView == null) {
            return
        }
        val isAppOnForeground = ProcessHelper.isAppOnForeground(AppContext.appContext)
        if (isAppOnForeground && mLifecycle != "LIFECYCLE_RESUME") {
            //当游戏在前台时,并且非生命周期触发的resume，根据生命周期控制窗口的显示与隐藏，在游戏不死亡的情况下，onPause的时候执行了removeView, onResume的时候执行addView
            return
        }
        GCLog.d(TAG, "resumeFloatingLayer")
        PictureThreadUtils.runOnUiThread {
            runCatching {
                mWindowManager?.addView(mFloatingWindowView, mFloatingWindowParams)
                mIsRootViewExist = true
            }.onFailure {
                GCLog.e(TAG, "addView error: ${it.message}")
            }
        }

    }

    /**
     * While true, clickOrScrollFloatingBar ignores bar taps and slides.
     */
    fun setActivityDialogState(isShowing: Boolean) {
        mIsActivityDialogShowing = isShowing
    }

    fun showFloatBar() {
        if(GcConstant.floatSideBarPosition < 3){
            mFloatingBarLayout?.visibility = View.VISIBLE
        }else{
            mFloatingBarLayoutRight?.visibility = View.VISIBLE
        }
    }

    /**
     * The helper is created on first use; clearFloatingLayer clears it and drops it.
     */
    fun showToast(text: String) {
        if (mFloatingToastHelper == null) {
            mFloatingToastHelper = FloatingToastHelper()
        }
        mFloatingToastHelper?.showToast(text)
    }

    /**
     * Must be called by the owner before a pause or resume for the removeLayer and
     * resumeFloatingLayer checks to see the right state.
     */
    fun syncLifecycle(lifecycle: String) {
        mLifecycle = lifecycle
    }

    /**
     * Landscape keeps the panel at 270x328dp, with 16dp top and bottom margins and a 32dp start
     * margin, and passes 302x344dp to setRect.
     */
    fun updateParamInLandScape() {

        val layoutParams =
            RelativeLayout.LayoutParams(
                SizeHelper.dp2px(270f),
                SizeHelper.dp2px(328f)
            ).apply {
                topMargin = SizeHelper.dp2px(16f)
                bottomMargin = SizeHelper.dp2px(16f)
                marginStart = SizeHelper.dp2px(32f)
            }
        mFloatingWindow?.layoutParams = layoutParams
        mFloatingWindowLayout?.setRect(
            SizeHelper.dp2px(302f),
            SizeHelper.dp2px(344f)
        )
    }

    /**
     * Portrait uses the same panel size with a 16dp start margin and a 48dp top margin, and passes
     * 286x376dp to setRect, the same values initView uses.
     */
    fun updateParamInPortrait() {

        val layoutParams =
            RelativeLayout.LayoutParams(
                SizeHelper.dp2px(270f),
                SizeHelper.dp2px(328f)
            ).apply {
                marginStart = SizeHelper.dp2px(16f)
                topMargin = SizeHelper.dp2px(48f)
            }
        mFloatingWindow?.layoutParams = layoutParams
        mFloatingWindowLayout?.setRect(
            SizeHelper.dp2px(286f),
            SizeHelper.dp2px(376f)
        )

    }

    /**
     * Bound to the main looper, so handled messages touch views on the UI thread.
     */
    private class MyHandler(gcJointFloatingLayer: GCJointFloatingLayer) : Handler(Looper.getMainLooper()){

        /**
         * A weak reference, so a pending message does not keep the layer reachable. Messages
         * arriving after it is collected are ignored.
         */
        private var weakReference: WeakReference<GCJointFloatingLayer>

        var gcJointFloatingLayer: GCJointFloatingLayer? = null

        init {
            this.weakReference = WeakReference(gcJointFloatingLayer)
        }
        /**
         * For MSG_DATA it hides the bar, picks the orientation (a stored config's positive value
         * wins over the system one), resizes the panel for that orientation and redraws the bar.
         * Orientations other than portrait and landscape skip the resize.
         */
        override fun handleMessage(msg: Message) {
            gcJointFloatingLayer = weakReference.get()
            gcJointFloatingLayer?.let {
                when(msg.what){
                    MSG_DATA ->{
                        GCLog.i(TAG, "Handler MSG_DATA")
                        gcJointFloatingLayer?.hideFloatBar()
                        var orientation = AppContext.appContext.resources.configuration.orientation
                        FloatingLayerSPHelper.floatConfig?.let {
                            orientation = if(it.orientation > 0) it.orientation else orientation
                        }
                        when(orientation){
                            Configuration.ORIENTATION_PORTRAIT -> gcJointFloatingLayer?.updateParamInPortrait()
                            Configuration.ORIENTATION_LANDSCAPE -> gcJointFloatingLayer?.updateParamInLandScape()
                        }

                        // Redraws the bar with the new size; drawFloatBar ends by showing it
                        // again.
                        gcJointFloatingLayer?.drawFloatBar()
                    }
                }
            }
        }
    }

}
