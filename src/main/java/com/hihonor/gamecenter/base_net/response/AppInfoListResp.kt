/*
 * Wraps a list of app detail beans and a gift list on top of BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean

/**
 * giftList has no Expose, so Gson skips it when exposure filtering is enabled.
 */
data class AppInfoListResp(
    @Expose
    @SerializedName("detailInfo")
    var detailInfo : List<AppDetailInfoBean>? = null,
    var giftList : List<GiftInfoBean>? = null
) : BaseResponseInfo()
