package com.hihonor.bu_community.forum.repository

import android.text.TextUtils
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.bean.ImageBean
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
import com.hihonor.gamecenter.base_net.request.VoteCommentReq
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.PostDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.com_utils.image.ImageUtils

class PostDetailRepository : BaseRepository() {

    private var upPageIndex = 0

    suspend fun deleteComment(commentId: String, topicId: String): CommunityBaseResp? {
        val bean = VoteCommentReq()
        // The comment id is sent in the request's postId field.
        bean.postId = commentId
        bean.topicId = topicId
        val userId = CommunityUserInfoManager.getInstance().userId
        // The login user id is only attached when one is known. Otherwise the request goes out
        // without it.
        if (userId != null) {
            bean.setLoginUserId(userId)
        }
        // Picks the request implementation that serves ICommunity
        val requestClass: Class<*> = ICommunity::class.java
        // requestClass is fixed to ICommunity, so this when always takes the CommunityReqImpl
        // branch. The first matching branch wins, and each cast throws ClassCastException if the
        // chosen singleton does not implement ICommunity.
        val community: ICommunity = when (requestClass) {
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
        return community.deleteComment(bean)
    }

    /**
     * Returns a cover image for videoUrl. A video's own videoImg is only used while tutorialImg3
     * is null or empty. In every other case tutorialImg3 is returned as is, which may be null or
     * empty.
     */
    private fun getVideoImage(videoUrl: String?, data: PostDetailResp): String? {
        if (!videoUrl.isNullOrEmpty() && data.tutorialImg3.isNullOrEmpty()) {
            // find keeps the first video whose URL equals videoUrl and has a non-empty videoImg.
            // Entries with a blank image are skipped, so a later entry for the same URL can still
            // match.
            val video = data.videos?.find { videoUrl == it.videoUrl && !it.videoImg.isNullOrEmpty() }
            if (video?.videoImg?.isNotEmpty() == true) {
                return video.videoImg
            }
            // No matching video, so this falls back to tutorialImg3. That value is null or empty
            // here.
            return data.tutorialImg3
        }

        return data.tutorialImg3

    }

    /**
     * Returns the first bean whose formatted image path occurs inside imageUrl. Returns null for
     * an empty URL, a null or empty list, or no match.
     */
    private fun getImageBean(imageUrl: String?, imageBeans: List<ImageBean>?): ImageBean? {
        if (TextUtils.isEmpty(imageUrl) || imageBeans.isNullOrEmpty()) {
            return null
        }
        for (item in imageBeans) {
            // A null imagePath is passed to the formatter as an empty string.
            val imagePathAhead = ImageUtils.getImageUrlFormatAhead(item.imagePath.orEmpty())
            // This is a substring test, not equality, so imageUrl may carry extra text around the
            // formatted path. When several beans match, list order decides which one is returned.
            if (imageUrl?.contains(imagePathAhead) == true) {
                return item
            }
        }
        return null
    }


}
