package com.hihonor.gamecenter.base_net.i_upload

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 *
 * 实体文件上传
 *
 */
interface UploadApi {
    /**
     * uploadImage 上传图片
     */
    @Multipart
    @POST("/game/file/common/upload")
    fun uploadImage(
        @Part partList: List<MultipartBody.Part>?
    ): Call<String>?


    /**
     * 社区发帖图片上传
     */
    @POST("/game/gamecommunity/v1/forum/picture/upload")
    fun postImage(
        @Body body: RequestBody
    ):Call<String>?

    /**
     * VIP图片上传vip_transfer模块automatic
     */
    @POST("/game/media/vipTransfer/image/autoAddGrow")
    fun autoAddGrowImage(
        @Body body: RequestBody
    ):Call<String>?

    /**
     * VIP图片上传vip_transfer模块manual
     */
    @POST("/game/media/vipTransfer/image/manualAddGrow")
    fun manualAddGrowImage(
        @Body body: RequestBody
    ):Call<String>?

    /**
     * VIP图片上传vip_transfer模块 recognition
     */
    @POST("/game/media/vipTransfer/image/recognition")
    fun recognitionImage(
        @Body body: RequestBody
    ):Call<String>?

}
