/*
 * Holds the package names, H5 app entries and callback id for a topic, all nullable and read or
 * written by Gson under their serialized key names.
 */
package com.hihonor.gamecenter.bu_h5.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import java.io.Serializable

data class TopicsAppDataBean(

    @SerializedName("pkgNameList")
    @Expose
    val pkgNameList: List<String>?,

    @SerializedName("h5AppLst")
    @Expose
    val h5AppLst: List<H5AppInfoBean>?,

    @SerializedName("callbackId")
    @Expose
    val callbackId: String?

) : Serializable {


}
