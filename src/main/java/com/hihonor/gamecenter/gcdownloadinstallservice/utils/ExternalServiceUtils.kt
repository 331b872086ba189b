/*
 * Answers whether an external app id is whitelisted by calling a suspend lookup supplied through
 * checkWhitelist, and retries while that lookup returns null. The default lookup always returns
 * null, so until checkWhitelist is called, every isWhitelist call runs through all retries and
 * ends with false.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils

import com.hihonor.base_logger.GCLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 *  externalService Utils
 */
object ExternalServiceUtils {

    private const val TAG = "ExternalServiceUtils"
    private const val RETRY_COUNT = 5
    private const val RETRY_DELAY = 1000L

    private var mIsWhitelist: suspend (externalId: String) -> Boolean? = { null }

    fun checkWhitelist(isWhitelist: (suspend (externalId: String) -> Boolean?)) {
        mIsWhitelist = isWhitelist
    }

    /**
     * 检查是否是外部白名单应用
     * @param externalId 外部应用id
     * @return Boolean
     */
    suspend fun isWhitelist(externalId: String): Boolean {
        // Shared countdown. The flow throws on a null result while the count is above zero, and
        // retryWhen decrements it. With RETRY_COUNT at 5, this gives up to six lookups and five
        // 1000 ms waits before false is emitted.
        var retryCount = RETRY_COUNT
        return flow {
            val isWhitelist: Boolean? = mIsWhitelist(externalId)
            if (isWhitelist != null) {
                emit(isWhitelist)
            } else {
                GCLog.e(TAG, "isWhitelist $externalId ,retryCount: $retryCount")
                if (retryCount == 0) {
                    emit(false)
                } else {
                    throw Exception()
                }
            }
        }.retryWhen { _, attempt ->
            retryCount--
            delay(RETRY_DELAY)
            // After the fifth retry, retryCount is 0, so a sixth null result emits false directly.
            // A lookup that throws is retried the same way, but a sixth throw makes this predicate
            // false and reaches the caller.
            attempt < RETRY_COUNT
        }.firstOrNull() ?: false
    }
}
