/*
 * Shows post search results in a paged list that can be pulled to refresh and extended by loading
 * more. ComListPageHelper links the adapter, refresh layout and view model. Refresh, load more,
 * retry and startSearchPost all go through viewModel.newSearch, each with its own GetListDataType.
 * Results come back through searchPostData, fill the list, and trigger an exposure report. Video
 * playback is stopped or resumed as page state and visibility change. Counts edited on the post
 * detail screen are written back into the matching list item.
 */
package com.hihonor.bu_community.forum.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.SearchPostAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.viewmodel.SearchDataViewModel
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.SearchPostResponseBean
import com.hihonor.gamecenter.base_net.request.RequestSearchReq
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import unnamed.LogRegistryHelper

/**
 * 搜索帖子列表Fragment
 */
class SearchPostFragment : BaseCommunityFragment<SearchDataViewModel, ComListLayoutBinding>(),
    ComListPageCallback<SearchPostResponseBean, SearchPostAdapter> {
    /**
     * initView assigns this. A lateinit read before assignment throws, so initView must run before
     * any searchPostData emission reaches the setListData call.
     */
    private lateinit var mListPageHelper: ComListPageHelper<SearchPostResponseBean, SearchPostAdapter>
    /**
     * Assigned only inside getAdapter and null until then, so every use goes through a safe call.
     */
    private var mAdapter: SearchPostAdapter? = null
    /**
     * Set by initData. Until it is set, startSearchPost ignores calls.
     */
    private var mViewModelIsInitialized = false

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.com_list_layout
    }

    override fun initData() {
        mViewModelIsInitialized = true
        showContentView()
    }


    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Observes with the fragment as lifecycle owner. A null emission is ignored.
        viewModel.searchPostData.observe(this) {
            it?.let { listResponse ->
                mAdapter?.getCommReportBean()?.word = listResponse.searchKey
                mListPageHelper.setListData(listResponse.topics, listResponse.getListDataType)
                // After a 300 ms delay, reports exposure for a copy of the adapter's current list
                // rather than the live list.
                binding.recyclerView.postDelayed({
                    viewModel.reportPostExposure(
                        binding.recyclerView, mAdapter?.data?.let { data ->
                            ArrayList(data)
                        })
                }, POST_EXPOSURE_DELAYED_TIME)
            }
        }
        // Stops playback whenever the page shows the empty, retry or loading state.
        viewModel.pageStateLiveData.observe(this) { pageState ->
            if (pageState == BaseViewModel.PageState.EMPTY || pageState == BaseViewModel.PageState.RETRY ||
                pageState == BaseViewModel.PageState.LOADING) {
                mAdapter?.stopPlay()
            }
        }
    }

    override fun initParam() {
        super.initParam()
        // 获取板块id
        val forumId = arguments?.getString("forumId") ?: ""
        viewModel.forumId = forumId

    }



    override fun initView() {
        setRecyclerItemDecorationPadding(
            getRecyclerView(),
            R.dimen.magic_dimens_element_vertical_middle_2,
            R.dimen.magic_dimens_element_vertical_middle_2,
            PostListHelper.getSpanCount()
        )
        PostListHelper.setItemDecoration(binding.recyclerView)
        // Passes the view model, and this fragment twice (as owner and as callback), plus three
        // fixed boolean flags.
        mListPageHelper = ComListPageHelper(
            viewModel, this, this, false, false, true
        )
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports exposure only once scrolling settles to idle, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.reportPostExposure(
                        recyclerView, mAdapter?.data?.let { ArrayList(it) })
                }
            }
        })
    }
    override fun getAdapter(): SearchPostAdapter {
        return SearchPostAdapter(
            this,
            binding.recyclerView,
            hashCode()
        ).apply {
            // Seeds the adapter's report data from the view model using a fixed identifier string.
            setReportData(viewModel.getCommReportBean("8810893603"))
            mAdapter = this
        }
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return PostListHelper.getLayoutManager(binding.recyclerView)
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }


    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        val noDataTv = emptyView.findViewById<TextView>(R.id.zy_no_data_tv)
        noDataTv?.text = getString(R.string.zy_search_no_result)
    }

    override fun lazyLoad() {
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                // Request code 3 is the post detail return. The extras carry updated view, reply
                // and like data for one item.
                if (requestCode == 3) {
                    // 帖子详情返回后更新列表项的浏览、回复与点赞数据
                    val itemPosition = data.getIntExtra("itemPosition", 0)
                    // Returns when the adapter or its data is null, when the data is empty, or
                    // when the position is past the last index. For example, with 5 items,
                    // itemPosition 5 returns without changes.
                    if (mAdapter?.data?.isEmpty() != false || mAdapter?.data?.isEmpty() == true ||
                        itemPosition >= mAdapter?.data?.size!!
                    ) {
                        return
                    }
                    val viewNum = data.getIntExtra("VIEW_NUM", 0)
                    val commentNum = data.getIntExtra("COMMENT_NUM", 0)
                    val likeNum = data.getIntExtra("like_num", 0)
                    val isLikePost = data.getBooleanExtra("is_like_post", false)
                    val postItem = mAdapter?.getItem(itemPosition)
                    // The item stores its counts as strings, and the like state as "1" or "0".
                    postItem?.totalViews = "$viewNum"
                    postItem?.totalReplies = "$commentNum"
                    postItem?.totalVotes = "$likeNum"
                    postItem?.setIsVote(if (isLikePost) "1" else "0")
                    // Redraws only the edited row.
                    mAdapter?.notifyItemChanged(itemPosition)
                }
            } catch (e: Throwable) {
                // Any throwable from the update is logged and swallowed.
                LogRegistryHelper.logError("onActivityResult: error=", e.message, TAG)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes item padding with the span count for the new configuration, matching the
        // setup in initView.
        setRecyclerItemDecorationPadding(
            getRecyclerView(),
            R.dimen.magic_dimens_element_vertical_middle_2,
            R.dimen.magic_dimens_element_vertical_middle_2,
            PostListHelper.getSpanCount()
        )
        mAdapter?.onConfigurationChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter?.clean()
    }

    override fun onInvisible() {
        super.onInvisible()
        mAdapter?.playDetector?.onInvisible()
        // Clears the view model's alreadyReportList, so it starts empty the next time the fragment
        // is shown.
        viewModel.alreadyReportList.clear()
    }


    override fun onLoadMore() {
        // The qualifier picks ComListPageCallback's own onLoadMore implementation.
        super<ComListPageCallback>.onLoadMore()
        viewModel.newSearch(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        super<ComListPageCallback>.onRefresh()
        // Stops playback before the list is replaced by a pull refresh.
        mAdapter?.stopPlay()
        viewModel.newSearch(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry reloads the whole page, not just the next page.
        viewModel.newSearch(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onVisible() {
        super.onVisible()
        mAdapter?.playDetector?.onVisible()
        // 可见时上报已加载帖子的曝光
        if ((mAdapter?.itemCount ?: 0) > 0) {
            viewModel.reportPostExposure(
                binding.recyclerView, mAdapter?.data?.let { data ->
                    ArrayList(data)
                })
        }
    }

    /**
     * 开始搜索
     */
    fun startSearchPost(searchBean: RequestSearchReq?) {
        // Calls made before initData are dropped, not queued.
        if (!mViewModelIsInitialized) {
            return
        }
        // A null bean keeps the request from the previous search.
        searchBean?.let {
            viewModel.mRequestSearchBean = it
        }
        viewModel.newSearch(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    companion object {
        private const val TAG = "SearchPostFragment"
        /**
         * Public delay in milliseconds between new results arriving and the exposure report.
         */
        const val POST_EXPOSURE_DELAYED_TIME = 300L

        /**
         * 创建带板块id的fragment
         */
        fun newInstance(forumId: String): SearchPostFragment {
            val fragment = SearchPostFragment()
            val bundle = Bundle()
            // Stored in the arguments bundle, which initParam reads back under the same key.
            bundle.putString("forumId", forumId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        // Lets a host stop this list's playback from outside, for example before switching tabs.
        mAdapter?.stopPlay()
    }
}
