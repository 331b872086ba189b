/*
 * Gson-mapped rank style entry with a device value, an index and a head image url.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RankStyleInfoBean : Serializable, Cloneable {
    @SerializedName("device")
    @Expose
    var device: Int = 0

    @SerializedName("index")
    @Expose
    var index: Int = 0

    @SerializedName("headImageUrl")
    @Expose
    var headImageUrl: String? = ""

    /**
     * Object.clone gives a shallow copy; with only Int and String fields, nothing mutable is
     * shared.
     */
    public override fun clone(): Any {
        return super.clone()
    }
}
