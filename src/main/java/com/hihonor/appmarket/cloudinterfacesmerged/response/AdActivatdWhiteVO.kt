package com.hihonor.appmarket.cloudinterfacesmerged.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 广告激活白名单应用（服务端下发，客户端未读取字段）
 */
@Keep
class AdActivatdWhiteVO : Serializable
