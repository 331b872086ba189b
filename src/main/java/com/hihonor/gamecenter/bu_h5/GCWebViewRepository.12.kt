package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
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
import com.hihonor.gamecenter.base_net.request.SendVerifyCodeReq
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * Repository for the web view screen. Its one call forwards a verification-code request to one of
 * the network request singletons.
 */
class GCWebViewRepository : BaseRepository() {

    /**
     * Suspends until the chosen implementation answers. The response is returned as is, with no
     * retry or mapping here, and any exception from the call reaches the caller.
     */
    suspend fun sendVerifyCode(bean: SendVerifyCodeReq): BaseResponseInfo {
        // Picks the request implementation registered for the service interface
        val service: Class<*> = IActivities::class.java
        // The `when` compares Class objects by equality and takes the first branch that matches.
        // Because service is set to IActivities::class.java just above, the result is
        // ActivitiesReqImpl.singleton. Every branch casts its singleton to IActivities. If the
        // object does not implement IActivities, that cast throws ClassCastException at runtime
        // instead of failing to compile.
        val activities: IActivities = when (service) {
            IReserve::class.java -> ReserveReqImpl.singleton as IActivities
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IActivities
            IWelfare::class.java -> WelfareReqImpl.singleton as IActivities
            IVip::class.java -> VipReqImpl.singleton as IActivities
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IActivities
            ISearch::class.java -> SearchReqImpl.singleton as IActivities
            ICommunity::class.java -> CommunityReqImpl.singleton as IActivities
            // This is the branch that matches while service stays IActivities::class.java.
            // Pointing service at another interface moves the choice to that branch, or to the
            // else fallback for an interface not listed.
            IActivities::class.java -> ActivitiesReqImpl.singleton as IActivities
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IActivities
            IComment::class.java -> CommentReqImpl.singleton as IActivities
            IConfig::class.java -> ConfigReqImpl.singleton as IActivities
            IWish::class.java -> WishReqImpl.singleton as IActivities
            IPush::class.java -> PushReqImpl.singleton as IActivities
            IUser::class.java -> UserReqImpl.singleton as IActivities
            IUpload::class.java -> UploadImpl.singleton as IActivities
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IActivities
            IAms::class.java -> AmsReqImpl.singleton as IActivities
            IMessage::class.java -> MessageReqImpl.singleton as IActivities
            IMall::class.java -> MallReqImpl.singleton as IActivities
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IActivities
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IActivities
            IRefund::class.java -> RefundReqImpl.singleton as IActivities
            IRecommend::class.java -> RecommendReqImpl.singleton as IActivities
            IImitate::class.java -> ImitateReqImpl.singleton as IActivities
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IActivities
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IActivities
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IActivities
            IMock::class.java -> MockImpl.singleton as IActivities
            else -> ReserveReqImpl.singleton as IActivities
        }
        // The bean is passed through unchanged, and this method adds no checks on its fields.
        return activities.sendVerifyCode(bean)
    }
}
