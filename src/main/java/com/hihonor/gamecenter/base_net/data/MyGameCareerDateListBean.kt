/*
 * Groups game-career type lists under one date string read from JSON. typeList is nullable, while
 * dateTime is declared non-null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MyGameCareerDateListBean(
    @Expose
    @SerializedName("typeList")
    var typeList: ArrayList<MyGameCareerGroupListBean>? = null,

    @Expose
    @SerializedName("dateTime")
    var dateTime: String = "",
)
