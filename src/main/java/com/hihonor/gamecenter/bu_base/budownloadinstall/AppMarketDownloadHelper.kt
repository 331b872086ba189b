/*
 * Shared constants for asking the app market about download state: the market's package name, its
 * content provider URI, the method and result key names, and integer codes for support and failed
 * starts.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

object AppMarketDownloadHelper {

    const val APP_MARKET_NAME = "com.hihonor.appmarket"

    //返回检查下载任务方法
    const val METHOD_QUERY_CHECK: String = "queryCheck"

    //是否支持下载任务检查
    const val IS_SUPPORT_DOWNLOAD_CHECK: String = "isSupportDownloadCheck"

    //返回码
    const val RETURN_CODE: String = "returnCode"

    //下载状态
    const val APP_DOWNLOAD_STATE: String = "downloadState"

    //应用版本号
    const val APP_VERSION_CODE: String = "appVersionCode"

    //失败的错误码
    const val ERROR_MSG: String = "errorMsg"

    //支持应用市场下载方式
    const val SUPPORT_DOWNLOAD_CHECK: Int = 1

    //下载失败
    const val START_DOWNLOAD_FAILED = 4

    //安装失败
    const val START_INSTALL_FAILED = 8

    /**
     * The authority of this URI is APP_MARKET_NAME followed by the provider name, so both must
     * change together.
     */
    const val CONTENT_PROVIDER_URI = "content://com.hihonor.appmarket.DownloadInfoProvider"
}
