/*
 * Request ids are random version-4 UUIDs in 36-character hyphenated form.
 */
package com.hihonor.gamecenter.base_report.utils

import java.util.UUID

/**
 * 描述: 本地reqId 生成实现类，每次调用返回新的随机UUID。
 */
object LocalReqIdUtils {

    fun getReqId() = UUID.randomUUID().toString()
}
