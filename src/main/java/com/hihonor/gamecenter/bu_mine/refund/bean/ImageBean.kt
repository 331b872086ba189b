/*
 * Serializable image entry with a fixed slot type, a mutable display state and a mutable attached
 * file, plus a source and file kind that cannot change.
 */
package com.hihonor.gamecenter.bu_mine.refund.bean

import com.hihonor.gamecenter.base_net.request.PostFileType
import com.hihonor.gamecenter.base_net.request.RefundFileBean

import java.io.Serializable

class ImageBean(
    val type: Int,
    var showType: Int,
    var refundFileBean: RefundFileBean?,
    val imageSourceType: Int = TYPE_IMAGE_FROM_LOCAL,
    val imageUri: String?,
    val fileType: PostFileType = PostFileType.IMAGE
) : Serializable {
    /**
     * The constants are plain integers, so nothing limits type, showType or imageSourceType to
     * these values; the source defaults to local and fileType to image.
     */
    companion object {
        const val TYPE_ADD = 2
        const val TYPE_PICTURE = 1

        const val SHOW_TYPE_EDIT = 1
        const val SHOW_TYPE_NOT_EDIT = 2
        const val SHOW_TYPE_UPLOADING = 4
        const val SHOW_TYPE_UPLOAD_FAIL = 5
        const val SHOW_TYPE_CAN_DELETE_ALL = 6

        const val TYPE_IMAGE_FROM_NETWORK = 1
        const val TYPE_IMAGE_FROM_LOCAL = 2
    }
}
