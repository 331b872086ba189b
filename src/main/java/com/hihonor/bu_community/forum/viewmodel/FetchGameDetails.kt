/*
 * Loads app details for one apkId and sends the list of installed packages along with the request.
 * It reads the installed packages first. It then picks a request implementation by matching an
 * interface class against a table of request interfaces, and calls getAppDetailById on that
 * implementation. The class being matched is fixed to IAppInfo, so the lookup resolves to the
 * AppInfoReqImpl singleton. The function suspends, so it must be called from a coroutine.
 */
package com.hihonor.bu_community.forum.viewmodel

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
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository

/**
 * apkId is passed unchanged to getAppDetailById, and no range or validity check happens here.
 */
suspend fun PostDetailDataViewModel.fetchGameDetails(apkId: Int): AppDetailResp {
    // Read before the request because the detail call takes this list as its appList argument, so
    // it has to be ready before the implementation is invoked.
    val installedPackages = GetAppInfoRepository.getInstalledPackages()
    // Fixed to IAppInfo, which decides the branch of the when below; changing this class is the
    // only way to route the lookup to another implementation.
    val interfaceClazz = IAppInfo::class
    // Picks the request implementation registered for the IAppInfo interface
    val bean: IAppInfo = when (interfaceClazz) {
        // Branches are tested top to bottom and the first match wins. Each branch casts its
        // singleton to IAppInfo, so any selected branch whose implementation is not an IAppInfo
        // would throw ClassCastException at this point.
        IReserve::class -> ReserveReqImpl.getSingleton() as IAppInfo
        // Both categorize interfaces map to the same CategorizeReqImpl singleton.
        ICategorize::class, ICategorizeV2::class -> CategorizeReqImpl.singleton as IAppInfo
        IWelfare::class -> WelfareReqImpl.getSingleton() as IAppInfo
        IVip::class -> VipReqImpl.singleton as IAppInfo
        IGamePlay::class -> GamePlayReqImpl.getSingleton() as IAppInfo
        ISearch::class -> SearchReqImpl.singleton as IAppInfo
        ICommunity::class -> CommunityReqImpl.singleton as IAppInfo
        IActivities::class -> ActivitiesReqImpl.getSingleton() as IAppInfo
        // This is the branch reached for the fixed IAppInfo class, giving the AppInfoReqImpl
        // singleton that serves the request.
        IAppInfo::class -> AppInfoReqImpl.getSingleton() as IAppInfo
        IComment::class -> CommentReqImpl.getSingleton() as IAppInfo
        IConfig::class -> ConfigReqImpl.getSingleton() as IAppInfo
        IWish::class -> WishReqImpl.getSingleton() as IAppInfo
        IPush::class -> PushReqImpl.getSingleton() as IAppInfo
        IUser::class -> UserReqImpl.getSingleton() as IAppInfo
        IUpload::class -> UploadImpl.getSingleton() as IAppInfo
        IFloatingLayer::class -> FloatingLayerReqImpl.singleton as IAppInfo
        IAms::class -> AmsReqImpl.singleton as IAppInfo
        IMessage::class -> MessageReqImpl.getSingleton() as IAppInfo
        IMall::class -> MallReqImpl.getSingleton() as IAppInfo
        IReplacePkg::class -> ReplacePkgReqImpl.singleton as IAppInfo
        ILiveLink::class -> LiveLinkReqImpl.getSingleton() as IAppInfo
        IRefund::class -> RefundReqImpl.singleton as IAppInfo
        IRecommend::class -> RecommendReqImpl.getSingleton() as IAppInfo
        IImitate::class -> ImitateReqImpl.singleton as IAppInfo
        IGamePlay::class -> GamePlayReqImpl.getSingleton() as IAppInfo
        IAiSearch::class -> AiSearchReqImpl.singleton as IAppInfo
        IQuickGame::class -> QuickGameReqImpl.singleton as IAppInfo
        // IMock is matched like any other interface and maps to the MockImpl singleton.
        IMock::class -> MockImpl.singleton as IAppInfo
        else -> ReserveReqImpl.getSingleton() as IAppInfo
    }
    // The !! turns a null detail response into a NullPointerException thrown to the caller.
    // Callers therefore get either a non-null AppDetailResp or an exception, and a missing detail
    // has no separate empty result to check for.
    return bean.getAppDetailById(apkId, appList = installedPackages)!!
}
