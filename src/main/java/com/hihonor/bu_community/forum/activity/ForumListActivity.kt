/*
 * Shows a list of forums, either the hot list or one category's list, and keeps a side letter
 * index in step with it. initParam reads the category from the intent and the referring page from
 * ReportArgsHelper. First load, retry and pull-to-refresh all go through getPageData, and the
 * results come back through forumListLiveData into ComListPageHelper. Scrolling the list moves the
 * selected letter, and touching a letter scrolls the list. Scrolling and resuming report each
 * newly visible forum once to both report managers, and item clicks are reported and then open the
 * forum detail page.
 */
package com.hihonor.bu_community.forum.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.ForumListAdapter
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivityForumListBinding
import com.hihonor.bu_community.forum.viewmodel.ForumListDataViewModel
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.BottomDecoration
import com.hihonor.gamecenter.base_ui.view.LettersView
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import unnamed.LogRegistryHelper

/**
 * 论坛列表
 */
class ForumListActivity :
    BaseCommunityActivity<ForumListDataViewModel, ActivityForumListBinding>(),
    ComListPageCallback<Forum, ForumListAdapter> {
    /**
     * Referring page code and association id, copied from ReportArgsHelper in initParam and passed
     * into every visit, click and exposure report.
     */
    private var fromPageCode = ""
    private val firstPageCode = ReportPageCode.FORUM_LIST
    private var fromAssId = ""

    private val mAdapter by lazy { ForumListAdapter() }
    override fun getAdapter(): ForumListAdapter = mAdapter

    private var recyclerView: HwRecyclerView? = null

    override fun getRecyclerView(): HwRecyclerView? = recyclerView
    /**
     * Used only to hand an empty list to the page helper when the loaded list is null or empty.
     */
    private val forumDataList = mutableListOf<Forum>()
    /**
     * Forum ids already reported as exposed, so each forum is reported at most once until onResume
     * clears the list.
     */
    private val exposureList = mutableListOf<String>()
    /**
     * Assigned in initView; the forum list observer uses it, so data delivered before initView
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var listPageHelper: ComListPageHelper<Forum, ForumListAdapter>

    override fun getLayoutId(): Int = R.layout.activity_forum_list

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout = binding.swipeRefreshLayout

    override fun getRollView(): View {
        return binding.indexerRecyclerView
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return true
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Sets the selected index letter from the first forum's pinyin initial, falling back to
        // "#" when there is no data or no initial; for example, a first pinyin of "beijing"
        // selects "b".
        viewModel.forumListLiveData.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                forumDataList.clear()
                listPageHelper.setListData(forumDataList, null)
                binding.lettersView.setSelectedLetter("#")
            } else {
                listPageHelper.setListData(list, null)
                binding.lettersView.setSelectedLetter(
                    (list.getOrNull(0)?.pinyin?.firstOrNull() ?: "#").toString()
                )
            }
        }
    }

    /**
     * An empty categoryId loads the hot forum list, and any other value loads that category's
     * forums; the type tells the view model whether this is a page refresh or a pull refresh.
     */
    private fun getPageData(type: BaseDataViewModel.GetListDataType) {
        GCLog.i("BaseUIActivity", "getPageData ${viewModel.categoryId}  ${type}")
        if (viewModel.categoryId.isEmpty()) {
            viewModel.getHotForumList(type)
        } else {
            viewModel.getForumList(type)
        }
    }
    override fun initParam(): Boolean {
        fromPageCode = ReportArgsHelper.first_page_code
        fromAssId = ReportArgsHelper.ass_id
        intent?.let {
            // Both extras are read unconditionally; the name also becomes the screen title.
            viewModel.categoryId = it.getStringExtra("categoryId").toString()
            viewModel.categoryName = it.getStringExtra("categoryName").toString()
            setActivityTitle(viewModel.categoryName)
        }
        return true
    }

    override fun initView() {
        binding.activity = this
        this.recyclerView = binding.indexerRecyclerView
        recyclerView?.setHasFixedSize(true)
        recyclerView?.addItemDecoration((BottomDecoration(24.0f)))
        showIconMenu(R.drawable.title_icsvg_public_toolbar_search)?.apply {
            contentDescription = getString(R.string.zy_search)
        }
        // Sends the click to both report managers with the category and the forum id (empty when
        // null), then opens the forum detail page with this list as the source page.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = getAdapter().data[position]
            GCReportManager.reportForumListClick(
                firstPageCode.code,
                firstPageCode.code,
                "",
                "",
                fromPageCode,
                fromAssId,
                viewModel.categoryId,
                item.forumId ?: "",
                ReportClickType.ITEM.code
            )
            XCommReportManager.reportForumListClick(
                viewModel.categoryId,
                item.forumId ?: "",
                ReportClickType.ITEM.code
            )
            CommunityNavHelper.toForumDetailActivity(
                item.forumId,
                item.forumName,
                ReportPageCode.FORUM_LIST.code,
                "",
                ""
            )
        }
        recyclerView?.adapter = mAdapter
        recyclerView?.layoutManager = LinearLayoutManager(this)
        listPageHelper =
            ComListPageHelper(viewModel, this, this, false, false, false)
        // Only locales whose language code starts with "zh" keep the default selected-letter
        // colour; all others get the sliding-text colour.
        val localeLanguage = LanguageHelper.getSysPreferredLocale().language
        val isLocaleChinese = localeLanguage.startsWith("zh")
        if (!isLocaleChinese) {
            binding.lettersView.setSelectedTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.alpha_scroller_sliding_text_background
                )
            )
        }
        // 监听列表滚动，更新右侧索引栏选中字母
        binding.indexerRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Each time the scroll state changes, the first visible row's pinyin initial becomes
            // the highlighted letter in the index bar.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                binding.lettersView.setSelectedLetter(
                    mAdapter.data[firstPosition].pinyin[0].toString()
                )
            }
        })

        // 点击letter更新当前item
        binding.lettersView.setOnLetterSelectListener(object :
            LettersView.OnLetterTouchListener {
            // Captured once when the listener is created, so the layout manager must already be
            // set; it is assigned a few lines above, and moving this block earlier would make the
            // cast fail.
            val linearLayoutManager: LinearLayoutManager =
                recyclerView?.layoutManager as LinearLayoutManager

            // Scans from the top for the first forum whose pinyin initial matches the letter,
            // ignoring case, and pins it to the top with no offset. For example, letter "B" with
            // pinyins "anhui", "beijing" scrolls to index 1. The method returns false when no
            // forum matches.
            override fun onLetterTouch(letter: String): Boolean {
                val adapterData = mAdapter.data
                val size: Int = adapterData.size
                for (i in 0 until size) {
                    if (adapterData[i].pinyin[0].equals(letter[0], ignoreCase = true)) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0)
                        return true
                    }
                }
                return false
            }
        })
        // Exposure is reported from scrolling too, not only on resume, so forums that scroll into
        // view are counted.
        recyclerView?.addOnScrollListener(object :
            RecyclerViewReportUtils.RecyclerScrollListener(true) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                reportExposure(rv)
            }
        })
    }

    /**
     * Reports every forum in the visible range whose id is not yet in exposureList, adding the id
     * first so later scrolls skip it.
     */
    private fun reportExposure(recyclerView: RecyclerView) {
        val range = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        for (index in range) {
            var i = index
            if (i >= (mAdapter.itemCount - 1) && i <= 0) {
                i = 0
            }
            val item = mAdapter.data[i]
            if (!exposureList.contains(item.forumId)) {
                exposureList.add(item.forumId ?: "")
                GCReportManager.reportForumListExposure(
                    firstPageCode.code,
                    fromPageCode,
                    fromAssId,
                    viewModel.categoryId,
                    item.forumId
                )
                XCommReportManager.reportForumListExposure(viewModel.categoryId, item.forumId)
            }
        }
    }

    /**
     * Adds the category id to the page-visit report under from_category_id.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        params["from_category_id"] = viewModel.categoryId
        return params
    }

    /**
     * After the base binding, the letter index is kept clear of the blurred bars: its top margin
     * becomes the blur layout's top container height, or the subtab height if that is unavailable,
     * and its bottom margin becomes the navigation bar height. The values are read when the 100 ms
     * delayed task runs, not at bind time.
     */
    override fun blurBindRollView(
        contentView: View,
        vMask: View?,
        bottomView: View?,
    ) {
        super.blurBindRollView(contentView, vMask, bottomView)
        val layoutParams = binding.lettersView.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let { params ->
            mBlurLayout?.hnBlurPattern?.postDelayed({
                val top = mBlurLayout?.hnBlurPattern?.getTopContainerHeight()
                    ?: SizeHelper.getPxFromDp(R.dimen.hwsubtab_height)
                params.topMargin = top
                params.bottomMargin = getNavigationBarHeight()
                binding.lettersView.layoutParams = params
            }, 100)
        }
    }

    /**
     * Rebinds every row 100 ms after a configuration change.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recyclerView?.postDelayed({
            mAdapter.notifyDataSetChanged()
        }, 100)
    }

    /**
     * Sets the page codes and page types, reports the page as visible, then clears exposureList so
     * the rows visible now are reported again on each resume. The !! requires initView to have set
     * recyclerView before this runs.
     */
    override fun onResume() {
        super.onResume()
        val forumListPage = ReportPageCode.FORUM_LIST
        LogRegistryHelper.setPageCodes(forumListPage, ReportArgsHelper)
        XReportParams.PagesParams.apply {
            current_page_type = "F71"
            first_page_type = "F71"
        }
        GCReportManager.reportForumListVisible(
            forumListPage.code,
            fromPageCode,
            fromAssId, viewModel.categoryId
        )
        exposureList.clear()
        reportExposure(recyclerView!!)
    }

    /**
     * A retry reloads with the same page-refresh type as the first load.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        getPageData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun initData() {
        getPageData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Swipe-to-refresh uses the pull-refresh type, unlike the first load and retry.
     */
    override fun onRefresh() {
        getPageData(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    /**
     * The toolbar search icon added in initView opens community search.
     */
    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        SearchNavHelper.toCommunitySearchActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears Glide's memory cache for this context when the screen is destroyed.
        GlideHelper.clearMemory(this)
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return true
    }
}
