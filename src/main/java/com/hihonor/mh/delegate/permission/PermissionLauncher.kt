/*
 * Registers result launchers for single and multiple permission requests, and checks permissions
 * against the activity that a context resolves to. Both checks return false, without querying,
 * when the context is null or asActivity yields null.
 */
package com.hihonor.mh.delegate.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.hihonor.mh.delegate.asActivity

/**
 * Registration must happen before the caller reaches STARTED, as the Activity Result API requires.
 * The callback receives each requested permission mapped to whether it was granted.
 */
fun ActivityResultCaller.getMultiplePermissions(callback: ActivityResultCallback<Map<String, Boolean>>): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callback)
}

/**
 * Same registration rule as above; the callback receives a single granted flag.
 */
fun ActivityResultCaller.getPermission(callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<String> {
    return registerForActivityResult(ActivityResultContracts.RequestPermission(), callback)
}


/**
 * Returns true only if the result is not empty and every permission in it was granted.
 *
 * @param input request permissions result.
 */
fun isPermissionGranted(input: Map<String, Boolean>): Boolean {
    val entries = input.entries
    // An empty map counts as not granted: {} gives false, while {CAMERA=true} gives true.
    if (entries.isEmpty()) return false
    for (item in entries) {
        if (!item.value) {
            return false
        }
    }
    return true
}

/**
 * 检查权限是否已经获取
 *
 * @param permission 每次只能检查一个权限
 * @return 已获取权限返回true, 则反之
 */
fun checkPermission(context: Context?, permission: String): Boolean {
    if (context != null) {
        val activity = context.asActivity()
        if (activity != null) {
            return ContextCompat.checkSelfPermission(activity, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
    return false
}

/**
 * 检查是否应向用户展示此权限的说明
 *
 * @param permission 权限
 */
fun showPermissionRationale(context: Context?, permission: String): Boolean {
    if (context != null) {
        val activity = context.asActivity()
        if (activity != null) {
            // After a denial this is true while the user can still be asked. It is false both for
            // a permission that was never asked and for one refused permanently.
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }
    return false
}
