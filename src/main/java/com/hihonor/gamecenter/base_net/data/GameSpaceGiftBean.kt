/*
 * Gson wrapper around one list of gift-info entries; the list stays null when the JSON omits it.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameSpaceGiftBean(
    @Expose @SerializedName("appGiftInfoVOList") var appGiftInfoVOList: MutableList<AppGiftInfoVOListBean>? = null
) : Serializable
