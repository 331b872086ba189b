/*
 * Holds a package's install and update strategy as parsed by Gson, and answers whether a version
 * falls in its target ranges and which app or phone states limit installation. Callers pass a
 * version number to inRange and use the isLimit checks. When a field is absent the defaults apply:
 * unlimited app state, ALL phone states and a non-forced update.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PackageStrategy : Serializable {
    @Expose
    @SerializedName("targetVersionInfos")
    var versionRanges: List<VersionRange>? = null

    @Expose
    @SerializedName("installAppState")
    var installAppState : Int? = APP_STATE_UNLIMITED

    @Expose
    @SerializedName("installPhoneStates")
    var installPhoneStates : String? = ALL

    @Expose
    @SerializedName("forceUpdate")
    var forceUpdate : Int? = UPDATE_TYPE_FORCE_UNFORCED

    /**
     * Null or empty ranges accept every version. Bounds are inclusive, and a missing bound becomes
     * -1, which skips that range. For example, ranges 100..200 give true for 150 and 200 and false
     * for 250.
     */
    fun inRange(version: Long): Boolean {
        val ranges = versionRanges ?: return true
        if (ranges.isEmpty()) return true
        for (range in ranges) {
            val start = range.start ?: -1
            val end = range.end ?: -1
            if (start >= 0 && end >= 0 && start <= version && version <= end) {
                return true
            }
        }
        return false
    }

    fun isLimitForeground(): Boolean{
        // A null installAppState never equals the constant, so it reports no limit.
        return installAppState == APP_STATE_NOT_FOREGROUND
    }

    fun isLimitRunning(): Boolean{
        return installAppState == APP_STATE_NOT_RUNNING
    }

    fun isLimitScreenOff(): Boolean{
        // This is a substring match on the phone-state string, so a value listing several states
        // can satisfy more than one check. Null or the default ALL gives false.
        return installPhoneStates?.contains(SCREEN_OFF) ?: false == true
    }

    fun isLimitCall(): Boolean{
        return installPhoneStates?.contains(NO_CALL) ?: false == true
    }

    fun isLimitMusicPlay(): Boolean{
        return installPhoneStates?.contains(NO_MUSIC_PLAYING) ?: false == true
    }

    fun isLimitBluetoothConnected(): Boolean{
        return installPhoneStates?.contains(NO_BLUETOOTH_CONNECTED) ?: false == true
    }

    companion object {
        const val SCREEN_OFF: String = "SCREEN_OFF"
        const val NO_CALL: String = "NO_CALL"
        const val NO_MUSIC_PLAYING: String = "NO_MUSIC_PLAYING"
        const val NO_BLUETOOTH_CONNECTED:  String = "NO_BLUETOOTH_CONNECTED"
        const val ALL: String = "ALL"
        // APP运行状态
        var APP_STATE_UNLIMITED: Int = 0 // 不限制
        var APP_STATE_NOT_FOREGROUND: Int = 1 // 禁止前台
        var APP_STATE_NOT_RUNNING: Int = 2 // 禁止运行
        // 更新类型
        var UPDATE_TYPE_FORCE: Int = 0 // 强制更新
        var UPDATE_TYPE_FORCE_UNFORCED: Int = 1 // 非强制更新
    }
}
