/*
 * Wraps the Honor push SDK client, turning each callback-based SDK call into a suspend function
 * that resumes with the callback result or with null, false or an empty string as a fallback. A
 * one-time support check gates the SDK calls. getTokenBySdk stores the fetched token, which
 * isAvailable and getLocToken then read. Token failures are also emitted as PushTokenException
 * events on a flow that all instances share through the companion object. isEnable holds the last
 * getPushStatus result, because enable never updates it.
 */
package com.hihonor.gamecenter.push.core

import android.content.Context
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.push.exception.PushTokenException
import com.hihonor.gamecenter.push.exception.PushTokenUpdateStatus
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.logDebugFlag

class HnPushProvider(private val context: Context) {
    private val TAG = "HnPushProvider"
    /**
     * Lazy, so checkSupportHonorPush runs on the first read and its result is reused; init,
     * getTokenBySdk, enable and getPushStatus all return early without calling the SDK when it is
     * false.
     */
    private val isPushSupport by lazy { HonorPushClient.getInstance().checkSupportHonorPush(context) }  // 是否支持荣耀Push，只检测一次

    /**
     * Written only by getPushStatus, which stores a null SDK result as false.
     */
    var isEnable = false

    /**
     * Starts empty, so isAvailable is false until setToken or a successful getTokenBySdk; a failed
     * fetch sets it to null.
     */
    private var token: String? = ""

    /**
     * Exposes the companion flow, so every instance emits to one stream; it has no replay, so a
     * collector sees only events emitted after it subscribes.
     */
    val pushTokenUpdateFlow: MutableSharedFlow<PushTokenException>
        get() = mPushTokenUpdateFlow

    fun getLocToken(): String? {
        return token
    }

    fun setToken(t: String) {
        token = t
    }

    /**
     * 初始化荣耀PushSDK
     *
     */
    suspend fun init() {
        if (!isPushSupport) {
            GCLog.e(TAG, "honor push is not available")
            return
        }
        GCLog.d(TAG, "honor push init")

        HonorPushClient.getInstance().init(context, false)
    }

    /**
     * 根据token是否为空判断是否可用
     *
     */
    fun isAvailable(): Boolean {
        // TextUtils.isEmpty treats null and an empty string alike, so both report unavailable.
        return !TextUtils.isEmpty(token)
    }

    /**
     * 获取Push Token
     */
    suspend fun getTokenBySdk(): String? {
        GCLog.d(TAG, "honor push getToken")
        // Returns an empty string here without updating token, whereas the SDK path below may
        // store null.
        if (!isPushSupport) {
            GCLog.e(TAG, "honor push is not available")
            return ""
        }

        // suspendCoroutine is not cancellable, so the caller stays suspended until the SDK calls
        // one of the callbacks or the call throws.
        token = suspendCoroutine { continuation ->
            try {
                HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String> {
                    override fun onSuccess(pushToken: String?) {
                        GCLog.d(TAG, "getToken onSuccess")
                        if (TextUtils.isEmpty(pushToken)) {
                            GCLog.e(TAG, "getToken onSuccess,but push token is empty")
                            // The event is emitted in a separate app-scope coroutine because emit
                            // suspends and the callback is not a suspend function; the empty token
                            // is still returned below.
                            getAppScope().launch(Dispatchers.IO) {
                                mPushTokenUpdateFlow.emit(
                                    PushTokenException(
                                        PushTokenUpdateStatus.GET_EMPTY_PUSH_TOKEN.code,
                                        "GET_EMPTY_PUSH_TOKEN"
                                    )
                                )
                            }
                        }
                        continuation.resume(pushToken)
                    }

                    override fun onFailure(errorCode: Int, errorString: String?) {
                        GCLog.e(TAG, "getToken fail,push token is empty:errorCode $errorCode ,errorString $errorString")
                        getAppScope().launch(Dispatchers.IO) {
                            // The SDK error code is added to the base failure code, so different
                            // SDK errors give different codes on the flow.
                            mPushTokenUpdateFlow.emit(
                                PushTokenException(
                                    PushTokenUpdateStatus.GET_PUSH_TOKEN_EXCEPTION.code + errorCode,
                                    errorString ?: "GET_PUSH_TOKEN_EXCEPTION"
                                )
                            )
                        }
                        // Resuming with null stores null in token through the assignment above, so
                        // isAvailable becomes false after a failed fetch.
                        continuation.resume(null)
                    }
                })
            } catch (e: Throwable) {
                GCLog.e(TAG, "getToken failure,push token is empty")
                // A throw from the SDK call resumes with null but emits no flow event.
                continuation.resume(null)
            }
        }
        return token
    }


    /**
     * 删除Push Token
     */
    fun deletePushToken() {
        GCLog.d(TAG, "honor push deletePushToken")
        try {
            // Only the result is logged, and the cached token field is left unchanged.
            HonorPushClient.getInstance().deletePushToken(object : HonorPushCallback<Void> {
                override fun onSuccess(result: Void?) {
                    GCLog.d(TAG, "honor push delete token success")
                }

                override fun onFailure(errorCode: Int, errorString: String) {
                    GCLog.w(TAG, "deletePushToken: fail, code=$errorCode, msg=$errorString")
                }
            })
        } catch (e: Throwable) {
            GCLog.w(TAG, "deletePushToken: error, msg=${e.message}")
        }
    }

    /**
     * 开启/关闭荣耀Push连接通道
     *
     */
    suspend fun enable(enabled: Boolean): Boolean {
        if (!isPushSupport) {
            GCLog.e(TAG, "honor push is not available")
            return false
        }
        GCLog.d(TAG, "honor push enable:$enabled")

        // Resumes with true only from onSuccess; a failure callback or a throw gives false, and
        // isEnable is not touched.
        return suspendCancellableCoroutine { continuation ->
            try {
                val callback = object : HonorPushCallback<Void> {
                    override fun onSuccess(result: Void?) {
                        GCLog.d("honor push enable success")
                        continuation.resume(true)
                    }

                    override fun onFailure(errorCode: Int, errorString: String) {
                        GCLog.d("honor push enable fail, code=$errorCode, msg=$errorString")
                        continuation.resume(false)
                    }
                }
                // true turns the SDK notification center on and false turns it off, and both
                // report through the same callback.
                if (enabled) {
                    HonorPushClient.getInstance().turnOnNotificationCenter(callback)
                } else {
                    HonorPushClient.getInstance().turnOffNotificationCenter(callback)
                }
            } catch (e: Throwable) {
                GCLog.d("honor push enable error, msg=${e.message}")
                continuation.resume(false)
            }
        }
    }

    /**
     * 获取Push连接通道状态
     */
    suspend fun getPushStatus() : Boolean {
        if (!isPushSupport) {
            logDebugFlag("PushServiceImpl getPushStatus : isPushSupport ", isPushSupport, TAG)
            return false
        }

        return suspendCancellableCoroutine { continuation ->
            try {
                HonorPushClient.getInstance().getNotificationCenterStatus(object : HonorPushCallback<Boolean> {
                    override fun onSuccess(enable: Boolean?) {
                        // A null status from the SDK counts as disabled.
                        isEnable = enable ?: false
                        GCLog.i(TAG, "PushServiceImpl getPushStatus : enable $enable")
                        continuation.resume(isEnable)
                    }

                    override fun onFailure(errorCode: Int, errorString: String) {
                        GCLog.e(TAG, "PushServiceImpl getPushStatus: fail, code=$errorCode, msg=$errorString")
                        continuation.resume(false)
                    }
                })
            } catch (e: Throwable) {
                GCLog.w(TAG, "getPushStatus: error, msg=${e.message}")
                continuation.resume(false)
            }
        }
    }

    companion object {

        private var mPushTokenUpdateFlow = MutableSharedFlow<PushTokenException>()

    }
}
