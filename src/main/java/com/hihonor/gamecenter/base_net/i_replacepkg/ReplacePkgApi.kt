/*
 * A single POST for reporting the status of a replacement package. The path has no leading slash,
 * so it resolves relative to the path in the base URL.
 */
package com.hihonor.gamecenter.base_net.i_replacepkg

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface ReplacePkgApi {
    @POST("game/reportapi/v1/replacePkg/report")
    suspend fun reportReplacePkgStatus(@Body body: String?): BaseResponseInfo
}
