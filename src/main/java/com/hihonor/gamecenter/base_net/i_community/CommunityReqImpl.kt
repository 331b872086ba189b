/*
 * Implements the community request interface as one shared instance that forwards each call to a
 * lazily created CommunityApi service and returns its typed response. Every method follows one
 * path. It gets the shared service from the companion, turns its input (or a default
 * CommunityBaseReq) into either an object body or a key-value map, and awaits the suspend API
 * call. Any Throwable thrown inside that try block is turned into a response object rather than
 * passed on: either what netErrorHandle produces or a freshly constructed default of the declared
 * type. The service and the instance sit in companion fields shared by all callers and are built
 * on first use, so no setup call has to come first.
 */
package com.hihonor.gamecenter.base_net.i_community

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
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
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

/**
 * The private constructor leaves the companion's singleton property and getSingleton() as the only
 * ways to get an instance, and both hand back the same object once it has been created.
 */
class CommunityReqImpl private constructor() : BaseReqImpl(), ICommunity {

    /**
     * Sends a SendTopicReq as the body and yields SendPostResp; the comments below on its service
     * lookup and catch block apply equally to every !!-based method in this class.
     */
    override suspend fun createPost(req: SendTopicReq): SendPostResp {
        return try {
            // The !! turns a null service into a NullPointerException inside the try, so that case
            // goes through the same catch block as a failed call instead of escaping the method.
            val api = getCommunityApi()!!
            // The result of this suspend call is returned directly as the method's value; no
            // status or payload checking happens here, so callers must inspect the response
            // themselves.
            api.createPost(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            // A non-null unwrapped throwable goes to netErrorHandle along with a fresh
            // SendPostResp. If unwrapping yields null, or the handler itself yields null, the
            // elvis leaves the caller with that bare default instead.
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, SendPostResp()) }
                ?: SendPostResp()
        }
    }

    /**
     * Takes a RequestCreatePostReq, whose type differs from the SendTopicReq used by createPost,
     * and falls back to an empty SendCommentResp.
     */
    override suspend fun createComment(req: RequestCreatePostReq): SendCommentResp {
        return try {
            val api = getCommunityApi()!!
            api.createComment(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, SendCommentResp()) }
                ?: SendCommentResp()
        }
    }

    /**
     * Uses VoteCommentReq, the same request type as voteTopic, so a field change in that class
     * affects both deleting a comment and voting.
     */
    override suspend fun deleteComment(req: VoteCommentReq): CommunityBaseResp {
        return try {
            val api = getCommunityApi()!!
            api.deleteComment(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommunityBaseResp()) }
                ?: CommunityBaseResp()
        }
    }

    /**
     * RequestSubPostReq is shared with getCommentDetail, getSubCommentDetail and getTopicDetail;
     * this call returns the generic CommunityBaseResp used by the other write-style operations.
     */
    override suspend fun deletePost(req: RequestSubPostReq): CommunityBaseResp {
        return try {
            val api = getCommunityApi()!!
            api.deletePost(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommunityBaseResp()) }
                ?: CommunityBaseResp()
        }
    }

    /**
     * Returns FollowUserResp, not CommunityBaseResp, so callers receive a type distinct from the
     * one followForum returns.
     */
    override suspend fun follow(req: CommunityTopicReq): FollowUserResp {
        return try {
            val api = getCommunityApi()!!
            api.follow(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, FollowUserResp()) }
                ?: FollowUserResp()
        }
    }

    /**
     * FollowForumReq is used only here; the fallback is the shared CommunityBaseResp.
     */
    override suspend fun followForum(req: FollowForumReq): CommunityBaseResp {
        return try {
            val api = getCommunityApi()!!
            api.followForum(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommunityBaseResp()) }
                ?: CommunityBaseResp()
        }
    }

    /**
     * Reads one comment through RequestSubPostReq; on failure the caller gets an empty
     * CommentDetailResp, which has to be distinguished from real data by its contents.
     */
    override suspend fun getCommentDetail(req: RequestSubPostReq): CommentDetailResp {
        return try {
            val api = getCommunityApi()!!
            api.getCommentDetail(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommentDetailResp()) }
                ?: CommentDetailResp()
        }
    }

    /**
     * CommunityTopicReq is the request type for most list lookups in this class (followers,
     * followings, followed forums, home posts, user topics and topic lists), so its fields cover
     * all of them.
     */
    override suspend fun getFollowers(req: CommunityTopicReq): FanListResp {
        return try {
            val api = getCommunityApi()!!
            api.getFollowers(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, FanListResp()) }
                ?: FanListResp()
        }
    }

    /**
     * Returns ForumListResp, a different type from the AllForumResp that getForums and
     * getForumSubList produce.
     */
    override suspend fun getFollowedForums(req: CommunityTopicReq): ForumListResp {
        return try {
            val api = getCommunityApi()!!
            api.getFollowedForums(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, ForumListResp()) }
                ?: ForumListResp()
        }
    }

    /**
     * Counterpart of getFollowers with the same request type but a FollowingListResp result.
     */
    override suspend fun getFollowings(req: CommunityTopicReq): FollowingListResp {
        return try {
            val api = getCommunityApi()!!
            api.getFollowings(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, FollowingListResp()) }
                ?: FollowingListResp()
        }
    }

    /**
     * SendPostReq is the input for forum detail, both forum lists, hot forums and the banner call.
     */
    override suspend fun getForumDetail(req: SendPostReq): ForumDetailResp {
        return try {
            val api = getCommunityApi()!!
            api.getForumDetail(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, ForumDetailResp()) }
                ?: ForumDetailResp()
        }
    }

    /**
     * Has the same request and response types as getForums and differs only in the service method
     * called, so a swap between the two would still compile.
     */
    override suspend fun getForumSubList(req: SendPostReq): AllForumResp {
        return try {
            val api = getCommunityApi()!!
            api.getForumSubList(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, AllForumResp()) }
                ?: AllForumResp()
        }
    }

    /**
     * Shares SendPostReq and AllForumResp with getForumSubList.
     */
    override suspend fun getForums(req: SendPostReq): AllForumResp {
        return try {
            val api = getCommunityApi()!!
            api.getForums(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, AllForumResp()) }
                ?: AllForumResp()
        }
    }

    /**
     * Posts a CommunityTopicReq and yields HomePostResp, with an empty one on any caught failure.
     */
    override suspend fun getHomePost(req: CommunityTopicReq): HomePostResp {
        return try {
            val api = getCommunityApi()!!
            api.getHomePost(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, HomePostResp()) }
                ?: HomePostResp()
        }
    }

    /**
     * Returns HotForumResp built from the same SendPostReq used for forum detail.
     */
    override suspend fun getHotForums(req: SendPostReq): HotForumResp {
        return try {
            val api = getCommunityApi()!!
            api.getHotForums(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, HotForumResp()) }
                ?: HotForumResp()
        }
    }

    /**
     * Takes no arguments, so the body is built from a default CommunityBaseReq; any per-user
     * fields stay at that class's defaults.
     */
    override suspend fun getHotPost(): HotPostResp {
        return try {
            val api = getCommunityApi()!!
            // Constructing the empty request inside the try means a failure while building the
            // body is also turned into a HotPostResp.
            api.getHotPost(buildCommunityReqBody(CommunityBaseReq()))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, HotPostResp()) }
                ?: HotPostResp()
        }
    }

    /**
     * RequestForumPostReq is used only by this method.
     */
    override suspend fun getPost(req: RequestForumPostReq): PostListResp {
        return try {
            val api = getCommunityApi()!!
            api.getPost(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, PostListResp()) }
                ?: PostListResp()
        }
    }

    /**
     * Same input type as getCommentDetail but a SubCommentResp result.
     */
    override suspend fun getSubCommentDetail(req: RequestSubPostReq): SubCommentResp {
        return try {
            val api = getCommunityApi()!!
            api.getSubCommentDetail(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, SubCommentResp()) }
                ?: SubCommentResp()
        }
    }

    /**
     * Uses RequestSubPostReq again, here to obtain a PostDetailResp.
     */
    override suspend fun getTopicDetail(req: RequestSubPostReq): PostDetailResp {
        return try {
            val api = getCommunityApi()!!
            api.getTopicDetail(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, PostDetailResp()) }
                ?: PostDetailResp()
        }
    }

    /**
     * UnreadMsgReq is used only here; a failed call yields an empty UnreadCountResp rather than an
     * exception.
     */
    override suspend fun getUnreadCount(req: UnreadMsgReq): UnreadCountResp {
        return try {
            val api = getCommunityApi()!!
            api.getUnreadCount(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, UnreadCountResp()) }
                ?: UnreadCountResp()
        }
    }


    /**
     * Returns the same UserPostListResp type as getUserTopic2List from the same request type; the
     * two differ only in the service method invoked.
     */
    override suspend fun getUserTopicList(req: CommunityTopicReq): UserPostListResp {
        return try {
            val api = getCommunityApi()!!
            api.getUserTopicList(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, UserPostListResp()) }
                ?: UserPostListResp()
        }
    }

    /**
     * UserInfoReq is used only by this method; the catch follows the same unwrap-then-default
     * chain, written on one line.
     */
    override suspend fun getUserInfo(req: UserInfoReq): CommunityUserInfoResp {
        return try {
            val api = getCommunityApi()!!
            api.getUserInfo(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)?.let { netErrorHandle(it, CommunityUserInfoResp()) }
                ?: CommunityUserInfoResp()
        }
    }

    /**
     * RequestSearchReq is the input here, separate from the SearchForumReq used by
     * searchForumsDetail.
     */
    override suspend fun searchPost(req: RequestSearchReq): SearchResp {
        return try {
            val api = getCommunityApi()!!
            api.searchPost(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, SearchResp()) }
                ?: SearchResp()
        }
    }

    /**
     * One of the methods that send a key-value map through buildReqMap instead of a request
     * object; showType is stored as an Int, which is why the map is typed with Any values.
     */
    override suspend fun getResources(forumId: String, showType: Int): ResourcePositionResp {
        return try {
            // Both keys are always present because the parameters are non-null. For example,
            // forumId "7" and showType 2 give the map {forumId=7, showType=2}.
            val map = hashMapOf<String, Any>()
            map["forumId"] = forumId
            map["showType"] = showType
            // The service is looked up after the map is filled, but both steps are inside the try,
            // so either one failing ends in the same fallback.
            val api = getCommunityApi()!!
            api.getResources(buildReqMap(map))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, ResourcePositionResp()) }
                ?: ResourcePositionResp()
        }
    }

    /**
     * Like getHotPost, this sends a default CommunityBaseReq because the method takes no input.
     */
    override suspend fun getHotWords(): HotWordsListResp {
        return try {
            val api = getCommunityApi()!!
            api.getHotWords(buildCommunityReqBody(CommunityBaseReq()))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)?.let { netErrorHandle(it, HotWordsListResp()) }
                ?: HotWordsListResp()
        }
    }

    /**
     * Accepts SearchForumReq and returns SearchForumDetailResp, or an empty one when the call is
     * caught as failed.
     */
    override suspend fun searchForumsDetail(req: SearchForumReq): SearchForumDetailResp {
        return try {
            val api = getCommunityApi()!!
            api.searchForumsDetail(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, SearchForumDetailResp()) }
                ?: SearchForumDetailResp()
        }
    }

    /**
     * Reads notifications with RequestUserNotificationsReq; the catch is the one-line form of the
     * shared chain.
     */
    override suspend fun getNotifications(req: RequestUserNotificationsReq): UserNotificationsResp {
        return try {
            val api = getCommunityApi()!!
            api.getNotifications(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)?.let { netErrorHandle(it, UserNotificationsResp()) }
                ?: UserNotificationsResp()
        }
    }

    /**
     * Sends a RequestNotificationsModifyReq and returns CommunityBaseResp.
     */
    override suspend fun modifyNotification(req: RequestNotificationsModifyReq): CommunityBaseResp {
        return try {
            val api = getCommunityApi()!!
            api.modifyNotification(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommunityBaseResp()) }
                ?: CommunityBaseResp()
        }
    }

    /**
     * Builds the body from a SendPostReq and falls back to BannerResp.
     */
    override suspend fun getBanner(req: SendPostReq): BannerResp {
        return try {
            val api = getCommunityApi()!!
            api.getBanner(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, BannerResp()) }
                ?: BannerResp()
        }
    }

    /**
     * RequestAddCircleReq is used only here; the result type CommunityCircleDataResponse is shared
     * with modifyGameCircleList.
     */
    override suspend fun addGameCircle(req: RequestAddCircleReq): CommunityCircleDataResponse {
        return try {
            val api = getCommunityApi()!!
            api.addGameCircle(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommunityCircleDataResponse()) }
                ?: CommunityCircleDataResponse()
        }
    }

    /**
     * The only method in this class that builds its body with buildReqBody rather than
     * buildCommunityReqBody or buildReqMap.
     */
    override suspend fun getGameCircleList(circleIconShowReq: CircleIconShowReq):
            CommonDataResponse<CommunityCircleListResp> {
        return try {
            val api = getCommunityApi()!!
            api.getGameCircleList(buildReqBody(circleIconShowReq))
        } catch (exception: Throwable) {
            // CommonDataResponse() takes its type argument from the return type, so here it is
            // CommonDataResponse<CommunityCircleListResp> for both netErrorHandle and the default.
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommonDataResponse()) }
                ?: CommonDataResponse()
        }
    }

    /**
     * Takes a plain CommunityBaseReq, so callers decide its fields, unlike the no-argument methods
     * that send a default one.
     */
    override suspend fun getGameCircleListMore(req: CommunityBaseReq):
            CommonDataResponse<CommunityCircleListMoreResp> {
        return try {
            val api = getCommunityApi()!!
            api.getGameCircleListMore(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommonDataResponse()) }
                ?: CommonDataResponse()
        }
    }

    /**
     * Both parameters are nullable, and a null value leaves its key out of the map rather than
     * sending it.
     */
    override suspend fun getGameCircleDetail(
        forumId: String?,
        loginUserId: String?
    ): CommonDataResponse<GameCircleDetailResp> {
        return try {
            // Unlike the !! methods, a null service returns an empty response at once; that return
            // throws nothing, so the catch block and netErrorHandle are skipped.
            val api = getCommunityApi() ?: return CommonDataResponse()
            val map = hashMapOf<String, Any>()
            // With forumId "5" and loginUserId null, the map is {forumId=5}; with both null the
            // map is empty but the request is still sent.
            forumId?.let { map.put("forumId", it) }
            loginUserId?.let { map.put("loginUserId", it) }
            // The service method's result may be null here, and a null is replaced by an empty
            // response instead of being returned.
            api.getGameCircleDetail(buildReqMap(map)) ?: CommonDataResponse()
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommonDataResponse()) }
                ?: CommonDataResponse()
        }
    }

    /**
     * Uses RequestModifyCircleReq and the same response type as addGameCircle.
     */
    override suspend fun modifyGameCircleList(req: RequestModifyCircleReq): CommunityCircleDataResponse {
        return try {
            val api = getCommunityApi()!!
            api.modifyGameCircleList(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommunityCircleDataResponse()) }
                ?: CommunityCircleDataResponse()
        }
    }

    /**
     * Returns BaseResponseInfo rather than a CommonDataResponse; null service and null result are
     * both replaced by an empty one.
     */
    override suspend fun updateGameCircleDetailDotGone(
        forumId: String,
        id: String
    ): BaseResponseInfo {
        return try {
            val api = getCommunityApi() ?: return BaseResponseInfo()
            val map = hashMapOf<String, Any>()
            // Both keys are always sent because the parameters are non-null.
            map.put("forumId", forumId)
            map.put("id", id)
            api.updateGameCircleDetailDotGone(buildReqMap(map)) ?: BaseResponseInfo()
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, BaseResponseInfo()) }
                ?: BaseResponseInfo()
        }
    }

    /**
     * The data payload is typed as String; a null service, null result or caught failure each
     * yields an empty CommonDataResponse<String>.
     */
    override suspend fun deleteGameCircle(forumId: String): CommonDataResponse<String> {
        return try {
            val api = getCommunityApi() ?: return CommonDataResponse()
            val map = hashMapOf<String, Any>()
            map.put("forumId", forumId)
            api.deleteGameCircle(buildReqMap(map)) ?: CommonDataResponse()
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommonDataResponse()) }
                ?: CommonDataResponse()
        }
    }

    /**
     * All three parameters go into the map unchanged; optType is passed through as given and is
     * not checked here.
     */
    override suspend fun followGameCircle(
        forumId: String,
        forumName: String,
        optType: String
    ): CommonDataResponse<String> {
        return try {
            val api = getCommunityApi() ?: return CommonDataResponse()
            val map = hashMapOf<String, Any>()
            map.put("forumId", forumId)
            map.put("forumName", forumName)
            map.put("optType", optType)
            api.followGameCircle(buildReqMap(map)) ?: CommonDataResponse()
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommonDataResponse()) }
                ?: CommonDataResponse()
        }
    }

    /**
     * Same shape as deleteGameCircle: one forumId key, a nullable service result and a
     * String-typed response.
     */
    override suspend fun getGameCircleGiftCount(forumId: String): CommonDataResponse<String> {
        return try {
            val api = getCommunityApi() ?: return CommonDataResponse()
            val map = hashMapOf<String, Any>()
            map.put("forumId", forumId)
            api.getGameCircleGiftCount(buildReqMap(map)) ?: CommonDataResponse()
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommonDataResponse()) }
                ?: CommonDataResponse()
        }
    }

    /**
     * Unlike the neighbouring map-based methods, this one uses !! and does not treat a null API
     * result, so a missing service goes through the catch.
     */
    override suspend fun getStrategyGuideDetail(forumId: String): CommonDataResponse<StrategyGuideDetailResp> {
        return try {
            val map = hashMapOf<String, Any>()
            map["forumId"] = forumId
            val api = getCommunityApi()!!
            api.getStrategyGuideDetail(buildReqMap(map))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommonDataResponse()) }
                ?: CommonDataResponse()
        }
    }

    /**
     * Returns StrategyMessageTopicListResp, the same type as getTopicByUserIdList, from the same
     * request type.
     */
    override suspend fun getTopicByTagList(req: CommunityTopicReq): StrategyMessageTopicListResp {
        return try {
            val api = getCommunityApi()!!
            api.getTopicByTagList(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)?.let { netErrorHandle(it, StrategyMessageTopicListResp()) }
                ?: StrategyMessageTopicListResp()
        }
    }

    /**
     * Differs from getTopicByTagList only in the service method called.
     */
    override suspend fun getTopicByUserIdList(req: CommunityTopicReq): StrategyMessageTopicListResp {
        return try {
            val api = getCommunityApi()!!
            api.getTopicByUserIdList(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)?.let { netErrorHandle(it, StrategyMessageTopicListResp()) }
                ?: StrategyMessageTopicListResp()
        }
    }

    /**
     * The RequestNewCommentReq is sent whole as the body.
     */
    override suspend fun getUserCommentList(req: RequestNewCommentReq): UserCommentListResp {
        // An empty UserCommentListResp is the fallback when the call is caught as failed.
        return try {
            val api = getCommunityApi()!!
            api.getUserCommentList(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, UserCommentListResp()) }
                ?: UserCommentListResp()
        }
    }

    /**
     * Shares CommunityTopicReq and UserPostListResp with getUserTopicList.
     */
    override suspend fun getUserTopic2List(req: CommunityTopicReq): UserPostListResp {
        return try {
            val api = getCommunityApi()!!
            api.getUserTopic2List(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)?.let { netErrorHandle(it, UserPostListResp()) }
                ?: UserPostListResp()
        }
    }

    /**
     * ReportReq is used only here; a report that fails is returned as an empty CommunityBaseResp,
     * so callers must not read an exception-free return as success.
     */
    override suspend fun submitReport(reportReq: ReportReq): CommunityBaseResp {
        return try {
            val api = getCommunityApi()!!
            api.submitReport(buildCommunityReqBody(reportReq))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)?.let { netErrorHandle(it, CommunityBaseResp()) }
                ?: CommunityBaseResp()
        }
    }
    /**
     * VoteCommentReq is shared with deleteComment; the result is VoteResp.
     */
    override suspend fun voteTopic(req: VoteCommentReq): VoteResp {
        return try {
            val api = getCommunityApi()!!
            api.voteTopic(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, VoteResp()) }
                ?: VoteResp()
        }
    }

    /**
     * RequestQueryUserReq is used only here and yields QueryUserResp.
     */
    override suspend fun getInteractionUsers(req: RequestQueryUserReq): QueryUserResp {
        return try {
            val api = getCommunityApi()!!
            api.getInteractionUsers(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, QueryUserResp()) }
                ?: QueryUserResp()
        }
    }

    /**
     * Takes only a user id, which may be null, and wraps it in a fresh request object.
     */
    override suspend fun queryReport(loginUserId: String?): ReportReasonListResp {
        return try {
            val api = getCommunityApi()!!
            // Only loginUserId is set; every other field of CommunityBaseReq keeps its default,
            // and a null id is carried over as null.
            val req = CommunityBaseReq()
            req.loginUserId = loginUserId
            api.queryReport(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, ReportReasonListResp()) }
                ?: ReportReasonListResp()
        }
    }

    /**
     * DeleteLetterReq is used only here; the fallback is CommunityBaseResp.
     */
    override suspend fun deleteLetter(req: DeleteLetterReq): CommunityBaseResp {
        return try {
            val api = getCommunityApi()!!
            api.deleteLetter(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommunityBaseResp()) }
                ?: CommunityBaseResp()
        }
    }

    /**
     * Returns CommunityBaseResp, with the same catch chain as the other write-style operations.
     */
    override suspend fun setLetterReadStatus(req: LetterReadStatusReq): CommunityBaseResp {
        return try {
            val api = getCommunityApi()!!
            api.modifyNotification(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, CommunityBaseResp()) }
                ?: CommunityBaseResp()
        }
    }

    /**
     * Reads letters with PrivateLetterReq and falls back to an empty PrivateLetterResp.
     */
    override suspend fun getPrivateLetter(req: PrivateLetterReq): PrivateLetterResp {
        return try {
            val api = getCommunityApi()!!
            api.getPrivateLetter(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, PrivateLetterResp()) }
                ?: PrivateLetterResp()
        }
    }

    /**
     * Returns PrivateLetterUsersResp for a PrivateLetterUsersReq.
     */
    override suspend fun getPrivateLetterUsers(req: PrivateLetterUsersReq): PrivateLetterUsersResp {
        return try {
            val api = getCommunityApi()!!
            api.getPrivateLetterUsers(buildCommunityReqBody(req))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)
                ?.let { netErrorHandle(it, PrivateLetterUsersResp()) }
                ?: PrivateLetterUsersResp()
        }
    }

    /**
     * Another no-argument call that sends a default CommunityBaseReq; the method and service names
     * are kept as written.
     */
    override suspend fun getVodSign(): VocSignResp {
        return try {
            val api = getCommunityApi()!!
            api.getVodSign(buildCommunityReqBody(CommunityBaseReq()))
        } catch (exception: Throwable) {
            MiscHelperUtils.unwrapResultException(exception)?.let { netErrorHandle(it, VocSignResp()) }
                ?: VocSignResp()
        }
    }

    /**
     * Holds state shared by every caller: one cached CommunityApi and one cached CommunityReqImpl,
     * both built on first access.
     */
    companion object {
        @JvmName("singletonOf") fun getSingleton() = singleton
        /**
         * Stays null until the first request method runs, then holds the service reused by all
         * later calls.
         */
        private var communityApi: CommunityApi? = null
        private var communityReqImpl: CommunityReqImpl? = null

        private fun getCommunityApi(): CommunityApi? {
            // The null check builds the service only once; after the first call the cached object
            // is returned without building it again.
            if (null == communityApi) {
                // The arguments passed here (domain, manager, numeric value and flag) are the same
                // for every call this class makes.
                communityApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false)
                    .create(CommunityApi::class.java)
            }
            return communityApi
        }

        /**
         * Creates the one instance on first use; it is private and reached only through the
         * singleton property.
         */
        private fun getCommunityReqImpl(): CommunityReqImpl? {
            if (null == communityReqImpl) {
                communityReqImpl = CommunityReqImpl()
            }
            return communityReqImpl
        }

        /**
         * Each read goes through getCommunityReqImpl, and the !! relies on that method having just
         * assigned the field.
         */
        val singleton: CommunityReqImpl
            get() = getCommunityReqImpl()!!
    }
}
