package com.hihonor.gamecenter.bu_h5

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
import com.hihonor.gamecenter.base_net.response.LiveLinkBindInfoResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class GCWebViewRepository : BaseRepository() {

    /**
     * 获取LiveLink绑定信息
     */
    suspend fun getLiveLinkBindInfo(packageName: String?, actId: String?): LiveLinkBindInfoResp {
        // 按接口类型选取对应的请求实现单例
        val link: ILiveLink = when (ILiveLink::class.java as Class<*>) {
            // The when subject is always ILiveLink's class, so branches are compared top to bottom
            // until the ILiveLink entry matches; every branch above it is passed over and the else
            // branch is never reached.
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ILiveLink
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as ILiveLink
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ILiveLink
            IVip::class.java -> VipReqImpl.getSingleton() as ILiveLink
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ILiveLink
            ISearch::class.java -> SearchReqImpl.getSingleton() as ILiveLink
            ICommunity::class.java -> CommunityReqImpl.getSingleton() as ILiveLink
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ILiveLink
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ILiveLink
            IComment::class.java -> CommentReqImpl.getSingleton() as ILiveLink
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ILiveLink
            IWish::class.java -> WishReqImpl.getSingleton() as ILiveLink
            IPush::class.java -> PushReqImpl.getSingleton() as ILiveLink
            IUser::class.java -> UserReqImpl.getSingleton() as ILiveLink
            IUpload::class.java -> UploadImpl.getSingleton() as ILiveLink
            IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as ILiveLink
            IAms::class.java -> AmsReqImpl.getSingleton() as ILiveLink
            IMessage::class.java -> MessageReqImpl.getSingleton() as ILiveLink
            IMall::class.java -> MallReqImpl.getSingleton() as ILiveLink
            IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as ILiveLink
            // This is the only branch that can match here, so the link is always the
            // LiveLinkReqImpl singleton. If the subject type is changed, the singleton picked must
            // implement ILiveLink, or the cast throws ClassCastException at runtime.
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ILiveLink
            IRefund::class.java -> RefundReqImpl.getSingleton() as ILiveLink
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ILiveLink
            IImitate::class.java -> ImitateReqImpl.getSingleton() as ILiveLink
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ILiveLink
            IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as ILiveLink
            IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as ILiveLink
            IMock::class.java -> MockImpl.getSingleton() as ILiveLink
            else -> ReserveReqImpl.getSingleton() as ILiveLink
        }
        // Both arguments may be null and are forwarded unchanged, so null handling is left to
        // liveLinkBindInfo.
        return link.liveLinkBindInfo(packageName, actId)
    }
    /**
     * 跳H5按钮上报
     */
    suspend fun getH5BtnParam(invokeType: String, h5BtnType: Int, identity: String, actUrl: String, traceId: String): DataResult<H5BtnParamResp> {
        // Unlike getLiveLinkBindInfo, the response is returned wrapped in DataResult by
        // requestCoroutine rather than as a bare response object.
        return requestCoroutine<H5BtnParamResp>{
            // Arguments are passed by position, and four of them are Strings, so swapping
            // invokeType, identity, actUrl or traceId would still compile but send wrong values.
            requestPOSTRespUseCase(getLiveLinkService().h5BtnParam(invokeType, h5BtnType, identity,actUrl,traceId))
        }
    }

}
