/*
 * Serializable holder of extra push parameters; only applyId and configId carry @Expose and
 * explicit JSON names, while pushType and orderType default to -1.
 */
package com.hihonor.gamecenter.bu_base.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExtraParamData : Serializable {
    var pushType: Int? = -1
    var orderType: Int? = -1

    @Expose
    @SerializedName("applyId")
    var applyId: String? = ""

    @Expose
    @SerializedName("configId")
    var configId: String? = ""

}
