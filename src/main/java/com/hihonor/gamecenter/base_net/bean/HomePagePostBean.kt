/*
 * Extends PostBean with home-page post text, author and image fields. description and resSummary
 * are filtered through StringUtils.pureTextReturn on every read, while summary is returned as
 * stored.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.com_utils.utils.StringUtils

class HomePagePostBean : PostBean() {
    var description: String? = null
        get() {
            return StringUtils.pureTextReturn(field)
        }
    var resSummary: String? = null
        get() {
            return StringUtils.pureTextReturn(field)
        }

    var summary: String? = null
    var totalCount: String? = null

    var imgNum: String? = null

    var creater_id: String? = null

    var portraitUrl: String? = null

    /**
     * The explicit JSON keys match the property names, so renaming a property keeps the wire name.
     */
    @SerializedName("appCoverImg")
    var appCoverImg: String? = null

    @SerializedName("appImgPath1")
    var appImgPath1: String? = null

    @SerializedName("appImgPath2")
    var appImgPath2: String? = null

    @SerializedName("appImgPath3")
    var appImgPath3: String? = null

    /**
     * The private setter lets only this class assign the list.
     */
    var imagePaths: List<String>? = null
        private set

}
