/*
 * Holds at most one GCJointFloatingLayer, for the package first passed to initFloatingLayer, and
 * forwards host lifecycle events and UI requests to it. It also checks the overlay permission, the
 * user's float switch and privacy consent. initFloatingLayer must come first: until then, and
 * after a destroy, forwarded calls do nothing or only log. A destroy, through dispatchLifecycle or
 * destroyFloatingLayer, drops the layer, so the next initFloatingLayer builds a fresh one.
 */
package com.hihonor.gamecenter.bu_floatinglayer.util

import android.app.AppOpsManager
import android.content.Context
import android.provider.Settings
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_floatinglayer.layer.GCJointFloatingLayer

class FloatingLayerManager {
    private var mGCJointFloatingLayer: GCJointFloatingLayer? = null
    private var mPkgName: String? = null
    private var isInitializedFloatingLayer: Boolean = false

    fun checkFloatingLayerPermission(context: Context): Boolean {
        // Both sources are checked. A true from canDrawOverlays stands even if the app-op check
        // disagrees.
        var isHave = Settings.canDrawOverlays(context)
        val mAppOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = mAppOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            android.os.Process.myUid(),
            context.packageName,
        )
        // MODE_IGNORED counts as granted, as does MODE_ALLOWED. Only MODE_ERRORED or MODE_DEFAULT
        // leave the canDrawOverlays result unchanged.
        if (mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED) {
            isHave = true
        }
        return isHave
    }

    fun checkHasAllowFloatingLayerShow(): Boolean {
        return GcSPHelper.gcFloatSwitch
    }

    fun initFloatingLayer(pkgName: String) {
        // Later calls while a layer exists are ignored, even with a different package name.
        if (mGCJointFloatingLayer == null) {
            isInitializedFloatingLayer = true
            mGCJointFloatingLayer = GCJointFloatingLayer(pkgName)
        }
    }

    fun dispatchLifecycle(type: String) {
        // Every type, including ones not matched below, goes to syncLifecycle before the
        // type-specific callback.
        mGCJointFloatingLayer?.syncLifecycle(type)
        when (type) {
            "LIFECYCLE_START" -> {
                mGCJointFloatingLayer?.onStart()
            }

            "LIFECYCLE_STOP" -> {
                mGCJointFloatingLayer?.onStop()
            }

            "LIFECYCLE_PAUSE" -> {
                mGCJointFloatingLayer?.onPause()
            }

            "LIFECYCLE_DESTROY" -> {
                mGCJointFloatingLayer?.onDestroy()
                // Dropping the reference makes later dispatches no-ops until initFloatingLayer
                // runs again.
                mGCJointFloatingLayer = null
            }

            "LIFECYCLE_RESUME" -> {
                // Only resume depends on the user's float switch. The other events are forwarded
                // whatever its value.
                if (checkHasAllowFloatingLayerShow()) {
                    mGCJointFloatingLayer?.onResume()
                }
            }
        }
    }

    fun destroyFloatingLayer() {
        GCLog.d(TAG, "clear")
        if (mGCJointFloatingLayer != null) {
            // onDestroy is called before the reference is cleared, the same steps as the
            // LIFECYCLE_DESTROY branch.
            mGCJointFloatingLayer!!.onDestroy()
            mGCJointFloatingLayer = null
        }
    }

    /**
     * 刷新悬浮窗
     */
    fun showFloatingWindow() {
        if (mGCJointFloatingLayer != null) {
            mGCJointFloatingLayer!!.loadAndShowFloatingWindow()
        } else {
            GCLog.i(TAG, "showFloatingWindow mGCJointFloatingLayer is null")
        }
    }

    fun loadScreenOrientation() {
        if (mGCJointFloatingLayer != null) {
            mGCJointFloatingLayer!!.loadScreenOrientation()
        } else {
            GCLog.i(TAG, "callFloatingLayer loadScreenOrientation mGCJointFloatingLayer is null")
        }
    }

    fun setActivityDialogState(isShowing: Boolean) {
        mGCJointFloatingLayer?.setActivityDialogState(isShowing)
    }

    fun checkPrivacyHasSignedAndJump(): Boolean {
        val ams = BootController.getAmsServiceContext()
        // Without UDID consent, the agreement page opens in picture-in-picture and false is
        // returned, so the caller should not go on.
        if (!ams.isUdidAgreed()) {
            DeepLinkUtils.deeplinkJumpInPIP(FloatingLayerConstant.DeepLink.LINK_AGREEMENT_ACTIVITY)
            return false
        }
        return true
    }

    companion object {
        private const val TAG = "FloatingLayerManager"
    }
}
