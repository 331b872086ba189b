/*
 * Answers, for a package name, whether it is installed or its diff install failed.
 */
package com.hihonor.appmarket.network

/**
 * 提供应用的安装结果
 */
interface InstallResultProvider {
    fun isDiffInstallFail(pkgName: String): Boolean

    fun isInstalled(pkgName: String): Boolean
}
