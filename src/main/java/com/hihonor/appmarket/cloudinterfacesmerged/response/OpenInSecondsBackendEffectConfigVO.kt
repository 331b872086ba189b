/*
 * Gson reads one backend effect setting into this Serializable model, and @Keep marks it for
 * retention under code shrinking, since Gson finds fields by reflection. Missing keys leave the
 * defaults false, -1 and -1 in place.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 秒开技术后端特效配置信息
 */
@Keep
class OpenInSecondsBackendEffectConfigVO : Serializable {
    // 是否开启后端特效，true表示开启
    @Expose
    @SerializedName("backendEffect")
    var backendEffect: Boolean = false

    // 配置场景【-1：无效 1：AppList】
    @Expose
    @SerializedName("openInSecondsScene")
    var openInSecondsScene: Int = -1

    // 最大时长，单位是毫秒
    @Expose
    @SerializedName("maxDuration")
    var maxDuration: Int = -1

    /**
     * Written by hand, so a field added to the class will not show in log output unless it is also
     * added here.
     */
    override fun toString(): String =
        "OpenInSecondsBackendEffectConfigVO(openInSecondsScene=$openInSecondsScene, backendEffect=$backendEffect, maxDuration=$maxDuration)"
}
