/*
 * Supplies the client and request body used to refresh account tokens. A lazily created singleton
 * holds one shared client with a 30-second timeout. Callers that need a different timeout get a
 * new client each time. The body is built by stamping terminal info onto the request and then
 * serializing only its exposed fields.
 */
package com.hihonor.gamecenter.base_net.i_refreshtoken

import com.google.gson.GsonBuilder
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain

import unnamed.NetworkLoggerHelper

class AccountTokenProvider private constructor() : BaseReqImpl(), ITokenProvider<ITokenApi> {
    companion object{
        const val TAG = "AccountTokenProvider"
        val singleton: AccountTokenProvider
            get() {
                return getAccountTokenProvider()!!
            }

        private var accountTokenProvider: AccountTokenProvider? = null
        private fun getAccountTokenProvider(): AccountTokenProvider? {
            if (accountTokenProvider == null) {
                accountTokenProvider = AccountTokenProvider()
            }
            return accountTokenProvider
        }

        private var tokenApi: ITokenApi? = null
        private fun getTokenApi(): ITokenApi? {

            if (tokenApi == null) {
                tokenApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false)
                    .create(ITokenApi::class.java)
            }
            return tokenApi
        }
    }

    /**
     * Returns the shared cached client and creates it on first use.
     */
    override fun providerClient(): ITokenApi {
        return getTokenApi()!!
    }

    /**
     * Builds a new client on every call and does not cache it. For example, timeOutSeconds 5 gives
     * a 5-second client while the shared one keeps 30.
     */
    override fun providerCustomizeClient(timeOutSeconds: Long): ITokenApi {
        return  NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, timeOutSeconds, false)
            .create(ITokenApi::class.java)
    }

    override fun providerBody(requestInfo: BaseRequestInfo?): String {
        // Changes the passed request in place. A null request skips this step, and Gson writes it
        // as the JSON literal null.
        requestInfo?.run{
            mReqWithTerminalInfo = ReqUrlHelper.generateTerminalInfo()
        }
        // Writes only fields marked with Gson's Expose annotation, and builds a new Gson instance
        // on each call.
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            .toJson(requestInfo)
    }

}
