/*
 * Named integer error codes, inlined as compile-time constants wherever they are used.
 */
package com.hihonor.gamecenter.base_net.base

object GCErrorCode {
    const val USER_NOT_SIGN_AGREEMENT = 10101
    const val SOCKET_TIMEOUT_EXCEPTION = 10102
    const val INTERCEPT_OTHER_ERROR = 10999
    const val AREA_NOT_SERVICE = 599
}
