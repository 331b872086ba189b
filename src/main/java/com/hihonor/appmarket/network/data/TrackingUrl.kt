package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 广告监测地址（服务端下发，客户端未读取字段）
 */
@Keep
class TrackingUrl : Serializable
