/*
 * Declares the download support operations the core relies on: fetching download URL lists,
 * building a network client from an OkHttp builder, starting the download-related config managers
 * and launching a download diagnosis.
 */
package com.hihonor.marketcore.util.api

import android.content.Context
import com.hihonor.appmarket.network.base.BaseResp
import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient
import com.hihonor.marketcore.handlers.download.down.DownloadLinkInfo
import com.hihonor.marketcore.handlers.download.down.GetDownUrlListReq
import okhttp3.OkHttpClient

interface DownloadSupportUtil {

    /**
     * Suspends, and may return null instead of a response.
     */
    suspend fun getDownloadUrlList(req: GetDownUrlListReq): BaseResp<List<DownloadLinkInfo>>?

    fun injectNetworkKitBuilder(
        context: Context,
        okHttpClientBuilder: OkHttpClient.Builder,
        clientLevel: Int = 0,
    ): DefaultNetworkKitClient.Builder

    fun initDownloadRatioConfigManager()

    fun initGarbageClearCycleConfigManager()

    fun initShareDirChangeConfigManager()

    fun initProfileOrVdexDownloadConfigManager()

    /** 启动下载诊断任务*/
    fun startDiagnose(url: String?)
}
