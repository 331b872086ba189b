/*
 * Fetches the message center's "my messages" list through a single suspend function that must run
 * inside a coroutine. The function picks a request implementation by matching an interface class
 * against a table of request singletons and casts the chosen one to IMessage. It then asks that
 * implementation for the list using the paging values loadPageIndex and loadPageSize as they stand
 * at call time. Nothing is cached, so each call repeats both the lookup and the request, and the
 * response wrapper comes back unchanged.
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
 * The repository extends BaseRepository and declares no fields of its own, so every call to
 * getMsgList depends only on the paging values visible to it at that moment.
 */
class MsgCenterMsgRepository : BaseRepository() {
    /**
     * 消息中心-我的消息列表
     */
    suspend fun getMsgList(): CommonDataResponse<MyMsgListResp> {
        // 按接口类型取对应的请求实现
        val type: Class<*> = IMessage::class.java
        // The when compares Class objects by equality against type, and the first matching branch
        // wins. Because type is assigned IMessage's class just above, the IMessage branch is the
        // one that matches, and MessageReqImpl's singleton becomes the result. Every branch casts
        // its singleton to IMessage so that all branches yield the same static type for the
        // getMyMsgList call. The else branch is reached only when no listed class equals type.
        val message: IMessage = when (type) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as IMessage
            // One branch lists both category interfaces, so either class value resolves to the
            // same CategorizeReqImpl singleton.
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IMessage
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as IMessage
            IVip::class.java -> VipReqImpl.getSingleton() as IMessage
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IMessage
            ISearch::class.java -> SearchReqImpl.getSingleton() as IMessage
            ICommunity::class.java -> CommunityReqImpl.getSingleton() as IMessage
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IMessage
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IMessage
            IComment::class.java -> CommentReqImpl.getSingleton() as IMessage
            IConfig::class.java -> ConfigReqImpl.getSingleton() as IMessage
            IWish::class.java -> WishReqImpl.getSingleton() as IMessage
            IPush::class.java -> PushReqImpl.getSingleton() as IMessage
            IUser::class.java -> UserReqImpl.getSingleton() as IMessage
            IUpload::class.java -> UploadImpl.getSingleton() as IMessage
            IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as IMessage
            IAms::class.java -> AmsReqImpl.getSingleton() as IMessage
            // This is the branch taken for the class value held in type. If type were changed to
            // another listed interface, the lookup would route to that interface's singleton
            // instead. That singleton would then have to implement IMessage, or the cast in its
            // branch would throw a ClassCastException at runtime.
            IMessage::class.java -> MessageReqImpl.getSingleton() as IMessage
            IMall::class.java -> MallReqImpl.getSingleton() as IMessage
            IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as IMessage
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as IMessage
            IRefund::class.java -> RefundReqImpl.getSingleton() as IMessage
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as IMessage
            IImitate::class.java -> ImitateReqImpl.getSingleton() as IMessage
            IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as IMessage
            IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as IMessage
            IMock::class.java -> MockImpl.getSingleton() as IMessage
            else -> ReserveReqImpl.getSingleton() as IMessage
        }
        // Passes loadPageIndex and loadPageSize as they are when this line runs, plus a fixed
        // third argument of 1. The CommonDataResponse returned by getMyMsgList goes straight back
        // to the caller without any check on its status or contents, so callers must handle error
        // and empty results themselves.
        return message.getMyMsgList(loadPageIndex, loadPageSize, 1)
    }
}
