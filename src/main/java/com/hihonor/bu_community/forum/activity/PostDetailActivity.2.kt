package com.hihonor.bu_community.forum.activity

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.bean.detail.PostVoteBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostEmptyCommentBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.VoteHelper
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.LogRegistryHelper

/**
 * Post detail screen: shows the post and its comment tree in a node adapter and handles clicks
 * inside list items.
 */
@NBSInstrumented
class PostDetailActivity :
    BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {

    private var contentBinding: PostDetailBottomLayoutBinding? = null
    private var mAdapter: PostDetailAdapter? = null
    private var recyclerView: HwRecyclerView? = null
    private var playDetector: PagePlayDetector? = null
    private var headBean: PostHeadBean? = null
    /**
     * Starts as a reply to the post itself; item clicks switch it to a comment or sub comment
     * reply.
     */
    private var replyStatus: ReplyStatus = ReplyStatus.REPLY_POST
    private var picFileBeans: ArrayList<PicFileBean> = ArrayList()
    private var likeCount = 0
    private var commentCount = 0
    /**
     * Adapter position of the comment whose sub comments are being fetched; -1 when none was
     * requested.
     */
    private var getSubCommentIndex = -1
    private val FOLLOWED_STATUS = 1
    private val hideThreshold = 20
    private val mOneSecond = 1000L
    private val mDownTime = 3 * 1000L
    /**
     * Passed as the last argument of showNotifyDialogOnFolRes when focusing a circle.
     */
    private val type = 2

    /**
     * Resolves the clicked node into its top-level comment before dispatching. For a sub node, pos
     * becomes the parent's index, while position keeps the clicked row's index.
     */
    override fun onItemChildClick(data: BaseNode, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        val postCommentList = viewModel.postLiveData.value
        // Every click is ignored until the comment list has loaded with at least one entry,
        // including circle, vote and video clicks.
        if (postCommentList == null || postCommentList.isEmpty()) {
            return
        }
        val pAdapter = mAdapter
        var pos = position
        var absoluteParentIndex = -1
        if (pAdapter != null) {
            absoluteParentIndex = pAdapter.findParentNode(position)
        }
        var commentBean: PostCommentBean? = null
        var subCommentBean: PostCommentBean? = null
        // findParentNode gives -1 when the clicked node has no parent, so it is a top-level node.
        if (absoluteParentIndex == -1) {
            // this is parent node
            commentBean = data as? PostCommentBean
        } else {
            // this is sub node
            subCommentBean = data as? PostCommentBean
            val parentNode =
                if (pAdapter == null) {
                    null
                } else {
                    pAdapter.data.getOrNull(absoluteParentIndex)
                }
            commentBean = parentNode as? PostCommentBean
            // The parent's absolute index is what reply status and collapse use. For a top-level
            // node pos stays equal to position.
            pos = absoluteParentIndex
        }

        when (view.id) {
            R.id.tv_focused_circle,
            R.id.tv_focus_circle -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (view.id == R.id.tv_focused_circle) {
                    viewModel.reportCircleClick(ReportClickType.CIRCLE_UNFOCUS_CLICK.code)
                } else {
                    viewModel.reportCircleClick(ReportClickType.CIRCLE_FOCUS_CLICK.code)
                    // The notify dialog is shown only when focusing, not when unfocusing.
                    NotifyDialogHelper.showNotifyDialogOnFolRes(
                        3000,
                        this@PostDetailActivity,
                        ReportArgsHelper,
                        type
                    )
                }
                focusCircle(clickView = view)
            }

            R.id.tv_from_circle,
            R.id.go_circle_text,
            R.id.post_detail_circle_layout,
            R.id.post_detail_forum_layout,
            R.id.tv_forum_name -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (headBean == null) {
                    return
                }
                if (view.id == R.id.go_circle_text ||
                    view.id == R.id.post_detail_circle_layout ||
                    view.id == R.id.post_detail_forum_layout
                ) {
                    // Only the circle and forum layouts report with the row position; the name
                    // labels report a circle click instead.
                    viewModel.reportForumClick(position)
                } else {
                    viewModel.reportCircleClick(ReportClickType.CIRCLE_FROM_NAME.code)
                }
                // Only request code 3 gets the live counters. The view count goes out one higher
                // than loaded, e.g. 41 becomes 42.
                if (getRequestCodeFromIntent() == 3) {
                    CommunityNavHelper.toForumDetailActivity(
                        headBean?.topicDetail?.forumId ?: "",
                        headBean?.topicDetail?.forumName ?: "",
                        ReportPageCode.PostDetails.code, "", "",
                        topicId = viewModel.topicId,
                        totalView = (headBean?.topicDetail?.totalViews ?: 0) + 1,
                        reply = commentCount,
                        like = likeCount,
                        isLike = (contentBinding?.likeImage?.isSelected == true)
                    )
                } else {
                    CommunityNavHelper.toForumDetailActivity(
                        headBean?.topicDetail?.forumId ?: "",
                        headBean?.topicDetail?.forumName ?: "",
                        ReportPageCode.PostDetails.code, "", ""
                    )
                }
            }

            R.id.comment_more_btn -> {
                // For a sub node this is the parent comment, but the clicked row's position is
                // passed.
                commentBean?.let { parent ->
                    showMore(view, parent.isShowDelete, parent, position)
                }
            }

            R.id.sub_comment_user_text,
            R.id.sub_comment_image_parent -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting()) {
                    showToast(R.string.sending)
                    return
                }
                commentBean?.let {
                    // Targets the first sub comment. When posts is not null it must hold at least
                    // one entry, or get(0) throws.
                    viewModel.reportReply(it.posts?.get(0))
                    // reply a sub comment
                    replyStatus = ReplyStatus.REPLY_SUB_COMMENT
                    replyStatus.setCommentBean(it)
                    replyStatus.setSubCommentBean(it.posts?.get(0))
                    replyStatus.setAbsoluteParentIndex(pos)
                    // Sub index 0 matches the first sub comment chosen above.
                    replyStatus.setAbsoluteSubIndex(0)
                    switchPanelMode(SwitchPanelStatus.STATUS_INPUT_KEYBOARD)
                }
            }

            R.id.item_sub_comment_user_text,
            R.id.item_sub_comment_image_parent -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting()) {
                    showToast(R.string.sending)
                    return
                }
                subCommentBean?.let {
                    viewModel.reportReply(it)
                    // reply a sub comment
                    replyStatus = ReplyStatus.REPLY_SUB_COMMENT
                    replyStatus.setCommentBean(commentBean)
                    replyStatus.setSubCommentBean(it)
                    replyStatus.setAbsoluteParentIndex(pos)
                    // The sub index is the clicked sub node's own adapter position.
                    replyStatus.setAbsoluteSubIndex(position)
                    switchPanelMode(SwitchPanelStatus.STATUS_INPUT_KEYBOARD)
                }
            }

            R.id.comment_text -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting()) {
                    showToast(R.string.sending)
                    return
                }
                // A deleted comment cannot be replied to; the click does nothing.
                if (commentBean != null && !commentBean.isDeleteStatus) {
                    viewModel.reportReply(commentBean)
                    // reply a comment
                    replyStatus = ReplyStatus.REPLY_COMMENT
                    replyStatus.setCommentBean(commentBean)
                    replyStatus.setSubCommentBean(null)
                    replyStatus.setAbsoluteParentIndex(pos)
                    // -1 marks that no sub comment is targeted.
                    replyStatus.setAbsoluteSubIndex(-1)
                    switchPanelMode(SwitchPanelStatus.STATUS_INPUT_KEYBOARD)
                }
            }

            R.id.comment_user_image -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                commentBean?.let { data ->
                    viewModel.reportClick(CommReportBean.PostClick.COMMENT_HEAD_IMAGE)
                    // createUser must be non-null here, or the !! throws.
                    UserInfoActivity.start(
                        this,
                        data.createUser!!.userId,
                        ReportPageCode.PostDetails.code,
                        "",
                        ""
                    )
                }
            }

            R.id.comment_praise_bg -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                commentBean?.let {
                    voteComment(it, position, view)
                }
            }

            R.id.comment_more_text -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting()) {
                    showToast(R.string.sending)
                    return
                }
                if (commentBean == null) {
                    return
                }
                // Fetches when fewer sub comments are loaded than the total, e.g. 3 of 10.
                // getSubCommentIndex records which row asked. When all are present, e.g. 10 of 10,
                // the row only toggles. posts must be non-null.
                if (commentBean.posts!!.size < commentBean.totalReplies.toInt()) {
                    getSubCommentIndex = position
                    // load sub comment
                    viewModel.getSubCommentList(commentBean)
                } else {
                    mAdapter?.expandOrCollapse(position)
                }
            }

            R.id.sub_comment_more_text -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting()) {
                    showToast(R.string.sending)
                    return
                }
                // Collapses the parent of the clicked sub node. For a top-level node, pos is that
                // node's own position.
                if (pos != -1) {
                    mAdapter?.collapse(pos)
                }
            }

            R.id.btn_vote -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                // Unlike the other branches, voting does not wait for a pending comment upload.
                if (data is PostVoteBean) {
                    val voteBean = data.voteBean
                    // Every vote item with the returned evokeId is updated in place and its row
                    // reset, so duplicates of one vote stay in step.
                    VoteHelper.userVote(voteBean) { vote ->
                        mAdapter?.data?.forEachIndexed { index, data ->
                            if (data is PostVoteBean) {
                                data.apply {
                                    val voteBean = this.voteBean
                                    if (vote.evokeId == voteBean.evokeId) {
                                        voteBean.status = vote.status
                                        voteBean.evokeId = vote.evokeId
                                        voteBean.restVotes = vote.restVotes
                                        voteBean.optionList = vote.optionList
                                        mAdapter?.setData(index, this)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            R.id.iv_item_video_play,
            R.id.item_video_cover_image -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                (mAdapter?.recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder)
                    ?.let {
                        val mVideoPlayer =
                            it.itemView.findViewById<ComListVideoPlayerView>(
                                R.id.gc_player_view
                            )
                        playDetector?.clickPlay(mVideoPlayer, position)
                    }
            }

            R.id.post_sub_comment_img,
            R.id.iv_post_sub_comment_img -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                PictureSelectorHelper.clickImageViewEnlargePicture(
                    this,
                    view.getTag(R.id.richtext_img_tag_key) as String
                )
            }
        }
    }

    /**
     * Returns the first PostHeadBean in the list, or null if there is none.
     */
    private fun getPostHeadBean(data: List<BaseNode>): PostHeadBean? {
        val head = data.find { it is PostHeadBean } ?: return null
        return head as? PostHeadBean
    }

    /**
     * Puts back deleteCommentBean at commentIndex, or removes the row when it is null. The last
     * row is never removed: it gets the adapter's empty bean, or a new PostEmptyCommentBean, so
     * the list keeps a placeholder.
     */
    private fun removeFailComment(commentIndex: Int, deleteCommentBean: PostCommentBean?) {
        // The activity may already be destroyed when this runs; then nothing is changed.
        if (ContextUtils.isDestroy(this)) {
            return
        }
        val postECommentAdapter = mAdapter ?: return
        // Index errors from a list changed in the meantime are logged, not thrown.
        runCatching {
            if (deleteCommentBean != null) {
                if (postECommentAdapter.data.size - 1 == commentIndex) {
                    postECommentAdapter.setLastMainCommentData(commentIndex, deleteCommentBean)
                } else {
                    postECommentAdapter.setData(commentIndex, deleteCommentBean)
                }
            } else {
                if (postECommentAdapter.data.size - 1 == commentIndex) {
                    val itemBean = postECommentAdapter.emptyBean
                    postECommentAdapter.setLastMainCommentData(
                        commentIndex,
                        itemBean ?: PostEmptyCommentBean()
                    )
                } else {
                    postECommentAdapter.removeAt(commentIndex)
                }
            }
        }.getOrElse {
            LogRegistryHelper.logError("removeComment: =", it.message, "PostDetailActivity")
        }
    }

    /**
     * Panel state passed to switchPanelMode; item clicks that start a reply open the keyboard
     * input.
     */
    enum class SwitchPanelStatus {
        STATUS_DEFAULT,
        STATUS_INPUT_KEYBOARD,
    }
}
