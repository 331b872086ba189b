/*
 * Records the timing and connection details of an OkHttp call into the NetEventModel passed in at
 * construction. OkHttp calls the overridden callbacks in call order. Each start callback stores a
 * wall-clock timestamp in a private field, and the matching end or failed callback subtracts it
 * and writes the duration to the model. connectionAcquired and responseHeadersEnd copy socket,
 * protocol, TLS, status and redirect details. callEnd or callFailed then derives the transfer time
 * and download speed and sets the result fields, so the start fields assume the callbacks of one
 * call arrive in order.
 */
package com.hihonor.gamecenter.base_net.listener

import com.hihonor.base_logger.GCLog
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
import unnamed.LogRegistryHelper

/**
 * NetEventListener
 * @param model NetEventModel
 */
class NetEventListener(val model: NetEventModel) : EventListener() {
  /**
   * Start timestamps are epoch milliseconds and stay 0 until their callback runs. An end callback
   * without its start therefore gives a duration near the current time, and the MAX_TIME check
   * turns that into 0.
   */
  private var dnsStart: Long = 0
  private var connectStart: Long = 0
  private var secureConnectStart: Long = 0
  private var requestHeaderStart: Long = 0
  private var requestBodyStart: Long = 0
  private var responseHeaderStart: Long = 0
  private var responseBodyStart: Long = 0
  private var callStart: Long = 0
  private var connectionAcquiredTimeStamp: Long = 0
  /**
   * Base for conAcquiredDuration, set only when a new connection finishes connecting.
   */
  private var connectEndTimeStamp: Long = 0

  /**
   * MAX_TIME is 60,000 ms, and any duration at or above it is stored as 0. For example, 60,000
   * becomes 0, while 59,999 is kept.
   */
  companion object {
    // Maximum value of solid reporting time
    private const val MAX_TIME: Long = 1000 * 60 // 1分钟
  }

  /**
   * The tag carries model.bizType, so log lines from calls of different business types can be told
   * apart.
   */
  private val TAG = "NetEventListener[${model.bizType}]"

  override fun proxySelectStart(call: Call, url: HttpUrl) {
    GCLog.d(TAG,"proxySelectStart, $url")
  }

  override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
    GCLog.d(TAG,"proxySelectEnd, $url")
  }

  /**
   * 获取当前连接的请求地址信息
   */
  override fun callStart(call: Call) {
    try {
      callStart = System.currentTimeMillis()
      model.taskPendingDuration = callStart - model.taskStartTime
      val url = call.request().url.toString()
      // 使用正则表达式将反斜杠和#替换为正斜杠，使callUrl和重定向url计算方式一致
      val callUrl = Regex("[\\\\#]").replace(url, "/")
      GCLog.d(TAG, "callStart, callUrl = $callUrl, model.url = ${model.url}")
      if (model.url.isNullOrEmpty() || callUrl.isNullOrEmpty() || model.url == callUrl) {
        // 访问地址
        model.url = callUrl
        // A parse failure is swallowed, so url is still recorded even when hostName and urlPath
        // are not.
        try {
          // 域名
          model.hostName = URL(callUrl).host
          // 地址path
          model.urlPath = URL(callUrl).path
        } catch (_: Throwable) {
        }
      } else {
        // 重定向地址
        model.redirectUrl = callUrl
        try {
          // 重定向地址域名
          model.redirectUrlHostName = URL(callUrl).host
          // 地址path
          model.urlPath = URL(callUrl).path
        } catch (_: Throwable) {
        }
      }
      // 获取请求方法
      model.requestMethod = call.request().method
    } catch (err: Throwable) {
      // Errors are logged and not rethrown, so they never propagate into OkHttp's call.
      LogRegistryHelper.logError(" callStart---err", err.message, TAG)
    }
  }

  override fun callEnd(call: Call) {
    model.callTotalDuration = System.currentTimeMillis() - callStart
    if (model.callTotalDuration >= MAX_TIME) { // 超过1分钟上报0
      model.callTotalDuration = 0
    }

    // The outcome comes from responseSuccess, which responseHeadersEnd sets. On failure the HTTP
    // code is stored as text, so a 404 gives callException "404".
    try {
      model.callTotalDuration = System.currentTimeMillis() - callStart
      if (model.callTotalDuration >= MAX_TIME) model.callTotalDuration = 0
      GCLog.d(TAG,"callEnd, model.callTotalDuration = ${model.callTotalDuration}")
      // This must run after callTotalDuration is set, because it subtracts from that value.
      calculateOnComplete()
      if (model.responseSuccess) {
        model.transResult = 1
      } else {
        model.transResult = 0
        model.result = false
        model.callException = model.responseCode.toString()
      }
    } catch (err: Throwable) {
      LogRegistryHelper.logError(" callEnd---err", err.message, TAG)
    }
  }

  /**
   * Marks the call failed and records the exception's simple class name, such as
   * "SocketTimeoutException", instead of its message.
   */
  override fun callFailed(call: Call, ioe: IOException) {
    try {
      model.callTotalDuration = System.currentTimeMillis() - callStart
      if (model.callTotalDuration >= MAX_TIME) model.callTotalDuration = 0
      calculateOnComplete()
      model.transResult = 0
      model.result = false
      model.callException = ioe::class.java.simpleName
      GCLog.e(TAG,"callFailed, callException = ${model.callException}")
    } catch (err: Throwable) {
      LogRegistryHelper.logError(" callFailed---err", err.message, TAG)
    }
  }

  /**
   * Both waits end at the DNS start: one is measured from model.taskStartTime, the other from
   * callStart. dnsResult is reset to 0 so that a lookup that never reaches dnsEnd stays marked as
   * failed.
   */
  override fun dnsStart(call: Call, domainName: String) {
    dnsStart = System.currentTimeMillis()
    // 测速任务准备时长
    model.callExecuteTime = dnsStart - model.taskStartTime
    // call开始执行等待时长
    model.callExecutePendingDuration = dnsStart - callStart
    model.dnsResult = 0 //dnsStart需要清零
    LogRegistryHelper.logDebug("dnsStart, " ,model.url, TAG)
  }

  /**
   * Keeps the full resolved address list and marks DNS as successful.
   */
  override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
    model.dnsDuration = System.currentTimeMillis() - dnsStart
    if (model.dnsDuration >= MAX_TIME) model.dnsDuration = 0
    model.ipList = inetAddressList
    model.dnsResult = 1
  }

  /**
   * Only the timestamp feeds the model; the proxy flag and port are used just for logging.
   */
  override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
    try {
      connectStart = System.currentTimeMillis()
      val isProxy = proxy.type() != Proxy.Type.DIRECT
      val port = inetSocketAddress.port
      GCLog.d(TAG,
        "connectStart, inetSocketAddress = $inetSocketAddress, isProxy = $isProxy, port = $port")

    } catch (err: Throwable) {
      LogRegistryHelper.logError(" connectStart---err", err.message, TAG)
    }
  }

  /**
   * In OkHttp the TLS handshake runs between connectStart and connectEnd, so connectDuration
   * includes secureConnectDuration.
   */
  override fun connectEnd(
    call: Call,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
    protocol: Protocol?
  ) {
    model.connectDuration = System.currentTimeMillis() - connectStart
    if (model.connectDuration >= MAX_TIME) model.connectDuration = 0
    connectEndTimeStamp = System.currentTimeMillis()
    GCLog.d(TAG,"connectEnd")
    model.conResult = 1
  }

  /**
   * If OkHttp retries another route, a later connectStart resets the timestamp, and the later
   * attempt overwrites conResult and conException.
   */
  override fun connectFailed(
    call: Call,
    inetSocketAddress: InetSocketAddress,
    proxy: Proxy,
    protocol: Protocol?,
    ioe: IOException
  ) {
    model.connectDuration = System.currentTimeMillis() - connectStart
    GCLog.e(TAG,"connectFailed")
    model.conResult = 0
    model.conException = ioe::class.java.simpleName
    if (model.connectDuration >= MAX_TIME) model.connectDuration = 0
  }

  override fun secureConnectStart(call: Call) {
    secureConnectStart = System.currentTimeMillis()
    GCLog.d(TAG,"secureConnectStart")
  }

  /**
   * This runs only for TLS connections, so secureConnectDuration keeps its prior value for plain
   * HTTP.
   */
  override fun secureConnectEnd(call: Call, handshake: Handshake?) {
    model.secureConnectDuration = System.currentTimeMillis() - secureConnectStart
    if (model.secureConnectDuration >= MAX_TIME) model.secureConnectDuration = 0
  }

  /**
   * Copies the details of the connection actually used. If a pooled connection is reused,
   * connectEnd has not run on this listener, so connectEndTimeStamp stays 0 and
   * conAcquiredDuration is left unchanged. ipVersion is also left unchanged for an address that is
   * neither IPv4 nor IPv6.
   */
  override fun connectionAcquired(call: Call, connection: Connection) {
    try {
      val protocol = connection.protocol()
      val tlsVersion = connection.handshake()?.tlsVersion?.javaName
      val ipAddress = connection.socket().inetAddress
      val hostAddress = ipAddress.hostAddress
      model.hostIp = hostAddress
      // 协议
      model.protocol = protocol.toString()
      // tls 版本
      model.tlsVersion = tlsVersion ?: ""
      // ip 版本
      if (ipAddress is Inet6Address) {
        model.ipVersion = "v6"
      } else if (ipAddress is Inet4Address) {
        model.ipVersion = "v4"
      }
      // 本地端口
      model.localPort = connection.socket().localPort
      // 远端端口
      model.remotePort = connection.socket().port
      // 本地ip地址
      model.localIp = connection.socket().localAddress?.hostAddress ?: ""
      GCLog.i(TAG,"connectionAcquired, protocol = $protocol, tlsVersion = $tlsVersion")
      GCLog.d(TAG,"connectionAcquired, hostAddress = $hostAddress")

      val timeMillis = System.currentTimeMillis()
      connectionAcquiredTimeStamp = timeMillis
      // The guard skips the difference when no connect finished, which would otherwise store the
      // raw current time.
      if (connectEndTimeStamp > 0 && timeMillis > 0) {
        model.conAcquiredDuration = timeMillis - connectEndTimeStamp
      }
    } catch (err: Throwable) {
      LogRegistryHelper.logError(" connectionAcquired---err", err.message, TAG)
    }
  }

  override fun connectionReleased(call: Call, connection: Connection) {
    GCLog.d(TAG,"connectionReleased")
  }

  override fun requestHeadersStart(call: Call) {
    requestHeaderStart = System.currentTimeMillis()
    GCLog.d(TAG,"requestHeadersStart")
  }

  /**
   * The value is in milliseconds, and like the other phases it is zeroed at MAX_TIME.
   */
  override fun requestHeadersEnd(call: Call, request: Request) {
    val seconds = System.currentTimeMillis() - requestHeaderStart
    model.requestHeaderDuration = if (seconds >= MAX_TIME) 0 else seconds
    GCLog.d(TAG,"requestHeadersEnd")
  }

  override fun requestBodyStart(call: Call) {
    requestBodyStart = System.currentTimeMillis()
    GCLog.d(TAG,"requestBodyStart")
  }

  /**
   * OkHttp calls this only for requests with a body, so requestBodySize otherwise keeps its prior
   * value.
   */
  override fun requestBodyEnd(call: Call, byteCount: Long) {
    val bodyEndTime = System.currentTimeMillis() - requestBodyStart
    model.requestBodyDuration = if (bodyEndTime >= MAX_TIME) 0 else bodyEndTime
    model.requestBodySize = byteCount
    GCLog.d(TAG,"requestBodyEnd, requestBodySize = $byteCount")
  }

  override fun responseHeadersStart(call: Call) {
    responseHeaderStart = System.currentTimeMillis()
    GCLog.d(TAG,"responseHeadersStart")
  }

  /**
   * Stores the status and success flag that callEnd later turns into the result. dl-from is
   * written only when the header is present, so a missing header does not clear an earlier value.
   */
  override fun responseHeadersEnd(call: Call, response: Response) {
    try {
      val seconds = System.currentTimeMillis() - responseHeaderStart
      model.responseHeaderDuration = if (seconds >= MAX_TIME) 0 else seconds
      model.responseCode = response.code
      model.responseSuccess = response.isSuccessful
      //记录响应头中的dl-from字段
      val dlFrom = response.headers.get("dl-from")
      if (dlFrom != null){
        model.dlFrom = dlFrom
      }
      GCLog.d(TAG,"responseHeadersEnd, " +
              "response.code = ${response.code}, " +
              "response.responseSuccess = ${response.isSuccessful}, " +
              "response.protocol = ${response.protocol}, " +
              "dl-from = ${model.dlFrom} ," +
              " responseHeaderDuration = $seconds")
      GCLog.d(TAG,"responseHeadersEnd, response.request().url() = ${response.request.url}")
      // A relative Location such as "/x" makes URL() throw, so redirectUrl is set while
      // redirectUrlHostName keeps its prior value.
      if (response.isRedirect) {
        var callUrl = response.headers.get("location")
        // 使用正则表达式将反斜杠和#替换为正斜杠，使callUrl和重定向url计算方式一致
        callUrl = callUrl?.replace(Regex("[\\\\#]"), "/")
        if (!callUrl.isNullOrEmpty()) {
          model.redirectUrl = callUrl
          try {
            model.redirectUrlHostName = URL(callUrl).host
          } catch (_: Throwable) {
          }
          // Holds the redirect status itself, for example 302.
          model.redirectCode = response.code
          GCLog.d(TAG,"responseHeadersEnd, response.isRedirect, " +
                  "redirectUrl = ${model.redirectUrl}, " +
                  "redirectUrlHostName = ${model.redirectUrlHostName}, " +
                  "redirectCode = ${model.redirectCode}")
        }
      }
    } catch (err: Throwable) {
      LogRegistryHelper.logError(" responseHeadersEnd---err", err.message, TAG)
    }
  }

  override fun responseBodyStart(call: Call) {
    responseBodyStart = System.currentTimeMillis()
    GCLog.d(TAG,"responseBodyStart")
  }

  /**
   * The byte count stored here is the size calculateOnComplete uses for downSpeed.
   */
  override fun responseBodyEnd(call: Call, byteCount: Long) {
    try {
      val seconds = System.currentTimeMillis() - responseBodyStart
      model.responseBodyDuration = if (seconds >= MAX_TIME) 0 else seconds
      model.responseBodySize = byteCount
      GCLog.d(TAG,"responseBodyEnd, responseBodySize = $byteCount")
    } catch (err: Throwable) {
      LogRegistryHelper.logError(" responseBodyEnd---err", err.message, TAG)
    }
  }

  /**
   * Only logs; no model field changes here.
   */
  override fun responseFailed(call: Call, ioe: IOException) {
    super.responseFailed(call, ioe)
    GCLog.e(TAG,"responseFailed : Aioe.message = ${ioe.message} ", ioe)
  }

  /**
   * Transfer time is the total time minus the DNS and connect times, and speed is in bytes per
   * second. For example, a total of 800, DNS of 50 and connect of 150 give 600 ms, and 120,000
   * bytes then gives 120000*1000/600 = 200,000. An empty body or a non-positive transfer time
   * gives a speed of 0.
   */
  private fun calculateOnComplete() {
    model.transDuration =
      model.callTotalDuration - model.dnsDuration - model.connectDuration
    model.downSpeed = if (model.responseBodySize > 0 && model.transDuration > 0) {
      (model.responseBodySize * 1000 / model.transDuration).toLong()
    } else {
      0
    }
  }
}
