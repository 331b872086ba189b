/*
 * Fetches the node list for one app package through the network layer as a suspending call. The
 * single method builds a GetNodeListReq from the given package name and the paging start held in
 * the inherited loadPageIndex. It then resolves an IAppInfo implementation with a when over
 * interface class literals, passes the request to it, and returns that implementation's
 * CommonDataResponse unchanged. No state is kept here beyond what BaseRepository holds, and the
 * page sent is whatever loadPageIndex holds when the request is built.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.model

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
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
import com.hihonor.gamecenter.base_net.request.GetNodeListReq
import com.hihonor.gamecenter.base_net.response.GetNodesInAppResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * Repository with no fields of its own: the only paging input it uses is loadPageIndex from
 * BaseRepository, so the start sent changes only when that inherited value changes between calls.
 */
class EventNodeModel : BaseRepository() {
    /**
     * Works in three steps: build the request, pick the implementation, then delegate. packageName
     * is passed through untouched, so an empty or odd name is sent as given. Nothing here catches
     * exceptions, so a failure inside the delegated call reaches the caller of this suspend
     * function.
     */
    suspend fun getNodesInApp(
        packageName: String,
    ): CommonDataResponse<GetNodesInAppResp> {
        // start is read from loadPageIndex when the request is built, not when the call ends.
        // If the value changes during the suspension, the request already sent is not affected.
        val req = GetNodeListReq(
            packageName = packageName,
            start = loadPageIndex,
        )
        // Picks the request implementation registered for the IAppInfo interface
        val info: IAppInfo = when (IAppInfo::class.java) {
            // The subject is the fixed literal IAppInfo::class.java, and when compares it with
            // each branch in order using equality. Each branch before the IAppInfo one names a
            // different interface, so their Class objects are not equal and none of them matches.
            IReserve::class.java -> ReserveReqImpl.getSingleton() as IAppInfo
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IAppInfo
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as IAppInfo
            IVip::class.java -> VipReqImpl.getSingleton() as IAppInfo
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IAppInfo
            ISearch::class.java -> SearchReqImpl.getSingleton() as IAppInfo
            ICommunity::class.java -> CommunityReqImpl.getSingleton() as IAppInfo
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IAppInfo
            // This is the branch the when resolves to, yielding the AppInfoReqImpl singleton. The
            // cast is checked at run time, so if that object did not implement IAppInfo, a
            // ClassCastException would be thrown here, before any request is sent.
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IAppInfo
            IComment::class.java -> CommentReqImpl.getSingleton() as IAppInfo
            IConfig::class.java -> ConfigReqImpl.getSingleton() as IAppInfo
            IWish::class.java -> WishReqImpl.getSingleton() as IAppInfo
            IPush::class.java -> PushReqImpl.getSingleton() as IAppInfo
            IUser::class.java -> UserReqImpl.getSingleton() as IAppInfo
            IUpload::class.java -> UploadImpl.getSingleton() as IAppInfo
            IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as IAppInfo
            IAms::class.java -> AmsReqImpl.getSingleton() as IAppInfo
            IMessage::class.java -> MessageReqImpl.getSingleton() as IAppInfo
            IMall::class.java -> MallReqImpl.getSingleton() as IAppInfo
            IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as IAppInfo
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as IAppInfo
            IRefund::class.java -> RefundReqImpl.getSingleton() as IAppInfo
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as IAppInfo
            IImitate::class.java -> ImitateReqImpl.getSingleton() as IAppInfo
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IAppInfo
            IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as IAppInfo
            IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as IAppInfo
            IMock::class.java -> MockImpl.getSingleton() as IAppInfo
            else -> ReserveReqImpl.getSingleton() as IAppInfo
        }
        // Suspends until the implementation's getNodesInApp returns, then hands back its
        // CommonDataResponse as is, with no wrapping, retry or fallback added in this method.
        return info.getNodesInApp(req)
    }
}
