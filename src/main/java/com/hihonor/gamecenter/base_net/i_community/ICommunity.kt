/*
 * Defines the coroutine-based contract that community screens use to reach the server: topics and
 * posts, comments and votes, forums and follows, notifications, private letters, reports and game
 * circles. Every method is a suspend function, so callers must invoke it from a coroutine or
 * another suspend function. Every method also returns a nullable result, which callers need to
 * check before reading any field. Most calls take one request object and return one response type.
 * The game circle group near the end more often takes plain string arguments. It also wraps its
 * payloads in CommonDataResponse, CommunityCircleDataResponse or BaseResponseInfo. No shared state
 * or required call order is declared here.
 */
package com.hihonor.gamecenter.base_net.i_community

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.request.CircleIconShowReq
import com.hihonor.gamecenter.base_net.request.CommunityBaseReq
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.request.DeleteLetterReq
import com.hihonor.gamecenter.base_net.request.FollowForumReq
import com.hihonor.gamecenter.base_net.request.LetterReadStatusReq
import com.hihonor.gamecenter.base_net.request.PrivateLetterReq
import com.hihonor.gamecenter.base_net.request.PrivateLetterUsersReq
import com.hihonor.gamecenter.base_net.request.ReportReq
import com.hihonor.gamecenter.base_net.request.RequestAddCircleReq
import com.hihonor.gamecenter.base_net.request.RequestCreatePostReq
import com.hihonor.gamecenter.base_net.request.RequestForumPostReq
import com.hihonor.gamecenter.base_net.request.RequestModifyCircleReq
import com.hihonor.gamecenter.base_net.request.RequestNewCommentReq
import com.hihonor.gamecenter.base_net.request.RequestNotificationsModifyReq
import com.hihonor.gamecenter.base_net.request.RequestQueryUserReq
import com.hihonor.gamecenter.base_net.request.RequestSearchReq
import com.hihonor.gamecenter.base_net.request.RequestSubPostReq
import com.hihonor.gamecenter.base_net.request.RequestUserNotificationsReq
import com.hihonor.gamecenter.base_net.request.SearchForumReq
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.request.SendTopicReq
import com.hihonor.gamecenter.base_net.request.UnreadMsgReq
import com.hihonor.gamecenter.base_net.request.UserInfoReq
import com.hihonor.gamecenter.base_net.request.VoteCommentReq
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

/**
 * Request types are reused across many methods, so a field change in one class affects several
 * calls at once. SendPostReq feeds getBanner, getForumDetail, getForumSubList, getHotForums and
 * getForums. RequestSubPostReq feeds getTopicDetail, getCommentDetail, getSubCommentDetail and
 * deletePost. VoteCommentReq serves both voteTopic and deleteComment. Some pairs share both input
 * and output types: getForumSubList and getForums both return AllForumResp, and getUserTopicList
 * and getUserTopic2List both return UserPostListResp. Because of this, the compiler cannot catch a
 * call to the wrong member of such a pair.
 */
interface ICommunity {
    /**
     * CommunityTopicReq is the input here and also for getTopicByUserIdList, getHomePost,
     * getUserTopicList, getUserTopic2List, follow, getFollowers, getFollowings and
     * getFollowedForums. Each of these calls therefore works from one shared request shape, and
     * this method and getTopicByUserIdList also share StrategyMessageTopicListResp as output.
     * Where a parameter is typed String?, as loginUserId in queryReport and both forumId and
     * loginUserId in getGameCircleDetail, callers may pass null. Every other string parameter,
     * such as forumId in deleteGameCircle or optType in followGameCircle, must be non-null at the
     * call site.
     */
    suspend fun getTopicByTagList(req: CommunityTopicReq): StrategyMessageTopicListResp?
    suspend fun getTopicByUserIdList(req: CommunityTopicReq): StrategyMessageTopicListResp?
    suspend fun getBanner(req: SendPostReq): BannerResp?
    suspend fun getHotPost(): HotPostResp?
    suspend fun getHotWords(): HotWordsListResp?
    suspend fun getHomePost(req: CommunityTopicReq): HomePostResp?
    suspend fun getForumDetail(req: SendPostReq): ForumDetailResp?
    suspend fun getForumSubList(req: SendPostReq): AllForumResp?
    suspend fun getPost(req: RequestForumPostReq): PostListResp?
    suspend fun getTopicDetail(req: RequestSubPostReq): PostDetailResp?
    suspend fun getCommentDetail(req: RequestSubPostReq): CommentDetailResp?
    suspend fun getResources(forumId: String, showType: Int): ResourcePositionResp?
    suspend fun createPost(req: SendTopicReq): SendPostResp?
    suspend fun createComment(req: RequestCreatePostReq): SendCommentResp?
    suspend fun voteTopic(req: VoteCommentReq): VoteResp?
    suspend fun getSubCommentDetail(req: RequestSubPostReq): SubCommentResp?
    suspend fun getVodSign(): VocSignResp?
    suspend fun getUserInfo(req: UserInfoReq): CommunityUserInfoResp?
    suspend fun getUserTopicList(req: CommunityTopicReq): UserPostListResp?
    suspend fun getHotForums(req: SendPostReq): HotForumResp?
    suspend fun getForums(req: SendPostReq): AllForumResp?
    suspend fun getUserTopic2List(req: CommunityTopicReq): UserPostListResp?
    suspend fun searchPost(req: RequestSearchReq): SearchResp?
    suspend fun searchForumsDetail(req: SearchForumReq): SearchForumDetailResp?
    suspend fun deleteComment(req: VoteCommentReq): CommunityBaseResp?
    suspend fun deletePost(req: RequestSubPostReq): CommunityBaseResp?
    suspend fun follow(req: CommunityTopicReq): FollowUserResp?
    suspend fun getFollowers(req: CommunityTopicReq): FanListResp?
    suspend fun getFollowings(req: CommunityTopicReq): FollowingListResp?
    suspend fun getFollowedForums(req: CommunityTopicReq): ForumListResp?
    suspend fun followForum(req: FollowForumReq): CommunityBaseResp?
    suspend fun getUserCommentList(req: RequestNewCommentReq): UserCommentListResp?
    suspend fun modifyNotification(req: RequestNotificationsModifyReq): CommunityBaseResp?
    suspend fun getNotifications(req: RequestUserNotificationsReq): UserNotificationsResp?
    suspend fun getInteractionUsers(req: RequestQueryUserReq): QueryUserResp?
    suspend fun getUnreadCount(req: UnreadMsgReq): UnreadCountResp?
    suspend fun getPrivateLetter(req: PrivateLetterReq): PrivateLetterResp?
    suspend fun deleteLetter(req: DeleteLetterReq): CommunityBaseResp?
    suspend fun getPrivateLetterUsers(req: PrivateLetterUsersReq): PrivateLetterUsersResp?
    suspend fun setLetterReadStatus(req: LetterReadStatusReq): CommunityBaseResp?
    suspend fun queryReport(loginUserId: String?): ReportReasonListResp?
    suspend fun submitReport(reportReq: ReportReq): CommunityBaseResp?

    suspend fun getGameCircleList(circleIconShowReq: CircleIconShowReq): CommonDataResponse<CommunityCircleListResp>?
    suspend fun getGameCircleListMore(req: CommunityBaseReq): CommonDataResponse<CommunityCircleListMoreResp>?
    suspend fun getGameCircleDetail(forumId: String?, loginUserId: String?): CommonDataResponse<GameCircleDetailResp>?
    suspend fun deleteGameCircle(forumId: String): CommonDataResponse<String>?
    suspend fun modifyGameCircleList(req: RequestModifyCircleReq): CommunityCircleDataResponse?
    suspend fun addGameCircle(req: RequestAddCircleReq): CommunityCircleDataResponse?
    suspend fun getStrategyGuideDetail(forumId: String): CommonDataResponse<StrategyGuideDetailResp>?
    suspend fun getGameCircleGiftCount(forumId: String): CommonDataResponse<String>?
    suspend fun followGameCircle(forumId: String, forumName: String, optType: String): CommonDataResponse<String>?

    suspend fun updateGameCircleDetailDotGone(forumId: String, id: String): BaseResponseInfo?

}
