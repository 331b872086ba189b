/*
 * Describes one user badge, read by Gson from JSON keys of the same names. Every field is nullable
 * and starts null.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserBadgeBean : Serializable {
    @Expose
    @SerializedName("acquireDate")
    var acquireDate: Long? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("icon")
    var icon: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    /**
     * This is a nullable Boolean, so test it with == true, since null and false are different
     * values.
     */
    @Expose
    @SerializedName("red")
    var red: Boolean? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("worn")
    var worn: Boolean? = null
}
