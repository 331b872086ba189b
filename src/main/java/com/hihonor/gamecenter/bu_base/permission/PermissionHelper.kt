/*
 * Filters requested runtime permissions down to those not yet granted and, if any remain, starts
 * PermissionActivity with them as extras. The listener passed in is kept in the shared
 * permissionListener field until destroy clears it. Other helpers check calendar permissions and
 * return permission names that depend on the API level.
 */
package com.hihonor.gamecenter.bu_base.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.secure.android.common.intent.IntentUtils

import java.lang.ref.WeakReference

object PermissionHelper {
    /**
     * 权限回调监听
     */
    var permissionListener: IPermissionListener? = null
        private set

    fun request(
        permission: String,
        permissionListener: IPermissionListener? = null
    ) {
      // Passes an empty "from" tag.
      request("", arrayOf(permission), permissionListener)
    }

    fun request(
        from: String? = "",
        permissions: Array<String>,
        permissionListener: IPermissionListener?
    ) {
        // If no context is available, it returns before the listener is stored or told anything.
        val context = WeakReference(AppContext.appContext).get()
        if (context == null) {
            return
        }
        // Stored even when nothing needs requesting.
        this.permissionListener = permissionListener
        val reqPremAry = checkPermissions(permissions)
        if (reqPremAry.isEmpty()) {
            // When everything is already granted, the listener is called at once with false and no
            // activity starts. Example: [CAMERA, POST_NOTIFICATIONS] on API 31 with camera granted
            // gives an empty list.
            permissionListener?.onAllowed(false)
        } else {
            val intent = Intent()
            intent.setClass(context, PermissionActivity::class.java)
            intent.putExtra("permissions_params", reqPremAry.toTypedArray<String>())
            intent.putExtra("from", from)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Needed because the application context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    /**
     * 检测权限,返回需要申请的权限，没有需要申请的时候返回空列表
     */
    private fun checkPermissions(requestPermissions: Array<String>): List<String> {
        val permissionList: MutableList<String> = ArrayList()
        for (permission in requestPermissions) {
            // Below API 33, notifications need no runtime grant, so this permission is dropped
            // rather than requested.
            if (Build.VERSION.SDK_INT < 33 && permission == Manifest.permission.POST_NOTIFICATIONS) {
                continue
            }
            if (ContextCompat.checkSelfPermission(
                    AppContext.appContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionList.add(permission)
            }
        }
        return permissionList
    }

    fun checkCalendarReadWritePermission(): Boolean {
        // True only when both read and write are granted.
        return checkWriteCalendarPermission() && checkReadCalendarPermission()
    }

    fun checkReadCalendarPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            AppContext.appContext,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun checkWriteCalendarPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            AppContext.appContext,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun destroy() {
        if (permissionListener != null) {
            permissionListener = null
        }
    }

    /**
     * 获取相机权限
     *
     */
    fun getCameraPermission(): String {
        return Manifest.permission.CAMERA
    }

    /**
     * 读取相册权限
     */
    fun getReadGalleryPermission(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            // Below API 33 the single storage permission stands in for media access.
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    }

    /**
     * 读取相册权限
     */
    fun getReadGalleryPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, images and video are separate permissions, so both are returned.
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * 获取麦克风权限
     *
     */
    fun getRecordAudioPermission(): String {
        return Manifest.permission.RECORD_AUDIO
    }
}
