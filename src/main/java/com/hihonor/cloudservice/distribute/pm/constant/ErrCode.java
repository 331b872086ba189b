/*
 * Defines the integer result codes of the package install and uninstall flow as public static
 * final int constants, with no methods or state. Values are grouped by thousands: 0 for success,
 * the 1000 block for file, permission, session and installer-write problems, the 2000 block for
 * PackageInstaller outcomes and the wait timeout, and the 3000 block for patch, local-change and
 * user-confirmation cases. Two values sit outside these blocks, 1 and -117. They are compile-time
 * constants, so they are inlined into the code that reads them, and a changed value only takes
 * effect where that code is recompiled.
 */
package com.hihonor.cloudservice.distribute.pm.constant;

/**
 * ErrCode 错误码定义
 *
 */

public class ErrCode {

    /**
     * 成功.
     */
    public static final int SUCCESS = 0;

    /**
     * 未知错误
     */
    public static final int ERR_UNKNOWN = 1000;

    /**
     * 缺少访问 apk 文件权限
     */
    public static final int ERR_PERMISSION = 1001;

    /**
     * 下载链接失效
     */
    public static final int ERR_APK_FILE = 1002;

    /**
     * session 异常
     */
    public static final int ERR_SESSION_ERR = 1003;

    /**
     * 参数异常
     */
    public static final int ERR_PARAM_EXCEPTION = 1004;

    /**
     * 安装系统异常
     */
    public static final int ERR_SYSTEM_ERR = 1005;

    /**
     * 更新应用未安装
     */
    public static final int ERR_APP_NO_INSTALLED = 1006;

    /**
     * 版本一致
     */
    public static final int ERR_APK_VERSION_ERR = 1007;

    /**
     * 签名错误
     */
    public static final int ERR_APK_SIGN_ERR = 1008;

    /**
     * 内部异常
     */
    public static final int ERR_EXCEPTION = 1009;

    /**
     * 文件不存在
     */
    public static final int ERR_APK_FILE_NONE = 1010;

    /**
     * 不能获取文件信息
     */
    public static final int ERR_APK_FILE_INFO_NONE = 1011;
    /**
     * PackageName不匹配
     */
    public static final int ERR_APK_FILE_INFO_PACKAGE_NOT_MATCH = 1012;

    /**
     * 文件读写错误
     */
    public static final int ERR_APK_FILE_INSTALL_IO = 1013;

    /**
     * Codes 1014 through 1025 carry on from ERR_APK_FILE_INSTALL_IO (1013) with no gaps. A new
     * code in this block should take 1026 so that no two names share a value.
     */
    public static final int ERR_INSTALL_FAILED_INSUFFICIENT_STORAGE = 1014;

    public static final int ERR_INSTALL_FAILED_SESSION_UNAVAILABLE = 1015;

    public static final int ERR_INSTALL_FAILED_SESSION_PARAMS_INVALID = 1016;

    public static final int ERR_INSTALL_FAILED_OPEN_SESSION_EXCEPTION = 1017;

    public static final int ERR_INSTALL_FAILED_APK_NOT_EXIST = 1018;

    public static final int ERR_INSTALL_FAILED_CAN_NOT_OPEN_WRITER = 1019;

    public static final int ERR_INSTALL_FAILED_WRITE_APK_FAILED = 1020;

    /**
     * Each value must stay unique across the whole class, because a receiver has only the bare int
     * to tell two failures apart.
     */
    public static final int ERR_INSTALL_FAILED_COMMIT_SESSION_EXCEPTION = 1021;

    public static final int ERR_INSTALL_FAILED_DENY_READ_ACCESS_EXCEPTION = 1022;

    public static final int ERR_INSTALL_FAILED_SESSION_OPEN_WRITE_EXCEPTION = 1023;

    public static final int ERR_INSTALL_FAILED_SHARE_DIR_RENAME_FAILED_EXCEPTION = 1024;

    /**
     * This is the last code of the 1000 block. The next constant, ERR_IS_INSTALLED, drops back to
     * 1, so the values do not rise in order through the file.
     */
    public static final int ERR_INSTALL_EXISTING_PKG = 1025;

    /**
     *  app已安装，无法安装，需要升级
     */
    public static final int ERR_IS_INSTALLED = 1;

    /**
     * 等待安装结果超时
     */
    public static final int ERR_WAIT_INSTALL_RESULT_TIMEOUT = 2000;

    /**
     * PackageInstaller 安装失败
     */
    public static final int ERR_SYSTEM_INSTALL_FAILURE = 2001;

    /**
     * PackageInstaller 安装阻塞
     */
    public static final int ERR_SYSTEM_INSTALL_BLOCKED = 2002;

    /**
     * PackageInstaller 安装终止
     */
    public static final int ERR_SYSTEM_INSTALL_ABORTED = 2003;

    /**
     * PackageInstaller 安装无效
     */
    public static final int ERR_SYSTEM_INSTALL_INVALID = 2004;

    /**
     * PackageInstaller 安装冲突
     */
    public static final int ERR_SYSTEM_INSTALL_CONFLICT = 2005;

    /**
     * PackageInstaller 安装存储异常
     */
    public static final int ERR_SYSTEM_INSTALL_STORAGE = 2006;

    /**
     * PackageInstaller 安装不兼容
     */
    public static final int ERR_SYSTEM_INSTALL_INCOMPATIBLE = 2007;

    /**
     * 安装信息为null
     */
    public static final int ERR_INSTALL_INFO_IS_NULL = 3000;

    /**
     * sdcard不可用
     */
    public static final int ERR_INSTALL_SDCARD_NO_AVAILABLE = 3001;

    /**
     * patch文件不可用
     */
    public static final int ERR_INSTALL_PATCH_FILE_INVALID = 3002;

    /**
     * 增量合成失败
     */
    public static final int ERR_INSTALL_PATCH_FAILED = 3003;

    /**
     * source文件不存在
     */
    public static final int ERR_INSTALL_PATCH_NEW_FILE_NO_EXIST = 3004;

    /**
     * source文件错误
     */
    public static final int ERR_INSTALL_PATCH_NEW_FILE_INVALID = 3005;

    /**
     * 免密安装，存在更高版本
     */
    public static final int ERR_INSTALL_EXIST_HIGH_VERSION = 3006;

    /**
     * 免密安装，更新失败需要卸载，卸载u签应用失败
     */
    public static final int ERR_INSTALL_U_SIGN_UNINSTALL_FAILED = 3007;

    /**
     * 安装过程中断，本地已安装应用发生变化
     */
    public static final int ERR_INSTALL_LOCAL_APP_CHANGE = 3008;

    /**
     * 静默安装，安装系统异常
     */
    public static final int ERR_INSTALL_FAILED_SYSTEM_INSTALL_FAILED = 3009;

    /**
     * 非静默安装，PackageInstaller等待确认的场景
     */
    public static final int ERR_INSTALL_STATUS_PENDING_USER_ACTION = 3010;

    /**
     * 非静默安装，PackageInstaller等待确认的场景
     */
    public static final int ERR_INSTALL_STATUS_PENDING_USER_ACTION_NORMAL = 3011;

    /**
     * This is the only negative value, so it cannot collide with 0, 1 or the 1000 to 3011 ranges.
     * A test such as code > 0 would not treat it as an error, while code != SUCCESS would.
     */
    public static final int PM_INSTALL_FAILED_BAD_DEX_METADATA = -117;

}
