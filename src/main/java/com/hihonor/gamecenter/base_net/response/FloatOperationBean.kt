/*
 * Describes a floating operation item mapped from JSON keys, plus two fields with no Gson
 * annotations, the material file and channel info, that are set in code. Whether it can show
 * depends only on its validity window: start and end are in seconds and are scaled to milliseconds
 * before comparing with the current time, unless direct display skips the check.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

data class FloatOperationBean(
    @SerializedName("id")
    @Expose
    var id: Long = 0L,

    // 开始时间（秒）
    @SerializedName("start_time")
    @Expose
    var startTime: Long? = null,

    // 结束时间（秒）
    @SerializedName("end_time")
    @Expose
    var endTime: Long? = null,

    // 频率
    @SerializedName("freq")
    @Expose
    var freq: Int = 0,

    // 资源类型
    @SerializedName("media_type")
    @Expose
    var mediaType: Int = 0,

    @SerializedName("media_url")
    @Expose
    var mediaUrl: String? = null,

    // 链接类型
    @SerializedName("link_type")
    @Expose
    var linkType: Int = 0,

    // 链接地址
    @SerializedName("link_url")
    @Expose
    var linkUrl: String? = null,

    // 是否直显，直显时不校验有效期
    @SerializedName("direct_display")
    @Expose
    var directDisplay: Boolean = false,

    @SerializedName("slogan")
    @Expose
    var slogan: String? = null,

    @SerializedName("associate_id")
    @Expose
    var associateId: String? = null,

    // 最近一次曝光的时间戳
    @SerializedName("lastShowTime")
    @Expose
    var lastShowTime: Long = 0L,

    @SerializedName("materialEventTracking")
    @Expose
    var materialEventTracking: String? = null,

    // 素材文件
    var loadFile: File? = null,

    // 渠道信息
    var channelInfo: String = "",

    // 扩展上报信息
    @SerializedName("exItemReportInfo")
    @Expose
    var exItemReportInfo: String? = null
) : Serializable {
    /**
     * Both bounds are exclusive, and a null bound counts as 0, so a null end makes any non-direct
     * item invalid; with start 100 and end 200, it is valid only for times strictly between 100000
     * and 200000 ms.
     */
    fun isValidPeriod(): Boolean {
        return if (directDisplay) {
            true
        } else {
            System.currentTimeMillis() > (startTime ?: 0L) * 1000L &&
                    System.currentTimeMillis() < (endTime ?: 0L) * 1000L
        }
    }

    // 是否可以显示
    val isCanShow: Boolean
        get() = isValidPeriod()

    // 是否是空对象
    val isEmpty: Boolean
        get() {
            // An item is empty only when its id, media and link fields all still hold their
            // defaults.
            return id == 0L && mediaUrl == null && mediaType == 0 && linkUrl == null && linkType == 0
        }
}
