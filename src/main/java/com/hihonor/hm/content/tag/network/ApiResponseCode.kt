package com.hihonor.hm.content.tag.network

/**
 * Codes of the tag server's response envelope.
 */
enum class ApiResponseCode(val value: Int) {
    SUCCESS(0)
}
