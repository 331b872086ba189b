/*
 * Retrofit endpoint that POSTs an already serialized string body to the mock traffic path.
 */
package com.hihonor.gamecenter.base_net.api

import com.hihonor.gamecenter.base_net.response.StructuralBodyInfoResp
import retrofit2.http.Body
import retrofit2.http.POST

interface MockApi {
    @POST("/api/mock/app/traffic/add")
    suspend fun uploadStructuralBody(@Body body: String?): StructuralBodyInfoResp?
}
