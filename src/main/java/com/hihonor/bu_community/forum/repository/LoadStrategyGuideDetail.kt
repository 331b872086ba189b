/*
 * Fetches the strategy guide detail for one forum ID and caches it for later use. It first picks a
 * request object typed as ICommunity through a when over interface Class objects. It then awaits
 * getStrategyGuideDetail, copies the response's reqId onto the returned data as backupReqId, and
 * writes that data into PreLoadCommunityData.strategyDataMap under the forum ID. Being a suspend
 * function, it must run inside a coroutine, such as the one preloadStrategyGuideDetail launches.
 */
package com.hihonor.bu_community.forum.repository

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

/**
 * 进行攻略详情数据预加载
 * @param forumId 攻略ID
 */
internal suspend fun loadStrategyGuideDetail(forumId: String) {
    // 按接口类型取对应的请求实现单例
    val community: ICommunity = when (ICommunity::class.java) {
        // Branches are tried top to bottom, comparing the subject Class with each listed Class by
        // equality, and the first equal one decides the result.
        IReserve::class.java -> ReserveReqImpl.getSingleton() as ICommunity
        // A branch listing two classes matches when the subject equals either of them.
        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
        IWelfare::class.java -> WelfareReqImpl.getSingleton() as ICommunity
        IVip::class.java -> VipReqImpl.singleton as ICommunity
        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
        ISearch::class.java -> SearchReqImpl.singleton as ICommunity
        // The subject is ICommunity::class.java, so this is the branch that matches and community
        // becomes the CommunityReqImpl singleton. If the subject is ever changed, the selected
        // object must implement ICommunity, or the as cast throws ClassCastException at run time.
        ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
        IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ICommunity
        IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ICommunity
        IComment::class.java -> CommentReqImpl.getSingleton() as ICommunity
        IConfig::class.java -> ConfigReqImpl.getSingleton() as ICommunity
        IWish::class.java -> WishReqImpl.getSingleton() as ICommunity
        IPush::class.java -> PushReqImpl.getSingleton() as ICommunity
        IUser::class.java -> UserReqImpl.getSingleton() as ICommunity
        IUpload::class.java -> UploadImpl.getSingleton() as ICommunity
        IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
        IAms::class.java -> AmsReqImpl.singleton as ICommunity
        IMessage::class.java -> MessageReqImpl.getSingleton() as ICommunity
        IMall::class.java -> MallReqImpl.getSingleton() as ICommunity
        IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
        ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ICommunity
        IRefund::class.java -> RefundReqImpl.singleton as ICommunity
        IRecommend::class.java -> RecommendReqImpl.getSingleton() as ICommunity
        IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
        IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
        IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
        // Any Class not listed in a branch falls through to the else branch, which casts the
        // ReserveReqImpl singleton to ICommunity in the same way.
        IMock::class.java -> MockImpl.singleton as ICommunity
        else -> ReserveReqImpl.getSingleton() as ICommunity
    }
    // The call suspends until the response arrives. If it returns null, the !! operator throws
    // NullPointerException, so nothing is cached and the exception reaches the calling coroutine.
    val response = community.getStrategyGuideDetail(forumId)!!
    // The safe call skips the copy when data is null. Otherwise the response-level reqId is kept
    // on the data object itself, so it stays available after only the data is cached.
    response.data?.backupReqId = response.reqId
    // Writing to the same forum ID again replaces the earlier entry, so the latest completed load
    // wins.
    PreLoadCommunityData.strategyDataMap[forumId] = response.data
}
