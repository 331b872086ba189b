/*
 * Holds one splash-screen operation item parsed from JSON by Gson, plus local files and channel
 * info attached after parsing; only the fields marked @Expose are mapped when Gson is built to
 * require that annotation. isCanShow decides display by combining isValidPeriod, which checks the
 * online window, with isFreqControled, which checks the wait since lastShowTime.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

/**
 * 启动页运营对象
 */
data class SplashOperationBean(
    @Expose
    @SerializedName("id")
    var id: Long = 0, // 运营位ID

    @Expose
    @SerializedName("start_time")
    var startTime: Long? = null, // 运营位上线时间，时间戳

    @Expose
    @SerializedName("end_time")
    var endTime: Long? = null, // 运营位下线时间

    @Expose
    @SerializedName("freq")
    var freq: Int = 0, // 素材展示频次，单位s

    @Expose
    @SerializedName("media_type")
    var mediaType: Int = 0, // 素材类型

    @Expose
    @SerializedName("media_url")
    var mediaUrl: String? = null, // 素材链接

    @Expose
    @SerializedName("foldable_screen_url")
    var foldableScreenUrl: String? = null, // روابط للبرنامج الإعلاني، خاص بالشاشات القابلة للطي

    @Expose
    @SerializedName("flat_screen_url")
    var flatScreenUrl: String? = null, // إعلانات الأجهزة الإعلانية (شاشة مسطحة)

    @Expose
    @SerializedName("vertical_first_frame_url")
    var phoneFirstFrameUrl: String? = null, // إعلانات فيديو الهواتف المحمولة -- نموذج تمهيدي

    @Expose
    @SerializedName("foldable_first_frame_url")
    var foldFirstFrameUrl: String? = null, // إعلانات فيديو الشاشة القابلة للطي -- نموذج تمهيدي

    @Expose
    @SerializedName("flat_first_frame_url")
    var flatFirstFrameUrl: String? = null, // إعلانات فيديو الشاشة المسطحة -- نموذج تمهيدي

    @Expose
    @SerializedName("link_type")
    var linkType: Int = 0, // 跳转类型

    @Expose
    @SerializedName("link_url")
    var linkUrl: String? = null, // 跳转地址

    @Expose
    @SerializedName("direct_display")
    var directDisplay: Boolean = false, // 是否直接展示

    @Expose
    @SerializedName("slogan")
    var slogan: String? = null, // 文案

    @Expose
    @SerializedName("lastShowTime")
    var lastShowTime: Long = 0, // 校验展示间隔时间戳

    @Expose
    @SerializedName("materialEventTracking")
    var materialEventTracking: String? = null, // 监播链接

    @Expose
    @SerializedName("isDark")
    var isDark: Boolean = false,

    // 映射相关
    var mediaFile: File? = null, // 素材

    var firstFrameFile: File? = null, // 预览图

    var channelInfo: String = "", // 渠道信息

    @Expose
    @SerializedName("exItemReportInfo")
    var exItemReportInfo: String? = null

) : Serializable {
    // 是否在展示频次控制中
    private fun isFreqControled(): Boolean {
        // A default lastShowTime of 0 gives Int 0, so it counts as never shown and no wait
        // applies.
        if (lastShowTime.toInt() == 0) return false // 没展示过
        // lastShowTime is in milliseconds and freq in seconds, so freq is scaled in Long; with
        // freq 30 and a show 10000 ms ago, 10000 <= 30000 still blocks it, and the bound is
        // inclusive.
        if (System.currentTimeMillis() - lastShowTime <= freq * 1000L) return true // 还处于展示频次的等待时间
        return false
    }

    // 在有效期内
    private fun isValidPeriod(): Boolean {
        // directDisplay skips the time window entirely.
        return if (directDisplay) {
            true
        } else {
            // The window is in seconds and both bounds are exclusive, so start 100 and end 200
            // allow now strictly between 100000 and 200000 ms; a null endTime becomes 0 and fails
            // every check.
            return System.currentTimeMillis() > (startTime ?: 0L) * 1000L &&
                System.currentTimeMillis() < (endTime ?: 0L) * 1000L
        }
    }

    // 是否允许展示
    fun isCanShow(): Boolean {
        // For this branch isFreqControled would return false anyway, so both branches give the
        // same result.
        return if (lastShowTime.toInt() == 0) {
            // 没展示过
            isValidPeriod()
        } else {
            !isFreqControled() && isValidPeriod()
        }
    }

    // A default-constructed bean is empty; startTime, endTime and the other fields are not
    // checked.
    fun isEmpty(): Boolean {
        return id == 0L && mediaUrl == null && mediaType == 0 && linkUrl == null && linkType == 0
    }
}
