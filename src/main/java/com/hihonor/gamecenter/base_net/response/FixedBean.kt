/*
 * A serializable Gson model pairing a page type and page id, both defaulting to 0, with an
 * optional list of sub-menu entries.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import java.io.Serializable

data class FixedBean(
    @SerializedName("pageType")
    @Expose
    var pageType: Int = 0,
    @SerializedName("pageId")
    @Expose
    var pageId: Int = 0,
    @SerializedName("subMenu")
    @Expose
    var subMenu: ArrayList<SubMenuBean>? = null
) : Serializable
