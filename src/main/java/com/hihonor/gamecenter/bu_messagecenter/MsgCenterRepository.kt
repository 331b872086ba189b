/*
 * Gives the message center its network calls: each public suspend function asks messageService()
 * for the message request singleton and forwards the call to it, returning that call's result
 * unchanged. The class holds no fields, so nothing is cached between calls and no call order is
 * required; every request repeats the lookup. The lookup compares a fixed interface class against
 * a table of request interfaces and hands back the matching singleton cast to IMessage.
 */
package com.hihonor.gamecenter.bu_messagecenter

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
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * Both public members are suspend functions, so callers must invoke them from a coroutine or
 * another suspend function; the class adds nothing to BaseRepository beyond these two forwards.
 */
class MsgCenterRepository : BaseRepository() {

    // Resolves the request singleton matching the interface on every call; a null singleton fails the cast.
    private fun messageService(): IMessage {
        // clazz is fixed to IMessage, so the when below is evaluated with the same key every time
        // and its result does not depend on any caller input.
        val clazz = IMessage::class.java
        // Branches are tried top to bottom and the first equal class wins; for IMessage none of
        // the branches above the MessageReqImpl one match, so that singleton is returned. The else
        // branch supplies the reserve singleton for any class absent from the table.
        val service: Any? = when {
            clazz == IReserve::class.java -> ReserveReqImpl.getSingleton()
            // One branch covers both categorize interfaces, mapping either of them to the same
            // CategorizeReqImpl singleton.
            clazz == ICategorize::class.java || clazz == ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton()
            clazz == IWelfare::class.java -> WelfareReqImpl.getSingleton()
            clazz == IVip::class.java -> VipReqImpl.getSingleton()
            clazz == IGamePlay::class.java -> GamePlayReqImpl.getSingleton()
            clazz == ISearch::class.java -> SearchReqImpl.getSingleton()
            clazz == ICommunity::class.java -> CommunityReqImpl.getSingleton()
            clazz == IActivities::class.java -> ActivitiesReqImpl.getSingleton()
            clazz == IAppInfo::class.java -> AppInfoReqImpl.getSingleton()
            clazz == IComment::class.java -> CommentReqImpl.getSingleton()
            clazz == IConfig::class.java -> ConfigReqImpl.getSingleton()
            clazz == IWish::class.java -> WishReqImpl.getSingleton()
            clazz == IPush::class.java -> PushReqImpl.getSingleton()
            clazz == IUser::class.java -> UserReqImpl.getSingleton()
            clazz == IUpload::class.java -> UploadImpl.getSingleton()
            clazz == IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton()
            clazz == IAms::class.java -> AmsReqImpl.getSingleton()
            // This is the branch taken for the fixed key above, yielding the message request
            // singleton.
            clazz == IMessage::class.java -> MessageReqImpl.getSingleton()
            clazz == IMall::class.java -> MallReqImpl.getSingleton()
            clazz == IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton()
            clazz == ILiveLink::class.java -> LiveLinkReqImpl.getSingleton()
            clazz == IRefund::class.java -> RefundReqImpl.getSingleton()
            clazz == IRecommend::class.java -> RecommendReqImpl.getSingleton()
            clazz == IImitate::class.java -> ImitateReqImpl.getSingleton()
            clazz == IGamePlay::class.java -> GamePlayReqImpl.getSingleton()
            clazz == IAiSearch::class.java -> AiSearchReqImpl.getSingleton()
            clazz == IQuickGame::class.java -> QuickGameReqImpl.getSingleton()
            clazz == IMock::class.java -> MockImpl.getSingleton()
            else -> ReserveReqImpl.getSingleton()
        }
        // The cast is checked at run time: a non-null object that does not implement IMessage
        // would raise ClassCastException here, before any request method is reached.
        return service as IMessage
    }

    /**
     * tabType is passed through unchanged; the result type and any thrown error are those of
     * IMessage.getDetailByTab, and the singleton is looked up again on each call.
     */
    suspend fun getDetailByTab(tabType: Int) = messageService().getDetailByTab(tabType)
    /**
     * Forwards without arguments; as with getDetailByTab, the suspension and the result come
     * entirely from the IMessage call.
     */
    suspend fun getMyMsgLayout() = messageService().getMyMsgLayout()
}
