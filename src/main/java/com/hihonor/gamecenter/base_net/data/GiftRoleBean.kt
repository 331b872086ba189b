package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 礼包选择角色时，角色bean
 */
data class GiftRoleBean(
    @Expose
    @SerializedName(value = "roleId", alternate = ["roleId "])
    var roleId: String = "",
    @Expose
    @SerializedName("roleName")
    var roleName: String? = null,
    var isChecked: Boolean = false
) : Serializable
