/*
 * Status codes for push-token updates, each constant carrying a mutable string code.
 */
package com.hihonor.gamecenter.push.exception

enum class PushTokenUpdateStatus(var code: String) {

    SUCCESS(code = "0"),
    NOT_SUPPORT_PUSH(code = "1001"),
    GET_LOGIN_INFO_ERROR(code = "1002"),
    GET_EMPTY_PUSH_TOKEN(code = "1003"),
    GET_PUSH_TOKEN_EXCEPTION(code = "1_0")
}
