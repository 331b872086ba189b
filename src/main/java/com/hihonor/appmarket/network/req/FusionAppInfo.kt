/*
 * Serializable entry for one app in a scene, holding assembly, package, position, exposure ID and
 * a flag.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FusionAppInfo : Serializable{

    @SerializedName("assemblyId")
    @Expose
    var assemblyId: Long? = null

    @SerializedName("packageName")
    @Expose
    var packageName: String? = null

    @SerializedName("position")
    @Expose
    var position: Int? = null

    @SerializedName("exposureId")
    @Expose
    var exposureId: String? = null

    /**
     * Non-null with default false, so this flag is always written, unlike the nullable fields
     * above.
     */
    @SerializedName("gameCloudFlag")
    @Expose
    var gameCloudFlag: Boolean = false
}
