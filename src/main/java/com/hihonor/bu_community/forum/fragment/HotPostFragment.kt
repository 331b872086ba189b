/*
 * Shows a paged, pull-to-refresh list of community posts, either hot or latest depending on the
 * type passed to getInstance. getInstance puts the type and previous-page report values in the
 * arguments, and initParam copies those values into the view model. lazyLoad, refresh, retry,
 * load-more and login changes each call viewModel.getPosts with the current type and a load mode.
 * Responses arrive through mHotPosts and go to ComListPageHelper. onPostListResp and the scroll
 * listener read lateinit fields set in initView and getAdapter, so those must have run first.
 */
package com.hihonor.bu_community.forum.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.CommunityPostAdapter
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.viewmodel.HotPostDataViewModel
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import unnamed.LogRegistryHelper

//热帖
class HotPostFragment :
        BaseCommunityFragment<HotPostDataViewModel, ComListLayoutBinding>(),
        ComListPageCallback<PostBean, CommunityPostAdapter> {

    /**
     * Assigned only in getAdapter; the scroll listener, refresh, configuration, visibility and
     * destroy handlers all read it.
     */
    private lateinit var mAdapter: CommunityPostAdapter
    private lateinit var mListPageHelper: ComListPageHelper<PostBean, CommunityPostAdapter>

    /**
     * The getter prefers the "key_post_type" argument parsed with PostType.valueOf and falls back
     * to the backing field only when there are no arguments or no such key. So the type survives
     * recreation through the bundle even though the field starts again as HOT; an unknown name
     * makes valueOf throw.
     */
    var mPostType = PostType.HOT
        get() = arguments?.getString("key_post_type")?.let { PostType.valueOf(it) } ?: field

    enum class PostType {
        HOT, //最热帖子
        LATEST //最新帖子
    }

    companion object {
        /**
         * The four previous-page strings are stored under their own keys; previousPageId reads
         * key_previous_page_id back only when the host activity is not a BaseCommunityActivity.
         */
        fun getInstance(postType: PostType, previousPageCode: String, previousAssCode: String,previousAssId: String,previousPageId: String): HotPostFragment {
            val hotPostFragment = HotPostFragment()
            val bundle = Bundle()
            bundle.putString("key_previous_page_code", previousPageCode)
            bundle.putString("key_previous_ass_code", previousAssCode)
            bundle.putString("key_previous_ass_id", previousAssId)
            bundle.putString("key_previous_page_id", previousPageId)
            // mPostType is kept in this field and in the arguments bundle, along with the
            // previous-page values.
            bundle.putString("key_post_type", postType.name)
            hotPostFragment.mPostType = postType
            hotPostFragment.arguments = bundle
            return hotPostFragment
        }
    }

    override fun getAdapter(): CommunityPostAdapter {
        // setFromAssId is called first with "F33" and then with previousAssId, so previousAssId is
        // the value set last.
        mAdapter = CommunityPostAdapter(this, binding.recyclerView, hashCode()).apply {
            this.setFromAssId("F33")
            this.setReportData(viewModel.getCommReportBean("8810293603"))
            this.setFromAssId(this@HotPostFragment.previousAssId)
        }
        return mAdapter
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }


    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return PostListHelper.getLayoutManager(binding.recyclerView)
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Observed with the fragment as lifecycle owner; every emitted response goes to
        // onPostListResp.
        viewModel.mHotPosts.observe(this, ::onPostListResp)
    }

    override fun initParam() {
        super.initParam()
        // These must be set before getPosts runs, because the view model holds no other copy of
        // the previous-page values.
        viewModel.previousPageCode = previousPageCode
        viewModel.previousAssCode = previousAssCode
        viewModel.previousAssId = previousAssId
        viewModel.previousPageId = previousPageId

    }

    private val previousPageId: String
        /**
         * 获取上一级页面的pageid，先尝试从Activity读取，否则从Bundle读取
         *
         * @return previousPageId
         */
        get() {
            // The activity takes priority. For example, a BaseCommunityActivity host whose
            // previousPageId is null yields "", even if the bundle holds key_previous_page_id.
            // Otherwise the bundle value is used, with "" when there are no arguments or no such
            // key.
            return if (activity is BaseCommunityActivity<*, *>) {
                (activity as BaseCommunityActivity<*, *>?)?.previousPageId ?: ""
            } else {
                if (arguments == null)
                    ""
                else
                    requireArguments().getString("key_previous_page_id", "")
            }
        }


    private fun onPostListResp(resp: PostListResp?) {
        if (resp != null) {
            // A null response is ignored and leaves the list as it was; getListDataType tells the
            // helper which load mode produced these topics.
            mListPageHelper.setListData(resp.topics, resp.getListDataType)
        }
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.com_list_layout
    }

    override fun initView() {
        setRecyclerItemDecorationPadding(binding.recyclerView)
        PostListHelper.setItemDecoration(binding.recyclerView)
        mListPageHelper = ComListPageHelper(viewModel, this, this, false, false)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Exposure is reported on every scroll step and once more when scrolling settles
                // to idle.
                viewModel.reportPostExposure(binding.recyclerView, mAdapter.data)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.reportPostExposure(binding.recyclerView, mAdapter.data)
                }
            }
        })
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // LOAD_MORE asks for the next page, PULL_REFRESH serves the swipe gesture, and
        // PAGE_REFRESH is used for first load, retry and login changes.
        viewModel.getPosts(mPostType, BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        super<ComListPageCallback>.onRefresh()
        // Playback is stopped before the list is reloaded.
        mAdapter.stopPlay()
        viewModel.getPosts(mPostType, BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getPosts(mPostType, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun lazyLoad() {
        viewModel.getPosts(mPostType, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onLoginStatusChange(isLogin: Boolean) {
        super<BaseCommunityFragment>.onLoginStatusChange(isLogin)
        // A login change reloads the whole page, because the shown posts may depend on the
        // signed-in user.
        viewModel.getPosts(mPostType, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PostListHelper returns the index of the post changed by the returned screen, or -1 when
        // none changed; only that row is rebound.
        val modifyIndex = PostListHelper.onActivityResult(requestCode, resultCode, data, mAdapter.data)
        if (modifyIndex > -1) {
            mAdapter.notifyItemChanged(modifyIndex)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Item padding is recomputed for the new configuration, as initView did on creation, and
        // the adapter is told of the change.
        setRecyclerItemDecorationPadding(binding.recyclerView)
        mAdapter.onConfigurationChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // View model data and adapter resources are released together when the fragment is
        // destroyed.
        viewModel.clearData()
        mAdapter.clean()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun isEnableRegionCompat(): Boolean {
        return super<ComListPageCallback>.isEnableRegionCompat()
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return super<ComListPageCallback>.isEnabledSwipeRefresh()
    }

    override fun onItemClick(bean: PostBean, position: Int) {
        super<ComListPageCallback>.onItemClick(bean, position)
    }

    override fun onItemChildClick(bean: PostBean, view: View, position: Int) {
        super<ComListPageCallback>.onItemChildClick(bean, view, position)
    }

    override fun onVisible() {
        super.onVisible()
        // The PopularPost page code is set for both HOT and LATEST types each time the fragment
        // becomes visible.
        LogRegistryHelper.setPageCodes(ReportPageCode.PopularPost, ReportArgsHelper)
        // playDetector may be null, and then the safe call skips playback control.
        mAdapter.playDetector?.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
        mAdapter.playDetector?.onInvisible()
    }
}
