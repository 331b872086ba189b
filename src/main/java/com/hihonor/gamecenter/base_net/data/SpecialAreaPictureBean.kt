/*
 * Holds one picture entry of a special area, which Gson reads from JSON into mutable properties
 * with zero or null defaults.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This is a plain class, not a data class, so its instances compare by identity.
 */
class SpecialAreaPictureBean : Serializable {
    @Expose
    @SerializedName("location")
    var location:Int = 0

    @Expose
    @SerializedName("linkType")
    var linkType: Int = 0

    @Expose
    @SerializedName("linkUrl")
    var linkUrl:String? = null

    @Expose
    @SerializedName("resId")
    var resId:Long = 0L

    @Expose
    @SerializedName("resType")
    var resType:Int = 0

    /**
     * The JSON key "textContent" fills name, so the property name differs from the payload key.
     */
    @Expose
    @SerializedName("textContent")
    var name:String? = null

    /**
     * Filled from the JSON key "assemblyId".
     */
    @Expose
    @SerializedName("assemblyId")
    var assId:Int = 0

    @Expose
    @SerializedName("imageUrl")
    var imageUrl:String? = null

    @Expose
    @SerializedName("backgroundImageUrl")
    var backgroundImageUrl: String? = null

    @Expose
    @SerializedName("exItemReportInfo")
    var exItemReportInfo:String? = null

    @Expose
    @SerializedName("configId")
    var configId:Long = 0L
}
