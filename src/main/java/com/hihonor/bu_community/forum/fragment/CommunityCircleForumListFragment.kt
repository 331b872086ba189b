/*
 * Shows one category's forums as a refreshable list and lets the user add each forum to their
 * circle or remove it. Response data from the view model goes through ComListPageHelper, which
 * owns the adapter. After an add or delete response, the fragment changes each row's addCircleTag
 * in place and refreshes the row. Event bus messages keep those tags in step with other screens.
 * Guide mode skips the search event, posts a replace event after an add, and opens the forum
 * detail page instead of calling back into the host activity. categoryId and isGuide are read from
 * the arguments in initParam, and every later data request reuses that categoryId.
 */
package com.hihonor.bu_community.forum.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.circle.CircleForumAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.activity.CommunityAddCircleActivity
import com.hihonor.bu_community.forum.viewmodel.circle.CommunityCircleForumDataViewModel
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.bean.CommunityAddCircleBean
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

/**
 * 论坛版块列表
 */
class CommunityCircleForumListFragment : BaseCommunityFragment<CommunityCircleForumDataViewModel,
        ComListLayoutBinding>(), ComListPageCallback<Forum, CircleForumAdapter> {
    companion object {
        /**
         * onVisible waits this many milliseconds before sending the first exposure report.
         */
        private const val VISIBLE_EXPOSURE_DELAY = 300L //落地页曝光延时300 毫秒
    }

    /**
     * Set from the key_is_circle_guide_page argument. It changes which events are observed and
     * posted, and what an item click does.
     */
    private var isGuide = false //落地页使用
    /**
     * Assigned in initView. mAdapter is then taken from this helper, so reading either one before
     * initView throws.
     */
    private lateinit var mListPageHelper: ComListPageHelper<Forum, CircleForumAdapter>
    override var categoryId = ""
    /**
     * Only used as the list handed to setListData when a response holds an empty category list,
     * which clears the rows.
     */
    private var forumDataList: MutableList<Forum> = mutableListOf()
    private lateinit var mAdapter: CircleForumAdapter
    /**
     * Kept so the next onVisible can remove the old listener before adding a new one.
     */
    private var mScrollListener: RecyclerView.OnScrollListener? = null

    override fun getAdapter(): CircleForumAdapter {
        return CircleForumAdapter()
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun initData() {}

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.forumDetailResp
            .observe(this, Observer<ForumDetailResp> { setForumRespData(it) })
        // The search event is only observed outside guide mode. Only the first row whose forumId
        // matches is updated, and the loop then returns.
        if (!isGuide) {
            XEventBus.observe(
                this,
                "refresh_search_community_had_circle_event",
                false, { updateData: Forum.CircleUpdateData ->
                    val dataList = mAdapter.data
                    val size = dataList.size
                    if (size > 0) {
                        for (i in 0 until size) {
                            if (dataList[i].forumId == updateData.forumId) {
                                dataList[i].addCircleTag = updateData.isAdd
                                mAdapter.notifyItemChanged(i)
                                return@observe
                            }
                        }
                    }
                }
            )
        }
        // Here the tags are only set, never cleared, so rows that are already tagged keep their
        // tag.
        XEventBus.observe(
            this,
            "refresh_add_community_had_circle_event",
            true, { forums: MutableList<String> ->
                markForumsAddedCircle(forums)
            }
        )

        XEventBus.observe(
            this,
            "refresh_modify_community_had_circle_event",
            true, { forums: MutableList<String> ->
                resetAndMarkAddedCircles(forums)
            }
        )

        viewModel.addCircleResp
            .observe(this, Observer<CommunityCircleDataResponse> {
                // In guide mode the shared circle count goes up and a replace event is posted.
                // Otherwise the add event is posted, and this fragment's own observer then runs
                // markForumsAddedCircle.
                if (it.isSuccess()) {
                    if (isGuide) {
                        CommunityCircleHelper.circleNumber = CommunityCircleHelper.circleNumber + 1
                        XEventBus.post(
                            "replace_community_circle_event", true
                        )
                    } else {
                        XEventBus.post(
                            "refresh_add_community_had_circle_event",
                            it.forumIds
                        )
                    }

                    val dataList = mAdapter.data
                    if (dataList.isNotEmpty()) {
                        for (i in dataList.indices) {
                            // Only the first id in forumIds is compared. A null forumIds gives
                            // null here.
                            if (dataList[i].forumId == it.forumIds?.getOrNull(0)) {
                                dataList[i].addCircleTag = true
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            })

        viewModel.deleteCircleResp
            .observe(this, Observer<String> {
                // The count is lowered by one but never goes below zero: 3 becomes 2, and 0 stays
                // 0.
                CommunityCircleHelper.circleNumber =
                    if (CommunityCircleHelper.circleNumber - 1 < 0) 0 else
                        CommunityCircleHelper.circleNumber - 1
                if (!isGuide) {
                    // The empty list tags nothing in markForumsAddedCircle, but it still makes
                    // observers refresh their rows.
                    XEventBus.post(
                        "refresh_add_community_had_circle_event",
                        ArrayList<String>()
                    )
                }
                val dataList = mAdapter.data
                val size = dataList.size
                // Every row with the deleted id is cleared, not just the first. Each cleared row
                // is pushed back through setData.
                for (i in 0 until size) {
                    val forum = dataList.getOrNull(i)
                    if (forum != null && forum.forumId == it) {
                        forum.addCircleTag = false
                        mAdapter.setData(i, forum)
                    }
                }
            }
        )
    }

    /**
     * 标记已添加的版块
     */
    private fun markForumsAddedCircle(forums: MutableList<String>) {
        // This compares every row with every id, so the cost is rows times ids. With rows A and B
        // and forums [B], only B is tagged.
        mAdapter.also {
            val dataCount = it.data.size
            if (dataCount > 0) {
                for (i in 0 until dataCount) {
                    for (j in forums.indices) {
                        if (it.data[i].forumId == forums[j]) {
                            it.data[i].addCircleTag = true
                        }
                    }
                }
            }
            it.notifyDataSetChanged()
        }
    }

    /*
     * 重置所有版块状态，再标记已添加的版块
     */
    private fun resetAndMarkAddedCircles(forums: MutableList<String>) {
        // Clearing every tag first makes the tags match forums exactly. For example, rows A, B and
        // C with A and B tagged, and forums [C], end with only C tagged.
        mAdapter.also {
            val dataCount = it.data.size
            if (dataCount > 0) {
                for (i in 0 until dataCount) {
                    it.data[i].addCircleTag = false
                }

                for (i in 0 until dataCount) {
                    for (j in forums.indices) {
                        if (it.data[i].forumId == forums[j]) {
                            it.data[i].addCircleTag = true
                        }
                    }
                }
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * When there are no arguments, categoryId stays empty and the view model's categoryId is not
     * set.
     */
    override fun initParam() {
        arguments?.also {
            categoryId = it.getString(
                "key_category_id",
                categoryId
            )
            isGuide = it.getBoolean("key_is_circle_guide_page", false)
            viewModel.categoryId = categoryId
        }
        // super runs after the fields are set, so it sees the values read from the arguments.
        super.initParam()
    }

    override fun initView() {
        mListPageHelper = ComListPageHelper(viewModel, this, this)
        mAdapter = mListPageHelper.mAdapter
        getRecyclerView().clearAnimation()
        val itemAnimator = getRecyclerView().itemAnimator
        // A change duration of zero makes notifyItemChanged redraw the tag without a change
        // animation.
        itemAnimator?.setChangeDuration(0)
        setRecyclerItemDecorationPadding(
            getRecyclerView(),
            0,
            R.dimen.magic_dimens_element_vertical_large_2
        )
        // Report source values are copied into the view model for the reports it sends later.
        viewModel.previousPageCode = ReportArgsHelper.from_page_code
        viewModel.previousAssId = previousAssId
    }

    override fun isAutoBindBlur(): Boolean {
        return true
    }

    override fun lazyLoad() {
        viewModel.getCircleForumData(categoryId, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Removes this fragment's event bus observers. Which keys are removed depends on isGuide.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isGuide) {
            XEventBus.removeObserve("replace_community_circle_event", this)
        } else {
            XEventBus.removeObserve(
                "refresh_add_community_had_circle_event",
                this
            )
            XEventBus.removeObserve(
                "refresh_search_community_had_circle_event",
                this
            )
        }
        XEventBus.removeObserve(
            "refresh_modify_community_had_circle_event",
            this
        )
    }

    override fun onInvisible() {
        super.onInvisible()
        // Clears the recorded exposures so that items are reported again the next time the page is
        // visible.
        viewModel.clearReportExposure()
    }

    override fun onItemChildClick(data: Forum, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        when (view.id) {
            R.id.btn_add -> {
                val circle = CommunityAddCircleBean().apply {
                    forumId = data.forumId
                    forumName = data.forumName
                    packageName = ""
                }
                // Removing is blocked while circleNumber is 1 or less, and a toast is shown
                // instead. The click report below is still sent in that case.
                if (data.addCircleTag == true) {
                    if (CommunityCircleHelper.circleNumber > 1) {
                        viewModel.deleteCircle(data.forumId)
                    } else {
                        showToast(R.string.circle_modify_tips)
                    }
                } else {
                    viewModel.addCircle(circle, data, BaseDataViewModel.GetListDataType.DEFAULT)
                }
                viewModel.reportCircleVerticalClick(
                    isGuide, categoryId, position.toString(), data.forumId
                )
            }

            R.id.view_community_circle_g,
            R.id.iv_app_icon -> {
                // In guide mode the forum detail screen opens with the first page code and a fixed
                // code string.
                if (isGuide) {
                    CommunityNavHelper.toForumDetailActivity(
                        data.forumId,
                        data.forumName,
                        ReportArgsHelper.first_page_code,
                        "F166",
                        ""
                    )
                } else {
                    val activity = activity
                    // Outside guide mode the click only does something when the host is
                    // CommunityAddCircleActivity. It receives the forum and whether it is already
                    // in the circle.
                    if (activity is CommunityAddCircleActivity) {
                        val circleBean = CommunityCircleBean().apply {
                            forumId = data.forumId
                            forumName = data.forumName
                            iconUrl = data.imageUrl
                        }
                        activity.clickForumItem(circleBean, data.addCircleTag == true)
                    }
                }
            }
        }
    }

    override fun onItemClick(data: Forum, position: Int) {
        super.onItemClick(data, position)
    }

    override fun onLoadMore() {
        super.onLoadMore()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Pull-to-refresh asks for PULL_REFRESH. lazyLoad and retry ask for PAGE_REFRESH.
        viewModel.getCircleForumData(
            categoryId,
            BaseDataViewModel.GetListDataType.PULL_REFRESH
        )
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getCircleForumData(
            categoryId, BaseDataViewModel.GetListDataType.PAGE_REFRESH
        )
    }

    override fun onVisible() {
        super.onVisible()
        // The delayed report reads mAdapter.data when it runs, not when it was posted.
        binding.recyclerView.postDelayed(
            { viewModel.reportVerticalExpo(binding.recyclerView, mAdapter.data, isGuide) },
            VISIBLE_EXPOSURE_DELAY
        )
        // Without this, each onVisible would add one more listener and repeat the scroll reports.
        mScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        val scrollListener = object :
            RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                viewModel.reportVerticalExpo(
                    binding.recyclerView, mAdapter.data, isGuide
                )
            }
        }
        mScrollListener = scrollListener
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.com_list_layout
    }

    override fun isEnableRegionCompat(): Boolean {
        return super.isEnableRegionCompat()
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return super.isEnabledSwipeRefresh()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return super.getLayoutManager()
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * 论坛列表
     */
    private fun setForumRespData(forumDetailResp: ForumDetailResp) {
        // A null category list leaves the rows exactly as they were.
        if (forumDetailResp.categoryList == null) {
            return
        }

        if (forumDetailResp.categoryList?.isEmpty() == true) {
            mListPageHelper.setListData(forumDataList, null)
        } else {
            //只显示第一个分类的数据
            val forumList = forumDetailResp.categoryList!![0].forumList!!
            mListPageHelper.setListData(forumList, null)
        }
    }
}
