/*
 * Defines the shared constants of the refund flow: small counts, the request keys for version and
 * refund application id, the codes for refund type and guardian relationship, MIME strings for
 * accepted images and videos, and the two upload file-type labels. Relationship codes run from -1
 * for none up to 3 for other. The adult refund type is 0, so an unset Int field reads as adult.
 */
package com.hihonor.gamecenter.bu_mine.refund.utils

/**
 * Every member is a const val, so its value is copied into each caller at compile time, and a
 * changed value only takes effect where callers are recompiled.
 */
object Constants {

    /**
     * 数量1
     */
    const val REC_NUM_ONE = 1

    /**
     * 数量2
     */
    const val REC_NUM_TWO = 2

    /**
     * 数量3
     */
    const val REC_NUM_THREE = 3

    /**
     * 版本号
     */
    const val KEY_VERSION = "version"

    /**
     * 退款单ID
     */
    const val KEY_REFUND_ID = "refundApplyId"

    /**
     * 退款类型(未成年)
     */
    const val REFUND_TYPE_NOT_ADULT = 1

    /**
     * 退款类型(成人)
     */
    const val REFUND_TYPE_ADULT = 0

    /**
     * 关系状态（无）
     */
    const val REFUND_RELATIONSHIP_TYPE_NO = -1

    /**
     * 关系状态（父母）
     */
    const val REFUND_RELATIONSHIP_TYPE_PARENT = 0

    /**
     * 关系状态（祖父母）
     */
    const val REFUND_RELATIONSHIP_TYPE_GRANDPARENT = 1

    /**
     * 关系状态（外祖父母）
     */
    const val REFUND_RELATIONSHIP_TYPE_MATERNAL_GRANDPARENT = 2

    /**
     * 关系状态（其他）
     */
    const val REFUND_RELATIONSHIP_TYPE_OTHER = 3

    /**
     * 图片格式JPG
     */
    const val IMAGE_FORMAT_JPG = "image/jpg"

    /**
     * 图片格式JPEG
     */
    const val IMAGE_FORMAT_JPEG = "image/jpeg"

    /**
     * 图片格式PNG
     */
    const val IMAGE_FORMAT_PNG = "image/png"

    /**
     * 图片格式BMP
     */
    const val IMAGE_FORMAT_BMP = "image/bmp"

    /**
     * 视频格式MP4
     */
    const val VIDEO_FORMAT_MP4 = "video/mp4"

    /**
     * 视频格式MOV
     */
    const val VIDEO_FORMAT_MOV = "video/mov"

    /**
     * 视频格式MKV
     */
    const val VIDEO_FORMAT_MKV = "video/mkv"

    /**
     * 视频格式AVI
     */
    const val VIDEO_FORMAT_AVI = "video/avi"

    /**
     * 退款上传文件类型：图片
     */
    const val REFUND_FILE_TYPE_IMAGE = "image"

    /**
     * 退款上传文件类型：视频
     */
    const val REFUND_FILE_TYPE_VIDEO = "video"
}
