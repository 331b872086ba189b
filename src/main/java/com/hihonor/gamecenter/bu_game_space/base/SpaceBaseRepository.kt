/*
 * Fetches accelerator support and game gift data through the welfare request interface. Each
 * public method builds a request object, gets the IWelfare implementation from welfareRequest, and
 * returns that call's nullable response unchanged. The class holds no mutable state. Its only
 * field is a fixed package name used when building the accelerator request. Because the class is
 * open, subclasses inherit both calls.
 */
package com.hihonor.gamecenter.bu_game_space.base

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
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
import com.hihonor.gamecenter.base_net.request.GameSpaceAccelSupportReq
import com.hihonor.gamecenter.base_net.request.GameSpaceGiftReq
import com.hihonor.gamecenter.base_net.response.GameSpaceAccelSupportResp
import com.hihonor.gamecenter.base_net.response.GameSpaceGameGiftResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.com_utils.utils.PackageHelper

/**
 * Both public calls are suspend functions, so they must be called from a coroutine or from another
 * suspend function.
 */
open class SpaceBaseRepository : BaseRepository() {

    /**
     * The installed version code of this package is sent with the accelerator support request. The
     * name is a constant string and is not read from configuration.
     */
    private val gameAssistantName = "com.hihonor.gameassistant"

    /**
     * Returns whatever the welfare interface returns, which may be null. Nothing here catches
     * errors or retries, so any exception thrown by the call reaches the caller.
     */
    suspend fun getGameSpaceAccelSupport(): GameSpaceAccelSupportResp? {
        // The version code is looked up on every call, so an install or update of the package
        // shows up the next time this runs.
        val versionCode = PackageHelper.getInstalledApkVersionCode(gameAssistantName)
        // The request carries only the version code; no other device or user data is added here.
        val request = GameSpaceAccelSupportReq(versionCode)
        val resp = welfareRequest()
            .getGameSpaceAccelSupport(request)
        return resp
    }

    /**
     * Both lists are nullable and go into the request untouched. Nothing here filters, copies or
     * checks them for emptiness, so null and empty lists reach GameSpaceGiftReq exactly as given.
     */
    suspend fun getGameZoneGift(
        appLst: List<GameUpdateBean>?,
        gameSpaceAppLst: List<GameUpdateBean>?
    ): GameSpaceGameGiftResp? {
        // type is fixed to the string "1" on every call. The two lists are passed by name, so
        // their order matches GameSpaceGiftReq's parameters regardless of declaration order.
        val request = GameSpaceGiftReq(type = "1", appLst = appLst, gameSpaceAppLst = gameSpaceAppLst)
        // Uses the same welfareRequest lookup as the accelerator call, so both methods go through
        // one implementation.
        return welfareRequest().getGameZone(request)
    }

    // Picks the request implementation whose interface matches IWelfare.
    private fun welfareRequest(): IWelfare {
        // clazz is a local constant set to IWelfare's class, so the when below has only one
        // reachable outcome.
        val clazz: Class<*> = IWelfare::class.java
        // Branches are tried in order and compare Class objects by equality. The interfaces are
        // distinct types, so only the IWelfare branch equals clazz. Every call therefore returns
        // WelfareReqImpl's getSingleton result, and the branches before it never match.
        return when (clazz) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as IWelfare
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IWelfare
            // This is the branch that is taken. The cast to IWelfare holds here because this
            // branch is chosen by matching the IWelfare interface itself.
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as IWelfare
            IVip::class.java -> VipReqImpl.getSingleton() as IWelfare
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IWelfare
            ISearch::class.java -> SearchReqImpl.getSingleton() as IWelfare
            ICommunity::class.java -> CommunityReqImpl.getSingleton() as IWelfare
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IWelfare
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IWelfare
            IComment::class.java -> CommentReqImpl.getSingleton() as IWelfare
            IConfig::class.java -> ConfigReqImpl.getSingleton() as IWelfare
            IWish::class.java -> WishReqImpl.getSingleton() as IWelfare
            IPush::class.java -> PushReqImpl.getSingleton() as IWelfare
            IUser::class.java -> UserReqImpl.getSingleton() as IWelfare
            IUpload::class.java -> UploadImpl.getSingleton() as IWelfare
            IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as IWelfare
            IAms::class.java -> AmsReqImpl.getSingleton() as IWelfare
            IMessage::class.java -> MessageReqImpl.getSingleton() as IWelfare
            IMall::class.java -> MallReqImpl.getSingleton() as IWelfare
            IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as IWelfare
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as IWelfare
            IRefund::class.java -> RefundReqImpl.getSingleton() as IWelfare
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as IWelfare
            IImitate::class.java -> ImitateReqImpl.getSingleton() as IWelfare
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IWelfare
            IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as IWelfare
            IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as IWelfare
            // The branches after the IWelfare case and the else fallback, which would return
            // ReserveReqImpl's getSingleton result, are never reached while clazz is fixed to
            // IWelfare.
            IMock::class.java -> MockImpl.getSingleton() as IWelfare
            else -> ReserveReqImpl.getSingleton() as IWelfare
        }
    }

}
