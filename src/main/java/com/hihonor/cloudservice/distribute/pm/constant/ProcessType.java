package com.hihonor.cloudservice.distribute.pm.constant;

/**
 * ProcessType 处理类型
 *
 */
public enum ProcessType {
    /**
     * 尝试免密安装
     * 支持：新安装/更新
     */
    INSTALL,

    /**
     * 安装本地已存在的安装包文件
     */
    INSTALL_EXISTING_PKG,

    /**
     * 卸载指定应用
     */
    UNINSTALL
}
