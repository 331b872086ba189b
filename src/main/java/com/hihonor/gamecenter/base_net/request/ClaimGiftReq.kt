/*
 * Holds a package name, gift id, realm id, role id and gift purpose as Gson-annotated String
 * fields on top of BaseRequestInfo, each defaulting to a non-null value.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * As a data class, its equals, hashCode and copy cover only these five constructor properties and
 * nothing inherited from BaseRequestInfo.
 */
data class ClaimGiftReq(
    @SerializedName("packageName")
    @Expose
    var packageName: String = "",
    @SerializedName("giftId")
    @Expose
    var giftId: String = "",
    @SerializedName("realmId")
    @Expose
    var realmId: String = "",
    @SerializedName("roleId")
    @Expose
    var roleId: String = "",
    @SerializedName("giftPurpose")
    @Expose
    var giftPurpose: String = "",
) : BaseRequestInfo()
