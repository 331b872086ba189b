/*
 * Describes one catalogue entry: its position, its display name and the id it points to, all read
 * from JSON under the names shown.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import java.io.Serializable

class CommunityStrategyCatalogueItemBean : BaseCommunityAssBean(), Serializable {

    /**
     * Defaults to 0 and the name to an empty string, so missing keys give these values rather than
     * null.
     */
    @SerializedName("cataloguePosition")
    @Expose
    var cataloguePosition = 0

    @SerializedName("catalogueName")
    @Expose
    var catalogueName = ""

    @SerializedName("to_ass_id")
    @Expose
    var to_ass_id = ""
}
