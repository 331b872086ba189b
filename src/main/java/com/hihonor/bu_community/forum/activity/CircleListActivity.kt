/*
 * Shows a list of forums that the user can pick from, filter by name and jump through with a
 * letter index, and hands the chosen forum back to the caller. initData asks the view model for
 * the circle list. The LiveData result goes through listPageHelper into mAdapter and is kept in
 * mForumList, which keyword searches then filter in memory instead of requesting again. The
 * letters view and the list follow each other: scrolling selects the first visible row's leading
 * pinyin character, and touching a letter scrolls to the first row that matches. Add and delete
 * responses flip addCircleTag on matching adapter rows and post bus events. Tapping a row returns
 * it with RESULT_OK.
 */
package com.hihonor.bu_community.forum.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.ForumListAdapter
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivityForumSelectListBinding
import com.hihonor.bu_community.forum.viewmodel.circle.CommunityCircleForumDataViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.bean.CommunityAddCircleBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_ui.view.BottomDecoration
import com.hihonor.gamecenter.base_ui.view.LettersView
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hwsearchview.widget.HwSearchView
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.LogRegistryHelper

@NBSInstrumented
class CircleListActivity : BaseCommunityActivity<CommunityCircleForumDataViewModel, ActivityForumSelectListBinding>(),
    ComListPageCallback<Forum, ForumListAdapter> {

    /**
     * Assigned in initView. Every list update goes through it, so any use before initView has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listPageHelper: ComListPageHelper<Forum, ForumListAdapter>

    private val mAdapter: ForumListAdapter by lazy {
        ForumListAdapter()
    }

    private var mSearchEdit: HwSearchView.HwSearchAutoComplete? = null
    private var mFromPageCode: String? = null
    /**
     * Last non-empty list from the view model. It is the source for keyword search and for
     * restoring the full list when the search box is cleared. It stays null until the first
     * non-empty result arrives.
     */
    private var mForumList: List<Forum>? = null
    /**
     * Empty view for a search with no results. It is inflated once and reused on later searches.
     */
    private var emptyViewNoData: View? = null
    override fun getAdapter(): ForumListAdapter = mAdapter

    private var recyclerView: HwRecyclerView? = null

    override fun getRecyclerView(): HwRecyclerView? = recyclerView
    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout = binding.swipeRefreshLayout
    override fun getLayoutId(): Int = R.layout.activity_forum_select_list

    // 最终显示的数据
    private var forumDataList: MutableList<Forum> = mutableListOf()


    /**
     * The first load uses PAGE_REFRESH, while swipe refresh in onRefresh uses PULL_REFRESH.
     */
    override fun initData() {
        viewModel.getCircleList(GetListDataType.PAGE_REFRESH)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // A non-empty result replaces the shown rows and is remembered in mForumList. A null or
        // empty result shows an empty list but leaves mForumList as it was, so a later search
        // still filters the previous non-empty data.
        viewModel.forumListLiveData.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                listPageHelper.setListData(list, null)
                // The index letter is the first pinyin character of the first row, or "#" when
                // that pinyin is null or empty. For example, pinyin "beijing" selects "b".
                binding.lettersView.setSelectedLetter((list.getOrNull(0)?.pinyin?.firstOrNull() ?: "#").toString())
                mForumList = list
            } else {
                forumDataList.clear()
                listPageHelper.setListData(forumDataList, null)
                binding.lettersView.setSelectedLetter("#")
            }
        }
        viewModel.addCircleResp.observe(this) {
            handleAddCircleResponse(it)
        }
        viewModel.deleteCircleResp.observe(this) {
            handleDeleteCircleResponse(it)
        }
    }

    /**
     * Lowers the shared circle count by one and clamps it at zero, so a count of 0 stays 0 instead
     * of becoming -1. It then posts two bus events and clears addCircleTag on every row whose
     * forumId equals deleteForumId.
     */
    private fun handleDeleteCircleResponse(deleteForumId: String?) {
        var circleNum: Int = CommunityCircleHelper.circleNumber - 1
        circleNum = if (circleNum < 0) 0 else circleNum
        CommunityCircleHelper.circleNumber = circleNum
        // 取消关注社区发送通知
        XEventBus.post("refresh_add_community_had_circle_event", ArrayList<String>())
        XEventBus.post(
            "refresh_search_community_had_circle_event",
            Forum.CircleUpdateData(
                false,
                deleteForumId
            )
        )

        // Every matching row is cleared, not only the first. A null deleteForumId matches rows
        // whose forumId is also null.
        mAdapter.data.let {
            val sizeTmp = it.size
            for (i in 0 until sizeTmp) {
                val forum = it.getOrNull(i)
                if (forum != null && forum.forumId == deleteForumId) {
                    forum.addCircleTag = false
                    mAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Acts only on a successful response. Unlike the delete path, it does not change
     * CommunityCircleHelper.circleNumber.
     */
    private fun handleAddCircleResponse(listData: CommunityCircleDataResponse) {
        if (listData.isSuccess()) {
            // 通知我关注的社区列表刷新
            XEventBus.post(
                "refresh_add_community_had_circle_event",
                listData.forumIds
            )
            // 更新本页数据列表
            mAdapter.data.let {
                val sizeTmp = it.size
                if (sizeTmp > 0) {
                    for (i in 0 until sizeTmp) {
                        val forumId: String? = it[i].forumId
                        // Only the first id in forumIds is compared. When forumIds is null or
                        // empty, that value is null, and rows with a null forumId would match.
                        // Each matching row posts its own search-page event.
                        if (forumId == listData.forumIds?.getOrNull(0)) {
                            it[i].addCircleTag = true
                            mAdapter.notifyItemChanged(i)
                            XEventBus.post("refresh_search_community_had_circle_event", Forum.CircleUpdateData(true, forumId))
                        }
                    }
                }
            }
        }
    }

    /**
     * The add button is shown on rows only when key_from_page_code equals the add-circle page
     * code. Returning true lets setup continue.
     */
    override fun initParam(): Boolean {
        setActivityTitle(R.string.select_circle)
        intent?.let {
            mFromPageCode = it.getStringExtra("key_from_page_code")
            mAdapter.mShowAddBtn = mFromPageCode == ReportPageCode.COMM_ADD_CIRCLE.code
        }
        return true
    }

    override fun initView() {
        // The field is assigned first because getRecyclerView returns it, and the helper built
        // below receives this activity as its callback.
        recyclerView = binding.indexerRecyclerView
        recyclerView?.setHasFixedSize(true)
        recyclerView?.addItemDecoration(BottomDecoration(BOTTOM_DECORATION_HEIGHT))
        DeviceCompatUtils.regionCompat(binding.frameLayoutContainer)
        recyclerView?.adapter = mAdapter
        recyclerView?.layoutManager = LinearLayoutManager(this)
        listPageHelper = ComListPageHelper(
            viewModel,
            this,
            this,
            false,
            true,
            false
        )
        // For a system language whose code does not contain "zh", the letter index uses a
        // different colour for the selected letter.
        val language: String = LanguageHelper.getSysPreferredLocale().language
        if (!language.contains("zh")) {
            binding.lettersView.setSelectedTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.alpha_scroller_sliding_text_background
                )
            )
        }
        // Runs on every scroll state change, including when scrolling stops. If there is no
        // visible row, the position is -1, getOrNull returns null and the selected letter stays as
        // it was.
        binding.indexerRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleItem =
                    mAdapter.data.getOrNull(firstVisibleItemPosition)?.pinyin?.getOrNull(0)?.toString()
                if (firstVisibleItem?.isNotEmpty() == true) {
                    binding.lettersView.setSelectedLetter(firstVisibleItem.toString())
                }
            }
        })
        binding.lettersView.setOnLetterSelectListener(object : LettersView.OnLetterTouchListener {
            // The layout manager is read once, when the listener object is created. It is set
            // above, so the cast finds a LinearLayoutManager.
            val linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
            // letter must be non-empty, because its first character is read.
            override fun onLetterTouch(letter: String): Boolean {
                mAdapter.data.apply {
                    val sizeTmp = size
                    for (i in 0 until sizeTmp) {
                        val item = get(i)
                        // Matching ignores case on the first pinyin character. Rows with a missing
                        // or empty pinyin never match. The first match is scrolled to the top,
                        // and false is returned when no row starts with the letter.
                        if (item.pinyin?.getOrNull(0)?.equals(letter[0], ignoreCase = true) == true) {
                            linearLayoutManager.scrollToPositionWithOffset(i, 0)
                            return true
                        }
                    }
                    return false
                }
            }
        })
        // The search view's inner text field. Search starts either from the IME search action or
        // from every text change.
        mSearchEdit = findViewById(R.id.search_src_text)
        // On the search action the trimmed text is filtered, and focus and the keyboard are
        // dropped. Returning false leaves the default editor handling in place.
        mSearchEdit?.setOnEditorActionListener(
            TextView.OnEditorActionListener { _: TextView?, i: Int, _: KeyEvent? ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    val keywords =
                        mSearchEdit?.text.toString().trim()
                    mSearchEdit?.clearFocus()
                    hideKeyboard(mSearchEdit, true)
                    searchByKeyword(keywords)
                }
                false
            }
        )
        mSearchEdit?.addTextChangedListener(mTextWatcher)
    }

    /**
     * Only afterTextChanged does work, so the list is filtered again after each edit.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            // Any exception thrown while filtering is caught here and dropped.
            runCatching {
                val text = s.toString().trim()
                // Clearing the box restores the remembered full list. If no list has loaded yet,
                // it requests one from the view model instead.
                if (TextUtils.isEmpty(text)) {
                    // 输入为空文本框没有数据，添加默认列表数据
                    mForumList?.let { list ->
                        listPageHelper.setListData(list, GetListDataType.PULL_REFRESH.type)
                    } ?: viewModel.getCircleList(GetListDataType.PULL_REFRESH)
                } else {
                    // The hint is cleared once any text has been typed and is not restored here.
                    mSearchEdit?.hint = ""
                    if (TextUtils.isEmpty(text)) return
                    searchByKeyword(text)
                }
            }
        }
    }

    /**
     * The bars are only restyled in dark mode; otherwise the method returns without doing
     * anything. A failure while styling is logged rather than thrown.
     */
    override fun setStatusBar() {
        if (!isDarkMode()) {
            return
        }
        runCatching {
            ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .navigationBarColor(com.hihonor.gamecenter.bu_base.R.color.magic_color_bg_cardview)
                .statusBarColor(com.hihonor.gamecenter.bu_base.R.color.magic_color_bg_cardview)
                .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
                .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
                .init()
        }.onFailure {
            LogRegistryHelper.logError("setStatusBar Exception is: ", it.message, "BaseUIActivity")
        }
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return true
    }

    override fun getTopBlurViewId(): Int {
        return R.id.view_search
    }

    override fun getRollView(): View {
        return binding.indexerRecyclerView
    }

    /**
     * A pull-to-refresh requests the whole list again. It does not keep the current search filter.
     */
    override fun onRefresh() {
        viewModel.getCircleList(GetListDataType.PULL_REFRESH)
    }

    /**
     * The retry view reloads with PAGE_REFRESH, like the first load, after the base handling has
     * run.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getCircleList(GetListDataType.PAGE_REFRESH)
    }

    /**
     * The add button sends a request only when addCircleTag is not true, so both null and false
     * request an add. The click is reported only when a request is sent.
     */
    override fun onItemChildClick(data: Forum, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        if (view.id == R.id.btn_add) {
            val bean = CommunityAddCircleBean()
            bean.forumId = data.forumId
            bean.forumName = data.forumName
            bean.packageName = ""
            if (data.addCircleTag != true) {
                viewModel.addCircle(bean, data, GetListDataType.DEFAULT)
                reportClick(data.forumId.orEmpty(), ReportClickType.SEARCH_CIRCLE_DETAIL_CLICK_ADD.code)
            }
        } else if (view.id == R.id.rl_content_view || view.id == R.id.head_image) {
            val forum = mAdapter.data[position]
            clickItem(forum)
            reportClick(forum.forumId.orEmpty(), ReportClickType.SEARCH_CIRCLE_DETAIL_CLICK_ITEM.code)
        }
    }

    /**
     * The caller receives the whole Forum as a Serializable under "select_forum", and this screen
     * closes.
     */
    private fun clickItem(data: Forum) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("select_forum", data)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Every report built here carries the source page code, or an empty string when none was
     * given, and the search-circle page code in two fields.
     */
    private fun getCommonBean(eventId: String): CommReportBean {
        return CommReportBean(
            eventId,
            mFromPageCode.orEmpty(),
            ReportPageCode.COMM_SEARCH_CIRCLE.code,
            "",
            ReportPageCode.COMM_SEARCH_CIRCLE.code
        )
    }

    /**
     * Adds the forum id and click type to the shared report fields before sending.
     */
    private fun reportClick(forumId: String, clickType: Int) {
        val reportBean = getCommonBean("8810227000003")
        reportBean.forum_id = forumId
        reportBean.click_type = clickType
        CommReportManager.report(reportBean)
    }

    /**
     * Sent from onResume, so a visit is reported each time the screen comes back to the front.
     */
    private fun reportVisit() {
        val reportBean = getCommonBean("8810227000001")
        CommReportManager.report(reportBean)
    }

    /**
     * Filters mForumList by a case-sensitive substring match on forumName, and skips rows with a
     * null name. For example, "ab" matches "Cabin" but not "ABC". With no list loaded, the result
     * is always empty.
     */
    private fun searchByKeyword(keywords: String) {
        val listData = mutableListOf<Forum>()
        mForumList?.forEach {
            if (it.forumName?.contains(keywords) == true) {
                listData.add(it)
            }
        }
        listPageHelper.setListData(
            listData,
            GetListDataType.PULL_REFRESH.type
        )
        // No match shows the no-data view. Otherwise the index letter moves to the first result's
        // leading pinyin character, and it is left unchanged when that pinyin is empty.
        if (listData.isEmpty()) {
            setRecyclerViewEmptyViewNoData()
        } else if (listData[0].pinyin?.getOrNull(0)?.toString()?.isNotEmpty() == true) {
            binding.lettersView.setSelectedLetter(listData[0].pinyin?.getOrNull(0)?.toString().orEmpty())
        }
    }

    /**
     * Inflated against the adapter's empty layout without being attached to it. The refresh button
     * is hidden, since a retry cannot change a local filter.
     */
    private fun setRecyclerViewEmptyViewNoData() {
        if (emptyViewNoData == null) {
            emptyViewNoData = LayoutInflater.from(application)
                .inflate(R.layout.page_retry_empty_view, mAdapter.emptyLayout, false)
            val emptyRefreshBtn = emptyViewNoData?.findViewById<View>(R.id.empty_refresh_btn)
            emptyRefreshBtn?.visibility = View.GONE
        }
        emptyViewNoData?.let { emptyView ->
            (emptyView.parent as? ViewGroup)?.removeAllViews()
            mAdapter.setEmptyView(emptyView)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change, every row is rebound 100 ms later instead of right away.
        recyclerView?.postDelayed(
            { mAdapter.notifyDataSetChanged() },
            100
        )
    }

    /**
     * Touch events are passed to the NBS gesture instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * This override and the lifecycle overrides below only wrap the super call in NBS
     * instrumentation begin and end calls. The exception is onResume, which also reports the
     * visit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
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

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        reportVisit()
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

    /**
     * After the base blur binding, the letter index's margins are set 100 ms later. The top margin
     * is the blur pattern's top container height, or 56dp when that height is unavailable, and the
     * bottom margin is the navigation bar height. If mBlurLayout or its pattern is null, nothing
     * is scheduled.
     */
    override fun blurBindRollView(contentView: View, vMask: View?, bottomView: View?) {
        super.blurBindRollView(contentView, vMask, bottomView)
        val layoutParams = binding.lettersView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            mBlurLayout?.hnBlurPattern?.postDelayed(
                {
                    val topContainerHeight =
                        mBlurLayout?.hnBlurPattern?.topContainerHeight
                            ?: SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_56dp)
                    layoutParams.topMargin = topContainerHeight
                    layoutParams.bottomMargin = getNavigationBarHeight()
                    binding.lettersView.layoutParams = layoutParams
                },
                100
            )
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    companion object {
        /**
         * Spacing value passed to BottomDecoration for the list.
         */
        private const val BOTTOM_DECORATION_HEIGHT = 24f
    }
}
