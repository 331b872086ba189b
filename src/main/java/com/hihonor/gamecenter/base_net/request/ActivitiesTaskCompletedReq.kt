/*
 * Gson request body reporting a completed task with its data, order number, report time and report
 * type. It is a plain class rather than a data class, so it gets no generated equals, hashCode or
 * copy.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

class ActivitiesTaskCompletedReq(
    /**
     * data
     */
    @Expose
    @SerializedName("data")
    var data: String = "",

    /**
     * orderNo
     */
    @Expose
    @SerializedName("orderNo")
    var orderNo: String = "",

    /**
     * reportTime
     */
    @Expose
    @SerializedName("reportTime")
    var reportTime: Long = 0,

    /**
     * reportType，默认为1
     */
    @Expose
    @SerializedName("reportType")
    var reportType: Int = 1
) : BaseRequestInfo()
