/*
 * Extends ImageAssInfoBto with local ad-state flags. Of its own fields, only promotionPurpose is
 * read from JSON.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.data.ImageAssInfoBto

class AdPopFloatConfigBto : ImageAssInfoBto() {

    /**
     * 用于标识广告是否被曝光
     */
    var adExposure: Boolean = false

    // true:广告上报失败
    var reportAdExposureFail: Boolean = false
    var adImgUrl: String? = null

    // 广告弹窗是否通过了过滤逻辑
    var commerceFilter: Boolean = false

    /**
     * 推广目的：0：标准商业化广告 1：生态唤醒类 2：导购类 3：拉活
     */
    @SerializedName("promotionPurpose")
    @Expose
    var promotionPurpose: Int = -1
    /**
     * Returns false when the inherited adAppInfo is null. Otherwise it returns isFromAdPlatform.
     */
    fun isAd(): Boolean = adAppInfo?.isFromAdPlatform() ?: false
}
