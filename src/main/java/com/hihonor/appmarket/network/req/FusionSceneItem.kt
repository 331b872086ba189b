/*
 * One scene entry of FusionAdReq.adsIntegrationSceneItems, holding the apps for that scene.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FusionSceneItem : Serializable {

    /**
     * Defaults to 4 and, as a non-null Int, is always serialized.
     */
    @SerializedName("scene")
    @Expose
    var scene: Int = 4

    @SerializedName("integrateAppLists")
    @Expose
    var integrateAppLists: List<FusionAppInfo>? = null
}
