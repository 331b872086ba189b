package com.hihonor.marketcore.vdex.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.hihonor.appmarket.apt.lib_annotation.tools.DatabaseVersionControl
import com.hihonor.marketcore.vdex.VDexFileInfo

@Keep
@Entity(tableName = "vDexFile")
@DatabaseVersionControl(version = VDexFileDatabase.VERSION, modulePath = "base/base_dispatch_support")
class VDexFileDataEntity : VDexFileInfo() {

    /**
     * Left at 0, this lets Room assign a new id on insert. updateVDexFileInfo overwrites it with
     * the stored id before updating.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        /**
         * errorMsg is not among the copied fields, so it is not written to the table through this
         * path.
         */
        fun fromVDexFileInfo(vDexFile: VDexFileInfo) = VDexFileDataEntity().apply {
            packageName = vDexFile.packageName
            packageVersion = vDexFile.packageVersion
            fileSha256 = vDexFile.fileSha256
            fileDownUrl = vDexFile.fileDownUrl
            filePath = vDexFile.filePath
            statusCode = vDexFile.statusCode
            downloadUrlMetaPath = vDexFile.downloadUrlMetaPath
            fileSize = vDexFile.fileSize
        }
    }
}
