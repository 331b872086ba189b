/*
 * Holds update-savings text and size; a size of -1 means unset.
 */
package com.hihonor.appmarket.download.bean

data class AppUpdateSizeInfo(
    var totalSaveSizeContent: String = "",
    var totalSaveSize: Long = -1,
)
