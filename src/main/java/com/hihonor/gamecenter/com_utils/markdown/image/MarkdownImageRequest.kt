package com.hihonor.gamecenter.com_utils.markdown.image

/**
 * 说明: markdown 图片请求
 */
data class MarkdownImageRequest(
    val url: String,
    val title: String?,
    val span: PlaceholderSpan,
    var exposureStatus: Boolean = false
)
