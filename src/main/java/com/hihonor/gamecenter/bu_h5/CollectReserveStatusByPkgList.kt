/*
 * Fetches reservation status for a list of package names and pushes the answer into a Kotlin Flow.
 * The single extension function logs its start and settles on one request implementation through a
 * `when` over service interface classes. It then passes the package list and the optional H5 app
 * info to that implementation's getReserveStatusByPkgList and emits the returned ReserveResp to
 * whichever FlowCollector invoked it. No state is kept between calls, and each call looks the
 * implementation up again through its companion getSingleton().
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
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
import com.hihonor.gamecenter.base_net.response.ReserveResp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs with a flow builder's collector as its receiver, so callers invoke it from inside flow {
 * ... }; Flow checks at runtime that emit happens in the collector's own coroutine context, so the
 * call should stay in that builder's context. pkgList is forwarded exactly as given, even when
 * empty, and h5InfoList may be null; neither argument is checked, copied or filtered here.
 */
internal suspend fun FlowCollector<ReserveResp>.collectReserveStatusByPkgList(pkgList: List<String>,
        h5InfoList: List<H5AppInfoBean>?) {
    // Logged before the implementation lookup and the request, so this line is written even when
    // the request later throws and nothing is emitted.
    GCLog.d("getReserveStatusByPkgList start")
    // Picks the request implementation matching the requested service interface
    val welfare: IWelfare = when (IWelfare::class.java) {
        IReserve::class.java -> ReserveReqImpl.Companion.getSingleton() as IWelfare
        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.Companion.getSingleton() as IWelfare
        // Tracing the fixed subject IWelfare::class.java: it differs from IReserve, ICategorize
        // and ICategorizeV2 above, and this is the first branch equal to it. So the status request
        // goes through the WelfareReqImpl singleton.
        IWelfare::class.java -> WelfareReqImpl.Companion.getSingleton() as IWelfare
        IVip::class.java -> VipReqImpl.Companion.getSingleton() as IWelfare
        IGamePlay::class.java -> GamePlayReqImpl.Companion.getSingleton() as IWelfare
        ISearch::class.java -> SearchReqImpl.Companion.getSingleton() as IWelfare
        ICommunity::class.java -> CommunityReqImpl.Companion.getSingleton() as IWelfare
        IActivities::class.java -> ActivitiesReqImpl.Companion.getSingleton() as IWelfare
        IAppInfo::class.java -> AppInfoReqImpl.Companion.getSingleton() as IWelfare
        IComment::class.java -> CommentReqImpl.Companion.getSingleton() as IWelfare
        IConfig::class.java -> ConfigReqImpl.Companion.getSingleton() as IWelfare
        IWish::class.java -> WishReqImpl.Companion.getSingleton() as IWelfare
        IPush::class.java -> PushReqImpl.Companion.getSingleton() as IWelfare
        IUser::class.java -> UserReqImpl.Companion.getSingleton() as IWelfare
        IUpload::class.java -> UploadImpl.Companion.getSingleton() as IWelfare
        IFloatingLayer::class.java -> FloatingLayerReqImpl.Companion.getSingleton() as IWelfare
        IAms::class.java -> AmsReqImpl.Companion.getSingleton() as IWelfare
        IMessage::class.java -> MessageReqImpl.Companion.getSingleton() as IWelfare
        IMall::class.java -> MallReqImpl.Companion.getSingleton() as IWelfare
        IReplacePkg::class.java -> ReplacePkgReqImpl.Companion.getSingleton() as IWelfare
        ILiveLink::class.java -> LiveLinkReqImpl.Companion.getSingleton() as IWelfare
        IRefund::class.java -> RefundReqImpl.Companion.getSingleton() as IWelfare
        IRecommend::class.java -> RecommendReqImpl.Companion.getSingleton() as IWelfare
        IImitate::class.java -> ImitateReqImpl.Companion.getSingleton() as IWelfare
        IGamePlay::class.java -> GamePlayReqImpl.Companion.getSingleton() as IWelfare
        IAiSearch::class.java -> AiSearchReqImpl.Companion.getSingleton() as IWelfare
        IQuickGame::class.java -> QuickGameReqImpl.Companion.getSingleton() as IWelfare
        IMock::class.java -> MockImpl.Companion.getSingleton() as IWelfare
        else -> ReserveReqImpl.Companion.getSingleton() as IWelfare
    }
    // Exactly one value is emitted per call, and emit suspends until the downstream collector has
    // handled it. If getReserveStatusByPkgList throws, nothing is emitted and the exception
    // propagates to whoever collects the flow.
    emit(welfare.getReserveStatusByPkgList(pkgList, h5InfoList))
}
