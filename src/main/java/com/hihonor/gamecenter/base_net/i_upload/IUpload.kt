package com.hihonor.gamecenter.base_net.i_upload

import com.hihonor.gamecenter.base_net.data.UploadImageBean
import com.hihonor.gamecenter.base_net.response.PostImageResp
import com.hihonor.gamecenter.base_net.response.VipImageResp
import java.io.File
import okhttp3.RequestBody

/**
 *
 * 图片上传接口类
 *
 */
interface IUpload {

    /**
     * uploadImage 上传图片
     */
    fun uploadImage(
        file: File,
        onFailure: (Throwable) -> Unit,
        onResponse: (UploadImageBean) -> Unit
    )

    /**
     * 社区发帖图片上传
     */
    suspend fun executePostImage(body: RequestBody): PostImageResp?

    /**
     * 社区发帖图片上传
     */
    suspend fun postImage(
        body: RequestBody,
        onResponse: (PostImageResp?) -> Unit
    )

    /**
     * VIP图片上传vip_transfer模块
     */
    suspend fun autoAddGrowImage(
        body: RequestBody,
        onResponse: (VipImageResp?) -> Unit
    )

    /**
     * VIP图片上传vip_transfer模块
     */
    suspend fun manualAddGrowImage(
        body: RequestBody,
        onResponse: (VipImageResp?) -> Unit
    )

    /**
     * VIP图片上传vip_transfer模块
     */
    suspend fun recognitionImage(
        body: RequestBody,
        onResponse: (VipImageResp?) -> Unit
    )

}
