/*
 * Holds the game name, server realm, role id and name, and package name for a refund, each mapped
 * to the same-named JSON key.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so an instance with no arguments is valid.
 */
data class RefundGameInfoBean(
    @Expose
    @SerializedName("gameName")
    var gameName: String? = null // 游戏名称

,
    @Expose
    @SerializedName("gameRealmName")
    var gameRealmName: String? = null // 区服

,
    @Expose
    @SerializedName("gameRoleId")
    var gameRoleId: String? = null // 游戏角色id

,
    @Expose
    @SerializedName("gameRoleName")
    var gameRoleName: String? = null // 游戏角色名称

,
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null // 游戏包名

) : Serializable
