package com.hihonor.gamecenter.bu_base.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.hihonor.base_logger.GCLog

/**
 * Fragment lifecycle monitor that BaseActivity registers on its fragment manager (child fragments
 * included): logs each fragment page as it is created, shown, hidden and destroyed.
 */
class GcFragmentLifecycleCallBacks : FragmentManager.FragmentLifecycleCallbacks() {
    private val TAG = "GcFragmentLifecycleCallBacks"

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        GCLog.i(TAG, "onFragmentCreated: ${f.javaClass.simpleName}")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        GCLog.i(TAG, "onFragmentResumed: ${f.javaClass.simpleName}")
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        GCLog.i(TAG, "onFragmentPaused: ${f.javaClass.simpleName}")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        GCLog.i(TAG, "onFragmentDestroyed: ${f.javaClass.simpleName}")
    }
}
