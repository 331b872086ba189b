/*
 * Hosts the update-management screen as a container for UpdateMangerFragment, with top and bottom
 * blur and the transparent navigation bar turned off. Each lifecycle, key and touch override
 * reports to the NBS instrumentation agent, either around or before the call to the superclass.
 */
package com.hihonor.gamecenter.bu_mine.manager.update

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUpdateManageBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class UpdateManageActivity : BaseUIActivity<UpdateManageViewModel, ActivityUpdateManageBinding>() {
    override fun supportBlurTopAndBottomBar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_update_manage

    override fun getActivityTitle(): String = getString(R.string.zy_update_manage)

    override fun initView() {
        // All three blur settings are skipped when the blur layout is absent.
        getMBlurLayout()?.hnBlurPattern?.setTopBlurEnabled(false)
        getMBlurLayout()?.hnBlurPattern?.setBottomBlurEnabled(false)
        getMBlurLayout()?.hnBlurPattern?.useTransparentNav(false)
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy. The create-end call must still run before returning.
        if (savedInstanceState != null) {
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        addFragment()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun canOpenInBasicService() = true

    private fun addFragment() {
        val updateMangerFragment = UpdateMangerFragment.getInstance()
        val supportFragmentManager = this.supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_container, updateMangerFragment, "UpdateMangerFragment")
        // Allows the commit even after state has been saved, at the cost of possibly losing the
        // transaction on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key and touch events are recorded first and then passed on unchanged, so the return
        // value is the superclass's.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun onStart() {
        // Begin and end calls bracket super so the agent measures just the superclass lifecycle
        // work.
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        // Stop gets a single instrumentation call, made before super.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
