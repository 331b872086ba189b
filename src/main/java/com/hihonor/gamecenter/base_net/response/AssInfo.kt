/*
 * Gson-mapped, Serializable holder for one label group: its name, ids and parent id, app list and
 * special-area pictures, plus report positions, a last-visible-item position and a recognition id.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.SpecialAreaPictureBean
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for absent keys. Note specialAreaPictureList is read from the JSON key
 * "specialAreaConfigList".
 */
data class AssInfo(
    @SerializedName(value = "labelName")
    @Expose
    var labelName: String? = null,
    @SerializedName(value = "labelId")
    @Expose
    var labelId: Long? = 0,
    @SerializedName(value = "parentId")
    @Expose
    var parentId: Long? = 0,
    @SerializedName(value = "appList")
    @Expose
    var appList: List<AppInfoBean>? = null,

    @SerializedName(value = "firstReportPosition")
    @Expose
    var firstReportPosition: Int? = 0,
    @SerializedName(value = "lastReportPosition")
    @Expose
    var lastReportPosition: Int? = 0,
    @SerializedName(value = "mLastVisibleItemPosition")
    @Expose
    var mLastVisibleItemPosition: Int? = 0,
    @SerializedName(value = "recognitionId")
    @Expose
    var recognitionId: String? = "",

    @SerializedName(value = "specialAreaConfigList")
    @Expose
    var specialAreaPictureList: List<SpecialAreaPictureBean>? = null
) : Serializable
