/*
 * Request body that adds package, source and scene fields to BaseReq.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

class MediaConfigReq : BaseReq() {
    @SerializedName("packageName")
    @Expose
    var packageName: String? = null

    @SerializedName("sourcePackage")
    @Expose
    var sourcePackage: String? = null

    /**
     * This field is nullable. Left null, it is omitted from the JSON unless Gson is set to
     * serializeNulls.
     */
    @SerializedName("sceneSource")
    @Expose
    var sceneSource: Int? = null

    /**
     * This field is a non-null Boolean, so false is sent when it is never set.
     */
    @SerializedName("onlyGetMyPageConfig")
    @Expose
    var onlyGetMyPageConfig = false
}
