/*
 * A picture url with height and width; every field is nullable.
 */
package com.hihonor.gamecenter.bu_base.bean

data class PreviewPictureInfoBean(
    val url: String?,
    val height: Int?,
    val width: Int?
)
