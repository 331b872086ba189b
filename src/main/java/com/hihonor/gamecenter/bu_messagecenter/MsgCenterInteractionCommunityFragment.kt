/*
 * Shows one tab of community interaction notifications as a paged list, and opens the related user
 * profile or post when an item is tapped. The tab kind in mMessageType chooses the notify type
 * codes handed to the view model in initData and the text shown when the list is empty.
 * ComListPageHelper, built in initView, owns the adapter and the list. Refresh, load-more, retry
 * and login-change callbacks each ask the view model to fetch again, and the observer in
 * initLiveDataObserve feeds each response back into the helper. setType has to run before
 * initData, because the codes are read from mMessageType at that point.
 */
package com.hihonor.gamecenter.bu_messagecenter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.forum.activity.UserInfoActivity
import com.hihonor.gamecenter.base_net.bean.UserNotificationsBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

import java.io.Serializable

class MsgCenterInteractionCommunityFragment :
    BaseCommunityFragment<MsgCenterInteractionCommunityViewModel, ComListLayoutBinding>(),
    ComListPageCallback<UserNotificationsBean, MsgCenterInteractionCommunityAdapter> {

    /**
     * Filled from the fragment arguments in initParam; the keys must match the ones getInstance
     * writes.
     */
    private var from_page_code = ""
    private var from_page_id = 0
    private lateinit var listPageHelper: ComListPageHelper<UserNotificationsBean, MsgCenterInteractionCommunityAdapter>

    /**
     * Defaults to LIKE, so a fragment created without a setType call shows likes.
     */
    private var mMessageType: MessageType = MessageType.LIKE
    private var mAdapter: MsgCenterInteractionCommunityAdapter? = null

    override fun getAdapter() = MsgCenterInteractionCommunityAdapter()

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun onItemChildClick(
        data: UserNotificationsBean,
        view: View,
        position: Int
    ) {
        super.onItemChildClick(data, view, position)
        // Only the avatar view is handled here; any other child click gets just the base
        // behaviour.
        if (view.id == R.id.user_head_image) {
            // Items without a fromUser ignore the avatar tap.
            data.fromUser?.let {
                UserInfoActivity.start(
                    requireActivity(),
                    it.userId,
                    ReportPageCode.PersonalMsgRemind.code, "", ""
                )
            }
        }
    }

    override fun onItemClick(data: UserNotificationsBean, position: Int) {
        super.onItemClick(data, position)
        // Notifications without a topicId open nothing.
        if (!TextUtils.isEmpty(data.topicId)) {
            //跳转互动消息到帖子详情
            val scrollToComment = "23" != data.notifyType
            // A missing postid, or the literal text "null" in any letter case, opens the topic
            // without a comment target. Otherwise the post is opened and scrolls to the comment
            // unless notifyType is "23": for example, notifyType "1" with postid "88" scrolls,
            // while notifyType "23" with the same postid does not.
            if (data.postid.isNullOrEmpty() || data.postid.equals("null", true)) {
                PostDetailActivity.startPage(
                    activity, data.topicId, ReportPageCode.PersonalMsgRemind.code, "",
                    "",
                    false
                )
            }else{
                data.postid?.let {
                    PostDetailActivity.startPage(
                        activity, data.topicId, it,
                        scrollToComment, ReportPageCode.PersonalMsgRemind.code, "", "",
                        false
                    )
                }
            }
        }
    }

    /**
     * Maps the tab to the notify type codes sent with the request: LIKE asks for "2" and "22",
     * REPLY for "1" and "23", MENTION for "24". The when is exhaustive, so a new MessageType value
     * will not compile until it gets codes here and text in onEmptyViewCreated.
     */
    private fun getNotifyType(): Array<String> {
        return when (mMessageType) {
            MessageType.LIKE ->
                arrayOf(
                    "2",
                    "22"
                )
            MessageType.REPLY ->
                arrayOf(
                    "1",
                    "23"
                )
            MessageType.MENTION ->
                arrayOf(
                    "24"
                )
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.com_list_layout

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun initData() {
        // Must run before any getNewNotification call, because mNotifyTypes is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        viewModel.mNotifyTypes = getNotifyType()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.mUserNotificationsReposeBean.observe(this) { resp ->
            resp?.let {
                // A null response is skipped. The response's own getListDataType goes along with
                // the list, so the helper knows which kind of request produced it.
                listPageHelper.setListData(it.privmsgs, it.getListDataType)
            }
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return super.getLayoutManager()
    }

    override fun initParam() {
        super.initParam()
        // With no arguments, the defaults stay: an empty code and id 0.
        if (arguments != null) {
            from_page_code = requireArguments().getString("from_page_code", "")
            from_page_id = requireArguments().getInt("from_page_id", 0)
        }
    }

    override fun initView() {
        listPageHelper = ComListPageHelper(
            viewModel,
            this,
            this,
            isEnableLoadMore = true
        )
        // The helper creates the adapter, so mAdapter is null until this line runs.
        mAdapter = listPageHelper.mAdapter
        setRecyclerItemDecorationPadding(
            getRecyclerView(),
            0,
            R.dimen.magic_dimens_element_vertical_middle_2
        )
    }

    override fun isEnableRegionCompat(): Boolean {
        return super.isEnableRegionCompat()
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return super.isEnabledSwipeRefresh()
    }

    override fun lazyLoad() {
        // The first load uses PAGE_REFRESH, the same mode as retry and login change; only the
        // swipe gesture uses PULL_REFRESH.
        viewModel.getNewNotification(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        emptyView.findViewById<ImageView>(R.id.iv_no_data)
            ?.setImageResource(R.drawable.ic_msg_empty)
        // Unlike the image lookup above, this lookup is not null-safe, so the empty layout must
        // contain zy_no_data_tv.
        emptyView.findViewById<TextView>(R.id.zy_no_data_tv)
            .setText(when (mMessageType) {
                MessageType.LIKE -> R.string.no_like
                MessageType.REPLY -> R.string.no_replay
                MessageType.MENTION -> R.string.no_mention
            })
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getNewNotification(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        // Refetches after a login change; when logged out, the view model shows the empty page
        // without making a request.
        viewModel.getNewNotification(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.getNewNotification(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getNewNotification(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun supportLoadAndRetry() = true

    /**
     * Only stores the type. Codes already handed to the view model stay unchanged until initData
     * runs again.
     */
    fun setType(mType: MessageType) {
        mMessageType = mType
    }

    companion object {
        /**
         * Builds the fragment with the origin page code and id under the keys initParam reads; the
         * message type is set separately through setType.
         */
        fun getInstance(from_page_code: String, from_page_id: Int): MsgCenterInteractionCommunityFragment {
            val fragment = MsgCenterInteractionCommunityFragment()
            val argument = Bundle()
            argument.putString("from_page_code", from_page_code)
            argument.putInt("from_page_id", from_page_id)
            fragment.arguments = argument
            return fragment
        }
    }

    /**
     * Serializable lets a value of this enum be put into a Bundle.
     */
    enum class MessageType(var index: Int) : Serializable {
        LIKE(0),
        REPLY(1),
        MENTION(2)
    }
}
