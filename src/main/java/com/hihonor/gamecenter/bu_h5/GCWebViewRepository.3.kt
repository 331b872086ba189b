package com.hihonor.gamecenter.bu_h5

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
import com.hihonor.gamecenter.base_net.request.CheckRegisterStatusReq
import com.hihonor.gamecenter.base_net.response.CheckRegisterStatusResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * Repository for the web view screen; each call resolves a request singleton and delegates to it,
 * adding no caching or mapping of its own.
 */
class GCWebViewRepository : BaseRepository() {

    // Picks the request implementation matching IActivities and forwards the call to it.
    suspend fun checkRegisterStatus(bean: CheckRegisterStatusReq): CheckRegisterStatusResp? {
        // The subject is always the Class object of IActivities, and branches are tested top to
        // bottom by Class equality, so the IActivities branch below is the first and only one that
        // matches. The result of the chosen implementation's checkRegisterStatus is returned
        // unchanged, including null.
        return when (IActivities::class.java) {
            // A branch's cast runs only when that branch is chosen, so the casts in branches that
            // never match are never evaluated. ReserveReqImpl.singleton would be cast to
            // IActivities only if nothing above or below matched, and here the subject always
            // matches the IActivities branch.
            IReserve::class.java -> ReserveReqImpl.singleton as IActivities
            // Listing two interfaces on one branch means either class equal to the subject selects
            // CategorizeReqImpl; neither equals IActivities.
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IActivities
            IWelfare::class.java -> WelfareReqImpl.singleton as IActivities
            IVip::class.java -> VipReqImpl.singleton as IActivities
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IActivities
            ISearch::class.java -> SearchReqImpl.singleton as IActivities
            ICommunity::class.java -> CommunityReqImpl.singleton as IActivities
            // This is the branch taken at runtime, so ActivitiesReqImpl.singleton is what receives
            // the request. Moving it or changing the subject changes which singleton handles the
            // call.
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
        }.checkRegisterStatus(bean)
    }


}
