/*
 * Requests the permissions named in its intent extra and reports the outcome to the listener it
 * read from PermissionHelper at creation. Its window is shrunk to one pixel at the top-left
 * corner, so the screen itself takes no visible space. onCreate drops permissions already granted
 * and then either requests the rest or reports at once. onRequestPermissionsResult works out which
 * permissions were refused and reports allowed or refused, and the activity finishes after
 * reporting.
 */
package com.hihonor.gamecenter.bu_base.permission

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity

/**
 * The 1-pixel screen PermissionHelper starts to ask for the permissions still missing
 * ("permissions_params"); the result goes to the listener PermissionHelper holds.
 */
class PermissionActivity : FragmentActivity() {
    companion object {
        const val PERMISSIONS_PARAMS = "permissions_params"
        const val REQUEST_PERMISSION = 103
    }

    /**
     * Read once when the activity is created, so a listener set on PermissionHelper later is not
     * used by this instance.
     */
    private val mPermissionListener: IPermissionListener? = PermissionHelper.permissionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.START or Gravity.TOP)
        window.attributes = window.attributes.apply {
            x = 0
            y = 0
            width = 1
            height = 1
        }
        val permissions = intent?.getStringArrayExtra(PERMISSIONS_PARAMS)
            ?.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        // A missing extra, or every permission already granted, reports onAllowed(false) without
        // showing a dialog.
        if (permissions.isNullOrEmpty()) {
            mPermissionListener?.onAllowed(false)
            finish()
            return
        }
        requestPermissions(permissions.toTypedArray(), REQUEST_PERMISSION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            // Empty result arrays, as after an interrupted request, fall back to checking each
            // requested permission again.
            val refused = if (permissions.isEmpty() || grantResults.isEmpty()) {
                intent?.getStringArrayExtra(PERMISSIONS_PARAMS)
                    ?.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
                    .orEmpty()
            } else {
                // A permission with no matching grant result counts as refused.
                permissions.filterIndexed { index, _ ->
                    grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
                }
            }
            if (refused.isEmpty()) {
                mPermissionListener?.onAllowed(true)
            } else {
                mPermissionListener?.onRefused(refused)
            }
            finish()
        }
    }
}
