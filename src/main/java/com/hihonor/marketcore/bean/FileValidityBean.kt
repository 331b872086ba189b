/*
 * Result of a file validity check with a code and a message; toString puts the message in quotes.
 */
package com.hihonor.marketcore.bean

data class FileValidityBean(
    val isSuccess: Boolean, val code: Int, val message: String
) {
    override fun toString(): String {
        return "FileValidityBean(isSuccess=$isSuccess, code=$code, message='$message')"
    }
}
