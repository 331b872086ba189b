/*
 * Integer codes for whether a package is preinstalled. COMMON, at -1, lies outside both flag
 * values 0 and 1.
 */
package com.hihonor.appmarket.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class InstallPkgType {
    companion object {
        const val COMMON = -1

        /**
         * 预置
         */
        const val PREINSTALLED = 1

        /**
         * 非预置
         */
        const val NOT_PREINSTALLED = 0
    }
}
