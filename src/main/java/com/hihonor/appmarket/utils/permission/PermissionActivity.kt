/*
 * Asks the user for runtime permissions from a 1x1 pixel window and reports the outcome to the
 * listener that PermissionHelperEx holds when this instance is constructed. onCreate reads the
 * permission names and an optional origin string from the launching intent, drops those already
 * granted, and either reports onAllowed(false) and finishes or starts a system request.
 * onRequestPermissionsResult reports onAllowed(true) when all were granted, or onRefused with the
 * denied ones. onDestroy clears the shared listener.
 */
package com.hihonor.appmarket.utils.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity

/**
 * 用于申请权限的Activity
 *
 */
class PermissionActivity : FragmentActivity() {
    companion object {
        const val PERMISSIONS_PARAMS = "permissions_params"
        const val FROM = "from"
        const val REQUEST_PERMISSION = 103
    }

    /**
     * Copied once at construction, so a listener set on the helper afterwards is not seen by this
     * instance.
     */
    private val mPermissionListener: IPermissionListener?
    private var mShouldRequestPermission: List<String>? = null
    private var mFrom: String? = null

    init {
        mPermissionListener = PermissionHelperEx.permissionListener
    }

    /**
     * 检查权限，将未授予的权限加入申请列表
     *
     * @param requestPermissions 请求的权限组集合
     * @return 未授予的权限组
     */
     private fun checkPermissions(requestPermissions: Array<String>?): List<String> {
        val shouldRequestPermission: MutableList<String> = ArrayList()
        requestPermissions?.let {
            for (permissionParam in requestPermissions) {
                if (checkSelfPermission(permissionParam) != PermissionChecker.PERMISSION_GRANTED) {
                    shouldRequestPermission.add(permissionParam) // 添加请求的权限
                }
            }
        }
        return shouldRequestPermission
    }

 /**
     * 处理权限， 检测权限是否需要申请。 动态注册 如果需要，则申请请求
     *
     * @param requestPermissions 请求的权限组集合
     */
    private fun permissionHandler(requestPermissions: Array<String>?) {
        mShouldRequestPermission =  checkPermissions(requestPermissions)
        // When nothing is left to ask, onAllowed(false) is reported, while grants after a system
        // dialog report true.
        if ( mShouldRequestPermission?.isEmpty() == true ) {
            mPermissionListener?.onAllowed(false)
            finish()
            return
        }
        mShouldRequestPermission?.let {
            // The answer arrives in onRequestPermissionsResult under this same request code.
            requestPermissions(it.toTypedArray<String>(), REQUEST_PERMISSION)
        }
    }

    /**
     * 查询失败的权限信息
     *
     * @param grantResults 结果集合
     * @param permissions  权限集合
     * @return 返回失败权限集合.
     */
    private fun getRequestFailPermissions(
        grantResults: IntArray,
        permissions: Array<String>
    ): List<String> {
        val permissionFailResult: MutableList<String> = ArrayList()
        val paramSize = grantResults.size
        // Pairs entries by index, e.g. grantResults [0, -1] with permissions [A, B] yields [B].
        for (index in 0 until paramSize) {
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                permissionFailResult.add(permissions[index])
            }
        }
        return permissionFailResult
    }

    /**
     * 判断是否需要解释说明
     *
     * @param requestPermissions 权限组集合
     * @return 返回 true 表示需要解释说明.
     */
    private fun isNeedExplain(requestPermissions: List<String>): Boolean {
        for (element in requestPermissions) {
            if (shouldShowRequestPermissionRationale(element)) {
                return true
            }
        }
        return false
    }

    /**
     * 只在Activity窗口的左上角开辟一个1像素的空间,我们可以在这个空间内运行Activity
     */
    private fun set1Px() {
        val window: Window = window
        window.setGravity(Gravity.LEFT or Gravity.TOP)
        val params: WindowManager.LayoutParams = window.getAttributes()
        // The offsets are relative to the left-top gravity, so 0 keeps the pixel at the corner.
        params.x = 0
        params.y = 0
        params.height = 1
        params.width = 1
        window.setAttributes(params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rechecks only the still-pending list: an empty result reports onAllowed(true), otherwise
        // the still-missing ones are refused; any exception finishes without notifying the
        // listener.
        if (requestCode == REQUEST_PERMISSION) {
            try {
                mShouldRequestPermission =  checkPermissions(mShouldRequestPermission?.toTypedArray())
                 mShouldRequestPermission?.let {
                     if (it.size <= 0) {
                         mPermissionListener?.onAllowed(true)
                         finish()
                     } else {
                         mPermissionListener?.onRefused( mShouldRequestPermission)
                         finish()
                     }
                 }
            } catch (e: Exception) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        set1Px()

        // With no intent nothing is requested and finish is not called.
        intent?.let {
            val requestPermission = it.getStringArrayExtra(PERMISSIONS_PARAMS)
            mFrom = it.getStringExtra(FROM)
            permissionHandler(requestPermission)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listener so the next request has to set its own.
        PermissionHelperEx.permissionListener = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            mShouldRequestPermission?.let { mShouldRequestPermission ->
                if (grantResults.size == mShouldRequestPermission.size) {
                    val requestFailPermissions = getRequestFailPermissions(grantResults, permissions)
                    if (requestFailPermissions.isEmpty()) {
                        mPermissionListener?.onAllowed(true)
                        finish()
                    } else {
                        mPermissionListener?.onRefused(requestFailPermissions)
                        // Only the first denied permission decides: if a rationale would still be
                        // shown, the activity finishes at once.
                        if (shouldShowRequestPermissionRationale(requestFailPermissions[0])) {
                            finish()
                            return
                        }
                        // With no rationale due and a non-empty from value, the activity stays
                        // open after reporting the refusal.
                        if(TextUtils.isEmpty(mFrom)) {
                            finish()
                        }
                    }
                } else {
                    // Reached when the result count differs from the pending list, such as an
                    // empty array from an interrupted request; the whole list is refused.
                    mPermissionListener?.onRefused(mShouldRequestPermission)
                    finish()
                }
            }
        }
    }
}
