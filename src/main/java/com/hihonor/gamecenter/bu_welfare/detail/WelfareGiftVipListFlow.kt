/*
 * Fetches the VIP gift list for one package name and hands the response to a flow collector. A
 * when expression keyed on a Class object picks a request singleton and casts it to IWelfare. Then
 * getWelfareGiftDetailVipList is called with the package name, and its result is emitted exactly
 * once. Because the function suspends, it has to run inside a coroutine, and the emit runs in the
 * collector's context.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import com.hihonor.base_logger.GCLog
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
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp

import kotlinx.coroutines.flow.FlowCollector

/** 获取福利礼包VIP列表并发送给收集器
 * @param packageName 包名
 * @param collector 接收列表数据的收集器
 */
suspend fun emitWelfareGiftVipList(packageName: String, collector: FlowCollector<WelfareGiftVipListResp>) {
    // The package name is logged before any request is built, so every call leaves a debug line,
    // even when the request later throws.
    GCLog.d("getWelfareGiftVipList   packageName = $packageName")
    // 按接口类型选取对应的请求单例
    val request: IWelfare = when (IWelfare::class.java) {
        // The branches are tested from top to bottom by comparing the subject with each Class
        // object for equality. The subject is IWelfare::class.java, which is not equal to
        // IReserve's class, so evaluation moves on to the next branch.
        IReserve::class.java -> ReserveReqImpl.getSingleton() as IWelfare
        // A branch with several comma-separated classes matches if the subject equals any one of
        // them. Neither ICategorize nor ICategorizeV2 equals IWelfare's class, so this branch does
        // not match either.
        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IWelfare
        // With IWelfare::class.java as the subject, this is the first branch whose class is equal,
        // so the WelfareReqImpl singleton becomes the request. The as IWelfare cast succeeds only
        // if that object implements IWelfare; otherwise it throws ClassCastException before any
        // network call is made.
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
        // Every branch, the else included, returns a singleton cast to IWelfare. The only
        // difference between branches is which object is looked up and cast.
        IMock::class.java -> MockImpl.getSingleton() as IWelfare
        else -> ReserveReqImpl.getSingleton() as IWelfare
    }
    // The response is emitted exactly as the request returns it, with no null check or error
    // handling here. An exception from the request, or from downstream collection, therefore
    // propagates to the caller of this function. emit suspends until the collector has processed
    // the value, so the function returns only after the single emission has been handled.
    collector.emit(request.getWelfareGiftDetailVipList(packageName))
}
