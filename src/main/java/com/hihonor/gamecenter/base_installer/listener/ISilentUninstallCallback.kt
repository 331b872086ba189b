package com.hihonor.gamecenter.base_installer.listener

/**
 * Both methods suspend, so they must be called from a coroutine; errorMsg defaults to empty.
 */
interface ISilentUninstallCallback {
    /**
     * 卸载成功
     * @param pkgName 包名
     */
    suspend fun onSuccess(pkgName: String)

    /**
     * 卸载失败
     *
     * @param pkgName 包名
     * @param errorCode 失败code
     * @param errorMsg 失败msg
     */
    suspend fun onFail(pkgName:String,errorCode:Int, errorMsg: String="")
}
