/*
 * Runs member asset and card queries on a main-thread coroutine scope and passes each result to a
 * caller callback that is held only weakly. Each public entry point stores its callback under a
 * key, launches the query, and looks the callback up again when the result arrives, so a callback
 * collected in the meantime is never invoked. Every request goes through tokenExpireRetry, which
 * logs in first when only the access token exists and retries once after a token error. Card
 * queries share the isCardLoading flag, so a caller that arrives during a running request waits
 * and reads the cached card instead.
 */
package com.hihonor.membercard.viewmodel

import android.text.TextUtils
import androidx.collection.ArrayMap
import com.hihonor.membercard.McSingle
import com.hihonor.membercard.callback.McAssetInfoCall
import com.hihonor.membercard.datasource.McApiRepo
import com.hihonor.membercard.datasource.response.McResponse.AssetInfo
import com.hihonor.membercard.datasource.response.McResponse.BaseResp
import com.hihonor.membercard.datasource.response.McResponse.CardInfo
import com.hihonor.membercard.internal.CacheSingle
import com.hihonor.membercard.internal.call.McCardResult
import com.hihonor.membercard.utils.McLogUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

internal object MemberModel {
    private const val DELAY = 100L
    private const val TAG = "McViewModel"

    /**
     * Values are weak references so that callbacks stay collectable; garbageCallback drops entries
     * whose referent is gone on every put and get.
     */
    private val callbacks = ArrayMap<String, WeakReference<Any>>()

    private val scope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName(TAG))
    }

    private val repo by lazy {
        McApiRepo()
    }

    /**
     * Only read and written inside coroutines on the main dispatcher, so checking it and then
     * setting it cannot interleave.
     */
    @Volatile
    private var isCardLoading = false

    @JvmStatic
    fun queryAssetInfo(assetType: String, call: McAssetInfoCall?) {
        // For example, asset type "points" with a null call gives "asset-points-0". Callers with
        // equal hash codes share one slot, and the first live callback is kept.
        val key = "asset-$assetType-${call?.hashCode() ?: 0}"
        putCallback(key, call)
        queryAssetInfo(assetType) {
            val call1: McAssetInfoCall? = getCallback(key)
            call1?.onAssetInfo(it)
        }
    }

    @JvmStatic
    fun queryCardInfo(cardResult: McCardResult?) {
        val key = "card-${cardResult?.hashCode() ?: 0}"
        putCallback(key, cardResult)
        queryCardInfoCombine {
            val func: McCardResult? = getCallback(key)
            func?.onCardResult(it)
            // The level result is triggered only when the card response reports success, not on
            // null or failure.
            if (it?.isSuccess() == true) {
                McSingle.onLevelResult()
            }
        }
    }

    /**
     * 查询资产信息
     * @param assetType 资产类型
     */
    private fun queryAssetInfo(assetType: String, block: ((AssetInfo?) -> Unit)? = null) {
        scope.launch {
            // With no access token, this asks for a login and hands null to the block without
            // querying.
            val rsp = if (TextUtils.isEmpty(accessToken)) {
                McSingle.login()
                null
            } else {
                tokenExpireRetry {
                    queryAssetInfo(assetType)
                } as AssetInfo?
            }
            block?.invoke(rsp)
        }
    }

    private suspend fun queryAssetInfo(assetType: String): AssetInfo? {
        return repo.queryAssetInfo(assetType, mcToken)
    }

    private suspend fun queryCardInfo(): CardInfo? {
        val rsp = repo.queryCardInfo(mcToken)
        rsp?.let { CacheSingle.cache.setCardInfo(it) }
        return rsp
    }

    private fun queryCardInfoCombine(block: ((CardInfo?) -> Unit)? = null) {
        scope.launch {
            val rsp = if (isCardLoading) {
                // Polls every 100 ms until the running request clears the flag, then reuses the
                // card that queryCardInfo cached, which is set only when the response is non-null.
                while (isCardLoading) {
                    delay(DELAY)
                }
                CacheSingle.cache.getCardInfo()
            } else {
                isCardLoading = true
                val info = tokenExpireRetry {
                    queryCardInfo()
                } as CardInfo?
                isCardLoading = false
                info
            }
            block?.invoke(rsp)
        }
    }

    /**
     * token失效重新登录
     * @param block 执行代码块
     */
    private suspend fun <T> tokenExpireRetry(block: suspend () -> T): T? {
        // Three cases: no member token but an access token means log in first and then query; a
        // member token means query directly; neither token gives null.
        val rsp: T? = if (TextUtils.isEmpty(mcToken) && !TextUtils.isEmpty(accessToken)) {
            // 重新登录
            if (memberLogin()) block.invoke() else null
        } else if (!TextUtils.isEmpty(mcToken)) {
            block.invoke()
        } else {
            null
        }
        // Retries at most once; if the login fails, the original token-error response is returned.
        if ((rsp as? BaseResp)?.isTokenError() == true) {
            return if (memberLogin()) block.invoke() else rsp
        }
        return rsp
    }

    private suspend fun memberLogin(): Boolean {
        val rsp = repo.memberLogin(accessToken)
        rsp?.let {
            if (it.isSuccess()) {
                // A token error clears the cached login, so a later call finds an empty access
                // token and asks for login.
                CacheSingle.cache.setMemberInfo(it)
            } else if (it.isTokenError()) {
                CacheSingle.cache.clearLogin()
                McLogUtils.sInfo(TAG, "at expire")
            }
        }
        // "200000" is the success response code
        return rsp?.responseCode == "200000"
    }

    private fun putCallback(key: String, callback: Any?) {
        garbageCallback()
        val callbackRef = callbacks[key]
        // A live entry is never overwritten, so a different callback with the same key is not
        // stored.
        if (callbackRef?.get() == null && callback != null) {
            callbacks[key] = WeakReference(callback)
        }
    }

    private fun <T> getCallback(key: String): T? {
        garbageCallback()
        return callbacks[key]?.get() as T?
    }

    private fun garbageCallback() {
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next().value
            if (value.get() == null) {
                iterator.remove()
            }
        }
    }

    private val accessToken: String
        get() = CacheSingle.cache.getAccessToken()

    private val mcToken: String
        get() = CacheSingle.cache.getMcToken()
}
