package com.hihonor.hm.logger.upload.ocean.bean

/**
 * One upload target from the token response: the URL to PUT the file to and the headers that go
 * with it.
 */
data class UploadInfo(
    var uploadUrl: String = "",
    var headers: Map<String, String> = emptyMap()
)
