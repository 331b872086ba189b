/*
 * Generic contract for supplying a default client, a client with a given timeout, and a serialized
 * token request body.
 */
package com.hihonor.gamecenter.base_net.i_refreshtoken

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

interface ITokenProvider<CLIENT> {
    fun  providerClient():CLIENT
    fun  providerCustomizeClient(timeOutSeconds:Long):CLIENT
    fun providerBody(requestInfo: BaseRequestInfo?): String?
}
