package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 组件包数据（服务端下发，客户端未读取字段）
 */
@Keep
class AssemblyPackageResponse : Serializable
