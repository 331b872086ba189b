/*
 * Describes one app download as a Parcelable value: the package, version, download URLs with their
 * per-file sizes, an optional diff patch, and business and reporting fields. The size helpers and
 * the file-existence checks all branch on isDiff or walk urls by index. Files are looked up
 * through pkgVerName, so pkgName and versionCode decide which files belong to a download.
 * Equality, hashCode, tag and taskId also depend only on those two fields.
 */
package com.hihonor.gamecenter.download.bean

import android.os.Parcelable
import com.hihonor.gamecenter.download.utils.apkFile
import com.hihonor.gamecenter.download.utils.apkTmpFile
import com.hihonor.gamecenter.download.utils.div
import com.hihonor.gamecenter.download.utils.isDiffApk
import com.hihonor.gamecenter.download.utils.patchFile
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadParam(
    var appName: String = "",
    var pkgName: String = "",
    var versionCode: Int = 0,
    var urls: Array<String>? = null,
    var fileSizes: LongArray? = null,
    var downloadInWifi: Boolean = false,
    var imgUrl: String = "",
    var appId: Int = 0,
    var sha256: String = "",
    var diffDownloadUrl: String? = "",
    var diffSize: Long? = 0L,
    var diffSha256: String? = "",
    var newApkSha256: String? = "",
    var businessType: Int = -1, // 0：更新，1：下载，2：预约，4.补丁更新，不设置，取-1
    var pkgChannel: Int = -1, // 测试包或者正式包
    var replacedUpType: Int = -1, // 1：洗包升级
    var downloadType: String = "", //下载包类型，游戏包，应用包 0：应用包，1：游戏包，2：捆绑包 3：ulinkFlexible 4：ulinkImmediate
    var jumpUrlType: Int = 5, //外跳下载类型，0：不拦截，1：应用直接打开，2：跳转通知页，
    var jumpUrl: String = "", //外跳，或者促活的跳转链接
    var mmsChannelInfo: String = "", //审批加速器，渠道名称，
    var mmsExtraJson: String = "", //审批加速器，附加json
    var controlType: Int = -1, //审批加速器，控制类型，1跳转促活，2洗包升级
    var replaceTargetPackageName: String = "",       //洗包升级目标包名，
    var replaceHighVersionEnable: Boolean = false,
    var trackingExpiredTime: Int = 0,//曝光过期时间
    var pushId: String? = null,    //上报字段
    var calendarPackageName: String? = null,
    var applyId: String? = null,
    var downloadLibType: Int = 0,//0-retrofit+okhttp方式，1-自研 基于okhttp方式
    var reportMap: HashMap<String, String> = HashMap(),    //扩增字段
) : Parcelable {

    /**
     * Not written to the parcel, so after unparceling this flag is back at its default of false.
     */
    @IgnoredOnParcel
    var isDirectDoWork: Boolean = false

    /**
     * Not parceled either, so it is always true again after crossing a parcel.
     */
    @IgnoredOnParcel
    var isPollNext = true


    /**
     * 获取下载队列前面所有文件的总大小 单位：bytes
     */
    fun beforeIndexFileSize(index: Int): Long {
        // Sums fileSizes[0 until index]. For example, sizes [10, 20, 30] with index 2 gives 30. A
        // null fileSizes gives 0, and an index larger than the array size throws.
        var total = 0L
        fileSizes?.let {
            for (i in 0 until index) {
                total += it[i]
            }
        }
        return total
    }

    fun fileSizeByIndex(index: Int): Long? {
        // For diff downloads the patch size is returned whatever index is passed, and a null
        // diffSize becomes 0.
        if (isDiff)
            return diffSize ?: 0
        return fileSizes?.run {
            // An out-of-range index gives null rather than throwing, unlike beforeIndexFileSize.
            if (index >= 0 && index < this.size) this[index]
            else null
        }
    }

    /**
     * 获取总的下载大小
     */
    fun totalFileSize(): Long {
        // A diff download counts only the patch size and ignores fileSizes entirely.
        if (isDiff)
            return diffSize ?: 0
        var total = 0L
        fileSizes?.let {
            for (size in it) {
                total += size
            }
        }
        return total
    }

    val pkgVerName: String get() = pkgName div versionCode

    /**
     * Two params are equal when their tags match, even if urls, sizes or any other field differ.
     * This replaces the data-class equality over all fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other is DownloadParam) {
            tag() == other.tag()
        } else false
    }

    /**
     * Hashes the same tag that equals compares, so equal params share a hash in sets and maps.
     */
    override fun hashCode(): Int {
        return tag().hashCode()
    }

    override fun toString(): String {
        // contentToString prints the array elements; the generated data-class toString would show
        // array identities instead.
        return "DownloadParam(" +
            "appName=$appName, " +
            "pkgName=$pkgName, " +
            "versionCode=$versionCode, " +
            "urls=${urls.contentToString()}, " +
            "fileSizes=${fileSizes.contentToString()}, " +
            "downloadInWifi=$downloadInWifi, " +
            "imgUrl=$imgUrl, " +
            "appId=$appId, " +
            "sha256=$sha256, " +
            "diffDownloadUrl=$diffDownloadUrl, " +
            "diffSize=$diffSize, " +
            "diffSha256=$diffSha256, " +
            "newApkSha256=$newApkSha256, " +
            "businessType=$businessType, " +
            "pkgChannel=$pkgChannel, " +
            "replacedUpType=$replacedUpType, " +
            "downloadType=$downloadType, " +
            "jumpUrlType=$jumpUrlType, " +
            "jumpUrl=$jumpUrl, " +
            "mmsChannelInfo=$mmsChannelInfo, " +
            "mmsExtraJson=$mmsExtraJson, " +
            "controlType=$controlType, " +
            "replaceTargetPackageName=$replaceTargetPackageName, " +
            "replaceHighVersionEnable=$replaceHighVersionEnable, " +
            "trackingExpiredTime=$trackingExpiredTime, " +
            "pushId=$pushId, " +
            "calendarPackageName=$calendarPackageName, " +
            "applyId=$applyId, " +
            "downloadLibType=$downloadLibType, " +
            "reportMap=$reportMap)"
    }


    fun tag() = pkgVerName

    /**
     * taskId 由[pkgName] 、 [versionCode]决定唯一性
     */
    val taskId get() = pkgVerName.hashCode()

    /**
     * 判断是否所有的文件的正式数据文件都存在
     */
    val isAllApkFilesExists: Boolean get() {
        // Counts existing final files from index 0 and stops at the first missing one. An empty
        // urls array gives true, and a null one gives false.
        var count = 0
        urls?.run {
            for (i in indices) {
                if (!apkFile(pkgVerName, i).exists()) {
                    break
                }
                count++
            }
        }
        return urls != null && count == urls?.size
    }

    /**
     * 判断是否所有的文件的暂存数据文件都存在
     */
    val isAllApkTmpFilesExists: Boolean get() {
        var count = 0
        urls?.run {
            for (i in indices) {
                //如果存在暂存文件就认为存在
                if (apkTmpFile(pkgVerName, i).exists()
                    //或者存在正式文件就认为存在
                    || apkFile(pkgVerName, i).exists()
                ) {
                    count++
                    continue
                }
                //如果没有暂存文件或者正式文件，就认为不存在
                break
            }
        }
        return urls != null && count == urls?.size
    }

    /**
     * 判断是否存在任意的暂存文件
     */
    fun isHaveApkTmpFilesExists(): Boolean {
        // Only temp files are checked; finished final files do not make this true.
        urls?.run {
            for (i in indices) {
                //只要存在任意一个暂存数据文件，就认为存在
                if (apkTmpFile(pkgVerName, i).exists()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断diff暂存文件是否存在
     */
    fun isPatchTmpFilesExists() = patchFile(pkgName, versionCode, true).exists()

    /**
     * 判断diff文件是否存在
     */
    val isPatchFilesExists get() = patchFile(pkgName, versionCode).exists()

    /**
     * 是否是洗包更新的下载
     */
    val isWashPackage get() = replacedUpType == 1

    /**
     * 是否为diff文件
     */
    val isDiff get() = isDiffApk(diffDownloadUrl, diffSha256, diffSize ?: 0, newApkSha256, sha256)

    /**
     * True for every value except 1, including the default 0 and any unexpected value.
     */
    val isGCDownloadLib get() = downloadLibType != 1
}
