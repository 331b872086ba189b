package com.hihonor.gamecenter.bu_h5.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *描述: 包名查询请求APP获取包名、版本号返回JSON
 */
data class GetAppInfoListResultBean<T>(
  @Expose
  @SerializedName("key")
  var key: String?,
  @Expose
  @SerializedName("code")
  var code: Int?,

  @Expose
  @SerializedName("detailInfo")
  var detailInfo: T? = null) {
}
