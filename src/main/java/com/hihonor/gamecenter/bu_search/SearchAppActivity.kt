/*
 * Runs the search screen, which swaps three fragments inside one container under the tags
 * "search_page_0" (recommend), "search_page_1" (associative words) and "search_page_2" (results).
 * Typed text passes through mTextWatcher, which rejects emoji, updates report fields and posts a
 * throttled associative-word request. The view model's LiveData then calls switchFragment. The
 * search button, the IME search action and history clicks all go through doSearch to reach the
 * result page. mCurFragment and mCurrentFragmentTag record the visible page and decide which
 * requests and back-press paths apply. initFragment must run before any switchFragment, because
 * getSearchFragment falls back to the fragment fields that it fills.
 */
package com.hihonor.gamecenter.bu_search

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseSearchActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.push.PushEventBean
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.VagueUtils
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.bu_search.cache.SearchCacheHelper
import com.hihonor.gamecenter.bu_search.fragment.SearchAttachFragment
import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendDynamicFragment
import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendFragment
import com.hihonor.gamecenter.bu_search.fragment.SearchResultFragment
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * describe:搜索页面
 * 包括推荐页面和结果页面
 */
@NBSInstrumented
class SearchAppActivity : BaseSearchActivity<SearchAppViewModel>() {

    companion object {
        const val PAGE_RECOMMEND = 0
        const val PAGE_ATTACH = 1
        const val PAGE_RESULT = 2

        /**
         * Milliseconds to wait before the recommend request when cached data is shown with a
         * postponed transition, so the request starts after the animation.
         */
        const val TRANSITION_DELAY_REQUEST = 500L
        /**
         * onTouch counts every MotionEvent, such as each down and each up. The associative fetch
         * on the result page fires on every second event, and the counter then goes back to zero.
         */
        const val TOUCH_EFFECTIVE = 2
    }

    /**
     * Taken from the "key_search_id" extra in initParam. doSearch gives the launch intent to the
     * view model only when the searched text equals this id.
     */
    private var mDeepLinkSearchId: String? = null

    /**
     * Wall-clock time of the last keystroke that scheduled an associative request, used by
     * afterTextChanged to throttle requests.
     */
    private var mLastRecommendTime: Long = 0

    private var mSearchAssociationFragment: SearchAttachFragment? = null // 联想界面

    private var mSearchResultFragment: SearchResultFragment? = null // 搜索界面

    private var mSearchActivationFragment: Fragment? = null // 推荐界面
    private var mCurFragment: Fragment? = null
    private var installedGuide: InstalledGuideView? = null
    /**
     * Set to true just before cached recommend assemblies are posted in showReallyView. It is also
     * readable and writable through the two accessors below.
     */
    internal var mFormCache: Boolean = false
    /**
     * Recorded by switchFragment each time the result page is shown. When it is true, a back press
     * leaves the activity instead of returning to the recommend page.
     */
    private var mResultFromOtherPage: Boolean? = false
    /**
     * True until the end of the first onResume. onResume skips its refresh that first time, and
     * switchFragment opens the keyboard on a recommend page only while this is true.
     */
    private var mIsFirstLoad = true
    /**
     * Keyword sent with search and associative requests. It can differ from the box text, because
     * setSearchEditText prefers an appName from the hot-word bean or from a SearchWordBean.
     */
    private var mKeyWords: String = ""
    /**
     * Set when a tap on the result page has requested associative words. It lets the associative
     * LiveData observer leave the result page, and it is cleared whenever the associate page
     * receives data.
     */
    private var mHasGetAssociativeWordByTouch = false
    /**
     * Keyboard height in pixels, measured by the global-layout listener; it is 0 while the
     * keyboard is hidden.
     */
    private var keyboardHeight: Int = 0

    fun getMFormCache(): Boolean {
        return mFormCache
    }

    fun setMFormCache(bool: Boolean) {
        mFormCache = bool
    }

    // 请求输入词对应的联想词
    private var mSearchRunnable: Runnable = Runnable {
        // Does nothing while the result page is current or its tag is recorded, so a run still
        // waiting from throttling sends no request once a search has started. When the run starts
        // from a recommend page, the associate entrance report code is set first.
        if (mCurFragment !is SearchResultFragment && mCurrentFragmentTag != "search_page_2") {
            val curFragment = mCurFragment
            if (curFragment != null && isRecommendPage(curFragment)) {
                ReportArgsHelper.entrance_to_associate = ReportClickType.SEARCH_RECOMMEND_TO_ASSOCIATE.code
            }
            viewModel.getAssociativeWordReq(mKeyWords)
        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // The first resume only clears mIsFirstLoad. Every later resume shows the content view
        // again and calls viewModel.onVisible().
        if (!mIsFirstLoad) {
            showContentView()
            viewModel.onVisible()
        }
        mIsFirstLoad = false
        ReportArgsHelper.current_page_id = 0
        ReportArgsHelper.in_word = mSearchEdit?.text.toString().trim()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * 显示安装引导弹窗
     *
     * @param downloadList 待引导的应用列表
     */
    private fun showGuideDialog(downloadList: ArrayList<DownloadInfoTransfer>) {
        // Nothing is shown for an empty list, or when the first entry lacks a package or app name;
        // only that first entry is checked. Nothing is shown either while installedGuide is still
        // null.
        if (downloadList.isNotEmpty()) {
            if (downloadList[0].pkgName.isEmpty() || downloadList[0].appName.isEmpty()) {
                return
            }
            installedGuide?.let {
                it.setData(downloadList, reportActivityParams())
                it.visibility = View.VISIBLE
                val monitorInAnim = AnimationUtils.loadAnimation(this, R.anim.installed_dialog_enter)
                it.startAnimation(monitorInAnim)
            }
        }
    }

    /**
     * setSearchEditText raises inputReturn around its own setText calls. Programmatic text then
     * skips emoji filtering, page switching and associative requests, but still updates the report
     * fields in afterTextChanged.
     */
    private val mTextWatcher = object : TextWatcher {
        var inputReturn = false
        // cursorPos is the start offset of the coming change, and inputAfterText is the trimmed
        // text before it. onTextChanged uses the offset to find the inserted range and the text to
        // restore the box.
        var cursorPos = 0
        var inputAfterText: String? = null
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (inputReturn) {
                return
            }
            mSearchEdit?.let {
                cursorPos = start
            }
            inputAfterText = s.toString().trim()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (inputReturn) {
                return
            }
            // Only insertions of two or more chars are checked, such as a paste or a
            // surrogate-pair emoji. Example: with "ab" and the cursor at 2, a two-char emoji gives
            // count 2, and the range 2..4 of the now four-char text is tested.
            if (count >= 2) {
                // Stops subSequence from running past the end.
                if (s.length < cursorPos + count) {
                    return
                }
                val input = s.subSequence(cursorPos, cursorPos + count)
                if (containsEmoji(input.toString())) {
                    // Puts back the text from before the change, which re-enters this watcher with
                    // that text, and moves the cursor to its end. The restored text is trimmed, so
                    // leading and trailing spaces are lost.
                    mSearchEdit?.setText(inputAfterText)
                    mSearchEdit?.text?.let { s ->
                        mSearchEdit?.setSelection(s.toString().length)
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            // The report fields are written before the inputReturn check, so programmatic text
            // updates them too. Emptying the box also clears both search request ids.
            val inputKeyWords = s.toString().trim()
            // 记录输入字符 用于上报
            ReportArgsHelper.in_word = inputKeyWords
            XReportParams.SearchParams.in_word = inputKeyWords
            if (s.isEmpty()) {
                ReportArgsHelper.searchRequestId = ""
                XReportParams.SearchParams.requestId = ""
            }
            if (inputReturn) {
                return
            }
            try {
                val inputText = inputKeyWords
                // An empty box shows the hint, returns to the recommend page and asks a dynamic
                // recommend page to refresh with the back refresh type.
                if (TextUtils.isEmpty(inputText)) {
                    showHintView()
                    switchFragment("search_page_0")
                    refreshRecommendPage(ReportClickType.REFRESH_TYPE_BACK)
                } else {
                    if (mLlHint!=null) {
                        mLlHint?.visibility = View.GONE
                    }
                    // inputText is not empty in this branch, so only the emoji test can stop here.
                    if (TextUtils.isEmpty(inputText) || containsEmoji(inputText)) {
                        return
                    }
                    // Fetching associative words on the result page takes a tap instead of typing,
                    // so the keyword refresh below still happens there.
                    mKeyWords = mSearchEdit?.text.toString().trim()
                    // On the result page, typing changes only the text and keyword; associative
                    // words are then fetched by tap.
                    if (mCurFragment is SearchResultFragment) {
                        return
                    }
                    // Any pending run is removed first, so only the latest text is requested. If
                    // more than the configured interval has passed since the last scheduling
                    // keystroke, the run is posted at once; otherwise it is delayed by the full
                    // interval. Example with a 300 ms interval: keystrokes at 0 and 100 ms send
                    // the first text at once and the second at 400 ms.
                    if (!TextUtils.isEmpty(mKeyWords)) {
                        // 在输入框输入的时候才去搜这个词对应的应用列表
                        mSearchEdit?.removeCallbacks(mSearchRunnable)
                        val currentTimeMillis = System.currentTimeMillis()
                        val interval = currentTimeMillis - mLastRecommendTime
                        if (interval > BaseConfigMonitor.getSearchReqInterval()) {
                            mSearchEdit?.post(mSearchRunnable)
                        } else {
                            mSearchEdit?.postDelayed(
                                mSearchRunnable,
                                BaseConfigMonitor.getSearchReqInterval().toLong()
                            )
                        }
                        // Updated on every scheduling keystroke. During steady typing each request
                        // therefore waits until the user has paused for one interval.
                        mLastRecommendTime = currentTimeMillis
                    }
                }
            } catch (e: Throwable) {
                // 忽略异常
            }
        }
    }

    /**
     * Left empty, so neither the base class nor onRetryRequestData shows a loading view.
     */
    override fun showLoadingView() {
    }

    /**
     * Fragments and edit listeners must exist before jumpSearchResultPage switches pages.
     * Recommend data is requested here only when no dynamic recommend page is configured, meaning
     * getSearchRecommendPage() is null.
     */
    override fun showReallyView() {
        initFragment()
        initSearchEdit()
        if (mSearchHotAppBean != null) {
            setHintLayout()
            // 设置缺省词后在进行上报
             ReportArgsHelper.search_default_word = mSearchHotAppBean?.text ?: ""
        }
        // Because && binds tighter than ||, the postponed transition starts either when there is
        // no cache and a transition is wanted, or whenever an external keyword is present.
        if (SearchCacheHelper.isCacheDtaEmpty() && mNeedTransition || !TextUtils.isEmpty(mExternalKeyword)) {
            scheduleStartPostponedTransition()
        }
        // 跳到搜索结果页
        jumpSearchResultPage()
        if (!SearchCacheHelper.isCacheDtaEmpty()) {
            // Cached assemblies are posted on the main thread after a 50 ms wait, with mFormCache
            // marking that the shown data came from the cache.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                delay(50)
                withContext(Dispatchers.Main) {
                    mFormCache = true
                    viewModel.mRecommendAssemblies.postValue(SearchCacheHelper.getSearchCacheData())
                }
            }
        }
        // With a cache and a transition, the fresh request uses DEFAULT and waits
        // TRANSITION_DELAY_REQUEST. Otherwise it is sent at once, with DEFAULT when cached data is
        // shown and PAGE_REFRESH when it is not.
        if (!SearchCacheHelper.isCacheDtaEmpty() && mNeedTransition) {
            scheduleStartPostponedTransition()
            mSearchEdit?.postDelayed({
                // 动画执行完毕后再请求
                if (BaseConfigMonitor.getSearchRecommendPage() == null) {
                    viewModel.getSearchRecommendDta(BaseDataViewModel.GetListDataType.DEFAULT)
                }
            }, TRANSITION_DELAY_REQUEST)
        } else if (BaseConfigMonitor.getSearchRecommendPage() == null) {
            val getListDataType = if (!SearchCacheHelper.isCacheDtaEmpty()) {
                BaseDataViewModel.GetListDataType.DEFAULT
            } else {
                BaseDataViewModel.GetListDataType.PAGE_REFRESH
            }
            viewModel.getSearchRecommendDta(getListDataType)
        }
        // The keyboard opens on the next main-loop pass unless results are shown. The check inside
        // the post runs again because jumpSearchResultPage may have switched to results by then.
        if (mCurrentFragmentTag != "search_page_2") {
            mSearchEdit?.post {
                if (mCurFragment !is SearchResultFragment) {
                    showKeyboard(mSearchEdit)
                }
            }
        }
    }

    /**
     * 跳转到搜索界面
     */
    private fun jumpSearchResultPage() {
        // 处理外联逻辑
        mExternalKeyword?.let {
            // Any external keyword type other than 1 is searched at once. With type 1 the keyword
            // only becomes the box hint and the recommend page is shown. With no external keyword,
            // toSearchFragmentFromMainPage restores the recorded page.
            if (mExternalKeywordType != 1) {
                toSearchFragmentFromMainPage()
                return
            }
            // 处理只有"游戏空间"外联的逻辑
            val externalHint = it
            if (externalHint != null) {
                mSearchEdit?.hint = externalHint
                switchFragment("search_page_0")
            } else {
                toSearchFragmentFromMainPage()
            }
        } ?: toSearchFragmentFromMainPage()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        showLoadingView()
        // Reloads the data for the kind of page shown: the view model's recommend request, the
        // dynamic fragment's own getData, or the search key list. The associate page has no branch
        // here.
        when (mCurFragment) {
            is SearchRecommendFragment -> {
                viewModel.getSearchRecommendDta()
            }

            is SearchRecommendDynamicFragment -> {
                (mCurFragment as SearchRecommendDynamicFragment).getData()
            }

            is SearchResultFragment -> {
                viewModel.getSearchKeyList()
            }
        }
    }

    /**
     * 动态调整自定义View的位置
     */
    private fun adjustCustomViewPosition() {
        // Places the guide above the keyboard. A keyboard taller than 48 dp gives a margin of its
        // height minus 12 dp; a smaller one, or a hidden one at 0, gives its height plus 24 dp. At
        // a density of 3, a 900 px keyboard gives 864 px and a hidden one gives 72 px.
        val params = installedGuide?.layoutParams as ViewGroup.MarginLayoutParams
        // 根据键盘高度动态调整marginBottom
        val bottomMargin = if (keyboardHeight > SizeHelper.dp2px(48f)) {
            keyboardHeight - SizeHelper.dp2px(12f)
        } else {
            keyboardHeight + SizeHelper.dp2px(24f)
        }
        // Set only on a change: new params lay the window out again, and every layout pass calls
        // this, so an unchanged margin set again would lay it out without end.
        if (params.bottomMargin != bottomMargin) {
            params.bottomMargin = bottomMargin
            installedGuide?.layoutParams = params
        }
    }

    /**
     * 监听键盘高度变化，调整安装引导View的位置
     */
    private fun setupKeyboardListener() {
        // On every layout pass of ll_root, the keyboard height is the decor view height minus the
        // bottom of the visible frame; for example 2400 − 1500 = 900 px. While the keyboard is
        // hidden, adjustCustomViewPosition runs on every pass and relies on its own change check.
        val layout = window.decorView.findViewById<View>(R.id.ll_root)
        layout.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            // 计算键盘高度
            val currentKeyboardHeight = window.decorView.height - rect.bottom
            if (currentKeyboardHeight > 0) {
                // 键盘已展开
                if (keyboardHeight != currentKeyboardHeight) {
                    keyboardHeight = currentKeyboardHeight
                    adjustCustomViewPosition()
                }
            } else {
                // 键盘已收起
                keyboardHeight = 0
                adjustCustomViewPosition()
            }
        }
    }

    /**
     * 判断字符串中是否包含 emoji
     */
    private fun containsEmoji(source: String): Boolean {
        // Each UTF-16 char is tested on its own, so an emoji stored as a surrogate pair is caught
        // by its surrogate halves.
        for (i in 0 until source.length) {
            if (isEmojiCharacter(source[i])) {
                return true
            }
        }
        return false
    }

    /**
     * 判断字符是否为 emoji 字符
     */
    private fun isEmojiCharacter(codePoint: Char): Boolean {
        // A char counts as emoji when it lies outside NUL, tab, LF, CR, the range from space to
        // U+D7FF and the range U+E000..U+FFFD. This leaves surrogates, U+FFFE and U+FFFF. It also
        // counts when it is U+FE0F, U+270C or U+26C8. Example: 'a' gives false and a high
        // surrogate gives true.
        return !(codePoint == '\u0000' || codePoint == '\t' || codePoint == '\n' || codePoint == '\r' ||
            codePoint in ' '..'\ud7ff' || codePoint in '\ue000'..'\ufffd') ||
            codePoint == '\ufe0f' || codePoint == '\u270c' || codePoint == '\u26c8'
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchEdit() {
        mSearchEdit?.setOnTouchListener(object : View.OnTouchListener {
            var touchCount = 0

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // On every second event, if results are shown and no tap has fetched words yet,
                // the flag is set, the entrance code is reported, the cursor goes to the end and
                // associative words are requested for mKeyWords. Returning false lets the editor
                // handle the touch as usual.
                if (++touchCount == TOUCH_EFFECTIVE) {
                    touchCount = 0
                    if (mCurFragment is SearchResultFragment && !mHasGetAssociativeWordByTouch) {
                        mHasGetAssociativeWordByTouch = true
                        if (mCurFragment is SearchResultFragment) {
                            ReportArgsHelper.entrance_to_associate = ReportClickType.SEARCH_RESULT_TO_ASSOCIATE.code
                            mSearchEdit?.setSelection(mSearchEdit?.text.toString().length)
                        } else {
                            ReportArgsHelper.entrance_to_associate = ReportClickType.SEARCH_RECOMMEND_TO_ASSOCIATE.code
                        }
                        viewModel.getAssociativeWordReq(mKeyWords)
                    }
                }
                return false
            }
        })
        // The IME search key reports the search-button entrance and searches with the type from
        // getSearchType. Returning false leaves the editor's default handling in place.
        mSearchEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ReportArgsHelper.entrance = ReportClickType.SEARCHER_BTN.code
                XReportParams.SearchParams.entrance = ReportClickType.SEARCHER_BTN.code
                doSearch(getSearchType())
            }
            false
        }
        // Shows a search key on the keyboard and keeps the editor from taking over the screen in
        // landscape.
        mSearchEdit?.imeOptions =
            EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        mSearchEdit?.addTextChangedListener(mTextWatcher)
        // The button clears mExternalBigCard. It reports a separate entrance code when the
        // external keyword type is 1, then runs the same search as the IME action.
        findViewById<HwButton>(R.id.hwsearchview_search_text_button).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            mExternalBigCard = null
            if (mExternalKeywordType == 1) {
                ReportArgsHelper.entrance = ReportClickType.SEARCHER_RESULT_FROM_GAME_SPACE.code
                XReportParams.SearchParams.entrance = ReportClickType.SEARCHER_RESULT_FROM_GAME_SPACE.code
            } else {
                ReportArgsHelper.entrance = ReportClickType.SEARCHER_BTN.code
                XReportParams.SearchParams.entrance = ReportClickType.SEARCHER_BTN.code
            }
            doSearch(getSearchType())
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun initFragment() {
        // All registered fragments are removed synchronously first. A fragment found by tag
        // afterwards is reused only when its class matches the expected page type; otherwise a new
        // instance is made.
        removeChildFragment()
        val rcmdPageBean = BaseConfigMonitor.getSearchRecommendPage()
        val atPageBean = BaseConfigMonitor.getSearchAttachPageExist()
        val srPageBean = BaseConfigMonitor.getSearchResultPageExist()
        val rcmdPageParamBean =
            createReportPageBean(ReportPageCode.SearchActivation, rcmdPageBean)
        val atPageParamBean = createReportPageBean(ReportPageCode.SearchAssociate, atPageBean)
        val srPageParamBean = createReportPageBean(ReportPageCode.SearchResult, srPageBean)
        val rcmdPageFragment = supportFragmentManager.findFragmentByTag(
            "search_page_0"
        )
        // With no configured recommend page, the static SearchRecommendFragment is used. A
        // configured page selects SearchRecommendDynamicFragment, built from that page's info.
        mSearchActivationFragment = if (rcmdPageBean == null) {
            (rcmdPageFragment as? SearchRecommendFragment)
                ?: SearchRecommendFragment.newInstance(rcmdPageParamBean)
        } else {
            (rcmdPageFragment as? SearchRecommendDynamicFragment)
                ?: SearchRecommendDynamicFragment.newInstance(rcmdPageBean, rcmdPageParamBean)
        }
        val attachPageFragment = supportFragmentManager.findFragmentByTag(
            "search_page_1"
        )
        mSearchAssociationFragment =
            (attachPageFragment as? SearchAttachFragment)
                ?: SearchAttachFragment.newInstance(atPageParamBean)
        val resultPageFragment = supportFragmentManager.findFragmentByTag(
            "search_page_2"
        )
        mSearchResultFragment =
            (resultPageFragment as? SearchResultFragment)
                ?: SearchResultFragment.newInstance(null, srPageParamBean)
        // The view model keeps clones of the beans given to newInstance, and updateFromPageCode
        // later edits these clones.
        viewModel.reportRecommendPageParamBean = rcmdPageParamBean.clone()
        viewModel.reportAttachPageParamBean = atPageParamBean.clone()
        viewModel.reportResultPageParamBean = srPageParamBean.clone()
    }

    /**
     * 获取搜索关键字的类型
     *
     * @return 类型
     */
    private fun getSearchType(): Int {
        // Returns 1 for an empty box and 4 otherwise; callers pass it on as the SearchWordBean
        // search type.
        var type = 0

        val searchString = mSearchEdit?.text.toString().trim()
        if (searchString.isEmpty()) {
            type = 1
        } else {
            type = 4
        }
        return type
    }

    private fun doSearch(searchWordType: Int = 6, resultFromOtherPage: Boolean? = false) {
        // When NetworkHelper.getAPNType() returns -1, a no-network toast is shown and nothing else
        // happens.
        if (NetworkHelper.getAPNType() == -1) {
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        }
        mSearchEdit?.clearFocus()
        val searchString = mSearchEdit?.text.toString().trim()
        // An empty box falls back to the external keyword when its type is 1, or else to the hot
        // word's text, writing that text into the box. If the fallback is empty too, an
        // empty-condition toast ends the search.
        if (TextUtils.isEmpty(searchString)) {
            if (mExternalKeywordType == 1) {
                val externalKeyword = mExternalKeyword ?: ""
                if (TextUtils.isEmpty(externalKeyword)) {
                    XToast.showShortToast(R.string.zy_search_cond_empty_tips)
                    return
                } else {
                    setSearchEditText(externalKeyword)
                }
            } else {
                val hotKey = mSearchHotAppBean?.text ?: ""
                if (TextUtils.isEmpty(hotKey)) {
                    // 异常弹toast
                    XToast.showShortToast(R.string.zy_search_cond_empty_tips)
                    return
                }
                setSearchEditText(hotKey)
            }
        } else {
            // The view model keeps the launch intent only while the searched text equals the
            // deep-link search id; any other search clears it.
            if (searchString != mDeepLinkSearchId) {
                viewModel.intent = null
            } else {
                viewModel.intent = intent
            }
        }
        KeyboardHelper.hideSoftInput(mSearchEdit)
        // A keyword already set by typing or by setSearchEditText wins over searchString. Example:
        // with an empty box and hot word "X", setSearchEditText sets mKeyWords to the bean's
        // appName or "X", so the empty searchString is not used.
        if (mKeyWords.isEmpty()) {
            mKeyWords = searchString
        }
        // 保存当前搜索关键字
        ReportArgsHelper.search_word = mKeyWords
        // 如果热词要上报热词的类型
        if (resultFromOtherPage == true && mSearchHotAppBean != null) {
            ReportArgsHelper.word_type =
                mSearchHotAppBean?.let { SearchReportHelper.getWordType(it, true) }.orEmpty()
            ReportArgsHelper.word_info =
                mSearchHotAppBean?.let { SearchReportHelper.getWordInfo(it, true) }.orEmpty()
        }
        // The request is sent before the switch. switchFragment then resets the result list and
        // records resultFromOtherPage.
        viewModel.getSearchKeyList(
            SearchWordBean(
                searchType = searchWordType,
                searchWord = mKeyWords
            )
        )
        switchFragment("search_page_2", resultFromOtherPage = resultFromOtherPage)
    }

    /**
     * 获取fragment
     *
     * @param fragmentTag fragment tag
     * @return fragment
     */
    private fun getSearchFragment(fragmentTag: String): Fragment? {
        // A fragment registered under the tag takes priority; otherwise the field filled by
        // initFragment is used, and an unknown tag gives null. updateFromPageCode gets the lookup
        // result first, so it can tell whether the page is registered yet.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)
        updateFromPageCode(fragmentTag, fragment)
        if (fragment == null) {
            fragment = when (fragmentTag) {
                "search_page_0" -> {
                    mSearchActivationFragment
                }
                "search_page_1" -> {
                    mSearchAssociationFragment
                }
                "search_page_2" -> {
                    mSearchResultFragment
                }
                else -> {
                    null
                }
            }
        }
        return fragment
    }

    /**
     * 更新fromPageCode
     *
     * @param fragmentTag fragment tag
     * @param fragment 要更新的fragment， 决定是更新上报参数bean，还是fragment
     */
    private fun updateFromPageCode(
        fragmentTag: String,
        fragment: Fragment?
    ) {
        // 搜索fragment要更新自己的上报参数
        val fromPageCode = if (mCurFragment == null) {
            // With no page shown yet, the from-page code and id come from the activity's own
            // report params. Otherwise the shown fragment's current page becomes the next page's
            // source, or null when it is not a BaseUIFragment.
            reportActivityParams()?.from_page_code
        } else {
            (mCurFragment as? BaseUIFragment<*, *>)?.reportFragmentParams()?.current_page_code
        }
        val fromPageId = if (mCurFragment == null) {
            reportActivityParams()?.from_page_id
        } else {
            (mCurFragment as? BaseUIFragment<*, *>)?.reportFragmentParams()?.current_page_id
        }
        // The recommend and associate beans are written only while their fragment is not
        // registered, which is before its first display. The result bean is written on every
        // switch to results.
        when (fragmentTag) {
            "search_page_0" -> {
                if (fragment == null) {
                    viewModel.reportRecommendPageParamBean?.apply {
                        from_page_code = fromPageCode
                        from_page_id = fromPageId
                    }
                }
            }
            "search_page_1" -> {
                if (fragment == null) {
                    viewModel.reportAttachPageParamBean?.apply {
                        // 直接替换掉
                        from_page_code = fromPageCode
                        from_page_id = fromPageId
                    }
                }
            }
            "search_page_2" -> {
                viewModel.reportResultPageParamBean?.apply {
                    // 直接替换掉, 每次都替换
                    from_page_code = fromPageCode
                    from_page_id = fromPageId
                }
            }
        }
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

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the recorded page tag, the keyword, the current search type and the hot-word bean
        // under these keys before the base state is saved.
        outState.putString("mCurFragment", mCurrentFragmentTag)
        outState.putString("searchWords", mKeyWords)
        outState.putInt(
            "wordType",
            viewModel.curSearchWordBean.searchType
        )
        outState.putSerializable("hot_word", mSearchHotAppBean)
        super.onSaveInstanceState(outState)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // Activities started while results are shown get the "key_search_distribution" extra. A
        // failed launch is logged instead of being thrown.
        if (mCurFragment is SearchResultFragment && intent != null) {
            intent.putExtra("key_search_distribution", true)
        }
        try {
            super.startActivity(intent, options)
        } catch (e: Throwable) {
            GCLog.e("BaseUIActivity", "onFailure startActivity:${e.message}")
        }
    }

    /**
     * 切换无搜索关键词的显示界面
     */
    private fun showHintView() {
        // Shows the hint layout if it exists; otherwise builds it through setHintLayout.
        if (mLlHint!=null) {
            mLlHint?.visibility = View.VISIBLE
        } else {
            setHintLayout()
        }
    }

    /**
     * 显示指定的fragment，隐藏其他已存在的fragment
     *
     * @param fragment 要显示的fragment界面
     * @param fragmentTag fragment tag
     */
    private fun switchCommonFragment(fragment: Fragment, fragmentTag: String) {
        // Shows the fragment already registered under the tag, or adds the given one to
        // layout_content under that tag. Every other registered fragment is hidden.
        // commitNowAllowingStateLoss applies this at once, even after the state is saved, so the
        // transaction is done before switchFragment updates mCurFragment.
        val curFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        val transaction = supportFragmentManager.beginTransaction()
        if (curFragment != null) {
            transaction.show(curFragment)
        } else {
            transaction
                .add(R.id.layout_content, fragment, fragmentTag)
                .show(fragment)
        }
        // 隐藏其他已存在的页面
        supportFragmentManager.fragments.forEach { existFragment ->
            if (existFragment != curFragment && existFragment != fragment) {
                transaction.hide(existFragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * 切换fragment
     * @param fragmentTag
     */
    private fun switchFragment(
        fragmentTag: String,
        assemblies: List<SearchAssemblyInfoBean>? = null,
        resultFromOtherPage: Boolean? = false
    ) {
        // Stops when no fragment exists for the tag or the fragment manager is destroyed. The
        // result list is reset before the result page shows, while other pages reset both entrance
        // report codes to 0.
        val fragment = getSearchFragment(fragmentTag) ?: return
        // If activity is destroyed, we can not use commit or commitAllowingStateLoss
        if (supportFragmentManager.isDestroyed) return
        if (fragment is SearchResultFragment) {
            fragment.resetSearchList()
            mResultFromOtherPage = resultFromOtherPage
        } else {
            ReportArgsHelper.entrance = 0
            XReportParams.SearchParams.entrance = 0
            // The keyboard is opened only for a recommend page during first load; showReallyView
            // opens it later in other cases.
            if (isRecommendPage(fragment) && mIsFirstLoad) {
                showKeyboard(mSearchEdit)
            }
        }
        /**
         * 设置 rollview。
         */
        if (fragment is BaseUIFragment<*, *> &&
            mBlurLayout?.hnBlurPattern != null &&
            fragment.mRollView != null
        ) {
            // Binds the fragment's roll view to the blur pattern only when both exist.
            VagueUtils.bindRollView(
                fragment.mRollView!!,
                mBlurLayout?.hnBlurPattern!!
            )
        }
        // Switching to the page already shown does no transaction, and only the associate page
        // takes the new assemblies. Example: more typing while associative words are shown posts
        // new results, and the observer lands here.
        if (mCurFragment == fragment) {
            if (fragment is SearchAttachFragment) {
                mHasGetAssociativeWordByTouch = false
                fragment.notifyAssociativeWordRespLiveData(assemblies)
            }
            return
        }
        switchCommonFragment(fragment, fragmentTag)
        if (fragment is SearchAttachFragment) {
            mHasGetAssociativeWordByTouch = false
            fragment.notifyAssociativeWordRespLiveData(assemblies)
        }
        // Cleans up the outgoing page. The associate list is emptied; for results the list is
        // reset and violation_content hidden; recommend pages hide rv_assembly.
        when (mCurFragment) {
            is SearchAttachFragment -> {
                (mCurFragment as SearchAttachFragment).emptySearchList()
            }
            is SearchResultFragment -> {
                (mCurFragment as SearchResultFragment).resetSearchList()
                findViewById<ConstraintLayout>(R.id.violation_content).visibility = View.GONE
            }
            is SearchRecommendFragment,
            is SearchRecommendDynamicFragment,
            -> {
                findViewById<HwRecyclerView>(R.id.rv_assembly).visibility = View.GONE
            }
        }

        // These fields are updated last, so the cleanup above still sees the outgoing page.
        mCurFragment = fragment
        mCurrentFragmentTag = fragmentTag
    }

    private fun setSearchEditText(text: String) {
        // Raising inputReturn around setText keeps the watcher from switching pages or requesting
        // words for this programmatic text. mKeyWords takes the hot-word bean's appName when a
        // bean is present, else the text itself.
        mTextWatcher.inputReturn = true
        mSearchEdit?.setText(text)
        mKeyWords = mSearchHotAppBean?.appName ?: text
        mTextWatcher.inputReturn = false
        if (text.isNotEmpty()) {
            if (mLlHint!=null) {
                mLlHint?.visibility = View.GONE
            }
        } else {
            showHintView()
        }
    }

    private fun setSearchEditText(mSearchWordBean: SearchWordBean) {
        // Same as the text overload, but for a SearchWordBean: the cursor moves to the end, and
        // the bean's appName is preferred over its search word for mKeyWords.
        mTextWatcher.inputReturn = true
        mSearchEdit?.setText(mSearchWordBean.searchWord)
        mSearchEdit?.setSelection(mSearchWordBean.searchWord.length)
        mKeyWords = mSearchWordBean.appName ?: mSearchWordBean.searchWord
        mTextWatcher.inputReturn = false
        if (mSearchWordBean.searchWord.isNotEmpty()) {
            if (mLlHint!=null) {
                mLlHint?.visibility = View.GONE
            }
        } else {
            showHintView()
        }
    }

    private fun isRecommendPage(fragment: Fragment): Boolean {
        return fragment is SearchRecommendFragment || fragment is SearchRecommendDynamicFragment
    }

    private fun toSearchFragmentFromMainPage() {
        // 处理外联
        mExternalKeyword?.let {
            // An external keyword is put in the box and searched on the next main-loop pass.
            // resultFromOtherPage is true, so a back press from its results leaves the activity.
            setSearchEditText(it)
            ReportArgsHelper.entrance = ReportClickType.SEARCHER_BTN.code
            XReportParams.SearchParams.entrance = ReportClickType.HOT_WORD.code
            Handler(Looper.getMainLooper()).post {
                doSearch(resultFromOtherPage = true)
            }
        } ?: run {
            // 搜索结果页注意刷新
            when (mCurrentFragmentTag) {
                "search_page_2" -> {
                    // With the result tag recorded, the box gets mCurrentKeyWord and the history
                    // LiveData is set. Its observer then runs the search again with
                    // mCurrentWordType, or 6 when that is null. Any other recorded tag is simply
                    // switched to.
                    mSearchEdit?.setText(mCurrentKeyWord)
                    viewModel.searchHistoryClickLiveData.value =
                        SearchWordBean(mCurrentWordType ?: 6, mCurrentKeyWord)
                }

                else -> switchFragment(mCurrentFragmentTag)
            }
        }
    }

    fun createReportPageBean(
        pageCode: ReportPageCode,
        subBean: PageInfoBean? = null
    ): ReportPageParamBean =
        ReportPageParamBean().apply {
            // The first and current codes both come from pageCode. The ids use toString on
            // subBean?.pageId, which gives "null" when the bean or its id is null.
            first_page_code = pageCode.code
            current_page_code = first_page_code
            first_page_id = subBean?.pageId.toString()
            current_page_id = first_page_id
        }

    fun setImmersiveAlpha(alpha: Float) {
        binding.immersiveBg.alpha = alpha
    }

    fun setImmersive(bgColor: Int? = null) {
        // Null resets a transparent header and the card background on the search view. A color
        // only sets a gradient header and leaves the search view background as it was.
        if (bgColor == null) {
            binding.immersiveBg.background = AppContext.getDrawable(R.color.transparent)
            binding.searchView.background = AppContext.getDrawable(R.color.magic_color_bg_cardview)
        } else {
            binding.immersiveBg.background =
                PaletteForHeaderImageHelper.getGradientDrawable(bgColor)
        }
    }

    private fun setStatusBarTransparent(isDarkColor: Boolean = ImmersionBarHelper.isDarkMode(this)) {
        // The status bar is transparent and content is drawn under it. initView and
        // onConfigurationChanged therefore push the search view down by the status bar height.
        // Navigation bar icons are dark only outside dark mode.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColorInt(AppContext.getColor(R.color.transparent))
            .navigationBarColorInt(AppContext.getColor(R.color.magic_color_bg_cardview))
            .navigationBarDarkIcon(!isDarkColor)
            .init()
    }

    /**
     * 删除 fragment栈
     */
    private fun removeChildFragment() {
        // Removes every registered fragment synchronously, so initFragment starts with an empty
        // container.
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        for (item in manager.fragments) {
            transaction.remove(item)
        }
        transaction.commitNowAllowingStateLoss()
    }

    override fun onDestroy() {
        // The local notification is sent only when the view model exists and reports search
        // distribution; isViewModelCreated guards the lazy view model.
        if (isViewModelCreated() && viewModel.isSearchDistribution()) {
            LocalFunctionNotificationManager.searchNoDownload()
        }
        // The shared static report fields are emptied, so the next search screen starts from blank
        // values.
        ReportArgsHelper.in_word = ""
        ReportArgsHelper.search_word = ""
        ReportArgsHelper.word_type = ""
        ReportArgsHelper.flame = null
        ReportArgsHelper.word_type = ""
        ReportArgsHelper.word_info = ""
        XReportParams.SearchParams.in_word = ""
        ReportArgsHelper.searchRequestId = ""
        XReportParams.SearchParams.requestId = ""
        ReportArgsHelper.searchAlgoTraceId = ""
        XReportParams.SearchParams.algotrace_id = ""
        ReportArgsHelper.searchAlgoId = ""
        XReportParams.SearchParams.algo_id = ""
        ReportArgsHelper.entrance = 0
        XReportParams.SearchParams.entrance = 0
        MainAssReportHelper.clearSearchRecommendExposure()
        // 清除搜索结果曝光缓存
        SearchReportHelper.clearExposureMap()
        // Event-bus observers are removed, and the pending runnable is removed before the edit it
        // was posted to is released.
        XEventBus.removeObserve("search_distribution_download", this)
        XEventBus.removeObserve("event_message_auto_refresh", this)
        XEventBus.removeObserve("reservation_online_start_download", this)
        mExternalKeyword = null
        mSearchEdit?.removeCallbacks(mSearchRunnable)
        mSearchEdit = null
        mCurFragment = null
        mSearchActivationFragment = null
        mSearchAssociationFragment = null
        mSearchResultFragment = null
        // Both LiveData values are nulled and their observers removed. A later observer therefore
        // does not receive the last history click or associative result.
        viewModel.searchHistoryClickLiveData.value = null
        viewModel.searchHistoryClickLiveData.removeObservers(this)
        viewModel.associativeWordRespLiveData.value = null
        viewModel.associativeWordRespLiveData.removeObservers(this)
        super.onDestroy()
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun isNeedReportPageVisit(): Boolean {
        return false
    }

    override fun initReportPageParams(): ReportPageParamBean {
        return ReportPageParamBean().apply {
            current_page_id = "0"
        }
    }

    override fun canOpenInBasicService() = true

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Copies the installed list, drops packages whose guide was already clicked, and shows the
        // guide for the rest. Errors are logged.
        XEventBus.observe<List<DownloadInfoTransfer>>(this, "installed_count_changed", false) { list ->
            try {
                if (list.isNotEmpty()) {
                    val tempList = ArrayList<DownloadInfoTransfer>(list)
                    val havesBeenGuided =
                        InstalledGuideSPManager.getAllInstalledGuideClickShow()
                    // 如果该应用点击过引导框，不需要再次引导
                    if (havesBeenGuided.isNullOrEmpty().not()) {
                        tempList.removeAll {
                            havesBeenGuided?.contains(it.pkgName) ?: false
                        }
                    }
                    if (tempList.isNotEmpty()) {
                        GCLog.i("BaseUIActivity", "searchAppActivity show guide dialog")
                        showGuideDialog(tempList)
                    }
                }
            } catch (t: Throwable) {
                GCLog.e("BaseUIActivity", "installed msg = ${t.message}")
            }
        }
        // A history click fills the box through the bean overload and searches with the bean's own
        // type; null values are ignored.
        viewModel.searchHistoryClickLiveData.observe(this) {
            it?.let {
                setSearchEditText(it)
                doSearch(it.searchType)
            }
        }
        // Associative results switch pages only while the box has text, and either results are not
        // shown or a tap on the result page asked for them.
        viewModel.associativeWordRespLiveData.observe(this) {
            if (mSearchEdit?.text.toString().trim().isNotEmpty() &&
                (mCurFragment !is SearchResultFragment || mHasGetAssociativeWordByTouch)
            ) {
                switchFragment("search_page_1", it)
            }
        }
        // 搜索拦截-刷新相关应用列表
        XEventBus.observe<Boolean>(this, "search_distribution_download") {
            if (it) {
                viewModel.searchDistribution() // 刷新列表
            }
        }
        XEventBus.observe<Int>(this, "event_message_auto_refresh") {
            // The event carries the hash code of the activity that should refresh, and every other
            // instance ignores it.
            if (hashCode() != it) return@observe
            refreshRecommendPage(ReportClickType.REFRESH_TYPE_BACKEND)
        }
        // hs 后台提醒
        XEventBus.observe<PushEventBean>(this, "reservation_online_start_download", false) {
            GCLog.i("BaseUIActivity", "RESERVATION_ONLINE_START_DOWNLOAD applyId = ${it.applyId}")
            // Only push events whose PushNotifyType is 7 lead to refreshData.
            if (it.PushNotifyType == 7) {
                refreshData(it)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
                return super.dispatchTouchEvent(ev)
    }

    override fun doWithBackPressed() {
        // With no page or a recommend page, and for results opened from another page, the base
        // back handling runs. Otherwise the box is cleared, the recommend page returns and a
        // dynamic recommend page refreshes.
        if (mCurFragment == null || isRecommendPage(mCurFragment!!)) {
            super.doWithBackPressed()
        } else if (mResultFromOtherPage == true) {
            super.doWithBackPressed()
        } else {
            setSearchEditText("")
            switchFragment("search_page_0")
            refreshRecommendPage(ReportClickType.REFRESH_TYPE_BACK)
        }
    }

    private fun refreshData(pushEventBean: PushEventBean) {
        GCLog.i("BaseUIActivity", "RESERVATION_ONLINE_START_DOWNLOAD refreshData")
        // On the associate or result page, each item whose small-card applyId matches the event's
        // applyId as a string (0 when missing) gets proType 0 and no orderInfo, and its position
        // is notified. Other pages are left unchanged.
        if (mCurFragment is SearchAttachFragment) {
            (mCurFragment as SearchAttachFragment).getCurPageList()
                .forEachIndexed { index, searchAssemblyInfoBeans ->
                    val appInfoBean = searchAssemblyInfoBeans.appInfo
                    val applyId = appInfoBean?.smallCard?.nodeInfo?.applyId ?: 0L
                    if (applyId.toString() ==
                        pushEventBean.applyId
                    ) {
                        GCLog.i("BaseUIActivity", "RESERVATION_ONLINE_START_DOWNLOAD refreshData getAssociativeWordReq")
                        appInfoBean?.proType = 0
                        appInfoBean?.orderInfo = null
                        (mCurFragment as SearchAttachFragment).getSearchAppAdapter().notifyItemChanged(index)
                    }
                }
        } else if (mCurFragment is SearchResultFragment) {
            (mCurFragment as SearchResultFragment).getCurPageList()
                .forEachIndexed { index, searchAssemblyInfoBeans ->
                    val appInfoBean = searchAssemblyInfoBeans.appInfo
                    val applyId = appInfoBean?.smallCard?.nodeInfo?.applyId ?: 0L
                    if (applyId.toString() ==
                        pushEventBean.applyId
                    ) {
                        GCLog.i("BaseUIActivity", "RESERVATION_ONLINE_START_DOWNLOAD refreshData getSearchKeyList")
                        appInfoBean?.proType = 0
                        appInfoBean?.orderInfo = null
                        (mCurFragment as SearchResultFragment).getSearchAppAdapter().notifyItemChanged(index)
                    }
                }
        }
    }

    private fun refreshRecommendPage(refreshType: ReportClickType) {
        val page = BaseConfigMonitor.getSearchRecommendPage()
        // Runs only when a configured recommend page allows refresh. The refresh type is stored in
        // the view model; only the dynamic fragment reloads its first page, and the static one is
        // just logged.
        if (page?.isCanRefresh() == true) {
            viewModel.setMRefreshType(refreshType.code)
            when {
                mCurFragment is SearchRecommendFragment -> {
                    GCLog.i("BaseUIActivity", "refreshRecommendPage but fragment is SearchRecommendFragment")
                }
                mCurFragment is SearchRecommendDynamicFragment -> {
                    (mCurFragment as SearchRecommendDynamicFragment).refreshFirstPage()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
                return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The status bar height can change with the configuration, so the search view's top margin
        // is set again.
        super.onConfigurationChanged(newConfig)
        // 获取新的状态栏高度
        val newStatusHeight = getPageTopBarStatusBarHeight()

        // 重新设置搜索栏的margin
        val searchView = binding.searchView
        val params = searchView.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = newStatusHeight
        searchView.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Passes the creation time, the search-bar click time and the pre-request content to the
        // view model, then clears SearchCacheHelper's cache after super.onCreate.
        viewModel.searchActivityCreateTime = System.currentTimeMillis()
        viewModel.clickSearchBarTime = mClickSearchBarTime
        viewModel.preRequestActivationContent = mPreRequestActivationContent
        SearchCacheHelper.clearSearchCache()
        DeviceCompatUtils.regionCompat(binding.layoutContent)
        setStatusBarTransparent()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun initView() {
        // Sets the search view's top margin to the status bar height, colours the search button,
        // finds the guide view and starts the keyboard listener.
        super.initView()
        val searchView = binding.searchView
        val params = searchView.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = getPageTopBarStatusBarHeight()
        searchView.layoutParams = params

        findViewById<HwButton>(R.id.hwsearchview_search_text_button)
            .setTextColor(AppContext.getColor(R.color.game_accent))
        installedGuide = findViewById(R.id.guide_view)
        setupKeyboardListener()
    }

    override fun initParam(): Boolean {
        // Records whether the external keyword type is 1 for reports. A search id extra or the
        // deep-link flag hands the launch intent to the view model before the base initParam
        // result is returned.
        if (mExternalKeywordType == 1) {
            // 只有游戏空间有此字段
            ReportArgsHelper.external_search_keyword_source = 1
        } else {
            ReportArgsHelper.external_search_keyword_source = 0
        }
        intent.getStringExtra("key_search_id")?.let {
            mDeepLinkSearchId = it
            viewModel.intent = intent
        }
        if (intent.getBooleanExtra("key_is_from_deeplink", false)) {
            viewModel.intent = intent
        }
        return super.initParam()
    }
}
