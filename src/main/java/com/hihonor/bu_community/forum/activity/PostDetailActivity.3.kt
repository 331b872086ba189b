package com.hihonor.bu_community.forum.activity

import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.util.AitStringUtil
import com.hihonor.bu_community.widget.layoutManager.PostDetailRcyLinearLayoutManager
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostDetailBannerBean
import com.hihonor.gamecenter.base_net.bean.PostGameCardBean
import com.hihonor.gamecenter.base_net.request.RequestCreatePostReq
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.hihonor.bu_community.R
import java.util.concurrent.ConcurrentHashMap

@NBSInstrumented
class PostDetailActivity :
    BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {

    private var picFileBeans: ArrayList<PicFileBean> = ArrayList()

    private var mUri: Uri? = null

    private var mSafeUdId: String? = null

    private var layoutManager: PostDetailRcyLinearLayoutManager? = null

    private var recyclerView: HwRecyclerView? = null

    private var headBean: PostHeadBean? = null

    private var isJumpComment: Boolean = false

    private var mCountDownTimer: CountDownTimer? = null

    private val mMentionString: MutableList<String> = ArrayList<String>()

    private val mOneSecond: Long = 1000L

    private val mDownTime: Long = 3000L

    private var replyStatus: ReplyStatus = ReplyStatus.REPLY_POST

    private var mAdapter: PostDetailAdapter? = null

    private var mBrowseTask: String? = null

    private fun getOffsetHorizontal(): Int {
        // Only non-Honor devices get the end margin, negated for right-to-left layouts. Honor
        // devices get 0.
        if (!com.hihonor.gamecenter.com_utils.utils.DeviceUtils.isHonorDevice()) {
            val dimension: Int = AppContext
                .getDimensionPixelOffset(R.dimen.magic_dimens_default_end)
            return if (com.hihonor.gamecenter.com_utils.utils.LayoutHelper.isRtl()) -dimension
            else dimension
        }
        return 0
    }

    private fun checkNetWorkAvailableShowToast(): Boolean {
        if (!com.hihonor.gamecenter.com_utils.utils.NetworkHelper.isNetworkAvailable()) {
            showToast(R.string.upsdk_no_available_network_prompt_toast)
            return false
        } else {
            return true
        }
    }

    private fun getCommentText(): String {
        return AitStringUtil.getInstance().getAitContent(
            contentBinding?.inputEdit?.text, mMentionString
        )
    }

    private fun getRequestCodeFromIntent(): Int {
        // -1 when there is no intent or no "requestCode" extra.
        return getIntent()?.getIntExtra("requestCode", -1) ?: -1
    }

    private var contentBinding: PostDetailBottomLayoutBinding? = null

    private fun createTempComment(sendCommentBean: RequestCreatePostReq) {
        var commentBean: PostCommentBean? = null
        var subCommentBean: PostCommentBean? = null
        val tempCommentData: CommentDetailResp = CommentDetailResp()
        val posts: MutableList<PostCommentBean?>? = ArrayList<PostCommentBean?>()
        tempCommentData.posts = posts
        val bean: PostCommentBean = PostCommentBean()
        // Marked as temporary, with the "sending" text shown in the IP field until the real
        // comment arrives.
        bean.setTempData(true)
        var content: String? = sendCommentBean.getPostText()
        if (content == null) content = ""
        bean.setContent(content)
        // Uses server-synced time so the temporary comment's date matches server-issued dates.
        bean.setCreateDate(TimeManager.getSyncServerTimeMillis().toString())
        bean.setMainComment(replyStatus === ReplyStatus.REPLY_POST)
        bean.setCreateUser(
            CommunityUserInfoManager.getInstance().fullLoginResponseBean
        )
        bean.setPublishIp(
            getResources().getString(R.string.sending)
        )
        bean.setHost(CommunityUserInfoManager.isUserSelf(viewModel.ownerId))
        bean.setDelPurviewAlllowed("1")

        when (replyStatus) {
            ReplyStatus.REPLY_POST -> tempCommentData.posts?.add(bean)

            ReplyStatus.REPLY_COMMENT -> {
                commentBean = replyStatus.commentBean
                // With no target comment, nothing is stored in replyStatus and the list is not
                // refreshed.
                if (commentBean == null) return
                // A null or empty reply list is replaced by a fresh list before the temporary
                // reply is added.
                if (commentBean.posts?.isEmpty() != false) {
                    commentBean.posts = ArrayList<PostCommentBean?>()
                }
                // Counts the pending reply in the total. For example "4" becomes "5", and a value
                // parseInt cannot read counts as 0, giving "1".
                commentBean.totalReplies =
                    (StringUtil.parseInt(commentBean.totalReplies, 0) + 1).toString()
                commentBean.posts?.add(bean)
                tempCommentData.posts?.add(commentBean)
            }

            // Unlike a direct comment reply, totalReplies is not changed here. The new reply is
            // addressed to the author of replyStatus.subCommentBean.
            ReplyStatus.REPLY_SUB_COMMENT -> {
                subCommentBean = replyStatus.commentBean
                if (subCommentBean == null) return
                if (subCommentBean.posts?.isEmpty() != false) {
                    subCommentBean.posts = ArrayList<PostCommentBean?>()
                }
                val parentSubBean = replyStatus.subCommentBean
                bean.setReply2User(parentSubBean?.getCreateUser())
                subCommentBean.posts?.add(bean)
                tempCommentData.posts?.add(subCommentBean)
            }
        }
        // Kept on replyStatus along with the refresh, so the temporary entry can be found again
        // later.
        replyStatus.tempCommentData = (tempCommentData)
        refreshComment(tempCommentData)
    }

    private fun getPostGameBean(data: List<BaseNode>): PostGameCardBean? {
        // Returns the first game card in list order, or null if there is none.
        for (item in data) {
            if (item is PostGameCardBean) {
                return item as PostGameCardBean?
            }
        }
        return null
    }

    private fun getCommentById(commentId: String, commentList: List<PostCommentBean>): PostCommentBean? {
        for (bean in commentList) {
            if (bean.postId == commentId) {
                return bean
            }
        }
        return null
    }

    // Appends the first uploaded picture to the text as an img tag
    private fun getPostHtmlString(text: String): String {
        return if (picFileBeans.isNullOrEmpty()) text
        else "$text<img src='${picFileBeans[0].serverUrl}'>"
    }

    private fun barCommentClick(isPopupKeyboard: Boolean) {
        viewModel.reportClick(CommReportBean.PostClick.COMMENT_COUNT)
        val headBean: PostHeadBean? = this.headBean
        val headPosition: Int
        if (headBean == null) return
        // Stops when nothing is visible. headCount is used as the list position of the first
        // comment.
        val indices: IntArray? = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        if (indices == null) return
        headPosition = headBean.headCount
        // When opened to jump to comments, the list always scrolls, whatever is visible.
        if (isJumpComment) {
            moveToPosition(headPosition)
            return
        }
        val lastVisibleItemPosition: Int = indices[indices.size - 1]
        val hwRecyclerView = recyclerView
        val isHasNext: Boolean = hwRecyclerView?.canScrollVertically(1) == true
        // Scrolls only if the comment position is not yet on screen, lies below the last visible
        // item, and the list can still scroll down. Otherwise the keyboard panel may open.
        if (!indices.toList().contains(headPosition) &&
            lastVisibleItemPosition <= headPosition &&
            isHasNext
        ) {
            moveToPosition(headPosition)
            return
        }
        if (isPopupKeyboard) {
            contentBinding?.clickPanelText?.performClick()
        }
    }

    private fun deleteSubCommentShowDialog(
        comment: PostCommentBean,
        position: Int,
        view: View
    ) {
        DialogCustomFragment.Builder()
            .setRedPositiveBtn(true)
            .setContent(R.string.comment_delete_dialog_tip)
            .setNegativeBtnName(
                LanguageHelper.toUpperCase(AppContext.appContext.getString(R.string.zy_cancel))
            )
            .setPositiveBtnName(
                LanguageHelper.toUpperCase(AppContext.appContext.getString(R.string.Delete))
            )
            .setRedPositiveBtn(true)
            .isCancelable(true)
            .setOnClickPositiveListener(object : DialogBtnClick {
                override fun onClick(dialog: DialogCustomFragment) {
                    // The dialog closes before the network check, so with no network only the
                    // toast remains.
                    dialog.dismiss()
                    if (!this@PostDetailActivity.checkNetWorkAvailableShowToast()) {
                        return
                    }

                    // The button and the comment's flag are disabled before the request is sent.
                    view.isEnabled = false
                    comment.deleteBtnEnabled = false
                    val userId: String? = comment.postId
                    // The comment's postId is what deleteComment receives, together with its list
                    // position.
                    viewModel.deleteComment(userId, position)
                }
            })
            .build()
            ?.showInActivity(this)
    }

    private fun downThreeSecondHide() {
        val countDown: CountDownTimer =
            object : CountDownTimer(mDownTime + mOneSecond, mOneSecond) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    if (floatCardVisible) {
                        val layoutFloat = binding.guideDialog.layoutFloat
                        onFloatCardHide(layoutFloat)
                        floatCardVisible = false
                    }
                }
            }
        // start() returns the same timer, so the running instance is kept in mCountDownTimer.
        mCountDownTimer = countDown.start()
    }

    private fun dynamicPostSharedElement(
        names: MutableList<String>,
        sharedElements: MutableMap<String, View>,
        imagePosition: Int,
        sharedName: String
    ) {
        val adapter: PostDetailAdapter? = this.mAdapter
        val data: MutableList<BaseNode>? = adapter?.data
        var bannerPosition: Int? = null
        bannerPosition =
            if (adapter == null || data == null) {
                null
            } else {
                val indexOfFirst: Int = data.indexOfFirst { it is PostDetailBannerBean }
                indexOfFirst
            }
        // indexOfFirst gives -1 when the list has no banner. Clearing both collections leaves the
        // transition with no shared element.
        if (bannerPosition == null || bannerPosition == -1) {
            names.clear()
            sharedElements.clear()
            return
        }
        // findViewByPosition returns null for items not laid out, so an off-screen banner or image
        // also ends in the cleared case.
        val childLayout: View? = recyclerView
            ?.layoutManager
            ?.findViewByPosition(bannerPosition)
        val bannerRecyclerView: RecyclerView? = childLayout
            ?.findViewById(R.id.recycler_view_banner)
        val firstItem: View? = bannerRecyclerView
            ?.layoutManager
            ?.findViewByPosition(imagePosition)
        val firstBannerView: View? = firstItem
            ?.findViewById(R.id.iv_banner_img)
        if (firstBannerView == null) {
            names.clear()
            sharedElements.clear()
            return
        }
        // On success the map holds exactly one entry, sharedName pointing to the banner image.
        names.clear()
        names.add(sharedName)
        sharedElements.clear()
        sharedElements[sharedName] = firstBannerView
    }

    private fun extReportParamHashMap(eventId: String?) {
        // Both the browse task and the uri must be non-empty, or the extra report parameters are
        // dropped.
        if (TextUtils.isEmpty(mBrowseTask) || TextUtils.isEmpty(mUri?.toString())) {
            clearExtReportParamMap()
            return
        }
        if (mExtActivityReportParamMap == null) {
            mExtActivityReportParamMap = ConcurrentHashMap()
        }
        // Cleared before refilling so keys from an earlier event are not reported again.
        mExtActivityReportParamMap?.clear()
        activityBrowseExtReportParamMap(
            mBrowseTask,
            mUri?.toString(),
            mSafeUdId,
            mExtActivityReportParamMap,
            eventId
        )
    }

    @AopKeep
    @NeedLogin
    private fun focusCircle(clickView: View) {
        // Nothing happens without a loaded forum. Both dialog callbacks request the opposite of
        // the current follow state.
        headBean?.forum?.let {
            showCircleFollowDialog(
                it,
                { _: Boolean -> viewModel.circleFollowForum(!it.isFollowing, clickView) },
                { viewModel.circleFollowForum(!it.isFollowing, clickView) }
            )
        }
    }
}
