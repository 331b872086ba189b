/*
 * Carries one app package name under the JSON key appPackageName, left empty when not supplied.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class InstallPackageNameForWelfareReq(
    @Expose
    @SerializedName("appPackageName")
    var appPackageName: String = ""
) : BaseRequestInfo()
