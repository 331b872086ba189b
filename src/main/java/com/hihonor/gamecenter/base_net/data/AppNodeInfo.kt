/*
 * Extends AppNode with one app parsed from the JSON key appInfoVO and a separate list of apps.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.response.AppNode

class AppNodeInfo : AppNode() {
    @Expose
    @SerializedName("appInfoVO")
    var appInfo: AppInfoBean? = null

    /**
     * Has no Expose mark, so a Gson set to expose-only fields leaves this list empty.
     */
    var appList: ArrayList<AppInfoBean> = ArrayList()
}
