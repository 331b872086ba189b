/*
 * A single-method interface that receives the member level as an Int.
 */
package com.hihonor.membercard.callback

/**
 * 会员等级回调
 */
fun interface McLevelCall {
    fun onLevel(level: Int)
}
