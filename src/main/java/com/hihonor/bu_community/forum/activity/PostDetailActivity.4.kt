package com.hihonor.bu_community.forum.activity

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.bean.detail.PostVoteBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.util.PostDetailHelper
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.PostDetailTask

@NBSInstrumented
class PostDetailActivity : BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {

    private val FOLLOWED_STATUS = 0
    private var isReplay = false
    private var isJumpComment = false
    private var isHideGameCard = false
    private var jumpAppointComment = false
    private var headBean: PostHeadBean? = null
    private var replyStatus = ReplyStatus.REPLY_POST
    private var commentCount = 0
    private var isNotApproved = false
    private var mAdapter: PostDetailAdapter? = null
    private var recyclerView: HwRecyclerView? = null
    private var getSubCommentIndex: Int = -1
    private var listPageHelper: ComListPageHelper<BaseNode, PostDetailAdapter>? = null
    private var playDetector: PagePlayDetector? = null

    private fun initLiveDataObserve() {
        val TAG = "PostDetailActivity"
        viewModel.listsLiveData.observe(this) { it ->
            val data = it
            val postHeadBean = getPostHeadBean(data)
            setData(postHeadBean)
            PostDetailTask.logBoolean("postDetailActivity isHideGameCard = ", isHideGameCard, TAG)
            if (!isHideGameCard) {
                val postGameBean = getPostGameBean(data)
                setGameData(postGameBean)
            }

            viewModel.updateIsHost(data)

            // The visit report, scroll and refresh stop run only on a pull or page refresh, and
            // not while the head is placeholder data. This way they fire for the real data rather
            // than the placeholder pass.
            if (viewModel.isPullOrPageRefresh && (postHeadBean == null || !postHeadBean.isPlaceholderData)) {
                extReportParamHashMap("8810230001")
                viewModel.reportVisit(mExtActivityReportParamMap)

                if (isJumpComment && !isNotApproved) {
                    // When jumping to comments, half the page size is passed instead of the full
                    // one.
                    mAdapter?.loadMoreModule?.u(viewModel.loadPageSize / 2)
                    // Scrolling to the comment area waits 700 ms. The flag is cleared afterwards
                    // so later refreshes do not scroll again.
                    recyclerView?.postDelayed({
                        barCommentClick(false)
                        isJumpComment = false
                    }, 700) // 滑动到评论区域
                } else {
                    mAdapter?.loadMoreModule?.u(viewModel.loadPageSize)
                }
                if (jumpAppointComment) {
                    // The flag is cleared before the call so a later emission does not repeat the
                    // jump.
                    jumpAppointComment = false
                    jumpAppointComment()
                }

                listPageHelper?.stopRefresh()
            }
            // The first node may be a Forum. An empty or null relatedItemIds leaves gameId as it
            // was.
            val iterator = data[0]

            if (iterator is Forum) {
                val value = iterator as? Forum ?: return@observe
                if (value.relatedItemIds?.isNotEmpty() == true) {
                    viewModel.gameId = value.relatedItemIds ?: ""
                }

            }
            mAdapter?.setList(data)
            playDetector?.autoPlay()
            // This receives false while the head is placeholder data, and true otherwise.
            mAdapter?.loadMoreModule?.r(!(postHeadBean != null && postHeadBean.isPlaceholderData))
        }

        viewModel.resultCommentsLiveData.observe(this) { allPageBean ->
            if (allPageBean == null || allPageBean.posts.isNullOrEmpty() || headBean == null) {
                return@observe
            }

            // An empty list has no head to insert after, so upward comments are dropped.
            if (mAdapter?.data?.isEmpty() == true) {
                return@observe
            }
            val childCount = mAdapter?.data?.size ?: 0
            val headerCount = headBean?.headCount ?: 0
            // Upward comments are inserted just after the head items, and only once the list holds
            // at least headCount items. For example, headCount 3 inserts at index 4.
            if (headerCount <= childCount) {
                // 添加上拉的评论数据
                if (!allPageBean.posts.isNullOrEmpty()) {
                    mAdapter?.addData((headBean?.headCount ?: 0) + 1, allPageBean.posts ?: mutableListOf())
                }
                // A null, empty, unparsable (parsed as -1) or "1" pageIndex means the first page
                // is reached, so up-fetch is turned off.
                if (allPageBean.pageIndex == null || allPageBean.pageIndex?.isEmpty() == true || StringUtil.parseInt(allPageBean.pageIndex, -1) <= 1) {
                    // 第一页上拉默认加载所有评论全部移除上拉更多 pageIndex == "1" 或者是为空 pageIndex 依旧是空的
                    mAdapter?.upFetchModule?.c(false)
                }
            }
        }


        viewModel.loadMoreResultLiveData.observe(this) { allPageBean ->
            if (getSubCommentIndex != -1) {
                if (getSubCommentIndex < (mAdapter?.data?.size ?: 0)) {
                    val comment: PostCommentBean? = mAdapter?.getItemOrNull(getSubCommentIndex) as? PostCommentBean
                    // An already expanded comment is left alone so its children are not set and
                    // expanded twice.
                    if (comment == null || comment.isExpanded) {
                        return@observe
                    }
                    val oldComment: PostCommentBean? =
                        mAdapter?.getItemOrNull(getSubCommentIndex) as? PostCommentBean
                    if (oldComment != null) {
                        // The fetched sub-comments become the comment's children before expand
                        // shows them.
                        oldComment.posts = allPageBean
                    }
                    mAdapter?.expand(getSubCommentIndex)
                }
            }
        }

        viewModel.commentListLiveData.observe(this) { resp ->
            listPageHelper?.setListData(
                if (!resp.posts.isNullOrEmpty()) resp.posts?.toMutableList<BaseNode>() else null,
                resp.getListDataType
            )
        }

        viewModel.changeFollowEvent.observe(this) { followResult ->
            if (followResult != null) {
                headBean?.topicDetail?.createUser?.followStatus = followResult
                PostDetailHelper.setFollowUserState(
                    binding.followPostAuthorBtn,
                    StringUtil.parseInt(headBean?.topicDetail?.createUser?.followStatus)
                )
                // This page's hashCode travels with the event so a receiver can tell which page
                // posted it.
                val bean = FollowChangeBean(
                    headBean?.topicDetail?.createUser?.user?.userId,
                    followResult, this@PostDetailActivity.hashCode()
                )
                XEventBus.post("user_follow_change", bean)
            }
        }

        viewModel.basePostVoteEvent.observe(this) { voteBean  ->
            headBean?.let {
                it.topicDetail.setIsVote(voteBean.voteState)
                updateVoteIcon(it.topicDetail.isVote())
            }
            voteBean.totalVotes?.let {
                if (it.isNotEmpty()) {
                    headBean?.topicDetail?.postTotalVotes = it
                    updateVoteTotal(it.toInt())
                }
            }
            // 更新赞同按钮及数字
        }

        viewModel.baseCommentVoteEvent.observe(this) { voteBean ->
            val comment: PostCommentBean? = mAdapter?.getItemOrNull(voteBean.itemPosition) as? PostCommentBean
            if (comment == null) {
                return@observe
            }
            // The button is re-enabled whatever the outcome. On failure, setVote handles the item.
            comment.setVoteBtnEnabled(true)
            if (voteBean != null && voteBean.success == true) {
                comment.setVoteBtnEnabled(true)
                comment.setIsVote(voteBean.voteState)
                comment.setTotalVotes(voteBean.totalVotes)
                mAdapter?.notifyItemChanged(voteBean.itemPosition, "local_refresh_like")
            } else {
                setVote(comment, voteBean.itemPosition)
            }
        }

        viewModel.baseDeleteEvent.observe(this) { event ->
            val comment: PostCommentBean? = mAdapter?.getItemOrNull(event.itemPosition) as? PostCommentBean
            if (comment == null) {
                return@observe
            }
            comment.setDeleteBtnEnabled(true)
            if (event != null && event.isSuccess == true) {
                // Status "0" marks the comment as deleted locally. Its expanded children are
                // collapsed and the count drops by one.
                comment.setStatus("0")
                mAdapter?.notifyItemChanged(event.itemPosition)
                if (comment.isExpanded) {
                    mAdapter?.collapse(event.itemPosition)
                }
                isReplay = false
                commentCount--
                updateCommentCount(commentCount)
            } else {
                if (event != null) {
                    // The event position indexes the data list, so the header view position is
                    // added to reach the adapter position.
                    val adapterPosition = event.itemPosition + (mAdapter?.getHeaderViewPosition() ?: 0)
                    val holder = recyclerView?.findViewHolderForAdapterPosition(adapterPosition)
                    if (holder != null) {
                        val moreBtn: View? = holder.itemView?.findViewById(R.id.comment_more_btn)
                        moreBtn?.isEnabled = true
                    }
                }
            }
        }

        viewModel.sendCommentEvent.observe(this){ event ->
            sendCommentSuccess(event ?: "")
            isReplay = true
        }

        viewModel.sendCommentErrorEvent.observe(this) { event ->
            sendCommentFail(replyStatus,event)
        }

        XEventBus.observe<CommentDetailResp>(this, "RefreshPostDetailComment") { allCommentBean ->
            if (allCommentBean != null && !allCommentBean.posts.isNullOrEmpty()) {
                refreshComment(allCommentBean)
            }
        }

        XEventBus.observe<VoteBean>(this, "RefreshPostDetailVote") { bean ->
            if (bean.isSuccess) {
                mAdapter?.data?.forEachIndexed { index, node ->
                    if (node is PostVoteBean && node.voteBean?.ballotConfig?.ballotId == bean.ballotConfig?.ballotId) {
                        // The total is rebuilt from the item counts. For example, items with 3 and
                        // 5 ballots give 8.
                        var totalBallotCount = 0
                        bean.ballotItemList?.forEach {
                            totalBallotCount += it.itemBallotCount

                        }
                        bean.ballotConfig?.totalBallotCount = totalBallotCount
                        node.voteBean = bean
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        viewModel.forumFollowLiveData.observe(this) { isFollow->
            viewModel.forumBean?.let {
                // true maps to 1, and false or null to 0.
                val newState = if (isFollow == true) 1 else 0
                // An unchanged state skips both the refresh and the broadcast.
                if (newState == it.followStatus) return@let

                it.followStatus = newState
                mAdapter?.notifyDataSetChanged()
                val bean = FollowChangeBean(viewModel.forumId, newState.toString(), this.hashCode())
                XEventBus.post("forum_follow_change", bean)
            }
            // 用户点击论坛的关注或取消关注，帖子详情页的关注状态更新
        }

        XEventBus.observe<FollowChangeBean>(this, "forum_follow_change") {
            // Events this page posted itself carry its own hashCode and are ignored.
            if (it == null || it.pageHashCode == hashCode()) {
                return@observe
            }
            // 其它页面对论坛的关注状态改变，帖子详情页的关注状态更新
            if (it.id == viewModel.forumBean?.forumId) {
                // FOLLOWED_STATUS is 0, so only state "0" counts as followed here.
                updateFollowState(it.state == FOLLOWED_STATUS.toString())
            }
        }
    }

}
