/*
 * Holds a VIP grade, its growth value and the details of its rights, each read from the JSON key
 * in its annotation. Grade and growVal are non-null Ints, while the text and right fields may be
 * null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipGradeInfo(
    @Expose
    @SerializedName("customerServ")
    var customerServ: String?,

    @Expose
    @SerializedName("customerLink")
    var customerLink: String?,

    @Expose
    @SerializedName("grade")
    var grade: Int,

    @Expose
    @SerializedName("growVal")
    var growVal: Int,

    @Expose
    @SerializedName("rightTypes")
    var rightTypes: String?,

    @Expose
    @SerializedName("quickAppeal")
    var quickAppeal: VipRightMessage?,

    @Expose
    @SerializedName("dataRecovery")
    var dataRecovery: VipRightMessage?,
) :Serializable
