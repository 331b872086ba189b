package com.hihonor.bu_community.forum.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.entity.node.BaseNode
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.PostDetailTask

import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * 帖子详情
 */
@NBSInstrumented
class PostDetailActivity : BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {
    companion object {
        const val TAG = "PostDetailActivity"

        @JvmStatic
        fun startForResult(
            target: Any?,
            requestCode: Int,
            from: Context?,
            postId: String?,
            itemPosition: Int,
            previousPageCode: String?,
            previousAssCode: String?,
            previousAssId: String?,
            intentExtraQequestCode: Int,
            isJumpComment: Boolean = false,
            postBean: PostBean? = null,
        ) {
            // A null target returns silently; a target that is neither an Activity nor a Fragment
            // gets an intent built but nothing started.
            if (target == null) {
                return
            }
            try {
                val intent = Intent(from, PostDetailActivity::class.java)
                val bundle = Bundle().apply {
                    putString("key_post_id", postId)
                    putInt("itemPosition", itemPosition)
                    // This separate code travels inside the extras, while requestCode is only used
                    // for the result callback.
                    putInt("requestCode", intentExtraQequestCode)
                    putString("key_previous_page_code", previousPageCode)
                    putString("key_previous_ass_code", previousAssCode)
                    putString("key_previous_ass_id", previousAssId)
                    putBoolean("is_jump_comment", isJumpComment)
                    putSerializable("key_post_bean", postBean)
                }
                intent.putExtras(bundle)

                // The result is delivered to whichever of the Activity or Fragment launched it.
                if (target is Activity) {
                    target.startActivityForResult(intent, requestCode)
                } else if (target is Fragment) {
                    target.startActivityForResult(intent, requestCode)
                }
            } catch (e: Exception) {
                // Any failure while building or starting the intent is only logged, never rethrown
                // to the caller.
                GCLog.e(TAG, "startForResult catch exception")
            }
        }

        @JvmStatic
        fun startPage(
            from: Context?,
            postId: String?,
            commentId: String,
            isMainCommentId: Boolean,
            previousPageCode: String,
            previousAssCode: String,
            previousAssId: String,
            isHideGameCard: Boolean?,
            postBean: PostBean? = null,
            uriStr: String? = null,
        ) {
            from ?: return
            try {
                val toTargetPostDetailPage = Intent(from, PostDetailActivity::class.java)
                val b = Bundle().apply {
                    putString("key_post_id", postId)
                    putString("key_comment_id", commentId)
                    putBoolean("key_is_main_comment_id", isMainCommentId)
                    putString("key_previous_page_code", previousPageCode)
                    putString("key_previous_ass_code", previousAssCode)
                    putString("key_previous_ass_id", previousAssId)
                    putSerializable("key_post_bean", postBean)
                    // The key is added only when a value is given, so a null leaves the receiving
                    // side with its own default.
                    isHideGameCard?.let { putBoolean("is_hide_game_card", it) }
                }

                toTargetPostDetailPage.putExtra("deep_link_uri", uriStr)
                toTargetPostDetailPage.putExtras(b)
                from.startActivity(toTargetPostDetailPage)
            } catch (throwable: Throwable) {
                GCLog.e(TAG, "startPage catch exception")
            }
        }

        @JvmStatic
        fun startPage(
            from: Context?,
            postId: String?,
            previousPageCode: String,
            previousAssCode: String,
            previousAssId: String,
            isHideGameCard: Boolean?,
            postBean: PostBean? = null,
            uriStr: String? = null
        ) {
            // Delegates with an empty comment id and isMainCommentId set to true, so this overload
            // opens the post without targeting a specific comment.
            startPage(
                from = from,
                postId = postId,
                commentId = "",
                isMainCommentId = true,
                previousPageCode = previousPageCode,
                previousAssCode = previousAssCode,
                previousAssId = previousAssId,
                isHideGameCard = isHideGameCard,
                postBean = postBean,
                uriStr = uriStr
            )
        }
    }

    private var picFileBeans = ArrayList<PicFileBean>()

    private var contentBinding: PostDetailBottomLayoutBinding? = null
    private var headBean: PostHeadBean? = null

    /**
     * 是否跳转到评论区
     */
    private var isJumpComment: Boolean = false
    private var isHideGameCard = false

    override fun uploadResult(picFileBean: PicFileBean, postedCount: Int, total: Int) {
        // Index 0 keeps the newest upload first in the list.
        picFileBeans.add(0, picFileBean)

        val httpPattern: Pattern = Pattern.compile("^http(s)?://.*$")
        // A local compressed file is preferred; the server URL is loaded only when it is http or
        // https. If neither applies, no image is loaded but the UI updates below still run.
        if (!picFileBean.compressPath.isNullOrEmpty()) {
            GlideHelper.loadImage(
                this@PostDetailActivity,
                contentBinding?.imgShow,
                File(picFileBean.compressPath),
                8,
                R.drawable.shape_icon_stroke_small
            )
        } else if (httpPattern.matcher(picFileBean.serverUrl).matches()) {
            GlideHelper.loadImage(
                this@PostDetailActivity,
                contentBinding?.imgShow,
                picFileBean.serverUrl,
                8,
                R.drawable.shape_icon_stroke_small
            )
        }

        updateSelectImgViewClickable()
        updatePictureVisible()
        updateSendBtnAlpha()

        // Posted with a 500 ms delay on the input view; nothing is posted when contentBinding is
        // null.
        contentBinding?.inputEdit?.postDelayed(PostDetailTask(this, 5), 500)
    }

    @AopKeep
    @NeedLogin
    fun voteComment(
        comment: PostCommentBean,
        position: Int,
        view: View
    ) {
        // Checked before disabling the button, so a tap without network leaves it enabled.
        if (!checkNetWorkAvailableShowToast()) {
            return
        }

        // 点赞和取消点赞请求发送过程中点赞按钮不可点
        view.isEnabled = false
        comment.isVoteBtnEnabled = false
        // 更新点赞 UI
        setVote(comment, position)
        getViewModel().voteComment(comment.isVote, comment, position)
    }

    @AopKeep
    @NeedLogin
    fun votePost() {
        // Minor accounts get a toast and no vote request is sent.
        if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
            return
        }
        headBean?.let {
            // The inverted vote state is sent as the requested new state; nothing happens while
            // headBean is still null.
            getViewModel().votePost(!it.topicDetail.isVote_2, it.topicDetail.postTotalVotes, contentBinding?.likeImage)
        }
    }

    enum class SwitchPanelStatus {
        STATUS_DEFAULT,
        STATUS_INPUT_KEYBOARD
    }

    enum class ReplyStatus {
        REPLY_POST,  // 回复帖子
        REPLY_COMMENT,  // 回复评论
        REPLY_SUB_COMMENT,  // 回复二级评论
        ;

        /**
         * Enum constants are single shared instances, so these fields hold state across every use
         * of each constant until overwritten.
         */
        var commentBean: PostCommentBean? = null  // 被回复评论
        var subCommentBean: PostCommentBean? = null  // 被回复二级评论
        var tempCommentData: CommentDetailResp? = null  // 同步二级评论结果接口临时缓存
        /**
         * -1 means no position has been recorded.
         */
        var absoluteParentIndex: Int = -1  // 被回复评论在adapter中的真实位置信息
        var absoluteSubIndex: Int = -1  // 被回复二级评论在第一条二级评论中的真实位置信息
    }
}
