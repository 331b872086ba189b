/*
 * Lets an activity launch a permission request for PermissionHelperEx.
 */
package com.hihonor.appmarket.utils.permission

/**
 * 权限申请回调接口
 *
 */
interface PermissionCallback {
    fun activityResultLaunch(permissions: Array<String>)
}
