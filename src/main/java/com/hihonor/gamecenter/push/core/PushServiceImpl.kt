/*
 * Connects push-token handling to the signed-in account and a backend service. Token, enable and
 * init calls are passed to a lazily built HnPushProvider. updatePushToken decides whether the
 * current token must be uploaded. Account state comes from two lambdas set through
 * getAccountLoginIn and getAccountUserId. Each update outcome that emits reports itself as a
 * PushTokenException on the provider's shared flow, not as a return value. Uploaded tokens are
 * stored encrypted under a hashed per-user key, so an unchanged token is not sent again.
 */
package com.hihonor.gamecenter.push.core

import android.content.Context

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.KeyStoreUtils
import com.hihonor.gamecenter.push.exception.PushTokenException
import com.hihonor.gamecenter.push.exception.PushTokenUpdateStatus
import com.hihonor.gamecenter.push.export.IPushService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * Push service implementation.
 *
 * @param context Context used to create the push provider
 */
class PushServiceImpl(private val context: Context) : IPushService {

    companion object {
        private const val TAG = "PushServiceImpl"

        /** Key used when there is no user id or the user is logging out */
        private const val DEVICE_PUSH_TOKEN = "device_push_token"
    }

    /**
     * Until the setters below replace them, updatePushToken sees the user as logged out with an
     * empty id, so tokens go under the device key.
     */
    private var mAccountLoginIn: () -> Boolean = { false }
    private var mAccountUserId: () -> String = { "" }

    /**
     * The provider is built on first use, so creating this service does not touch the push SDK.
     */
    private val pushProvider by lazy { HnPushProvider(context) }

    private suspend fun getToken(): String? {
        return pushProvider.getTokenBySdk()
    }

    override suspend fun enable(enable: Boolean): Boolean {
        GCLog.i(TAG, "enableFeature: $enable")
        return pushProvider.enable(enable)
    }

    override fun getAccountLoginIn(getAccountLoginIn: () -> Boolean) {
        mAccountLoginIn = getAccountLoginIn
    }

    override fun getAccountUserId(getAccountUserId: () -> String) {
        mAccountUserId = getAccountUserId
    }

    override fun getPushToken(): String? {
        return pushProvider.getLocToken()
    }

    override val pushTokenUpdateFlow: MutableSharedFlow<PushTokenException>
        get() = pushProvider.pushTokenUpdateFlow

    override suspend fun init() {
        GCLog.i(TAG, "init")
        pushProvider.init()
    }

    override val isEnable: Boolean
        get() = pushProvider.isEnable

    override fun setPushToken(token: String) {
        pushProvider.setToken(token)
    }

    /**
     * Network errors and non-zero error codes are only logged, so callers cannot tell whether the
     * unbind worked; countryCode appears only in the log.
     */
    override suspend fun unbindService(userId: String, countryCode: String, accessToken: String) {
        withContext(Dispatchers.IO) {
            GCLog.i(TAG, "unbindService: sit=$countryCode")
            try {
                val response = NetRequestFactory.create<IPush>().logoutUnbindToken(userId, accessToken)
                if (response.errorCode == 0) {
                    GCLog.i(TAG, "unbind success")
                } else {
                    GCLog.e(TAG, "unbind fail[${response.errorCode}]")
                }
            } catch (e: Throwable) {
                GCLog.e(TAG, "unbindService: error=${e.message}")
            }
        }
    }

    override suspend fun updatePushToken(isLoginOut: Boolean) {
        GCLog.i(TAG, "updateToken isLoginOut=$isLoginOut start")
        // A false cached flag is checked again against the provider's stored status. Only when
        // both say disabled does the update stop with NOT_SUPPORT_PUSH.
        if (isEnable.not()) {
            val setValue = pushProvider.getPushStatus()
            GCLog.i(TAG, "updateToken:enable:$setValue")
            if (setValue.not()) {
                GCLog.i(TAG, "updateToken:disable return")
                pushProvider.pushTokenUpdateFlow.emit(
                    PushTokenException(
                        PushTokenUpdateStatus.NOT_SUPPORT_PUSH.code,
                        "NOT_SUPPORT_PUSH"
                    )
                )
                return
            }
        }
        // A logged-in user with an empty id would otherwise drop to the device key below, so the
        // update stops here instead.
        if (mAccountLoginIn.invoke() && mAccountUserId.invoke().isEmpty()) {
            GCLog.e(TAG, "Already logged ,but account info isEmpty! return")
            pushProvider.pushTokenUpdateFlow.emit(
                PushTokenException(
                    PushTokenUpdateStatus.GET_LOGIN_INFO_ERROR.code,
                    "GET_LOGIN_INFO_ERROR"
                )
            )
            return
        }

        withContext(Dispatchers.IO) {
            GCLog.i(TAG, "updateToken isLoginOut=$isLoginOut bindService")
            try {
                val token = getToken()
                // A null or empty token ends the update without emitting, so flow collectors get
                // no event for this case.
                if (token.isNullOrEmpty()) return@withContext
                val currentUserId = mAccountUserId.invoke()
                // Storage key choice: an empty id or a logout gives DEVICE_PUSH_TOKEN. For
                // example, user "42" not logging out gives "42". Test flavors append ENV_TEST,
                // which keeps test tokens under separate keys.
                val userId = if (currentUserId.isEmpty() || isLoginOut) {
                    DEVICE_PUSH_TOKEN
                } else {
                    currentUserId
                }.let {
                    if (AppBuildConfig.FLAVOR.contains(AppBuildConfig.ENV_TEST)) {
                        "$it${AppBuildConfig.ENV_TEST}"
                    } else {
                        it
                    }
                }
                // The hashed key is used both to read and to save the stored token, so both steps
                // must use the same userId.
                val encryptionUserId = KeyStoreUtils.gcSHA256Encrypt(userId)
                // Skip the upload when the stored token for this key already matches
                val decryptToken =
                    KeyStoreUtils.gcTokenDecrypt(PushTokenSPHelper.getPushToken(encryptionUserId))
                if (token == decryptToken) {
                    GCLog.i(
                        TAG,
                        "push token is not change, skip update token"
                    )
                    return@withContext
                }

                // Only the token and the logout flag are sent, not userId, which serves solely as
                // the local storage key.
                val result = NetRequestFactory.create<IPush>().uploadPushToken(token, isLoginOut)
                if (result.errorCode == 0) {
                    GCLog.i(TAG, "updateToken isLoginOut=$isLoginOut bind success")
                    // The token is saved only after the server accepts it, so a failed upload is
                    // tried again on the next call rather than being skipped as unchanged.
                    PushTokenSPHelper.savePushToken(
                        encryptionUserId,
                        KeyStoreUtils.gcTokenEncrypt(token)
                    )
                    pushProvider.pushTokenUpdateFlow.emit(
                        PushTokenException(
                            PushTokenUpdateStatus.SUCCESS.code,
                            "SUCCESS"
                        )
                    )
                } else {
                    GCLog.e(TAG, "updateToken bind fail[${result.errorCode}]")
                    pushProvider.pushTokenUpdateFlow.emit(
                        PushTokenException(
                            PushTokenUpdateStatus.GET_PUSH_TOKEN_EXCEPTION.code + result.errorCode,
                            result.errorMessage
                        )
                    )
                }
            } catch (e: Throwable) {
                // A throw from the SDK token call, storage, encryption or the upload is reported
                // as GET_PUSH_TOKEN_EXCEPTION. The exception message is used, or the status name
                // when the message is null.
                GCLog.e(TAG, "updateToken bindService: error=${e.message}")
                pushProvider.pushTokenUpdateFlow.emit(
                    PushTokenException(
                        PushTokenUpdateStatus.GET_PUSH_TOKEN_EXCEPTION.code, e.message
                            ?: "GET_PUSH_TOKEN_EXCEPTION"
                    )
                )
            }

        }
    }

    override fun deletePushToken() {
        pushProvider.deletePushToken()
    }
}
