/*
 * Fetches one page of the message list for the message center's game-dynamics view. Its only
 * method picks a request object by matching the IMessage class against a table of api interfaces,
 * then calls getMyMsgList with the paging values in scope and returns the response unchanged. The
 * value being matched is the same on every call, so the same request object is chosen each time.
 * No state is kept between calls.
 */
package com.hihonor.gamecenter.bu_messagecenter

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
import com.hihonor.gamecenter.base_net.response.MyMsgListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * Declares no fields of its own. The loadPageIndex and loadPageSize used below are not declared in
 * this class, so they resolve from BaseRepository or an enclosing scope.
 */
class MsgCenterGameDynamicsRepository: BaseRepository() {
    /**
     * Must be called from a coroutine because it suspends on the request. There is no try or catch
     * here, so any exception thrown by getMyMsgList reaches the caller, and a normal result is
     * returned exactly as received.
     */
    suspend fun getMsgList(): CommonDataResponse<MyMsgListResp> {
        // Resolves the request implementation matching the IMessage api type
        val message: IMessage = when (IMessage::class.java) {
            // The when checks its branches from top to bottom, comparing each with equals against
            // IMessage::class.java. A Class object equals only itself, so this branch and every
            // branch before the IMessage one never match at runtime.
            IReserve::class.java -> ReserveReqImpl.singleton as IMessage
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IMessage
            IWelfare::class.java -> WelfareReqImpl.singleton as IMessage
            IVip::class.java -> VipReqImpl.singleton as IMessage
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IMessage
            ISearch::class.java -> SearchReqImpl.singleton as IMessage
            ICommunity::class.java -> CommunityReqImpl.singleton as IMessage
            IActivities::class.java -> ActivitiesReqImpl.singleton as IMessage
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IMessage
            IComment::class.java -> CommentReqImpl.singleton as IMessage
            IConfig::class.java -> ConfigReqImpl.singleton as IMessage
            IWish::class.java -> WishReqImpl.singleton as IMessage
            IPush::class.java -> PushReqImpl.singleton as IMessage
            IUser::class.java -> UserReqImpl.singleton as IMessage
            IUpload::class.java -> UploadImpl.singleton as IMessage
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IMessage
            IAms::class.java -> AmsReqImpl.singleton as IMessage
            // This is the first branch whose class equals the subject, so it is the one taken on
            // every call: MessageReqImpl.singleton is cast to IMessage and used for the request.
            // The branches after it and the else branch are never reached.
            IMessage::class.java -> MessageReqImpl.singleton as IMessage
            IMall::class.java -> MallReqImpl.singleton as IMessage
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IMessage
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IMessage
            IRefund::class.java -> RefundReqImpl.singleton as IMessage
            IRecommend::class.java -> RecommendReqImpl.singleton as IMessage
            IImitate::class.java -> ImitateReqImpl.singleton as IMessage
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IMessage
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IMessage
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IMessage
            IMock::class.java -> MockImpl.singleton as IMessage
            else -> ReserveReqImpl.singleton as IMessage
        }
        // Reads loadPageIndex and loadPageSize at the moment of the call, so changing them
        // beforehand changes which page is requested. For example, with loadPageIndex 3 and
        // loadPageSize 20 the call becomes getMyMsgList(3, 20, 2). The third argument is the
        // constant 2 on every call, and the CommonDataResponse comes straight from getMyMsgList
        // without any check or transformation.
        return message.getMyMsgList(loadPageIndex, loadPageSize, 2)
    }
}
