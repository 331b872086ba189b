/*
 * Turns one finished network call's NetEventModel into a flat map of string parameters and sends
 * it as a maintenance event through networkReport. The call's business type picks the event ID.
 * doReport is the only entry point: it reads the model, writes a derived file type and a mapped
 * host name back onto the same model, then logs and reports. grsDomainMap is shared state that
 * callers fill beforehand. Any exception inside doReport is swallowed, so a bad model produces no
 * event.
 */
package com.hihonor.appmarket.network.eventlistener

import com.hihonor.appmarket.networkReport
import com.hihonor.appmarket.network.base.NetWorkBizType
import com.hihonor.appmarket.utils.MarketLog
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

object NetEventReport {

    private const val TAG = "NetEventReport"

    /**
     * Keys of the reported parameter map; they form the wire format of the event, so changing a
     * value changes what the receiving side sees.
     */
    private const val PARAM_CNAME = "c_name"
    private const val PARAM_METHOD = "method"
    private const val PARAM_HOST_NAME = "host_name"
    private const val PARAM_HOST_IP = "host_ip"
    private const val PARAM_PROTOCOL = "protocol"
    private const val PARAM_TLS_VER = "tls_ver"
    private const val PARAM_IP_VER = "ip_ver"
    private const val PARAM_TOTAL_COST = "total_cost"
    private const val PARAM_DNS_RESULT = "dns_result"
    private const val PARAM_DNS_COST = "dns_cost"
    private const val PARAM_CON_RESULT = "con_result"
    private const val PARAM_CON_COST = "con_cost"
    private const val PARAM_CA_COST = "ca_cost"
    private const val PARAM_TRANS_RESULT = "trans_result"
    private const val PARAM_TRANS_COST = "trans_cost"
    private const val PARAM_FINAL_RESULT = "final_result"
    private const val PARAM_CON_EXCEPTION = "con_exp"
    private const val PARAM_FINAL_EXCEPTION = "final_exp"
    private const val PARAM_UP_SIZE = "up_size"
    private const val PARAM_DOWN_SIZE = "down_size"
    private const val PARAM_DOWN_SPEED = "down_speed"
    private const val PARAM_DL_FROM = "dl_from"
    private const val PARAM_URL_PATH = "url_path"
    private const val PARAM_URL = "url"
    private const val PARAM_RETRY_TIMES = "retryTimes"

    private const val PARAM_HTTP_CODE = "http_code"

    private const val PARAM_FILE_TYPE = "fileType"
    private const val PARAM_RD_HOST_NAME = "rd_host_name"
    private const val PARAM_RD_URL = "rd_url"
    private const val PARAM_REDIRECT_CODE = "re_code"

    private const val PARAM_LOCAL_PORT = "localPort"
    private const val PARAM_REMOTE_PORT = "remotePort"
    private const val PARAM_LINK_CODE = "linkCode"
    private const val PARAM_RTT = "rtt"

    /**
     * Chosen in doReport's final when: downloads and Glide loads have their own IDs, and every
     * other business type, API included, falls to EVENT_ID_API.
     */
    private const val EVENT_ID_API = "88110000252"
    private const val EVENT_ID_DOWNLOAD = "88110000126"
    private const val EVENT_ID_GLIDE = "88110000264"

    /**
     * Maps the host name seen on a request to the name to report. It is only read for API calls,
     * and a missing key leaves the host unchanged. It starts as a ConcurrentHashMap but, as a var
     * of type Map, can be replaced by any map.
     */
    var grsDomainMap: Map<String, String> = ConcurrentHashMap()

    private fun getFileExtensionFromUrl(urlString: String): String? {
        return runCatching {
            val url = URL(urlString)
            val path = url.path
            path.substring(path.lastIndexOf('.') + 1, path.length)
        }.getOrNull()
    }

    /**
     * Always includes the final, DNS, connect and transfer result flags and retryTimes. Durations,
     * sizes and download speed appear only when above zero. HTTP code, redirect code and ports
     * appear only when non-zero, so negative values are kept. String fields appear only when
     * non-empty.
     */
    fun doReport(data: NetEventModel) {
        // A throw at any step, including the !! reads, is caught here and drops the whole report
        // without a trace.
        runCatching {
            // linkedMapOf keeps insertion order, so parameters reach reportEventMaintenance in the
            // order they are added below.
            val reportData = linkedMapOf<String, String>()
            reportData[PARAM_FINAL_RESULT] = if (data.result) "1" else "0"
            if (data.totalCost > 0) {
                reportData[PARAM_TOTAL_COST] = data.totalCost.toString()
            }
            reportData[PARAM_DNS_RESULT] = data.dnsResult.toString()
            if (data.dnsDuration > 0) {
                reportData[PARAM_DNS_COST] = data.dnsDuration.toString()
            }
            reportData[PARAM_CON_RESULT] = data.conResult.toString()
            if (data.connectDuration > 0) {
                reportData[PARAM_CON_COST] = data.connectDuration.toString()
            }
            if (data.conAcquiredDuration > 0) {
                reportData[PARAM_CA_COST] = data.conAcquiredDuration.toString()
            }
            reportData[PARAM_TRANS_RESULT] = data.transResult.toString()
            if (data.transDuration > 0) {
                reportData[PARAM_TRANS_COST] = data.transDuration.toString()
            }
            if (data.requestBodySize > 0) {
                reportData[PARAM_UP_SIZE] = data.requestBodySize.toString()
            }
            if (data.responseBodySize > 0) {
                reportData[PARAM_DOWN_SIZE] = data.responseBodySize.toString()
            }
            if (!data.url.isNullOrEmpty()) {
                reportData[PARAM_URL] = data.url!!
                // Only downloads get a fileType, and the extension is also stored on data so the
                // later log line shows it.
                if (data.busType == NetWorkBizType.DOWNLOAD) {
                    //根据URL 获取文件后缀
                    val fileExtension = getFileExtensionFromUrl(data.url!!)
                    if (!fileExtension.isNullOrEmpty()) {
                        data.fileType = fileExtension
                        reportData[PARAM_FILE_TYPE] = fileExtension
                    }
                }
            }
            if (!data.urlPath.isNullOrEmpty()) {
                reportData[PARAM_URL_PATH] = data.urlPath!!
            }
            reportData[PARAM_RETRY_TIMES] = data.retryTimes.toString()
            // host_name is added only for API calls; for other types it is left out even when
            // hostName is set. The mapped value is written back into data before logging.
            if (data.busType == NetWorkBizType.API) {
                if (!data.hostName.isNullOrEmpty()) {
                    val hostName =
                        grsDomainMap.getOrDefault(data.hostName!!, data.hostName!!)
                    data.hostName = hostName
                    reportData[PARAM_HOST_NAME] = hostName
                }
            }
            if (!data.linkCode.isNullOrEmpty()) {
                reportData[PARAM_LINK_CODE] = data.linkCode!!
            }

            if (!data.hostIp.isNullOrEmpty()) {
                reportData[PARAM_HOST_IP] = data.hostIp!!
            }
            if (!data.dlFrom.isNullOrEmpty()) {
                reportData[PARAM_DL_FROM] = data.dlFrom!!
            }
            if (!data.protocol.isNullOrEmpty()) {
                reportData[PARAM_PROTOCOL] = data.protocol!!
            }
            if (!data.requestMethod.isNullOrEmpty()) {
                reportData[PARAM_METHOD] = data.requestMethod!!
            }
            if (!data.tlsVersion.isNullOrEmpty()) {
                reportData[PARAM_TLS_VER] = data.tlsVersion!!
            }
            if (!data.ipVersion.isNullOrEmpty()) {
                reportData[PARAM_IP_VER] = data.ipVersion!!
            }
            if (!data.callException.isNullOrEmpty()) {
                reportData[PARAM_FINAL_EXCEPTION] = data.callException!!
            }
            if (!data.conException.isNullOrEmpty()) {
                reportData[PARAM_CON_EXCEPTION] = data.conException!!
            }
            if (data.responseCode != 0) {
                reportData[PARAM_HTTP_CODE] = data.responseCode.toString()
            }
            if (data.downSpeed > 0) {
                reportData[PARAM_DOWN_SPEED] = data.downSpeed.toString()
            }
            if (!data.redirectUrlHostName.isNullOrEmpty()) {
                reportData[PARAM_RD_HOST_NAME] = data.redirectUrlHostName!!
            }
            if (!data.redirectUrl.isNullOrEmpty()) {
                reportData[PARAM_RD_URL] = data.redirectUrl!!
            }
            if (data.redirectCode != 0) {
                reportData[PARAM_REDIRECT_CODE] = data.redirectCode.toString()
            }
            if (data.localPort != 0) {
                reportData[PARAM_LOCAL_PORT] = data.localPort.toString()
            }
            if (data.remotePort != 0) {
                reportData[PARAM_REMOTE_PORT] = data.remotePort.toString()
            }

            // Logging comes after every write-back to data. Downloads log at info level with the
            // message built eagerly, while the other branches pass a lambda to the debug log.
            when (data.busType) {
                NetWorkBizType.DOWNLOAD -> {
                    MarketLog.i(TAG, "preDoReport, data = $data")
                    networkReport.reportEventMaintenance(
                        EVENT_ID_DOWNLOAD, reportData, false
                    )
                }

                NetWorkBizType.GLIDE -> {
                    MarketLog.d(TAG) { "preDoReport, data = $data" }
                    networkReport.reportEventMaintenance(EVENT_ID_GLIDE, reportData, false)
                }

                else -> {
                    MarketLog.d(TAG) { "preDoReport, data = $data" }
                    networkReport.reportEventMaintenance(EVENT_ID_API, reportData, false)
                }
            }
        }
    }
}
