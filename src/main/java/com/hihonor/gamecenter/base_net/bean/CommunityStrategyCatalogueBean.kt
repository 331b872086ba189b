/*
 * Wraps the catalogue list of a strategy page, adding it to the fields inherited from the base
 * class.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean

class CommunityStrategyCatalogueBean : BaseCommunityAssBean() {

    /**
     * Starts as an empty list, so a response without a catalogues key gives an empty list rather
     * than null.
     */
    @SerializedName("catalogues")
    @Expose
    var catalogues: ArrayList<CommunityStrategyCatalogueItemBean> = ArrayList()
}
