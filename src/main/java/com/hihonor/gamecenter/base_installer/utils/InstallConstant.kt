/*
 * Holds shared constants for the install flow: a ready status, a custom completion action string,
 * a package-name key, space-error texts, and error messages for duplicate or replaced installs.
 */
package com.hihonor.gamecenter.base_installer.utils

/**
 * Installconstant
 *
 * 安装流程中的常量
 */
object InstallConstant {
    //安装状态
    const val RESULT_READY_TO_INSTALL: Int = 1

    //自己内部孤立定制的安装信息状态码
    const val ACTION_PACKAGE_INSTALL_COMPLETE =
        "com.hihonor.gamecenter.install.action.PACKAGE_INSTALLER_COMPLETE"
    const val INSTALLING_PKG_NAME = "installing_pkg_name"
    const val SPACE_ERROR = "Failed to allocate"
    const val NOT_ENOUGH_SPACE = "not enough space"

    /**
     * 预占的场景为安装前还未安装结束，又重复安装的场景
     */
    //避免重复提交
    const val INSTALL_ERROR_MSG_RESERVE_INSTALLED = "reserve_installed_or_canceled"
    //被取消或者被替换的状态
    const val INSTALL_ERROR_MSG_REPLACED_UP = "replaced_up"
}
