/*
 * Reports fixed environment answers: env changes are neither allowed nor active, the version code
 * is 0 and no interceptor is supplied, while four mutable strings start empty for callers to set.
 */
package com.hihonor.gamecenter.com_utils.utils

import okhttp3.Interceptor

object AppEnvHelper {
    @JvmStatic
    fun canModifyEnv(): Boolean {
        return false
    }

    @JvmStatic
    fun isModifyEnv(): Boolean {
        return false
    }

    @JvmStatic
    fun getVersionCode(): Int {
        return 0
    }

    @JvmStatic
    var appEnv: String = ""

    @JvmStatic
    var versionName: String = ""

    @JvmStatic
    var buildFlavor: String = ""

    @JvmStatic
    var modelName: String = ""

    val modifyEnvIntercept: Interceptor?
        get() {
            return null
        }
}
