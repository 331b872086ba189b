/*
 * A fun interface, so a lambda can receive the card query result.
 */
package com.hihonor.membercard.internal.call

import com.hihonor.membercard.datasource.response.McResponse

/**
 * 会员卡查询结果，失败时为null
 */
fun interface McCardResult {
    fun onCardResult(info: McResponse.CardInfo?)
}
