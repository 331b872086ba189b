/*
 * Gson wrapper for a list of popup configs, which stays null when popupConfigVOList is absent.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationPopupConfig {
    @SerializedName("popupConfigVOList")
    @Expose
    var popupConfigVOList: List<NotificationPopupConfigVO>? = null
}
