/*
 * Result of resolving a download parent path; isChange defaults to false when not given.
 */
package com.hihonor.marketcore.bean

data class DownloadParentPathBean(
    val isSuccess: Boolean,
    val path: String?,
    val isChange: Boolean = false
)
