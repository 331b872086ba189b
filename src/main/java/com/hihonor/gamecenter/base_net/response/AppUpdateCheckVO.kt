/*
 * Update-check response that Gson fills with GameUpdateBean entries from the JSON key appLst;
 * appList stays null when that key is absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

open class AppUpdateCheckVO(
    @SerializedName("appLst")
    @Expose
    var appList: List<GameUpdateBean>? = null
) : BaseResponseInfo()
