/*
 * Sends a reserve or cancel-reserve request for one app and emits the server's answer into a
 * Kotlin flow. emitReserveOrCancelReserve is a suspend extension on FlowCollector, so it is called
 * from inside a flow builder or another collector scope, and its emit must follow that flow's
 * context rules. Control runs in a fixed order: a debug log line, then the choice of a request
 * object through a when keyed on interface classes, then either the reserve or the cancel call,
 * and finally a single emit of a non-null result. The function keeps no state of its own; it only
 * uses the shared singletons of the request classes.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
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
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp

import kotlinx.coroutines.flow.FlowCollector

/** 预约或取消预约，并发出结果 */
internal suspend fun FlowCollector<ReserveAppResultResp>.emitReserveOrCancelReserve(
    isReserve: Boolean,
    appInfoBean: AppInfoBean,
    extraParamInfo: ReserveExtraParamInfo
) {
    // Each call emits at most one ReserveAppResultResp, from the chosen request; a null answer
    // emits nothing. If that request throws, nothing is emitted and the exception reaches the
    // flow's collector.
    GCLog.d("reserveOrCancelReserve start")
    // 按接口类型选择请求实现的单例
    emit(
        when (IReserve::class.java) {
            // The when subject is the constant IReserve::class.java, and Kotlin tests branches top
            // to bottom with equality, stopping at the first match, so this branch is the one
            // taken on every call and the request always goes through ReserveReqImpl.singleton.
            // The as IReserve cast is checked at run time: a singleton that did not implement
            // IReserve would throw ClassCastException here, before any request is sent and before
            // anything is emitted.
            IReserve::class.java -> ReserveReqImpl.singleton as IReserve
            // A comma lets one branch list several class keys, and either of them selects the same
            // request object; the order of branches matters, because an earlier matching condition
            // hides every later one for the same key.
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IReserve
            IWelfare::class.java -> WelfareReqImpl.singleton as IReserve
            IVip::class.java -> VipReqImpl.singleton as IReserve
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IReserve
            ISearch::class.java -> SearchReqImpl.singleton as IReserve
            ICommunity::class.java -> CommunityReqImpl.singleton as IReserve
            IActivities::class.java -> ActivitiesReqImpl.singleton as IReserve
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IReserve
            IComment::class.java -> CommentReqImpl.singleton as IReserve
            IConfig::class.java -> ConfigReqImpl.singleton as IReserve
            IWish::class.java -> WishReqImpl.singleton as IReserve
            IPush::class.java -> PushReqImpl.singleton as IReserve
            IUser::class.java -> UserReqImpl.singleton as IReserve
            IUpload::class.java -> UploadImpl.singleton as IReserve
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IReserve
            IAms::class.java -> AmsReqImpl.singleton as IReserve
            IMessage::class.java -> MessageReqImpl.singleton as IReserve
            IMall::class.java -> MallReqImpl.singleton as IReserve
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IReserve
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IReserve
            IRefund::class.java -> RefundReqImpl.singleton as IReserve
            IRecommend::class.java -> RecommendReqImpl.singleton as IReserve
            IImitate::class.java -> ImitateReqImpl.singleton as IReserve
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IReserve
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IReserve
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IReserve
            IMock::class.java -> MockImpl.singleton as IReserve
            else -> ReserveReqImpl.singleton as IReserve
        }
            .let {
                // isReserve only chooses between the reserve and cancel calls. Both take the same
                // arguments: the package name from appInfoBean and extraParamInfo, handed over as
                // is.
                if (isReserve)
                    // This call suspends until the request finishes, so the collector waits for it
                    // before anything is emitted. For example, with isReserve = true and a
                    // packageName of "com.example.game", this line runs with packageName =
                    // "com.example.game"; with isReserve = false, the cancel call below gets that
                    // same name. The ?: return that follows the let applies to the whole if/else
                    // result: a null answer leaves emitReserveOrCancelReserve directly, so emit is
                    // never called. A non-null answer comes out of the Elvis typed as
                    // ReserveAppResultResp, which is the non-null type emit on this collector
                    // requires.
                    it.reserveAppByPckName(
                        packageName = appInfoBean.packageName,
                        trackingParameter = extraParamInfo
                    )
                else
                    it.cancelReserveAppByPckName(
                        packageName = appInfoBean.packageName,
                        trackingParameter = extraParamInfo
                    )
            } ?: return
    )
}
