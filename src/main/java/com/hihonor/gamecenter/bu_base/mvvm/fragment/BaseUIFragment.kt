/*
 * Base fragment that inflates a data-binding layout, attaches its scrolling view to the blur
 * container found in the host window, and switches between loading, retry, empty and content views
 * as its view model's LiveData changes. onCreateView inflates the binding, binds the blur, and
 * registers the fragment with BaseUIChangeManager. onViewCreated then resolves report parameters,
 * optionally builds a LoadingAndRetryManager, and calls initView, initData and initLiveDataObserve
 * in that order, unless inflation failed. onVisible and onInvisible time each visible interval and
 * send page-visit and stay-time reports. onDestroyView removes the blur listener, unbinds, drops
 * callbacks and unregisters from BaseUIChangeManager.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.IReportPageStayDurationProvider
import com.hihonor.gamecenter.base_report.utils.IReportPageVisitProvider
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportPageVisitManager
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.LoadingDialog
import com.hihonor.gamecenter.base_ui.layout.SuperSwipeRefreshLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.loadretry.OnLoadAndRetryListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIChangeListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIChangeManager
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.GCReportUtils
import com.hihonor.gamecenter.bu_base.uitls.VagueUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurtoppattern.widget.HnSearchViewAutoHideAnimation
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Subclasses supply the layout id, initView and initData. The view model type must extend
 * BaseDataViewModel so the base LiveData observers can be attached.
 */
@NBSInstrumented
abstract class BaseUIFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseFragment<VM>(), OnLoadAndRetryListener, IReportPageVisitProvider,
    IReportPageStayDurationProvider, BaseUIChangeListener {

    /**
     * Created lazily by showLoadingDialog and reset to null after a successful dismiss, so the
     * next show builds a new dialog.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Assigned in onCreateView and stays uninitialized if inflation throws, so code that may run
     * before or after a failed inflation checks bindingIsInitialized first.
     */
    lateinit var binding: VB
        /**
         * Renaming the getter for the JVM keeps it from clashing with the explicit getBinding()
         * function below, which has the same JVM signature.
         */
        @JvmName("binding") get
        protected set

    fun getBinding(): VB = binding

    val dataBinding: VB
        get() = binding

    /**
     * The view returned from onCreateView: the mOnCreateView wrapper result, or binding.root. It
     * is null after a failed inflation and is cleared in onDestroyView.
     */
    private var rootView: View? = null

    /**
     * A single decoration instance, created by the first setRecyclerItemDecorationPadding call and
     * updated in place by later calls.
     */
    private var mItemDecoration: BaseUIActivity.CustomItemDecoration? = null
    private var mOnViewCreated: ((View) -> Unit)? = null
    private var mOnPageVisibility: ((Boolean) -> Unit)? = null
    /**
     * Scrolling view bound to the blur pattern by blurBindRollView; setMenuVisibility rebinds it
     * when the page becomes current.
     */
    open var mRollView: View? = null
    private var mOnCreateView: ((View) -> View?)? = null
    /**
     * Blur container found in the host window by blurBindRollView; null when the window has none.
     */
    private var mBlurBasePattern: HnBlurBasePattern? = null
    private var mLoadAndRetryManager: LoadingAndRetryManager? = null
    /**
     * True only between showLoadingView and the next retry, empty or content state; the hide
     * methods do not touch it.
     */
    var isPageLoading: Boolean = false
    /**
     * Set at the end of onVisible; 0 means the page was never shown, which makes onInvisible
     * record a zero interval.
     */
    var visibleStartTime = 0L
    /**
     * Length in milliseconds of the last visible interval, computed in onInvisible.
     */
    protected var visibleTime = 0L
    private var totalVisibleTime = 0L
    /**
     * With auto binding this is the pattern found in the window; otherwise it is looked up in the
     * parent and grandparent fragment views on every read.
     */
    val myBlurBasePattern: HnBlurBasePattern?
        get() = if (isAutoBindBlur()) {
            mBlurBasePattern
        } else {
            getBlurBasePattern()
        }

    /**
     * No extra page-visit fields by default; onVisible passes this map to XReportPageVisitManager.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        return LinkedHashMap()
    }

    open fun notifyPageImmersiveBtnColorChange(color: Int) {
    }

    /**
     * Hook for subclasses to build their own report bean from the activity's bean. Returning null
     * keeps the bean read from the arguments. It is also called lazily by reportFragmentParams.
     */
    open fun initReportFragmentParams(
        reportActivityParamBean: ReportPageParamBean?
    ): ReportPageParamBean? {
        return null
    }

    /**
     * Runs in onViewCreated after the report bean is copied to the view model and before initView.
     */
    open fun initParam() {
    }

    /** 用于fragment 界面的上报参数 */
    var reportFragmentParamBean: ReportPageParamBean? = null

    @JvmName("reportFragmentParamBean")
    fun getReportFragmentParamBean(): ReportPageParamBean? = reportFragmentParamBean

    /**
     * Extra fields attached to the stay-time report in onInvisible; cleared and nulled in
     * onDestroy.
     */
    var mExtFragmentReportParamMap: ConcurrentHashMap<String, String>? = null
    protected var needReset = false

    /**
     * Weak so the global BaseUIChangeManager does not keep the fragment alive; the same reference
     * object is removed in onDestroyView.
     */
    private var wkCurFragment: WeakReference<BaseUIChangeListener>? = null

    var mIsDestroyView = false

    /**
     * Matches only a host whose simple class name is exactly XMainActivity, while
     * isFirstPageMainPage accepts any name ending with it.
     */
    override fun isNeedReportPageVisit(): Boolean =
        activity != null && activity?.javaClass?.simpleName.equals("XMainActivity")

    override fun isNeedReportPageStayDuration(): Boolean = true

    private val TAG = "BaseUIFragment"
    /**
     * One-shot listener: it removes itself on the first layout pass. blurBindRollView removes it
     * before adding it, so repeated view creation never registers it twice.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            GCLog.i(
                TAG, "remove listener(${this.hashCode()}) " +
                        "with fragment-${this@BaseUIFragment.hashCode()} " +
                        "from ${mBlurBasePattern?.viewTreeObserver?.hashCode()} " +
                        "on GlobalLayout"
            )
            mBlurBasePattern?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

            //布局完成后为延迟登记的视图补上padding
            viewForPadding.forEach {
                // Entries whose view has already been collected are skipped here and pruned the
                // next time a view is registered.
                it.get()?.let { v ->
                    mBlurBasePattern?.setPaddingForView(v)
                }
            }
        }
    }

    /**
     * Observes with viewLifecycleOwner, so the observers end with the view and are added again on
     * the next onViewCreated.
     */
    private fun addBaseListener(viewModel: BaseViewModel) {
        viewModel.toastMassageLiveData.observe(viewLifecycleOwner) { s ->
            // Toast消息
            showToast(s!!)
        }
        viewModel.toastResLiveData.observe(viewLifecycleOwner) { res ->
            // Toast消息
            showToast(res!!)
        }
        // When supportLoadAndRetry is false the manager is null and these calls only update
        // isPageLoading.
        viewModel.pageStateLiveData.observe(viewLifecycleOwner) { pageState ->
            when (pageState) {
                BaseViewModel.PageState.LOADING -> showLoadingView()
                BaseViewModel.PageState.RETRY -> showRetryView()
                BaseViewModel.PageState.CONTENT -> showContentView()
                BaseViewModel.PageState.EMPTY -> showEmptyView()
            }
        }
        viewModel.loadDialogStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                // The message is read from the SHOW constant itself, so every view model shares
                // that one message.
                BaseViewModel.LoadDialogState.SHOW ->
                    showLoadingDialog(BaseViewModel.LoadDialogState.SHOW.message)
                BaseViewModel.LoadDialogState.DISMISS -> dismissLoadingDialog()
            }
        }
    }

    protected fun showToast(content: String) {
        XToast.showShortToast(content)
    }

    protected fun showToast(@StringRes stringId: Int) {
        XToast.showShortToast(stringId)
    }

    open fun showLoadingDialog(msgId: Int) {
        showLoadingDialog(getString(msgId))
    }

    open fun showLoadingDialog() {
        showLoadingDialog(getString(R.string.zy_footer_loading))
    }

    /**
     * The dialog is reused if it still exists. It is shown before its message is set.
     */
    open fun showLoadingDialog(msg: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog!!.showDialog()
        loadingDialog!!.setMessage(msg)
    }

    /**
     * Any exception from dismissing is swallowed. In that case the null assignment is skipped and
     * the old dialog stays referenced.
     */
    open fun dismissLoadingDialog() {
        loadingDialog?.apply {
            try {
                dismissDialog()
                onDestroyDialog()
                //释放内存
                loadingDialog = null
            } catch (ignored: Exception) {
            }
        }
    }

    open fun canGoBack() = true

    /**
     * Callback from BaseUIChangeManager; the base fragment does nothing.
     */
    override fun uiReset() {}

    open val hnSearchViewAutoHideAnimation: HnSearchViewAutoHideAnimation?
        get() = null

    /**
     * 执行加载数据
     */
    abstract fun initData()

    /**
     * 获取布局layout
     */
    abstract fun getLayoutId(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化LiveDataObserve
     */
    open fun initLiveDataObserve() {
    }

    /**
     * The begin and end calls bracket the super call so the instrumentation measures only the
     * framework's own onStart work; onResume and onCreateView follow the same pattern.
     */
    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        try {
            // The layout is not attached to the container here; the fragment manager attaches the
            // returned view.
            binding = DataBindingUtil.inflate(
                inflater, getLayoutId(inflater, container, savedInstanceState), container, false
            )
            binding.apply {
                // The fragment, not viewLifecycleOwner, becomes the binding's lifecycle owner, so
                // binding expressions follow the fragment's lifecycle.
                lifecycleOwner = this@BaseUIFragment
            }
            // This must follow the binding assignment because it searches binding.root for the
            // roll view.
            blurBindRollView(container)

            // If the mOnCreateView wrapper returns null, binding.root is used as the root view.
            rootView = mOnCreateView?.run { invoke(binding.root) } ?: binding.root
        } catch (e: Throwable) {
            // Any throwable from inflation or blur binding is caught here. onViewCreated then
            // shows the retry view and skips every subclass init step.
            isInitLayoutError = true
            GCLog.e(TAG, "onCreateView: isInitError = true,showEmptyView(), message:${e.message}")
        }
        // Registration happens even when inflation failed, so onDestroyView can always remove the
        // same reference.
        val reference = WeakReference<BaseUIChangeListener>(this@BaseUIFragment)
        wkCurFragment = reference
        BaseUIChangeManager.add(reference)
        mIsDestroyView = false
        // After a failed inflation, an empty RelativeLayout holding a match-parent placeholder is
        // returned, so onCreateView never returns null.
        val inflatedView = rootView ?: RelativeLayout(context).apply {
            val v = View(context)
            val p = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            addView(v, p)
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this)

        return inflatedView
    }

    /**
     * Searches the whole window (container.rootView) for the blur pattern. It returns early when
     * there is no container, no HnBlurBasePattern with that id, or no roll view.
     */
    protected open fun blurBindRollView(container: ViewGroup?) {
        val parent = container?.rootView ?: return
        val queryBlur = parent.findViewById<View>(R.id.hn_blur_pattern)
        val bottomContainer = parent.findViewById<View>(R.id.hn_blur_bottom_container)
        if (queryBlur is HnBlurBasePattern) {
            // An overridden rollView takes precedence over the automatic search inside
            // binding.root.
            val rollView = this.rollView ?: VagueUtils.findRollView(binding.root) ?: return
            val activity = activity
            // The mask comes from the BaseUIActivity title bar when available; otherwise it is
            // looked up by id in the window.
            val queryMask = if (activity is BaseUIActivity<*, *>) {
                activity.titleShow?.maskView
            } else {
                parent.findViewById<View>(R.id.vMask)
            }
            mRollView = rollView
            mBlurBasePattern = queryBlur

            // The roll view gets its padding at once; views registered for delayed padding get
            // theirs when the global layout listener fires.
            if (isAutoBindBlur()) mBlurBasePattern?.setPaddingForView(rollView)

            mBlurBasePattern?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
            mBlurBasePattern?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
            GCLog.i(
                TAG, "add listener(${globalLayoutListener.hashCode()}) " +
                        "with fragment-${this@BaseUIFragment.hashCode()} " +
                        "to ${mBlurBasePattern?.viewTreeObserver?.hashCode()} " +
                        "on blurBindRollView"
            )
            // setVague runs only for auto binding, a shown, menu-visible fragment and an attached
            // activity.
            if (isAutoBindBlur()) {
                if (isNeedBindBlur() && activity != null) {
                    VagueUtils.setVague(queryBlur, queryMask, rollView, activity, bottomContainer)
                }
            }
        }
    }

    //提前添加到集合等到布局完成后进行底部padding添加
    private val viewForPadding = mutableListOf<WeakReference<View?>>()
    /**
     * Padding is applied now and again after the next layout. A tap on the empty view retries with
     * isRetryView false, but does nothing when the layout failed to inflate.
     */
    override fun onEmptyViewCreated(emptyView: View) {
        mBlurBasePattern?.setPaddingForView(emptyView)
        addViewToPaddingDelay(emptyView)
        emptyView.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            if (isInitLayoutError) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            onRetryRequestData(false)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Registers the view once, pruning collected entries while it scans. For example, adding B to
     * [A, dead, B] removes the dead entry, finds B and returns, leaving [A, B].
     */
    private fun addViewToPaddingDelay(view: View) {
        viewForPadding.apply {
            iterator().run {
                while (hasNext()) {
                    val view2 = next().get()
                    if (view2 == null) remove()
                    else if (view2 == view) return
                }
            }
            add(WeakReference(view))
        }
    }

    override fun onLoadingViewCreated(loadingView: View) {
        mBlurBasePattern?.setPaddingForView(loadingView)
        addViewToPaddingDelay(loadingView)
    }

    /**
     * A retry tap first checks the network and shows a toast when it is unavailable, then ignores
     * the tap after a failed inflation, and otherwise calls onRetryRequestData(true).
     */
    override fun onRetryViewCreated(retryView: View) {
        mBlurBasePattern?.setPaddingForView(retryView)
        addViewToPaddingDelay(retryView)
        retryView.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            if (!NetworkHelper.isNetAvailable()) {
                showToast(R.string.upsdk_no_available_network_prompt_toast)
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            if (isInitLayoutError) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            onRetryRequestData(true)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Looks up the blur top container in the empty view's window. On its next layout, the empty
     * view's top padding is set to the container's measured height; for example, a 168 px
     * container gives paddingTop 168. Nothing happens if either view is missing.
     */
    fun processMultiWindowEmptyView(emptyView: View?) {
        val blurTop = if (emptyView != null) {
            emptyView.rootView?.findViewById<HnBlurTopContainer>(R.id.hn_blur_top)
        } else {
            null
        }
        // 让emptyView的paddingTop值等于上蓝格的高度
        blurTop?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                blurTop.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // emptyView cannot be null here because blurTop is only looked up when emptyView
                // is non-null.
                emptyView!!.setPadding(
                    emptyView.paddingLeft,
                    blurTop.measuredHeight,
                    emptyView.paddingRight,
                    emptyView.paddingBottom
                )
            }
        })
    }

    open fun showLoadingView() {
        isPageLoading = true
        mLoadAndRetryManager?.showLoading()
    }

    open fun showRetryView() {
        isPageLoading = false
        mLoadAndRetryManager?.showRetry()
    }

    open fun showEmptyView() {
        isPageLoading = false
        mLoadAndRetryManager?.showEmpty()
    }

    /**
     * Unlike the show methods, the hide methods leave isPageLoading unchanged.
     */
    fun hideEmptyView() {
        mLoadAndRetryManager?.hideEmptyView()
    }

    fun hideLoadingView() {
        mLoadAndRetryManager?.hideLoadingView()
    }

    open fun showContentView() {
        isPageLoading = false
        mLoadAndRetryManager?.showContent()
    }

    /**
     * Returns before the binding exists. Zero left and right system insets select transparent; for
     * example, a left inset of 48 selects the card container color.
     */
    open fun changeRootBackgroundColor(insets: WindowInsetsCompat) {
        if (!bindingIsInitialized()) return
        if (insets.systemWindowInsetLeft == 0 && insets.systemWindowInsetRight == 0) {
            //中屏
            setLoadingAndRetryLayoutBackgroundColor(AppContext.getColor(R.color.transparent))
        } else {
            //大屏，把背景设为卡片容器色
            setLoadingAndRetryLayoutBackgroundColor(AppContext.getColor(R.color.magic_color_bg_cardview))
        }
    }

    open fun needChangeRootBackgroundColor(): Boolean = true

    fun setLoadingAndRetryLayoutBackgroundColor(backgroundColor: Int) {
        mLoadAndRetryManager?.setLoadingAndRetryLayoutBackgroundColor(backgroundColor)
    }

    /**
     * Used to gate setVague, the rebind in setMenuVisibility and the visibility callback in
     * onVisible.
     */
    protected open fun isNeedBindBlur(): Boolean {
        return !isHidden && isMenuVisible
    }

    open fun isAutoBindBlur(): Boolean {
        return true
    }

    /**
     * A resource id of 0 means 0 px. Top and bottom use getDimension truncated to Int, so 12.75
     * becomes 12; horizontal uses getDimensionPixelOffset.
     */
    open fun setRecyclerItemDecorationPadding(
        mRecyclerView: RecyclerView,
        paddingTopID: Int,
        paddingBottomID: Int,
        mColumn: Int? = 1,
        paddingHorizontalID: Int = 0
    ) {
        val paddingB = if (paddingBottomID != 0) resources.getDimension(paddingBottomID).toInt()
        else 0
        val paddingT = if (paddingTopID != 0) resources.getDimension(paddingTopID).toInt()
        else 0
        val paddingH =
            if (paddingHorizontalID != 0) resources.getDimensionPixelOffset(paddingHorizontalID)
            else 0
        // Later calls update the existing decoration only when mColumn is non-null and ignore the
        // mRecyclerView argument; only the first call adds the decoration to a list.
        if (mItemDecoration != null) {
            mColumn?.let {
                mItemDecoration!!.setColumn(it)
                mItemDecoration!!.setPadding(paddingT, paddingB, paddingH)
            }
        } else {
            mItemDecoration =
                BaseUIActivity.CustomItemDecoration(requireContext(), paddingT, paddingB, paddingH, mColumn).also {
                    mRecyclerView.addItemDecoration(it)
                }
        }
    }

    open fun setBottomPadding(paddingBottom: Int) {

    }

    fun setNormalStyle() {
        mLoadAndRetryManager?.setNormalStyle()
    }

    fun setImmersiveStyle() {
        mLoadAndRetryManager?.setImmersiveStyle()
    }

    open fun setRefreshing(superSwipeRefreshLayout: SuperSwipeRefreshLayout, refreshing: Boolean) {
        superSwipeRefreshLayout.setRefreshing(refreshing)
    }

    override fun customLoadingLayoutId(): Int = 0
    override fun customLoadingView(): View? = null
    override fun customRetryLayoutId(): Int = 0
    override fun customRetryView(): View? = null
    override fun customEmptyLayoutId(): Int = 0
    override fun customEmptyView(): View? = null

    /**
     * 是否支持空态页、重试页
     */
    open fun supportLoadAndRetry(): Boolean = false
    /**
     * isRetryView is true when called from the retry view and false when called from the empty
     * view.
     */
    open fun onRetryRequestData(isRetryView: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bean from the arguments is replaced by initReportFragmentParams only when that hook
        // returns non-null. It is then shared with the view model before initParam runs.
        reportFragmentParamBean = IntentUtils.safeGetSerializable(
            arguments, "report_page_param_bean", ReportPageParamBean::class.java
        )
        initReportFragmentParams(reportActivityParams())?.let {
            reportFragmentParamBean = it
        }
        viewModel.reportPageParamBean = reportFragmentParamBean
        initParam()
        // Fills empty fragment fields from the activity's bean first. The from_* fields are then
        // filled from the origin bean passed in the arguments, or from an empty bean.
        initPageParamsToFragment()
        setReportFromParams(
            IntentUtils.safeGetSerializable(
                arguments, "report_from_page_param_bean", ReportPageParamBean::class.java
            ) ?: ReportPageParamBean()
        )

        // The manager is created before the error check so showRetryView has a layout to show even
        // after a failed inflation.
        if (supportLoadAndRetry()) {
            mLoadAndRetryManager =
                LoadingAndRetryManager(this@BaseUIFragment, this@BaseUIFragment)
        }
        // The early return means initView, initData, initLiveDataObserve and the base observers
        // never run on a failed layout.
        if (isInitLayoutError) {
            showRetryView()
            return
        }
        initView()
        initData()
        initLiveDataObserve()
        if (viewModelInitialized()) addBaseListener(viewModel)
        // The callback receives the same root view that onCreateView returned.
        mOnViewCreated?.let { it(rootView ?: binding.root) }
    }

    override fun onPause() {
        // Makes sure a report bean exists before the base pause handling runs; the default is
        // built only when no bean is set.
        if (mIsPageVisible) {
            defaultReportParam()
        }
        super.onPause()
    }

    open fun setCreateView(onCreateView: (View) -> View) {
        mOnCreateView = onCreateView
    }

    open fun setViewCreated(onViewCreated: (view: View) -> Unit) {
        mOnViewCreated = onViewCreated
    }

    open fun setOnMenuVisibility(onMenuVisibility: (visibility: Boolean) -> Unit) {
        mOnPageVisibility = onMenuVisibility
    }

    /**
     * Interval example: start 10000 and now 13500 give visibleTime 3500, which is added to
     * totalVisibleTime. A fragment with in-app child fragments skips its own stay-time report.
     */
    override fun onInvisible() {
        super.onInvisible()
        mIsPageVisible = false
        GCLog.i(TAG, "onInvisible,fragment name:${javaClass.simpleName}")
        visibleTime = if (visibleStartTime == 0L) {
            0
        } else {
            System.currentTimeMillis() - visibleStartTime
        }
        totalVisibleTime += visibleTime
        if (isNeedReportPageStayDuration() && !hasChildFragments()) {
            // An empty first page code on the main page falls back to the First code, and the
            // from_* fields are sent blank on the main page.
            GCReportManager.reportCurrentPageStayTime(
                if (reportFragmentParamBean?.first_page_code.isNullOrEmpty() && isFirstPageMainPage()) ReportPageCode.First.code else reportFragmentParamBean?.first_page_code,
                reportFragmentParamBean?.current_page_code,
                reportFragmentParamBean?.first_page_id.toString(),
                reportFragmentParamBean?.current_page_id.toString(),
                reportFragmentParamBean?.first_page_type,
                reportFragmentParamBean?.current_page_type,
                if (isFirstPageMainPage()) "" else reportFragmentParamBean?.from_page_code,
                if (isFirstPageMainPage()) "" else reportFragmentParamBean?.from_page_id,
                if (isFirstPageMainPage()) "" else reportFragmentParamBean?.from_ass_id,
                visibleTime, mExtFragmentReportParamMap
            )
        }
    }


    /**
     * Copies the global report state from ReportArgsHelper and XReportParams, converting the ids
     * to strings.
     */
    private fun defaultReportParam() {
        if (reportFragmentParamBean == null) {
            reportFragmentParamBean = ReportPageParamBean().apply {
                first_page_code = ReportArgsHelper.first_page_code
                current_page_code = ReportArgsHelper.current_page_code
                first_page_type = XReportParams.PagesParams.first_page_type
                current_page_type = XReportParams.PagesParams.current_page_type
                first_page_id = ReportArgsHelper.first_page_id.toString()
                current_page_id = ReportArgsHelper.current_page_id.toString()
                from_page_code = ReportArgsHelper.from_page_code
                from_page_id = ReportArgsHelper.from_page_id.toString()
                from_ass_id = ReportArgsHelper.from_ass_id
            }
        }
    }

    /**
     * Pushes this fragment's current page fields to the activity first. The callback fires only
     * when the fragment is shown, its menu is visible and the binding exists. The start time is
     * taken last, after reporting.
     */
    override fun onVisible() {
        super.onVisible()
        updateCurrentPageParamsToActivity()
        GCLog.i(
            TAG,
            "onVisible,fragment name:${javaClass.simpleName},reportPageParamBean=$reportFragmentParamBean"
        )
        mIsPageVisible = true
        if (isNeedBindBlur() && bindingIsInitialized()) {
            mOnPageVisibility?.let { it(true) }
        }
        if (isNeedReportPageVisit()) {
            XReportPageVisitManager.reportPageVisit(addSpecialReportVisitParam())
        }
        visibleStartTime = System.currentTimeMillis()
    }

    /**
     * A missing activity bean makes this a no-op; reportFragmentParams may create the fragment
     * bean lazily.
     */
    private fun updateCurrentPageParamsToActivity() {
        reportActivityParams()?.current_page_code = reportFragmentParams()?.current_page_code
        reportActivityParams()?.current_page_id = reportFragmentParams()?.current_page_id
        reportActivityParams()?.current_page_type = reportFragmentParams()?.current_page_type
    }

    /**
     * Child classes without a package are skipped, and an empty child list returns false, so the
     * fragment reports its own stay time.
     */
    private fun hasChildFragments(): Boolean {
        val fragments = childFragmentManager.fragments
        for (f in fragments) {
            val p = f.javaClass.getPackage() ?: continue
            val name = p.name ?: continue
            // 存在本应用包名下的子Fragment时由子Fragment负责上报
            if (name.startsWith("com.hihonor.gamecenter")) {
                return true
            }
        }
        return false
    }

    /**
     * For each of the ten fields, a non-empty fragment value is kept, otherwise the activity's
     * value is copied. For example, a fragment first_page_code of "" and an activity value of "A"
     * give "A". With no activity bean, empty fields become null.
     */
    private fun initPageParamsToFragment() {
        reportFragmentParams()?.first_page_code = if (!reportFragmentParams()?.first_page_code.isNullOrEmpty()) {
            reportFragmentParams()?.first_page_code
        } else {
            reportActivityParams()?.first_page_code
        }
        reportFragmentParams()?.first_page_id = if (!reportFragmentParams()?.first_page_id.isNullOrEmpty()) {
            reportFragmentParams()?.first_page_id
        } else {
            reportActivityParams()?.first_page_id
        }
        reportFragmentParams()?.first_page_type = if (!reportFragmentParams()?.first_page_type.isNullOrEmpty()) {
            reportFragmentParams()?.first_page_type
        } else {
            reportActivityParams()?.first_page_type
        }

        reportFragmentParams()?.current_page_code = if (!reportFragmentParams()?.current_page_code.isNullOrEmpty()) {
            reportFragmentParams()?.current_page_code
        } else {
            reportActivityParams()?.current_page_code
        }
        reportFragmentParams()?.current_page_id = if (!reportFragmentParams()?.current_page_id.isNullOrEmpty()) {
            reportFragmentParams()?.current_page_id
        } else {
            reportActivityParams()?.current_page_id
        }
        reportFragmentParams()?.current_page_type = if (!reportFragmentParams()?.current_page_type.isNullOrEmpty()) {
            reportFragmentParams()?.current_page_type
        } else {
            reportActivityParams()?.current_page_type
        }

        reportFragmentParams()?.from_page_code = if (!reportFragmentParams()?.from_page_code.isNullOrEmpty()) {
            reportFragmentParams()?.from_page_code
        } else {
            reportActivityParams()?.from_page_code
        }
        reportFragmentParams()?.from_page_type = if (!reportFragmentParams()?.from_page_type.isNullOrEmpty()) {
            reportFragmentParams()?.from_page_type
        } else {
            reportActivityParams()?.from_page_type
        }
        reportFragmentParams()?.from_page_id = if (!reportFragmentParams()?.from_page_id.isNullOrEmpty()) {
            reportFragmentParams()?.from_page_id
        } else {
            reportActivityParams()?.from_page_id
        }
        reportFragmentParams()?.from_ass_id = if (!reportFragmentParams()?.from_ass_id.isNullOrEmpty()) {
            reportFragmentParams()?.from_ass_id
        } else {
            reportActivityParams()?.from_ass_id
        }
    }

    /**
     * Returns false when the fragment is detached.
     */
    private fun isFirstPageMainPage(): Boolean {
        activity?.run {
            return javaClass.simpleName.endsWith("XMainActivity")
        }
        return false
    }

    /**
     * Fills only empty from_* fields. Code and id use the origin's current value unless it is
     * empty or "0", then its first value; type uses "00" as that marker. For example, an origin
     * current_page_code of "0" with first_page_code "X" gives "X".
     */
    private fun setReportFromParams(fromPageParams: ReportPageParamBean?) {
        fromPageParams?.apply {
            reportFragmentParams()?.apply {
                if (from_page_code.isNullOrEmpty()) {
                    from_page_code =
                        if (fromPageParams.current_page_code.isNullOrEmpty() || fromPageParams.current_page_code == "0")
                            fromPageParams.first_page_code
                        else fromPageParams.current_page_code
                }
                if (from_page_id.isNullOrEmpty()) {
                    from_page_id =
                        if (fromPageParams.current_page_id.isNullOrEmpty() || fromPageParams.current_page_id == "0")
                            fromPageParams.first_page_id
                        else fromPageParams.current_page_id
                }
                if (from_page_type.isNullOrEmpty()) {
                    from_page_type =
                        if (fromPageParams.current_page_type.isNullOrEmpty() || fromPageParams.current_page_type == "00")
                            fromPageParams.first_page_type
                        else fromPageParams.current_page_type
                }
                if (from_ass_id.isNullOrEmpty()) {
                    from_ass_id = fromPageParams.intentAssId
                }
            }
        }
    }

    /**
     * Writes into the map passed in, not mExtFragmentReportParamMap. browse_task and url are added
     * only when non-null; device_info and unique_key are added whenever the map exists.
     */
    fun fragmentBrowseExtReportParamMap(
        browseTask: String?,
        url: String?,
        safeUdId: String?,
        paramMap: ConcurrentHashMap<String, String>?,
        eventId: String?
    ) {
        val uniqueKey = GCReportUtils.getUniqueKey(eventId, safeUdId)
        val deviceOrAppInfoStr = ReqUrlHelper.getDeviceOrAppInfoStr()
        if (browseTask != null) paramMap?.put("browse_task", browseTask)
        if (url != null) paramMap?.put("url", url)
        paramMap?.put("device_info", deviceOrAppInfoStr)
        paramMap?.put("unique_key", uniqueKey)
    }

    override fun onDestroy() {
        // 清除参数
        clearExtReportParamMap()
        super.onDestroy()
    }

    override fun onDestroyView() {
        GCLog.i(
            TAG, "remove listener(${globalLayoutListener.hashCode()}) " +
                    "with fragment-${this@BaseUIFragment.hashCode()} " +
                    "from ${mBlurBasePattern?.viewTreeObserver?.hashCode()} " +
                    "on destroyView"
        )
        // The blur callback and listener are detached and the loading layout removed before super
        // runs. Unbinding and dropping the references follow after super.
        mBlurBasePattern?.setBlurCallBack(null)
        mBlurBasePattern?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        mLoadAndRetryManager?.removeLoadingAndRetryLayout()
        super.onDestroyView()
        if (bindingIsInitialized()) binding.unbind()
        mOnCreateView = null
        mOnViewCreated = null
        mOnPageVisibility = null
        mRollView = null
        rootView = null
        mLoadAndRetryManager = null
        BaseUIChangeManager.remove(wkCurFragment)
        mIsDestroyView = true
    }

    fun clearExtReportParamMap() {
        mExtFragmentReportParamMap?.clear()
        mExtFragmentReportParamMap = null
    }

    /**
     * Guards every binding access that can run after a failed inflation, such as
     * changeRootBackgroundColor and onDestroyView.
     */
    fun bindingIsInitialized() = this::binding.isInitialized

    /**
     * Subclasses can override this to choose the view that blurBindRollView binds before the
     * automatic search runs.
     */
    open val rollView: View?
        get() = mRollView

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // isNeedBindBlur requires a visible menu, so the rebind happens only when the page becomes
        // current, and only after blurBindRollView has found both views.
        if (isAutoBindBlur() && isNeedBindBlur() && mRollView != null && mBlurBasePattern != null) {
            VagueUtils.bindRollView(mRollView!!, mBlurBasePattern!!)
        }
    }

    /**
     * Builds the bean on first access through initReportFragmentParams; it stays null if that hook
     * returns null.
     */
    fun reportFragmentParams(): ReportPageParamBean? {
        if (reportFragmentParamBean == null) {
            reportFragmentParamBean = initReportFragmentParams(reportActivityParams())
        }
        return reportFragmentParamBean
    }

    fun reportActivityParams(): ReportPageParamBean? {
        // The cast throws when the activity is missing or not a BaseUIActivity, and both cases
        // return null.
        return try {
            (activity as BaseUIActivity<*, *>).reportActivityParams()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 从父Fragment或其上一级Fragment的布局中查找模糊容器
     */
    private fun getBlurBasePattern(): HnBlurBasePattern? {
        // The parent fragment's view is checked first. The result is null when neither view exists
        // or neither contains the id.
        val pattern = parentFragment?.view?.findViewById<HnBlurBasePattern>(R.id.hn_blur_pattern)
        if (pattern != null) return pattern
        val parentPattern =
            parentFragment?.parentFragment?.view?.findViewById<HnBlurBasePattern>(R.id.hn_blur_pattern)
        return parentPattern
    }
}
