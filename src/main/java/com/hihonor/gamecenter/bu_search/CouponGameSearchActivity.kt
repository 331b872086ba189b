/*
 * Hosts a two-screen coupon game search: a recommendation list that shows first, and a result list
 * that is filled when the user submits a keyword. Both fragments live in one container and are
 * switched with hide/show transactions, so each keeps its state while hidden. The coupon read from
 * the intent in initParam is handed to both fragments in initFragment, which is why initView runs
 * only after parameters are read. Back presses from the result screen return to the recommendation
 * screen and clear the query; from the recommendation screen they close the activity. On API
 * levels above TIRAMISU (33) the platform back callback is used, and on older levels the AndroidX
 * dispatcher is used.
 */
package com.hihonor.gamecenter.bu_search

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_search.databinding.ActivityCouponGameSearchBinding
import com.hihonor.gamecenter.bu_search.fragment.CouponGameRecommendFragment
import com.hihonor.gamecenter.bu_search.fragment.CouponGameResultFragment
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.hwsearchview.widget.HwSearchView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CouponGameSearchActivity :
    BaseUIActivity<CouponGameSearchViewModel,
    ActivityCouponGameSearchBinding>() {
    var mSearchEdit: HwSearchView.HwSearchAutoComplete? = null
    /**
     * Fragment now visible. showFragemnt uses it to skip redundant transactions and to know what
     * to hide, and both back paths compare it with the result fragment to choose between going
     * back a screen and closing.
     */
    private var mCurFragment: Fragment? = null
    var mSearchPlateView: LinearLayout? = null
    var mSearchTextButton: HwButton? = null
    private var mCouponGameRecommendFragment: CouponGameRecommendFragment? = null
    private var mCouponGameResultFragment: CouponGameResultFragment? = null
    var mReportFragmentParamBean: ReportPageParamBean? = null
    /**
     * Typed Any because it holds an OnBackInvokedCallback or an OnBackPressedCallback depending on
     * the SDK level; registration and onDestroy repeat the same SDK check so each cast matches
     * what getMCallBack built.
     */
    private var mBackCallback: Any? = null

    /**
     * Keeps the search button in step with the query: disabled with the disabled colour while the
     * text is null, empty or whitespace only, enabled otherwise.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            val content = editable?.toString()
            if (content.isNullOrBlank()) {
                mSearchTextButton?.isEnabled = false
                mSearchTextButton?.setTextColor(
                    resources.getColor(R.color.coupon_game_search_btn_text_disable_color)
                )
                // Only the blank branch resets the plate's end padding to 0; the non-blank branch
                // leaves the padding as it is.
                mSearchPlateView?.let { plate ->
                    plate.setPaddingRelative(
                        plate.paddingStart,
                        plate.paddingTop,
                        0,
                        plate.paddingBottom
                    )
                }
            } else {
                mSearchTextButton?.isEnabled = true
                mSearchTextButton?.setTextColor(
                    resources.getColor(R.color.coupon_game_search_btn_text_enable_color)
                )
            }
        }
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.NONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_game_search
    }

    /**
     * A missing "scopeInfo" coupon closes the activity, but finish() does not return early here,
     * so the report bean is still read and the base result is still returned.
     */
    override fun initParam(): Boolean {
        if (intent != null) {
            viewModel.couponBean = IntentUtils.safeGetSerializableExtra(
                intent,
                "scopeInfo",
                VipUserCouponBean::class.java
            )
            if (viewModel.couponBean == null) {
                finish()
            } else {
                // Prefers the coupon's productScopeInfo and falls back to scopeInfo when that is
                // null.
                viewModel.mProductScopeInfo =
                    viewModel.couponBean?.productScopeInfo ?: viewModel.couponBean?.scopeInfo
            }
        }
        mReportFragmentParamBean = IntentUtils.safeGetSerializableExtra(
            intent,
            "report_page_param_bean",
            ReportPageParamBean::class.java
        )
        return super.initParam()
    }

    override fun initData() {
    }

    /**
     * Reaches into the HwSearchView by the ids of its inner plate, button and edit views, so these
     * lookups depend on that widget's layout ids.
     */
    private fun initSearchEdit() {
        mSearchPlateView = findViewById(R.id.search_plate)
        mSearchPlateView?.setBackgroundResource(R.drawable.shape_coupon_game_search_edit_bg)
        mSearchPlateView?.let { plate ->
            plate.setPadding(
                plate.paddingLeft,
                plate.paddingTop,
                SizeHelper.dp2px(0f),
                plate.paddingBottom
            )
        }

        mSearchTextButton = findViewById(R.id.hwsearchview_search_text_button)
        mSearchTextButton?.isEnabled = false
        mSearchTextButton?.setTextColor(
            resources.getColor(R.color.coupon_game_search_btn_text_disable_color)
        )

        mSearchEdit = findViewById(R.id.search_src_text)
        // Posted so the clear runs after the current layout pass; setText("") also fires the
        // watcher, which leaves the button disabled and the end padding at 0.
        mSearchEdit?.post {
            mSearchEdit?.setText("")
        }

        mSearchEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            }
            // Returning false reports the editor action as not consumed.
            false
        }
        mSearchEdit?.addTextChangedListener(mTextWatcher)
        mSearchTextButton?.setOnClickListener {
            // Rapid repeat taps are filtered so one tap starts one search.
            if (!ViewClickUtil.isFastDoubleClick()) {
                doSearch()
            }
        }
    }

    /**
     * Shared by the keyboard search action and the button. The keyboard path has no blank check,
     * so the keyword passed on may be an empty string.
     */
    private fun doSearch() {
        GCLog.i(TAG, "doSearch")
        // When getAPNType returns -1, the no-network toast is shown and nothing else changes:
        // focus, keyboard and the visible fragment all stay as they were.
        if (NetworkHelper.getAPNType() == -1) {
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        }
        mSearchEdit?.clearFocus()
        KeyboardHelper.hideSoftInput(mSearchEdit)

        val keyWord = getKeyWord()
        // The result fragment is brought forward before the query is handed to it. If it is
        // somehow null, the search is silently skipped.
        if (mCouponGameResultFragment != null) {
            GCLog.i(TAG, "do  Search , show result fragment")
            showFragemnt(mCouponGameResultFragment, RESULT_FRAGMENT_TAG)
            mCouponGameResultFragment?.doSearchCouponGame(keyWord)
        }
    }

    /**
     * Trimmed query text; for example, the input "  abc " yields "abc".
     */
    fun getKeyWord(): String {
        return mSearchEdit?.text?.toString()?.trim().toString()
    }

    /**
     * The order matters: the back callback is registered first, then the views are set up, and
     * initFragment reads viewModel.couponBean set earlier in initParam.
     */
    override fun initView() {
        mBackCallback = getMCallBack()
        mBackCallback?.let { backCallBack ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    backCallBack as OnBackInvokedCallback
                )
            } else {
                onBackPressedDispatcher.addCallback(backCallBack as OnBackPressedCallback)
            }
        }
        initTopBar()
        initSearchEdit()
        initFragment()
        binding.ivBackClose.setOnClickListener {
            doWithBackPressed()
        }
        setStatusTitleBgBlur()
        // The title background starts fully transparent after its blur is configured.
        binding.bgStatusTitle.alpha = 0f
    }

    /**
     * Each fragment gets its own report bean that copies only the page code and page id from the
     * incoming bean.
     */
    private fun initFragment() {
        val recommendReportBean = ReportPageParamBean()
        recommendReportBean.current_page_code = mReportFragmentParamBean?.current_page_code
        recommendReportBean.current_page_id = mReportFragmentParamBean?.current_page_id
        val resultReportBean = ReportPageParamBean()
        resultReportBean.current_page_code = mReportFragmentParamBean?.current_page_code
        resultReportBean.current_page_id = mReportFragmentParamBean?.current_page_id

        // After a recreation, the fragment manager may already hold a fragment under this tag. It
        // is reused only if it has the expected type, otherwise a new instance is built.
        if (supportFragmentManager.findFragmentByTag(RECOMMEND_FRAGMENT_TAG) !=
            null &&
            (
                supportFragmentManager.findFragmentByTag(
                    RECOMMEND_FRAGMENT_TAG
                ) as? CouponGameRecommendFragment
                ) != null
        ) {
            mCouponGameRecommendFragment =
                supportFragmentManager.findFragmentByTag(
                    RECOMMEND_FRAGMENT_TAG
                ) as CouponGameRecommendFragment
        } else {
            mCouponGameRecommendFragment =
                CouponGameRecommendFragment.newInstance(
                    recommendReportBean,
                    viewModel.couponBean
                )
        }
        if (supportFragmentManager.findFragmentByTag(RESULT_FRAGMENT_TAG) !=
            null &&
            (
                supportFragmentManager.findFragmentByTag(
                    RESULT_FRAGMENT_TAG
                ) as? CouponGameResultFragment
                ) != null
        ) {
            mCouponGameResultFragment =
                supportFragmentManager.findFragmentByTag(RESULT_FRAGMENT_TAG) as CouponGameResultFragment
        } else {
            mCouponGameResultFragment =
                CouponGameResultFragment.newInstance(
                    resultReportBean,
                    viewModel.couponBean
                )
        }
        // Trace after a recreation: a stored tag exists and the result fragment is added, so
        // mCurFragment becomes the result. The showFragemnt call below then hides it and shows the
        // recommendation, so the screen always comes back on the recommendation list.
        if (viewModel.mCurrentFragmentTag.isNotEmpty() &&
            mCouponGameResultFragment != null &&
            mCouponGameResultFragment?.isAdded == true
        ) {
            GCLog.i(TAG, "Activity onCreate , Result fragment is added")
            mCurFragment = mCouponGameResultFragment
        }
        if (mCouponGameRecommendFragment != null) {
            GCLog.i(TAG, "Activity onCreate , show recommend fragment")
            showFragemnt(mCouponGameRecommendFragment, RECOMMEND_FRAGMENT_TAG)
        }
    }

    /**
     * Cases: the same fragment already current, or a null fragment or destroyed manager, do
     * nothing. A fragment not yet added is added under its tag, any current fragment is hidden,
     * and the new one is shown. An already-added fragment is swapped in only when a current
     * fragment exists, but mCurFragment and the stored tag are updated in every case that gets
     * past the first checks.
     */
    private fun showFragemnt(fragment: Fragment?, tag: String) {
        GCLog.i(TAG, "show fragment , mCurFragment = $mCurFragment , fragment = $fragment")
        if (mCurFragment == fragment) {
            return
        }
        if (fragment == null || supportFragmentManager.isDestroyed) {
            return
        }
        val ft = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            GCLog.i(TAG, "show fragment , fragment.isAdded == false")
            ft.add(R.id.layout_content, fragment, tag)
            mCurFragment?.let {
                ft.hide(it)
            }
            ft.show(fragment)
            // Committing now, not later, makes isAdded true at once for the next call, and state
            // loss is allowed so a switch after the state is saved does not throw.
            ft.commitNowAllowingStateLoss()
        } else if (mCurFragment != null) {
            ft.hide(mCurFragment!!).show(fragment).commitNowAllowingStateLoss()
        }

        mCurFragment = fragment
        // The tag is kept in the view model so initFragment can tell after a recreation that a
        // fragment had been shown.
        viewModel.mCurrentFragmentTag = tag
        GCLog.i(TAG, "show fragment , end")
    }

    private fun showRecommendFragment() {
        if (mCouponGameRecommendFragment != null) {
            GCLog.i(TAG, "back press , show recommend fragment")
            showFragemnt(mCouponGameRecommendFragment, RECOMMEND_FRAGMENT_TAG)
        }
        // Clearing the text fires the watcher, so the button goes back to disabled.
        mSearchEdit?.setText("")
    }

    /**
     * Used by the close icon and both back callbacks. From the result screen it returns to the
     * recommendation screen; from any other screen it finishes.
     */
    fun doWithBackPressed() {
        GCLog.i(TAG, "doWithBackPressed")
        if (mCurFragment == mCouponGameResultFragment) {
            showRecommendFragment()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        GCLog.i(TAG, "onBackPressed")
        if (mCurFragment == mCouponGameResultFragment) {
            showRecommendFragment()
        } else {
            // Same decision as doWithBackPressed, but other cases fall through to the default back
            // handling instead of calling finish().
            super.onBackPressed()
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return false
    }

    // Platform back callback on newer releases, AndroidX dispatcher callback otherwise
    private fun getMCallBack(): Any? {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            OnBackInvokedCallback {
                doWithBackPressed()
            }
        } else {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is created enabled, so while the search keyboard is showing the
                    // press is consumed and nothing happens.
                    if (!KeyboardHelper.isShowKeyboardSearch()) {
                        doWithBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Each lifecycle override brackets the super call with instrumentation begin and end markers.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun setStatusBar() {
        // Dark status bar text and dark navigation icons are used in day mode.
        val isNightMode =
            ((
                AppContext.appContext.resources.configuration.uiMode
            ) and Configuration.UI_MODE_NIGHT_YES) != 0
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(!isNightMode)
            .keyboardEnable(true)
            .navigationBarDarkIcon(!isNightMode)
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The status spacer is refreshed and resized because the status bar height is read again
        // after a configuration change.
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setStatusBarHeight()
    }

    override fun onDestroy() {
        // Removes the back callback through the same SDK branch used to register it.
        mBackCallback?.let { backCallBack ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                    backCallBack as OnBackInvokedCallback
                )
            } else {
                (backCallBack as OnBackPressedCallback).remove()
            }
        }
        // Detaches the watcher and listeners and drops the field before super.onDestroy, so the
        // view stops calling back into this activity.
        mSearchEdit?.removeTextChangedListener(mTextWatcher)
        mSearchEdit?.setOnClickListener(null)
        mSearchEdit?.setOnEditorActionListener(null)
        mSearchEdit = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Touch events pass through the gesture instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initTopBar() {
        setStatusBarHeight()
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setTopBarTransparent(true)
        setTopBarWithColor(Color.TRANSPARENT)
    }

    /**
     * Sizes the status spacer view to the current status bar height so the content starts below
     * the bar.
     */
    private fun setStatusBarHeight() {
        val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(this)
        val params = binding.viewStatus.layoutParams
        params.height = statusBarHeight
        binding.viewStatus.layoutParams = params
    }

    private fun setStatusTitleBgBlur() {
        val bgStatusTitle: View = binding.bgStatusTitle
        val context: Context = bgStatusTitle.context
        // Without device blur support, the title background keeps its own drawable alpha and no
        // blur is set up.
        if (!HnBlurSwitch.isDeviceBlurAbilityOn(context)) {
            return
        }
        // Drawable alpha runs from 0 to 255, so 205 leaves the background about 80% opaque beneath
        // the blur.
        binding.bgStatusTitle.background.alpha = 205
        val hbs = HnBlurSwitch(context, bgStatusTitle, 201)
        hbs.setContainerBlurParm(false)
        hbs.setViewBlurEnable(true)
    }

    /**
     * The two fragment tags serve both as fragment manager lookup keys and as the value stored in
     * viewModel.mCurrentFragmentTag.
     */
    companion object {
        const val TAG = "CouponGameSearchActivity"
        const val RECOMMEND_FRAGMENT_TAG = "0"
        const val RESULT_FRAGMENT_TAG = "1"
    }
}
