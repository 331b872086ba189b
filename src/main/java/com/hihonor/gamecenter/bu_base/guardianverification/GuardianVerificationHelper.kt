/*
 * Holds one pending guardian check: showDialog sets the listener and the showing flag, and destroy
 * clears both when the verification activity is destroyed.
 */
package com.hihonor.gamecenter.bu_base.guardianverification

import android.content.Context
import android.content.Intent
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.secure.android.common.intent.IntentUtils
import java.lang.ref.WeakReference

object GuardianVerificationHelper {
    /**
     * 验证弹窗是否正在显示
     */
    var isGuardianVerificationDialogShowing = false

    var guardianVerificationListener: IGuardianVerificationListener? = null

    /**
     * 校验是否是未成年账户，并弹出弹窗
     */
    fun showDialog(guardianVerificationListener: IGuardianVerificationListener) {
        this.guardianVerificationListener = guardianVerificationListener
        // An adolescent account passes at once through onPositive, and no activity is started.
        if (MinorsModeSetting.getAdolescentAccount()) {
            guardianVerificationListener.onPositive()
            return
        }
        isGuardianVerificationDialogShowing = true
        val context: Context =
            WeakReference(AppContext.appContext).get() ?: return
        val intent = Intent()
        intent.setClass(context, GuardianVerificationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Required because the activity is started from the application context rather than from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        IntentUtils.safeStartActivity(context, intent)
    }

    /**
     * 弹框消失
     */
    fun destroy() {
        guardianVerificationListener = null
        isGuardianVerificationDialogShowing = false
    }
}
