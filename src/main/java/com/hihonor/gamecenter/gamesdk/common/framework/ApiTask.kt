/*
 * Carries one remote call's message with its success, failure and cancel handlers. complete first
 * drops the task from its connection's callbackTasks. If the task is not canceled, it then routes
 * the outcome through fail, which turns a SUCCESS result with a parcelable body into onSuccess and
 * turns everything else into onFailure.
 */
package com.hihonor.gamecenter.gamesdk.common.framework

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Message
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.utils.logger.GcIpcLogger
import unnamed.ApiCompat

/**
 * 客户端请求ipc调用的载体，存储对应方法数据和回调
 */
open class ApiTask<Result>(
    open val message: Message,
    private val onFailure: (ApiException) -> Unit = {},
    /**
     * 任务被取消时的回调
     */
    private val onCanceled: () -> Unit = {},
    /**
     * 调用成功后回调
     */
    private val onSuccess: (Result) -> Unit
) {

    /**
     * 任务是否被取消
     */
    private var canceled = false

    // Set by ApiConnection.execute. It stays null until then, and complete skips the removal while
    // it is null.
    internal var connection: ApiConnection? = null

    fun complete(apiException: ApiException, result: Any) {
        connection?.removeCallbackTask(this)

        if (canceled.not()) {
            fail(apiException, result)
        } else {
            GcIpcLogger.error(TAG, "This Task has been canceled, uri:${message.messageType}")
        }
    }

    open fun handleBundle(bundle: Bundle): Boolean {
        // Both branches set the task's class loader first so the body can be unparceled. On API 33
        // and above the read goes through ApiCompat, and below that the key "msg_body_data" is
        // read.
        val data  = if (Build.VERSION.SDK_INT >= 33) {
            bundle.classLoader = javaClass.classLoader
            ApiCompat.getMessageBodyData(bundle) as Parcelable?
        } else {
            bundle.classLoader = javaClass.classLoader
            bundle.getParcelable<Parcelable>("msg_body_data")
        }
        if (data != null) {
            onSuccess(data as Result)
            return true
        }
        return false
    }

    open fun fail(apiException: ApiException, result: Any) {
        // Example: SUCCESS with a Bundle holding a body calls onSuccess. SUCCESS with no body, a
        // non-Bundle result, or any other code calls onFailure.
        if (apiException.errorCode == ApiException.SUCCESS && result is Bundle && handleBundle(result)) {
            return
        }
        onFailure(apiException)
    }

    companion object {
        private const val TAG = "ApiTask"
    }
}
