/*
 * Shows one user's posts as a paged list and lets the signed-in user delete their own posts from
 * it. Page loads go through the view model's getUserPostList with a refresh, pull or load-more
 * type, and results come back through userPostListLiveData into the shared ComListPageHelper. A
 * delete runs from the item's delete icon to a popup menu, a confirm dialog, viewModel.deletePost
 * and deleteResultLiveData, which removes the row and broadcasts the post id. An early response
 * from preCallBack is held until onViewCreated has run, and lazyLoad only fetches on its own when
 * no such response is expected or the fragment was restored.
 */
package com.hihonor.bu_community.forum.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.CommunityPostAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.bean.detail.PostChangeBean
import com.hihonor.bu_community.forum.viewInterface.IUserCommunityInfoPreCallBack
import com.hihonor.bu_community.forum.viewmodel.UserPostDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.UserPostListResp
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.bu_base.databinding.UserinfoListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import kotlinx.coroutines.Dispatchers

@NBSInstrumented
class UserPostFragment : BaseCommunityFragment<UserPostDataViewModel, UserinfoListLayoutBinding>(),
        ComListPageCallback<PostBean, CommunityPostAdapter>,
        IUserCommunityInfoPreCallBack {

    /**
     * Becomes true in onViewCreated; before that, preCallBack caches the response instead of
     * handing it to the view model.
     */
    private var mIsInitialized = false
    /**
     * Only the latest early response is kept; it is flushed and cleared in onViewCreated.
     */
    private var mPreUserPostListResp: UserPostListResp? = null

    /**
     * True only when the fragment was restored from saved state, which makes lazyLoad fetch even
     * inside the user info activity.
     */
    private var mIsPreUserPostList = false
    /**
     * Built in initView; every list result is fed through it via setListData.
     */
    private lateinit var mListPageHelper: ComListPageHelper<PostBean, CommunityPostAdapter>
    /**
     * Assigned only inside getAdapter, so any use before getAdapter has run throws an
     * uninitialized-property error.
     */
    private lateinit var mAdapter: CommunityPostAdapter
    /**
     * Adapter position of the post whose delete menu was last opened; -1 means none has been
     * chosen yet.
     */
    private var mDeleteIndex = -1
    /**
     * Kept so checkPopupWindow can find and re-show the menu after a configuration change.
     */
    private var mDeleteListPopupWindow: GcListPopupWindow? = null

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.userinfo_list_layout
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.scrollable_page_retry_empty_view
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getAdapter(): CommunityPostAdapter {
        return CommunityPostAdapter(
            this,
            binding.recyclerView,
            hashCode()
        ).apply {
            isMyPost = true
            isUserInfoActivity = viewModel.isUserInfoActivity
            // Works on a clone, so changing the event id does not alter the view model's shared
            // report bean.
            setReportData(viewModel.commReportBean?.clone()?.apply {
                eventId = "8810257503"
            })
        }.also {
            mAdapter = it
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        mAdapter.playDetector?.onInvisible()
        // Exposure records are cleared when hidden so onVisible reports the visible rows again.
        viewModel.clearReportPostExposure()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun initData() {
        // 此界面不需要
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // A null response is ignored, which leaves the list as it was.
        viewModel.userPostListLiveData.observe(this, { resp ->
            if (resp != null) {
                mListPageHelper.setListData(resp.topics, resp.getListDataType)
            }
        })
        viewModel.deleteResultLiveData.observe(this, { isSuccess ->
            if (isSuccess) {
                if (mDeleteIndex > -1) {
                    // The item is read before removeAt so its topicId is still available for the
                    // event below.
                    val removeData = mAdapter.getItemOrNull(mDeleteIndex)
                    mAdapter.removeAt(mDeleteIndex)
                    if (mAdapter.data.isEmpty()) {
                        // Deleting the last remaining post switches the page to the empty view.
                        showEmptyView()
                    }
                    if (removeData != null) {
                        // Tagging the event with this fragment's hashCode lets the listener below
                        // skip the event this same instance sent.
                        val postBean =
                            PostChangeBean(removeData.topicId, hashCode())
                        FlowEventBus.postEvent("user_post_count_change", postBean)
                    }
                }
            }
        })
        // The listener is only registered when the shown user is the signed-in user, because only
        // their own list can contain posts they deleted elsewhere.
        if (CommunityUserInfoManager.isUserSelf(viewModel.userId)) {
            FlowEventBus.observeEvent<PostChangeBean>(
                lifeOwner = this,
                eventKey = "user_post_count_change",
                dispatcher = Dispatchers.Main.immediate
            ) { postChangeBean ->
                // 收到事件，不需要再次刷新列表，只需要删除
                val postId = postChangeBean.id
                // 如果sourceHashCode跟hashCode相等，说明事件是自己发布的，不需要响应，否则删除数据。
                // sourceHashCode为null，说明此事件不是被本Fragment发布的，也需要删除数据
                if (postChangeBean.sourceHashCode == null || postChangeBean.sourceHashCode != hashCode()) {
                    // An event without a post id removes nothing.
                    if (!postId.isNullOrEmpty()) {
                        removeDeletedPost(postId)
                    }
                }
            }
        }
    }

    override fun initParam() {
        arguments?.let {
            viewModel.userId = it.getString("userId", "")
            viewModel.isUserInfoActivity = it.getBoolean("is_user_info_activity", false)
            // The report bean is built for the post tab of this user's page, then from_ass_id
            // falls back to previousAssId when it is null or empty.
            viewModel.commReportBean =
                CommReportManager.getUserInfoPostCommentReportBean(
                    viewModel.userId,
                    CommReportBean.TabPos.POST.type
                )
            viewModel.commReportBean?.apply {
                if (from_ass_id.isNullOrEmpty()) {
                    this.from_ass_id = previousAssId
                }
            }
        }
    }

    override fun initView() {
        binding.recyclerView.apply {
            enableOverScroll(false)
            enablePhysicalFling(false)
        }
        mListPageHelper =
            ComListPageHelper(viewModel, this, this, false, false).apply {
                mAdapter.setOnItemChildClickListener { adapter, view, position ->
                    onItemChildClick(adapter.data[position] as PostBean, view, position)
                }
            }
        PostListHelper.setItemDecoration(binding.recyclerView)
        // Each scroll callback re-reports exposure for the rows now on screen.
        binding.recyclerView.addOnScrollListener(object :
            RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                viewModel.reportPostExposure(rv, mAdapter.data)
            }
        })
    }

    /**
     * Linear scan that removes only the first row whose topicId matches; breaking right after
     * removeAt stops the loop from reading indexes that shifted. If no row matches, nothing
     * changes.
     */
    private fun removeDeletedPost(postId: String) {
        for (index in 0 until mAdapter.data.size) {
            val postBean = mAdapter.getItemOrNull(index)
            if (postBean?.topicId == postId) {
                mAdapter.removeAt(index)
                break
            }
        }
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        // The no-data image is pushed down by the 120dp dimension so the empty state matches the
        // loading and retry views.
        emptyView.findViewById<ImageView>(R.id.iv_no_data)?.apply {
            val lp = layoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = AppContext.getDimensionPixelOffset(
                    R.dimen.compat_width_height_120dp
                )
                layoutParams = this
            }
        }
        emptyView.findViewById<TextView>(R.id.zy_no_data_tv).setText(
            R.string.no_post
        )
        emptyView.findViewById<LinearLayout>(R.id.view_empty)?.gravity = Gravity.CENTER_HORIZONTAL
        // Tapping the empty area calls onRetryRequestData(true), which reloads the first page.
        emptyView.findViewById<LinearLayout>(R.id.view_empty)?.setOnClickListener {
            onRetryRequestData(true)
        }
    }

    /**
     * Applies the same 120dp top margin and horizontal centring to the first child of the loading
     * view.
     */
    override fun onLoadingViewCreated(loadingView: View) {
        super.onLoadingViewCreated(loadingView)
        loadingView.findViewById<LinearLayout>(R.id.view_loading)?.let {
            it.getChildAt(0)?.let { view ->
                val lp = view.layoutParams
                (lp as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = AppContext.getDimensionPixelOffset(
                        R.dimen.compat_width_height_120dp
                    )
                    view.layoutParams = this
                }
            }
            it.gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    override fun onRetryViewCreated(retryView: View) {
        super.onRetryViewCreated(retryView)
        retryView.findViewById<ImageView>(R.id.no_network_iv)?.apply {
            val lp = layoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = AppContext.getDimensionPixelOffset(
                    R.dimen.compat_width_height_120dp
                )
                layoutParams = this
            }
        }
        retryView.findViewById<LinearLayout>(R.id.view_error)?.gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // Playback is stopped before the list is replaced by a page refresh.
        mAdapter.stopPlay()
        viewModel.getUserPostList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Example: opened inside the user info activity and not restored, the flag is false, so no
     * request is made and the data must come through preCallBack. After a restore the flag is
     * true, so one refresh runs and the flag is cleared.
     */
    override fun lazyLoad() {
        if (!viewModel.isUserInfoActivity || mIsPreUserPostList
        ) {
            viewModel.getUserPostList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
            mIsPreUserPostList = false
        }
    }

    override fun onItemChildClick(data: PostBean, view: View, position: Int) {
        super<ComListPageCallback>.onItemChildClick(data, view, position)
        when (view.id) {
            R.id.iv_delete_post -> {
                // The position is stored before the menu opens because the delete result arrives
                // later and uses it to pick the row.
                mDeleteIndex = position
                // A null topicId is passed on as an empty string.
                postMenu(view, data.topicId ?: "")
            }
        }
    }

    private fun postMenu(anchorView: View, postId: String) {
        // Nothing is shown when the fragment is not attached to an activity.
        activity?.let {
            val adapter = TextPopupWindowAdapter(
                it, arrayListOf(getString(R.string.Delete))
            )
            val window = GcListPopupWindow(it)
            window.setDataAdapter(adapter)
            window.isModal = true
            window.setOnItemClickListener(
                AdapterView.OnItemClickListener { _, _, _, _ ->
                    deletePostShowDialog(postId)
                    window.dismiss()
                })
            window.anchorView = anchorView
            window.horizontalOffset = offsetHorizontal
            MagicSystemBlurManager.setMenuBlurEnabled(anchorView, true)
            window.show()
            mDeleteListPopupWindow = window
        }
    }

    /**
     * On non-Honor devices the menu is shifted by the end-margin dimension, negated for
     * right-to-left layouts; for example an end of 24px gives 24 in LTR and -24 in RTL. Honor
     * devices get 0.
     */
    private val offsetHorizontal: Int
        get() {
            return if (!DeviceUtils.isHonorDevice()) {
                val end = AppContext.getDimensionPixelOffset(
                    R.dimen.magic_dimens_default_end
                )
                if (LayoutHelper.isRtl()) {
                    -end
                } else {
                    end
                }
            } else 0
        }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Another user's list gets the spacing resource on both padding arguments, while the
        // signed-in user's own list gets 0 for the first; onConfigurationChanged repeats the same
        // choice.
        val userId = CommunityUserInfoManager.instance.getUserId()
        val spacing = R.dimen.magic_dimens_element_vertical_middle_2
        if (viewModel.userId != userId) {
            setRecyclerItemDecorationPadding(getRecyclerView(), spacing, spacing, PostListHelper.getSpanCount())
        } else {
            setRecyclerItemDecorationPadding(getRecyclerView(), 0, spacing, PostListHelper.getSpanCount())
        }
        return PostListHelper.getLayoutManager(binding.recyclerView)
    }

    override fun onRefresh() {
        super<ComListPageCallback>.onRefresh()
        // Stops playback before a pull refresh, the same as a retry does.
        mListPageHelper.mAdapter.stopPlay()
        viewModel.getUserPostList(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onLoadMore() {
        super<ComListPageCallback>.onLoadMore()
        viewModel.getUserPostList(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    // Re-opens the delete menu at the anchor's new position after a configuration change
    private fun checkPopupWindow() {
        // Returns when mDeleteIndex no longer points at a row, for example -1 or past the end
        // after removals.
        val removeData = mAdapter.getItemOrNull(mDeleteIndex) ?: return
        mAdapter.getViewByPosition(mDeleteIndex, R.id.iv_delete_post)?.let { anchorView ->
            mDeleteListPopupWindow?.apply {
                if (isShowing) {
                    // The 100 ms delay lets the new layout settle so the menu is re-anchored at
                    // the icon's updated position.
                    anchorView.postDelayed(
                        {
                            dismiss()
                            postMenu(anchorView, removeData.topicId ?: "")
                        },
                        100
                    )
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun deletePostShowDialog(postId: String) {
        DialogCustomFragment.Builder()
            .setContent(R.string.dialog_delete_post_content)
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.Delete))
            .setRedPositiveBtn(true)
            .isCancelable(true)
            .setOnClickPositiveListener { dialog ->
                dialog.dismiss()
                viewModel.deletePost(postId)
            }.build().showInFragment(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The popup check runs first, then the padding is recomputed for the new span count.
        checkPopupWindow()
        val userId = CommunityUserInfoManager.instance.getUserId()
        if (viewModel.userId != userId) {
            val spacing = R.dimen.magic_dimens_element_vertical_middle_2
            setRecyclerItemDecorationPadding(getRecyclerView(), spacing, spacing, PostListHelper.getSpanCount())
        } else {
            setRecyclerItemDecorationPadding(getRecyclerView(), 0, R.dimen.magic_dimens_element_vertical_middle_2, PostListHelper.getSpanCount())
        }
        // Passes the configuration change on to the adapter after the decoration has been reset.
        mAdapter.onConfigurationChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter.clean()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always stores true, so a recreated fragment loads its own data in lazyLoad instead of
        // waiting for a preCallBack response.
        outState.putBoolean(KEY_IS_PRE_USER_POST_LIST, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PostListHelper returns the changed row's position, or a negative value when nothing
        // matched.
        val position = PostListHelper.onActivityResult(
            requestCode,
            resultCode, data, mAdapter.data
        )
        if (position > -1) {
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun preCallBack(resp: CommunityBaseResp?) {
        (resp as? UserPostListResp)?.apply {
            if (mIsInitialized) {
                viewModel.handlerPreCallBack(this)
            } else {
                mPreUserPostListResp = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read before the cached response is flushed, so lazyLoad sees the restored
        // state.
        mIsPreUserPostList = savedInstanceState?.getBoolean(KEY_IS_PRE_USER_POST_LIST, false) ?: false
        mIsInitialized = true
        mPreUserPostListResp?.apply {
            viewModel.handlerPreCallBack(this)
        }
        // Clearing the cache stops the same response from being handled twice.
        mPreUserPostListResp = null
    }

    override fun onVisible() {
        super.onVisible()
        // Resumes the adapter's play detector and reports the rows visible now.
        mAdapter.playDetector?.onVisible()
        viewModel.reportPostExposure(binding.recyclerView, mAdapter.data)
    }

    companion object {
        /**
         * The "userId" and "is_user_info_activity" keys must match the ones initParam reads back;
         * isUserInfoActivity defaults to false, which makes lazyLoad fetch on first show.
         */
        fun getInstance(
            userId: String,
            previousPageCode: String,
            previousAssCode: String,
            isUserInfoActivity: Boolean = false
        ): UserPostFragment {
            val fragment = UserPostFragment()
            val args = Bundle()
            args.putString("userId", userId)
            args.putString("key_previous_page_code", previousPageCode)
            args.putString("key_previous_ass_code", previousAssCode)
            args.putBoolean("is_user_info_activity", isUserInfoActivity)
            fragment.arguments = args
            return fragment
        }

        /**
         * Saved-state key written in onSaveInstanceState and read in onViewCreated.
         */
        const val KEY_IS_PRE_USER_POST_LIST = "key_is_pre_user_post_list"
    }
}
