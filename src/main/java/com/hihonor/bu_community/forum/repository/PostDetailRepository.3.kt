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
import com.hihonor.gamecenter.base_net.request.CommunityTopicReq
import com.hihonor.gamecenter.base_net.response.FollowUserResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * Repository for the post detail screen. It currently only sends follow requests through the
 * ICommunity implementation.
 */
class PostDetailRepository : BaseRepository() {

    /**
     * Builds a follow request for targetUserId with optionType passed through unchanged as
     * optType. The result of follow is returned as it is, so callers must handle null.
     */
    suspend fun followUser(targetUserId :String,optionType:String): FollowUserResp? {
        val req = CommunityTopicReq()
        req.userId = targetUserId
        req.optType = optionType

        // Only a non-null signed-in id is copied, so with no user the request is sent with
        // whatever loginUserId CommunityTopicReq holds by default.
        CommunityUserInfoManager.getInstance().userId?.let {
            req.loginUserId = it
        }

        // Resolve the request implementation registered for ICommunity
        val resp = when (ICommunity::class) {
            // Branches are tested top to bottom against the constant ICommunity::class and the
            // first equal one wins, so every branch above the ICommunity one is skipped and its
            // cast never runs.
            IReserve::class -> ReserveReqImpl.singleton as ICommunity
            ICategorize::class, ICategorizeV2::class -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class -> WelfareReqImpl.singleton as ICommunity
            IVip::class -> VipReqImpl.singleton as ICommunity
            IGamePlay::class -> GamePlayReqImpl.singleton as ICommunity
            ISearch::class -> SearchReqImpl.singleton as ICommunity
            // This is the branch that matches, so follow always goes to
            // CommunityReqImpl.singleton. Moving a branch with a different class above it does not
            // change that, but changing the when subject to another interface makes its own branch
            // the one selected.
            ICommunity::class -> CommunityReqImpl.singleton as ICommunity
            IActivities::class -> ActivitiesReqImpl.singleton as ICommunity
            IAppInfo::class -> AppInfoReqImpl.singleton as ICommunity
            IComment::class -> CommentReqImpl.singleton as ICommunity
            IConfig::class -> ConfigReqImpl.singleton as ICommunity
            IWish::class -> WishReqImpl.singleton as ICommunity
            IPush::class -> PushReqImpl.singleton as ICommunity
            IUser::class -> UserReqImpl.singleton as ICommunity
            IUpload::class -> UploadImpl.singleton as ICommunity
            IFloatingLayer::class -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class -> AmsReqImpl.singleton as ICommunity
            IMessage::class -> MessageReqImpl.singleton as ICommunity
            IMall::class -> MallReqImpl.singleton as ICommunity
            IReplacePkg::class -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class -> LiveLinkReqImpl.singleton as ICommunity
            IRefund::class -> RefundReqImpl.singleton as ICommunity
            IRecommend::class -> RecommendReqImpl.singleton as ICommunity
            IImitate::class -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class -> GamePlayReqImpl.singleton as ICommunity
            IAiSearch::class -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class -> QuickGameReqImpl.singleton as ICommunity
            IMock::class -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.singleton as ICommunity
        }.follow(req)
        return resp
    }
}
