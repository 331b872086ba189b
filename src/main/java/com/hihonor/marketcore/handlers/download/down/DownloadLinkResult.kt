package com.hihonor.marketcore.handlers.download.down

/**
 * Download link request result
 *
 */

data class DownloadLinkResult(
    // Link information
    var linkInfo: DownloadLinkInfo? = null,
    // Whether the link acquisition limit is exceeded
    var isOverLoad: Boolean = false
)
