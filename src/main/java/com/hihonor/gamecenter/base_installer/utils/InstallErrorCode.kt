/*
 * Gathers the integer install failure codes in one namespace so callers and the helpers in
 * InstallErrorCodeKt can compare results by value. Small positive codes come from checks before or
 * around the install session, such as permission, space, file, hash and patch checks. Negative
 * codes share names and values with Android package-manager install failures. Codes in the 20s
 * cover the replace and reserve flow, and codes in the 100s and 300s are market-lib counterparts
 * of local checks. Because comparisons go by value only, two names with the same number cannot be
 * told apart.
 */
package com.hihonor.gamecenter.base_installer.utils

/**
 * Installerrorcode
 *
 * 安装的失败的状态码
 */
object InstallErrorCode {
    /**
     * 应用安装前检测相关失败错误码
     */
    const val INSTALL_BEFORE_CHECK_FAILED_SILENT_NOT_HAS_PERMISSION: Int =
        0//没有fw的接口权限
    /**
     * Market-lib counterpart of the no-permission code 0; notDeleteApkFile treats both the same
     * way and keeps the downloaded file.
     */
    const val INSTALL_BEFORE_CHECK_FAILED_SILENT_NOT_HAS_PERMISSION_MARKET_LIB: Int = 302

    const val INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_ENOUGH_SD_SPACE: Int = 2
    /**
     * Market-lib counterpart of code 2; both are listed in notDeleteApkFile, so a space failure
     * does not delete the APK.
     */
    const val INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_ENOUGH_SD_SPACE_MARKET_LIB: Int = 105
    const val INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_INSTALL_APK_FILE: Int =
        3//安装apk检测为空或者文件个数不正确！
    const val INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_INSTALL_FILE_PATH: Int = 4//安装apk路径为空！
    const val INSTALL_BEFORE_CHECK_FAILED_APK_INSTALLED: Int = 5//apk已安装
    const val INSTALL_BEFORE_CHECK_FAILED_APK_SHA256_ERROR: Int = 6//apk hash校验失败
    const val INSTALL_BEFORE_CHECK_FAILED_CREATE_OR_OPEN_SESSION_FAILED: Int =
        7//创建或获取PackageInstaller失败
    const val INSTALL_FAILED_SILENT_INSTALL_OTHER_ERROR: Int = 8//静默安装的其他异常原因
    const val INSTALL_BEFORE_CHECK_FAILED_PATCH_SHA256_ERROR: Int = 9//拆分包校验失败
    const val INSTALL_BEFORE_CHECK_FAILED_PATCH_SHA256_ERROR_MARKET_LIB: Int =
        303//拆分包校验失败 market sdk 重型库
    const val INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_PATCH_APK_FILE: Int = 10//拆分包找不到
    const val INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_PATCH_APK_FILE_MARKET_LIB: Int = 305
    const val INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_OLD_APK_FILE: Int = 11//旧的apk找不到
    const val INSTALL_BEFORE_CHECK_FAILED_NATIVE_PATCH_RESULT_FAIL: Int = 12//合包失败
    /**
     * Paired with code 12; isPatchInstallErrorCode counts 12 as a patch failure every time, but
     * counts 304 only when the legacy status is not 24.
     */
    const val INSTALL_BEFORE_CHECK_FAILED_NATIVE_PATCH_RESULT_FAIL_MARKET_LIB: Int = 304//合包失败
    const val INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_NEW_APK_FILE: Int = 13//新的apk找不到
    const val INSTALL_BEFORE_CHECK_FAILED_PATCH_APK_SHA256_ERROR: Int = 14//新的apk sha256校验失败
    const val INSTALL_BEFORE_CHECK_FAILED_APK_FILE_INFO_PACKAGE_NOT_MATCH: Int =
        17//安装包信息与目标安装包不匹配
    const val INSTALL_BEFORE_CHECK_FAILED_OPEN_WRITE_SESSION_FAILED: Int =
        18//安装到文件流时openWrite session为空或失败
    const val INSTALL_BEFORE_CHECK_FAILED_INSTALL_COMMIT_FAILED: Int = 19//提交安装方法出现异常;
    /**
     * Negative codes keep the package manager's own numbering, so a raw platform status can be
     * compared directly; -7 also keeps the APK file, and -100 and -103 are the only codes
     * isRetryByInstallErrorCode accepts.
     */
    const val INSTALL_FAILED_CONFLICTING_PROVIDER: Int = -13
    const val INSTALL_FAILED_OLDER_SDK: Int = -12
    const val INSTALL_FAILED_NEWER_SDK: Int = -14//需要sdk更高
    const val INSTALL_FAILED_UPDATE_INCOMPATIBLE: Int = -7//签名不匹配，或证书校验不匹配
    const val INSTALL_FAILED_INSUFFICIENT_STORAGE: Int = -4//存储空间不足
    const val INSTALL_PARSE_FAILED_NOT_APK: Int = -100//安装文件不正确，不是apk文件
    const val INSTALL_FAILED_INVALID_APK_CODE: Int = -2//解析包错误!
    const val INSTALL_FAILED_VERSION_DOWNGRADE: Int = -25//版本降级
    const val INSTALL_PARSE_FAILED_NO_CERTIFICATES: Int = -103//解析包出现错误：RETRY_LATER
    const val INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES: Int = -104//解析包出现错误：CERT
    const val INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING: Int = -105//解析包出现错误
    const val INSTALL_PARSE_FAILED_MANIFEST_MALFORMED_CODE: Int = -108//解析包出现错误

    /**
     * 底层服务其他流程
     */
    const val INSTALL_BEFORE_CHECK_FAILED_REPLACE_UNINSTALL_TIME_OUT: Int = 20//静默卸载超时
    const val INSTALL_BEFORE_CHECK_FAILED_REPLACE_UNINSTALL_FAILED: Int = 21//静默卸载失败
    const val INSTALL_BEFORE_CHECK_FAILED_REPLACE_TARGET_APK_NOT_EXIST: Int =
        22 //delete the newest cache apk when update with the same target package  but can not install when download finish
    const val INSTALL_BEFORE_CHECK_FAILED_REPLACE_INSTALLED_VERSION_DIFFERENT: Int =
        23 //安装前比较已安装的版本
    const val INSTALL_BEFORE_CHECK_FAILED_REPLACE_TARGET_MORE_THAN_DOWNLOADED: Int =
        24 //替换的时候，目标包已安装版本更高
    const val INSTALL_BEFORE_CHECK_FAILED_REPLACE_TARGET_NOT_HAS_SILENT_UNINSTALL_PERMISSION: Int =
        25 //没有静默卸载的权限
    const val INSTALL_BEFORE_CHECK_FAILED_REPLACE_START_INTERVAL_LESS_THAN_THRESHOLD: Int =
        26//两次启动同一任务时間都比较短 且第一次非取消异常時,取消第一次的安裝
    const val INSTALL_BEFORE_CHECK_FAILED_REPLACE_ALREADY_INSTALLED: Int =
        27//两次启动的安裝包和已安裝的包相同 且第一次非取消异常時,取消第一次的安裝
    /**
     * Shares value 27 with INSTALL_BEFORE_CHECK_FAILED_REPLACE_ALREADY_INSTALLED, so a check
     * against either constant also matches the other.
     */
    const val INSTALL_BEFORE_CHECK_FAILED_RESERVE_INSTALLED: Int = 27
    const val INSTALL_BEFORE_CHECK_FAILED_CALENDAR_H_INSTALLED: Int = 28//安装前这个下载的包或者比这个安装包版本高
    const val INSTALL_BEFORE_CHECK_FAILED_ALTERNATIVE_DOWNLOAD_MISMATCH_WITH_TARGET_PACKAGE_NAME: Int =
        30//alternative pkg name mismatch with target pkg name

    //自己内部孤立定制的未知异常
    const val INSTALL_BEFORE_SHARE_DIR_RENAME_FAILED_EXCEPTION: Int = 1024

    //--------------------------------------------market lib-------------------------------------------------

    const val INSTALL_BEFORE_CHECK_FAILED_INSTALL_LOCAL_APP_CHANGE_MARKET_LIB: Int = 338
}
