package com.hihonor.marketcore.handlers.download.down

import androidx.annotation.Keep
import com.hihonor.appmarket.network.base.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for querying download URL lists.
 */
@Keep
interface DownloadNetworkApi {

    /**
     * Fetches a list of download URLs using POST.
     *
     * @param body Request body for the URL list query.
     * @return BaseResp containing the list of download links.
     */
    @POST("/downloaddispatch/download/getUriList")
    suspend fun getDownloadUrlList(@Body body: GetDownUrlListReq): BaseResp<List<DownloadLinkInfo>>

}
