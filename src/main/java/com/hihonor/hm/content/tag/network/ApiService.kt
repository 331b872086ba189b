package com.hihonor.hm.content.tag.network

import com.hihonor.hm.content.tag.bean.BaseResult
import com.hihonor.hm.content.tag.bean.ContentTagsResult
import com.hihonor.hm.content.tag.bean.GetContentTagReq
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Tag network management module
 * Create a network request
 */
interface ApiService {
    /**
     * Queries the content tags
     */
    @POST("tag/server/api/query")
    suspend fun queryContentTag(): ContentTagsResult?

    /**
     * Updates the content tags
     *
     * @param reqInfo
     */
    @POST("tag/server/api/update")
    suspend fun updateContentTag(@Body reqInfo: GetContentTagReq): BaseResult?

    /**
     * Clears the content tags bound to the given identifiers
     */
    @POST("tag/server/api/clear")
    suspend fun clearContentTag(@Header("udid") udid: String?, @Header("oaid") oaid: String?, @Header("uid") uid: String?): BaseResult?
}
