package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 列表富媒体详情（服务端下发，客户端未读取字段）
 */
@Keep
class AppListRichMediaDetailVO : Serializable
