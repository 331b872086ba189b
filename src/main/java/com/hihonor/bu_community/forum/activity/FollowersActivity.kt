/*
 * Shows a user's followers as a paged list. start packs the user id and the caller's report codes
 * into extras, and initParam resolves the user id, returning false when it stays empty. A
 * ComListPageHelper drives the list, fed by the view model's followersBeanList. A follow button
 * tap calls followUser, and the followStatus item that comes back redraws its row. Page loads,
 * pull to refresh and retry all call getFollowers, each with its own list data type.
 */
package com.hihonor.bu_community.forum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.FollowListAdapter
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.forum.viewmodel.FollowersDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.FollowingBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * 粉丝列表
 */
class FollowersActivity : BaseCommunityActivity<FollowersDataViewModel, ComListLayoutBinding>(),
    ComListPageCallback<FollowingBean, FollowListAdapter> {

    companion object {

        fun start(
            context: Context,
            userId: String?,
            previousPageCode: String?,
            previousAssCode: String?,
            previousAssId: String?
        ) {
            val intent = Intent(context, FollowersActivity::class.java)
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putString("key_previous_page_code", previousPageCode)
            bundle.putString("key_previous_ass_code", previousAssCode)
            bundle.putString("key_previous_ass_id", previousAssId)
            intent.putExtras(bundle)
            // Any of the four values may be null. A null userId makes initParam fall back to the
            // signed-in user.
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    private lateinit var mListPageHelper: ComListPageHelper<FollowingBean, FollowListAdapter>

    override fun getLayoutId(): Int = R.layout.com_list_layout

    override fun getActivityTitle(): String = getString(R.string.followers)

    override fun getRecyclerView(): HwRecyclerView = binding.recyclerView

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout = binding.swipeRefreshLayout

    override fun getAdapter(): FollowListAdapter = FollowListAdapter("followers")

    /**
     * userId falls back to the signed-in user's id, as on the following page.
     */
    override fun initParam(): Boolean {
        viewModel.userId =
            intent?.getStringExtra("userId") ?: CommunityUserInfoManager.instance.getUserId().orEmpty()
        // Example: with no userId extra and no signed-in user, the id is empty, so initParam
        // returns false.
        return viewModel.userId.isNotEmpty()
    }

    override fun initView() {
        // mListPageHelper is lateinit and the observers below read it, so this must run before any
        // list data or follow status arrives.
        mListPageHelper = ComListPageHelper(viewModel, this, this, false, false, false, null, true)
    }

    override fun initData() {
        viewModel.previousPageCode = previousPageCode
        viewModel.previousAssCode = previousAssCode
        viewModel.getFollowers(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.followersBeanList.observe(this) {
            // The data carries the list data type of the request that produced it, and setListData
            // receives that type alongside the list.
            mListPageHelper.setListData(it.followers, it.getListDataType)
        }
        viewModel.followStatus.observe(this) {
            // indexOf compares with equals. An item that is not in the adapter gives -1, and then
            // nothing is redrawn.
            val index = mListPageHelper.mAdapter.data.indexOf(it)
            if (index != -1) {
                mListPageHelper.mAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onRefresh() {
        viewModel.getFollowers(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getFollowers(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onItemClick(data: FollowingBean, position: Int) {
        // A null fansUsers passes a null user id. The previous page code is PersonalFans, and the
        // other two report codes are empty.
        UserInfoActivity.start(this, data.fansUsers?.userId, ReportPageCode.PersonalFans.code, "", "")
    }

    override fun onItemChildClick(data: FollowingBean, view: View, position: Int) {
        if (view.id == R.id.follow_btn) {
            // Status "0" or "1" (not following back) sends "F"; any other value sends "C".
            val optionType = if (data.followStatus == "0" || data.followStatus == "1") "F" else "C"
            // A null fansUsers or a null user id is sent as an empty string.
            viewModel.followUser(data.fansUsers?.userId ?: "", optionType, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a profile opened by onItemClick reports another
        // visit.
        viewModel.reportVisit()
    }
}
