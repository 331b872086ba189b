/*
 * Builds a multipart form carrying one image file plus the current login and account identifiers,
 * and posts it through the IUpload service. No state is kept between calls, so each call reads the
 * token and user ids anew.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_upload.IUpload
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.response.PostImageResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Deprecated("")
class PictureUploadRepository :
    BaseRepository() {

    /**
     * With the default empty imageType, the request carries no imageType field.
     */
    suspend fun uploadImage(
        path: String,
        imageType: String = "",
        onResponse: (PostImageResp?) -> Unit
    ) {
        val file = File(path)
        val requestFile = file.asRequestBody(MultipartBody.FORM)
        val token = netProvider?.getAccountToken()
        // A missing user id, token or openId is sent as an empty string, so all three form parts
        // are always present.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("loginUserId", CommunityUserInfoManager.instance.getUserId() ?: "")
            .addFormDataPart("accessToken", token ?: "")
            .addFormDataPart("openId", netProvider?.getUserId() ?: "")
            .addFormDataPart("pic", file.name, requestFile)
        // Only the known image types are sent; anything else omits the field
        when (imageType) {
            "L" -> builder.addFormDataPart("imageType", "L")
            "B" -> builder.addFormDataPart("imageType", "B")
        }

        val post = NetRequestFactory.create<IUpload>()
        // Nothing is returned; the result reaches the caller only through onResponse.
        post.postImage(builder.build(), onResponse)
    }

}
