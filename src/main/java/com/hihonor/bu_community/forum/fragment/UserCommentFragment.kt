/*
 * Shows one user's comments as a paged list, fed by UserCommentDataViewModel through a
 * ComListPageHelper that owns the adapter and the list states. Fragment arguments set up the view
 * model in initParam. initView builds the helper, and the view model's userCommentList LiveData is
 * handed to the helper for display. The first page is requested in lazyLoad unless
 * is_user_info_activity is set. In that case the data arrives through preCallBack, and a response
 * that comes before onViewCreated is held and replayed there. Exposure reporting runs on scroll
 * and on becoming visible, and is cleared when hidden.
 */
package com.hihonor.bu_community.forum.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.MyCommentAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.viewInterface.IUserCommunityInfoPreCallBack
import com.hihonor.bu_community.forum.viewmodel.UserCommentDataViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.gamecenter.base_net.bean.MyCommentBean
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.UserCommentListResp
import com.hihonor.gamecenter.bu_base.databinding.UserinfoListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * 个人详情-评论
 *
 * @constructor Create empty User comment fragment
 */
open class UserCommentFragment :
    BaseCommunityFragment<UserCommentDataViewModel, UserinfoListLayoutBinding>(),
    ComListPageCallback<MyCommentBean, MyCommentAdapter>,
    IUserCommunityInfoPreCallBack {
    /**
     * Taken from mListPageHelper in initView rather than from getAdapter, so it is only usable
     * after initView; the exposure reports read its data.
     */
    private lateinit var mAdapter: MyCommentAdapter

    /**
     * Built in initView with the view model as data source and this fragment as both page callback
     * and list callback.
     */
    private lateinit var mListPageHelper: ComListPageHelper<MyCommentBean, MyCommentAdapter>

    /**
     * Set in onViewCreated; preCallBack uses it to decide whether the view model can take a
     * response now or it must be held.
     */
    private var mIsInitialized = false

    /**
     * True only after the fragment is restored from saved state; it makes lazyLoad fetch even when
     * is_user_info_activity is set.
     */
    private var mIsPreUserCommentList = false //记录个人中心数据是否已预回调(屏幕旋转，配置变化等)

    /**
     * Holds at most one pre-callback response (the latest) until onViewCreated replays it once and
     * clears it.
     */
    private var mPreUserCommentListResp: UserCommentListResp? = null //记录个人中心预回调数据(屏幕旋转，配置变化等)

    companion object {
        const val KEY_IS_PRE_USER_COMMENT_LIST = "key_is_pre_user_comment_list"

        /**
         * With isUserInfoActivity left false, lazyLoad fetches the first page itself instead of
         * waiting for preCallBack.
         */
        fun getInstance(
            userId: String,
            previousPageCode: String,
            previousAssCode: String,
            previousAssId: String,
            isUserInfoActivity: Boolean = false
        ): UserCommentFragment {
            val fragment = UserCommentFragment()
            fragment.arguments =
                Bundle().apply {
                    this.putString("userId", userId)
                    this.putString(
                        "key_previous_page_code",
                        previousPageCode
                    )
                    this.putString(
                        "key_previous_ass_code",
                        previousAssCode
                    )
                    this.putString("key_previous_ass_id", previousAssId)
                    this.putBoolean("is_user_info_activity", isUserInfoActivity)
                }
            return fragment
        }
    }

    override fun getAdapter(): MyCommentAdapter = MyCommentAdapter()

    override fun getRecyclerView(): HwRecyclerView = binding.recyclerView

    /**
     * The ComListPageCallback defaults are chosen explicitly over the fragment base class's
     * versions for these list settings.
     */
    override fun isEnabledSwipeRefresh(): Boolean = super<ComListPageCallback>.isEnabledSwipeRefresh()

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? = super<ComListPageCallback>.getSwipeRefreshLayout()

    override fun isEnableRegionCompat(): Boolean = super<ComListPageCallback>.isEnableRegionCompat()

    override fun getLayoutManager(): RecyclerView.LayoutManager = super<ComListPageCallback>.getLayoutManager()

    override fun customRetryLayoutId(): Int = R.layout.scrollable_network_unglivable_view

    override fun customEmptyLayoutId(): Int = R.layout.scrollable_page_retry_empty_view

    override fun supportLoadAndRetry(): Boolean = true

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.userinfo_list_layout

    /**
     * Without arguments the view model keeps its own defaults, and a missing userId becomes an
     * empty string.
     */
    override fun initParam() {
        arguments?.run {
            viewModel.userId = this.getString("userId", "")
            viewModel.isUserInfoActivity = this.getBoolean("is_user_info_activity", false)
            viewModel.commReportBean =
                CommReportManager.getUserInfoPostCommentReportBean(
                    viewModel.userId,
                    CommReportBean.TabPos.POST_COMMENT.type
                )
            // from_ass_id is filled from previousAssId only when the report bean has none, so a
            // value set by the report manager is kept.
            viewModel.commReportBean?.run {
                if (from_ass_id.isNullOrEmpty()) {
                    this.from_ass_id = previousAssId
                }
            }
        }
    }

    /**
     * Order matters: the helper must exist before mAdapter is read from it, and the scroll
     * listener reads mAdapter.data.
     */
    override fun initView() {
        binding.recyclerView.enableOverScroll(false)
        binding.recyclerView.enablePhysicalFling(false)
        setRecyclerItemDecorationPadding(getRecyclerView(), 0, R.dimen.magic_dimens_element_vertical_middle_2)
        mListPageHelper = ComListPageHelper(viewModel, this, this)
        mAdapter = mListPageHelper.mAdapter
        // The listener receives mIsPageVisible as it is at this moment.
        binding.recyclerView.addOnScrollListener(object :
            RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(recyclerView: RecyclerView, isOnScrolled: Boolean) {
                viewModel.reportPostCommentExposure(recyclerView, mAdapter.data)
            }
        })
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Null emissions are skipped; each non-null list goes to the helper with a null second
        // argument.
        viewModel.userCommentList.observe(this) {
            it?.let { list ->
                mListPageHelper.setListData(list, null)
            }
        }
    }

    override fun initData() {
        // NO need init
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state from onSaveInstanceState makes this true after recreation; a fresh start
        // gives false.
        mIsPreUserCommentList = savedInstanceState?.getBoolean(KEY_IS_PRE_USER_COMMENT_LIST, false) ?: false
        mIsInitialized = true
        // mIsInitialized is set first so that any later preCallBack goes straight to the view
        // model; the held response is then replayed and dropped so it is handled once.
        mPreUserCommentListResp?.run {
            viewModel.handlerPreCallBack(this)
        }
        mPreUserCommentListResp = null
    }

    override fun onVisible() {
        super.onVisible()
        previousAssId
        // Reports the items now on screen each time the page shows; onInvisible clears the report
        // state, so the next showing reports them again.
        viewModel.reportPostCommentExposure(binding.recyclerView, mAdapter.data)
    }

    override fun onInvisible() {
        super.onInvisible()
        viewModel.clearReportPostCommentExposure()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always true, so a recreated fragment loads its first page in lazyLoad instead of waiting
        // for a pre-callback.
        outState.putBoolean(KEY_IS_PRE_USER_COMMENT_LIST, true)
    }

    override fun lazyLoad() {
        // Example: with the flag false it always refreshes; with the flag true on a fresh start it
        // does nothing and waits for preCallBack; with the flag true after restore it refreshes
        // once, and the reset makes later calls skip.
        if (!viewModel.isUserInfoActivity || mIsPreUserCommentList) {
            viewModel.getUserComment(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
            mIsPreUserCommentList = false
        }
    }

    override fun preCallBack(resp: CommunityBaseResp?) {
        // Responses of any other type are ignored; before onViewCreated only the last one is kept.
        if (resp is UserCommentListResp) {
            if (mIsInitialized) {
                viewModel.handlerPreCallBack(resp)
            } else {
                mPreUserCommentListResp = resp
            }
        }
    }

    /**
     * Retry and the empty-view click reload from the first page with PAGE_REFRESH, pull-to-refresh
     * uses PULL_REFRESH and paging uses LOAD_MORE.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getUserComment(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.getUserComment(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getUserComment(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onItemClick(data: MyCommentBean, position: Int) {
        super.onItemClick(data, position)
        viewModel.onItemClick(context, data)
    }

    /**
     * Swaps in the message icon and no-reply text, pushes the icon down 120dp when its params
     * carry margins, and centres the content horizontally; tapping the empty area retries as if
     * from the retry view.
     */
    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        val ivNoData = emptyView.findViewById<ImageView>(R.id.iv_no_data)
        ivNoData?.let {
            it.setImageResource(R.drawable.ic_msg_empty)
            val params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin =
                    AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_120dp)
                it.layoutParams = params
            }
        }
        val tvNoData = emptyView.findViewById<TextView>(R.id.zy_no_data_tv)
        tvNoData.setText(R.string.no_replay)
        emptyView.findViewById<LinearLayout>(R.id.view_empty)?.setGravity(Gravity.CENTER_HORIZONTAL)
        emptyView.findViewById<LinearLayout>(R.id.view_empty)?.setOnClickListener {
            onRetryRequestData(true)
        }
    }

    /**
     * Gives the no-network icon the same 120dp top offset and horizontal centring as the empty
     * view, so the states line up.
     */
    override fun onRetryViewCreated(retryView: View) {
        super.onRetryViewCreated(retryView)
        retryView.findViewById<ImageView>(R.id.no_network_iv)?.let {
            val params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin =
                    AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_120dp)
                it.layoutParams = params
            }
        }
        retryView.findViewById<LinearLayout>(R.id.view_error)?.setGravity(Gravity.CENTER_HORIZONTAL)
    }

    /**
     * Only the first child of the loading layout gets the 120dp top margin, keeping the spinner
     * level with the empty and retry content.
     */
    override fun onLoadingViewCreated(loadingView: View) {
        super.onLoadingViewCreated(loadingView)
        loadingView.findViewById<LinearLayout>(R.id.view_loading)?.let {
            it.getChildAt(0)?.let { child ->
                val params = child.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.topMargin =
                        AppContext.getDimensionPixelOffset(R.dimen.compat_width_height_120dp)
                    child.layoutParams = params
                }
            }

            it.setGravity(Gravity.CENTER_HORIZONTAL)
        }
    }
}
