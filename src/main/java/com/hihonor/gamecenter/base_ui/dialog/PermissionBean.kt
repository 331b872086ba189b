/*
 * Immutable permission name and description pair with value-based equality.
 */
package com.hihonor.gamecenter.base_ui.dialog

data class PermissionBean(
    val permissionName: String,
    val permissionDesc: String
)
