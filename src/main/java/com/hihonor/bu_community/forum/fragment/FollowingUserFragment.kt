/*
 * Shows a paged list of the users that one user follows, each with a follow button.
 * ComListPageHelper runs the list: the refresh, load-more and retry callbacks ask the view model
 * for a page of the matching list data type, and the observed response goes back to the helper. A
 * follow button click goes to the view model, and the observed result changes that item's follower
 * count and redraws the row. Instances share the "user_follow_change" event bus channel. A
 * fragment showing the signed-in user's own list listens on it and reloads, and a fragment showing
 * another user's list posts to it. The user id comes from the arguments set by getInstance and is
 * read in initParam.
 */
package com.hihonor.bu_community.forum.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.FollowListAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.activity.UserInfoActivity
import com.hihonor.bu_community.forum.viewmodel.FollowingUserDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.FollowingBean
import com.hihonor.gamecenter.base_net.response.FollowingListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

class FollowingUserFragment : BaseCommunityFragment<FollowingUserDataViewModel, ComListLayoutBinding>(),
    ComListPageCallback<FollowingBean, FollowListAdapter> {

    /**
     * Same object as mListPageHelper.mAdapter, assigned in initView.
     */
    private lateinit var mAdapter: FollowListAdapter
    private lateinit var mListPageHelper: ComListPageHelper<FollowingBean, FollowListAdapter>

    override fun onItemChildClick(data: FollowingBean, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        when (view.id) {
            R.id.follow_btn -> {
                // A status of "0" or "1" sends "F", and any other value, including null, sends
                // "C". setFollowState uses the same two values to pick the branch that lowers the
                // count.
                if (data.followStatus == "0" || data.followStatus == "1") {
                    viewModel.followUser(data.attentionUsers?.userId, "F", data)
                } else {
                    viewModel.followUser(data.attentionUsers?.userId, "C", data)
                }
            }
        }
    }

    override fun onItemClick(data: FollowingBean, position: Int) {
        super.onItemClick(data, position)
        // Opens the profile of the user in the clicked row, not of viewModel.userId.
        UserInfoActivity.start(
            requireActivity(), data.attentionUsers?.userId,
            ReportPageCode.PersonalFans.code, "", ""
        )
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.com_list_layout
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return super.getLayoutManager()
    }

    override fun getAdapter(): FollowListAdapter = FollowListAdapter("following")

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.followingBeanList.observe(this) {
            handleFollowingListResp(it)
        }
        viewModel.followStatus.observe(this) {
            handleFollowingBean(it)
        }
        // Only a fragment showing the signed-in user's own list subscribes. On any posted
        // FollowChangeBean it reloads the whole list with a pull refresh, so follows made
        // elsewhere show up.
        if (CommunityUserInfoManager.isUserSelf(viewModel.userId)) {
            XEventBus.observe<FollowChangeBean>(this, "user_follow_change", false) {
                viewModel.getFollowing(BaseDataViewModel.GetListDataType.PULL_REFRESH)
            }
        }
    }

    private fun handleFollowingListResp(it: FollowingListResp?) {
        if (it == null) {
            return
        }
        // Passes along the list data type carried by the response, so the helper knows which kind
        // of load this page answers.
        mListPageHelper.setListData(it.followings, it.getListDataType)
    }

    private fun handleFollowingBean(it: FollowingBean?) {
        // The !! throws if the view model ever posts null on followStatus.
        setFollowState(it!!)
    }

    private fun setFollowState(followBean: FollowingBean) {
        val followStatus = StringUtil.parseInt(followBean.followStatus)
        // indexOf relies on FollowingBean equality. If the bean is no longer in the adapter's
        // data, nothing is changed and no event is posted.
        val followIndex = mListPageHelper.mAdapter.data.indexOf(followBean)
        if (followIndex == -1) {
            return
        }
        // Worked case: followers 10 and status "1" gives 9, while status "2" gives 11. Null
        // followers stays null in both branches.
        when (followStatus) {
            0, 1 -> {
                followBean.followers = followBean.followers?.minus(1)
            }

            else -> {
                followBean.followers = followBean.followers?.plus(1)
            }
        }
        mAdapter.notifyItemChanged(followIndex)
        // Only a fragment showing another user's list posts. It sends its own hashCode with the
        // status, and the own-list fragment listening above reacts by refreshing.
        if (!CommunityUserInfoManager.isUserSelf(viewModel.userId)) {
            XEventBus.post(
                "user_follow_change",
                FollowChangeBean(viewModel.userId, followBean.followStatus, hashCode())
            )
        }

    }

    override fun initParam() {
        arguments?.let {
            viewModel.userId = it.getString("userId", "")
        }
    }

    override fun initView() {
        // Must run before any list response arrives, because handleFollowingListResp and
        // setFollowState use the lateinit helper and adapter.
        mListPageHelper = ComListPageHelper(viewModel, this, this, false, false, false, null, true)
        mAdapter = mListPageHelper.mAdapter
        getRecyclerView().clearAnimation()
        (getRecyclerView().itemAnimator)?.changeDuration = 0
        setRecyclerItemDecorationPadding(
            getRecyclerView(),
            0,
            R.dimen.magic_dimens_element_vertical_large_2
        )
    }

    override fun initData() {
    }

    override fun lazyLoad() {
        // The page tracking codes are copied before the first request, so that request can use
        // them.
        viewModel.previousPageCode = previousPageCode
        viewModel.previousAssCode = previousAssCode
        viewModel.previousAssId = previousAssId
        viewModel.getFollowing(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the bus subscription made in initLiveDataObserve. The call is made even if no
        // subscription was made.
        XEventBus.removeObserve("user_follow_change", this)
    }


    override fun onLoadMore() {
        super.onLoadMore()
        // Each list trigger maps to one list data type: load more here, pull refresh below and
        // page refresh on retry or first load.
        viewModel.getFollowing(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.getFollowing(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getFollowing(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return super.isEnabledSwipeRefresh()
    }


    override fun isEnableRegionCompat(): Boolean {
        return super.isEnableRegionCompat()
    }

    companion object {

        /**
         * Stores userId under the same "userId" key that initParam reads. initParam falls back to
         * "" when the key is missing.
         */
        fun getInstance(userId: String): FollowingUserFragment {
            val fragment = FollowingUserFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
