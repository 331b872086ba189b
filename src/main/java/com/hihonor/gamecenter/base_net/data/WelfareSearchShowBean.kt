/*
 * Bundles the optional activity, gift and big-card entries shown in the welfare area, together
 * with a flag for filtering installed games and a local big-card preview flag.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 福利区显示实体类
 */
data class WelfareSearchShowBean(

    /**活动信息实体类**/
    @Expose
    @SerializedName("activityInfoBean")
    var activityInfoBean: ActivityInfoBean? = null,

    /**礼包信息实体类**/
    @Expose
    @SerializedName("giftInfoBean")
    var giftInfoBean: GiftInfoBean? = null,

    /**大卡片实体类**/
    @Expose
    @SerializedName("bigCardInfoBean")
    var bigCardInfoBean: BigCardInfoBean? = null,


    /**过滤已安装游戏标识**/
    @Expose
    @SerializedName("filterInstalled")
    var filterInstalled: Int = FILTER_INSTALLED_0,

    /**大卡片预览相关字段**/
    var isBigCardPreview: Boolean = false

) : Serializable {

    companion object {
        const val FILTER_INSTALLED_0 = 0
        const val FILTER_INSTALLED_1 = 1
    }
}
