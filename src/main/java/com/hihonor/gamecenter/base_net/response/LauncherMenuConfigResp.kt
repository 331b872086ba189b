/*
 * Describes a menu configuration as read by Gson: its LauncherMenuConfig entries, its time window
 * and its targeting fields. equals and hashCode rest on desktopMenuId, startTime, endTime and the
 * entries, and each entry is compared by its own equals. isValid reads the clock on every call, so
 * the same object can turn invalid later.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LauncherMenuConfigResp {
    @Expose
    @SerializedName("id")
    var desktopMenuId: String? = null

    @Expose
    @SerializedName("materialConfig")
    var menuConfigList: List<LauncherMenuConfig>? = null

    @Expose
    @SerializedName("startTime")
    var startTime: String? = null

    @Expose
    @SerializedName("endTime")
    var endTime: String? = null

    @Expose
    @SerializedName("status")
    var status: Int? = null

    @Expose
    @SerializedName("endTimestamp")
    var endTimestamp: Long = 0

    @Expose
    @SerializedName("startTimestamp")
    var startTimestamp: Long = 0

    @Expose
    @SerializedName("weight")
    var weight: String? = null

    @Expose
    @SerializedName("phoneModels")
    var models: String? = null

    @Expose
    @SerializedName("apkVers")
    var apkVersion: String? = null

    @Expose
    @SerializedName("language")
    var language: String? = null

    @Expose
    @SerializedName("configurationName")
    var configName: String? = null

    @Expose
    @SerializedName("dmpId")
    var dmpId: String? = null

    @Expose
    @SerializedName("countries")
    var countries: String? = null

    @SerializedName("createTime")
    var createTime: String? = null

    @SerializedName("modifyTime")
    var modifyTime: String? = null

    @SerializedName("operatorId")
    var operatorId: String? = null

    override fun equals(other: Any?): Boolean {
        if (other is LauncherMenuConfigResp) {
            // Matching sizes keeps the indexed get below in range. Two null lists pass as null ==
            // null, and one null list against a non-null one fails.
            if (desktopMenuId == other.desktopMenuId
                    && startTime == other.startTime
                    && endTime == other.endTime
                    && menuConfigList?.size == other.menuConfigList?.size
            ) {
                menuConfigList?.forEachIndexed { index, config ->
                    if (config != other.menuConfigList?.get(index)) return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = desktopMenuId?.hashCode() ?: 0
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (menuConfigList?.hashCode() ?: 0)
        return result
    }

    val isValid: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            // The range is inclusive and in epoch milliseconds: with start 1000 and end 2000, a
            // clock at 2000 passes and one at 2001 fails. Unset timestamps stay 0, so the check
            // fails for them.
            val timeIsValid = (currentTime in startTimestamp..endTimestamp)
            val configIdIsValid = !desktopMenuId.isNullOrEmpty()
            return timeIsValid && configIdIsValid
        }
}
