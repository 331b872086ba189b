package com.hihonor.bu_community.forum.activity

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostGameCardBean
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.ext.safeAddData
import com.hihonor.gamecenter.bu_base.ext.safeRemoveAt
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.com_utils.utils.safeAdd
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlin.math.ceil

class PostDetailActivity : BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {

    enum class SwitchPanelStatus {
        STATUS_DEFAULT,
        STATUS_INPUT_KEYBOARD
    }

    /* 主贴 */
    private var replyStatus: ReplyStatus = ReplyStatus.REPLY_POST

    /* true: 选择图片 */
    private var isSelectPhoto = false


    private var isGameCard = false
    private var isNotApproved = false
    private var floatCardVisible = false
    private var postGameCardData: PostGameCardBean? = null
    private var contentBinding: PostDetailBottomLayoutBinding? = null
    private var mAdapter: PostDetailAdapter? = null
    private var commentCount = 0
    private var mainCommentCount = 0
    private var recyclerView: HwRecyclerView? = null
    private val picFileBeans = arrayListOf<PicFileBean>()


    private fun refreshComment(allCommentBean: CommentDetailResp) {
        val commentList = allCommentBean.posts ?: return
        if (mAdapter == null) return

        when (replyStatus) {
            ReplyStatus.REPLY_POST -> {
                val notTopCommentIndex = mAdapter!!.getFirstNotTopMainCommentIndex(commentList)
                val postComment = commentList[notTopCommentIndex]
                val allListIndex = mAdapter!!.getFirstNotTopMainCommentIndex(mAdapter!!.data)
                val rootNode = mAdapter!!.data.getOrNull(allListIndex)
                // A temp placeholder at the first non-top position is overwritten in place.
                // Otherwise the new comment is inserted there and its id is inserted into the id
                // list.
                if (rootNode is PostCommentBean && rootNode.isTempData) {
                    mAdapter!!.setFirstNotTopCommentData(postComment, allListIndex)
                    // The id list is only updated when the index is inside it.
                    if (notTopCommentIndex < viewModel.allCommentIdList.size) {
                        viewModel.allCommentIdList[notTopCommentIndex] = postComment.postId
                    }
                } else {
                    mAdapter!!.addFirstNotTopCommentData(postComment, allListIndex)
                    viewModel.allCommentIdList.safeAdd(notTopCommentIndex, postComment.postId)
                }
                recyclerView?.smoothScrollToPosition(allListIndex)
            }

            ReplyStatus.REPLY_COMMENT,
            ReplyStatus.REPLY_SUB_COMMENT -> {
                // Nothing is refreshed without a replied comment or with a parent index outside
                // the adapter data.
                val parentIndex = replyStatus.absoluteParentIndex
                if (replyStatus.commentBean == null ||
                    parentIndex < 0 ||
                    mAdapter!!.data.size <= parentIndex
                ) {
                    return
                }
                val replyCommentBean = getCommentById(
                    replyStatus.commentBean!!.postId,
                    commentList
                ) ?: return
                val indexInList =
                    viewModel.allCommentIdList.indexOf(replyCommentBean.postId)
                // A reply that is unknown or last in the id list, or a parent in the last row,
                // goes through setLastMainCommentData. Any other parent is replaced in place.
                if (indexInList == -1 ||
                    indexInList == viewModel.allCommentIdList.size - 1 ||
                    parentIndex == mAdapter!!.data.size - 1
                ) {
                    val parentNode = mAdapter!!.data.getOrNull(parentIndex) ?: return
                    // Collapsing first takes the child rows out of the flat data, without
                    // animation, before the parent row is replaced.
                    if ((parentNode as? BaseExpandNode)?.isExpanded == true) {
                        mAdapter!!.collapse(parentIndex, false)
                    }
                    mAdapter!!.setLastMainCommentData(parentIndex, replyCommentBean)
                } else {
                    // If setData throws, the error is logged and the row is removed and re-added
                    // at the same index.
                    runCatching {
                        mAdapter!!.setData(parentIndex, replyCommentBean)
                    }.onFailure {
                        GCLog.e("PostDetailActivity", "refreshComment setData failed: ${it.message}")
                        mAdapter!!.safeRemoveAt(parentIndex)
                        mAdapter!!.safeAddData(parentIndex, replyCommentBean)
                    }
                }
            }
        }
    }

    private fun reportClick() {}

    private fun resetIsSelectPhoto() {
        if (isSelectPhoto) {
            // The flag clears 500 ms later, and only if the input field is bound.
            contentBinding?.inputEdit?.postDelayed({ isSelectPhoto = false }, 500L)
        }
    }

    private fun sendCommentFail(replyStatus: ReplyStatus, time: Long) {
        val tempCommentData = replyStatus.tempCommentData ?: return
        val tempComment = tempCommentData.posts?.getOrNull(0) ?: return
        when (replyStatus) {
            ReplyStatus.REPLY_POST -> {
                // This is -1 when the adapter is null or the temp comment is not in its data.
                val index = mAdapter?.data?.indexOf(tempComment) ?: -1
                removeFailComment(time, index)
            }

            ReplyStatus.REPLY_COMMENT,
            ReplyStatus.REPLY_SUB_COMMENT -> {
                val replyPosts = tempComment.posts ?: return
                val parentIndex = replyStatus.absoluteParentIndex
                // 假数据在回复数据的尾部
                val tempCommentIndex = parentIndex + replyPosts.size

                // 移除假数据
                if (replyPosts.isNotEmpty()) {
                    if (replyPosts.lastOrNull()?.isTempData == true) {
                        // 移除末端假数据
                        replyPosts.removeAt(replyPosts.lastIndex)
                    }
                }

                val tempDataNode = mAdapter?.data?.getOrNull(tempCommentIndex)
                if (tempDataNode is PostCommentBean && tempDataNode.isTempData) {
                    val parentNode = mAdapter?.data?.getOrNull(replyStatus.absoluteParentIndex)
                    if (parentNode != null) {
                        mAdapter?.nodeRemoveData(parentNode, tempDataNode)
                    }
                }
                removeFailComment(time, replyStatus.absoluteParentIndex, tempComment)
            }
        }
    }

    private fun sendCommentSuccess(commentId: String) {
        commentCount++
        updateCommentCount(commentCount)
        picFileBeans.clear()
        updatePictureVisible()
        switchPanelMode(SwitchPanelStatus.STATUS_DEFAULT)
        when (replyStatus) {
            ReplyStatus.REPLY_POST -> {
                // A new main comment is reloaded from page 1.
                viewModel.getIndexComment(1)
                mainCommentCount++
            }

            ReplyStatus.REPLY_COMMENT, ReplyStatus.REPLY_SUB_COMMENT -> {
                // With no known comment ids there is no page to reload, so the reply is not
                // fetched.
                if (viewModel.allCommentIdList.isEmpty()) return
                // The page holding the replied comment is ceil((index + 1) / loadPageSize); with
                // index 25 and page size 20 that is ceil(1.3) = 2. If the id is not in the list,
                // indexOf gives -1 and the page becomes 0.
                val nextPage = ceil(
                    (viewModel.allCommentIdList.indexOf(replyStatus.commentBean?.postId) + 1 + 0.0F) /
                        viewModel.loadPageSize
                ).toInt()
                viewModel.getIndexComment(nextPage)
            }
        }
    }

    // 点击楼主头像，进入用户主页
    private fun onAuthorHeadClick(bean: PostHeadBean) {
        if (!MinorsModeSetting.minorsMode && !MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            if (bean.topicDetail.createUser != null) {
                viewModel.reportClick(CommReportBean.PostClick.OWNER_HEAD_IMAGE)
                UserInfoActivity.start(
                    this,
                    bean.topicDetail.createUser?.user?.userId,
                    ReportPageCode.PostDetails.code,
                    "",
                    ""
                )
            }
        } else {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
        }
    }

    // 点击勋章：本人进入我的成就，否则进入他人成就
    private fun onAuthorBadgeClick(userInfo: CommunityUserInfoBean, bean: PostHeadBean) {
        val badgeUid = userInfo.badge?.uid
        // Own badges open my achievements. If both ids are null they count as equal.
        if (badgeUid == netProvider?.userId) {
            val card = GoRouterHelper.build("/community/UserMyAchievementListActivity")
            card.S("from_page_code", ReportPageCode.PostDetails.code)
            card.S("from_ass_id", "")
            card.P(ReportArgsHelper.from_page_id, "from_page_id")
            GoRouterHelper.safeGo(card)
        } else {
            val card = GoRouterHelper.build("/community/UserAchievementOtherActivity")
            card.S("KEY_ACHIEVEMENT_UID", bean.topicDetail.createUser?.user?.badge?.uid)
            card.S("KEY_ACHIEVEMENT_USER_NAME", userInfo.userName)
            card.S("KEY_ACHIEVEMENT_BADGE_PIC_URL", bean.topicDetail.createUser?.user?.badge?.icon)
            card.S("KEY_ACHIEVEMENT_USER_LOGO_URL", userInfo.headImg)
            GoRouterHelper.safeGo(card)
        }
    }

    private fun onFollowAuthorClick(bean: PostHeadBean) {
        if (!MinorsModeSetting.minorsMode && !MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            // Throws if the post has no creating user.
            val createUser = bean.topicDetail.createUser!!
            followPostAuthor(createUser, binding.followPostAuthorBtn)
        } else {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
        }
    }

    private fun setGameData(data: PostGameCardBean?) {
        // Throws if gameData has no apkId. The card is shown only for a positive apkId.
        if (data != null && data.gameData != null && data.gameData?.apkId!! > 0) {
            val params = binding.guideDialog.layoutFloat.layoutParams as FrameLayout.LayoutParams
            val navigationBarHeight = getNavigationBarHeight()
            val bottomBarHeight = AppContext.appContext.resources
                .getDimensionPixelSize(R.dimen.compat_width_height_56dp) + navigationBarHeight
            val floatBottomMargin = AppContext.appContext.resources
                .getDimensionPixelSize(R.dimen.compat_width_height_8dp) + bottomBarHeight
            // Margin is 8dp + 56dp + navigation bar. When not approved the 56dp bottom bar is left
            // out, giving 8dp + navigation bar.
            params.bottomMargin = if (isNotApproved) {
                floatBottomMargin - AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.compat_width_height_56dp)
            } else {
                floatBottomMargin
            }
            DeviceCompatUtils.regionCompat(binding.guideDialog.layoutFloat)
            GlideHelper.loadImage(
                this,
                binding.guideDialog.ivAppIcon,
                data.gameData?.iconUrl,
                8,
                R.drawable.place_holder_default
            )
            binding.guideDialog.tvGameName.text = data.gameData?.apkName ?: ""
            data.gameData?.let { viewModel.setAppDetailInfo(it) }
            postGameCardData = data
            setInstallButton()
            isGameCard = true
            floatCardVisible = true
            binding.guideDialog.layoutFloat.visibility = View.VISIBLE
            // The card only auto-hides when the post has comments.
            if (commentCount > 0) {
                downThreeSecondHide()
            }
            binding.guideDialog.btnDownload.setOnClickListener {
                ReportArgsHelper.topic_id = viewModel.topicId
                ReportArgsHelper.post_owner_id = viewModel.ownerId
                ReportArgsHelper.forum_id = viewModel.forumId
                processDownLoadEvent("88102317704")
            }
            binding.guideDialog.layoutFloat.setOnClickListener {
                val gameData = data.gameData ?: return@setOnClickListener
                val card = GoRouterHelper.build("/gamedetail/AppDetailActivity")
                card.S("package_name", gameData.packageName)
                card.S("from_page_code", ReportPageCode.PostDetails.code)
                GoRouterHelper.safeGo(card)
            }
            return
        }
        // Without valid game data the flags are reset and the card is hidden.
        isGameCard = false
        floatCardVisible = false
        binding.guideDialog.layoutFloat.visibility = View.GONE
    }

}
