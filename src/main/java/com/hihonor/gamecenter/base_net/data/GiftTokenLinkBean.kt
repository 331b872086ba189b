/*
 * Gson-mapped gift token link, held as a plain tokenLink string and a TokenLinkArrVO;
 * getTokenLinkRst chooses between them.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftTokenLinkBean(

    @Expose
    @SerializedName("tokenLink")
    var tokenLink: String? = null,

    @Expose
    @SerializedName("tokenLinkArr")
    var tokenLinkArr: TokenLinkArrVO?
) : Serializable {
    fun getTokenLinkRst(): String? {
        val linkVO = tokenLinkArr
        //  android活动链接 不为空 优先使用
        if (linkVO != null) {
            val android = linkVO.android
            // Falls back to tokenLink when the android link is null or "", or when tokenLinkArr
            // itself is null.
            if (!android.isNullOrEmpty()) {
                return android
            }
        }
        return tokenLink
    }
}
