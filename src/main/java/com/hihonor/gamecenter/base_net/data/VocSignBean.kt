/*
 * Holds one sign string from JSON, empty until Gson sets it.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VocSignBean {
    @Expose
    @SerializedName("sign")
    var sign: String = ""
}
