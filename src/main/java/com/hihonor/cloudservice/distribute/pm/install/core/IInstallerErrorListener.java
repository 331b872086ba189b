package com.hihonor.cloudservice.distribute.pm.install.core;

/**
 * 安装错误监听器
 */
public interface IInstallerErrorListener {
    /**
     * 错误回调
     *
     * @param taskId            任务ID
     * @param errorCode         错误码
     * @param systemErrorCode   系统错误码，对应android.content.pm.PackageInstaller.EXTRA_LEGACY_STATUS
     * @param errorMsg          错误信息
     */
    void onError(String taskId, int errorCode, int systemErrorCode, String errorMsg);
}
