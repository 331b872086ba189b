package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 算法与来源信息（服务端下发，客户端未读取字段）
 */
@Keep
class AlgoAndSourceInfo : Serializable
