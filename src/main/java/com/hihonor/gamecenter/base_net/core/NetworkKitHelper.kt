/*
 * Assembles a network-kit client builder around a caller-supplied OkHttp builder: it adds a
 * scalars converter, a DNS strategy and a logging event listener, and sets the base URL when one
 * is given. The DNS strategy is fed a domain-to-IP-list map that is built once, lazily, by merging
 * backup IP entries stored by NetSPHelper with a default domain and IP list read from string
 * resources. Tencent HttpDNS is configured but not given priority. Failures while building the map
 * are logged and make it null, and then no alternate IPs are set.
 */
package com.hihonor.gamecenter.base_net.core

import android.content.Context
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.R
import com.hihonor.gamecenter.base_net.response.BackupIPConfigBean
import com.hihonor.gamecenter.base_net.utils.NetSPHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient
import com.hihonor.hm.networkkit.info.EvenListerInfo
import com.hihonor.hm.networkkit.listener.IEventReportListener
import com.hihonor.hm.networkkit.strategies.DnsStrategy
import com.hihonor.hm.networkkit.util.NKLogger
import okhttp3.OkHttpClient
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.ConcurrentHashMap

object NetworkKitHelper {
    private const val TAG = "NetworkKitHelper"

    /**
     * Computed on first read from createDnsStrategy and kept for the life of the process, so later
     * changes to the stored remote list are not picked up. It is null when nothing usable was
     * found or when merging threw.
     */
    private val mAlternativeIPConfigMap: Map<String, List<String>>? by lazy {
        initCombinedBackupIPConfigMap()
    }

    /**
     *  监听请求成功及错误
     * */
    private fun addNetworkKitEventListener(
        networkKitBuilder: DefaultNetworkKitClient.Builder
    ){
        // Both callbacks only log the event at debug level; request outcomes are not otherwise
        // acted on.
        networkKitBuilder.setReportEventListener(object :IEventReportListener{
            override fun onFailInfo(evenListerInfo: EvenListerInfo) {
               GCLog.d(TAG, "onFailInfo: $evenListerInfo")
            }

            override fun onSuccessInfo(evenListerInfo: EvenListerInfo) {
                GCLog.d(TAG, "onSuccessInfo: $evenListerInfo")
            }
        })
    }

    private fun addRetrofitConfig(networkKitBuilder: DefaultNetworkKitClient.Builder) {
        // The scalars converter lets Retrofit interfaces built from this client take and return
        // plain strings and primitives.
        networkKitBuilder.addConverterFactory(ScalarsConverterFactory.create())
    }

    private fun addStrategy(networkKitBuilder: DefaultNetworkKitClient.Builder, context: Context) {
        // Turns on the network kit's own logging every time a builder is assembled.
        NKLogger.setEnabled(true)
        networkKitBuilder.addStrategy(createDnsStrategy(context))
    }

    private fun createDnsStrategy(context: Context): DnsStrategy {
        GCLog.i(TAG,"createDnsStrategy")
        // dns策略
        val dnsConfig = DnsStrategy.DnsConfig().apply {
            val alternativeIPConfigMap = mAlternativeIPConfigMap

            // An empty map is skipped as well as null, though initCombinedBackupIPConfigMap
            // already returns null instead of an empty map.
            alternativeIPConfigMap?.let {
                if(alternativeIPConfigMap.isNotEmpty()){
                    setAlternateIps(alternativeIPConfigMap)
                }
            }
            setHttpDns(context, this)

            // DNS事件不做处理
            addDnsEventListener { _, _, _ -> }
        }
        return DnsStrategy(context, dnsConfig)
    }

    private fun getBackupIPConfigFromRemote(): ArrayList<BackupIPConfigBean>? {
        return NetSPHelper.backupIPConfigList
    }

    private fun getDefaultBackupIPConfig(): ArrayList<BackupIPConfigBean>? {
        val context = AppContext.appContext
        val resources = context.resources
        // runCatching here only catches thrown exceptions, such as a missing resource. The return
        // statements inside it leave the whole function directly, because the lambda is inline.
        val result = runCatching {
            val defaultApiDomain =  resources.getString(R.string.default_api_domain_name)
            val defaultBackupIPList = resources.getStringArray(R.array.default_backup_ip_list).asList().toMutableList()

            // 使用 ArrayList 存放 BackupIPConfigBean 对象
            val defaultBackupIPConfigList: ArrayList<BackupIPConfigBean> = arrayListOf()

            // 将数据填充到 ArrayList 中
            if(defaultApiDomain.isNotEmpty() && defaultBackupIPList.isNotEmpty()) {
                defaultBackupIPConfigList.add(BackupIPConfigBean().apply {
                    this.domain = defaultApiDomain
                    this.ipList = (defaultBackupIPList as ArrayList<String>)
                })
            }else{
                GCLog.e(TAG, "initDefaultBackupIPConfig defaultApiDomain or defaultBackupIPList is null or empty.")
                return null
            }

            return defaultBackupIPConfigList
        }
        return if (result.isFailure) {
            GCLog.e(TAG, "initDefaultBackupIPConfig error, errorMsg=${result.exceptionOrNull()?.message}")
            null
        }else{
            result.getOrNull()
        }
    }

    private fun initCombinedBackupIPConfigMap(): Map<String, List<String>>? {
        val backupIPConfigMap = ConcurrentHashMap<String, List<String>>()
        // Remote entries are merged first, so for a shared domain their IPs stay ahead of any
        // default IPs added after them.
        val remoteBackupIPConfigList = getBackupIPConfigFromRemote()
        val defaultBackupIPConfigList = getDefaultBackupIPConfig()

        val result = runCatching {
            // 将 remoteBackupIPConfigList 中的数据添加到 backupIPConfigMap 中
            transferBackupIPConfigListToMap(remoteBackupIPConfigList, backupIPConfigMap)
            // 将 defaultBackupIPConfigList 中的数据添加到 backupIPConfigMap 中
            transferBackupIPConfigListToMap(defaultBackupIPConfigList, backupIPConfigMap)
        }
        // Any exception during merging discards everything gathered so far, including remote
        // entries that merged without error.
        result.exceptionOrNull()?.let {
            GCLog.e(TAG,"getCombinedBackupIPConfigMap error, msg=${it.message}")
            return null
        }

        // 返回合成后的 HashMap
        return if (backupIPConfigMap.isEmpty()) {
            null
        } else {
            backupIPConfigMap
        }
    }

    private fun setHttpDns(context: Context, dnsConfig: DnsStrategy.DnsConfig) {
        // 不优先使用HttpDNS
        dnsConfig.setHttpPriority(false)

        dnsConfig.setTencentDnsConfig(  // 腾讯HttpDns
            DnsStrategy.DnsConfig.TencentDnsConfig(
                context.resources.getString(R.string.tencent_https_token_main),
                2000))
    }

    private fun transferBackupIPConfigListToMap(
        backupIPConfigList: ArrayList<BackupIPConfigBean>?,
        backupIPConfigMap: ConcurrentHashMap<String, List<String>>
    ): ConcurrentHashMap<String, List<String>> {
        // Entries with a null or empty domain or IP list are skipped. For a domain already
        // present, the IP lists are unioned, keeping the existing order and dropping duplicates:
        // existing [A, B] plus new [B, C] becomes [A, B, C].
        backupIPConfigList?.forEach forEach@{ backupIPConfig ->
            val domain = backupIPConfig.domain?.takeIf { it.isNotEmpty() }
            val ipList = backupIPConfig.ipList?.takeIf { it.isNotEmpty() }
            if (domain != null && ipList != null) {
                if (backupIPConfigMap.containsKey(domain)){
                    val newIPList = backupIPConfigMap[domain]?.union(ipList)?.toList()
                    // If the stored list is gone between the check and the read, the new list is
                    // stored on its own.
                    backupIPConfigMap[domain] = newIPList ?: ipList
                }else{
                    backupIPConfigMap.putIfAbsent(domain, ipList)
                }
            } else {
                return@forEach
            }
        }
        return backupIPConfigMap
    }

    /**
     * 注入networkKitBuilder
     * */
    fun injectNetworkKitBuilder(
        context: Context,
        okHttpClientBuilder: OkHttpClient.Builder,
        baseUrl: String?
    ):DefaultNetworkKitClient.Builder{
        GCLog.i(TAG,"injectNetworkKitBuilder")
        val networkKitBuilder = DefaultNetworkKitClient.Builder(context)
        networkKitBuilder.setOkHttpBuilder(okHttpClientBuilder)
        addRetrofitConfig(networkKitBuilder)
        addStrategy(networkKitBuilder, context)
        // A null or empty base URL leaves the base URL unset on this builder.
        if (!baseUrl.isNullOrEmpty()) {
            networkKitBuilder.setBaseUrl(baseUrl)
        }
        addNetworkKitEventListener(networkKitBuilder)
        return networkKitBuilder
    }
}
