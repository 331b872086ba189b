/*
 * One Gson-parsed JS API whitelist group: a groupName plus nullable sets of domain names and
 * method names belonging to it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JsApiWhiteListGroupConfigVO(
    @SerializedName("groupName") @Expose
    var groupName: String? = null,
    @SerializedName("domainNameSet") @Expose
    var domainNameSet:Set<String>? = null,
    @SerializedName("methodNameSet")@Expose
    var methodNameSet:Set<String>? = null
)
