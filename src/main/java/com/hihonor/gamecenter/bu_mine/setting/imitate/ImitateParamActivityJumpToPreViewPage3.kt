/*
 * Requests a home-page capsule preview for the scanned scene, page, capsule and market IDs, then
 * opens the preview screen with the result. The request goes through an IImitate instance chosen
 * by a when over a Class value. The response's capsules are restamped with the current time, its
 * market ID is stored globally, and the data is broadcast on the event bus before navigation. As a
 * suspend function it must be called from a coroutine.
 */
package com.hihonor.gamecenter.bu_mine.setting.imitate

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.data.ImitateScanCodeBean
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
import com.hihonor.gamecenter.base_net.request.HomePageCapsulePreviewReq
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus

suspend fun previewHomePageCapsule(it: ImitateScanCodeBean) {
   // The four bean fields are passed by position, so their order must match the
   // HomePageCapsulePreviewReq constructor: scene, pageId, capsuleId, marketId.
   val capsuleReq = HomePageCapsulePreviewReq (
        it.scene, it.pageId, it.capsuleId, it.marketId
    )
    // picks the request implementation matching the interface type
    val requestType: Class<*> = IImitate::class.java
    // requestType is fixed to IImitate::class.java, and when compares Class values by equality, so
    // only the IImitate branch below matches and the result is ImitateReqImpl.singleton.
    val imitate: IImitate = when (requestType) {
        IReserve::class.java -> ReserveReqImpl.getSingleton() as IImitate
        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IImitate
        IWelfare::class.java -> WelfareReqImpl.getSingleton() as IImitate
        IVip::class.java -> VipReqImpl.singleton as IImitate
        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IImitate
        ISearch::class.java -> SearchReqImpl.singleton as IImitate
        ICommunity::class.java -> CommunityReqImpl.singleton as IImitate
        IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IImitate
        IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IImitate
        IComment::class.java -> CommentReqImpl.getSingleton() as IImitate
        IConfig::class.java -> ConfigReqImpl.getSingleton() as IImitate
        IWish::class.java -> WishReqImpl.getSingleton() as IImitate
        IPush::class.java -> PushReqImpl.getSingleton() as IImitate
        IUser::class.java -> UserReqImpl.getSingleton() as IImitate
        IUpload::class.java -> UploadImpl.getSingleton() as IImitate
        IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IImitate
        IAms::class.java -> AmsReqImpl.singleton as IImitate
        IMessage::class.java -> MessageReqImpl.singleton as IImitate
        IMall::class.java -> MallReqImpl.getSingleton() as IImitate
        IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IImitate
        ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as IImitate
        IRefund::class.java -> RefundReqImpl.singleton as IImitate
        IRecommend::class.java -> RecommendReqImpl.getSingleton() as IImitate
        // This is the branch selected for the fixed requestType above, so the preview call goes to
        // ImitateReqImpl.
        IImitate::class.java -> ImitateReqImpl.singleton as IImitate
        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IImitate
        IAiSearch::class.java -> AiSearchReqImpl.singleton as IImitate
        IQuickGame::class.java -> QuickGameReqImpl.singleton as IImitate
        IMock::class.java -> MockImpl.singleton as IImitate
        else -> ReserveReqImpl.getSingleton() as IImitate
    }
    // Suspends until the preview call returns; its data may be null, in which case the loop below
    // does nothing and the market ID and event payload are null.
    val capsuleBean = imitate.previewHomePageCapsule(capsuleReq)
    val data = capsuleBean.data
    // Each capsule's startTime is overwritten with the current Unix time in whole seconds; integer
    // division drops the milliseconds, so 5_999 ms becomes 5.
    data?.capsule?.forEach {
        it.startTime = System.currentTimeMillis() / 1000
    }
    // Assigned even when data is null, which sets the stored market ID to null rather than keeping
    // an earlier value.
    BaseConfigMonitor.marketId = data?.marketId
    // Listeners of REFRESH_HOME_PAGE_DATA receive the same data object whose capsules were just
    // restamped, and it is posted before the preview screen is opened.
    XEventBus.post("REFRESH_HOME_PAGE_DATA", data)

    val XMainPreviewRoute = "/gameCenter/XMainPreviewActivity"
    val card = GoRouterHelper.build(XMainPreviewRoute)
    // The card bypasses route interceptors for this preview route.
    card.skipInterceptor()
    // safeGo is called inside with(GoRouterHelper) so it resolves in that object's scope.
    with(GoRouterHelper) { card.safeGo() }
}
