/*
 * Declares the builders that turn app data into a DownloadEventInfo, from a server BaseAppInfo
 * plus caller-supplied DlInstExpand, from a package name and version code, or from explicit URL,
 * metadata path, hash, signature, size and ID fields. The nullable results of with and withClone
 * mean a caller must handle a missing event, while withObejct takes an extra verName and always
 * returns a non-null event.
 */
package com.hihonor.appmarket.download

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.BaseAppInfo

/**
 * The two overloads taking url through totalSize share the same ten parameters in the same order,
 * so positional calls must keep verCode before appId.
 */
interface IDownloadEventBuilder {
    /**
     * 构建针对后台服务动态接口返回值的下载事件对象
     * @param appInfo 动态接口返回的应用信息对象
     * @param dlInstExpand 调用者业务代码出入的参数
     * @param isCheckDownloadEvent 校验下载对象（如包名为空时传false）
     */

    fun with(
        appInfo: BaseAppInfo,
        dlInstExpand: DlInstExpand,
        isCheckDownloadEvent: Boolean = true,
    ): DownloadEventInfo?

    /**
     * 通过包名和版本号构造一个下载事件DownloadEventInfo
     * @param pkgName app的包名
     * @param verCode app的版本号
     * @param isOnlyWifi 是否是都需要在wifi下载
     */
    fun with(pkgName: String?, verCode: Int, isOnlyWifi: Int): DownloadEventInfo?

    /**
     * 构建重构后的下载事件
     * @param verCode app的版本号
     * @param appId app在服务数据库中的ID
     *
     */
    fun with(
        url: String,
        metaPath: String,
        pkgName: String?,
        appName: String?,
        md5: String?,
        apkSignMultiple: String?,
        from: String?,
        verCode: Int,
        appId: Int,
        totalSize: Long,
    ): DownloadEventInfo?

    /**
     * 构建重新下载的下载事件
     */
    fun withClone(
        appInfo: BaseAppInfo,
        dlInstExpand: DlInstExpand,
    ): DownloadEventInfo?

    fun withObejct(
        url: String,
        metaPath: String,
        pkgName: String?,
        appName: String?,
        md5: String?,
        apkSignMultiple: String?,
        from: String?,
        verCode: Int,
        appId: Int,
        totalSize: Long,
        verName: String,
    ): DownloadEventInfo
}
