/*
 * Collects the timings and outcome of one network call for a given business type, using one
 * mutable instance per call. Each instance takes its callId from a counter in the companion object
 * that all instances share. Because the counter is atomic, concurrent constructions get distinct,
 * increasing ids. Result fields start at -1, true or an empty string, and durations, sizes and
 * counts start at zero until they are written.
 */
package com.hihonor.appmarket.network.eventlistener

import com.hihonor.appmarket.network.base.NetWorkBizType
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicLong

/**
 * 一次网络请求的事件数据：各阶段耗时与结果，由 NetEventListener 填写、NetEventReport 上报
 */
class NetEventModel(val busType: NetWorkBizType) {
    /**
     * Because incrementAndGet is used, the first model gets id 1, the next gets 2, and so on, with
     * no repeats across threads.
     */
    val callId: Long = CALL_ID.incrementAndGet()
    var result: Boolean = true
    var dnsResult: Int = -1
    var callException: String = ""
    var conResult: Int = -1
    var conAcquiredDuration: Long = 0L
    var conException: String = ""
    var totalCost: Long = 0L
    var responseCode: Int = 0
    var responseSuccess: Boolean = true
    var taskStartTime: Long = 0L
    var callExecuteTime: Long = 0L
    var taskPendingDuration: Long = 0L
    var callExecutePendingDuration: Long = 0L
    var dnsDuration: Long = 0L
    var connectDuration: Long = 0L
    var secureConnectDuration: Long = 0L
    var requestHeaderDuration: Long = 0L
    var requestBodyDuration: Long = 0L
    var requestBodySize: Long = 0L
    var responseHeaderDuration: Long = 0L
    var responseBodyDuration: Long = 0L
    var responseBodySize: Long = 0L
    var transResult: Int = -1
    var transDuration: Long = 0L
    var linkCode: String = ""
    var url: String = ""
    var retryTimes: Int = 0
    var hostName: String = ""
    var urlPath: String = ""
    var hostIp: String = ""
    var localIp: String = ""
    var dlFrom: String = ""
    var fileType: String = ""
    var protocol: String = ""
    var ipList: List<InetAddress>? = null
    var requestMethod: String = ""
    var tlsVersion: String = ""
    var ipVersion: String = ""
    var downSpeed: Long = 0L
    var redirectUrl: String = ""
    var redirectUrlHostName: String = ""
    var redirectCode: Int = 0
    var remotePort: Int = 0
    var localPort: Int = 0
    var prefix: String = ""

    companion object {
        private val CALL_ID = AtomicLong()

        /**
         * Builds a fresh model on every call, so each result also consumes the next callId;
         * nothing is cached or shared.
         */
        fun getDefaultInstance(busType: NetWorkBizType): NetEventModel = NetEventModel(busType)
    }
}
