/*
 * Loads posts for the For You page from followed users and followed forums. Both go through
 * getFollowPost and differ only by query type. As pages arrive, deDuplication filters out posts
 * whose topicId was already returned; the ids are kept in topicIds until clearAllTopicIds runs.
 * Callers use the two end flags to track when each feed runs out. redDotMessageModify marks the
 * new-post notices as read.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.request.RequestNotificationsModifyReq
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.UserPostListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 关注页（For You）：关注的人和关注版块的帖子，按帖子ID去重
 */
class CommunityForYouRepository : BaseRepository() {

    /**
     * Neither flag is read or written in this class. Callers set them when a feed has no more
     * pages.
     */
    var isUserTopicEnd = false
    var isForumTopicEnd = false

    /**
     * 已展示过的帖子ID
     */
    private val topicIds = HashSet<String>()

    /**
     * Query type 1, shown below in the companion object.
     */
    suspend fun getFollowUsersPost(): UserPostListResp = getFollowPost(QUERY_TYPE_USER)

    /**
     * Query type 2.
     */
    suspend fun getFollowForumsPost(): UserPostListResp = getFollowPost(QUERY_TYPE_FORUM)

    /**
     * This request type holds paging as integers, so loadPageIndex and loadPageSize are assigned
     * directly. The !! turns a null response into a NullPointerException.
     */
    private suspend fun getFollowPost(queryType: Int): UserPostListResp {
        return NetRequestFactory.create<ICommunity>().getUserTopic2List(CommunityTopicReq().apply {
            this.queryType = queryType
            this.pageIndex = loadPageIndex
            this.pageSize = loadPageSize
            CommunityUserInfoManager.instance.getUserId()?.let { this.loginUserId = it }
        })!!
    }

    /**
     * 去掉已展示过的帖子；本页帖子全部重复时返回null
     */
    fun deDuplication(posts: List<PostBean>): List<PostBean>? {
        // Posts with a null topicId are always kept. For the rest, HashSet.add returns false for
        // an id already seen, so a repeat is dropped, even within the same page. For example, with
        // {a} already seen, the page [a, b, b, null] yields [b, null].
        val result = posts.filter { it.topicId == null || topicIds.add(it.topicId!!) }
        // Null tells "every post on this page was already shown" apart from an empty page. With a
        // already seen, [a] returns null, while [] returns [].
        return if (result.isEmpty() && posts.isNotEmpty()) null else result
    }

    /**
     * Call this before reloading from the first page. Otherwise posts shown earlier would be
     * filtered out as duplicates.
     */
    fun clearAllTopicIds() {
        topicIds.clear()
    }

    /**
     * 关注的人和关注版块的新帖置为已读
     */
    suspend fun redDotMessageModify(): CommunityBaseResp {
        val req = RequestNotificationsModifyReq()
        CommunityUserInfoManager.instance.getUserId()?.let { req.loginUserId = it }
        // A fixed message type and operation type are sent with each call.
        req.privmsgsType = mutableListOf("7")
        req.operationType = "1"
        return NetRequestFactory.create<ICommunity>().modifyNotification(req)!!
    }

    companion object {
        private const val QUERY_TYPE_USER = 1
        private const val QUERY_TYPE_FORUM = 2
    }
}
