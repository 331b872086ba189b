/*
 * Hashes the UTF-8 bytes of a string with SHA-256, giving 64 lowercase hex characters.
 */
package com.hihonor.gamecenter.com_utils.utils

import java.security.MessageDigest

object Sha256Utils {

    fun generateSHA256(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
