/*
 * Request body naming one config ID and a material type on top of BaseReq.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

@Keep
class MaterialDescReq : BaseReq() {

    /**
     * Both fields are non-null, so unset values go out as configId 0 and materialType 1.
     */
    @SerializedName("configId")
    @Expose
    var configId: Long = 0L

    /**
     * 物料类型
     */
    @SerializedName("materialType")
    @Expose
    var materialType: Int = 1
}
