/*
 * Holds a file fragment's MD5 and SHA-256 digest strings and its size in a mutable data class.
 */
package com.hihonor.hm.logger.upload.ocean.bean

/**
 * fileFragment
 */
data class FileFragment(
    /**
     * MD5 value
     */
    var fileMd5: String,
    /**
     * SHA256 value
     */
    var fileSha256: String,
    /**
     * file size
     */
    var fileSize: Long,
) {
    override fun toString(): String {
        return "FileFragment(fileMd5=$fileMd5, fileSha256=$fileSha256, fileSize=$fileSize)"
    }
}
