/*
 * Base search screen that restores search state from a saved bundle or takes its route parameters
 * from the launching bundle, then sets up the search plate, back handling and column padding
 * before a subclass fills in content through showReallyView. Back gestures and the toolbar back
 * button both end in doWithBackPressed, which hides the keyboard and, when a shared transition was
 * requested, restyles the search plate to suit the page it returns to before
 * finishAfterTransition. The enter transition is postponed in initView and resumes only when
 * scheduleStartPostponedTransition runs. setHintLayout fills the hint row from mSearchHotAppBean
 * in one of three display modes, and onDestroy unregisters the back callback and stops the Lottie
 * view.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Instrumentation
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.LinearLayout
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.BigCardInfoBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.databinding.ActivityBaseSearchBinding
import com.hihonor.gamecenter.bu_base.image.LottieAnimationViewLoaderHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.view.MySearchView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.annotation.Param
import kotlin.jvm.JvmField

/**
 * 搜索功能 基类
 */
@NBSInstrumented
abstract class BaseSearchActivity<VM : BaseDataViewModel<*>> : BaseUIActivity<VM, ActivityBaseSearchBinding>() {

    /**
     * 当前fragment内容
     */
    protected var mCurrentFragmentTag = "search_page_0"

    /**
     * 当前输入的搜索内容
     */
    protected var mCurrentKeyWord = ""

    /**
     * 当前选择的搜索热词类型
     */
    protected var mCurrentWordType: Int? = null

    /**
     * 当前选择的搜索热词
     */
    @Param(name = "key_main_search_hint")
    @JvmField
    var mSearchHotAppBean: SearchHotAppBean? = null

    /**
     * 外跳进来的关键字类型
     */
    @Param(name = "key_external_keyword_type")
    @JvmField
    var mExternalKeywordType: Int = 0

    /**
     * 外跳进来的关键字
     */
    @Param(name = "key_external_keyword")
    @JvmField
    var mExternalKeyword: String? = null

    /**
     * 外跳进来的大卡
     */
    @Param(name = "key_external_big_card")
    @JvmField
    var mExternalBigCard: BigCardInfoBean? = null

    /**
     * 是否播放共享动画
     */
    @Param(name = "key_need_transition_animation")
    @JvmField
    var mNeedTransition: Boolean = false

    /**
     * 是否是沉浸式场景
     */
    @Param(name = "key_main_immersion_scene")
    @JvmField
    var mImmersionScene: Boolean = false

    /**
     * 是否预请求免安装二级内容
     */
    @Param(name = "key_prr_request_activation_content")
    @JvmField
    var mPreRequestActivationContent: Boolean = false

    /**
     * 是否是沉浸式排行页场景
     */
    @Param(name = "key_immersion_rank_page_scene")
    @JvmField
    var mImmersionRankPageScene: Boolean = false

    /**
     * 是否是福利中心页场景
     */
    @Param(name = "key_welfare_page_scene")
    @JvmField
    var mWelfarePageScene: Boolean = false

    /**
     * 点击搜索栏搜索框时间戳
     */
    @Param(name = "key_click_search_bar_time")
    @JvmField
    var mClickSearchBarTime: Long = 0

    /**
     * Assigned in initView; doBeforeTransition and scheduleStartPostponedTransition read it, so
     * calling either before initView throws UninitializedPropertyAccessException.
     */
    lateinit var mTransitionView: LinearLayout
    /**
     * Passed to KeyboardHelper.hideSoftInput when leaving the screen.
     */
    var mSearchEdit: MySearchView? = null
    /**
     * Non-null only when the activity is being recreated; onNewIntentParams then skips the bundle
     * so the restored values are not overwritten.
     */
    private var mSavedInstanceState: Bundle? = null
    /**
     * Set by setHintLayout and null until then, so the playback runnable and the cleanup in
     * onDestroy do nothing if no hint row was built.
     */
    var mLottieView: LottieAnimationView? = null
    var mLlHint: LinearLayout? = null
    /**
     * Typed Any so one field can hold either the platform OnBackInvokedCallback or the androidx
     * OnBackPressedCallback; registration and removal use the same version check as getMCallBack,
     * so each cast matches the object that was built.
     */
    private var mBackCallback: Any? = null

    /**
     * Above Tiramisu (API 33) the platform callback always runs doWithBackPressed; on 33 and below
     * the androidx callback is enabled from the start but does nothing while KeyboardHelper
     * reports the search keyboard as showing.
     */
    private fun getMCallBack(): Any? {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            OnBackInvokedCallback {
                doWithBackPressed()
            }
        } else {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!KeyboardHelper.isShowKeyboardSearch()) {
                        doWithBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Restores the search state before super.onCreate runs; missing keys fall back to the first
     * page tag, an empty keyword and a word type of -1 rather than null. Android requires
     * requestWindowFeature before any content view is added, which is why the features are
     * requested ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mSavedInstanceState = savedInstanceState
            mCurrentFragmentTag = savedInstanceState.getString(CUR_FRAGMENT, "search_page_0")
            mCurrentKeyWord = savedInstanceState.getString(CUR_WORDS, "")
            mCurrentWordType = savedInstanceState.getInt(CUR_WORD_TYPE, -1)
            // The nullable cast yields null when the key is absent.
            mSearchHotAppBean = savedInstanceState.getSerializable(CUR_HOT_WORD) as SearchHotAppBean?
        }
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        requestWindowFeature(13)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Holds the enter transition until scheduleStartPostponedTransition calls
        // startPostponedEnterTransition.
        postponeEnterTransition()

        setColumnViewWidth()

        // 返回手势
        mBackCallback = getMCallBack()
        // The callback is registered with the dispatcher that matches the type getMCallBack built
        // for this API level.
        mBackCallback?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    it as OnBackInvokedCallback
                )
            } else {
                onBackPressedDispatcher.addCallback(it as OnBackPressedCallback)
            }
        }

        // The plate starts with the default background; doBeforeTransition may swap it just before
        // the screen leaves.
        mTransitionView = findViewById(R.id.search_plate)
        mSearchEdit = findViewById(R.id.search_src_text)
        mTransitionView.setBackgroundResource(R.drawable.search_bg_shape)

        // The toolbar back button takes the same exit path as the system back callback.
        findViewById<HwImageView>(R.id.hwsearchview_back_button).setOnClickListener {
            doWithBackPressed()
        }
        // Runs after mTransitionView and mSearchEdit are assigned and back handling is wired, so
        // implementations can use both.
        showReallyView()

        KeyboardHelper.setListenerSearch(this@BaseSearchActivity)
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_search
    }

    override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        if (mSavedInstanceState != null) {
            return
        }
        bundle?.let {
            mSearchHotAppBean = it.getSerializable("key_main_search_hint") as SearchHotAppBean?
            mExternalKeyword = it.getString("key_external_keyword")
            mExternalKeywordType = it.getInt("key_external_keyword_type")
            mExternalBigCard = it.getSerializable("key_external_big_card") as BigCardInfoBean?
            mNeedTransition = it.getBoolean("key_need_transition_animation")
            mImmersionScene = it.getBoolean("key_main_immersion_scene")
            mImmersionRankPageScene = it.getBoolean("key_immersion_rank_page_scene")
            mWelfarePageScene = it.getBoolean("key_welfare_page_scene")
            mClickSearchBarTime = it.getLong("key_click_search_bar_time")
            mPreRequestActivationContent = it.getBoolean("key_prr_request_activation_content", false)
        }
    }

    /**
     * Sets RESULT_OK only on the transition path; the plain finish in doWithBackPressed leaves the
     * result untouched.
     */
    override fun finishAfterTransition() {
        setResult(Activity.RESULT_OK)
        super.finishAfterTransition()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        if (outState.containsKey("InstrumentationFixBug")) {
            outState.getBoolean("InstrumentationFixBug")
        }
    }

    /**
     * Open so subclasses can intercept back. The keyboard is hidden first, then the activity
     * either restyles and plays the shared transition or simply finishes.
     */
    open fun doWithBackPressed() {
        KeyboardHelper.hideSoftInput(mSearchEdit)
        if (mNeedTransition) {
            doBeforeTransition()
            finishAfterTransition()
        } else
            finish()
    }

    /**
     * Given to the Lottie loader as the action that starts playback; onDestroy removes it from the
     * view's queue in case it was posted there.
     */
    private val mDelayedRunnable = Runnable {
        mLottieView?.playAnimation()
    }

    /**
     * Picks the search plate, divider and search-button look for the page being returned to. For
     * example, an immersive welfare page with the old style gets
     * search_bg_shape_welfare_center_immersive and a hidden button, while a non-immersive page
     * with the new style gets the blue plate, a visible button in the accent color and the plain
     * divider.
     */
    private fun doBeforeTransition() {
        // A missing frame response counts as the old search style.
        val isNewSearch = BaseConfigMonitor.frameInfoResp?.isNewSearchBoxStyle ?: false
        GCLog.i(
            TAG,
            "isNewSearch:$isNewSearch" + ",mWelfarePageScene:$mWelfarePageScene" +
                    " ,mImmersionScene:$mImmersionScene" +
                    " ,mImmersionRankPageScene =$mImmersionRankPageScene"
        )
        // Both views are handled null-safely because the lookup may find nothing in this layout.
        val view = findViewById<HwTextView>(R.id.search_btn)
        val view2 = findViewById<View>(R.id.view_divide_line2)
        if (isNewSearch) {
            view?.visibility = View.VISIBLE
            view2?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
            view2?.visibility = View.GONE
        }
        // The immersive branch is checked first; the new style there ignores the welfare flag.
        if (mImmersionScene) {
            if (isNewSearch) {
                mTransitionView.setBackgroundResource(R.drawable.search_bg_shape_new_white)
                view2?.setBackgroundResource(R.drawable.bg_line_vertical_white)
                view?.setTextColor(AppContext.getColor(R.color.game_center_base_white))

            } else {
                if (mWelfarePageScene) {
                    mTransitionView.setBackgroundResource(R.drawable.search_bg_shape_welfare_center_immersive)
                } else {
                    mTransitionView.setBackgroundResource(R.drawable.search_bg_shape_immersive)
                }
            }
        } else {
            // Outside immersion the order of precedence is new style, then rank page, then welfare
            // page, then the default plate.
            if (isNewSearch) {
                mTransitionView.setBackgroundResource(R.drawable.search_bg_shape_new_blue)
                view2?.setBackgroundResource(R.drawable.bg_line_vertical)
                view?.setTextColor(AppContext.getColor(R.color.game_accent))

            } else if (mImmersionRankPageScene) {
                mTransitionView.setBackgroundResource(R.drawable.search_bg_shape_new_rankbg)
            } else if (mWelfarePageScene) {
                mTransitionView.setBackgroundResource(R.drawable.search_bg_shape_welfare_center_immersive)
            } else {
                mTransitionView.setBackgroundResource(R.drawable.search_bg_shape)
            }
        }
    }

    /**
     * The back callback is removed with the same version check used to register it, so the cast
     * matches.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 返回手势
        mBackCallback?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                    it as OnBackInvokedCallback
                )
            } else {
                (it as OnBackPressedCallback).remove()
            }
        }

        // Stops playback, drops listeners and removes any pending playback runnable so the view
        // holds no callbacks after destruction.
        mLottieView?.cancelAnimation()
        mLottieView?.clearAnimation()
        mLottieView?.removeAllAnimatorListeners()
        mLottieView?.removeAllUpdateListeners()
        mLottieView?.removeCallbacks(mDelayedRunnable)
    }

    /**
     * Implemented by subclasses to show their content; initView calls it after the search views
     * and back handling are set up.
     */
    abstract fun showReallyView()

    override fun onStop() {
        if (!isFinishing) {
            val outState = Bundle()
            outState.putBoolean("InstrumentationFixBug", true)
            val instrumentation = Instrumentation()
            instrumentation.callActivityOnSaveInstanceState(this@BaseSearchActivity, Bundle())
        }
        super.onStop()
    }

    override fun getTopBlurViewId(): Int {
        return R.id.search_view
    }

    override fun supportLoadAndRetry(): Boolean = true

    override fun supportBlurTopAndBottomBar(): Boolean = true

    override fun getTopbarStyle(): TOPBAR_STYLE {
        return TOPBAR_STYLE.NONE
    }

    /**
     * Waits for the search plate's next pre-draw so its layout is measured, removes the listener
     * so it fires only once, then sets the shared transition name and resumes the transition
     * postponed in initView; returning true lets that frame draw.
     */
    fun scheduleStartPostponedTransition() {
        mTransitionView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                mTransitionView.viewTreeObserver.removeOnPreDrawListener(this)
                ViewCompat.setTransitionName(
                    mTransitionView,
                    resources.getString(R.string.transition_name_search)
                )
                startPostponedEnterTransition()
                return true
            }
        })
    }

    /**
     * Shows the custom hint row and fills it from mSearchHotAppBean: non-empty text goes into the
     * title in the tertiary color, then displaySaleSource chooses the extra: 1 a suffix, 2 the
     * first sale point, 3 the default icon; any other value only logs. The divider starts hidden
     * and only source 2 can show it. A null bean only logs.
     */
    fun setHintLayout() {
        val llLayout: LinearLayout? = findViewById(R.id.layout_custom_hint)
        mLlHint = llLayout
        llLayout?.visibility = View.VISIBLE

        val titleTxt = findViewById<HwTextView>(R.id.tv_rounded_anim_view_title)
        mLottieView = findViewById(R.id.iv_rounded_anim_view_icon) // 显示lottie动画
        //显示销售点文本
        val saleTxt = findViewById<HwTextView>(R.id.tv_rounded_anim_view_sale_point_text)
        val suffixTxt = findViewById<HwTextView>(R.id.tv_rounded_anim_view_suffix_text)
        val line = findViewById<View>(R.id.line)
        line.visibility = View.GONE
        mSearchHotAppBean?.let { bean ->
            bean.text?.takeIf { it.isNotEmpty() }
                ?.let {
                    titleTxt.text = it
                    titleTxt.setTextColor(
                        titleTxt.resources.getColor(
                            R.color.magic_color_text_tertiary
                        )
                    )
                    titleTxt.visibility = View.VISIBLE
                }

            when (bean.displaySaleSource) {
                1 -> {
                    // 显示后缀文字
                    handleSource1(bean, suffixTxt)
                }

                2 -> {
                    //显示后台返回协议数据
                    handleSource2(bean, saleTxt, line)
                }

                3 -> {
                    // 显示默认图标
                    handleSource3(bean)
                }

                else -> {
                    GCLog.w(TAG, "Unknown display source: ${bean.displaySaleSource}")
                }
            }
        } ?: GCLog.w(TAG, "mSearchHotAppBean is null")
    }

    /**
     * Shows the suffix only when isShowSuffix is set and the suffix is non-empty, with a 2dp start
     * margin.
     */
    private fun handleSource1(bean: SearchHotAppBean, suffixTxt: HwTextView) {
        if (bean.isShowSuffix) {
            bean.suffix?.takeIf { it.isNotEmpty() }?.let {
                setMarginStart(suffixTxt, IMAGE_TOTAL_MARGIN_DP)
                suffixTxt.text = bean.suffix
                suffixTxt.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the first entry of searchScrollSaleInfos is used; a missing or empty list leaves the
     * row unchanged. The icon is handled first because the text's margin and the divider depend on
     * whether the icon ended up visible.
     */
    private fun handleSource2(bean: SearchHotAppBean, saleTxt: HwTextView, line: View) {
        bean.salePointInfo?.searchScrollSaleInfos?.firstOrNull()?.let { saleInfo ->
            if (bean.isShowSalePointIcon) {
                saleInfo.imgUrl?.let {
                    LottieAnimationViewLoaderHelper.loadImg(it, mLottieView, mDelayedRunnable)
                    mLottieView?.visibility = View.VISIBLE
                }
            }

            if (bean.isShowSalePointText) {
                // With the icon visible the text gets a 1dp margin and the divider stays hidden;
                // without it the margin is 0 and the divider is shown.
                val lottieViewVisible = mLottieView?.visibility == View.VISIBLE
                setMarginStart(
                    saleTxt,
                    if (lottieViewVisible) MARGIN_DP_1 else 0f
                )
                saleTxt.text = saleInfo.saleDesc
                saleTxt.visibility = View.VISIBLE
                line.visibility = if (lottieViewVisible) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Loads the default image only when isShowSalePointIcon is set and defaultImgUrl is non-empty.
     */
    private fun handleSource3(bean: SearchHotAppBean) {
        if (bean.isShowSalePointIcon) {
            bean.defaultImgUrl?.takeIf { it.isNotEmpty() }?.let {
                val default = bean.defaultImgUrl
                LottieAnimationViewLoaderHelper.loadImg(default, mLottieView, mDelayedRunnable)
                mLottieView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Converts the dp value through SizeHelper.dp2px and reassigns layoutParams so the view
     * requests a new layout; a view whose params carry no margins only logs a warning.
     */
    private fun setMarginStart(view: View, startMarginDp: Float) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = SizeHelper.dp2px(startMarginDp)
            view.layoutParams = it
        } ?: run {
            GCLog.w(TAG, "setMarginStart failed: ${view::class.simpleName}")
        }
    }

    /**
     * Acts only when BaseConfigMonitor has no search recommend page; column type 2 gets equal left
     * and right padding on the root, any other type clears padding on both root and search view.
     */
    private fun setColumnViewWidth() {
        if (BaseConfigMonitor.getSearchRecommendPage() == null) {
            val columnType = UIColumnHelper.columnType
            if (columnType == 2) {
                val padding = UIColumnHelper.getColumnItemPaddingWidth(columnType)
                getBinding().llRoot.setPadding(padding, 0, padding, 0)
            } else {
                getBinding().llRoot.setPadding(0, 0, 0, 0)
                getBinding().searchView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Re-evaluates column padding on every configuration change, such as a rotation or window
     * resize.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setColumnViewWidth()
    }

    /**
     * Bundle keys that onCreate reads the restored search state from; TAG labels this class's log
     * lines.
     */
    companion object {
        const val CUR_FRAGMENT = "mCurFragment"
        const val CUR_WORDS = "searchWords"
        const val CUR_WORD_TYPE = "wordType"
        const val CUR_HOT_WORD = "hot_word"
        private const val TAG = "BaseSearchAppActivity"
        private const val MARGIN_DP_1 = 1f
        private const val IMAGE_TOTAL_MARGIN_DP = 2f
    }

}
