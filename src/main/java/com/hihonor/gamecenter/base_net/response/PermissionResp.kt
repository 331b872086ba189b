/*
 * Response whose permission field holds the list of PermissionDetail groups, added to the fields
 * of BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class PermissionResp(
    @Expose
    @SerializedName("permission")
    val permission: List<PermissionDetail>? = null,
) : BaseResponseInfo()
