/*
 * Shared install error codes: three negative codes and the positive code 209 for a failed sandbox
 * APK signature check, all mutable vars.
 */
package com.hihonor.marketcore.util

object DlConstant {

    /**
     * 该应用从GP跳转过来，安装失败。
     */
    var ERR_IS_LINK_TO_GP: Int = -0x00000001

    /**
     * 发生异常
     */
    var ERR_OCCURS_EXCEPTION: Int = -0x00000002

    /**
     * 包名不可用
     */
    var ERR_NOT_AVAILABLE_PACKAGE: Int = -0x00000003

    /**
     * 应用沙盒安装，apk签名校验异常失败
     */
    var ERR_APK_SIGN_CHECK_DOES_NOT_PASS: Int = 209
}
