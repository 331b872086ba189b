/*
 * Wish-list entry whose server fields, including its app details, Gson maps from JSON, plus two
 * locally held fields.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WishListBean(
    /**预约id*/
    @Expose
    @SerializedName("wishId")
    var wishId: Int? = null,

    @Expose
    @SerializedName("num")
    var num: Int? = null,

    @Expose
    @SerializedName("wishApkName")
    var wishApkName: String? = null,

    /**创建时间*/
    @Expose
    @SerializedName("createdTm")
    var createdTm: Long? = null,

    @Expose
    @SerializedName("isInstall")
    var isInstall: Boolean? = null,

    @Expose
    @SerializedName("appInfo")
    var appInfo: AppInfoBean? = null,

    //是否选中
    var isSelect: Boolean = false,

    /**用户预约状态**/
    var wishAppStatus: Int = 0
) : Serializable
