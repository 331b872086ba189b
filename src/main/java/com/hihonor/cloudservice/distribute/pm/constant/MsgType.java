package com.hihonor.cloudservice.distribute.pm.constant;

/**
 * MsgType 消息类型
 *
 */
public interface MsgType {
    /**
     * 开始安装
     */
    int INSTALL = 1;

    /**
     * 等待安装结果
     */
    int WAIT_INSTALL = 2;

    /**
     * 安装中
     */
    int INSTALLING = 3;

    /**
     * 安装失败
     */
    int INSTALL_FAILED = 4;

    /**
     * 安装完成
     */
    int INSTALLED = 5;

    /**
     * 开始卸载
     */
    int UNINSTALL = 6;

    /**
     * 等待卸载结果
     */
    int WAIT_UNINSTALL = 7;

    /**
     * 卸载中
     */
    int UNINSTALLING = 8;

    /**
     * 卸载失败
     */
    int UNINSTALL_FAILED = 9;

    /**
     * 卸载完成
     */
    int UNINSTALLED = 10;

}
