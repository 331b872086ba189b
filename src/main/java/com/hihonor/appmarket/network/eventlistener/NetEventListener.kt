/*
 * Times each phase of one OkHttp call and writes the results into the NetEventModel given at
 * construction: durations, DNS and socket details, response status and redirect targets. Each
 * start callback stores System.currentTimeMillis() in a private field, and the matching end
 * callback subtracts that value to get a duration. callStart has to run first, because dnsStart,
 * callEnd and callFailed all measure from its timestamp. The call ends in callEnd or callFailed,
 * which compute totals through calculateOnComplete and pass the model to NetEventReport.doReport.
 * Many callbacks wrap their work in runCatching, so an error is logged instead of being thrown
 * back into OkHttp.
 */
package com.hihonor.appmarket.network.eventlistener

import com.hihonor.appmarket.utils.MarketLog
import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * Keeps per-call timing state in fields, so each Call needs its own instance;
 * NetEventListenerFactory.create builds a new one for every call.
 */
class NetEventListener(val model: NetEventModel) : EventListener() {

    /**
     * Built once at construction from the model's values, so later changes to the model do not
     * show up in log tags.
     */
    private val TAG = "NetEventListener[${model.busType}-${model.callId}-${model.prefix}]"

    /**
     * Timestamps are epoch milliseconds, and 0L means the phase has not started;
     * requestHeadersStart and connectionAcquired both rely on that 0L check.
     */
    private var callStart: Long = 0L
    private var dnsStart: Long = 0L
    private var connectStart: Long = 0L
    private var secureConnectStart: Long = 0L
    private var responseHeaderStart: Long = 0L
    private var responseBodyStart: Long = 0L
    private var requestBodyStart: Long = 0L
    private var requestHeaderStart: Long = 0L
    private var connectEndTimeStamp: Long = 0L
    private var connectionAcquiredTimeStamp: Long = 0L

    /**
     * Reads totalCost, dnsDuration and connectDuration, so it must run after totalCost is set.
     * Example: totalCost 500, dnsDuration 50, connectDuration 150 gives transDuration 300.
     */
    private fun calculateOnComplete() {
        // 数据传输时间：总耗时 - DNS耗时 - 建连耗时
        model.transDuration =
            model.totalCost - model.dnsDuration - model.connectDuration

        // 下载速率计算（Bytes/s）
        model.downSpeed = if (
            model.responseBodySize > 0 &&
            model.transDuration > 0
        ) {
            // Multiplies before dividing so integer division keeps precision: 60000 bytes over 300
            // ms gives 60000*1000/300 = 200000 B/s.
            model.responseBodySize * 1000 / model.transDuration
        } else {
            // With no body or a non-positive transDuration the speed is 0, which also avoids
            // dividing by zero.
            0L
        }
    }

    override fun callStart(call: Call) {
        runCatching {
            callStart = System.currentTimeMillis()
            // Measures the wait between model.taskStartTime, set outside this listener, and OkHttp
            // starting the call.
            model.taskPendingDuration = callStart - model.taskStartTime

            // 请求URL中的 \ 和 # 替换为 /
            val callUrl = call.request().url.toString().replace("[\\\\#]".toRegex(), "/")

            var redirectUrlMessage = "callStart, callUrl = $callUrl, model.url = ${model.url}"
            MarketLog.d(TAG) { redirectUrlMessage }
            // When the model already holds a different URL, this call's normalized URL is treated
            // as a redirect target and hostName is left untouched. Otherwise the call URL becomes
            // model.url and fills hostName.
            if (
                model.url != null && model.url!!.isNotEmpty() &&
                callUrl != null && callUrl.isNotEmpty() &&
                model.url != callUrl
            ) {
                model.redirectUrl = callUrl
                // 解析URL
                runCatching {
                    val urlObj = URL(callUrl)
                    model.redirectUrlHostName = urlObj.host
                    model.urlPath = urlObj.path
                }
            } else {
                model.url = callUrl
                // 解析URL
                runCatching {
                    val urlObj = URL(callUrl)
                    model.hostName = urlObj.host
                    model.urlPath = urlObj.path
                }
            }

            model.requestMethod = call.request().method
        }.onFailure {
            MarketLog.e(TAG, " callStart---err" + it.message)
        }
    }

    override fun callEnd(call: Call) {
        runCatching {
            // Wall-clock time since callStart, which calculateOnComplete then uses as the total.
            model.totalCost = System.currentTimeMillis() - callStart
            var finishCallMessage =  "callEnd, model.totalCost = ${model.totalCost}"
            MarketLog.d(TAG, finishCallMessage)

            // Must run after totalCost is assigned on the line above.
            calculateOnComplete()

            // responseSuccess comes from responseHeadersEnd, so a completed call with a non-2xx
            // code is still reported as failed, with the status code as the exception text.
            if (model.responseSuccess) {
                model.transResult = 1
            } else {
                model.transResult = 0
                model.result = false
                model.callException = "${model.responseCode}"
            }
            // The model is reported from here or from callFailed, whichever one OkHttp calls to
            // end the call.
            NetEventReport.doReport(model)
        }.onFailure {
            var callEndMessage =" callEnd---err"
            MarketLog.e(TAG, callEndMessage + it.message)
        }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        runCatching {
            model.totalCost = System.currentTimeMillis() - callStart
            calculateOnComplete()

            model.transResult = 0
            model.result = false
            // Records only the exception's class name, for example SocketTimeoutException, not its
            // message.
            model.callException = ioe::class.java.simpleName
            var failCallMessage = "callFailed, callException = ${model.callException}"
            MarketLog.e(TAG, failCallMessage)
            NetEventReport.doReport(model)
        }.onFailure {
            var failedMessage = " callFailed---err"
            MarketLog.e(TAG, failedMessage + it.message)
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        dnsStart = System.currentTimeMillis()
        // callExecuteTime is measured from task start, while callExecutePendingDuration is
        // measured from callStart.
        model.callExecuteTime = dnsStart - model.taskStartTime
        model.callExecutePendingDuration = dnsStart - callStart
        // Set to 0 before lookup and to 1 only in dnsEnd, so a failed lookup leaves 0. The
        // dnsStart/dnsEnd callbacks do not run when OkHttp reuses a pooled connection.
        model.dnsResult = 0

        var dnsStartMessage =  "dnsStart, ${model.url}"
        MarketLog.d(TAG) { dnsStartMessage }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        model.dnsDuration = System.currentTimeMillis() - dnsStart
        model.ipList = inetAddressList
        model.dnsResult = 1
        var dnsEndMessage = "dnsEnd, domainName = $domainName , ipList = $inetAddressList"
        MarketLog.d(TAG) { dnsEndMessage }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        runCatching {
            connectStart = System.currentTimeMillis()
            // isProxy and port are only logged, not stored in the model.
            val isProxy = proxy.type() != Proxy.Type.DIRECT
            val port = inetSocketAddress.port
            var connectStartMessage = "connectStart, inetSocketAddress = $inetSocketAddress, isProxy = $isProxy, port = $port"
            MarketLog.d(TAG) { connectStartMessage }
        }.onFailure {
            var connectFail = " connectStart---err"
            MarketLog.e(TAG, connectFail + it.message)
        }
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        connectEndTimeStamp = System.currentTimeMillis()
        // connectStart is read here, so this duration includes any TLS handshake that runs between
        // connectStart and connectEnd.
        model.connectDuration = connectEndTimeStamp - connectStart
        // On a new connection the header timer starts at connectEnd, not at requestHeadersStart.
        // requestHeaderDuration therefore also spans the time up to writing the headers.
        requestHeaderStart = System.currentTimeMillis()
        var connectEndMessage = "connectEnd"
        MarketLog.d(TAG, connectEndMessage)
        // OkHttp may try another route after connectFailed; a later connectEnd then overwrites
        // conResult with 1.
        model.conResult = 1
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        // 记录建连阶段耗时
        model.connectDuration = System.currentTimeMillis() - connectStart
        var failedConnectMessage =  "connectFailed"
        MarketLog.e(TAG, failedConnectMessage)
        // Marks the failure; connectDuration above still records how long the failed attempt took.
        model.conResult = 0
        model.conException = ioe::class.java.simpleName
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        runCatching {
            val protocol = connection.protocol()
            val handshake = connection.handshake()
            // With no handshake (plain HTTP) the template turns the null into the text "null".
            val tlsVersion = "${handshake?.tlsVersion?.javaName}"
            val inetAddress = connection.socket().inetAddress

            // 记录网络连接信息
            model.hostIp = inetAddress.hostAddress
            model.protocol = protocol.toString()
            model.tlsVersion = "$tlsVersion"

            // Address types other than IPv4 or IPv6 leave ipVersion unchanged.
            when (inetAddress) {
                is Inet6Address -> model.ipVersion = "v6"
                is Inet4Address -> model.ipVersion = "v4"
            }

            // 本地/远端端口
            model.localPort = connection.socket().localPort
            model.remotePort = connection.socket().port

            // 本地IP
            val localAddress = connection.socket().localAddress
            // A missing address is written as an empty string.
            if (localAddress?.hostAddress == null) {
                // Keeps localIp non-null so consumers need not handle null.
                model.localIp = ""
            } else {
                model.localIp = localAddress.hostAddress
            }
            var connectionAcquiredMessage = "connectionAcquired, protocol = $protocol, tlsVersion = $tlsVersion"
            MarketLog.i(TAG, connectionAcquiredMessage)

            var ipMessage = "connectionAcquired, hostAddress = ${inetAddress.hostAddress}"
            MarketLog.d(TAG) { ipMessage }

            connectionAcquiredTimeStamp = System.currentTimeMillis()
            // connectEndTimeStamp stays 0 when a pooled connection is reused, so
            // conAcquiredDuration is only set when this call opened a new connection.
            if (connectEndTimeStamp > 0 && connectionAcquiredTimeStamp > 0) {
                model.conAcquiredDuration = connectionAcquiredTimeStamp - connectEndTimeStamp
            }
        }.onFailure {
            var connectionAcquiredMessage =  " connectionAcquired---err"
            MarketLog.e(TAG, connectionAcquiredMessage + it.message)
        }
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        var connectionReleasedMessage =  "connectionReleased"
        MarketLog.d(TAG, connectionReleasedMessage)
    }

    override fun requestHeadersStart(call: Call) {
        // On a reused connection connectEnd never ran, so the header timer starts here instead.
        if (requestHeaderStart == 0L) {
            requestHeaderStart = System.currentTimeMillis()
        }
        var requestHeadersStartMessage =  "requestHeadersStart"
        MarketLog.d(TAG, requestHeadersStartMessage)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        // The 0L check in requestHeadersStart and the timestamp from connectEnd both feed this
        // value.
        model.requestHeaderDuration = System.currentTimeMillis() - requestHeaderStart
        var requestHeadersEndMessage =  "requestHeadersEnd"
        MarketLog.d(TAG, requestHeadersEndMessage)
    }

    override fun responseHeadersStart(call: Call) {
        responseHeaderStart = System.currentTimeMillis()
        var responseHeadersStartMessage =  "responseHeadersStart"
        MarketLog.d(TAG, responseHeadersStartMessage)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        runCatching {
            // responseCode and responseSuccess set here are what callEnd later uses to decide
            // transResult.
            model.responseHeaderDuration = System.currentTimeMillis() - responseHeaderStart
            model.responseCode = response.code
            model.responseSuccess = response.isSuccessful

            val dlFromKey =  "dl-from"
            // The dl-from header is copied only when present; otherwise any earlier value stays.
            response.headers.get(dlFromKey)?.let {
                model.dlFrom = it
            }

            var responseMessage = "responseHeadersEnd, response.code = ${response.code}, response.responseSuccess = ${response.isSuccessful}, response.protocol = ${response.protocol}, " +
                    "$dlFromKey = ${model.dlFrom} , responseHeaderDuration = ${model.responseHeaderDuration}"
            MarketLog.d(TAG, responseMessage)
            var responseUrlMessage = "responseHeadersEnd, response.request().url() = ${response.request.url}"
            MarketLog.d(TAG) { responseUrlMessage }
            // OkHttp's isRedirect is true for 300, 301, 302, 303, 307 and 308.
            if (response.isRedirect) {
                var locationKey = "location"
                // Uses the same \ and # replacement as callStart, so redirect URLs are written in
                // the same form.
                val location = response.headers[locationKey]?.replace("[\\\\#]".toRegex(),"/")
                if (location != null && location.isNotEmpty()) {
                    model.redirectUrl = location
                    // A relative Location such as "/path" fails URL parsing, so
                    // redirectUrlHostName keeps its previous value while redirectUrl is still
                    // updated.
                    runCatching {
                        val urlObj = URL(location)
                        model.redirectUrlHostName = urlObj.host
                    }
                    model.redirectCode = response.code

                    var responseRedirectMessage = "responseHeadersEnd, response.isRedirect, redirectUrl = ${model.redirectUrl}, redirectUrlHostName = ${model.redirectUrlHostName}, redirectCode = ${model.redirectCode}"
                    MarketLog.d(TAG) { responseRedirectMessage }
                }
            }
        }.onFailure {
            var responseHeadersEndMessage = " responseHeadersEnd---err"
            MarketLog.e(TAG, responseHeadersEndMessage + it.message)
        }
    }

    override fun responseBodyStart(call: Call) {
        responseBodyStart = System.currentTimeMillis()
        var responseBodyStartMessage = "responseBodyStart"
        MarketLog.d(TAG, responseBodyStartMessage)
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        runCatching {
            // Measured from responseBodyStart; the byte count also drives downSpeed in
            // calculateOnComplete.
            model.responseBodyDuration = System.currentTimeMillis() - responseBodyStart
            model.responseBodySize = byteCount
            var responseBodyEndMessage = "responseBodyEnd, responseBodySize = $byteCount"
            MarketLog.d(TAG, responseBodyEndMessage)
        }.onFailure {
            var responseBodyEndMessage = " responseBodyEnd---err"
            MarketLog.e(TAG, responseBodyEndMessage + it.message)
        }
    }

    override fun requestBodyStart(call: Call) {
        requestBodyStart = System.currentTimeMillis()
        var requestBodyStartMessage = "requestBodyStart"
        MarketLog.d(TAG, requestBodyStartMessage)
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        // Only set when a request body is written; requests without a body never trigger this
        // callback.
        model.requestBodyDuration = System.currentTimeMillis() - requestBodyStart
        model.requestBodySize = byteCount
        var requestBodyEndMessage = "requestBodyEnd, requestBodySize = $byteCount"
        MarketLog.d(TAG, requestBodyEndMessage)
    }

    override fun secureConnectStart(call: Call) {
        secureConnectStart = System.currentTimeMillis()
        var secureConnectStartMessage =  "secureConnectStart"
        MarketLog.d(TAG) { secureConnectStartMessage }
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        // Covers just the TLS handshake, which also falls inside connectDuration.
        model.secureConnectDuration = System.currentTimeMillis() - secureConnectStart
        var secureConnectEnd =  "secureConnectEnd"
        MarketLog.d(TAG) { secureConnectEnd }
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        // Only logs; the model is updated and reported in callFailed.
        super.responseFailed(call, ioe)
        MarketLog.e(TAG,"responseFailed : Aioe.message = ${ioe.message} ", ioe)
    }

    /**
     * Proxy selection is logged but not timed or stored.
     */
    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        var proxySelectEndMessage = "proxySelectEnd, $url"
        MarketLog.d(TAG) { proxySelectEndMessage }
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        var proxySelectStartMessage =  "proxySelectStart, $url"
        MarketLog.d(TAG) { proxySelectStartMessage }
    }
}
