/*
 * Contract for desensitizing text: a general method plus one per kind of data, each returning the
 * processed string.
 */
package com.hihonor.hm.logger.core.desensitize

/**
 * 脱敏接口
 */
interface IDesensitize {
    fun des(content: String): String

    fun phoneNumber(phoneNumber: String): String

    fun email(email: String): String

    fun address(address: String): String

    fun bankAccount(bankAccount: String): String
}
