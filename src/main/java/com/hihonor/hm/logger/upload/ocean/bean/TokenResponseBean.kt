package com.hihonor.hm.logger.upload.ocean.bean

/**
 * Specifies the TokenResponseBean response body: where to upload and the flag that names the
 * upload when completion is notified.
 */
data class TokenResponseBean(
    var resCode: Int = -1,
    var reason: String? = null,
    var fileUniqueFlag: String? = null,
    var currentTime: Long = 0L,
    var uploadInfoList: List<UploadInfo> = emptyList()
)
