/*
 * An immutable pair of a title string and a type string.
 */
package com.hihonor.gamecenter.bu_base.bean

data class OpenPrivacyWebUrlBean(
    val titleStr: String,
    val type: String
)
