package com.hihonor.cloudservice.distribute.pm.constant;

/**
 * UninstallErrCode 卸载错误码定义
 *
 */
public interface UninstallErrCode {
    /**
     * 超时
     */
    int TIMEOUT = 100;

    /**
     * 卸载Activity未找到
     */
    int UNINSTALLER_ACTIVITY_NO_FOUND = 102;

    /**
     * 提示框Activity未找到
     */
    int DELETE_ACTIVITY_NO_FOUND = 101;

    /**
     * 取消
     */
    int CANCEL = 103;

    /**
     * 成功
     */
    int SUCCEEDED = 1;
}
