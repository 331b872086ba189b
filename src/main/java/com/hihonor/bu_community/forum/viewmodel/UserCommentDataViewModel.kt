/*
 * Flattens the user's comment history into RecyclerView rows and handles click and exposure
 * reports for those rows. Responses from getUserComment or handlerPreCallBack go through dealData,
 * which publishes the rows in userCommentList. onItemClick and reportPostCommentExposure read
 * those rows back. Both reports work on clones of commReportBean, so nothing is sent until a
 * caller sets that bean.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.forum.repository.UserCommentRepository
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.gamecenter.base_net.bean.MyCommentBean
import com.hihonor.gamecenter.base_net.bean.NewCommentBean
import com.hihonor.gamecenter.base_net.response.UserCommentListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

class UserCommentDataViewModel(application: Application) :
    BaseDataViewModel<UserCommentRepository>(application) {
    private val TAG = "UserCommentDataViewModel"
    val userCommentList = MutableLiveData<List<MyCommentBean>>()
    /**
     * userId and topicType are passed as-is to mRepository.getUserComment on every request, so set
     * them before calling getUserComment.
     */
    var userId = ""
    var topicType = "1"

    /**
     * 是否为个人主页页面
     */
    var isUserInfoActivity = false

    /**
     * 个人主页的帖子评论的曝光事件
     */
    var commReportBean: CommReportBean? = null

    //已上报曝光的评论
    val alreadyReportList = mutableListOf<String>()

    /**
     * Empties alreadyReportList, the same list instance that reportPostCommentExposure hands to
     * CommReportManager on every call.
     */
    fun clearReportPostCommentExposure() {
        alreadyReportList.clear()
    }

    /**
     * 处理评论列表的返回值
     */
    fun dealData(data: List<NewCommentBean>?) {
        // Each post with comments gives one row per comment (itemViewType 0), then one footer row
        // (itemViewType 1) with the post and its comment ids. Example: posts A (comments 5, 7), B
        // (none) and C (comment 9) give A-5, A-7 and A-footer "5,7" in group 0, then C-9 and
        // C-footer "9" in group 1. B gives nothing, and null or empty input publishes an empty
        // list.
        val commentList = mutableListOf<MyCommentBean>()
        if (!data.isNullOrEmpty()) {
            // 只对有评论的帖子计数
            var groupPosition = 0
            data.forEach {
                if (!it.myPosts.isNullOrEmpty()) {
                    var commentIDs = ""
                    for (commentPosition in it.myPosts!!.indices) {
                        val myCommentBean = it.myPosts!![commentPosition]
                        val bean = MyCommentBean().apply {
                            topicId = it.topicId ?: ""
                            comment = myCommentBean
                            this.commentPosition = commentPosition
                            commentSize = it.myPosts!!.size
                            itemViewType = 0
                            this.groupPosition = groupPosition
                        }
                        commentList.add(bean)
                        commentIDs += ("${myCommentBean.postId}" + ",")
                    }

                    // Every comment appends a comma, so this drops the trailing one, e.g. "5,7,"
                    // becomes "5,7".
                    if (commentIDs.contains(",")) {
                        commentIDs = commentIDs.substring(0, commentIDs.length - 1)
                    }

                    val lastBean = MyCommentBean().apply {
                        topicId = it.topicId ?: ""
                        postInfo = it
                        this.itemViewType = 1
                        this.groupPosition = groupPosition
                        this.commentIds = commentIDs
                    }
                    // 添加最后一个UI
                    commentList.add(lastBean)
                    // The counter only advances after a post that has comments, so group numbers
                    // run from 0 with no gaps for skipped posts.
                    groupPosition++
                }
            }
            userCommentList.value = commentList
        } else {
            userCommentList.value = commentList
        }
    }

    //获取发表的评论
    fun getUserComment(getListDataType: GetListDataType) {
        // When a pull or page refresh returns no posts, the page switches to EMPTY and the old
        // rows stay. For any other load type, an empty result still goes to dealData, which
        // replaces the rows with an empty list.
        requestData(
            { mRepository.getUserComment(userId, topicType)!! },
            getListDataType = getListDataType,
            dealData = {
                if (!it.userPostList.isNullOrEmpty() || !isPullOrPageRefresh(getListDataType)) {
                    dealData(it.userPostList)
                } else {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
            })
    }

    /**
     * Success with posts goes to dealData, success without posts shows EMPTY, and any failure
     * counts as a failed pull refresh.
     */
    fun handlerPreCallBack(resp: UserCommentListResp) {
        if (resp.isSuccess()) {
            if (resp.userPostList.isNullOrEmpty()) {
                pageStateLiveData.value = BaseViewModel.PageState.EMPTY
            } else {
                dealData(resp.userPostList)
            }
        } else {
            loadListDataFail(GetListDataType.PULL_REFRESH)
        }
    }


    /**
     * Only rows with itemType 0 or 1 react. On the personal page a post-card click is reported
     * first, then the detail page opens for the row's topicId.
     */
    fun onItemClick(context: Context?, data: MyCommentBean) {
        if (data.itemType == 0 || data.itemType == 1) {
            if (isUserInfoActivity) {
                val groupPosition = data.groupPosition
                val list: List<MyCommentBean>? = userCommentList.value
                list?.let { comments ->
                    val postCardClickReportBean = commReportBean?.clone()
                    postCardClickReportBean?.apply {
                        eventId = "8810257503"
                        click_type = CommReportBean.PostCardClick.POST_COMMENT.type
                        // item_pos is 1-based, so group 0 reports 1.
                        item_pos = groupPosition + 1
                        var tmpCommentIDs: String? = null
                        // Takes the comment ids from the first footer row of the same group and
                        // stops. If no footer matches, comment_id stays null.
                        run breaking@{
                            comments.forEach { bean ->
                                if (bean.groupPosition == groupPosition && bean.itemType == 1) {
                                    tmpCommentIDs = bean.commentIds
                                    return@breaking
                                }
                            }
                        }
                        comment_id = tmpCommentIDs
                        GCLog.d(
                            TAG,
                            "$TAG, groupPosition = $item_pos, commentIDs = $comment_id"
                        )
                        CommReportManager.report(postCardClickReportBean)
                    }
                }
            }

            //拿到item对应帖子详情，透传显示
            val pageCode: String
            // The page code and both association codes depend only on isUserInfoActivity.
            val curAssCode: String
            val preAsscode: String
            if (isUserInfoActivity) {
                pageCode = ReportPageCode.AuthorPersonal.code
                curAssCode = "F75"
                preAsscode = "F75"
            } else {
                pageCode = ReportPageCode.PersonalPost.code
                curAssCode = "F31"
                preAsscode = "F31"
            }
            PostDetailActivity.startPage(
                context, data.topicId, pageCode, preAsscode, curAssCode, false
            )
        }
    }

    /**
     * Returns early on null or empty data. When commReportBean is null, nothing is sent.
     */
    fun reportPostCommentExposure(recyclerView: RecyclerView, data: List<MyCommentBean>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        val visibleRange = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        GCLog.d(TAG, "reportPostCommentExposure ")
        val postCardReportBean = commReportBean?.clone()
        postCardReportBean?.apply {
            eventId = "8810257502"
            // CommReportManager gets the visible range, all rows and alreadyReportList, and
            // decides which rows to report.
            CommReportManager.reportPersonalPageCommentExposure(
                visibleRange, data, this, alreadyReportList
            )
        }
    }
}
