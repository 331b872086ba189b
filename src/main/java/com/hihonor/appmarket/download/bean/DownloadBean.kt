/*
 * Holds one download task as a Room row of the Download table, keyed by pkgVerCode. Every other
 * column is either nullable or given a default, so a task that is only partly filled in can still
 * be stored. Three properties are stored under column names that differ from their Kotlin names,
 * so queries against the table must use those column names.
 */
package com.hihonor.appmarket.download.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 下载任务在数据库 Download 表中的一行，主键 pkgVerCode 为包名与版本号的拼接
 */
@Entity(tableName = "Download")
class DownloadBean {
    /**
     * Because this is the primary key, a second task with the same value conflicts with the
     * existing row instead of adding a new one.
     */
    @PrimaryKey
    var pkgVerCode: String = ""
    var state: Int? = null
    var pkgName: String? = null
    var downloadUrl: String? = null
    var appName: String? = null
    var md5: String? = null
    var apkSignMultiple: String? = null
    var totalSize: Long? = null
    var downloadArray: Int? = null
    var fileName: String? = null
    var onlyDownInWifi: Boolean? = null
    var flag: String? = null
    var versionCode: Int? = null
    var appId: Int? = null
    var topicId: String? = null
    var diffUpState: Int? = null
    var diffDownUrl: String? = null
    var diffSize: Long? = null
    var diffSha256: String? = null
    var newApkSha256: String? = null
    var listenPkgName: String? = null
    var listenClassName: String? = null
    var sortTime: Long? = null
    var downloadPath: String? = null
    var imgUrl: String? = null
    var downloadSpeed: Float? = null
    var curSize: Long? = null
    var adType: Int? = null
    /**
     * Stored in the column named hot, so renaming the property leaves the column unchanged.
     */
    @ColumnInfo(name = "hot")
    var companyType: Int? = null
    var business: Int? = null
    var apksJson: String? = null
    var downloadId: String? = null
    var launcherInstallType: Int = 0
    var extraData: String? = null
    var overseaInfo: String? = null
    /**
     * The column is named extReportMap, while the property holds its string form.
     */
    @ColumnInfo(name = "extReportMap")
    var extReportMapString: String? = null
    var isAdRecommend: Boolean? = null
    var channelInfo: String? = null
    var extraJson: String? = null
    var trackingParameter: String? = null
    var subChannel: String? = null
    /**
     * The column is named extDownloadDataMap, while the property holds its string form.
     */
    @ColumnInfo(name = "extDownloadDataMap")
    var extDownloadDataMapString: String? = null
    var downloadPriority: Int = 0
    var traceId: String? = null
    var isWashPackageMark: Boolean? = null
    var beginTime: Long = 0
    var downMetaPath: String? = null
    var pauseReason: String? = null
    var statFlag: Int = 0
    var diffMetaPath: String? = null
    var diffXDownloadID: Int? = null
    var extraDownloadInfo: ExtraDownloadInfo? = null
}
