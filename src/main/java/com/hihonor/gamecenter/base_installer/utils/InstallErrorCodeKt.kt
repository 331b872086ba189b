/*
 * Classifies install failure codes for the caller's next step: whether to retry, whether to keep
 * the downloaded APK, and whether the failure came from patch handling. Each check is a pure
 * comparison against InstallErrorCode values.
 */
@file:JvmName("InstallErrorCodeKt")

package com.hihonor.gamecenter.base_installer.utils

/**
 * True only for -103 and -100; every other code, including 0 and the market-lib codes, returns
 * false.
 */
fun isRetryByInstallErrorCode(code: Int): Boolean {
    return code == InstallErrorCode.INSTALL_PARSE_FAILED_NO_CERTIFICATES || code == InstallErrorCode.INSTALL_PARSE_FAILED_NOT_APK
}

/**
 * 当遇到安装失败的时候是否需要删除资源
 * 当删除了资源，稍后的重试都是重新下载的添加
 *
 * @param code 安装code
 */
fun notDeleteApkFile(code: Int): Boolean {
    // Returns true for five codes (0, 302, 2, 105, -7), which means the file is kept.
    return code == InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_SILENT_NOT_HAS_PERMISSION ||
            code == InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_SILENT_NOT_HAS_PERMISSION_MARKET_LIB ||
            code == InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_ENOUGH_SD_SPACE ||
            code == InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_ENOUGH_SD_SPACE_MARKET_LIB ||
            code == InstallErrorCode.INSTALL_FAILED_UPDATE_INCOMPATIBLE
}

/**
 * 是否是拆包相关的安装失败
 *
 * @param code 安装code
 */
fun isPatchInstallErrorCode(code: Int, legacyStatus: Int? = 0): Boolean {
    return when (code) {
        // Only 304 consults legacyStatus: (304, 24) gives false, while (304, 0), the default, or
        // (304, null) gives true; all other codes ignore it.
        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_NATIVE_PATCH_RESULT_FAIL_MARKET_LIB -> {
            // 底层状态 24 不算拆包失败
            legacyStatus != 24
        }

        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_PATCH_SHA256_ERROR,
        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_PATCH_APK_FILE,
        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_OLD_APK_FILE,
        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_NATIVE_PATCH_RESULT_FAIL,
        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_NEW_APK_FILE,
        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_PATCH_APK_SHA256_ERROR,
        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_PATCH_SHA256_ERROR_MARKET_LIB,
        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_NOT_HAS_PATCH_APK_FILE_MARKET_LIB,
        InstallErrorCode.INSTALL_BEFORE_CHECK_FAILED_INSTALL_LOCAL_APP_CHANGE_MARKET_LIB -> {
            true
        }

        else -> {
            false
        }
    }
}
