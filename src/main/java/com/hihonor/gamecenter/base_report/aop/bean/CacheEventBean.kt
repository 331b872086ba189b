package com.hihonor.gamecenter.base_report.aop.bean

import java.io.Serializable
import java.util.LinkedHashMap

/**
 *  事件缓存实体类
 */
data class CacheEventBean(
    var eventId: String,    //事件ID
    var eventMap: LinkedHashMap<String, String>
) : Serializable
