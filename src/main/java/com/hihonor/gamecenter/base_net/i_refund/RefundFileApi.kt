/*
 * Refund file endpoints that take a prebuilt okhttp RequestBody, so callers choose how the content
 * is encoded.
 */
package com.hihonor.gamecenter.base_net.i_refund

import com.hihonor.gamecenter.base_net.data.UploadRefundFileBean
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

interface RefundFileApi {

    @POST("/game/media/refund/material/v2/upload")
    suspend fun refundUpload(@Body body: RequestBody): UploadRefundFileBean

    @Streaming
    @POST("/game/refund/material/media/preview")
    suspend fun previewFile(@Body body: RequestBody): ResponseBody
}
