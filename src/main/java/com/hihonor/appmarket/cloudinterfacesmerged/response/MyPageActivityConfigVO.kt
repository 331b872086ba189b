/*
 * Gson model holding the "My" page activity settings, with one variant for the logged-in state and
 * one for the logged-out state; each is null when its key is absent.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyPageActivityConfigVO {
    // 已登录状态
    @Expose
    @SerializedName("loginConfig")
    var loginConfig: MyPageActivityLoginConfigVO? = null

    // 未登录状态
    @Expose
    @SerializedName("noLoginConfig")
    var noLoginConfig: MyPageActivityLoginConfigVO? = null
}
