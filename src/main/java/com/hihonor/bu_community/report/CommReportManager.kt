/*
 * Builds exposure payloads for community post and comment lists and passes them to a report call.
 * A caller takes a CommReportBean from getUserInfoPostCommentReportBean or elsewhere. It then
 * passes the visible positions, the backing data list, that bean and a mutable list of
 * already-reported ids to one of the exposure methods. Each of these turns unreported visible
 * items into a JSON array string in bean.exposure and appends their ids to the caller's list, so
 * later scrolls skip them. It calls report only when the array has entries; report has an empty
 * body and relies on its GCVarReportPoint annotation.
 */
package com.hihonor.bu_community.report

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.MyCommentBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportEntity
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper

object CommReportManager {

    const val TAG = "CommReportManager"

    private const val POST_ID = "post_id"
    private const val COMMENT_ID = "comment_id"

    private const val ITEM_POS = "item_pos"

    /**
     * 获取用户发帖评论的基础上报数据
     */
    
    fun getUserInfoPostCommentReportBean(userId: String,tabPos:Int?): CommReportBean {
        val bean = CommReportBean("")
        bean.first_page_code = ReportPageCode.AuthorPersonal.code
        bean.current_page_code = ReportPageCode.AuthorPersonal.code
        // The source fields are copied from ReportArgsHelper at the moment of the call, so the
        // bean reflects whatever page values were stored there last.
        bean.from_page_code = ReportArgsHelper.from_page_code
        bean.from_page_id = ReportArgsHelper.from_page_id
        bean.from_ass_id = ReportArgsHelper.from_ass_id
        // This ass_id stays on the bean unless reportPostCardExposure overwrites it with its own
        // value.
        bean.ass_id = "F75"
        bean.post_owner_id = userId
        bean.tab_pos = tabPos
        // Account type depends on whether userId matches the signed-in user, as decided by
        // CommunityUserInfoManager.isUserSelf.
        bean.account_type = if (CommunityUserInfoManager.isUserSelf(userId)) {
            CommReportBean.AccountType.PERSONAL_ACCOUNT.type
        } else {
            CommReportBean.AccountType.OTHER_ACCOUNT.type
        }
        GCLog.d(
            TAG,
            "CommReportManager ,from_page_code = ${bean.from_page_code} ,from_page_id = ${bean.from_page_id},from_ass_id = ${bean.from_ass_id}"
        )
        return bean
    }

    /**
     * 上报曝光数据（由 GCVarReportPoint 切面完成上报）
     */
    @GCVarReportPoint
    fun report(@ReportEntity data: CommReportBean){
    }

    /**
     * 上报个人主页帖子的评论曝光
     */
    fun reportPersonalPageCommentExposure(positions: IntArray?, dataList: List<MyCommentBean>, bean: CommReportBean, alreadyReportList: MutableList<String>) {
        // A null positions array or an empty list ends the call with no report and leaves
        // alreadyReportList untouched.
        if (positions == null || dataList.isEmpty()){
            return
        }
        //同一分组的评论合并为一个曝光对象，位置取该组第一条的分组位置
        val jsonArray = JsonArray()
        // This object is carried across iterations. Consecutive comments build into one group,
        // which is flushed when an item has no comment, at the last position, or after the loop. For example,
        // positions [3,4,5] where items 3 and 4 hold comments "a" and "b" with groupPosition 0,
        // and item 5 has none, give {"item_pos":"1","comment_id":"a,b"}.
        var postitionObj = JsonObject()
        positions.forEachIndexed { index, i ->
            val bean = dataList.getOrNull(i)
            bean?.let {
                //同一组的评论id以逗号拼接
                var isGroupFirstBean = false
                it.comment?.let { comment ->
                    if (!alreadyReportList.contains(comment.postId)) {
                        // Only the first comment of a group sets item_pos, and later comments
                        // leave it unchanged; groupPosition + 1 makes it 1-based, so group 0
                        // becomes "1".
                        if (!postitionObj.has(ITEM_POS)) {
                            postitionObj.addProperty(
                                ITEM_POS,
                                (bean.groupPosition + 1).toString()
                            )
                        }
                        if (!postitionObj.has(COMMENT_ID)) {
                            postitionObj.addProperty(COMMENT_ID, comment.postId)
                        }else{
                            val oldPostIds = postitionObj[COMMENT_ID].asString
                            val newPostIds = "$oldPostIds,${comment.postId}"
                            postitionObj.addProperty(COMMENT_ID,newPostIds)
                        }
                        // Marking the id stops a later scroll over the same comment from adding it
                        // again; a null postId is stored as "".
                        alreadyReportList.add(comment.postId ?: "")
                    }
                } ?: kotlin.run {
                    //没有评论时结束当前分组
                    isGroupFirstBean = true
                }
                if (index == positions.size -1 ||  isGroupFirstBean){
                    // Both keys must be present, so an empty object is never added when the group
                    // gathered nothing new.
                    if (postitionObj.has(ITEM_POS)&&postitionObj.has(COMMENT_ID)){
                        jsonArray.add(postitionObj)
                        postitionObj = JsonObject()
                    }
                }
            }
        }
        // This catches a group still open when the last position's item is missing from dataList,
        // because then the let block did not run to flush it.
        if (postitionObj.has(ITEM_POS) && postitionObj.has(COMMENT_ID)) {
            jsonArray.add(postitionObj)
        }
        GCLog.d(TAG,"CommReportManager, jsonArray = ${jsonArray}")
        if (jsonArray.size() <= 0){
            GCLog.i(TAG,"reportPersonalPageCommentExposure jsonArray empty,return")
            return
        }
        // The caller's bean is changed in place and keeps this exposure string after the call.
        bean.exposure = jsonArray.toString()
        CommReportManager.report(bean)
    }

    /**
     * 上报个人主页帖子曝光事件
     */
    fun reportPersonalPagePostExposure(positions: IntArray?, dataList: List<PostBean>, bean: CommReportBean, alreadyReportList: MutableList<String>) {
        if (positions == null || dataList.isEmpty()){
            return
        }
        val jsonArray = JsonArray()
        positions.forEach {
            // Unlike the comment method, each post becomes its own entry, with no grouping.
            val bean = dataList.getOrNull(it)
            bean?.let { post ->
                if (!alreadyReportList.contains(post.topicId ?: "")) {
                    val postitionObj = JsonObject()
                    // item_pos is the raw list index plus one, so position 0 is reported as "1".
                    postitionObj.addProperty(ITEM_POS, (it + 1).toString())
                    postitionObj.addProperty(POST_ID, post.topicId)
                    jsonArray.add(postitionObj)
                    alreadyReportList.add(post.topicId ?: "")
                }
            }
        }

        if (jsonArray.size() <= 0){
            GCLog.i(TAG,"reportPersonalPagePostExposure jsonArray empty,return")
            return
        }
        bean.exposure = jsonArray.toString()
        report(bean)
    }



    /**
     * 上报帖子卡片的曝光
     * isHasHeadView:列表是否带有头部，带有时位置减一
     */
    fun reportPostCardExposure(positions: IntArray?, data: List<PostBean>, bean: CommReportBean, alreadyReportList: MutableList<String>,isHasHeadView:Boolean = false) {
        if (positions == null || data.isEmpty()){
            return
        }
        val jsonArray = JsonArray()
        positions.forEach {
            // With a header, the adapter position is shifted down by one; for example, position 3
            // maps to data index 2 with item_pos "3". Position 0 becomes -1 and fails the range
            // check.
            val index = if (isHasHeadView) it -1 else it
            if (index >= 0 && data.size > index){
                val bean = data.getOrNull(index)
                bean?.let { post ->
                    if (!alreadyReportList.contains(post.topicId ?: "")) {
                        val postitionObj = JsonObject()
                        // is_video is 1 only when videoPath is neither null nor empty.
                        val isVideo =  !post.videoPath.isNullOrEmpty()
                        postitionObj.addProperty(ITEM_POS, (index + 1).toString())
                        postitionObj.addProperty(POST_ID, post.topicId)
                        postitionObj.addProperty(
                            "forum_id",
                            post.forumId
                        )
                        postitionObj.addProperty("is_video", if (isVideo) 1 else 0)
                        jsonArray.add(postitionObj)
                        alreadyReportList.add(post.topicId ?: "")
                    }
                }
            }
        }

        if (jsonArray.size() <= 0){
            GCLog.i(TAG,"reportPostCardExposure jsonArray empty,return")
            return
        }
        // ass_id is overwritten only when there is something to report, so an empty pass leaves
        // the bean unchanged.
        bean.ass_id = "F36"
        bean.exposure = jsonArray.toString()
        report(bean)
    }
}
