package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 联想词信息（服务端下发，客户端未读取字段）
 */
@Keep
class KeyWordInfoBto : Serializable
