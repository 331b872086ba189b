/*
 * Entry contract for vdex handling: init wires in a record store and a downloader, after which
 * records keyed by package and version code are queried, downloaded or deleted.
 */
package com.hihonor.marketcore.vdex

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.vdex.download.VDexFileOkDownloader

interface IVDexFileManager {
    fun init(dataDBManager: IVDexFileDataDBManager, downloader: VDexFileOkDownloader)
    fun queryVDexFile(pkg: String, versionCode: Int): VDexFileInfo?
    fun startDownloadVDexFile(event: DownloadEventInfo, vDexFileInfo: VDexFileInfo)
    fun deleteVDexFile(pkg: String, versionCode: Int, delFile: Boolean = true, from: String)
    fun supportAppVDexFile(): Boolean
}
