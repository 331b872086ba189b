/*
 * Holds one set of build settings as mutable values, plus two compile-time flavor name constants.
 */
package com.hihonor.appmarket.baselib

/**
 * Being a data class, equals, hashCode and copy cover all sixteen properties; since each is var,
 * equality can change after construction.
 */
data class AppBuildConfig(
    var debug: Boolean,
    var applicationId: String,
    var buildType: String,
    var flavor: String,
    var versionCode: Int,
    var versionName: String,
    var buryLogEnable: Boolean,
    var isBeta: Boolean,
    var isPackageVerification: Boolean,
    var localVersion: Boolean,
    var logEnable: Boolean,
    var openHaLogForTest: Boolean,
    var releaseVersion: Boolean,
    var supportGrs: Boolean,
    var tokenExpire: Long,
    var weChatAppid: String,
) {
    /**
     * Const values are inlined where they are used.
     */
    companion object {
        const val FLAVOR_SERVER_PRODUCT = "product"
        const val FLAVOR_SERVER_TEST = "evtest"
    }
}
