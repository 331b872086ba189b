/*
 * Gson-mapped AB scene request whose business code comes from the constructor; both extra-field
 * lists default to null.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AbSceneParam(businessCode: String?) : Serializable {
    /**
     * 场景编号，每个场景在灰度系统配置生成一个业务编号
     */
    @SerializedName("businessCode")
    @Expose
    var businessCode: String? = null

    @SerializedName("filterExtraFields")
    @Expose
    var filterExtraFields: List<String>? = null

    @SerializedName("routeExtraFields")
    @Expose
    var routeExtraFields: List<String>? = null

    /**
     * The parameter is not a property, so it is copied here.
     */
    init {
        this.businessCode = businessCode
    }
}
