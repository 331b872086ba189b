/*
 * Pairs a tab type with its unread count. Both fields are read by Gson and stay null when the JSON
 * omits them, so callers must handle null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TabItemsUnreadNumsBean(
    @SerializedName("tabType")
    @Expose
    var tabType: Int? = null,
    @SerializedName("unreadNums")
    @Expose
    var unreadNums: Int? = null
) : Serializable
