/*
 * Holds one schedule and its products as read from JSON, and works out the countdown on each read:
 * the stored seconds minus the whole seconds elapsed since currentTime, never below zero.
 */
package com.hihonor.gamecenter.base_net.data

import android.os.SystemClock

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ScheduleBean : Serializable {

    @Expose
    @SerializedName("scheduleId")
    var scheduleId: Long = 0

    @Expose
    @SerializedName("bannerImgUrl")
    var bannerImgUrl: String? = null

    @Expose
    @SerializedName("startTimeDescription")
    var startTimeDescription: String? = null

    @Expose
    @SerializedName("startTime")
    var startTime: String? = null

    @Expose
    @SerializedName("endTime")
    var endTime: String? = null

    @Expose
    @SerializedName("started")
    var started: Boolean = false

    /**
     * Compared with SystemClock.elapsedRealtime() in countdownSeconds, so it must come from that
     * clock; a value of 0 turns the elapsed-time adjustment off.
     */
    @Expose
    @SerializedName("currentTime")
    var currentTime: Long = 0 //开始倒计时的时间（realtime时间戳 非实时）

    @Expose
    @SerializedName("isFinish")
    var isFinish: Boolean = false // 是否结束
    @Expose
    @SerializedName("flowCode")
    var flowCode: String? = null

    @Expose
    @SerializedName("products")
    var products: ArrayList<ProductBean>? = null

    @Expose
    @SerializedName("countdownSeconds")
    var countdownSeconds: Long = 0 // 倒计时秒数
        get() {
            // Example: stored 120, currentTime 5000 and elapsedRealtime 35500 give passCount 30
            // and a result of 90; once more than 120 s pass, 0 is returned.
            if (currentTime > 0) {
                // Integer division drops partial seconds, so the count falls only after each full
                // second has passed.
                val passCount = (SystemClock.elapsedRealtime() - currentTime) / 1000
                val countdownSeconds = field - passCount
                return if (countdownSeconds >= 0) countdownSeconds else 0
            }
            return field
        }

    @Expose
    @SerializedName("orderInfo")
    var orderInfo: ScheduleOrderInfoBean? = null

    var localStarted: Boolean = false
}
