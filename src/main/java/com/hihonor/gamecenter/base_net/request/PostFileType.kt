/*
 * Enum of upload file kinds, each holding a lowercase fileType string.
 */
package com.hihonor.gamecenter.base_net.request

enum class PostFileType(val fileType: String) {
    IMAGE("image"),
    VIDEO("video"),

}
