/*
 * Holds one menu entry that Gson fills from JSON keys that differ from the property names, such as
 * linkUrl into jumpUrl and location into index. equals and hashCode look only at iconUrl, title
 * and jumpUrl.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LauncherMenuConfig {
    @Expose
    @SerializedName("linkUrl")
    var jumpUrl: String? = null

    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("location")
    var index: Int? = null

    override fun equals(other: Any?) = other is LauncherMenuConfig
            && iconUrl == other.iconUrl
            && title == other.title
            && jumpUrl == other.jumpUrl

    override fun hashCode(): Int {
        var result = iconUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (jumpUrl?.hashCode() ?: 0)
        return result
    }
}
