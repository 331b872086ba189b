package com.hihonor.cloudservice.distribute.pm.install.constant;

/**
 * 基础错误码
 *
 */
public interface CommonInstallErrorCode {
    /**
     * 安装包列表会空
     */
    int ERROR_APKS_LIST_NULL = -1;

    /**
     * apk文件不存在
     */
    int ERROR_APKS_FILE_NO_EXISTS = -2;

    /**
     * 启动安装权限界面失败
     */
    int ERROR_START_ACTIVITY = -3;

    /**
     * 初始化包名异常
     */
    int ERROR_INITIATING_PACKAGE_NAME = -4;
}
