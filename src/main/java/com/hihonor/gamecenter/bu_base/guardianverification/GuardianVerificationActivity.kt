/*
 * Runs guardian verification inside an almost invisible activity that GuardianVerificationHelper
 * starts. onCreate shrinks the window and asks the account service to verify the guardian from
 * this activity. The outcome comes back in onActivityResult and goes to the listener the helper
 * held when this activity was created. onDestroy then clears the helper's listener and showing
 * flag.
 */
package com.hihonor.gamecenter.bu_base.guardianverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GuardianVerificationActivity : FragmentActivity(), KoinComponent {
    companion object {
        const val TAG = "GuardianVerificationActivity"
    }

    private val accountService: IAccountInfoProvider by inject()
    private fun getAccountUserInfo() = accountService
    /**
     * Read once at construction, so the helper must set the listener before the activity starts;
     * later changes to it are not seen here.
     */
    private val mGuardianVerificationListener: IGuardianVerificationListener? =
        GuardianVerificationHelper.guardianVerificationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPx()
        getAccountUserInfo().verifyGuardian(this)
    }

    /**
     * A 1x1 window pinned to the top-left corner keeps the activity nearly invisible while it
     * still receives results.
     */
    private fun setPx() {
        val window = window
        window.setGravity(Gravity.LEFT or Gravity.TOP)
        val wl = window.attributes
        wl.x = 0
        wl.y = 0
        wl.height = 1
        wl.width = 1
        window.attributes = wl
    }

    override fun onDestroy() {
        super.onDestroy()
        GuardianVerificationHelper.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        GCLog.d(
            TAG,
            "onActivityResult, requestCode:$requestCode, resultCode:$resultCode, data:${data?.data}",
        )
        when (requestCode) {
            // guardian verification request
            1200 -> {
                // Results are forwarded only for a minors account; otherwise the activity stays
                // open. RESULT_OK maps to onPositive, and cancellation or any other code maps to
                // onNegative.
                if (MinorsModeSetting.getMinorsAccount()) {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            mGuardianVerificationListener?.onPositive()
                            finish()
                        }

                        Activity.RESULT_CANCELED -> {
                            mGuardianVerificationListener?.onNegative()
                            finish()
                        }

                        else -> {
                            mGuardianVerificationListener?.onNegative()
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any touch on the tiny window finishes it, ending verification without calling the listener.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()
        return super.onTouchEvent(event)
    }
}
