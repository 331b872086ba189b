/*
 * Hosts a barcode capture view driven by a zxing CaptureManager and rejects any caller whose
 * package is not the game center itself. onCreate builds the manager from the intent and saved
 * state and starts decoding, and each later lifecycle, permission and state-save callback is
 * forwarded to it. Those calls are null-safe because a rejected caller leaves the manager unset.
 * Key presses go to the capture view first.
 */
package com.hihonor.gamecenter.bu_mine.setting.imitate

import android.os.Bundle
import android.view.KeyEvent
import com.hihonor.cloudclient.zxing.core.CaptureManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityCustomCaptureBinding

class CustomCaptureActivity : BaseUIActivity<EmptyViewModel, ActivityCustomCaptureBinding>() {

    /**
     * Stays null when onCreate finishes early for a foreign caller, which is why every forwarding
     * call uses ?.
     */
    private var capture: CaptureManager? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_capture
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 判断调用方是否符合包名
        val callingPackage = this.callingPackage
        // callingPackage is null unless the activity was started for a result, so plain launches
        // are closed here as well.
        if (callingPackage != "com.hihonor.gamecenter") {
            finish()
            return
        }
        capture = CaptureManager(this, binding.dbvCustom)
        capture!!.initializeFromIntent(intent, savedInstanceState)
        capture?.decode()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The capture view gets the key first, and the default activity handling runs only when it
        // returns false.
        return binding.dbvCustom.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    override fun initView() {}

    override fun initData() {}
}
