/*
 * Holds a search assembly list response as a data class whose generated equals, hashCode and copy
 * cover all six constructor properties, netEventModel included.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.base.AdReqInfo
import com.hihonor.appmarket.network.data.AssemblyInfoBto
import com.hihonor.appmarket.network.data.FakeAppInfoBto
import com.hihonor.appmarket.network.eventlistener.NetEventModel

@Keep
data class GetSearchAssemblyListResp(
    @Expose
    @SerializedName("assemblyVOList")
    val assemblyVOList: List<AssemblyInfoBto?>? = null,
    val fakeAppVOList: List<FakeAppInfoBto?>? = null,
    @Expose
    @SerializedName("hitPageSourceList")
    val hitPageSourceList: List<String?>? = null,
    @Expose
    @SerializedName("abPolicyIds")
    val abPolicyIds: List<String?>? = null,

    var adReqInfo: AdReqInfo? = null,
    @Transient
    var netEventModel: NetEventModel? = null,
)
