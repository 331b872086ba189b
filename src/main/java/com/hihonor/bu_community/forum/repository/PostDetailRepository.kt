/*
 * Builds and sends the network requests behind a post's detail page: the post body, comment pages,
 * the replies of one comment floor, forum info and banner, follow actions, votes and comment
 * deletion. Most requests are stamped with the logged-in community user id when one exists. They
 * go out through ICommunity or IAppInfo implementations, obtained either from
 * NetRequestFactory.create or from a when over interface classes that picks a request singleton.
 * getPostContent is the one local step: it turns a fetched PostDetailResp's HTML text into
 * numbered content nodes with image metadata and video covers. Comment paging reads upPageIndex
 * together with loadPageSize and loadPageIndex.
 */
package com.hihonor.bu_community.forum.repository

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.PostContentParser
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_net.bean.VideoBean
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.i_activities.ActivitiesReqImpl
import com.hihonor.gamecenter.base_net.i_activities.IActivities
import com.hihonor.gamecenter.base_net.i_ai.AiSearchReqImpl
import com.hihonor.gamecenter.base_net.i_ai.IAiSearch
import com.hihonor.gamecenter.base_net.i_ams.AmsReqImpl
import com.hihonor.gamecenter.base_net.i_ams.IAms
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_categorize.CategorizeReqImpl
import com.hihonor.gamecenter.base_net.i_categorize.ICategorize
import com.hihonor.gamecenter.base_net.i_categorize.ICategorizeV2
import com.hihonor.gamecenter.base_net.i_comment.CommentReqImpl
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_config.ConfigReqImpl
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.i_floatinglayer.FloatingLayerReqImpl
import com.hihonor.gamecenter.base_net.i_floatinglayer.IFloatingLayer
import com.hihonor.gamecenter.base_net.i_gameplay.GamePlayReqImpl
import com.hihonor.gamecenter.base_net.i_gameplay.IGamePlay
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.IRecommend
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.RecommendReqImpl
import com.hihonor.gamecenter.base_net.i_livelink.ILiveLink
import com.hihonor.gamecenter.base_net.i_livelink.LiveLinkReqImpl
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.i_mall.MallReqImpl
import com.hihonor.gamecenter.base_net.i_message.IMessage
import com.hihonor.gamecenter.base_net.i_message.MessageReqImpl
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.i_push.PushReqImpl
import com.hihonor.gamecenter.base_net.i_quickgame.IQuickGame
import com.hihonor.gamecenter.base_net.i_quickgame.QuickGameReqImpl
import com.hihonor.gamecenter.base_net.i_refund.IRefund
import com.hihonor.gamecenter.base_net.i_refund.RefundReqImpl
import com.hihonor.gamecenter.base_net.i_replacepkg.IReplacePkg
import com.hihonor.gamecenter.base_net.i_replacepkg.ReplacePkgReqImpl
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.base_net.i_search.ISearch
import com.hihonor.gamecenter.base_net.i_search.SearchReqImpl
import com.hihonor.gamecenter.base_net.i_upload.IUpload
import com.hihonor.gamecenter.base_net.i_upload.UploadImpl
import com.hihonor.gamecenter.base_net.i_user.IUser
import com.hihonor.gamecenter.base_net.i_user.UserReqImpl
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.i_welfare.WelfareReqImpl
import com.hihonor.gamecenter.base_net.i_wish.IWish
import com.hihonor.gamecenter.base_net.i_wish.WishReqImpl
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.request.FollowCircleReq
import com.hihonor.gamecenter.base_net.request.RequestCreatePostReq
import com.hihonor.gamecenter.base_net.request.RequestSubPostReq
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.request.UserVoteReq
import com.hihonor.gamecenter.base_net.request.VoteCommentReq
import com.hihonor.gamecenter.base_net.response.BannerResp
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.PostDetailResp
import com.hihonor.gamecenter.base_net.response.SendCommentResp
import com.hihonor.gamecenter.base_net.response.SubCommentResp
import com.hihonor.gamecenter.base_net.response.VoteResp
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.com_utils.image.ImageUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtils
import java.util.ArrayList

/**
 * Holds no state except upPageIndex, the previous page number. Each method builds a fresh request
 * object, so calls are independent, except that getComment and getCommentList page by whatever
 * value upPageIndex holds at call time.
 */
class PostDetailRepository : BaseRepository() {

    //上一页的页码
    var upPageIndex = 0

    /**
     * Deletes a comment. The comment id travels in the request's postId field and the owning topic
     * in topicId. For a logged-out user loginUserId is left at its default instead of being
     * written.
     */
    suspend fun deleteComment(commentId: String, topicId: String): CommunityBaseResp? {
        val bean = VoteCommentReq()
        bean.postId = commentId
        bean.topicId = topicId
        val userId = CommunityUserInfoManager.instance.getUserId()
        if (userId != null) {
            bean.loginUserId = userId
        }
        // Picks the request implementation that serves ICommunity
        val requestClass: Class<*> = ICommunity::class.java
        // The subject is ICommunity's Class object, and branches are compared in order by
        // equality. Only the ICommunity entry equals it, so CommunityReqImpl.singleton serves the
        // call. The else branch would be reached only if the subject named a class absent from the
        // list.
        val community: ICommunity = when (requestClass) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ICommunity
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ICommunity
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ICommunity
            IComment::class.java -> CommentReqImpl.getSingleton() as ICommunity
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ICommunity
            IWish::class.java -> WishReqImpl.getSingleton() as ICommunity
            IPush::class.java -> PushReqImpl.getSingleton() as ICommunity
            IUser::class.java -> UserReqImpl.getSingleton() as ICommunity
            IUpload::class.java -> UploadImpl.getSingleton() as ICommunity
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class.java -> AmsReqImpl.singleton as ICommunity
            IMessage::class.java -> MessageReqImpl.singleton as ICommunity
            IMall::class.java -> MallReqImpl.getSingleton() as ICommunity
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ICommunity
            IRefund::class.java -> RefundReqImpl.singleton as ICommunity
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ICommunity
            IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
            IMock::class.java -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.getSingleton() as ICommunity
        }
        // The response is returned as is and may be null.
        return community.deleteComment(bean)
    }

    /**
     * Picks a cover image for a video URL. When the URL is non-empty and tutorialImg3 is null or
     * empty, it returns the videoImg of the first entry in data.videos whose videoUrl equals the
     * URL and whose videoImg is non-empty. In every other case, including no match, it returns
     * tutorialImg3, which may itself be null or empty. Example: URL u, tutorialImg3 "", videos
     * [{u, ""}, {u, "c.jpg"}] gives "c.jpg".
     */
    private fun getVideoImage(videoUrl: String?, data: PostDetailResp): String? {
        if (!videoUrl.isNullOrEmpty() && data.tutorialImg3.isNullOrEmpty()) {
            val video = data.videos?.find { videoUrl == it.videoUrl && !it.videoImg.isNullOrEmpty() }
            if (video?.videoImg?.isNotEmpty() == true) {
                return video.videoImg
            }
            return data.tutorialImg3
        }

        return data.tutorialImg3

    }

    /**
     * Finds the ImageBean for an inline image. It returns the first item whose imagePath, passed
     * through ImageUtils.getImageUrlFormatAhead, occurs as a substring of imageUrl, so the earlier
     * item wins when several match. It returns null for an empty or null URL, a null or empty
     * list, or no match. A null imagePath is formatted as an empty string.
     */
    private fun getImageBean(imageUrl: String?, imageBeans: List<ImageBean>?): ImageBean? {
        if (TextUtils.isEmpty(imageUrl) || imageBeans.isNullOrEmpty()) {
            return null
        }
        for (item in imageBeans) {
            val imagePathAhead = ImageUtils.getImageUrlFormatAhead(item.imagePath.orEmpty())
            if (imageUrl?.contains(imagePathAhead) == true) {
                return item
            }
        }
        return null
    }



    /**
     * Follows or unfollows a forum through IAppInfo.followCircle, passing optType through
     * unchanged. The user id comes from GcAccountManager's community user info and is null when
     * that info is absent. The fourth request argument is always null.
     */
    suspend fun followForum(forumId: String, optType: Int): BaseResponseInfo? {
        return NetRequestFactory.create<IAppInfo>().followCircle(FollowCircleReq(
            forumId,
            optType,
            GcAccountManager.getCommunityUserInfo()?.userId,
            null
        ))
    }

    /**
     * In the request, userId is the user being followed, loginUserId is the current user (set only
     * when known), and optionType is forwarded as optType.
     */
    suspend fun followUser(targetUserId :String,optionType:String): FollowUserResp? {
        val req = CommunityTopicReq()
        req.userId = targetUserId
        req.optType = optionType

        CommunityUserInfoManager.instance.getUserId()?.let {
            req.loginUserId = it
        }

        // Resolve the request implementation registered for ICommunity
        val resp = when (ICommunity::class) {
            IReserve::class -> ReserveReqImpl.getSingleton() as ICommunity
            ICategorize::class, ICategorizeV2::class -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class -> WelfareReqImpl.getSingleton() as ICommunity
            IVip::class -> VipReqImpl.singleton as ICommunity
            IGamePlay::class -> GamePlayReqImpl.getSingleton() as ICommunity
            ISearch::class -> SearchReqImpl.singleton as ICommunity
            // The when subject is ICommunity::class, a KClass, and this is the branch that equals
            // it, so follow(req) runs on CommunityReqImpl.singleton.
            ICommunity::class -> CommunityReqImpl.singleton as ICommunity
            IActivities::class -> ActivitiesReqImpl.getSingleton() as ICommunity
            IAppInfo::class -> AppInfoReqImpl.getSingleton() as ICommunity
            IComment::class -> CommentReqImpl.getSingleton() as ICommunity
            IConfig::class -> ConfigReqImpl.getSingleton() as ICommunity
            IWish::class -> WishReqImpl.getSingleton() as ICommunity
            IPush::class -> PushReqImpl.getSingleton() as ICommunity
            IUser::class -> UserReqImpl.getSingleton() as ICommunity
            IUpload::class -> UploadImpl.getSingleton() as ICommunity
            IFloatingLayer::class -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class -> AmsReqImpl.singleton as ICommunity
            IMessage::class -> MessageReqImpl.singleton as ICommunity
            IMall::class -> MallReqImpl.getSingleton() as ICommunity
            IReplacePkg::class -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class -> LiveLinkReqImpl.getSingleton() as ICommunity
            IRefund::class -> RefundReqImpl.singleton as ICommunity
            IRecommend::class -> RecommendReqImpl.getSingleton() as ICommunity
            IImitate::class -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class -> GamePlayReqImpl.getSingleton() as ICommunity
            IAiSearch::class -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class -> QuickGameReqImpl.singleton as ICommunity
            IMock::class -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.getSingleton() as ICommunity
        }.follow(req)
        return resp
    }

    /**
     * Loads a comment page for topic postId with sortMethod "1" and the repository's page size. A
     * usable commentId (non-empty and not containing "null" in any letter case) anchors the
     * request on that comment and leaves pageIndex unset. Otherwise the page is upPageIndex when
     * positive, else loadPageIndex.
     */
    suspend fun getComment(postId: String, commentId: String, isMainCommentId: Boolean): CommentDetailResp? {
        return NetRequestFactory.create<ICommunity>().getCommentDetail(
            RequestSubPostReq().apply {
                topicId = postId
                pageSize = loadPageSize.toString()
                sortMethod = "1"
                CommunityUserInfoManager.instance.getUserId()?.let { loginUserId = it }
                // Example: commentId "" or "NULL" falls to paging; with upPageIndex 3 the request
                // asks for page "3", and with upPageIndex 0 it asks for loadPageIndex.
                if (commentId.isNotEmpty() && !commentId.contains("null",ignoreCase = true)) {
                    if (isMainCommentId) {
                        // The this qualifier is needed: inside apply, a bare postId resolves to
                        // the function parameter, not the request field. A main comment is
                        // therefore sent as postId and a reply as subPostId.
                        this.postId = commentId
                    } else {
                        subPostId = commentId
                    }
                } else {
                    if (upPageIndex > 0){
                        pageIndex = upPageIndex.toString()
                    }else{
                        pageIndex = loadPageIndex.toString()
                    }
                }
            }
        )
    }

    /**
     * Fetches an unanchored comment page, so page choice follows upPageIndex and loadPageIndex
     * inside getComment.
     */
    suspend fun getCommentList(postId: String): CommentDetailResp? {
        return getComment(postId, "", true)
    }

    /**
     * Requests the forum's banners with bannerType fixed at 8, adding the login id only when a
     * user is known.
     */
    suspend fun getForumBanner(forumId: String): BannerResp? {
        val request = SendPostReq().apply {
            this.forumId = forumId
            bannerType = 8
            CommunityUserInfoManager.instance.getUserId()?.let { id ->
                loginUserId = id
            }
        }
        return NetRequestFactory.create<ICommunity>().getBanner(request)
    }

    /**
     * Fetches forum details for forumId, adding loginUserId when a user is logged in; a null
     * response is passed on to the caller.
     */
    suspend fun getForumInfo(
        forumId: String
    ): ForumDetailResp? {
        val req = SendPostReq()
        req.forumId = forumId
        CommunityUserInfoManager.instance.getUserId()?.let {
            req.loginUserId = it
        }
        return NetRequestFactory.create<ICommunity>()
            .getForumDetail(req)
    }

    /**
     * 获取评论正文
     */
    suspend fun getIndexComment(postId: String, pageIndex: Int): CommentDetailResp {
        // Unlike getComment, the page comes straight from the pageIndex argument and upPageIndex
        // is ignored. The !! makes a null getCommentDetail result throw NullPointerException, so
        // callers get a non-null response or an exception.
        return NetRequestFactory.create<ICommunity>().run {
            getCommentDetail(
                RequestSubPostReq()
                    .apply {
                        topicId = postId
                        this.pageIndex = pageIndex.toString()
                        // The label names the repository's loadPageSize explicitly from inside the
                        // request's apply block.
                        pageSize =
                            this@PostDetailRepository.loadPageSize.toString() // 每页数量
                        sortMethod = "1"
                        CommunityUserInfoManager.instance.getUserId()?.let {
                            loginUserId = it
                        }
                    },
            )!!
        }
    }

    /**
     * Turns the post's HTML text into ordered content nodes. StringUtils.replaceRGBColor rewrites
     * colors, double spaces are kept, and image sizes are adjusted for the app context.
     * PostContentParser then splits the text into PostDetailContentBean entries, which are
     * numbered and enriched with image and video data.
     */
    fun getPostContent(topicDetail: PostDetailResp): List<BaseNode> {
        val colorReplaced = StringUtils.replaceRGBColor(topicDetail.topicText)
        // The !! throws if replaceRGBColor returns null. Double spaces become two &nbsp; so HTML
        // rendering keeps the run. Pairs are replaced left to right without overlap, so "a   b"
        // (three spaces) becomes "a&nbsp;&nbsp; b".
        val content = colorReplaced!!.replace("  ", "&nbsp;&nbsp;", false)
        val appContext: Context = AppContext.appContext
        val list: ArrayList<PostDetailContentBean> = PostContentParser.parseForumContent(
            PostContentParser.changeHtmlImgSize(appContext, content, false)
        )
        // Topic type "10" drops all entries of type 2
        if (topicDetail.topicType.equals("10", false)) {
            // Removing through the iterator lets the list shrink during the walk without skipping
            // an element or raising ConcurrentModificationException.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().type == 2) {
                    iterator.remove()
                }
            }
        }
        val imageUrls = ArrayList<String?>()
        // size is read after the type-2 filtering, so totalSize and contentPosition count only the
        // remaining entries. For example, five parsed entries with one removed give totalSize 4
        // and positions 0 to 3.
        val size = list.size
        // Counts inline videos from 0. It stays -1 when none is found, which the trailing-video
        // step below depends on.
        var videoPosition = -1
        for (i in 0 until size) {
            val bean = list[i]
            bean.totalSize = list.size
            bean.contentPosition = i
            // An image entry (itemType 2) takes the matching ImageBean from imageList when
            // getImageBean finds one. Every image entry receives the whole imageList regardless.
            if (bean.itemType == 2) {
                imageUrls.add(bean.value)
                val imageBean = getImageBean(bean.value, topicDetail.imageList)
                if (imageBean != null) {
                    bean.imageBean = imageBean
                }
                bean.images = topicDetail.imageList
            } else if (bean.itemType == 3) {
                // Each video entry (itemType 3) takes the next video index: the first gets 0, the
                // second 1. Its cover from getVideoImage fills both imagePath and thumbnailPath.
                videoPosition++
                val videoImage = ImageBean()
                videoImage.imagePath = getVideoImage(bean.value, topicDetail)
                videoImage.thumbnailPath = getVideoImage(bean.value, topicDetail)
                bean.imageBean = videoImage
                bean.videoPosition = videoPosition
            }
        }
        val videoBean: VideoBean? = topicDetail.videoBean
        // No inline video found: append the topic's own video as a trailing entry
        if (videoPosition <= -1 && videoBean != null) {
            val videoUrl = videoBean.videoUrl
            // A null or empty videoBean URL adds nothing. Otherwise the appended entry gets
            // videoPosition 0 and contentPosition list.size, one past the last existing index;
            // with four entries it lands at position 4.
            if (videoUrl != null && videoUrl.length != 0) {
                videoPosition++
                val bean = PostDetailContentBean(3, videoBean.videoUrl ?: "")
                val videoImage = ImageBean()
                videoImage.imagePath = getVideoImage(videoBean.videoUrl, topicDetail)
                videoImage.thumbnailPath = getVideoImage(videoBean.videoUrl, topicDetail)
                bean.imageBean = videoImage
                bean.contentPosition = list.size
                bean.videoPosition = videoPosition
                list.add(bean)
            }
        }
        // toList returns a new list, so the caller's copy is separate from the working ArrayList.
        // Because List is covariant, the PostDetailContentBean entries can be returned as
        // BaseNode.
        return list.toList()
    }

    /**
     * Fetches one post by topic id with needImgMeta set to "1". The returned PostDetailResp
     * carries the topicText, imageList, videos, videoBean and tutorialImg3 that getPostContent
     * reads.
     */
    suspend fun getPostDetail(postId: String): PostDetailResp {
        val req = RequestSubPostReq()
        req.topicId = postId
        req.needImgMeta = "1"
        val userId = CommunityUserInfoManager.instance.getUserId()
        if (userId != null) {
            req.loginUserId = userId
        }
        // Resolve the request implementation that serves ICommunity
        val serviceClass: Class<*> = ICommunity::class.java
        val community: ICommunity = when (serviceClass) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ICommunity
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ICommunity
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ICommunity
            IComment::class.java -> CommentReqImpl.getSingleton() as ICommunity
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ICommunity
            IWish::class.java -> WishReqImpl.getSingleton() as ICommunity
            IPush::class.java -> PushReqImpl.getSingleton() as ICommunity
            IUser::class.java -> UserReqImpl.getSingleton() as ICommunity
            IUpload::class.java -> UploadImpl.getSingleton() as ICommunity
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class.java -> AmsReqImpl.singleton as ICommunity
            IMessage::class.java -> MessageReqImpl.singleton as ICommunity
            IMall::class.java -> MallReqImpl.getSingleton() as ICommunity
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ICommunity
            IRefund::class.java -> RefundReqImpl.singleton as ICommunity
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ICommunity
            IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
            IMock::class.java -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.getSingleton() as ICommunity
        }
        // The !! turns a null getTopicDetail result into NullPointerException, which is why the
        // return type is non-null.
        return community.getTopicDetail(req)!!
    }

    /**
     * 数据源中获取头部数据
     */
    fun getPostHeadBean(data: MutableList<BaseNode>): PostHeadBean? {
        // Scans the nodes in order and returns the first PostHeadBean. The return inside the
        // inline forEach exits getPostHeadBean itself. It returns null for an empty list or a list
        // with none.
        data.forEach {
            if (it is PostHeadBean) {
                return it
            }
        }
        return null
    }

    /**
     * 获取帖子中的某个楼层评论
     */
    suspend fun getSubCommentList(postId: String, totalReplies: String): SubCommentResp? {
        // Fetches one floor's replies in a single request: page "1" with pageSize equal to the
        // totalReplies string passed in, sorted with method "0" where the main comment pages use
        // "1".
        val req = RequestSubPostReq()
        req.postId = postId
        req.pageIndex = "1"
        req.pageSize = totalReplies
        req.sortMethod = "0"
        // Here loginUserId is assigned directly, so it is null for a logged-out user rather than
        // left at its default.
        req.loginUserId = CommunityUserInfoManager.instance.getUserId()
        // Pick the request implementation registered for the ICommunity interface
        val requestType: Class<*> = ICommunity::class.java
        val community = when (requestType) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ICommunity
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            // The ICommunity entry is the branch equal to the subject, so
            // CommunityReqImpl.singleton answers getSubCommentDetail.
            ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ICommunity
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ICommunity
            IComment::class.java -> CommentReqImpl.getSingleton() as ICommunity
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ICommunity
            IWish::class.java -> WishReqImpl.getSingleton() as ICommunity
            IPush::class.java -> PushReqImpl.getSingleton() as ICommunity
            IUser::class.java -> UserReqImpl.getSingleton() as ICommunity
            IUpload::class.java -> UploadImpl.getSingleton() as ICommunity
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class.java -> AmsReqImpl.singleton as ICommunity
            IMessage::class.java -> MessageReqImpl.singleton as ICommunity
            IMall::class.java -> MallReqImpl.getSingleton() as ICommunity
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ICommunity
            IRefund::class.java -> RefundReqImpl.singleton as ICommunity
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ICommunity
            IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
            IMock::class.java -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.getSingleton() as ICommunity
        }
        return community.getSubCommentDetail(req)
    }

    suspend fun sendComment(requestBean: RequestCreatePostReq): SendCommentResp {
        // Sends the caller-built request unchanged, adding no login id. The !! turns a null
        // response into NullPointerException.
        return NetRequestFactory.create<ICommunity>().createComment(requestBean)!!
    }

    /**
     * Sets isMainComment on each element in place and returns the same list object, not a copy. An
     * empty list passes through untouched.
     */
    fun setMainCommentTag(data: List<PostCommentBean>): List<PostCommentBean> {
        data.forEach {
            it.isMainComment = true
        }
        return data
    }

    /**
     * Builds the vote from the checked item ids, the ballot id, the constant 1, and the nickname
     * and user id taken from GcAccountManager rather than CommunityUserInfoManager.
     */
    suspend fun userVote(checkItemIds: ArrayList<String>, ballotId: String): VoteBean {
        val userVote = UserVoteReq(
            checkItemIds,
            ballotId,
            1,
            GcAccountManager.userNickName,
            GcAccountManager.getUserId()
            );
        // Picks the request implementation singleton that matches the service interface
        val info: IAppInfo = when (IAppInfo::class.java) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as IAppInfo
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IAppInfo
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as IAppInfo
            IVip::class.java -> VipReqImpl.singleton as IAppInfo
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IAppInfo
            ISearch::class.java -> SearchReqImpl.singleton as IAppInfo
            ICommunity::class.java -> CommunityReqImpl.singleton as IAppInfo
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IAppInfo
            // With IAppInfo's class as the subject, this is the matching branch, so
            // AppInfoReqImpl.getSingleton() handles userVote.
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IAppInfo
            IComment::class.java -> CommentReqImpl.getSingleton() as IAppInfo
            IConfig::class.java -> ConfigReqImpl.getSingleton() as IAppInfo
            IWish::class.java -> WishReqImpl.getSingleton() as IAppInfo
            IPush::class.java -> PushReqImpl.getSingleton() as IAppInfo
            IUser::class.java -> UserReqImpl.getSingleton() as IAppInfo
            IUpload::class.java -> UploadImpl.getSingleton() as IAppInfo
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IAppInfo
            IAms::class.java -> AmsReqImpl.singleton as IAppInfo
            IMessage::class.java -> MessageReqImpl.getSingleton() as IAppInfo
            IMall::class.java -> MallReqImpl.getSingleton() as IAppInfo
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IAppInfo
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as IAppInfo
            IRefund::class.java -> RefundReqImpl.singleton as IAppInfo
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as IAppInfo
            IImitate::class.java -> ImitateReqImpl.singleton as IAppInfo
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IAppInfo
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IAppInfo
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IAppInfo
            IMock::class.java -> MockImpl.singleton as IAppInfo
            else -> ReserveReqImpl.getSingleton() as IAppInfo
        }
        // A null vote result throws NullPointerException through !!, so callers see a VoteBean or
        // an exception.
        return info.userVote(userVote)!!
    }

    /**
     * 评论点赞 点踩
     *
     * @param commentId 评论id
     * @param action    点赞/点踩操作
     */
    suspend fun voteComment(commentId: String, action: String): VoteResp? {
        // Likes or dislikes a comment. The comment id goes into postId and the request is sent
        // through voteTopic, the same call votePost uses. votePost fills topicId instead, and that
        // field is what separates the two kinds of vote.
        val voteCommentReq = VoteCommentReq()
        voteCommentReq.postId = commentId
        voteCommentReq.action = action
        CommunityUserInfoManager.instance.getUserId()?.let { userId ->
            voteCommentReq.loginUserId = userId
        }
        // The response is nullable here, unlike votePost, which asserts non-null.
        return NetRequestFactory.create<ICommunity>().voteTopic(voteCommentReq)
    }

    /**
     * Votes on the post itself: the post id goes into topicId, the action passes through
     * unchanged, and loginUserId is set only when a user id exists.
     */
    suspend fun votePost(postId: String, action: String): VoteResp {
        val req = VoteCommentReq().apply {
            topicId = postId
            this.action = action
            val userId = CommunityUserInfoManager.instance.getUserId()
            if (userId != null) {
                loginUserId = userId
            }
        }
        // Resolves the request implementation registered for the requested interface type
        val community: ICommunity = when (ICommunity::class.java) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ICommunity
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            // This entry equals ICommunity::class.java, so CommunityReqImpl.singleton serves
            // voteTopic.
            ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ICommunity
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ICommunity
            IComment::class.java -> CommentReqImpl.getSingleton() as ICommunity
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ICommunity
            IWish::class.java -> WishReqImpl.getSingleton() as ICommunity
            IPush::class.java -> PushReqImpl.getSingleton() as ICommunity
            IUser::class.java -> UserReqImpl.getSingleton() as ICommunity
            IUpload::class.java -> UploadImpl.getSingleton() as ICommunity
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class.java -> AmsReqImpl.singleton as ICommunity
            IMessage::class.java -> MessageReqImpl.singleton as ICommunity
            IMall::class.java -> MallReqImpl.getSingleton() as ICommunity
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ICommunity
            IRefund::class.java -> RefundReqImpl.singleton as ICommunity
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ICommunity
            IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
            IMock::class.java -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.getSingleton() as ICommunity
        }
        // A null voteTopic result throws NullPointerException through !!.
        return community.voteTopic(req)!!
    }
}
