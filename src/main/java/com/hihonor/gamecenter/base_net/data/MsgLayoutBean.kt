/*
 * Describes one first-level message tab from JSON: its id, its name and its nested second-level
 * tabs. Keys missing from the JSON stay null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MsgLayoutBean (

    @Expose
    @SerializedName("tabType")
    var tabType: Int? = null, //一级页签id

    @Expose
    @SerializedName("tabName")
    var tabName: String? = null, //一级页签名称

    @Expose
    @SerializedName("secondTabItems")
    var secondTabItems: List<SecondTabItemsBean>? = null // 二级页签

) : Serializable
