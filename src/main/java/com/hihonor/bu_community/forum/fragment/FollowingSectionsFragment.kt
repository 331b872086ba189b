/*
 * Shows a paged list of the forums that a given user follows, and lets the viewer follow or
 * unfollow each one. The user id comes from the fragment arguments into the view model, and
 * ComListPageHelper drives the list. Page refresh, retry, pull-to-refresh and load-more all call
 * getFollowing with different list types. The results come back through forumBeanListLiveData into
 * the helper. A follow toggle goes through the view model, and its outcome on followStatusLiveData
 * updates the row's fan count. The change is then broadcast on the "forum_follow_change" event,
 * which the fragment also listens to when the viewer is the listed user.
 */
package com.hihonor.bu_community.forum.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.MySectionsAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.viewmodel.FollowingSectionsViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

class FollowingSectionsFragment :
    BaseCommunityFragment<FollowingSectionsViewModel, ComListLayoutBinding>(),
    ComListPageCallback<Forum, MySectionsAdapter> {

    /**
     * Both lateinit fields are assigned in initView, so list callbacks that arrive before it would
     * throw.
     */
    private lateinit var mListPageHelper: ComListPageHelper<Forum, MySectionsAdapter>
    private lateinit var mAdapter: MySectionsAdapter

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.com_list_layout
    }

    override fun initParam() {
        arguments?.let {
            // If the "userId" key is missing, userId becomes an empty string. If there are no
            // arguments, the view model's userId is left untouched.
            viewModel.userId = it.getString("userId", "")
        }
    }

    override fun initView() {
        mListPageHelper =
            ComListPageHelper(viewModel, this, this, true)
        // Takes the helper's adapter, so mAdapter and mListPageHelper.mAdapter are the same object
        // in setFollowState.
        mAdapter = mListPageHelper.mAdapter
        binding.recyclerView.clearAnimation()
        val itemAnimator: RecyclerView.ItemAnimator? = binding.recyclerView.itemAnimator
        // A change duration of zero makes the notifyItemChanged call after a follow redraw the row
        // without the change animation.
        itemAnimator?.changeDuration = 0
        setRecyclerItemDecorationPadding(
            binding.recyclerView,
            0,
            R.dimen.magic_dimens_element_vertical_large_2
        )
    }

    override fun getAdapter(): MySectionsAdapter {
        // The adapter reads viewModel.userId here, so initParam has to run before this for the
        // argument value to reach it.
        return MySectionsAdapter(viewModel.userId)
    }

    override fun onItemChildClick(data: Forum, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        if (view.id == R.id.follow_btn) {
            activity?.apply {
                // Both callbacks send the same request, so the toggle goes ahead whether or not
                // permission is granted. A followStatus of 1 sends 0 (unfollow); any other value,
                // null included, sends 1. A null forumId is sent as an empty string.
                CalendarScheduleHelper.permissionCheck(this, refuseShowTipDialog = false, havePermission = {
                    viewModel.followForum(data.forumId ?: "", if (data.followStatus == 1) 0 else 1, data)
                }, notHave = {
                    viewModel.followForum(data.forumId ?: "", if (data.followStatus == 1) 0 else 1, data)
                })
            }
        }
    }

    override fun onItemClick(data: Forum, position: Int) {
        super.onItemClick(data, position)
        CommunityNavHelper.toForumDetailActivity(data.forumId, data.forumName, ReportPageCode.PersonalFollow.code, "", "")
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun isEnableRegionCompat(): Boolean {
        return super.isEnableRegionCompat()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = super.getLayoutManager()

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return super.isEnabledSwipeRefresh()
    }

    override fun lazyLoad() {
        // A first load and a retry use PAGE_REFRESH, a swipe uses PULL_REFRESH and scrolling to
        // the end uses LOAD_MORE. The type comes back with the list and is handed to setListData.
        viewModel.getFollowing(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getFollowing(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.getFollowing(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getFollowing(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.forumBeanListLiveData.observe(this) {
            // A null emission is ignored, and the list keeps its current rows.
            it?.apply {
                mListPageHelper.setListData(it.forumList, it.getListDataType)
            }
        }
        viewModel.followStatusLiveData.observe(this) {
            setFollowState(it)
        }

        // The user check is done once, at observe time, so only a viewer looking at their own
        // following list reloads on outside follow changes.
        if (CommunityUserInfoManager.isUserSelf(viewModel.userId)) {
            XEventBus.observe<FollowChangeBean>(this, "forum_follow_change", false) {
                // Events carrying this fragment's own hashCode come from setFollowState and are
                // skipped. A change posted from another page triggers a pull refresh.
                if (it.pageHashCode != this@FollowingSectionsFragment.hashCode()) {
                    //获取列表
                    viewModel.getFollowing(BaseDataViewModel.GetListDataType.PULL_REFRESH)
                }
            }
        }
    }

    /**
     * 关注成功通知变化
     */
    private fun setFollowState(item: Forum) {
        val bean = item
        val followStatus = bean.followStatus
        // indexOf depends on Forum equality. If the item is not in the list, nothing is updated
        // and no event is posted.
        val position = mListPageHelper.mAdapter.data.indexOf(bean)
        if (position == -1) return
        if (followStatus == 1) {
            // For example, a count of 10 becomes 11 after a follow and 9 after any other status. A
            // null count stays null.
            bean.forumFansNum = bean.forumFansNum?.plus(1)
        } else {
            bean.forumFansNum = bean.forumFansNum?.minus(1)
        }
        mAdapter.notifyItemChanged(position)

        //通知其它页面刷新 关注变化
        val data = FollowChangeBean(bean.forumId, followStatus.toString(), hashCode())
        XEventBus.post("forum_follow_change", data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event subscription is removed when the fragment is destroyed.
        XEventBus.removeObserve("forum_follow_change", this)
    }

    override fun initData() {}

    companion object {

        fun getInstance(userId: String): FollowingSectionsFragment {
            val fragment = FollowingSectionsFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
