/*
 * Process-wide mutable flags, exposed as plain static fields for Java callers.
 */
package com.hihonor.appmarket

import kotlin.jvm.JvmField

object ComUtilsConstants {

    @JvmField
    var isBasicMode: Boolean = false

    /**
     * 是否同意用户协议
     */
    @JvmField
    var isUserAgreed: Boolean = true
}
