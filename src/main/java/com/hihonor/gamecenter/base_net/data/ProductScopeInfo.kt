/*
 * Describes what a product applies to: a scope type with included ids, plus appId and cpId
 * exclusion lists, all read by Gson.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The lists are typed Any?, so Gson gives a JSON array back as a generic list. scopeType has no
 * default value.
 */
data class ProductScopeInfo(
    /**
     * 豁免的appId列表
     */
    @Expose
    @SerializedName("exclusionAppids")
    var exclusionAppids: Any?,
    /**
     * 豁免的cpId列表
     */
    @Expose
    @SerializedName("exclusionCpids")
    var exclusionCpids: Any?,
    /**
     * 包含的id列表
     */
    @Expose
    @SerializedName("scopeIds")
    var scopeIds: Any?,
    /**
     * 包含的类型
     */
    @Expose
    @SerializedName("scopeType")
    var scopeType: Int
    ): Serializable
