/*
 * Holds AppInfoBean entries together with an assembly block, labels and special-area pictures,
 * plus the start, existNextPage, cursorId and recognitionId values returned with them.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.SpecialAreaPictureBean

/**
 * Three properties differ from their JSON keys: appList maps to appInfoList, assInfo to
 * assemblyInfo and specialAreaConfigList to specialAreaPictureList. labelList reuses
 * ClassificationSecondResp.LabelBean, so its random expand value applies to these labels too.
 */
data class ClassificationAppListResp(
    @Expose
    @SerializedName("appList")
    var appInfoList: MutableList<AppInfoBean>? = mutableListOf(),
    @Expose
    @SerializedName("start")
    var start: Int = 0,
    @Expose
    @SerializedName("assInfo")
    var assemblyInfo: AssemblyInfoBean? = null,
    @Expose
    @SerializedName("labelList")
    var labelList: MutableList<ClassificationSecondResp.LabelBean>? = mutableListOf(),
    @Expose
    @SerializedName("existNextPage")
    var existNextPage: Boolean = false,
    @Expose
    @SerializedName("cursorId")
    var cursorId: Long? = null,
    @Expose
    @SerializedName("recognitionId")
    var recognitionId: String? = "",
    @Expose
    @SerializedName("specialAreaConfigList")
    var specialAreaPictureList: List<SpecialAreaPictureBean>? = null
) : BaseResponseInfo()
