package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GiftTokenLinkBean

/**
 * 免登录资源链接转换
 * @property data GiftTokenLinkBean?
 *
 */
data class GiftTokenLinkResp(@Expose
                             @SerializedName("data")
                             var data : GiftTokenLinkBean? = null) : BaseResponseInfo()
