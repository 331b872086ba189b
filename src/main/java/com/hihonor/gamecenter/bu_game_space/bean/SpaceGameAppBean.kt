/*
 * Carries one game entry, mixing network data types with device objects such as the icon drawable
 * and the launch intent. @Keep holds the class and its fields through code shrinking, and @Expose
 * with @SerializedName maps url and urlType for Gson.
 */
package com.hihonor.gamecenter.bu_game_space.bean

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.BenefitInfoList
import com.hihonor.gamecenter.base_net.data.GameRelationalDetail

@Keep
class SpaceGameAppBean {
    var apkId: Long? = null
    var appInfoBean: AppInfoBean? = null
    var appName: String? = null
    var benefitInfoList: List<BenefitInfoList>? = null
    var gameRelationalDetail: GameRelationalDetail? = null

    //荣耀包名
    var honorPackageName: String? = null
    var iconDrawable: Drawable? = null
    var isOpen = false
    var itemPos: Int? = null
    var latestStartupTime: Long = 0
    var latestStartupTimeUsage: Long = 0

    //最近一次使用
    var latestUsageTime: Long = 0

    /**休闲时间同步开关*/
    var leisureTimeUpdateSwitch: Boolean? = null
    var pkgName: String? = null
    var startIntent: Intent? = null
    var type = 0

    @Expose
    @SerializedName("url")
    var url: String? = null
    var versionCode = 0
    /**
     * Starts empty rather than null, and GameListDiffCallback compares it with TextUtils.equals.
     */
    var latestStartupTimeUsageStr = ""
    /**
     * Each instance gets its own empty mutable map, so entries can be added without a null check.
     */
    var latestSevenDayUseTime = mutableMapOf<String, Long>()

    @Expose
    @SerializedName("urlType")
    var urlType: Int = 5

    var channelInfo: String = ""
}
