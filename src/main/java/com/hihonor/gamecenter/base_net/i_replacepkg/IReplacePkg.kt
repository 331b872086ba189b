package com.hihonor.gamecenter.base_net.i_replacepkg

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * In ReplacePkgReqImpl, isInstall is sent as status 0 for install and 1 for uninstall.
 */
interface IReplacePkg {

    /**
     *    替换包状态上报
     *
     *    replaceTargetPackageName 被替换的游戏包名
     *    packageName 替换后的包名
     *    replaceTargetPackageVersion 被替换游戏的版本号
     *    packageVersion 替换后的版本号
     *    isInstall true安装；false卸载
     */
    suspend fun reportReplacePkgStatus(
        replaceTargetPackageName:String?,
        packageName:String?,
        replaceTargetPackageVersion:Int?,
        packageVersion:Int?,
        isInstall:Boolean
    ): BaseResponseInfo
}
