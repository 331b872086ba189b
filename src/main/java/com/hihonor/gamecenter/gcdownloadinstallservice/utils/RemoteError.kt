package com.hihonor.gamecenter.gcdownloadinstallservice.utils

/**
 * 外链下载发布给远端调用方的错误码（与 DownloadStatus 的状态码不重叠）
 */
enum class RemoteError(val code: Int) {
    // 未同意隐私协议
    DISAGREE_PRIVACY_AGREEMENT(-1),
    // 服务被拦截（未同意协议）
    HTTP_INTERCEPT(-2),
    // 签名校验失败
    SIGN_VERIFICATION_FAIL(-3),
    // 应用不支持下载
    APP_NOT_SUPPORT_DOWNLOAD(-4)
}
