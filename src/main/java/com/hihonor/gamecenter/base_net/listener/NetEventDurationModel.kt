/*
 * Holds timings for one network request, one Long per stage, plus the response body size in bytes.
 * Only mcdCode must be given; every other property starts at zero or an empty trackId and is a
 * var, so each can be filled in after construction.
 */
package com.hihonor.gamecenter.base_net.listener

import com.hihonor.gamecenter.base_net.cache.NetCacheParam

/**
 * As a data class, its equals, hashCode, copy and toString use only the constructor properties
 * listed here.
 */
data class NetEventDurationModel(
    val mcdCode: Int,

    var taskStartTime: Long = 0L,

    var callExecuteTime: Long = 0L,

    /**
     * 请求任务线程等待时长
     */
    var taskPendingDuration: Long = 0L,

    /**
     * OkHttpClient.dispatcher线程池等待时长
     */
    var callExecutePendingDuration: Long = 0L,

    /**
     * DNS解析时长
     */
    var dnsDuration: Long = 0L,

    /**
     * socket连接时长
     */
    var connectDuration: Long = 0L,

    /**
     * TLS安全由于安全调试时长
     */
    var secureConnectDuration: Long = 0L,

    /**
     * 请求Header时长
     */
    var requestHeaderDuration: Long = 0L,

    /**
     * 请求Body时长
     */
    var requestBodyDuration: Long = 0L,

    /**
     * 响应Header时长
     */
    var responseHeaderDuration: Long = 0L,

    /**
     * 响应Body时长
     */
    var responseBodyDuration: Long = 0L,

    /**
     * 响应Body大小，单位字节
     */
    var responseBodySize: Long = 0L,

    /**
     * callStart至callEnd总时长
     */
    var callTotalDuration: Long = 0L,

    /**
     * 接口调用总时长（不仅包含OkHttpClient.newCall时长）
     */
    var taskDuration: Long = 0L,

    var trackId: String = ""
) : NetCacheParam()
