/*
 * Carries the fields of a survey push, each read by Gson from the JSON key in its SerializedName;
 * msgTime starts at 0, and npsValidDay is nullable but also starts at 0.
 */
package com.hihonor.gamecenter.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushNpsBean : Serializable {

    @Expose
    @SerializedName(value = "msgTime")
    var msgTime: Long = 0

    /**
     * 调查问卷url
     */
    @Expose
    @SerializedName(value = "npsUrl")
    var npsUrl: String? = null

    /**
     * 该push对应应用Icon
     */
    @Expose
    @SerializedName(value = "nspIconUrl")
    var nspIconUrl: String? = null

    @Expose
    @SerializedName(value = "npsValidDay")
    var npsValidDay: Int? = 0

}
