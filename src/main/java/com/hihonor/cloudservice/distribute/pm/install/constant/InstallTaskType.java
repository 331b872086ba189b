package com.hihonor.cloudservice.distribute.pm.install.constant;

/**
 * 安装类型
 *
 */
public interface InstallTaskType {
    /**
     * 普通正常安装
     */
    int NORMAL = 0;

    /**
     * 内部静默安装
     */
    int SILENT = 1;
}
