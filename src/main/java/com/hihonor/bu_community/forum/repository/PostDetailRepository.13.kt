package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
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
import com.hihonor.gamecenter.base_net.response.VoteResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

// Builds the vote request for a topic, fills in the logged-in user, and picks the
// community API implementation before sending the vote.
class PostDetailRepository : BaseRepository() {

    /**
     * Sends one vote on a topic. postId becomes the request's topic id and action is forwarded
     * unchanged. Nothing is caught here, so any exception from voteTopic reaches the caller.
     */
    suspend fun votePost(postId: String, action: String): VoteResp {
        val req = VoteCommentReq().apply {
            topicId = postId
            this.action = action
            // The user id is read at call time, not cached. When it is null, loginUserId is left
            // at the default VoteCommentReq gives it rather than being overwritten with null, so a
            // logged-out vote still gets sent.
            val userId = CommunityUserInfoManager.getInstance().userId
            if (userId != null) {
                loginUserId = userId
            }
        }
        // Resolves the request implementation registered for the requested interface type
        val community: ICommunity = when (ICommunity::class.java) {
            IReserve::class.java -> ReserveReqImpl.singleton as ICommunity
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.singleton as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.singleton as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            // This is the branch the fixed subject selects, so CommunityReqImpl.singleton is the
            // implementation used. Listing ICommunity in an earlier branch would change which
            // singleton is returned.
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
        // The request is complete before this call, with topic id, action and, when known, the
        // logged-in user id. The response is returned as is, without checks.
        return community.voteTopic(req)
    }
}
