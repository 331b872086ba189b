/*
 * Request body that sends a list of installed-app entries to the server under the key
 * installedApps.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.InstalledAppBean

/**
 * Under Gson's default settings a null list is left out of the body rather than sent as null.
 */
data class GetInactiveInfoReq(
    @Expose @SerializedName("installedApps") var installedApps: MutableList<InstalledAppBean>? = null
) : BaseRequestInfo()
