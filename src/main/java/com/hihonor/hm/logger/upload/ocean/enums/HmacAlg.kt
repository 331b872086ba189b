package com.hihonor.hm.logger.upload.ocean.enums

/**
 * HMAC algorithms by their JCA name.
 */
enum class HmacAlg(val algorithmName: String) {
    HMAC_SHA256("HmacSHA256");

    companion object {
        @JvmField
        val DEFAULT_ALG = HMAC_SHA256
    }
}
