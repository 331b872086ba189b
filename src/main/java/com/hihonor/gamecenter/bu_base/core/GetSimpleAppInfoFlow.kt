/*
 * Fetches the lightweight app record for one package from the server and sends the outcome to a
 * flow collector, a retry signal or an error listener. It reads the installed version code and
 * computes the APK SHA256 only for an installed package. It then picks the IAppInfo request
 * implementation and calls getSimpleAppInfoByPkgName with all three values. A zero error code is
 * emitted downstream; any other code throws ReTryException while the shared Ref.IntRef counter is
 * non-zero, and otherwise goes to the listener. The counter is mutable so that a retry handler
 * such as retrySimpleAppInfo, which decrements it and waits two seconds, can change it between
 * attempts.
 */
package com.hihonor.gamecenter.bu_base.core

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.exception.ReTryException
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
import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.base_logger.GCLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogRegistryHelper

/**
 * Executes a simple application information fetch flow.
 *
 * This function retrieves application details by package name, sending the installed
 * version code and, if the package is installed, the SHA256 of its APK file.
 *
 * @param collector The FlowCollector to receive the emitted SimpleAppInfoResp.
 * @param pName The package name of the application to fetch information for.
 * @param reTryCount Reference to the retry counter; a non-zero value requests a retry on failure.
 * @param listener Optional listener for error handling and callbacks.
 * @throws ReTryException if the response reports an error and the retry counter is not zero.
 */
suspend fun fetchSimpleAppInfo(
    collector: FlowCollector<SimpleAppInfoResp>,
    pName: String,
    reTryCount: Ref.IntRef,
    listener: GetAppInfoRepository.GetAppInfoListener?
) {
    // Determine target version code from local package manager
    val targetVersionCode = PackageHelper.getInstalledApkVersionCode(pName)
    
    // Initialize SHA256 string, only calculate if the package exists on the device
    val apkFileSha256 = if (targetVersionCode > 0) {
        // Runs only for a positive version code; a zero or negative code skips the file hash, and
        // an empty string is sent instead.
        ApkFileSha256Manager.getApkFileSha256(pName)
    } else {
        ""
    }
    // Logged before the request, so the log shows the package even when the call below throws.
    LogRegistryHelper.logInfoString("simpleAppInfo do net:", pName, "GetAppInfoHelp")
    // Resolve the request implementation for IAppInfo
    val appInfoApi: IAppInfo = when (IAppInfo::class.java) {
        // The subject of this when is the IAppInfo class itself, and each branch compares by class
        // identity. Every branch before the IAppInfo one names a different interface, so none of
        // them match.
        IReserve::class.java -> ReserveReqImpl.singleton as IAppInfo
        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IAppInfo
        IWelfare::class.java -> WelfareReqImpl.singleton as IAppInfo
        IVip::class.java -> VipReqImpl.singleton as IAppInfo
        IGamePlay::class.java -> GamePlayReqImpl.singleton as IAppInfo
        ISearch::class.java -> SearchReqImpl.singleton as IAppInfo
        ICommunity::class.java -> CommunityReqImpl.singleton as IAppInfo
        IActivities::class.java -> ActivitiesReqImpl.singleton as IAppInfo
        // This is the branch the fixed subject selects, so the request goes through
        // AppInfoReqImpl.singleton.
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
    // The not-null assertion turns a null result into a NullPointerException, which never reaches
    // the error-code check below.
    val response = appInfoApi
        .getSimpleAppInfoByPkgName(pName, targetVersionCode, apkFileSha256)!!
        
    GCLog.i("GetAppInfoHelp", "simpleAppInfo result:${response.errorCode}")
    
    // Only an error code of exactly 0 counts as success; every other value, including negative
    // ones, takes the failure path.
    if (response.errorCode == 0) {
        // Emitting suspends until the collector has handled the response, and only this branch
        // produces a value for the flow.
        collector.emit(response)
    } else {
        // Logs the whole response and the counter value before deciding between a retry and the
        // listener.
        GCLog.e("GetAppInfoHelp", "getAppInfo simpleAppInfo:$response ,reTryCount: ${reTryCount.element}")
        // Any non-zero value throws, including a negative one left by repeated decrements.
        // Example: a counter starting at 2 and lowered once per retry throws on the first failure
        // (2) and the second (1). On the third failure it reads 0 and falls through to the
        // listener.
        if (reTryCount.element != 0) {
            throw ReTryException()
        }
        // Reached only after the counter hits 0; the function then returns normally without
        // emitting. With a null listener, the failure ends the flow silently.
        listener?.onError(response)
    }
}
