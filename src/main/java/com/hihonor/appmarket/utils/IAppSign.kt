/*
 * Declares one Boolean signature check for a package name, signature data and optional flag.
 */
package com.hihonor.appmarket.utils

interface IAppSign {
    fun isSameSign(packageName: String?, apkSignMultiple: String?, isDiff: Boolean?): Boolean
}
