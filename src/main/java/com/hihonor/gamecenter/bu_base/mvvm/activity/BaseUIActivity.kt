/*
 * Abstract base activity that wraps a subclass's data-bound layout in a shared screen frame and
 * runs a fixed setup sequence. onCreate sets the status bar and theme, inflates the binding from
 * getLayoutId(), and places it either in a blur layout with top and bottom blur containers or in a
 * column or safe-insets root with a toolbar or custom title bar. It then builds an ITitleShow that
 * the many title helpers forward to, and runs view model setup, report parameter merging,
 * initParam, initView and, unless the basic-service check ran, initData and the LiveData
 * observers. Those observers turn view model state into toasts, a loading dialog and load/retry
 * page states. onResume and onPause time each visible interval for stay-time reporting, and an
 * event bus feed drives an installed-app guide dialog.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.android.widget.HwToolbar
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.IReportPageVisitProvider
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportPageVisitManager
import com.hihonor.gamecenter.base_ui.dialog.LoadingDialog
import com.hihonor.gamecenter.base_ui.layout.SuperSwipeRefreshLayout
import com.hihonor.gamecenter.boot.ams.AmsInfoCallBack
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.ActivityBlurBaseLayoutBinding
import com.hihonor.gamecenter.bu_base.databinding.AppActivityBaseBinding
import com.hihonor.gamecenter.bu_base.databinding.ToolbarLayoutBinding
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.loadretry.OnLoadAndRetryListener
import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.title.CustomTitleShow
import com.hihonor.gamecenter.bu_base.title.ITitleShow
import com.hihonor.gamecenter.bu_base.title.TitleMessageActionProvider
import com.hihonor.gamecenter.bu_base.title.ToolBarTitle
import com.hihonor.gamecenter.bu_base.uitls.GCReportUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.VagueUtils
import com.hihonor.gamecenter.bu_base.view.ISharedReenter
import com.hihonor.gamecenter.bu_base.widget.WidgetSafeInsetsLayout
import com.hihonor.gamecenter.bu_base.widget.dialog.InstalledGuideFragment
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.compat.SplitModeUtil
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnRelativeLayout
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * VM supplies the LiveData that addBaseListener observes and holds the report bean. VB is the
 * binding class inflated from getLayoutId(). The listener interface lets LoadingAndRetryManager
 * call back into the on*ViewCreated and custom* hooks below.
 */
abstract class BaseUIActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseActivity<VM>(), OnLoadAndRetryListener, IReportPageVisitProvider {

    /**
     * Set only by initBlurLayout or its setter. It stays null when supportBlurTopAndBottomBar() is
     * false, and every blur helper then does nothing because each one uses a safe call.
     */
    @JvmField
    var mBlurLayout: ActivityBlurBaseLayoutBinding? = null
    /**
     * Created in initActionProvider only when the toolbar is in use and getTitleType() is
     * TITLE_TYPE_MESSAGE. setRightView and setRightMessageNumber check it first and fall back to
     * the custom title bar when it is null.
     */
    private var mTitleMessageActionProvider: TitleMessageActionProvider? = null
    /**
     * Created lazily on the first setSecondRightView call in message mode. Until then
     * setSecondRightMessageNumber has nothing to update.
     */
    private var mSecondTitleMessageActionProvider: TitleMessageActionProvider? = null
    /**
     * In onCreate at most one title family is filled: hwToolbar with hwTopBarBinding when
     * isSupportToolBar() is true, otherwise topBarBinding. Both stay null when the top bar style
     * is NONE.
     */
    @JvmField
    var hwToolbar: HwToolbar? = null
    @JvmField
    var hwTopBarBinding: ToolbarLayoutBinding? = null
    @JvmField
    var topBarBinding: AppActivityBaseBinding? = null
    /**
     * Built in initTitle from whichever binding exists. It is null when getLayoutId() is -1 or
     * there is no top bar, so every title helper reaches it through a safe call.
     */
    @JvmField
    var titleShow: ITitleShow? = null
    /**
     * Created on first show and dropped after a successful dismiss, so the next show builds a
     * fresh dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Filled in installedGuideDialogObserve and compared there to decide whether the guide
     * observer is registered.
     */
    private var runningActivity: String? = null
    private val setViewTime = System.currentTimeMillis()

    /**
     * Assigned only when getLayoutId() != -1. initBlurLayout and initRootView read it, so they
     * must not run before onCreate sets it.
     */
    private lateinit var mInflater: LayoutInflater

    // 根布局view
    protected lateinit var mRootView: View
    /**
     * The subclass binding root as placed by initRootView. In the blur path it is not assigned.
     */
    private lateinit var mContentView: View

    /**
     * Cached by setBinding. getBinding inflates on first access, so whichever comes first,
     * onCreate or a subclass call, pays for the inflation.
     */
    private var mBinding: VB? = null
    /**
     * Present only when supportLoadAndRetry() returns true. The show*View methods check it before
     * switching states.
     */
    private var mLoadAndRetryManager: LoadingAndRetryManager? = null
    /**
     * The single decoration added by setRecyclerItemDecorationPadding. Later calls update this
     * object instead of adding another one.
     */
    private var mItemDecoration: CustomItemDecoration? = null

    /**
     * Weak, so this activity does not keep a dismissed guide fragment alive.
     * showInstalledGuideDialog reuses the fragment while the reference still resolves.
     */
    private var mInstalledGuideRef: WeakReference<InstalledGuideFragment>? = null

    /**
     * Start of the current visible interval, set in onResume. onPause treats 0 as "never resumed"
     * and reports a zero interval.
     */
    private var visibleStartTime: Long = 0

    // 界面可见的总时间
    private var totalVisibleTime: Long = 0

    // 界面可见的时间
    @JvmField
    var visibleTime: Long = 0

    /**
     * 外层要上报的内容也添加到此map，由父类在停留时长打点时一并上报
     */
    @JvmField
    var mExtActivityReportParamMap: ConcurrentHashMap<String, String>? = null

    /**
     * True from onResume until onStop, so it still reads true while the activity is paused but not
     * yet stopped.
     */
    @JvmField
    var mIsActivityVisible = false

    /**
     * No-op hook for subclasses that tint the immersive bars. Nothing in this class calls it.
     */
    open fun setImmerseColor(i: Int, isDarkColor: Boolean?) {}

    /**
     * An explicit getRollView() result takes precedence. Otherwise VagueUtils searches
     * contentView. If neither yields a view, the top blur is not bound to any scrolling view.
     */
    protected open fun blurBindRollView(contentView: View, vMask: View?, bottomView: View?) {
        val rollView = getRollView()
        if (rollView != null) { // 已设置背景滑动rollView
            setBlurTitle(rollView, vMask, bottomView)
        } else { // 未设置背景滑动rollView
            val vagueRollView = VagueUtils.findRollView(contentView)
            if (vagueRollView != null) {
                setBlurTitle(vagueRollView, vMask, bottomView)
            }
        }
    }

    /**
     * Does nothing when there is no blur layout. Otherwise it ties the blur pattern, mask and
     * bottom view to the scrolling rollView.
     */
    private fun setBlurTitle(rollView: View, vMask: View?, bottomView: View?) {
        mBlurLayout?.let {
            VagueUtils.setVague(it.hnBlurPattern, vMask, rollView, this, bottomView)
        }
    }

    /**
     * Inflates the blur frame, picks the toolbar or the custom title that both live inside it,
     * moves the subclass's optional top and bottom views into the blur containers, then places the
     * content and binds the blur. It returns the blur root, which onCreate passes to
     * setContentView.
     */
    protected open fun initBlurLayout(contentView: View): View {
        val binding = ActivityBlurBaseLayoutBinding.bind(
            mInflater.inflate(
                R.layout.activity_blur_base_layout,
                null,
                false
            )
        )
        // Assigned before anything else because setBlurTitle, reached at the end of this block,
        // reads mBlurLayout.
        mBlurLayout = binding
        return binding.apply {
            mRootView = root
            // Any style other than NONE shows a title bar. TOP and OVERLAY are not told apart in
            // the blur path.
            val topbarEnable = getTopbarStyle() != TOPBAR_STYLE.NONE
            val maskView: View?
            if (topbarEnable) {
                // The blur layout already contains both title variants, so the one not chosen is
                // hidden with GONE. The chosen one's mask view is kept for blur binding.
                if (isSupportToolBar()) {
                    hwTopBarBinding = toolbarLayout
                    hwToolbar = toolbarLayout.toolbar
                    hwTopBarBinding?.toolbar?.inflateMenu(R.menu.toolbar_menu)
                    hwToolbar?.setNavigationIcon(R.drawable.title_icsvg_public_toolbar_previous)
                    baseTitle.root.visibility = View.GONE
                    maskView = hwTopBarBinding?.toolbarViewMask
                } else {
                    topBarBinding = baseTitle
                    toolbarLayout.root.visibility = View.GONE
                    maskView = topBarBinding?.vMask
                }
                // Runs after the bindings above are assigned, because it wires listeners only on
                // the views that exist.
                setTopBarClick()
            } else {
                // With no top bar, the top container is emptied and no mask is bound.
                hnBlurTopContainer.removeAllViews()
                maskView = null
            }
            // Top and bottom views are detached from contentView before contentView itself is
            // added to frameBlurContainer, so each ends up with exactly one parent.
            setTopBlurView(topbarEnable, contentView, hnBlurTopContainer)
            val bottomView = setBottomBlurView(contentView, hnBlurBottomContainer)
            // 放置contentView到背景模糊容器后设置边距
            frameBlurContainer.addView(contentView)
            // Opt-in only: lets the blur pattern pad the content frame even though the check's
            // name mentions no top bar.
            if (needShowTopBarMarginWithoutNoTopBar()) {
                hnBlurPattern.setPaddingForView(frameBlurContainer)
            }
            // Runs last, after contentView is attached and bottomView is known, so findRollView
            // can search the complete content tree.
            if (needBindRollView()) {
                // 绑定头部模糊
                blurBindRollView(contentView, maskView, bottomView)
            }
        }.root
    }

    /**
     * Returning false makes setColumnType leave the column layout's type untouched.
     */
    open fun isMatchColumnType(): Boolean {
        return true
    }

    /**
     * Non-blur root: a column or safe-insets layout holding the content and, unless the style is
     * NONE, a title bar. The title bar is added after the content, so it is drawn above it.
     */
    private fun initRootView(contentView: View): View {
        mContentView = contentView
        // WidgetSafeInsetsLayout is used only when a subclass opts out of the column layout on a
        // foldable device. Every other case gets an HwColumnRelativeLayout whose column type
        // setColumnType applies.
        val rootView = if (!needHwColumnRelativeLayout() && HonorDeviceUtils.isFoldable()) {
            WidgetSafeInsetsLayout(this)
        } else {
            HwColumnRelativeLayout(this).also {
                setColumnType(it)
            }
        }

        // A fixed id lets other code find this wrapper with
        // findViewById(R.id.base_container_layout).
        rootView.id = R.id.base_container_layout
        // 设置根布局的参数
        val rootParam = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootView.layoutParams = rootParam

        val topbarStyle = getTopbarStyle()
        if (getTopbarStyle() != TOPBAR_STYLE.NONE) {
            // Toolbar mode inflates toolbar_layout and preloads the shared toolbar menu. Otherwise
            // the custom app_activity_base bar is inflated. Either view is attached to rootView
            // below.
            val childView = if (isSupportToolBar()) {
                val childView = mInflater.inflate(R.layout.toolbar_layout, rootView, false)
                hwTopBarBinding = ToolbarLayoutBinding.bind(childView)
                this.hwToolbar = this.hwTopBarBinding?.toolbar
                hwToolbar?.setNavigationIcon(R.drawable.title_icsvg_public_toolbar_previous)
                hwToolbar?.inflateMenu(R.menu.toolbar_menu)
                childView
            } else {
                val childView = mInflater.inflate(R.layout.app_activity_base, rootView, false)
                topBarBinding = AppActivityBaseBinding.bind(childView)
                childView
            }

            setTopBarClick()
            // 设置内容区域的参数，因为要相对于ViewBar，所以用RelativeLayout.LayoutParams
            val contentParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // TOP places the content below the bar. OVERLAY leaves it full height, so the bar,
            // added afterwards, draws on top of the content.
            if (topbarStyle == TOPBAR_STYLE.TOP) {
                // 为Content设置相对于topView的位置
                contentParams.addRule(RelativeLayout.BELOW, childView.id)
            }
            rootView.addView(mContentView, contentParams)
            rootView.addView(childView)
            return rootView
        } else {
            // Without a title bar the content fills the root alone.
            val contentParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            rootView.addView(mContentView, contentParams)
            return rootView
        }
    }

    /**
     * Inflates getLayoutId() with no parent. It sets the lifecycle owner so LiveData bound in the
     * layout follows this activity, then caches the binding. The casts assume the layout's binding
     * class is VB; any other class throws when the result is used as VB.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getViewBinding(): VB {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this), getLayoutId(), null, false).apply {
            lifecycleOwner = this@BaseUIActivity
        }
        setBinding(binding as VB)
        return binding as VB
    }

    /**
     * Returning -1 skips every view step in onCreate: no binding, root, title or load/retry
     * manager.
     */
    abstract fun getLayoutId(): Int
    open fun initLiveDataObserve() {}
    abstract fun initView()
    abstract fun initData()
    /**
     * Returning false makes onCreate finish the activity before initView and initData run.
     */
    open fun initParam(): Boolean {
        return true
    }

    /**
     * 获取需要上报界面参数值
     * @return ReportPageParamBean?
     */
    open fun initReportPageParams(): ReportPageParamBean? = null

    /**
     * Extra fields passed to XReportPageVisitManager.reportPageVisit from onPostResume. The
     * default adds none.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        return linkedMapOf()
    }

    /**
     * Opting in creates a LoadingAndRetryManager around the binding root in onCreate. Without it
     * the empty, loading and retry calls do nothing.
     */
    open fun supportLoadAndRetry(): Boolean {
        return false
    }

    /**
     * Must run after titleShow exists, because getRightMenuItem looks up the ivRight item through
     * titleShow's menu. The item is made visible only if it is found.
     */
    private fun initActionProvider() {
        if (isSupportToolBar() && getTitleType() == TITLE_TYPE_MESSAGE) {
            mTitleMessageActionProvider = TitleMessageActionProvider(this) {
                onIconMenuClick(it)
            }
            val titleMessageMenuItem = getRightMenuItem()
            if (titleMessageMenuItem != null) {
                titleMessageMenuItem.actionProvider = mTitleMessageActionProvider
                titleMessageMenuItem.isVisible = true
            }
        }
    }

    /**
     * Toolbar mode wraps hwToolbar in ToolBarTitle, otherwise the custom bar in CustomTitleShow.
     * If the matching binding is null, titleShow stays null.
     */
    private fun initTitle() {
        titleShow = if (isSupportToolBar()) {
            hwToolbar?.let {
                ToolBarTitle(it, hwTopBarBinding)
            }
        } else {
            topBarBinding?.let {
                CustomTitleShow(it)
            }
        }
        initActionProvider()
    }

    open fun isSupportToolBar(): Boolean {
        // With the default setMagicTheme() always true, this reduces to ITitleShow.isGreaterOS9
        // unless a subclass overrides either method.
        return ITitleShow.isGreaterOS9 && setMagicTheme()
    }

    /**
     * The default is TITLE_TYPE_DOWNLOAD (2). Returning TITLE_TYPE_MESSAGE (1) makes the right
     * icon and its badge go through TitleMessageActionProvider in toolbar mode.
     */
    open fun getTitleType(): Int {
        return TITLE_TYPE_DOWNLOAD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isReturn is true when this page may not open while the basic service is working and that
        // service is working. It posts the agreement event and registers a callback that finishes
        // this page only while it is still alive.
        val isReturn = !canOpenInBasicService() && BootController.isBasicServiceWork()
        if (isReturn) {
            GCLog.i(TAG, "return current isBasicServiceWork")
            BootEventDispatcher.postAgreementSignEvent()
            AmsInfoCallBack.cancelFullService = {
                if (!isDestroyed && !isFinishing) {
                    finish()
                }
            }
            // Pages that opt in finish at once. The others continue setup but skip the data steps
            // at the end.
            if (needFinishActivityWhenShowAgreeDialog()) {
                GCLog.i(TAG, "needFinishActivityWhenShowAgreeDialog")
                finish()
                return
            }
        }
        // Bars and theme are set before the binding is inflated, so the inflated views pick up the
        // theme.
        setStatusBar()
        if (setMagicTheme()) {
            // 主题资源位于应用包之外
            setTheme(33947656)
        }

        // -1 marks a page that builds no layout here. The title and later setup steps still run,
        // with titleShow left null.
        if (getLayoutId() != -1) {
            mInflater = LayoutInflater.from(this)
            // Usually the first getBinding call, so the subclass layout is inflated here.
            val root = getBinding().root
            // Both paths leave mRootView set: initBlurLayout assigns it to the blur root, and the
            // plain path assigns the wrapper.
            val contentView = if (supportBlurTopAndBottomBar()) {
                initBlurLayout(root)
            } else {
                initRootView(root).also {
                    mRootView = it
                }
            }
            // Any throwable from attaching the view is logged and the activity finishes, so no
            // later setup runs on a half-built screen.
            try {
                GCLog.i(TAG, "onCreate cfl:${findViewById<View>(android.R.id.content)}")
                setContentView(contentView)
            } catch (e: Throwable) {
                GCLog.e(TAG, "onCreate content is null,${e.message}")
                finish()
                return
            }
            resetRootViewGravity()
            // The manager wraps the subclass binding root, not the title wrapper.
            if (supportLoadAndRetry()) {
                mLoadAndRetryManager = getLoadingAndRetryManager(root)
            }
            // Runs after the bindings are created and attached, since it reads them to build
            // titleShow.
            initTitle()
        }

        // Applies getActivityTitle() only when a top bar is expected. With titleShow null, only
        // the content description is set.
        if (getTopbarStyle() != TOPBAR_STYLE.NONE) {
            titleShow?.setActivityTitle(getActivityTitle())
            setTitleLayoutContentDescription(getActivityTitle())
        }
        DisplaySideRegionCompat.initEx(window)
        //初始化 ViewModel
        initViewModel()
        // 获取上报数据
        initReportParamsBean()
        //初始化参数
        if (!initParam()) {
            // Leaving here skips initView, initData and the observers, so subclasses must not rely
            // on them after returning false.
            finish()
            return
        }
        //初始化View
        initView()
        //不是基础服务才执行
        if (!isReturn) {
            // Data loading and observers are skipped when the basic-service check set isReturn, so
            // such a page shows its views without data.
            initData()
            //绑定LiveData监听
            initLiveDataObserve()
            addBaseListener(getViewModel())
        }
    }

    /**
     * Stores the subclass's own bean on the view model, then merges in the caller's bean from the
     * "report_from_page_param_bean" extra. A missing extra yields a fresh bean, so the merge
     * always runs.
     */
    private fun initReportParamsBean() {
        getViewModel().reportPageParamBean = initReportPageParams()
        val reportPageParam = IntentUtils.safeGetSerializableExtra(
            intent,
            "report_from_page_param_bean",
            ReportPageParamBean::class.java
        )
        setReportFromParams(reportPageParam ?: ReportPageParamBean())
    }

    /**
     * Fills only the from_* fields that are still empty. For example, a caller with
     * current_page_code "F12" and first_page_code "F01" gives from_page_code "F12". If the
     * caller's current code is empty or "0", first_page_code is used. Page ids use "0" and page
     * types use "00" for the same fallback.
     */
    private fun setReportFromParams(fromPageParams: ReportPageParamBean?) {
        if (fromPageParams == null) {
            return
        }
        // Storing a non-null bean here means reportActivityParams below returns this bean instead
        // of calling initReportPageParams again.
        if (getViewModel().reportPageParamBean == null) {
            getViewModel().reportPageParamBean = ReportPageParamBean()
        }
        val bean = reportActivityParams() ?: return
        if (bean.from_page_code.isNullOrEmpty()) {
            bean.from_page_code = if (!fromPageParams.current_page_code.isNullOrEmpty() &&
                fromPageParams.current_page_code != "0"
            ) {
                fromPageParams.current_page_code
            } else {
                fromPageParams.first_page_code
            }
        }
        if (bean.from_page_id.isNullOrEmpty()) {
            bean.from_page_id = if (!fromPageParams.current_page_id.isNullOrEmpty() &&
                fromPageParams.current_page_id != "0"
            ) {
                fromPageParams.current_page_id
            } else {
                fromPageParams.first_page_id
            }
        }
        if (bean.from_page_type.isNullOrEmpty()) {
            bean.from_page_type = if (!fromPageParams.current_page_type.isNullOrEmpty() &&
                fromPageParams.current_page_type != "00"
            ) {
                fromPageParams.current_page_type
            } else {
                fromPageParams.first_page_type
            }
        }
        // from_ass_id has no fallback: it copies intentAssId as is.
        if (bean.from_ass_id.isNullOrEmpty()) {
            bean.from_ass_id = fromPageParams.intentAssId
        }
    }

    /**
     * If the view model's bean was cleared, it is rebuilt from initReportPageParams and stored.
     * The result is still null when a subclass returns null.
     */
    fun reportActivityParams(): ReportPageParamBean? {
        var reportPageParamBean = getViewModel().reportPageParamBean
        if (reportPageParamBean == null) {
            reportPageParamBean = initReportPageParams()
            getViewModel().reportPageParamBean = reportPageParamBean
        }
        return reportPageParamBean
    }

    /**
     * Looks up iv_right_second in titleShow's menu. It is null without a title or when the menu
     * lacks that item.
     */
    open fun getSecondRightMenuItem(): MenuItem? = titleShow?.getMenu()?.findItem(R.id.iv_right_second)

    /**
     * All observers are bound to this activity's lifecycle, so they stop when it is destroyed.
     * Called only from onCreate when isReturn is false.
     */
    private fun addBaseListener(dataViewModel: VM) {
        dataViewModel.toastMassageLiveData.observe(this) {
            showToast(it!!)
        }
        dataViewModel.toastResLiveData.observe(this) {
            showToast(it!!)
        }
        // Every page state maps to a show*View method. Those methods do nothing without a
        // load/retry manager, except showContentView, which still shows the bottom blur bar.
        dataViewModel.pageStateLiveData.observe(this) { pageState ->
            when (pageState) {
                BaseViewModel.PageState.LOADING -> showLoadingView()
                BaseViewModel.PageState.RETRY -> showRetryView()
                BaseViewModel.PageState.CONTENT -> showContentView()
                BaseViewModel.PageState.EMPTY -> showEmptyView()
            }
        }
        // SHOW takes its text from the SHOW constant's own message, not from any value carried by
        // the LiveData.
        dataViewModel.loadDialogStateLiveData.observe(this) { state ->
            when (state) {
                BaseViewModel.LoadDialogState.SHOW -> showLoadingDialog(BaseViewModel.LoadDialogState.SHOW.message)
                BaseViewModel.LoadDialogState.DISMISS -> dismissLoadingDialog()
            }
        }
        installedGuideDialogObserve()
    }

    private fun bottomViewWindowInsetsListener(view: View) {
        view.setOnApplyWindowInsetsListener { v, insets ->
            mBlurLayout?.hnBlurBottomContainer?.visibility = v.visibility
            insets
        }
    }

    // 将共享元素返回的结果分发给各级子View中登记的回调
    private fun dispatchActivityResult(view: View, data: Intent) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childAt = view.getChildAt(i)
                val tag = childAt.getTag(R.id.tag_shared_callback)
                if (tag is ISharedReenter) {
                    tag.onActivityReenter(data)
                }
                if (childAt is ViewGroup) {
                    dispatchActivityResult(childAt, data)
                }
            }
        }
    }

    /**
     * Only an OK result with data is handled. The enter transition is postponed while tagged
     * children update, then restarted on the next pre-draw. The listener removes itself so the
     * restart happens once. super is called only in this branch.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            postponeEnterTransition()
            if (window.decorView is ViewGroup) {
                dispatchActivityResult(window.decorView, data)
            }
            window.decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
                    startPostponedEnterTransition()
                    return true
                }
            })
            super.onActivityReenter(resultCode, data)
        }
    }

    /**
     * 初始化背景模糊下方控件
     */
    open fun getBottomBlurViewId(): Int? = null

    /**
     * 设置背景模糊底部控件
     */
    @Suppress("USELESS_CAST")
    open fun setBottomBlurView(
        contentView: View,
        hnBlurBottomContainer: ViewGroup
    ): View? {
        // Returns null when no id is supplied or the view is not found. A found view is moved into
        // the bottom blur container at full width, keeping its own height, centred. If contentView
        // is not a ViewGroup, the view is returned without being moved.
        return getBottomBlurViewId()?.let { layoutId ->
            (contentView.findViewById<View>(layoutId) ?: return@let null).apply {
                val childView = this
                if (contentView is ViewGroup) {
                    val bottomContainerLayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        childView.layoutParams.height
                    )
                    bottomContainerLayoutParams.gravity = Gravity.CENTER
                    // A view can have only one parent, so it is detached first. Adding it while
                    // still attached would throw.
                    when (childView.parent) {
                        is ViewGroup -> (childView.parent as ViewGroup).removeView(childView)
                        else -> (contentView as ViewGroup).removeView(childView)
                    }
                    hnBlurBottomContainer.addView(
                        childView,
                        bottomContainerLayoutParams
                    )
                    // A clickable container takes touches in its area, so they do not fall through
                    // to the content beneath the blur bar.
                    hnBlurBottomContainer.isClickable = true
                }
            }
        }
    }

    /**
     * 初始化背景模糊（顶部）控件
     */
    open fun getTopBlurViewId(): Int? = null

    /**
     * 设置背景模糊（顶部）控件
     */
    @Suppress("USELESS_CAST")
    open fun setTopBlurView(
        isShowTitleBar: Boolean,
        contentView: View,
        hnBlurTopContainer: ViewGroup
    ): View? {
        // Same move as setBottomBlurView for the top container. When a title bar is shown, the
        // view is pushed down by hwsubtab_height plus getTopBlurViewMarginTop(). For example, 144
        // px plus 12 px gives a 156 px top margin; without a bar the margin is 0.
        return getTopBlurViewId()?.let { topLayoutId ->
            (contentView.findViewById<View>(topLayoutId) ?: return@let null).apply {
                val childView = this
                if (contentView is ViewGroup) {
                    val topContainerLayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        childView.layoutParams.height
                    )
                    topContainerLayoutParams.topMargin = if (isShowTitleBar) {
                        this@BaseUIActivity.resources.getDimensionPixelOffset(R.dimen.hwsubtab_height) +
                            getTopBlurViewMarginTop()
                    } else {
                        0
                    }
                    when (childView.parent) {
                        is ViewGroup -> (childView.parent as ViewGroup).removeView(childView)
                        else -> (contentView as ViewGroup).removeView(childView)
                    }
                    hnBlurTopContainer.addView(
                        childView,
                        topContainerLayoutParams
                    )
                    hnBlurTopContainer.isClickable = true
                }
            }
        }
    }

    /**
     * Does nothing without the blur layout. The show*View methods use this to hide the bottom bar
     * outside the content state.
     */
    protected open fun setBlurBottomViewVisibility(visibility: Int) {
        mBlurLayout?.hnBlurBottomContainer?.visibility = visibility
    }

    /**
     * Waits for the top container's first layout so its padding is final, then removes the
     * listener so it runs once. With zero top padding, the status bar height is added: a 144 px
     * bar and 72 px status bar give 216, otherwise 144. The float is truncated by toInt.
     */
    open fun setBlurTopBarStatusBarHeight() {
        if (!supportBlurTopAndBottomBar()) {
            return
        }
        mBlurLayout?.hnBlurTopContainer?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBlurLayout?.hnBlurTopContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val statusBarHeight = ImmersionBarUtils.getStatusBarHeight(AppContext.appContext)
                val topBarHeight = if (mBlurLayout?.hnBlurTopContainer?.paddingTop == 0) {
                    resources.getDimension(R.dimen.hwsubtab_height) + statusBarHeight
                } else {
                    resources.getDimension(R.dimen.hwsubtab_height)
                }
                titleShow?.setBlurTopBarStatusBarHeight(statusBarHeight, topBarHeight.toInt())
            }
        })
    }

    open fun getTopBlurViewMarginTop(): Int {
        return 0
    }

    open fun needShowTopBarMarginWithoutNoTopBar(): Boolean {
        return false
    }

    open fun needBindRollView(): Boolean {
        return true
    }

    open fun getRollView(): View? {
        return null
    }

    /**
     * Uses getPageTopBarStatusBarHeight(), which is 0 on devices where HonorDeviceUtils says the
     * status bar height must be removed.
     */
    open fun setTopBarStatusBarHeight() {
        val topBarHeight = getPageTopBarStatusBarHeight()
        titleShow?.setTopBarStatusBarHeight(topBarHeight)
    }

    /**
     * set title background transparent
     */
    fun setTopBarTransparent(isDark: Boolean) {
        // Only the OVERLAY style is affected. TOP and NONE ignore the call.
        val topbarStyle = getTopbarStyle()
        if (topbarStyle != TOPBAR_STYLE.NONE) {
            if (topbarStyle == TOPBAR_STYLE.OVERLAY) {
                titleShow?.setTopBarTransparent(isDark)
            }
        }
    }

    fun setToolBarImmersive(isEffect: Boolean = true) {
        titleShow?.setToolBarImmersive(isEffect)
    }

    /**
     * set top bar background to color
     */
    open fun setTopBarWithColor(color: Int) {
        if (getTopbarStyle() != TOPBAR_STYLE.NONE) {
            titleShow?.setTopBarWithColor(color)
        }
    }

    /**
     * null when there is no title.
     */
    open fun getMaskView(): View? {
        return titleShow?.maskView
    }

    fun setLoadAndRetryImmersiveStyle() {
        mLoadAndRetryManager?.setImmersiveStyle()
    }

    /**
     * 设置topBar 是否显示
     */
    open fun setTopBarVisible(show: Boolean) {
        if (getTopbarStyle() != TOPBAR_STYLE.NONE) {
            titleShow?.setTopBarVisible(show)
        }
    }

    fun setTitleMaskAlpha(alpha: Float) {
        titleShow?.setTitleMaskAlpha(alpha)
    }
    /**
     * set title alpha
     */
    fun setTitleTextAlpha(alpha: Float) {
        titleShow?.setTitleTextAlpha(alpha)
    }


    /**
     * Empty by default. onResume then leaves the window title alone, and onCreate passes the empty
     * string to the title bar.
     */
    open fun getActivityTitle(): String = ""

    /**
     * title center text sets font color
     */
    fun setTitleTextColor(color: Int) {
        titleShow?.setTitleTextColor(color)
    }

    open fun getLeftBtn(): View? {
        return titleShow?.getLeftBtn()
    }

    /**
     * Goes through onBackPressed, so the back report in reportBackPress runs for the navigation
     * arrow too.
     */
    open fun onBackNavBtnClick() {
        this.onBackPressed()
    }

    /**
     * Reporting runs after super, so it still happens when super finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        reportBackPress()
    }

    /**
     * Only pages opened by a deep link from another app report. type is 1 when the intent also
     * asks to return to the main activity, otherwise 2.
     */
    fun reportBackPress() {
        GCLog.d(TAG, javaClass.simpleName + ": onBackPressed")
        if (isDeeplinkFromThirdApp()) {
            GCReportManager.reportClickBackEvent(
                ReportArgsHelper.first_page_code, ReportArgsHelper.current_page_code,
                ReportArgsHelper.first_page_id, ReportArgsHelper.current_page_id,
                type = if (getNeedBackToMainActivity()) 1 else 2
            )
        }
    }

    open fun getRightView(): View? {
        return titleShow?.getRightView()
    }

    open fun setRightViewVisibility(visibility: Int) {
        titleShow?.setRightViewVisibility(visibility)
    }

    /**
     * Message mode updates the action provider's image view and returns it, or null if the
     * provider was never created. Other modes delegate to showIconMenu.
     */
    fun setRightView(resId: Int, tintColor: Int? = null) : View? {
        return if (isSupportToolBar() && getTitleType() == TITLE_TYPE_MESSAGE) {
            mTitleMessageActionProvider?.getMessageView()?.setImageDrawable(ITitleShow.setTint(resId, tintColor))
            mTitleMessageActionProvider?.getMessageView()
        } else {
            showIconMenu(resId, tintColor)
        }
    }

    /**
     * Returns the right text view of whichever title variant is in use, or null when that binding
     * is absent.
     */
    fun getRightText(): HwTextView? {
        return if (isSupportToolBar()) {
            hwTopBarBinding?.toolbarTvRight
        } else {
            topBarBinding?.tvRightTxt
        }
    }

    /**
     * In toolbar mode an empty string changes nothing. In custom mode an empty string hides the
     * whole right button container, and a non-empty one shows both the text and the container.
     */
    fun setRightText(text: String) {
        if (isSupportToolBar()) {
            if (text.isNotEmpty()) {
                hwTopBarBinding?.toolbarTvRight?.apply {
                    this.text = text
                    visibility = View.VISIBLE
                }
            }
        } else {
            if (text.isNotEmpty()) {
                topBarBinding?.tvRightTxt?.apply {
                    this.text = text
                    visibility = View.VISIBLE
                }
                topBarBinding?.flRightBtns?.visibility = View.VISIBLE
            } else {
                topBarBinding?.flRightBtns?.visibility = View.GONE
            }
        }

    }

    /**
     * The provider exists only in toolbar message mode. Otherwise the custom bar's badge is used.
     * With neither, the call does nothing.
     */
    fun setRightMessageNumber(number: Int) {
        val mRedView = if (mTitleMessageActionProvider != null) {
            mTitleMessageActionProvider?.getMessageRedView()
        } else {
            topBarBinding?.messageRedView
        }
        mRedView?.apply {
            setRedViewNumber(number, this)
        }
    }

    /**
     * Message mode attaches a lazily created provider to the second menu item and tints its image.
     * Other modes delegate to showSecondIconMenu, where isDark picks a default tint.
     */
    fun setSecondRightView(drawableResId: Int, isDark: Boolean?, tintColor: Int?) : View? {
        if (isSupportToolBar() && getTitleType() == TITLE_TYPE_MESSAGE) {
            if (mSecondTitleMessageActionProvider == null) {
                mSecondTitleMessageActionProvider = TitleMessageActionProvider(this) {
                    onIconMenuSecondClick(it)
                }
            }
            val reminderMenuItem = getSecondRightMenuItem()
            if (reminderMenuItem != null) {
                reminderMenuItem.actionProvider = mSecondTitleMessageActionProvider
                reminderMenuItem.isVisible = true
            }
            mSecondTitleMessageActionProvider?.getMessageView()?.setImageDrawable(ITitleShow.setTint(drawableResId, tintColor))
            return mSecondTitleMessageActionProvider?.getMessageView()

        } else {
            return showSecondIconMenu(drawableResId, isDark, tintColor)
        }
    }

    /**
     * Does nothing until setSecondRightView has created the second provider in message mode.
     */
    fun setSecondRightMessageNumber(number: Int) {
        val mRedView = mSecondTitleMessageActionProvider?.getMessageRedView()
        mRedView?.apply {
            setRedViewNumber(number, this)
        }
    }

    /**
     * Counts of 0 or below hide the badge. Positive counts get a start margin by digit count: 7
     * uses the 24dp dimen, 42 uses 18dp, and 150 uses magic_dimens_element_horizontal_middle_2. If
     * the badge's params are not margin params, it is made visible but its count is not updated.
     */
    fun setRedViewNumber(number: Int, messageRedView: HwEventBadge) {
        if (number <= 0) {
            messageRedView.visibility = View.GONE
        } else {
            messageRedView.visibility = View.VISIBLE
            val layoutParams = messageRedView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            layoutParams.marginStart = when {
                number > 99 -> {
                    AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle_2)
                }
                number > 9 -> {
                    AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_18dp)
                }
                else -> {
                    AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.compat_margin_padding_24dp)
                }
            }
            messageRedView.layoutParams = layoutParams
            messageRedView.setCount(number)
        }
    }

    /**
     * Returning true keeps this page fully set up even while BootController reports the basic
     * service.
     */
    open fun canOpenInBasicService(): Boolean {
        return false
    }

    open fun needFinishActivityWhenShowAgreeDialog(): Boolean {
        return false
    }

    open fun onRightTextMenuClick() {
    }
    /**
     * Also called by getViewBinding, so a value set here beforehand replaces inflation.
     */
    protected fun setBinding(value: VB) {
        this.mBinding = value
    }

    /**
     * Sets different content descriptions of the tool bar menu based on the menu
     * @param iconMenu String?
     * @param secondIconMenu String?
     * @param shareMenu String?
     * @param followMenu String?
     */
    protected fun setToolBarTitleContentDescription(
        iconMenu: String?, secondIconMenu: String?,
        shareMenu: String?, followMenu: String?
    ) {

        // Uses hwToolbar's menu, so the call does nothing in custom-title mode. A null argument
        // leaves that item's description unchanged.
        val menu: Menu? = hwToolbar?.menu

        if (iconMenu != null && menu != null) {
            menu.findItem(R.id.ivRight)?.contentDescription = iconMenu
        }

        if (secondIconMenu != null && menu != null) {
            menu.findItem(R.id.iv_right_second)?.contentDescription = secondIconMenu
        }

        if (shareMenu != null && menu != null) {
            menu.findItem(R.id.ivShare)?.contentDescription = shareMenu
        }

        if (followMenu != null && menu != null) {
            menu.findItem(R.id.ivFollow)?.contentDescription = followMenu
        }
    }

    /**
     * Every listener is set through a safe call, so only views of the binding in use are wired.
     * Calling this again replaces the earlier listeners.
     */
    protected open fun setTopBarClick() {
        topBarBinding?.ivLeft?.setOnClickListener {
            onBackNavBtnClick()
        }

        topBarBinding?.ivClose?.setOnClickListener {
            onCloseNavBtnClick()
        }

        topBarBinding?.ivShare?.setOnClickListener {
            onIconShareClick(it)
        }

        topBarBinding?.ivFollow?.setOnClickListener {
            onIconFollowClick(it)
        }

        topBarBinding?.ivRight?.setOnClickListener {
            onIconMenuClick(it)
        }

        topBarBinding?.ivRightSecond?.setOnClickListener {
            onIconMenuSecondClick(it)
        }

        topBarBinding?.tvRightTxt?.setOnClickListener {
            onRightTextMenuClick()
        }

        hwTopBarBinding?.toolbarTvRight?.setOnClickListener {
            onRightTextMenuClick()
        }

        hwToolbar?.setNavigationOnClickListener {
            onBackNavBtnClick()
        }

        // Menu items are mapped to handlers by id, and each handler receives the item's view found
        // by findViewById. If that view is not found, the handler is not called. The listener
        // always returns true, so every item click counts as handled.
        hwToolbar?.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.ivRight -> findViewById<View>(R.id.ivRight)?.let { view -> onIconMenuClick(view) }
                R.id.iv_right_second -> findViewById<View>(R.id.iv_right_second)?.let { view -> onIconMenuSecondClick(view) }
                R.id.tvRightTxt -> onRightTextMenuClick()
                R.id.ivShare -> findViewById<View>(R.id.ivShare)?.let { view -> onIconShareClick(view) }
                R.id.ivFollow -> findViewById<View>(R.id.ivFollow)?.let { view -> onIconFollowClick(view) }
            }
            true
        }
    }

    /**
     * Inflates on first use, so calling it from a subclass before onCreate's layout step triggers
     * the inflation.
     */
    fun getBinding(): VB {
        return mBinding ?: getViewBinding()
    }

    /**
     * Property form of getBinding, with a fixed JVM getter name for Java callers.
     */
    val binding: VB
        @JvmName("binding") get() = getBinding()

    /**
     * Returns 0 when HonorDeviceUtils asks to drop the status bar height, otherwise the measured
     * status bar height.
     */
    open fun getPageTopBarStatusBarHeight(): Int {
        return if (HonorDeviceUtils.isNeedRemoveStatusBarHeight(this)) 0 else ImmersionBarUtils.getStatusBarHeight(this)
    }

    /**
     * Passed to InstalledGuideFragment.newInstance when the guide fragment is created.
     */
    open fun getBackgroundColorForImmersivePage(): Int {
        return 0
    }

    protected fun getHwTopBarBinding(): ToolbarLayoutBinding? {
        return hwTopBarBinding
    }

    /**
     * NONE: no requirement
     * TOP: need to consider the space of top bar
     * OVERLAY: layout over the top bar, need to consider the height of status bar
     */
    open fun getTopbarStyle(): TOPBAR_STYLE {
        return TOPBAR_STYLE.TOP
    }

    /**
     * Read by initRootView and initBlurLayout to decide whether a bar exists. Only initRootView
     * separates TOP from OVERLAY.
     */
    enum class TOPBAR_STYLE {
        NONE, OVERLAY, TOP
    }

    open fun setTextMenuEnable(enable: Boolean) {
        titleShow?.setTextMenuEnable(enable)
    }

    open fun setIconMenuEnabled(isEnable: Boolean) {
        titleShow?.setIconMenuEnabled(isEnable)
    }

    open fun showLoadingDialog() {
        showLoadingDialog(R.string.zy_footer_loading)
    }

    open fun showLoadingDialog(msgId: Int) {
        showLoadingDialog(getString(msgId))
    }

    /**
     * Reuses one dialog and updates its message on every call, so repeated calls change the text
     * instead of stacking dialogs.
     */
    open fun showLoadingDialog(msg: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.setMessage(msg)
        loadingDialog!!.showDialog()
    }

    /**
     * Dismisses and destroys the dialog, then drops it so the next show creates a new one. If
     * either call throws, the exception is swallowed and the reference is kept.
     */
    open fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog!!.dismissDialog()
                loadingDialog!!.onDestroyDialog()
                loadingDialog = null
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Gates setStatusBar. Returning false leaves the system bars unstyled.
     */
    open fun isDarkMode(): Boolean {
        return true
    }

    /**
     * With the blur layout, fitsSystemWindows is false so content extends under the bars. Font and
     * icon darkness follow the inverse of the system dark mode, so light mode gets dark icons.
     */
    open fun setStatusBar() {
        if (isDarkMode()) {
            try {
                ImmersionBar.with(this)
                    .fitsSystemWindows(!supportBlurTopAndBottomBar())
                    .navigationBarColor(R.color.magic_color_bg_cardview)
                    .statusBarColor(R.color.magic_color_bg_cardview)
                    .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
                    .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
                    .init()
            } catch (e: Throwable) {
                GCLog.e(TAG, "setStatusBar Exception is: ${e.message}")
            }
        }
    }

    /**
     * True whenever supportMagicTheme() is true or ITitleShow.isGreaterOS9 holds. onCreate then
     * applies the theme before inflation.
     */
    open fun setMagicTheme(): Boolean {
        return supportMagicTheme() || ITitleShow.isGreaterOS9
    }

    open fun supportMagicTheme(): Boolean {
        return true
    }

    open fun getBlurLayoutId(): Int {
        return R.layout.activity_blur_base_layout
    }

    /**
     * Factory so subclasses can supply their own manager for the binding root.
     */
    open fun getLoadingAndRetryManager(contentView: View): LoadingAndRetryManager {
        return LoadingAndRetryManager(contentView, this)
    }

    /**
     * Returning false selects initRootView instead of the blur frame and leaves mBlurLayout null.
     */
    open fun supportBlurTopAndBottomBar(): Boolean {
        return true
    }

    open fun setIconMenuAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        titleShow?.setIconMenuAlpha(alpha)
    }

    protected fun setHwTopBarBinding(hwTopBarBinding: ToolbarLayoutBinding?) {
        this.hwTopBarBinding = hwTopBarBinding
    }

    protected fun setTopBarBinding(topBarBinding: AppActivityBaseBinding?) {
        this.topBarBinding = topBarBinding
    }

    protected fun setHwToolbar(hwToolbar: HwToolbar?) {
        this.hwToolbar = hwToolbar
    }

    fun setTitleShow(titleShow: ITitleShow?) {
        this.titleShow = titleShow
    }

    protected fun getHwToolbar(): HwToolbar? {
        return hwToolbar
    }

    protected fun getTopBarBinding(): AppActivityBaseBinding? {
        return topBarBinding
    }

    fun getTitleShow(): ITitleShow? {
        return titleShow
    }

    protected fun getMBlurLayout(): ActivityBlurBaseLayoutBinding? {
        return mBlurLayout
    }

    protected fun setMBlurLayout(mBlurLayout: ActivityBlurBaseLayoutBinding?) {
        this.mBlurLayout = mBlurLayout
    }

    /**
     * Exposed so other code can inspect or replace the weak guide reference that onDestroy uses
     * for dismissal.
     */
    fun getMInstalledGuideRef(): WeakReference<InstalledGuideFragment>? {
        return mInstalledGuideRef
    }

    fun setMInstalledGuideRef(mInstalledGuideRef: WeakReference<InstalledGuideFragment>?) {
        this.mInstalledGuideRef = mInstalledGuideRef
    }

    protected fun getMIsActivityVisible(): Boolean {
        return mIsActivityVisible
    }

    protected fun setMIsActivityVisible(mIsActivityVisible: Boolean) {
        this.mIsActivityVisible = mIsActivityVisible
    }

    fun getMTitleMessageActionProvider(): TitleMessageActionProvider? {
        return mTitleMessageActionProvider
    }

    fun setMTitleMessageActionProvider(mTitleMessageActionProvider: TitleMessageActionProvider?) {
        this.mTitleMessageActionProvider = mTitleMessageActionProvider
    }

    fun getMSecondTitleMessageActionProvider(): TitleMessageActionProvider? {
        return mSecondTitleMessageActionProvider
    }

    fun setMSecondTitleMessageActionProvider(mSecondTitleMessageActionProvider: TitleMessageActionProvider?) {
        this.mSecondTitleMessageActionProvider = mSecondTitleMessageActionProvider
    }

    protected fun getTotalVisibleTime(): Long {
        return totalVisibleTime
    }

    protected fun setTotalVisibleTime(totalVisibleTime: Long) {
        this.totalVisibleTime = totalVisibleTime
    }

    protected fun getVisibleTime(): Long {
        return visibleTime
    }

    protected fun setVisibleTime(visibleTime: Long) {
        this.visibleTime = visibleTime
    }

    /**
     * Any exception while reading extras is treated as false.
     */
    fun getNeedBackToMainActivity(): Boolean {
        return runCatching {
            intent.getBooleanExtra("needBackToMainActivity", false)
        }.getOrDefault(false)
    }

    /**
     * Same guarded read. reportBackPress reports only when this is true.
     */
    fun isDeeplinkFromThirdApp(): Boolean {
        return runCatching {
            intent.getBooleanExtra("deeplinkFromThirdApp", false)
        }.getOrDefault(false)
    }

    /**
     * Makes onPostResume report a page visit on every resume.
     */
    override fun isNeedReportPageVisit(): Boolean = true

    open fun showToast(content: String) {
        XToast.showShortToast(content)
    }

    open fun showToast(content: Int) {
        XToast.showShortToast(content)
    }

    /**
     * implement to handle click icon share menu
     */
    open fun onIconShareClick(view: View) {

    }

    /**
     * implement to handle click icon follow menu
     */
    open fun onIconFollowClick(view: View) {

    }

    /**
     * implement to handle click second right icon menu
     */
    open fun onIconMenuSecondClick(view: View) {

    }

    /**
     * implement to handle click right icon menu
     */
    open fun onIconMenuClick(view: View) {
    }

    /**
     * implement to handle click close nav button
     */
    open fun onCloseNavBtnClick() {
        // Default close action. Both the custom bar's close button and showCloseNavBtn route here.
        finish()
    }

    open fun showIconMenu(drawableResId: Int, tintColor: Int? = null): View? {
        return titleShow?.showIconMenu(drawableResId, tintColor)
    }

    open fun showIconMenu(
        enableShow: Boolean,
        drawableResId: Int,
        tintColor: Int? = null
    ): View? {
        return titleShow?.showIconMenu(enableShow, drawableResId, tintColor)
    }

    open fun hideIconMenu() {
        titleShow?.hideIconMenu()
    }

    open fun getRightMenuItem(): MenuItem? {
        return titleShow?.getMenu()?.findItem(R.id.ivRight)
    }

    open fun showShareMenu(
        drawableResId: Int = R.drawable.title_icsvg_public_toolbar_share,
        tintColor: Int? = null
    ): View? {
        return titleShow?.showShareMenu(drawableResId, tintColor)
    }

    open fun showFollowMenu(
        drawableResId: Int = R.drawable.title_icsvg_public_toolbar_follow,
        tintColor: Int? = null
    ): View? {
        return titleShow?.showFollowMenu(drawableResId, tintColor)
    }

    /**
     * Tint resolution order: an explicit tintColor wins. Otherwise isDark true gives
     * color_white_p_14 and false gives textColorPrimary. If both are null, null is passed on.
     */
    open fun showSecondIconMenu(drawableResId: Int = R.drawable.title_icsvg_public_toolbar_download, isDark: Boolean? = null, tintColor: Int? = null): View? {
        return titleShow?.showSecondIconMenu(drawableResId, tintColor ?: isDark?.let {
            if (it) R.color.color_white_p_14 else R.color.textColorPrimary
        })
    }

    /**
     * show the back navigation btn with a color resource
     */
    open fun showBackNavBtn(
            enableShow: Boolean,
            drawableResId: Int,
            tintColorRes: Int? = null
    ) {
        // Without a colour resource the arrow takes the default tint.
        if (tintColorRes != null) {
            // Resolves the colour resource to a colour value before delegating.
            titleShow?.showBackNavBtnWithColorValue(
                enableShow,
                drawableResId,
                AppContext.getColor(tintColorRes)
            )
        } else {
            titleShow?.showBackNavBtnWithColorValue(enableShow, drawableResId, null)
        }
    }

    /**
     * show the back navigation btn in the top left corner
     *
     * @param enableShow whether to show the button
     * @param drawableResId the drawable of the button
     * @param tintColor the color of the button
     */
    open fun showBackNavBtnWithColorValue(
        enableShow: Boolean,
        drawableResId: Int,
        tintColor: Int? = null
    ) {
         titleShow?.showBackNavBtnWithColorValue(enableShow, drawableResId, tintColor)
    }

    open fun showCloseNavBtn(enableShow: Boolean, drawableResId: Int) {
        // The close button always routes to onCloseNavBtnClick, so overriding that method changes
        // this button as well.
        titleShow?.showCloseNavBtn(enableShow, drawableResId) {
            onCloseNavBtnClick()
        }
    }

    open fun showTextMenu(@StringRes stringResId: Int) {
        titleShow?.showTextMenu(stringResId)
    }

    override fun onResume() {
        super.onResume()
        // Marks the start of the visible interval that onPause measures.
        visibleStartTime = System.currentTimeMillis()
        mIsActivityVisible = true
        if (getActivityTitle().isNotEmpty()) {
            title = getActivityTitle()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        GCLog.i(TAG, "onActivityResumed activity is: " + javaClass.simpleName)
        // Runs in onPostResume, after resume finishes, with the map from
        // addSpecialReportVisitParam.
        if (isNeedReportPageVisit()) {
            XReportPageVisitManager.reportPageVisit(addSpecialReportVisitParam())
        }
    }

    override fun onPause() {
        super.onPause()
        // For example, resume at 10_000 ms and pause at 13_500 ms gives a visibleTime of 3_500 ms,
        // which is also added to totalVisibleTime. Without a recorded start the interval is 0.
        visibleTime = if (visibleStartTime != 0L) System.currentTimeMillis() - visibleStartTime else 0
        totalVisibleTime += visibleTime
        reportAppVisible(visibleTime)
        XTimeReportManager.reportAppVisibleTime(visibleTime)
        // Stay time is reported here only when ActivityManagerHelper finds no fragments in this
        // activity.
        if (!ActivityManagerHelper.hasFragments(this)) {
            GCReportManager.reportCurrentPageStayTime(
                ReportArgsHelper.first_page_code.let {
                    // An empty first page code is replaced with ReportPageCode.First only on a
                    // page whose class name contains XMainActivity.
                    if (it.isEmpty() && isMainPage()) ReportPageCode.First.code else it
                },
                ReportArgsHelper.current_page_code,
                ReportArgsHelper.first_page_id.toString(),
                ReportArgsHelper.current_page_id.toString(),
                XReportParams.PagesParams.first_page_type,
                XReportParams.PagesParams.current_page_type,
                ReportArgsHelper.from_page_code,
                ReportArgsHelper.from_page_id.toString(),
                ReportArgsHelper.from_ass_id,
                duration = visibleTime,
                extReportParamMap = mExtActivityReportParamMap
            )
        }
    }

    /**
     * Decided by class name, so a renamed main activity would no longer match.
     */
    private fun isMainPage(): Boolean {
        return this::class.java.simpleName.contains("XMainActivity")
    }

    override fun onStop() {
        super.onStop()
        mIsActivityVisible = false
    }

    /**
     * 结束停留时长上报
     */
    @GCVarReportPoint(eventId = "8810000024")
    private fun reportAppVisible(time: Long?) {
    }

    /**
     * Acts only for one combination of device type, fold display mode and multi-window, as
     * HonorDeviceUtils reports them. It waits for the next global layout, removes the listener so
     * it runs once, then calls safeRight.
     */
    private fun resetRootViewGravity() {
        if (HonorDeviceUtils.getDeviceType() == 2 &&
            HonorDeviceUtils.getFoldDisplayMode() == 1 &&
            isInMultiWindowMode
        ) {
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    safeRight()
                }
            })
        }
    }

    /**
     * Stores the real screen width in UIColumnHelper, re-applies the root's layout params,
     * redraws, and notifies BaseUIChangeManager. The cast expects the root to sit in a FrameLayout
     * parent, which holds when mRootView was passed to setContentView.
     */
    private fun safeRight() {
        val rotation = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        val windowState = SplitModeUtil.getWindowState(this)
        val screenWidth = SizeHelper.getRealScreenWidth(this)
        UIColumnHelper.screenWidth = screenWidth

        GCLog.d(
                TAG,
                "getScreenWidthAct rotation=$rotation,windowState=$windowState,screenWidth=$screenWidth"
        )

        val params = mRootView.layoutParams as FrameLayout.LayoutParams
        mRootView.layoutParams = params
        mRootView.invalidate()
        BaseUIChangeManager.notifyDataChange()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-checks the fold and multi-window condition after every configuration change.
        resetRootViewGravity()
    }

    /**
     * Device types 0 and 1 get column type -1. Every other device type gets 15. Nothing changes
     * when isMatchColumnType() is false.
     */
    protected fun setColumnType(rootView: HwColumnRelativeLayout) {
        if (isMatchColumnType()) {
            val deviceType = HonorDeviceUtils.getDeviceType()
            if (deviceType != 0 && deviceType != 1) {
                rootView.setColumnType(15)
            } else {
                rootView.setColumnType(-1)
            }
        }
    }

    open fun needHwColumnRelativeLayout(): Boolean {
        return true
    }

    open fun createRefreshView(): View? {
        return HwProgressBar(this)
    }

    open fun setRefreshing(superSwipeRefreshLayout: SuperSwipeRefreshLayout, refreshing: Boolean) {
        superSwipeRefreshLayout.setRefreshing(refreshing)
    }

    /**
     * Resource ids of 0 mean 0 px. The first call creates the decoration and adds it to
     * mRecyclerView. Later calls only update that decoration, and only when mColumn is non-null;
     * they do not add it to the RecyclerView passed in.
     */
    open fun setRecyclerItemDecorationPadding(
        mRecyclerView: RecyclerView,
        paddingTopID: Int,
        paddingBottomID: Int,
        mColumn: Int? = 1,
        paddingHorizontalID: Int = 0
    ) {
        val paddingBottom = if (paddingBottomID != 0) resources.getDimensionPixelOffset(paddingBottomID) else 0
        val paddingTop = if (paddingTopID != 0) resources.getDimensionPixelOffset(paddingTopID) else 0
        val paddingHorizontal =
            if (paddingHorizontalID != 0) resources.getDimensionPixelOffset(paddingHorizontalID) else 0
        val itemDecoration = mItemDecoration
        if (itemDecoration != null) {
            if (mColumn != null) {
                itemDecoration.setColumn(mColumn)
                itemDecoration.setPadding(paddingTop, paddingBottom, paddingHorizontal)
            }
        } else {
            val item = CustomItemDecoration(
                baseContext,
                paddingTop,
                paddingBottom,
                paddingHorizontal,
                mColumn
            )
            mItemDecoration = item
            mRecyclerView.addItemDecoration(item)
        }
    }

    /**
     * Pads a grid's outer edges: the first row gets top padding, the last row gets bottom padding,
     * and every item gets equal left and right padding.
     */
    class CustomItemDecoration(
        val context: Context,
        private var mPaddingTop: Int,
        private var mPaddingBottom: Int,
        private var mPaddingHorizontal: Int,
        private var mColumn: Int? = 1
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val pos = parent.getChildLayoutPosition(view)
            // Items with no adapter or no layout position keep the offsets RecyclerView supplies.
            if (parent.adapter == null || pos == RecyclerView.NO_POSITION) {
                return
            }

            outRect.right = mPaddingHorizontal
            outRect.left = mPaddingHorizontal

            val count = parent.adapter!!.itemCount
            // Positions below mColumn form the first row. With 2 columns and 5 items, positions 0
            // and 1 get top padding, and positions 3 and 4 satisfy pos >= count - mColumn and get
            // bottom padding.
            if (pos <= mColumn!! - 1) {
                outRect.top = mPaddingTop
                // A single-row list gets both top and bottom padding on the same items. For
                // example, 2 items in 2 columns both get both.
                if (pos >= count - mColumn!!) {
                    outRect.bottom = mPaddingBottom
                } else {
                    outRect.bottom = 0
                }
            } else {
                if (pos >= count - mColumn!!) {
                    outRect.top = 0
                    // For a last-row item outside the first row, bottom padding is added only for
                    // a BaseQuickAdapter that either lacks LoadMoreModule or whose
                    // loadMoreModule.isEnableLoadMore is false. Any other adapter gets 0 bottom padding there.
                    if (parent.adapter is BaseQuickAdapter<*, *>) {
                        val basePager = parent.adapter as BaseQuickAdapter<*, *>
                        if (basePager !is LoadMoreModule || !basePager.loadMoreModule.isEnableLoadMore) {
                            outRect.bottom = mPaddingBottom
                        }
                    } else {
                        outRect.bottom = 0
                    }
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        }

        /**
         * Only stores the value. Offsets already laid out change at RecyclerView's next layout
         * pass.
         */
        fun setColumn(column: Int) {
            mColumn = column
        }

        /**
         * Same as setColumn: the new padding applies the next time offsets are computed.
         */
        fun setPadding(paddingTop: Int, paddingBottom: Int, paddingHorizontal: Int) {
            mPaddingTop = paddingTop
            mPaddingBottom = paddingBottom
            mPaddingHorizontal = paddingHorizontal
        }
    }

    override fun onDestroy() {
        // The guide fragment is dismissed and its reference cleared first. The blur callback is
        // detached before super.onDestroy.
        val fragment = mInstalledGuideRef?.get()
        if (mInstalledGuideRef != null && fragment != null) {
            fragment.dismiss()
            mInstalledGuideRef?.clear()
            mInstalledGuideRef = null
        }
        mBlurLayout?.hnBlurPattern?.setBlurCallBack(null)
        super.onDestroy()
        // Runs after super.onDestroy. It dismisses any dialog still showing, unbinds the data
        // binding, stops the installed-count observer and empties the shared report map.
        dismissLoadingDialog()
        mBinding?.unbind()
        XEventBus.removeObserve("installed_count_changed", this)
        clearExtReportParamMap()
    }

    fun getLoadingDialog(): LoadingDialog? {
        return loadingDialog
    }

    fun setLoadingDialog(loadingDialog: LoadingDialog?) {
        this.loadingDialog = loadingDialog
    }

    /**
     * No observer is registered when the running activity name is NewAppDetailActivity.
     */
    private fun installedGuideDialogObserve() {
        runningActivity = StringUtil.getRunningActivityName(this.toString())
        if (runningActivity == "NewAppDetailActivity") {
            return
        }
        // Each event carries finished installs. An entry for this app's own package is only
        // recorded in InstalledGuideSPManager. Entries whose packages are in the click-ignore list
        // are dropped, and whatever remains is shown with a bottom height of 46f. Any exception is
        // caught and logged.
        XEventBus.observe<List<DownloadInfoTransfer>>(this, "installed_count_changed", false) {
            runCatching {
                if (it.isNotEmpty()) {
                    val list = ArrayList<DownloadInfoTransfer>()
                    // Iterates a copy of the incoming list, so the shared event payload is never
                    // changed.
                    for (item in it.toList()) {
                        if (item.pkgName == AppContext.appContext.packageName) {
                            InstalledGuideSPManager.saveInstalledGuideShow(item.pkgName, true)
                        } else {
                            list.add(item)
                        }
                    }
                    val clickIgnoreList = InstalledGuideSPManager.getAllInstalledGuideClickShow()
                    if (!clickIgnoreList.isNullOrEmpty()) {
                        // The iterator is used so entries can be removed from list during the loop
                        // without a concurrent modification error.
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            for (clickShow in clickIgnoreList) {
                                if (item.pkgName == clickShow) {
                                    iterator.remove()
                                    break
                                }
                            }
                        }
                    }

                    if (list.isNotEmpty()) {
                        showInstalledGuideDialog(list, 46f, reportActivityParams())
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "installed msg = ${it.message}")
            }
        }
    }

    /**
     * Nothing is shown when the first entry lacks a package or app name. A live fragment is reused
     * with the new bottom height. It is shown only when not already visible, and its data is
     * replaced on every call.
     */
    open fun showInstalledGuideDialog(downloadList: ArrayList<DownloadInfoTransfer>, bottomHeight: Float, reportPageParamBean: ReportPageParamBean? = null) {
        if (downloadList.isNotEmpty()) {
            if (downloadList[0].pkgName.isEmpty() || downloadList[0].appName.isEmpty()) return
            val fragment = if (mInstalledGuideRef?.get() != null) {
                mInstalledGuideRef?.get()?.setBottomHeight(bottomHeight)
                mInstalledGuideRef?.get()
            } else {
                val installedFragment = InstalledGuideFragment.newInstance(getBackgroundColorForImmersivePage())
                installedFragment.setBottomHeight(bottomHeight)
                mInstalledGuideRef = WeakReference(installedFragment)
                installedFragment
            }
            if (!fragment?.installedGuideVisible!!) {
                fragment!!.show(this)
            }
            fragment!!.setInstalledData(downloadList, reportPageParamBean)
        }
    }

    /**
     * Without a manager nothing changes. With one, the bottom blur bar is hidden while the empty
     * state shows.
     */
    open fun showEmptyView() {
        if (mLoadAndRetryManager != null) {
            setBlurBottomViewVisibility(View.GONE)
            mLoadAndRetryManager?.let {
                it.showEmpty()
            }
        }
    }

    open fun showLoadingView() {
        if (mLoadAndRetryManager != null) {
            setBlurBottomViewVisibility(View.GONE)
            mLoadAndRetryManager?.let {
                it.showLoading()
            }
        }
    }

    /**
     * Unlike the other states, this always shows the bottom blur bar, even when no manager exists.
     */
    fun showContentView() {
        setBlurBottomViewVisibility(View.VISIBLE)
        mLoadAndRetryManager?.showContent()
    }

    open fun showRetryView() {
        if (mLoadAndRetryManager != null) {
            setBlurBottomViewVisibility(View.GONE)
            mLoadAndRetryManager?.showRetry()
        }
    }

    open fun hideLoadingView() {
        mLoadAndRetryManager?.hideLoadingView()
    }

    override fun onEmptyViewCreated(emptyView: View) {
        // Tapping the empty view retries with isRetryView false, so subclasses can tell it apart
        // from the retry view.
        emptyView.setOnClickListener {
            onRetryRequestData(false)
        }
    }

    override fun onLoadingViewCreated(loadingView: View) {}

    override fun onRetryViewCreated(retryView: View) {
        // Without network only a toast appears and the state stays the same. Otherwise the loading
        // view is shown before onRetryRequestData(true) runs.
        retryView.setOnClickListener {
            if (!NetworkHelper.isNetAvailable()) {
                showToast(R.string.upsdk_no_available_network_prompt_toast)
                return@setOnClickListener
            }
            showLoadingView()
            onRetryRequestData(true)
        }
    }

    /**
     * No-op by default, so the empty and retry taps load nothing until a subclass overrides it.
     */
    open fun onRetryRequestData(isRetryView: Boolean) {}

    override fun customEmptyView(): View? = null

    override fun customEmptyLayoutId(): Int = 0

    override fun customLoadingView(): View? = null

    override fun customLoadingLayoutId(): Int = 0

    override fun customRetryView(): View? = null

    override fun customRetryLayoutId(): Int = 0

    /**
     * Sets the title through titleShow and mirrors it into the title's content description.
     */
    open fun setActivityTitle(title: String) {
        titleShow?.setActivityTitle(title)
        setTitleLayoutContentDescription(title)
    }

    open fun setActivityTitle(@StringRes titleResId: Int) {
        titleShow?.setActivityTitle(titleResId)
        setTitleLayoutContentDescription(getString(titleResId))
    }

    /**
     * Updates whichever custom title exists, in the blur layout or the plain bar; the toolbar
     * title is not touched. A null title becomes an empty description, and the title is made
     * focusable so accessibility services can reach it.
     */
    private fun setTitleLayoutContentDescription(title: String?) {
        GCLog.d(TAG, "setTitleLayoutContentDescription title: $title")
        mBlurLayout?.baseTitle?.tvTitle?.contentDescription = title ?: ""
        topBarBinding?.tvTitle?.contentDescription = title ?: ""

        mBlurLayout?.baseTitle?.tvTitle?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        topBarBinding?.tvTitle?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * 设置上报事件参数使用
     *
     * @param paramMap
     */
    fun setMExtActivityReportParamMap(paramMap: ConcurrentHashMap<String, String>?) {
        // Stores the caller's map itself, not a copy. onPause sends it with the stay time, and
        // clearExtReportParamMap later empties that same map.
        mExtActivityReportParamMap = paramMap
    }

    /**
     * 获取界面上的所有的上报参数对象
     * @return ConcurrentHashMap<String, String>
     */
    fun getMExtActivityReportParamMap(): ConcurrentHashMap<String, String>? {
        return mExtActivityReportParamMap
    }

    /**
     * 清理界面上的上报参数对象
     */
    fun clearExtReportParamMap() {
        // Empties the map before dropping it, so any other holder of the same map sees it emptied.
        mExtActivityReportParamMap?.clear()
        mExtActivityReportParamMap = null
    }

    /**
     * 设置浏览类的埋点数据
     *
     * @param task    任务编号
     * @param taskUrl 任务连接
     * @param uniqueldentification
     * @param paramMap
     */
    fun activityBrowseExtReportParamMap(
        task: String?,
        taskUrl: String?,
        uniqueldentification: String?,
        paramMap: ConcurrentHashMap<String, String>?,
        eventID: String?
    ) {
        // Writes browse fields into paramMap. A null task or URL is skipped, device_info and
        // unique_key are always written, and a null map receives nothing.
        val uniqueKey = GCReportUtils.getUniqueKey(eventID, uniqueldentification)
        val deviceInfo = ReqUrlHelper.getDeviceOrAppInfoStr()
        if (task != null) {
            paramMap?.put("browse_task", task)
        }
        if (taskUrl != null) {
            paramMap?.put("url", taskUrl)
        }
        paramMap?.put("device_info", deviceInfo)
        paramMap?.put("unique_key", uniqueKey)
    }

    /**
     * Default returns null, meaning no deep link is supplied.
     */
    open fun getRestartDeepLinkWhenSignService(): String? {
        return null
    }

    companion object {
        const val TAG = "BaseUIActivity"

        /**
         * Values compared with getTitleType(): 2 is the default title type, and 1 switches the
         * right icon to the message action provider.
         */
        private const val TITLE_TYPE_DOWNLOAD = 2
        private const val TITLE_TYPE_MESSAGE = 1
    }

}
