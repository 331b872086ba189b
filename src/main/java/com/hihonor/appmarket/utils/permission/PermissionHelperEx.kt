/*
 * Starts runtime permission requests in two ways and keeps their callbacks in shared object
 * fields. The lambda form stores a result callback and asks the hosting activity, if it implements
 * PermissionCallback, to launch the request; the result map then reaches onActivityResult, which
 * invokes that callback. The listener form drops already granted permissions and either reports
 * onAllowed(false) directly or starts PermissionActivity with the rest, which reads
 * permissionListener when created and clears it on destroy.
 */
package com.hihonor.appmarket.utils.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.hihonor.appmarket.utils.ActivityUtil

object PermissionHelperEx : ActivityResultCallback<Map<String, Boolean>> {
    var activityResult: ((Map<String, Boolean>) -> Unit)? = null

    var permissionListener: IPermissionListener? = null

    override fun onActivityResult(result: Map<String, Boolean>) {
        activityResult?.let {
            it.invoke(result)
            // Clears the callback only if the invoke did not replace it, so a request started from
            // inside the callback keeps its own.
            if (it == activityResult) {
                activityResult = null
            }
        }
    }

    fun request(
        context: Context,
        permissions: Array<String>,
        activityResult: ((Map<String, Boolean>) -> Unit)
    ) {
        this.activityResult = activityResult
        // If the found activity does not implement PermissionCallback, nothing launches and the
        // stored callback stays pending.
        val activity = ActivityUtil.findFragmentActivity(context)
        (activity as? PermissionCallback)?.let {
            it.activityResultLaunch(permissions)
        }
    }

    fun request(
        context: Context,
        from: String? = "",
        permissions: Array<String>,
        permissionListener: IPermissionListener?
    ) {
        PermissionHelperEx.permissionListener = permissionListener
        val checkPermissions = checkPermissions(context, permissions)
        if (checkPermissions.isEmpty()) {
            permissionListener?.onAllowed(false)
        } else {
            val intent = Intent()
            intent.setClass(context, PermissionActivity::class.java)
            intent.putExtra(PermissionActivity.PERMISSIONS_PARAMS, checkPermissions.toTypedArray())
            intent.putExtra(PermissionActivity.FROM, from)
            // NEW_TASK lets a context that is not an activity start PermissionActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun checkPermissions(context: Context, requestPermissions: Array<String>): MutableList<String> {
        val shouldRequestPermission: MutableList<String> = ArrayList()
        for ( permissionParam in requestPermissions) {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so on
            // older versions it is skipped and never requested.
            if (permissionParam == Manifest.permission.POST_NOTIFICATIONS
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                continue
            }
            if (ContextCompat.checkSelfPermission(
                    context,
                    permissionParam
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                shouldRequestPermission.add(permissionParam) // 添加请求的权限
            }
        }
        return shouldRequestPermission
    }
}
