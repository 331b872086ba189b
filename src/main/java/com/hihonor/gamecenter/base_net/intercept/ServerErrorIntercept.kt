/*
 * Gates requests on the user's consent state from netProvider and reports an unavailable account
 * service. When the user has neither agreed nor clicked agree, basic mode cancels URLs on a
 * resource blacklist, while normal mode cancels URLs outside the privacy whitelist. The request is
 * then passed to chain.proceed even after a cancel. Any failure is rethrown, and a
 * NoServerException first notifies the provider.
 */
package com.hihonor.gamecenter.base_net.intercept

import com.hihonor.base_logger.GCLog
import com.hihonor.cloudclient.xhttp.exception.NoServerException
import com.hihonor.gamecenter.base_net.R
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.com_utils.utils.AppContext
import okhttp3.Interceptor
import okhttp3.Response

class ServerErrorIntercept : Interceptor {

    companion object{
        const val TAG = "ServerErrorIntercept"
    }

    /**
     * Each list check reloads its string array from resources on every call and matches by
     * substring, so an entry that is a path fragment hits any URL containing it.
     */
    private fun isBasicBlackUrlList(url: String): Boolean {
        val basicBlackUrlList = AppContext.appContext.resources.getStringArray(R.array.basic_service_black_url_list)
        basicBlackUrlList.forEach {
            if (url.contains(it)) {
                return true
            }
        }
        return false
    }

    private fun isGuardianVerificationUrlList(url: String): Boolean {
        val listUrl = AppContext.appContext.resources.getStringArray(R.array.guardian_verification_white_list)
        listUrl.forEach {
            if (url.contains(it)) {
                return true
            }
        }
        return false
    }

    private fun isWhiteList(url: String): Boolean {
        val whiteList = AppContext.appContext.resources.getStringArray(R.array.privacy_url_white_list)
        whiteList.forEach {
            if (url.contains(it)) {
                return true
            }
        }
        return false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        return kotlin.runCatching {
            // A missing netProvider reads as not agreed, not basic and not clicked, which places
            // the request under the normal-mode whitelist check.
            val isAgreed: Boolean = netProvider?.isUserAgreed() ?: false
            val isBasicMode: Boolean = netProvider?.isBasicMode() ?: false
            val clickAgreeAms: Boolean = netProvider?.getUserClickAgreeAms() ?: false
            // The result of this inner runCatching is discarded, so a failure while loading the
            // lists or logging is swallowed and the request still proceeds.
            kotlin.runCatching {
                //拦截未同意协议的请求
                if (!isAgreed && !clickAgreeAms) {
                    val url = originRequest.url.toString()
                    //basic模式下
                    if (isBasicMode) {
                        if (isBasicBlackUrlList(url)) {
                            GCLog.e(
                                TAG,
                                "basic service can not request ,cancel request!!!"
                            )
                            // cancel does not return early; the cancelled call still reaches
                            // chain.proceed below.
                            chain.call().cancel()
                        }
                    } else {
                        if (!isWhiteList(url)) {
                            if (!clickAgreeAms || !isGuardianVerificationUrlList(url)) {
                                GCLog.e(
                                    TAG,
                                    "user not agreed ,can not use network ,cancel request!!!"
                                )
                                chain.call().cancel()
                            }
                        }
                    }
                }
            }
            chain.proceed(originRequest)
        }.onFailure {
            if (it is NoServerException) {//账号分析不可用的时候给外面发回调通知到上层
                netProvider?.accountServNoAvail()
            }
        }.getOrThrow()
    }
}
