/*
 * Supplies the download module's network setup. It tunes an OkHttp builder passed in by the caller
 * with fixed timeouts, connection retries and a certificate-checked TLS setup, then hands that
 * builder to NetworkKitHelper to get a network-kit client builder. Only injectNetworkKitBuilder
 * does real work. The URL list call returns a freshly built BaseResp, and the init and diagnose
 * hooks do nothing.
 */
package com.hihonor.gamecenter.amdownload.utils

import android.content.Context
import com.hihonor.appmarket.network.base.BaseResp
import com.hihonor.gamecenter.base_net.core.NetworkKitHelper
import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient
import com.hihonor.marketcore.handlers.download.down.DownloadLinkInfo
import com.hihonor.marketcore.handlers.download.down.GetDownUrlListReq
import com.hihonor.marketcore.util.api.DownloadSupportUtil
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.apache.http.conn.ssl.X509HostnameVerifier
import unnamed.DebugLogHelper
import unnamed.LogRegistryHelper

object DownloadSupportUtilImpl : DownloadSupportUtil {
    // okHttpClient参数配置值
    // 客户端请求最大等待时间
    private const val HTTP_CONNECT_TIMEOUT: Long = 13000L

    // 客户端读写超时时间
    private const val HTTP_READWRITE_TIMEOUT: Long = 13000L

    /**
     * Changes the builder that was passed in, so the caller's builder keeps these settings after
     * the call. clientLevel is only logged and does not change the configuration.
     */
    private fun createDefaultNetworkKitClient(
        context: Context,
        okHttpClientBuilder: OkHttpClient.Builder,
        clientLevel: Int
    ): DefaultNetworkKitClient.Builder {
        DebugLogHelper.logDebugInt("createDefaultNetworkKitClient, clientLevel: ", clientLevel, Constants.AM_TAG)
        // 设置连接超时、读取数据超时、发送数据超时
        okHttpClientBuilder.apply {
            connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            readTimeout(HTTP_READWRITE_TIMEOUT, TimeUnit.MILLISECONDS)
            writeTimeout(HTTP_READWRITE_TIMEOUT, TimeUnit.MILLISECONDS)
            retryOnConnectionFailure(true)
            // 设置https校验
            try {
                // Any Throwable here is caught and logged, so the build goes on with the timeouts
                // and retry set but without the custom socket factory or the strict hostname
                // check.
                val instance = SecureSSLSocketFactory.getInstance(context)
                val sslFactory = SecureX509TrustManager(context)
                sslSocketFactory(instance, sslFactory)
                // Applies the strict verifier from the same factory in place of the builder's
                // default.
                val hostnameVerifier: X509HostnameVerifier =
                    SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER
                hostnameVerifier(hostnameVerifier)
            } catch (e: Throwable) {
                LogRegistryHelper.logErrorThrowable("createOkHttpClient onFailure:", e, Constants.AM_TAG)
            }
        }
        return NetworkKitHelper.injectNetworkKitBuilder(context, okHttpClientBuilder, null)
    }

    /**
     * Makes no request and returns a newly built BaseResp with its default contents.
     */
    override suspend fun getDownloadUrlList(req: GetDownUrlListReq): BaseResp<List<DownloadLinkInfo>> =
        BaseResp()

    override fun injectNetworkKitBuilder(
        context: Context,
        okHttpClientBuilder: OkHttpClient.Builder,
        clientLevel: Int
    ): DefaultNetworkKitClient.Builder =
        createDefaultNetworkKitClient(context, okHttpClientBuilder, clientLevel)

    override fun initDownloadRatioConfigManager() {
        //do nothing
    }

    override fun initProfileOrVdexDownloadConfigManager() {
        //do nothing
    }

    override fun initGarbageClearCycleConfigManager() {
        //do nothing
    }

    override fun initShareDirChangeConfigManager() {
        //do nothing
    }


    override fun startDiagnose(url: String?) {
        //do nothing
    }
}
