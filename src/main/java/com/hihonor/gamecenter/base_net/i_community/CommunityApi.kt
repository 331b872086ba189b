/*
 * Declares the Retrofit service for the game community backend: forum boards, posts, comments,
 * users and follows, notifications, private letters, search, reports, game circles and strategy
 * guides. Every method is a suspending POST whose only argument is a nullable String sent as the
 * request body, so callers build the payload themselves and must call from a coroutine. The
 * declared return type of each method is what the response body is converted into. Forum calls
 * mostly get their own response classes, while most game circle and strategy guide calls are
 * wrapped in CommonDataResponse. The methods share no state and need no call order.
 */
package com.hihonor.gamecenter.base_net.i_community

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.BannerResp
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse
import com.hihonor.gamecenter.base_net.response.CommunityCircleListMoreResp
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.base_net.response.FanListResp
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.base_net.response.FollowingListResp
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.ForumListResp
import com.hihonor.gamecenter.base_net.response.GameCircleDetailResp
import com.hihonor.gamecenter.base_net.response.HomePostResp
import com.hihonor.gamecenter.base_net.response.HotForumResp
import com.hihonor.gamecenter.base_net.response.HotPostResp
import com.hihonor.gamecenter.base_net.response.HotWordsListResp
import com.hihonor.gamecenter.base_net.response.PostDetailResp
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_net.response.PrivateLetterResp
import com.hihonor.gamecenter.base_net.response.PrivateLetterUsersResp
import com.hihonor.gamecenter.base_net.response.QueryUserResp
import com.hihonor.gamecenter.base_net.response.ReportReasonListResp
import com.hihonor.gamecenter.base_net.response.ResourcePositionResp
import com.hihonor.gamecenter.base_net.response.SearchForumDetailResp
import com.hihonor.gamecenter.base_net.response.SearchResp
import com.hihonor.gamecenter.base_net.response.SendCommentResp
import com.hihonor.gamecenter.base_net.response.SendPostResp
import com.hihonor.gamecenter.base_net.response.StrategyGuideDetailResp
import com.hihonor.gamecenter.base_net.response.StrategyMessageTopicListResp
import com.hihonor.gamecenter.base_net.response.SubCommentResp
import com.hihonor.gamecenter.base_net.response.UnreadCountResp
import com.hihonor.gamecenter.base_net.response.UserCommentListResp
import com.hihonor.gamecenter.base_net.response.UserNotificationsResp
import com.hihonor.gamecenter.base_net.response.UserPostListResp
import com.hihonor.gamecenter.base_net.response.VocSignResp
import com.hihonor.gamecenter.base_net.response.VoteResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. Because these are suspend functions returning the
 * body type rather than a Response wrapper, a successful call hands back the converted object
 * directly, and the HTTP status code and headers are not visible to the caller.
 */
interface CommunityApi {

    /**
     *论坛首页的板块列表接口
     */
    @POST("/game/gamecommunity/v1/forum/category/forums")
    suspend fun getForums(@Body body: String?): AllForumResp

    /**
     *论坛找首页的置顶帖子列表接口
     */
    @POST("/game/gamecommunity/v1/forum/hottopics")
    suspend fun getHotPost(@Body body: String?): HotPostResp

    /**
     *论坛首页的最新数据列表接口
     */
    @POST("/game/gamecommunity/v1/v2/forum/topics")
    suspend fun getPost(@Body body: String?): PostListResp

    /**
     *论坛的首页信息流(包括帖子和banner)
     */
    @POST("/game/gamecommunity/v1/v2/forum/home/topics")
    suspend fun getHomePost(@Body body: String?): HomePostResp

    /**
     *论坛关注用户
     */
    @POST("/game/gamecommunity/v1/user/follow")
    suspend fun follow(@Body body: String?): FollowUserResp

    /**
     *论坛获取视频点播的sign
     */
    @POST("/game/gamecommunity/v1/forum/vod/getsign")
    suspend fun getVodSign(@Body body: String?): VocSignResp

    /**
     *论坛发布评论
     */
    @POST("/game/gamecommunity/v1/forum/topic/createpost")
    suspend fun createComment(@Body body: String?): SendCommentResp

    /**
     *论坛删除评论
     */
    @POST("/game/gamecommunity/v1/forum/topic/deletepost")
    suspend fun deleteComment(@Body body: String?): CommunityBaseResp

    /**
     *论坛发布帖子
     */
    @POST("/game/gamecommunity/v1/forum/topic/createtopic")
    suspend fun createPost(@Body body: String?): SendPostResp

    /**
     *论坛删除帖子
     */
    @POST("/game/gamecommunity/v1/forum/topic/deletetopic")
    suspend fun deletePost(@Body body: String?): CommunityBaseResp

    /**
     * 论坛查询帖子详情
     */
    @POST("/game/gamecommunity/v1/forum/topicdetail")
    suspend fun getTopicDetail(@Body body: String?): PostDetailResp

    /**
     *论坛查询主评论详情
     */
    @POST("/game/gamecommunity/v1/forum/postdetail")
    suspend fun getCommentDetail(@Body body: String?): CommentDetailResp

    /**
     *论坛查询子评论详情
     */
    @POST("/game/gamecommunity/v1/forum/subpostdetail")
    suspend fun getSubCommentDetail(@Body body: String?): SubCommentResp

    /**
     *论坛查询资源位
     */
    @POST("/game/gamecommunity/v1/forum/resource/position")
    suspend fun getResources(@Body body: String?): ResourcePositionResp

    /**
     *论坛查询用户帖子
     */
    @POST("/game/gamecommunity/v1/user/topiclist")
    suspend fun getUserTopicList(@Body body: String?): UserPostListResp

    /**
     *论坛查询用户评论
     */
    @POST("/game/gamecommunity/v1/user/postlist")
    suspend fun getUserCommentList(@Body body: String?): UserCommentListResp

    /**
     * 论坛查询用户关注论坛
     */
    @POST("/game/gamecommunity/v1/user/myforums")
    suspend fun getFollowedForums(@Body body: String?): ForumListResp

    /**
     * 论坛对板块的取消关注+关注操作
     */
    @POST("/game/gamecommunity/v1/user/followforum")
    suspend fun followForum(@Body body: String?): CommunityBaseResp

    /**
     * 论坛查看用户详情
     */
    @POST("/game/gamecommunity/v1/user/userinfo")
    suspend fun getUserInfo(@Body body: String?): CommunityUserInfoResp

    /**
     * Fetches forum banners on their own. getHomePost's feed also carries banners, so a screen
     * that uses both calls gets banner data from two sources.
     */
    @POST("/game/gamecommunity/v1/forum/banners")
    suspend fun getBanner(@Body body: String?): BannerResp

    /**
     * Returns only the hot forums under the category path, as a HotForumResp. getForums, on the
     * same category prefix, returns the full board list as an AllForumResp.
     */
    @POST("/game/gamecommunity/v1/forum/category/hotforums")
    suspend fun getHotForums(@Body body: String?): HotForumResp

    /**
     * Loads the detail of one forum. Which forum is chosen rests entirely on the fields in the
     * body string.
     */
    @POST("/game/gamecommunity/v1/forum/category/forumsdetail")
    suspend fun getForumDetail(@Body body: String?): ForumDetailResp

    /**
     * Searches forum boards under search/forums. Post search goes through searchPost on the v2
     * topics path and returns a different response type.
     */
    @POST("/game/gamecommunity/v1/forum/search/forums")
    suspend fun searchForumsDetail(@Body body: String?): SearchForumDetailResp

    /**
     * Submits a vote on a topic. The result comes back as a VoteResp rather than the
     * CommunityBaseResp used by most other write calls here.
     */
    @POST("/game/gamecommunity/v1/forum/topic/vote")
    suspend fun voteTopic(@Body body: String?): VoteResp

    /**
     * Lists topics filtered by tag. It shares StrategyMessageTopicListResp with
     * getTopicByUserIdList, so both lists can be parsed and shown by the same code.
     */
    @POST("/game/gamecommunity/v1/forum/topic/listByTag")
    suspend fun getTopicByTagList(@Body body: String?): StrategyMessageTopicListResp

    /**
     * Uses the plain topic/list path. The request itself carries no user filter, so any filtering
     * depends on what the caller puts into the body.
     */
    @POST("/game/gamecommunity/v1/forum/topic/list")
    suspend fun getTopicByUserIdList(@Body body: String?): StrategyMessageTopicListResp

    /**
     * 社区查询当前用户收到的赞和@信息
     */
    @POST("/game/gamecommunity/v1/user/notifcations")
    suspend fun getNotifications(@Body body: String?): UserNotificationsResp

    /**
     * 修改用户通知已读状态
     */
    @POST("/game/gamecommunity/v1/user/notifcations/modify")
    suspend fun modifyNotification(@Body body: String?): CommunityBaseResp

    /**
     * 查询未读消息数量
     */
    @POST("/game/gamecommunity/v1/user/unreadmsgcount")
    suspend fun getUnreadCount(@Body body: String?): UnreadCountResp

    /**
     * 查询私信列表
     */
    @POST("/game/gamecommunity/v1/user/letters")
    suspend fun getPrivateLetter(@Body body: String?): PrivateLetterResp

    /**
     * 删除私信
     */
    @POST("/game/gamecommunity/v1/user/letter/delete")
    suspend fun deleteLetter(@Body body: String?): CommunityBaseResp

    /**
     * 查询私信用户列表
     */
    @POST("/game/gamecommunity/v1/user/letterusers")
    suspend fun getPrivateLetterUsers(@Body body: String?): PrivateLetterUsersResp

    /**
     * 论坛查询关注的人
     */
    @POST("/game/gamecommunity/v1/user/followings")
    suspend fun getFollowings(@Body body: String?): FollowingListResp

    /**
     * 论坛查询关注的人，包含自己
     */
    @POST("/game/gamecommunity/v1/user/getInteractionUsers")
    suspend fun getInteractionUsers(@Body body: String?): QueryUserResp

    /**
     * 论坛查询粉丝列表
     */
    @POST("/game/gamecommunity/v1/user/followers")
    suspend fun getFollowers(@Body body: String?): FanListResp

    /**
     * 论坛获取用户关注的他人发的帖子
     */
    @POST("/game/gamecommunity/v1/forum/follow-user/topics")
    suspend fun getUserTopic2List(@Body body: String?): UserPostListResp

    /**
     * 论坛搜索贴子
     */
    @POST("/game/gamecommunity/v1/v2/forum/search/topics")
    suspend fun searchPost(@Body body: String?): SearchResp

    /**
     * 论坛搜索热词列表
     */
    @POST("/game/gamecommunity/v1/forum/search/hotwords")
    suspend fun getHotWords(@Body body: String?): HotWordsListResp

    /**
     * 论坛获取板块二级分类列表
     */
    @POST("/game/gamecommunity/v1/forum/subforums")
    suspend fun getForumSubList(@Body body: String?): AllForumResp

    /**
     * 论坛获取举报原因列表
     */
    @POST("/game/gamecommunity/v1/user/report/report-reason")
    suspend fun queryReport(@Body body: String?): ReportReasonListResp

    /**
     * 论坛举报帖子/评论
     */
    @POST("/game/gamecommunity/v1/user/report/createreport")
    suspend fun submitReport(@Body body: String?): CommunityBaseResp
    /**
     * Pages further into the game circle list. The gamecircle paths carry no v1 segment, unlike
     * the forum and user endpoints above.
     */
    @POST("/game/gamecommunity/gamecircle/list/more")
    suspend fun getGameCircleListMore(@Body body: String?): CommonDataResponse<CommunityCircleListMoreResp>

    /**
     * Fetches the game circle list from the v2 path. The CommunityCircleListResp payload is nested
     * inside CommonDataResponse, so callers unwrap it before use.
     */
    @POST("/game/gamecommunity/gamecircle/v2/list")
    suspend fun getGameCircleList(@Body body: String?): CommonDataResponse<CommunityCircleListResp>

    /**
     * Deletes a game circle. The wrapped payload is a plain String, so any structured result has
     * to be read from that text by the caller.
     */
    @POST("/game/gamecommunity/gamecircle/delete")
    suspend fun deleteGameCircle(@Body body: String?): CommonDataResponse<String>

    /**
     * Asks how many gifts remain for a game circle. The count arrives as a String inside
     * CommonDataResponse and must be parsed before any numeric use.
     */
    @POST("/game/gamecommunity/gamecircle/giftRemain")
    suspend fun getGameCircleGiftCount(@Body body: String?): CommonDataResponse<String>

    /**
     * Loads one game circle's detail as a GameCircleDetailResp, wrapped in CommonDataResponse like
     * the list calls.
     */
    @POST("/game/gamecommunity/gamecircle/detail")
    suspend fun getGameCircleDetail(@Body body: String?): CommonDataResponse<GameCircleDetailResp>

    /**
     * Modifies the game circle list. It returns CommunityCircleDataResponse directly instead of
     * the CommonDataResponse envelope, so its result is read differently from the neighbouring
     * gamecircle calls.
     */
    @POST("/game/gamecommunity/gamecircle/modify")
    suspend fun modifyGameCircleList(@Body body: String?): CommunityCircleDataResponse

    /**
     * Adds a game circle. It shares the unwrapped CommunityCircleDataResponse type with
     * modifyGameCircleList.
     */
    @POST("/game/gamecommunity/gamecircle/add")
    suspend fun addGameCircle(@Body body: String?): CommunityCircleDataResponse

    /**
     * Follows a game circle. Like delete and giftRemain, its wrapped payload is only a String.
     */
    @POST("/game/gamecommunity/gamecircle/follow")
    suspend fun followGameCircle(@Body body: String?): CommonDataResponse<String>

    /**
     * Clears the dot marker on a game circle detail. It returns the bare BaseResponseInfo, so only
     * the base status fields are available to the caller.
     */
    @POST("/game/gamecommunity/gamecircle/dotGone")
    suspend fun updateGameCircleDetailDotGone(@Body body: String?): BaseResponseInfo

    /**
     * Fetches strategy guide detail from the gameStrategyGuide path, outside the forum, user and
     * gamecircle groups, wrapped as CommonDataResponse<StrategyGuideDetailResp>.
     */
    @POST("/game/gamecommunity/gameStrategyGuide/detail")
    suspend fun getStrategyGuideDetail(@Body body: String?): CommonDataResponse<StrategyGuideDetailResp>
}
