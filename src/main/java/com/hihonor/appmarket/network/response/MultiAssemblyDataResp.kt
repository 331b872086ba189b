/*
 * Models one response carrying two assembly lists, an offset, gift data, and optional policy ids
 * and signing info, all filled by Gson.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.data.AppGiftListVO
import com.hihonor.appmarket.network.data.AssemblyInfoBto

@Keep
data class MultiAssemblyDataResp(
    val assemblyList: List<AssemblyInfoBto>,
    val assemblyNewList: List<AssemblyInfoBto>?,
    val assemblyOffset: Int,
    var appGiftListVO: AppGiftListVO,
    @Expose @SerializedName("abPolicyIds")
    val abPolicyIds: List<String>? = null,
    val signInfoVO: SignInfo? = null,
)
