/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package com.hihonor.membercard.callback

import com.hihonor.membercard.datasource.response.McResponse

/**
 * 资产查询回调，未登录或查询失败时为null
 */
fun interface McAssetInfoCall {
    fun onAssetInfo(info: McResponse.AssetInfo?)
}
