/*
 * Response body for an image upload that adds a list of URL strings to the inherited
 * BaseResponseInfo fields.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class UploadImageBean(
    @Expose
    @SerializedName("urls")
    var urls: List<String>? = null
):BaseResponseInfo()
