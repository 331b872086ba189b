/*
 * Each public suspend method hands one McApiService call to call(). call() runs it on
 * Dispatchers.IO and turns any exception other than cancellation into a logged null. Callers
 * therefore see null both for a failed request and for an empty response body.
 */
package com.hihonor.membercard.datasource

import com.hihonor.membercard.datasource.request.McRequest
import com.hihonor.membercard.datasource.response.McResponse
import com.hihonor.membercard.loader.McLoader
import com.hihonor.membercard.okhttp.McClient
import com.hihonor.membercard.utils.McLogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 会员接口仓库：请求在IO线程执行，任何失败都记录日志并返回null
 */
internal class McApiRepo {

    /**
     * Created on the first request, after McLoader has loaded the MC_URL.
     */
    private val api: McApiService by lazy {
        // McLoader.mcUrl is read only once, so a later change to it does not rebuild the service.
        McClient.retrofit(McLoader.mcUrl).create(McApiService::class.java)
    }

    suspend fun memberLogin(accessToken: String): McResponse.MemberInfo? = call {
        api.memberLogin(accessToken)
    }

    suspend fun queryCardInfo(mcToken: String): McResponse.CardInfo? = call {
        api.queryCardInfo(mcToken)
    }

    suspend fun queryAssetInfo(assetType: String, mcToken: String): McResponse.AssetInfo? = call {
        api.queryAssetInfo(assetType, mcToken)
    }

    suspend fun mallLogin(request: McRequest.MallLogin): McResponse.DataResp<McResponse.MallLoginInfo>? = call {
        api.mallLogin(request)
    }

    suspend fun queryLoginStatus(request: McRequest.LoginStatus): McResponse.DataResp<McResponse.LoginStatus>? =
        call {
            api.queryLoginStatus(request)
        }

    private suspend fun <T> call(block: suspend () -> T?): T? {
        return try {
            // withContext runs the block on the IO pool and resumes the caller on its own
            // dispatcher afterwards.
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stays cancelled; the general Exception
            // catch below would otherwise swallow it and return null.
            throw e
        } catch (e: Exception) {
            McLogUtils.e(e)
            null
        }
    }
}
