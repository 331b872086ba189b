package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @ClassName SystemBlackInfo
 * @Description 系统黑名单信息
 */
class SystemBlackInfo {

    // 是否在黑名单中
    @SerializedName("isBlack")
    @Expose
    var isBlack = false
}
