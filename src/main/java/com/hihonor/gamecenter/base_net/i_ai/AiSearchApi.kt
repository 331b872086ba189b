/*
 * Retrofit contract with one suspending POST that sends the query-words request as the body and
 * returns the parsed, possibly null, response.
 */
package com.hihonor.gamecenter.base_net.i_ai

import com.hihonor.gamecenter.base_net.request.AiQueryWordsReq
import com.hihonor.gamecenter.base_net.response.AiQueryWordsResp
import retrofit2.http.Body
import retrofit2.http.POST

interface AiSearchApi {

    @POST("/game/community/ai/getQueryWords")
    suspend fun queryWords(@Body body: AiQueryWordsReq?): AiQueryWordsResp?

}
