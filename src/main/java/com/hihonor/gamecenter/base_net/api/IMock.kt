/*
 * Contract for posting a structural body request and getting back an optional response.
 */
package com.hihonor.gamecenter.base_net.api

import com.hihonor.gamecenter.base_net.request.StructuralBodyInfoReq
import com.hihonor.gamecenter.base_net.response.StructuralBodyInfoResp

interface IMock {
    suspend fun uploadStructuralBody(structuralBodyInfoReq: StructuralBodyInfoReq): StructuralBodyInfoResp?
}
