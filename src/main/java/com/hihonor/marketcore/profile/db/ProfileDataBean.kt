package com.hihonor.marketcore.profile.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.hihonor.appmarket.apt.lib_annotation.tools.DatabaseVersionControl
import com.hihonor.marketcore.profile.ProfileInfo

@Keep
@Entity(tableName = ProfileDatabase.TABLE_NAME)
@DatabaseVersionControl(modulePath = "base/base_dispatch_support", version = ProfileDatabase.VERSION)
class ProfileDataBean : ProfileInfo() {

    /**
     * Left at 0, Room treats the key as unset and generates one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        fun fromProfileInfo(profileInfo: ProfileInfo): ProfileDataBean {
            // Builds a fresh bean whose id stays 0, so an update must copy the stored id in first.
            return ProfileDataBean().apply {
                packageName = profileInfo.packageName
                versionCode = profileInfo.versionCode
                fileSize = profileInfo.fileSize
                fileSha256 = profileInfo.fileSha256
                fileDownUrl = profileInfo.fileDownUrl
                filePath = profileInfo.filePath
                status = profileInfo.status
                type = profileInfo.type
                downloadUrlMetaPath = profileInfo.downloadUrlMetaPath
            }
        }
    }
}
