/*
 * Holds a package name together with an isReplace flag for a package-removed event.
 */
package com.hihonor.appmarket.constant.bean

data class PackageRemovedData(
    val packageName: String,
    val isReplace: Boolean
)
