/*
 * Describes one download-install task; only filePath can change after creation.
 */
package com.hihonor.appmarket.download.bean

data class DlInstTaskInfo(val url: String?,
                          var filePath: String?,
                          val fileSha256: String?,
                          val fileSize: Long
)
