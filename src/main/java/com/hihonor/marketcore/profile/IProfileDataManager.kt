/*
 * Storage contract for profile records keyed by package name and version code, with a nullable
 * lookup.
 */
package com.hihonor.marketcore.profile

interface IProfileDataManager {

    fun saveProfileInfo(profileInfo: ProfileInfo)

    fun updateProfileInfo(profileInfo: ProfileInfo)

    fun queryProfileInfo(pkg: String, versionCode: Int): ProfileInfo?

    fun deleteProfileRecord(pkg: String, versionCode: Int)
}
