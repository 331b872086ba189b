/*
 * Persistence contract for VDexFileInfo records, each addressed by a package name and version code
 * pair.
 */
package com.hihonor.marketcore.vdex

interface IVDexFileDataDBManager {
    fun deleteVDexFileRecord(pkg: String, versionCode: Int)
    fun queryVDexFileInfo(pkg: String, versionCode: Int): VDexFileInfo?
    fun saveVDexFileInfo(vDexFileInfo: VDexFileInfo)
    fun updateVDexFileInfo(vDexFileInfo: VDexFileInfo)
}
