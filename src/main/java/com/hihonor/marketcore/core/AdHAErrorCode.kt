/*
 * Maps raw download and install result codes onto a smaller set of environment-inspection
 * reporting codes. getAdHAErrorCode is a single when over the primary code, and only code 315 also
 * reads the secondary code. Any code that is not listed, including -1, falls back to OTHER_ERROR.
 */
package com.hihonor.marketcore.core

/**
 * 环境巡检打点错误码
 */
object AdHAErrorCode {
    /**
     * Catch-all value that getAdHAErrorCode returns for -1, for the explicit list further down,
     * and for every unmatched code.
     */
    var OTHER_ERROR = 10000
    var SD_ERROR = 1018 //存储权限
    var FILE_EXIST_ERROR = 1019 //文件存在未下载
    var RECOVER_DOWN_ERROR = 1020 //获取文件断点信息
    var NETWORK_ERROR = 1021 //网络连接错误
    var URL_CHECK_ERROR = 1022 //URL检查失败
    var FILE_PATH_ERROR = 1023 //目标路径转换异常
    var REPEAT_DOWN_ERROR = 1024 //跳转预期异常
    var NOT_INSTALL_ERROR = 1025 //应用未安装
    var DOWN_SAFETY_ERROR = 1026 //未通过安全校验
    var FILE_NOT_USER_ERROR = 1027 //未通过状态校验
    var VERSION_NEW = 1028 //当前安装版本较新
    var CANCEL_ERROR = 1029 //下载任务取消或失败
    var FILE_SHA256_ERROR = 1031 //文件SHA256校验失败
    var NOT_INSTALL_PERMISSION = 1100 //安装三方APK权限未授予
    var PACKAGE_ARG_ERROR = 1101 //应用包名获取异常
    var APK_NOT_EXIST_ERROR = 1102 //待安装APK不存在
    var FILE_NOT_EXIST_ERROR = 1103 //待安装APK对应文件不存在
    var SPACE_ERROR = 1104 //存储空间不足
    var SHARE_NOT_EXIST_ERROR = 1105 //文件共享目录不存在
    var FILE_NAME_ERROR = 1106 //待安装APK对应文件名不存在
    var INSTALL_OVER_TIME = 1107 //安装超时
    var INSTALL_BROADCAST = 1108 //安装命令发送失败
    var SYSTEM_INSTALL_ERROR = 1109 //安装系统异常
    var SESSION_ERROR = 1110 //SESSION异常
    var FILE_READ_ERROR = 1111 //安装包读取失败
    var PATCH_ERROR = 1112 //增量安装失败
    var PROFILE_ERROR = 1113 //下发环境变量异常
    var APK_FILE_ERROR = 1114 //APK文件异常
    var APK_INSTALLED_ERROR = 1115 //待安装APK已安装
    var APK_NOT_INSTALL_ERROR = 1116 //待安装APK未安装
    /**
     * These values are not in numeric order: 1030 falls between the download codes 1029 and 1031.
     */
    var CLONE_ADV_DOWNLOAD_ERROR = 1030 //外部地址下载失败
    var CLONE_ADV_INSTALL_ERROR = 1117 //Clone分身安装失败
    /**
     * getAdHAErrorCode never returns this value.
     */
    var APK_CHANGED_CHANNEL = 10018 //APK已被篡改

    // 获取环境巡检打点错误码
    fun getAdHAErrorCode(code: Int, secondCode: Int): Int {
        // Several raw codes share one result. For example, 204 and 107 both give FILE_EXIST_ERROR
        // (1019), and 112 and 246 both give FILE_PATH_ERROR (1023).
        return when (code) {
            -1 -> OTHER_ERROR
            103,104,109 -> NETWORK_ERROR
            111 -> VERSION_NEW
            400, 401 -> CANCEL_ERROR
            110 -> URL_CHECK_ERROR
            106, 223 -> SD_ERROR
            204 -> FILE_EXIST_ERROR
            // Each code from 224 through 232 inclusive gives RECOVER_DOWN_ERROR (1020).
            224, 225, 226, 227, 228, 229, 230, 231, 232 -> RECOVER_DOWN_ERROR
            112 -> FILE_PATH_ERROR
            203 -> REPEAT_DOWN_ERROR
            205 -> NOT_INSTALL_ERROR
            219 -> DOWN_SAFETY_ERROR
            220 -> FILE_NOT_USER_ERROR
            107 -> FILE_EXIST_ERROR
            246 -> FILE_PATH_ERROR
            247 -> FILE_SHA256_ERROR
            302 -> NOT_INSTALL_PERMISSION
            101 -> PACKAGE_ARG_ERROR
            321 -> APK_NOT_EXIST_ERROR
            322 -> FILE_NOT_EXIST_ERROR
            105 -> SPACE_ERROR
            329 -> SHARE_NOT_EXIST_ERROR
            335 -> FILE_NAME_ERROR
            311 -> INSTALL_OVER_TIME
            312 -> INSTALL_BROADCAST
            313, 314, 316, 317, 318-> SYSTEM_INSTALL_ERROR
            310-> SESSION_ERROR
            330, 331, 333, 334-> FILE_READ_ERROR
            303, 304, 305-> PATCH_ERROR
            // This is the only branch that uses secondCode. Code 315 with -117 gives PROFILE_ERROR
            // (1113), and 315 with any other value gives SYSTEM_INSTALL_ERROR (1109).
            315 -> if(secondCode == -117) PROFILE_ERROR else SYSTEM_INSTALL_ERROR
            308, 309, 323, 324-> APK_FILE_ERROR
            307-> APK_NOT_INSTALL_ERROR
            306-> APK_INSTALLED_ERROR
            // These codes are listed explicitly but give the same result as the else branch.
            215, 221, 233, 234, 235,236,237,241-> OTHER_ERROR
            326, 327, 328, 332-> SESSION_ERROR
            244-> CLONE_ADV_DOWNLOAD_ERROR
            341-> CLONE_ADV_INSTALL_ERROR
            // Together with 103, 104 and 109 above, each of these codes gives NETWORK_ERROR
            // (1021).
            207, 208, 209, 210, 213, 214, 217, 218, 222, 238,239,240,242,243->NETWORK_ERROR
            211, 212, 216->URL_CHECK_ERROR
            else -> OTHER_ERROR
        }
    }

}
