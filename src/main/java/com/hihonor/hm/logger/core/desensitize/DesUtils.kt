/*
 * Gives a single static entry point for desensitizing text by forwarding every IDesensitize call
 * to a replaceable delegate, which starts as a Desensitize instance. Calling setDesensitize swaps
 * the delegate for all later calls.
 */
package com.hihonor.hm.logger.core.desensitize

import kotlin.jvm.JvmStatic

/**
 * 脱敏工具类
 */
object DesUtils : IDesensitize {

    private var mDesensitize: IDesensitize = Desensitize()

    override fun des(content: String): String {
        return mDesensitize.des(content)
    }

    override fun phoneNumber(phoneNumber: String): String {
        return mDesensitize.phoneNumber(phoneNumber)
    }

    override fun email(email: String): String {
        return mDesensitize.email(email)
    }

    override fun address(address: String): String {
        return mDesensitize.address(address)
    }

    override fun bankAccount(bankAccount: String): String {
        return mDesensitize.bankAccount(bankAccount)
    }

    @JvmStatic
    fun setDesensitize(desensitize: IDesensitize) {
        mDesensitize = desensitize
    }
}
