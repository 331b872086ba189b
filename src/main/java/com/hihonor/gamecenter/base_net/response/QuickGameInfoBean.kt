/*
 * Describes one quick game with its id, package, name, icon, category, introduction, deeplink and
 * score, plus three algorithm trace values. Gson fills each property from the JSON key of the same
 * name. The class is Serializable so instances can pass through Java serialization.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Optional fields default to null, appId to 0 and score to 4.5, but algoTraceId, algoId and
 * algoSceneId have no defaults, so callers must always pass all three.
 */
open class QuickGameInfoBean(

    @SerializedName("appId")
    @Expose
    var appId: Long = 0,

    @SerializedName("packageName")
    @Expose
    var packageName: String? = null,

    @SerializedName("appName")
    @Expose
    var appName: String? = null,

    @SerializedName("icon")
    @Expose
    var icon: String? = null,

    @SerializedName("cateId")
    @Expose
    var cateId: String? = null,

    @SerializedName("categories")
    @Expose
    var categories: String? = null,

    @SerializedName("briefIntroduction")
    @Expose
    var briefIntroduction: String? = null,

    ///跳转链接
    @SerializedName("deeplink")
    @Expose
    var deeplink:String?=null,

    @SerializedName("score")
    @Expose
    var score: Float? =  4.5F,
    @SerializedName("algoTraceId")
    @Expose
    var algoTraceId:String,
    @SerializedName("algoId")
    @Expose
    var algoId:String,
    @SerializedName("algoSceneId")
    @Expose
    var algoSceneId:String

) : Serializable
