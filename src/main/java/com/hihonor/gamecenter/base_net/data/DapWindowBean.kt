/*
 * Describes one popup configured on the server and read from JSON, with each field tied to its
 * JSON key. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor. Keys missing from the response then keep those defaults, such as weights -1 and
 * modifyTime 0. The companion constants hold the codes for the frequency, style, assembly and
 * popup type.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * 服务器配置的弹窗对应的bean
 */
data class DapWindowBean(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("assInfo")
    var assInfo: AssemblyInfoBean? = null,
    @Expose
    @SerializedName("details")
    var details: ArrayList<AppDetailInfoBean>? = null,
    @Expose
    @SerializedName("freq")
    var freq: Int? = null,
    @Expose
    @SerializedName("start_time")
    var startTime: Long? = null,
    @Expose
    @SerializedName("end_time")
    var endTime: Long? = null,
    @Expose
    @SerializedName("direct_display")
    var direct_display: Boolean = false,
    @Expose
    @SerializedName("weights")
    var weights: Int = -1,
    @Expose
    @SerializedName("modify_time")
    var modifyTime: Long = 0L,
    @Expose
    @SerializedName("type")
    var type: String? = null,//弹窗类型的key
) : Serializable {
    /**
     * The frequency and style codes are Int values, while TYPE_VIP_POP is a String that can only
     * be matched against type, the one String code field.
     */
    companion object {

        const val FREQ_JUST_ONCE = 0 //只弹出一次

        const val FREQ_EVERY_TIME = 1 //每次弹出

        const val FREQ_EVERY_DAY = 2 //每天弹出

        const val STYLE_APP_LIST = 74 //应用列表弹窗

        const val ASSEMBLY_TYPE_DIALOG = 59//弹窗

        const val STYLE_IMAGE_TEXT = 75

        const val STYLE_IMAGE = 76

        const val TYPE_VIP_POP = "vip_pop"//vip弹窗
    }
}
