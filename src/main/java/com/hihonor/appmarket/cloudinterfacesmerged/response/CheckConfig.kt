/*
 * Payload of the config check. It pairs marketConfigVO settings with the mediaConfig operation
 * config, and either is null if its key is missing.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckConfig {

    @SerializedName("marketConfigVO")
    @Expose
    var marketConfigVO: ConfigurationInfoResp? = null

    @SerializedName("mediaConfig")
    @Expose
    var mediaConfig: OperationConfig? = null
}
