/*
 * Describes one second-level tab by its type and name.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SecondTabItemsBean(
    @Expose @SerializedName("tabType") var tabType: Int? = null,
    @Expose @SerializedName("tabName") var tabName: String? = null,
) : Serializable{
    /**
     * Declared in the body, so the generated equals, hashCode, toString and copy ignore it.
     */
    var unreadNums: Int? = null
}
