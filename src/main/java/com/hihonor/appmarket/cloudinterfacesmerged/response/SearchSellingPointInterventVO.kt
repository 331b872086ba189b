package com.hihonor.appmarket.cloudinterfacesmerged.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 搜索卖点干预（服务端下发，客户端未读取字段）
 */
@Keep
class SearchSellingPointInterventVO : Serializable
