package com.hihonor.gamecenter.base_installer.listener

/**
 * legacyStatus may be null or left at the default 0; isPatchInstallErrorCode reacts only to 24.
 */
interface InstallCallback {
    /**
     * 当遇到安装失败的时候回调状态码,这里需要去处理安装失败，见[InstallErrorCode]
     *
     * @param code 安装code
     * @param msg 安装msg
     * @param legacyStatus 对应底层安装状态码
     */
    fun onFail(code: Int, msg: String = "", legacyStatus: Int? = 0/*被替换的时候正常无需处理*/)
}
