package com.hihonor.gamecenter.download.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.hihonor.gamecenter.download.utils.Constants
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.div

@Entity
@TypeConverters(BlockInfoConverter::class)
class DownloadInfoEntity : Cloneable {

    /**
     * pkgVerName is the primary key and the sole basis of equals.
     */
    @PrimaryKey
    var pkgVerName: String = ""
    var taskId: Int = 0
    var oldVersionCode: Int = 0//Historical APKs
    var versionCode: Int = 0
    var appId: Int = 0
    var appName: String = ""
    var pkgName: String = ""
    var downloadUrl: String = ""
    /**
     * If Constants.DOWNLOAD_PATH is null, this falls back to an empty string.
     */
    var downloadPath: String = Constants.DOWNLOAD_PATH ?: ""
    var downloadId: Long = 0
    @Deprecated("migrate to pushId")
    var workUUID: String = ""
    var imgUrl: String = ""
    var apkCount: Int = 0 //app file count
    @Ignore
    var priority: Int? = null //Download Level
    var sha256: String = ""
    var apksJson: String = ""
    /**
     * Stored through the class-level BlockInfoConverter.
     */
    var blockInfoMap: HashMap<Int, BlockInfoBean> = HashMap()

    //------------Status Related------------
    var curSize: Long = 0
    var state: Int = 0
    var errorCode: String = ""
    var speed: Float = 0F
    var progress: Int = 0
    var downloadInWifi: Boolean = false // Whether it is downloaded from WIFI

    //------------GC Task Complete Apk------------
    var externalId: String = ""//External ID for AppDistribution to query the task
    var externalJson: String = ""//External Extension Properties
    /**
     * These column defaults fill rows inserted without a value for the column.
     */
    @ColumnInfo(defaultValue = "0")
    var downloadLibType: Int = 0 //Download Library Type 1:AM, otherwise GC
    var diffDownloadUrl: String? = ""//diff package url
    var diffSize: Long? = 0//diff package size
    var diffSha256: String? = ""//diff apk sha256
    var newApkSha256: String? = ""//Sha256 for new APK
    @ColumnInfo(defaultValue = "false")
    var replaceHighVersionEnable: Boolean = false//Whether to enable high version replacement
    @ColumnInfo(defaultValue = "0")
    var replaceTargetPackageVersion : Int = 0//Replace Target APK Version
    var businessType: Int = -1//BusinessType
    var companyType: Int = -1//CompanyType
    @Deprecated("migrate to apksTotalSize")
    var totalSize: Long = 0//app file total size
    var apksTotalSize: Long = 0//apks total size
    var replacedUpType: Int = -1//Replace Update Type
    var downloadType: String = ""//DownloadType
    var jumpUrlType: Int = 5//JumpUrlType
    var jumpUrl: String = ""//JumpUrl
    @ColumnInfo(defaultValue = "0")
    var trackingExpiredTime: Int = 0//Tracking Expired Time
    @Ignore
    var errorMsg: String? = ""//Error Information

    //------------AM Keyword Download Special Field------------
    @ColumnInfo(defaultValue = "")
    var mmsChannelInfo: String = ""//MmsChannelInfo
    @ColumnInfo(defaultValue = "")
    var mmsExtraJson: String = ""//MmsExtraJson

    //------------Install Flow Control Field------------
    @ColumnInfo(defaultValue = "-1")
    var controlType: Int = -1//0:Auto install 1:Manual install -1:Default
    @ColumnInfo(defaultValue = "")
    var replaceTargetPackageName: String = ""//Replace target package name
    @ColumnInfo(defaultValue = "")
    var pushId: String = ""//PushId

    //------------Subscription Appointment Fields------------
    @ColumnInfo(defaultValue = "")
    var calendarPackageName: String = ""//使用预约Install App包名List
    @ColumnInfo(defaultValue = "")
    var applyId: String = ""//Reservation ID,安装App时需上报
    @ColumnInfo(defaultValue = "")
    @TypeConverters(value = [HashMapConverter::class])
    var reportMap: HashMap<String, String> = HashMap()//报Task 拓展字段Json


    @Ignore
    var isReport: Boolean = true//Whether to report,Report by default

    constructor()

    @Ignore
    constructor(pkgName: String, versionCode: Int) : this(){
        this.pkgName = pkgName
        this.versionCode = versionCode
        // pkgVerName is derived here; with the no-arg constructor it stays empty until set.
        this.pkgVerName = pkgName div versionCode
    }

    public override fun clone(): DownloadInfoEntity {
        // Object.clone is shallow, so the copy shares blockInfoMap and reportMap with the
        // original.
        return super.clone() as DownloadInfoEntity
    }

    override fun toString(): String {
        return "DownloadInfoEntity(pkgVerName=$pkgVerName ," +
                "progress=$progress ,state=$state ,downloadId=$downloadId ," +
                "downloadType=$downloadType ,mmsChannelInfo=$mmsChannelInfo ," +
                "controlType=$controlType" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        // Only pkgVerName decides equality; other fields may differ.
        if (javaClass != other?.javaClass) return false
        other as DownloadInfoEntity
        if (pkgVerName != other.pkgVerName) return false
        return true
    }

    override fun hashCode(): Int {
        val result = pkgVerName.hashCode()
        return result
    }

    val isGCDownloadLib: Boolean get() {
        // Any downloadLibType other than 1, including the default 0, counts as GC.
        return !isAMDownloadLib
    }

    val isAMDownloadLib: Boolean get() {
        return downloadLibType == 1;
    }

    @Ignore
    suspend fun update() {
        DownloadDataHelper.update(this)
    }

    @Ignore
    suspend fun delete() {
        DownloadDataHelper.delete(this)
    }

    //Install Control: manual install
    val isManualControl: Boolean get() {
        // Both the default -1 and 0 count as not manual.
        return controlType == 1
    }

    //Replace Update
    val isReplacedUp: Boolean get() {
        return replacedUpType == 1
    }
}
