/*
 * Gson-mapped, Serializable record of one privilege entry: a name and two icons held as Int
 * resource ids, plus a string value.
 */
package com.hihonor.gamecenter.bu_mine.vip.util

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrivilegeBean(
    @Expose
    @SerializedName("name")
    var name: Int,
    @Expose
    @SerializedName("availableIcon")
    var availableIcon: Int,
    @Expose
    @SerializedName("unavailableIcon")
    var unavailableIcon: Int,
    @Expose
    @SerializedName("value")
    var value: String
) : Serializable
