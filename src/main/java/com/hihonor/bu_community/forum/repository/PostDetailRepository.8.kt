package com.hihonor.bu_community.forum.repository

import android.content.Context

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.PostContentParser
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_net.bean.VideoBean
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
import com.hihonor.gamecenter.base_net.request.RequestSubPostReq
import com.hihonor.gamecenter.base_net.response.PostDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.StringUtils

class PostDetailRepository : BaseRepository() {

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
            // Removal goes through the iterator so the list can shrink mid-loop without a
            // ConcurrentModificationException. Filtering happens before positions are assigned, so
            // contentPosition and totalSize count only the entries that remain.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().type == 2) {
                    iterator.remove()
                }
            }
        }
        val imageUrls = ArrayList<String?>()
        val size = list.size
        // Counts video entries from 0 in content order, so three inline videos get 0, 1 and 2. It
        // stays -1 when none was found, and the fallback below checks for that.
        var videoPosition = -1
        for (i in 0 until size) {
            val bean = list[i]
            // This is the size before any trailing video is appended below, so that entry is not
            // counted here.
            bean.totalSize = list.size
            bean.contentPosition = i
            // Type 2 entries are images and type 3 entries are videos. Other types only get their
            // positions set.
            if (bean.itemType == 2) {
                imageUrls.add(bean.value)
                val imageBean = getImageBean(bean.value, topicDetail.imageList)
                // If no entry in imageList matches, any imageBean the parser already set is kept.
                if (imageBean != null) {
                    bean.imageBean = imageBean
                }
                // Each image entry holds the topic's whole image list, not only its own image.
                bean.images = topicDetail.imageList
            } else if (bean.itemType == 3) {
                videoPosition++
                val videoImage = ImageBean()
                // The image path and the thumbnail come from the same lookup for this video URL.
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
            // A null or empty video URL adds no entry, and videoPosition stays -1.
            if (videoUrl != null && videoUrl.length != 0) {
                videoPosition++
                val bean = PostDetailContentBean(3, videoBean.videoUrl ?: "")
                val videoImage = ImageBean()
                videoImage.imagePath = getVideoImage(videoBean.videoUrl, topicDetail)
                videoImage.thumbnailPath = getVideoImage(videoBean.videoUrl, topicDetail)
                bean.imageBean = videoImage
                // Equals the index the entry takes once it is added at the end of the list.
                bean.contentPosition = list.size
                bean.videoPosition = videoPosition
                list.add(bean)
            }
        }
        return list.toList()
    }

    /**
     * Builds the topic detail request and waits for the result. Failures from the call are not
     * caught here and reach the caller.
     */
    suspend fun getPostDetail(postId: String): PostDetailResp {
        val req = RequestSubPostReq()
        req.topicId = postId
        req.needImgMeta = "1"
        val userId = CommunityUserInfoManager.instance.userId
        // loginUserId is set only when a community user id is present. Otherwise the request keeps
        // its default.
        if (userId != null) {
            req.loginUserId = userId
        }
        // Resolve the request implementation that serves ICommunity
        val serviceClass: Class<*> = ICommunity::class.java
        // serviceClass is always ICommunity::class.java, so this resolves to
        // CommunityReqImpl.singleton; the other branches are never taken here.
        val community: ICommunity = when (serviceClass) {
            IReserve::class.java -> ReserveReqImpl.singleton as ICommunity
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.singleton as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.singleton as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
            IActivities::class.java -> ActivitiesReqImpl.singleton as ICommunity
            IAppInfo::class.java -> AppInfoReqImpl.singleton as ICommunity
            IComment::class.java -> CommentReqImpl.singleton as ICommunity
            IConfig::class.java -> ConfigReqImpl.singleton as ICommunity
            IWish::class.java -> WishReqImpl.singleton as ICommunity
            IPush::class.java -> PushReqImpl.singleton as ICommunity
            IUser::class.java -> UserReqImpl.singleton as ICommunity
            IUpload::class.java -> UploadImpl.singleton as ICommunity
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class.java -> AmsReqImpl.singleton as ICommunity
            IMessage::class.java -> MessageReqImpl.singleton as ICommunity
            IMall::class.java -> MallReqImpl.singleton as ICommunity
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as ICommunity
            IRefund::class.java -> RefundReqImpl.singleton as ICommunity
            IRecommend::class.java -> RecommendReqImpl.singleton as ICommunity
            IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.singleton as ICommunity
            IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
            IMock::class.java -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.singleton as ICommunity
        }
        return community.getTopicDetail(req)
    }
}
