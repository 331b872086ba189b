/*
 * Keeps the community site, the aiteUrl domain and the server address as process-wide values,
 * which stay null until setValue copies them from a JSON object.
 */
package com.hihonor.gamecenter.base_net.util

import org.json.JSONObject

/**
 * 社区bbs站点信息
 */
object CommunitySiteHelper {
  /**
   * 社区bbs站点
   */
  var site: String? = null

  /**
   * 联接游戏用户bbs的域名
   */
  var aiteUrl: String? = null

  /**
   * 服务器地址
   */
  var serverUrl: String? = null

  /**
   * A key that is absent or empty keeps the previous value, so a partial update never clears a
   * field.
   */
  fun setValue(jsObject: JSONObject) {
    val newSite = jsObject.optString("site")
    if (!newSite.isNullOrEmpty()) {
      site = newSite
    }
    val newAiteUrl = jsObject.optString("aiteUrl")
    if (!newAiteUrl.isNullOrEmpty()) {
      aiteUrl = newAiteUrl
    }
    val newServerUrl = jsObject.optString("serverUrl")
    if (!newServerUrl.isNullOrEmpty()) {
      serverUrl = newServerUrl
    }
  }
}
