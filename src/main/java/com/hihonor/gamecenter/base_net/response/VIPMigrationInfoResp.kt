/*
 * Wraps the migration payload from the "data" key as Any, so callers must check its shape before
 * use.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class VIPMigrationInfoResp(
    @Expose
    @SerializedName("data")
    var data: Any? = null
) : BaseResponseInfo()
