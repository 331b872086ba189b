/*
 * Implements the account network calls: fetching user info by auth code or for the signed-in user,
 * telling the server to stop or log off the account service, and refreshing the access token. Each
 * call gets a request interface from NetRequestFactory and turns any thrown Throwable into a log
 * line, so callers get null (or true for the stop calls) instead of an exception.
 * getUserInfoOutside first needs a user ID from netProvider. It also clears the stored login state
 * and country code when the server answers with error code 3. Stop and log-off share one private
 * helper and differ only in the numeric type they send.
 */
package com.hihonor.gamecenter.boot.account.core

import android.content.Context
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.UserInfoBean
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
import com.hihonor.gamecenter.base_net.i_refreshtoken.RefreshTokenHandler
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
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.response.UserInfoResp
import com.hihonor.gamecenter.boot.account.repositry.IUserApiService
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils

/**
 * Has no fields, so concurrent coroutine calls share no state here; persisted effects go through
 * AccountInfoSPHelper.
 */
internal class UserApiServiceImpl : IUserApiService {
    companion object {
        private const val TAG = "UserApiServiceImpl"

        /**
         * STOP is sent to the server as type 1 and LOGOFF as type 2.
         */
        private enum class StopType { STOP, LOGOFF }
    }

    /**
     * 停服核心逻辑：远端通知
     * @return 始终返回 true，请求失败或异常时只记录日志
     */
    private suspend fun stopServiceRemote(type: StopType): Boolean {
        // 获取设备唯一ID（兼容处理）
        val senderId = if (BootController.isBasicServiceWork()) {
            "0000-0000-0000-0000"
        } else {
            // If the device ID lookup yields null, an empty string is sent, so the request still
            // goes out.
            HonorDeviceUtils.getDeviceOnlyId(AppContext.appContext) ?: ""
        }

        return try {
            // 发起网络请求
            val response = NetRequestFactory.create<IPush>().stopAccountService(if (type == StopType.STOP) 1 else 2, senderId)

            // Only errorCode 0 is logged as success; any other code is logged with its value, and
            // the return value stays the same.
            if (response.errorCode == 0) {
                GCLog.i(TAG, "stopServiceRemote[$type] success")
            } else {
                GCLog.e(TAG, "stopServiceRemote[$type] failed: ${response.errorCode}")
            }

            true
        } catch (e: Throwable) {
            // 捕获网络超时、断网等异常，依然返回 true
            GCLog.e(TAG, "stopServiceRemote[$type] error: ${e.message}")

            true
        }
    }

    /**
     * Exchanges an auth code for user info. Returns null on a thrown error, a missing body or any
     * non-zero error code.
     */
    override suspend fun getUserInfo(authCode: String): UserInfoBean? {
        val body = try {
            NetRequestFactory.create<IUser>().getUserInfo(authCode)
        }catch (e:Throwable){
            GCLog.e(TAG, "getUserInfo error: ${e.message}")
            return null
        }
        // For a null body, body?.errorCode is null, and null != 0 holds, so a missing body takes
        // this failure path and logs "failed: null". In the else branch body is therefore
        // non-null.
        return if (body?.errorCode != 0) {
            GCLog.e(TAG, "getUserInfo failed: ${body?.errorCode}")
            null
        } else {
            GCLog.i(TAG, "getUserInfo success")
            body?.userInfo
        }
    }

    /**
     * Unlike getUserInfo, takes no auth code and relies on the user ID already held by
     * netProvider.
     */
    override suspend fun getUserInfoOutside(): UserInfoBean? {
        try {
            // A null netProvider also gives a null userId, which falls into the empty check below.
            val userId = netProvider?.getUserId()
            // Skips the request entirely when no user is known, for example after the login state
            // was cleared.
            if (userId.isNullOrEmpty()) {
                GCLog.e(TAG, "userId is empty getUserInfoOutside return")
                return null
            }
            val body = NetRequestFactory.create<IUser>().getUserInfoOutside()
            return if (body?.errorCode != 0) {
                GCLog.e(TAG, "getUserInfoOutside failed: ${body?.errorCode}")
                // Error code 3 resets the saved login state to 0 and the country code to an empty
                // string. Other non-zero codes leave stored state unchanged.
                if (body?.errorCode == 3) {
                    AccountInfoSPHelper.saveLoginState(0)
                    AccountInfoSPHelper.saveAccountCountryCode("")
                }
                null
            } else {
                GCLog.i(TAG, "getUserInfoOutside success")
                body?.userInfo
            }
        }catch (e:Throwable){
            // This catch wraps the whole body, so a throw from netProvider or from the preference
            // writes also ends in null.
            GCLog.e(TAG, "getUserInfoOutside error: ${e.message}")
            return null
        }
    }

    override suspend fun stopService(): Boolean {
        // Sends type 1 through the shared helper; the result is the helper's constant true.
        return stopServiceRemote(StopType.STOP)
    }

    override suspend fun logoffService(): Boolean {
        // Sends type 2 through the shared helper.
        return stopServiceRemote(StopType.LOGOFF)
    }

    /**
     * Delegates to the RefreshTokenHandler singleton. A null result covers both a thrown error and
     * any null the handler returns itself.
     */
    override suspend fun refreshAccessToken(): String? {
        try {
            return RefreshTokenHandler.getSingleton().refreshAccessToken()
        }catch (e:Throwable){
            GCLog.e(TAG, "refreshAccessToken error: ${e.message}")
            return null
        }
    }

}
