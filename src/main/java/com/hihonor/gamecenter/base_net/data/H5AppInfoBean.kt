/*
 * Holds an H5 app record with package name, apply id and order type, mapped by Gson and
 * Java-serializable so it can be passed whole.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a missing "orderType" key leaves 2 while the missing string
 * fields stay null.
 */
data class H5AppInfoBean(
    @SerializedName("pName")
    @Expose
    var pName: String? = null,

    @SerializedName("applyId")
    @Expose
    var applyId: String? = null,

    @SerializedName("orderType")
    @Expose
    var orderType: Int = 2,
) : Serializable
