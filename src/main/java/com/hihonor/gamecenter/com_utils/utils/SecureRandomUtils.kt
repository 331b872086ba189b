/*
 * Produces random hex strings and bounded integers from the platform's strong SecureRandom.
 */
package com.hihonor.gamecenter.com_utils.utils

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

object SecureRandomUtils {

    fun generateSecureRandomStringByBytes(length: Int = 16): String {
        return runCatching {
            val bytes = ByteArray(length)
            SecureRandom.getInstanceStrong().nextBytes(bytes)
            // Each byte becomes two hex characters, so length 16 gives 32 characters. Any failure
            // returns an empty string.
            bytes.joinToString("") { "%02x".format(it) }
        }.getOrDefault("")
    }

    @Throws(NoSuchAlgorithmException::class)
    fun generateSecureRandomStringWithinMinAndMax(min: Int, max: Int): Int =
        SecureRandom.getInstanceStrong().nextInt(max - min + 1) + min
}
