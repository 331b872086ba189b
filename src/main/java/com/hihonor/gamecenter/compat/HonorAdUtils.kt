/*
 * Holds process-wide ad state in public mutable fields: an OAID string, whether it limits ad
 * tracking, and a launch package name. The setters only assign values, with no validation or
 * synchronization.
 */
package com.hihonor.gamecenter.compat

object HonorAdUtils {
    private const val TAG = "HonorAdUtils"
    var mHonorOaid: String? = ""
    var mHonorOaidIsLimit: Boolean? = false
    var mLaunchPackageName: String? = null

    /**
     * 设置荣耀OAID
     */
    fun setAdHonorOaid(honorOaid: String) {
        mHonorOaid = honorOaid
    }

    /**
     * 设置荣耀OAID是否启用限制广告跟踪功能
     */
    fun setHonorOaidIsLimit(honorOaidIsLimit: Boolean) {
        mHonorOaidIsLimit = honorOaidIsLimit
    }

    /**
     * 设置拉活主端包名
     */
    fun setLaunchPackageName(launchPackageName: String) {
        mLaunchPackageName = launchPackageName
    }
}
