/*
 * Carries the operation configuration: a list of splash entries, one floating entry, a grey-mode
 * flag, and two lists of links to preload H5 pages and resources. Gson fills it from the
 * snake_case keys, and because it is Serializable it can be passed or stored as a whole.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.LinkConf
import java.io.Serializable

/**
 * isGreyMode is non-null and defaults to false, so a response without is_grey_mode reads as not
 * grey.
 */
data class GameOperationResp(
    @Expose
    @SerializedName("splash_operation_conf")
    var splashOperationConf: ArrayList<SplashOperationBean>? = null,
    @Expose
    @SerializedName("float_operation_conf")
    var floatOperationConf: FloatOperationBean? = null,
    @Expose
    @SerializedName("is_grey_mode") // 是否灰显
    var isGreyMode: Boolean = false,
    @Expose
    @SerializedName("activity_preload_h5_links")
    var activityPreloadH5Links: List<LinkConf>? = null, //H5预加载
    @Expose
    @SerializedName("activity_preload_resouce_links")
    var activityPreloadResouceLinks: List<LinkConf>? = null, //资源预加载
) : Serializable {
    /**
     * Leaves out the grey-mode flag and both preload lists, so logs of this object never show
     * them.
     */
    override fun toString(): String {
        return "GameOperationResp(splashOperationConf=$splashOperationConf, floatOperationConf=$floatOperationConf)"
    }
}
