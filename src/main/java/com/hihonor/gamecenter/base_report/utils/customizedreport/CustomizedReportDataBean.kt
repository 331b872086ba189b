package com.hihonor.gamecenter.base_report.utils.customizedreport

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 事件采集ReportEntity中data字段的对象
 */
class CustomizedReportDataBean(
    /**
     * 事件采集ReportEntity中data字段的对象事件成功的时间或失败的时间
     */
    @SerializedName("event_time")
    @Expose
    var eventTime: String? = null,

    /**
     * 事件采集ReportEntity中data字段的对象事件发生时的网络状态
     */
    @SerializedName("network_type")
    @Expose
    var networkType: String? = null,

    /**
     * 事件采集ReportEntity中data字段的对象用于表示一些事件耗时的字段
     */
    @SerializedName("time")
    @Expose
    var time: String? = null,

    /**
     * 启动的类型
     */
    @SerializedName("launch_type")
    @Expose
    var launchType: String? = null,

    /**
     * 启动入口ID
     */
    @SerializedName("open_enter_id")
    @Expose
    var openEnterId: String? = null,

    /**
     * 启动的热启或冷启标识
     */
    @SerializedName("is_cold")
    @Expose
    var isCold: String? = null,

    /**
     * 加载类型
     */
    @SerializedName("load_type")
    @Expose
    var loadType: String? = null,

    /**
     * 加载的状态
     */
    @SerializedName("status")
    @Expose
    var status: String? = null,

    /**
     * 采集启动时外链的值
     */
    @SerializedName("uri")
    @Expose
    var uri: String? = null,

    /**
     * 一个唯一的值
     * 用于关联一次加载的开始，结果和错误信息
     */
    @SerializedName("web_load_id")
    @Expose
    var webLoadId: String? = null,

    /**
     * 当前网页地址
     */
    @SerializedName("web_url")
    @Expose
    var webUrl: String? = null,

    /**
     * url的合法性验证结果
     */
    @SerializedName("url_valid_state")
    @Expose
    var urlValidState: String? = null,

    /**
     * 加载耗时
     */
    @SerializedName("load_time")
    @Expose
    var loadTime: String? = null,

    /**
     * 错误码
     */
    @SerializedName("error_code")
    @Expose
    var errorCode: String? = null,

    /**
     * 错误信息
     */
    @SerializedName("error_msg")
    @Expose
    var errorMessage: String? = null,

    /**
     * 扩展字段2
     */
    @SerializedName("extra_string_2")
    @Expose
    var extra_string_2: String? = null
)
