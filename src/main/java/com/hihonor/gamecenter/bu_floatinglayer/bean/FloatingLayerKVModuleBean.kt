/*
 * Gson model for one entry module with a key, deeplink, icon and two flags.
 */
package com.hihonor.gamecenter.bu_floatinglayer.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FloatingLayerKVModuleBean {
    /**
     * Filled from the JSON key entryKey.
     */
    @SerializedName("entryKey")
    @Expose
    var kvKey: String? = null

    @SerializedName("deeplink")
    @Expose
    var deeplink: String? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("authCheck")
    @Expose
    var authCheck = false

    /**
     * Unlike authCheck, this flag stays true when the JSON omits it.
     */
    @SerializedName("isVisibleItem")
    @Expose
    var isVisibleItem = true


}
