package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 礼包选择区服时，区服信息bean
 */
data class GiftServiceAreaBean(
    @SerializedName("realmId")
    @Expose
    var realmId: String = "",

    @SerializedName("realmName")
    @Expose
    var realmName: String = "",

    @SerializedName("roleInfos")
    @Expose
    var roleInfos: List<GiftRoleBean>? = null,

    var isChecked: Boolean = false
) : Serializable
