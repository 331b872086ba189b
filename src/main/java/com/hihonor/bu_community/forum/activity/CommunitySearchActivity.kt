/*
 * Runs a community post search screen made of an edit box, a panel of hot-word toggle buttons and
 * a pager that holds one SearchPostFragment. The text watcher drives the screen. Empty text shows
 * the hot words and stops playback, and any other text shows the pager and calls requestData. The
 * search button, the keyboard search action and a hot-word tap (which sets the text) all lead to
 * requestData as well. Setup order matters: onCreate postpones the enter transition, initView
 * builds the fragment and the edit box, and initViewAfterTransition runs at once or on the search
 * plate's first pre-draw. Hot words come from the view model through a LiveData observer and are
 * requested only when no forumId was passed.
 */
package com.hihonor.bu_community.forum.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.window.OnBackInvokedCallback
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivitySearchBinding
import com.hihonor.bu_community.forum.fragment.SearchPostFragment
import com.hihonor.bu_community.forum.viewmodel.SearchDataViewModel
import com.hihonor.gamecenter.base_net.request.RequestSearchReq
import com.hihonor.gamecenter.base_net.response.HotWordsListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.HwCommonPagerAdapter
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwtoggle.widget.HwToggleButton
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.annotation.Param
import unnamed.ApiCompat
import unnamed.LogRegistryHelper

/**
 * The router fills mNeedTransition and forumId from the launch extras through
 * CommunitySearchActivityParam. forumId scopes the post fragment and decides whether hot words are
 * fetched.
 */
@NBSInstrumented
class CommunitySearchActivity : BaseCommunityActivity<SearchDataViewModel, ActivitySearchBinding>() {
    /**
     * viewpager中的fragment数据集合
     */
    private var mFragments: MutableList<Fragment> = mutableListOf()

    /**
     * 上一个页面是否需要转场动画
     */
    @Param(name = "key_need_transition_animation")
    @JvmField
    var mNeedTransition = false

    /**
     * Holds the keyword last typed or tapped; requestData copies it into requestSearchBean before
     * each search.
     */
    private var searchKeyword: String = ""

    /**
     * Refers to the same instance that initView adds to mFragments, kept typed so requestData can
     * call startSearchPost without a cast; it is null until initView runs.
     */
    private var searchPostFragment: SearchPostFragment? = null

    @Param(name = "forumId")
    @JvmField
    var forumId: String = ""

    /**
     * Created in initViewAfterTransition; while it is null the apply block in requestData is
     * skipped and the fragment receives null.
     */
    private var requestSearchBean: RequestSearchReq? = null

    private var searchPosition = 0

    private lateinit var mSearchEdit: EditText

    private var titles: MutableList<String>? = null

    private val onPageChangeCallback = object : HwViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            searchPosition = position
        }
    }

    private val textChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Runs on every edit, including setText from a hot-word tap and the empty text set in
        // onBackPressed, so each non-empty change sends a new search.
        override fun afterTextChanged(s: Editable) {
            searchKeyword = s.toString()
            if (TextUtils.isEmpty(searchKeyword)) {
                // Empty text brings back the hot-word panel only if the last loaded response has
                // words; INVISIBLE keeps the views' layout space.
                val hotWordsListResp = viewModel.hotWordsData.value
                if (null != hotWordsListResp && !hotWordsListResp.hotWordsList.isNullOrEmpty()) {
                    // 热词不为空，热词控件显示
                    binding.llHotWords.setVisibility(View.VISIBLE)
                } else {
                    // 热词为空，热词控件不显示
                    binding.llHotWords.setVisibility(View.INVISIBLE)
                }
                // 帖子列表不显示
                binding.viewPagerSearch.setVisibility(View.INVISIBLE)
                // 搜索文本不存在时，隐藏搜索帖子列表，且停止播放
                for (fragment in mFragments) {
                    // Stops playback in every post fragment so media does not keep running behind
                    // the hidden pager.
                    if (fragment is SearchPostFragment) {
                        fragment.stopPlay()
                    }
                }
            } else {
                binding.llHotWords.setVisibility(View.INVISIBLE)
                binding.viewPagerSearch.setVisibility(View.VISIBLE)
                requestData()
            }
        }
    }

    /**
     * Typed as Any so the field's type does not name OnBackInvokedCallback, a class that exists
     * only from API 33; getMCallBack creates the callback lazily.
     */
    private var mBackCallback: Any? = null

    /**
     * 获取onBackInvoke回调
     */
    private fun getMCallBack(): Any? {
        // The callback is created once and cached, so registration in initEditText and
        // unregistration in onDestroy act on the same instance.
        if (mBackCallback == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mBackCallback = OnBackInvokedCallback { onBackPressed() }
        }
        return mBackCallback
    }

    private fun initEditText() {
        showKeyboard(mSearchEdit)
        mSearchEdit.addTextChangedListener(textChangedListener)
        // From API 33 a back press goes through the platform dispatcher straight to onBackPressed.
        // On older versions the AndroidX callback first clears focus from the edit box and leaves
        // only on a back press without focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val mCallBack = getMCallBack()
            if (mCallBack != null) {
                ApiCompat.registerBackCallback(
                    onBackInvokedDispatcher,
                    ApiCompat.asBackCallback(mCallBack)
                )
            }
        } else {
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val searchEditText = mSearchEdit
                    if (searchEditText.hasFocus()) {
                        searchEditText.clearFocus()
                    } else {
                        this@CommunitySearchActivity.onBackPressed()
                    }
                }
            })
        }
    }

    /**
     * Wires the back button, the search text button and the keyboard search action. Both search
     * paths refuse empty text with a toast, then swap the hot words for the pager, send the
     * request and hide the keyboard.
     */
    private fun initSearchEdit() {
        findViewById<View>(R.id.hwsearchview_back_button)?.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            onBackPressed()
            NBSActionInstrumentation.onClickEventExit()
        }
        findViewById<View>(R.id.hwsearchview_search_text_button)?.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            if (mSearchEdit.text.toString().isEmpty()) {
                showToast(getString(R.string.please_enter_question))
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            binding.llHotWords.setVisibility(View.INVISIBLE)
            binding.viewPagerSearch.setVisibility(View.VISIBLE)
            requestData()
            hideKeyboard(mSearchEdit)
            NBSActionInstrumentation.onClickEventExit()
        }
        // 设置软键盘搜索点击
        mSearchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mSearchEdit.text.toString().isEmpty()) {
                    showToast(getString(R.string.please_enter_question))
                    // Returning false leaves an empty-text search action unhandled; any other case
                    // falls through to true and counts as handled.
                    return@setOnEditorActionListener false
                }
                binding.llHotWords.setVisibility(View.INVISIBLE)
                binding.viewPagerSearch.setVisibility(View.VISIBLE)
                requestData()
                hideKeyboard(mSearchEdit)
            }
            true
        }
    }

    /**
     * Runs once, either directly from initView or from the first pre-draw when a transition is
     * requested; it creates requestSearchBean, so searches started before it pass null.
     */
    private fun initViewAfterTransition() {
        initSearchEdit()
        titles = mutableListOf()
        requestSearchBean = RequestSearchReq()
        setupViewpager()
        // Hot words are fetched only outside a forum, that is, when no forumId was injected.
        if (forumId.isEmpty()) {
            viewModel.getHotWordsList()
        }
    }

    private fun requestData() {
        requestSearchBean?.apply {
            searchKey = searchKeyword
        }
        searchPostFragment?.startSearchPost(requestSearchBean)
    }

    /**
     * 创建延期的转场进入动画
     */
    private fun scheduleStartPostponedTransition(transitionView: View) {
        // Waits for the search plate's first pre-draw, then gives it the shared transition name
        // and starts the postponed enter transition. The listener removes itself first so this
        // runs once, and the rest of the setup follows the transition start.
        transitionView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    transitionView.viewTreeObserver.removeOnPreDrawListener(this)
                    ViewCompat.setTransitionName(
                        transitionView,
                        resources.getString(R.string.transition_name_search)
                    )
                    startPostponedEnterTransition()
                    initViewAfterTransition()
                    return true
                }
            }
        )
    }

    /**
     * Removes any SearchPostFragment the fragment manager already holds, for example after
     * recreation, before attaching a pager adapter over mFragments, so only the instance built in
     * initView is shown.
     */
    private fun setupViewpager() {
        val fragmentManager = supportFragmentManager
        // Stops when the activity or its fragment manager is destroyed, leaving the pager without
        // an adapter.
        if (fragmentManager.isDestroyed || this@CommunitySearchActivity.isDestroyed) {
            GCLog.e("BaseUIActivity", "setupViewpager: activity isDestroyed, return ")
            return
        }

        val transaction = fragmentManager.beginTransaction()
        for (item in fragmentManager.fragments) {
            if (item is SearchPostFragment) {
                transaction.remove(item)
            }
        }

        runCatching {
            GCLog.i(
                "BaseUIActivity",
                "setupViewpager: fragmentManager.isStateSaved=${fragmentManager.isStateSaved} "
            )
            // A plain commit throws once state is saved, so commitAllowingStateLoss is used then;
            // any other commit failure is logged and pager setup continues.
            if (fragmentManager.isStateSaved) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        }.onFailure { e ->
            GCLog.e(
                "BaseUIActivity", "setupViewpager: " +
                    "commit is error, ${e.message}"
            )
        }

        val pagerAdapter = HwCommonPagerAdapter(fragmentManager, mFragments)
        binding.viewPagerSearch.setAdapter(pagerAdapter)
        binding.viewPagerSearch.setCurrentItem(0)
        binding.viewPagerSearch.setOffscreenPageLimit(2)
        binding.viewPagerSearch.addOnPageChangeListener(onPageChangeCallback)
    }

    /**
     * Rebuilds the hot-word panel from the response: one toggle button per word with 12 sp text
     * and 6 dp right and bottom margins. A null or empty list clears the panel, hides it and shows
     * the pager instead.
     */
    private fun showHotWords(hotWords: HotWordsListResp?) {
        if (null != hotWords && !hotWords.hotWordsList.isNullOrEmpty()) {
            // 热词不为空，热词控件显示
            binding.llHotWords.setVisibility(View.VISIBLE)
            binding.flHotWords.removeAllViews()
            binding.viewPagerSearch.setVisibility(View.INVISIBLE)
            for (hotWord in hotWords.hotWordsList!!) {
                val hwToggleButton = HwToggleButton(this)
                AccessibilityHelper.setClassTypeString(hwToggleButton, "")
                hwToggleButton.setText(hotWord.hotWord)
                hwToggleButton.setTextOn(hotWord.hotWord)
                hwToggleButton.setTextOff(hotWord.hotWord)
                hwToggleButton.setTextSize(12f)
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 0, SizeHelper.dp2px(this, 6f), SizeHelper.dp2px(this, 6f))
                // A tap unchecks every button in the panel, checks this one and writes the word
                // into the edit box. The text watcher then starts the search, so no request is
                // made here.
                hwToggleButton.setOnClickListener { view ->
                    NBSActionInstrumentation.onClickEventEnter(view)
                    // The cast holds because the panel is cleared before these buttons are added
                    // and this method adds nothing else.
                    for (index in 0 until binding.flHotWords.childCount) {
                        (binding.flHotWords.getChildAt(index) as HwToggleButton).isChecked = false
                    }
                    hwToggleButton.isChecked = true
                    searchKeyword = hwToggleButton.text.toString()
                    mSearchEdit.setText(searchKeyword)
                    // 移动文本光标到末尾
                    val text = mSearchEdit.text
                    Selection.setSelection(text, text.length)
                    hideKeyboard(mSearchEdit)
                    NBSActionInstrumentation.onClickEventExit()
                }
                binding.flHotWords.addView(hwToggleButton, layoutParams)
            }
        } else {
            // 热词为空，热词控件隐藏
            binding.llHotWords.setVisibility(View.INVISIBLE)
            binding.flHotWords.removeAllViews()
            binding.viewPagerSearch.setVisibility(View.VISIBLE)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun getTopBlurViewId(): Int {
        return R.id.search_view
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.NONE
    }

    override fun initData() {}

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each new hot-word value redraws the panel and overrides the pager visibility chosen by
        // the text watcher.
        viewModel.hotWordsData.observe(this) {
            showHotWords(it)
        }
    }

    /**
     * Builds the post fragment for the current forumId and sets up the edit box for a search
     * action without fullscreen or extract UI. When mNeedTransition is set, the rest of the setup
     * waits for the search plate's first pre-draw.
     */
    override fun initView() {
        val searchPostFragment = SearchPostFragment.newInstance(forumId)
        this@CommunitySearchActivity.searchPostFragment = searchPostFragment
        mFragments.add(searchPostFragment)
        mSearchEdit = findViewById(R.id.search_src_text)
        mSearchEdit.imeOptions = EditorInfo.IME_ACTION_SEARCH or
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        if (mNeedTransition) {
            val searchPlate = findViewById<View>(R.id.search_plate)
            scheduleStartPostponedTransition(searchPlate)
        } else {
            initViewAfterTransition()
        }
        val btnSearch = findViewById<HwButton>(R.id.hwsearchview_search_text_button)
        btnSearch.setTextColor(AppContext.getColor(R.color.game_accent))
    }

    /**
     * Clearing the text fires the text watcher, which stops playback and shows the hot-word panel
     * before the activity finishes. finishAfterTransition plays the shared transition in reverse
     * when one was used on entry.
     */
    override fun onBackPressed() {
        hideKeyboard(mSearchEdit)
        mSearchEdit.setText("")
        if (mNeedTransition) {
            finishAfterTransition()
        } else {
            finish()
        }
        reportBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // Window features must be requested before content is set, hence before super.onCreate.
        // initEditText afterwards relies on mSearchEdit having been assigned by initView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        postponeEnterTransition()
        super.onCreate(savedInstanceState)
        initEditText()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Detaches the text watcher and the pager listener, and from API 33 unregisters the cached
     * back callback that initEditText registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSearchEdit.removeTextChangedListener(textChangedListener)
        binding.viewPagerSearch.clearOnPageChangeListeners()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val mCallBack = getMCallBack()
            if (mCallBack != null) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                    ApiCompat.asBackCallback(mCallBack)
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        // A login change simulates a tap on the search button. That repeats the current search, or
        // shows the empty-text toast when the box is empty.
        findViewById<View>(R.id.hwsearchview_search_text_button)?.performClick()
    }

    public override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        // A new intent re-runs the router injection, so mNeedTransition and forumId take the new
        // extras.
        CommunitySearchActivityParam.inject(this, bundle)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Each resume registers this screen's page code and page types for reporting.
        LogRegistryHelper.setPageCodes(ReportPageCode.COMMUNITY_SEARCH, ReportArgsHelper)
        XReportParams.PagesParams.first_page_type = "F89"
        XReportParams.PagesParams.current_page_type = "F89"
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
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

    /**
     * Pushes the hot-word panel below the blurred top bar by setting its top padding to search bar
     * height plus status bar height plus 12 dp. For example, 150 px, 72 px and 36 px give 258 px.
     * The padding is changed only when the base class returns a view.
     */
    override fun setTopBlurView(
        isShowTitleBar: Boolean, contentView: View,
        hnBlurTopContainer: ViewGroup
    ): View? {
        val search = super.setTopBlurView(isShowTitleBar, contentView, hnBlurTopContainer)
        if (null != search) {
            val searchHeight = resources
                .getDimensionPixelSize(R.dimen.hwsearchview_preferred_height)
            val bottom = searchHeight + SizeHelper.getStatusBarHeight(this)
            binding.llHotWords.setPaddingRelative(
                binding.llHotWords.paddingStart,
                bottom + SizeHelper.dp2px(12f), binding.llHotWords.paddingEnd, binding.llHotWords.paddingBottom
            )
        }
        return search
    }

    /**
     * Turns on the blurred top bar that setTopBlurView adjusts for.
     */
    override fun supportBlurTopAndBottomBar(): Boolean {
        return true
    }
}
