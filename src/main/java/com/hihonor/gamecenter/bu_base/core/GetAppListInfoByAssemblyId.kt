/*
 * Fetches the app list for an assembly id from the app-info service, sends the installed package
 * list along with the request, and reports the result to an optional listener. The single suspend
 * function reads installed packages from GetAppInfoRepository, picks the IAppInfo request object,
 * makes one call, and passes the response to onSuccess or onError together with the caller's key.
 * Any Exception raised in the body, including a null response, ends in onError with a locally
 * built AppInfoListResp instead of reaching the caller.
 */
package com.hihonor.gamecenter.bu_base.core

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
import com.hihonor.gamecenter.base_net.response.AppInfoListResp

/**
 * Returns nothing: the only output goes through the listener callbacks, and the key is passed back
 * unchanged so the caller can match a callback to its request. With a null listener the call still
 * runs, and errors are only logged.
 */
internal suspend fun getAppListInfoByAssemblyId(
    assemblyId: String,
    listener: GetAppInfoRepository.GetAppInfoListListener?,
    key: String?
) {
    // The try also covers getInstalledPackages, so a failure while reading packages is reported
    // through onError like a network failure.
    try {
        val packageList =
            GetAppInfoRepository.getInstalledPackages()
        // Picks the request implementation that serves the IAppInfo interface
        val requestType: Class<*> = IAppInfo::class.java
        // The `when` compares Class objects by equality. Because requestType is always
        // IAppInfo::class.java here, the match is the IAppInfo branch, so AppInfoReqImpl.singleton
        // is the object used.
        val appInfoReq = when (requestType) {
            IReserve::class.java -> ReserveReqImpl.singleton as IAppInfo
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IAppInfo
            IWelfare::class.java -> WelfareReqImpl.singleton as IAppInfo
            IVip::class.java -> VipReqImpl.singleton as IAppInfo
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IAppInfo
            ISearch::class.java -> SearchReqImpl.singleton as IAppInfo
            ICommunity::class.java -> CommunityReqImpl.singleton as IAppInfo
            IActivities::class.java -> ActivitiesReqImpl.singleton as IAppInfo
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IAppInfo
            IComment::class.java -> CommentReqImpl.singleton as IAppInfo
            IConfig::class.java -> ConfigReqImpl.singleton as IAppInfo
            IWish::class.java -> WishReqImpl.singleton as IAppInfo
            IPush::class.java -> PushReqImpl.singleton as IAppInfo
            IUser::class.java -> UserReqImpl.singleton as IAppInfo
            IUpload::class.java -> UploadImpl.singleton as IAppInfo
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IAppInfo
            IAms::class.java -> AmsReqImpl.singleton as IAppInfo
            IMessage::class.java -> MessageReqImpl.singleton as IAppInfo
            IMall::class.java -> MallReqImpl.singleton as IAppInfo
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IAppInfo
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IAppInfo
            IRefund::class.java -> RefundReqImpl.singleton as IAppInfo
            IRecommend::class.java -> RecommendReqImpl.singleton as IAppInfo
            IImitate::class.java -> ImitateReqImpl.singleton as IAppInfo
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IAppInfo
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IAppInfo
            IMock::class.java -> MockImpl.singleton as IAppInfo
            else -> ReserveReqImpl.singleton as IAppInfo
        }
        // The non-null assertion turns a null response into a NullPointerException. The catch
        // below then reports that exception with error code 10999.
        val resp = appInfoReq.getAppInfoListByAssemblyId(assemblyId, packageList, 1)!!
        // A nonzero errorCode means the server reported a failure. In that case the response
        // object itself is handed to onError, so the listener sees the server's code and message.
        // Only errorCode 0 counts as success.
        if (resp.errorCode != 0) {
            GCLog.e(
                "GetAppInfoHelp",
                "continueDownloadTask errorCode : ${resp.errorCode} errorMessage : ${resp.errorMessage}"
            )
            listener?.onError(resp, key)
            return
        } else {
            // The third argument to onSuccess is always null on this path.
            listener?.onSuccess(resp, key, null)
        }

    } catch (e: Exception) {
        // The catch handles every Exception, including coroutine CancellationException, so a
        // cancelled call is also reported through onError. Errors that are not Exceptions still
        // propagate.
        GCLog.e("GetAppInfoHelp", e.message)
        // onError is given a new response built here, because there is no server response to pass
        // on. For example, a NullPointerException from the assertion with no message produces
        // errorCode 10999 and an empty errorMessage.
        AppInfoListResp().apply {
            this.errorCode = 10999
            this.errorMessage = e.message ?: ""
            listener?.onError(this, key)
        }
    }
}
