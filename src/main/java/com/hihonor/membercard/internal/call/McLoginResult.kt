/*
 * A fun interface, so a lambda can receive the integer login code.
 */
package com.hihonor.membercard.internal.call

/**
 * 登录结果监听，code见McConst.LoginCode
 */
fun interface McLoginResult {
    fun onLoginResult(code: Int)
}
