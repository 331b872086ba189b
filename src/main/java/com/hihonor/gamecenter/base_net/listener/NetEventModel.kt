package com.hihonor.gamecenter.base_net.listener

import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import java.net.InetAddress

/**
 * 网络事件实体类
 */
data class NetEventModel(
    /**
     * 业务类型
     */
    val bizType: String,

    /**
     * 繁忙码信息
     */
    val mcdCode: Int? = null,

    var result: Boolean = true,

    /**
     * DNS解析结果码：int
     */
    var dnsResult: Int = -1,

    /**
     * 请求异常：String
     */
    var callException: String = "",

    /**
     * 连接结果码：int
     */
    var conResult: Int = -1,

    /**
     * 获取连接耗时
     */
    var conAcquiredDuration: Long = 0L,

    /**
     * 连接结果异常：String
     */
    var conException: String = "",

    /**
     * 网络请求总耗时
     */
    var callTotalDuration: Long = 0L,

    /**
     * TaskResponse返回码：int
     */
    var responseCode: Int = 0,

    /**
     * TaskResponse是否成功
     */
    var responseSuccess: Boolean = true,

    /**
     * 任务开始执行时间
     */
    var taskStartTime: Long = 0L,

    /**
     * 网络请求执行时间
     */
    var callExecuteTime: Long = 0L,

    /**
     * 网络请求任务pending时间
     */
    var taskPendingDuration: Long = 0L,

    /**
     * 网络请求任务pending到CallExecute执行时间
     */
    var callExecutePendingDuration: Long = 0L,

    /**
     * Dns解析时间
     */
    var dnsDuration: Long = 0L,

    /**
     * 连接时间
     */
    var connectDuration: Long = 0L,

    /**
     * 安全连接时间
     */
    var secureConnectDuration: Long = 0L,

    /**
     * 请求头耗时(时间)
     */
    var requestHeaderDuration: Long = 0L,

    /**
     * 请求体耗时
     */
    var requestBodyDuration: Long = 0L,

    /**
     * 请求体大小
     */
    var requestBodySize: Long = 0L,

    /**
     * 响应头耗时（时间）
     */
    var responseHeaderDuration: Long = 0L,

    /**
     * 响应体耗时
     */
    var responseBodyDuration: Long = 0L,

    /**
     * 响应体大小:byte
     */
    var responseBodySize: Long = 0L,

    /**
     * 网络请求任务耗时
     */
    var taskDuration: Long = 0L,

    /**
     * traceId
     */
    var trackId: String = "",

    /**
     * 调度中间件返回值
     */
    var transResult: Int = -1,


    /**
     * 调度中间件耗时
     */
    var transDuration: Long = 0L,


    var linkCode: String = "",

    var url: String = "",

    var retryTimes: Int = 0,

    var hostName: String = "",

    var urlPath: String = "",

    var hostIp: String = "",

    var localIp: String = "",

    /**
     * 接口来源
     */
    var dlFrom: String = "",

    var protocol: String = "",

    /**
     * 域名解析得到的IP列表
     */
    var ipList: List<InetAddress>? = null,

    var requestMethod: String = "",

    /**
     * TLS版本号
     */
    var tlsVersion: String = "",

    /**
     * 域名的IP协议信息
     */
    var ipVersion: String = "",

    /**
     * 链接的下载速率
     */
    var downSpeed: Long = 0L,

    /**
     * 重定向地址
     */
    var redirectUrl: String = "",

    /**
     * 重定向地址的域名
     */
    var redirectUrlHostName: String = "",

    /**
     * 重定向的http响应码
     */
    var redirectCode: Int = 0,

    /**
     * 远端端口号
     */

    var remotePort: Int = 0,

    /**
     * 本地端口号
     */

    var localPort: Int = 0,

    var prefix: String = "",

    /**
     * 开始上报耗时
     */
    var reportStartDuration: Long = 0L,

    /**
     * 初始化上报耗时
     */
    var tInfoInitDuration: Long = 0L,

    /**
     * 上报成功耗时
     */
    var reportSuccessDuration: Long = 0L,

    /**
     * 对外真实上报耗时
     */
    var reportResultDuration: Long = 0L,


    ) : NetCacheParam()
