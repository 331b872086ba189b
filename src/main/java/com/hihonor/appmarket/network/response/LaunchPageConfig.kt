package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 启动页配置（服务端下发，客户端未读取字段）
 */
@Keep
class LaunchPageConfig : Serializable
