/*
 * Gson-mapped AI response body that also extends BaseResponseInfo, carrying an end flag, a list of
 * choices and a set of titles.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-arg constructor; a
 * missing isEnd key therefore stays false, while an explicit JSON null sets it to null.
 */
data class AiDataBean(
    @SerializedName(value = "isEnd")
    @Expose
    var isEnd: Boolean? = false,
    @SerializedName(value = "choices")
    @Expose
    var choices: MutableList<AiChoiceBean>? = null,
    @SerializedName(value = "titleVo")
    @Expose
    var titleVo: AiTitleVo? = null
) : BaseResponseInfo()
